/*
 * Steps the shared STEP counter back, re-enables Next below 33, and at 0 or below pins STEP to 0
 * and disables Prev.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PrimMetZoitPrevListener implements ActionListener {
	private final PrimMetZoit owner;

	PrimMetZoitPrevListener(PrimMetZoit owner) {
		this.owner = owner;
	}




public void actionPerformed(ActionEvent e)
     {PrimMetZoit.STEP--;
     if (PrimMetZoit.STEP < 33){owner.btnNext.setEnabled(true);}
     if (PrimMetZoit.STEP <= 0){PrimMetZoit.STEP = 0; owner.btnPrev.setEnabled(false);}
     owner.jPanel1.repaint();
}
}
