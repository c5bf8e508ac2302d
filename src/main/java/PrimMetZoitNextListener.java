/*
 * Advances the shared static STEP counter and clamps it at 33, disabling Next there and enabling
 * Prev once STEP passes 1, then repaints.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PrimMetZoitNextListener implements ActionListener {
	private final PrimMetZoit owner;

	PrimMetZoitNextListener(PrimMetZoit owner) {
		this.owner = owner;
	}




public void actionPerformed(ActionEvent e)
    {
     PrimMetZoit.STEP++;
     // The clamp keeps STEP from ever exceeding 33, whatever its value before the increment.
     if (PrimMetZoit.STEP >= 33)
     {
     PrimMetZoit.STEP = 33;
     owner.btnNext.setEnabled(false);}
     if (PrimMetZoit.STEP > 1) {owner.btnPrev.setEnabled(true);}
     owner.jPanel1.repaint();
}
}
