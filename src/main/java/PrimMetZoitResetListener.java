/*
 * Restores step 1 and the default view of x -1..13 and y -1..10.3, disables Prev, enables Next and
 * btnMinus, and repaints.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PrimMetZoitResetListener implements ActionListener {
	private final PrimMetZoit owner;

	PrimMetZoitResetListener(PrimMetZoit owner) {
		this.owner = owner;
	}




public void actionPerformed(ActionEvent e)
     {
     PrimMetZoit.STEP = 1;
     owner.xmax = 13; owner.xmin = -1;
     owner.ymin = -1; owner.ymax = 10.3;
     owner.btnPrev.setEnabled(false); owner.btnNext.setEnabled(true); owner.btnMinus.setEnabled(true);
     owner.jPanel1.repaint();
}
}
