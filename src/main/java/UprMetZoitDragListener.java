/*
 * At step 12 only, a drag inside the pixel box x 2..242, y 107..347 stores the point in XX and YY,
 * sets C from jPanel1.C(), and repaints.
 */
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class UprMetZoitDragListener extends MouseMotionAdapter {
	private final UprMetZoit owner;

	UprMetZoitDragListener(UprMetZoit owner) {
		this.owner = owner;
	}




public void mouseDragged(MouseEvent e)
    {
     if (owner.STEP == 12)
     {
      if ((e.getX() >= 2) & (e.getX() <= 242) & (e.getY() >= 107) & (e.getY() <= 347))
      {owner.XX = e.getX(); owner.YY = e.getY();
      owner.C = owner.jPanel1.C();
      owner.repaint();
      }
     }
}
}
