/*
 * Shows the raw pixel coordinates of each mouse move, x in jLabel1 and y in jLabel2, without
 * converting to plot units.
 */
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class UprMetZoitCoordListener extends MouseMotionAdapter {
	private final UprMetZoit owner;

	UprMetZoitCoordListener(UprMetZoit owner) {
		this.owner = owner;
	}




public void mouseMoved(MouseEvent e)
    {
    owner.jLabel1.setText(String.valueOf(e.getX()));
    owner.jLabel2.setText(String.valueOf(e.getY()));
    }
}
