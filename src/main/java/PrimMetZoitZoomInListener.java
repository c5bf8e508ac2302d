/*
 * Narrows the view by scaling all four bounds toward zero by 6/7, so xmax 13 becomes about 11.14,
 * and re-enables btnMinus.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PrimMetZoitZoomInListener implements ActionListener {
	private final PrimMetZoit owner;

	PrimMetZoitZoomInListener(PrimMetZoit owner) {
		this.owner = owner;
	}




public void actionPerformed(ActionEvent e)
    {owner.btnMinus.setEnabled(true);
     owner.xmax = 6*owner.xmax/7;
     owner.xmin = 6*owner.xmin/7;
     owner.ymax = 6*owner.ymax/7;
     owner.ymin = 6*owner.ymin/7;
     owner.jPanel1.repaint();
}
}
