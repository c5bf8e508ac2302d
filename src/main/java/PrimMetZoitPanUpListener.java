/*
 * Raises the visible y-range by a fifth of its height, so -1..10.3 becomes 1.26..12.56, then
 * repaints.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PrimMetZoitPanUpListener implements ActionListener {
	private final PrimMetZoit owner;

	PrimMetZoitPanUpListener(PrimMetZoit owner) {
		this.owner = owner;
	}




public void actionPerformed(ActionEvent e)
    {double y = (owner.ymax - owner.ymin)/5;
     owner.ymax += y;
     owner.ymin += y;
     owner.jPanel1.repaint();
}
}
