/*
 * Moves the visible x-range left by a fifth of its width, keeping its size, so -1..13 becomes
 * -3.8..10.2, then repaints.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PrimMetZoitPanLeftListener implements ActionListener {
	private final PrimMetZoit owner;

	PrimMetZoitPanLeftListener(PrimMetZoit owner) {
		this.owner = owner;
	}




public void actionPerformed(ActionEvent e)
    {double x = (owner.xmax - owner.xmin)/5;
     owner.xmax -= x;
     owner.xmin -= x;
     owner.jPanel1.repaint();
}
}
