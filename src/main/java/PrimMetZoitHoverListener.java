/*
 * Sets the owner's fl flag to 2 or 3 when the mouse is over one of two small regions beside the
 * point (xST, yST), then repaints jPanel1.
 */
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class PrimMetZoitHoverListener extends MouseMotionAdapter {
	private final PrimMetZoit owner;

	PrimMetZoitHoverListener(PrimMetZoit owner) {
		this.owner = owner;
	}




public void mouseMoved(MouseEvent e)
    {
     // Each region spans 11 pixels across and yST-14 to yST+1 down; outside both, fl keeps its
     // previous value.
     if(e.getX() >= owner.xST && e.getX() <= owner.xST+10 && e.getY() >= owner.yST-14 && e.getY() <= owner.yST+1)
     {owner.fl = 2;}
     if(e.getX() >= owner.xST+13 && e.getX() <= owner.xST+10+13 && e.getY() >= owner.yST-14 && e.getY() <= owner.yST+1)
     {owner.fl = 3;}
     owner.jPanel1.repaint();
    }
}
