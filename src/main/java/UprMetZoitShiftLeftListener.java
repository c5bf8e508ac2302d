/*
 * Lowers xCen by 10 pixels while moving the x-range up by a fifth of its width, then calls
 * ChoicePolygon1 and repaints jPanel1.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class UprMetZoitShiftLeftListener implements ActionListener {
	private final UprMetZoit owner;

	UprMetZoitShiftLeftListener(UprMetZoit owner) {
		this.owner = owner;
	}




public void actionPerformed(ActionEvent e)
    {owner.xCen -= 10;
     double x = (owner.xmax - owner.xmin)/5;
     owner.xmax += x;
     owner.xmin += x;
     owner.jPanel1.ChoicePolygon1();
     owner.jPanel1.repaint();
}
}
