/*
 * Raises yCen by 10 pixels and shifts the y-range up by a fifth of its height, then calls
 * ChoicePolygon1 before repainting jPanel1.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class UprMetZoitShiftUpListener implements ActionListener {
	private final UprMetZoit owner;

	UprMetZoitShiftUpListener(UprMetZoit owner) {
		this.owner = owner;
	}




public void actionPerformed(ActionEvent e)
    {owner.yCen += 10;
     double y = (owner.ymax - owner.ymin)/5;
     owner.ymax += y;
     owner.ymin += y;
     owner.jPanel1.ChoicePolygon1();
     owner.jPanel1.repaint();
}
}
