/*
 * Multiplies the pixel scale, which the click listener divides by, by 1.2 and pulls all four plot
 * bounds toward zero by 6/7, then calls ChoicePolygon1 and repaints.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class UprMetZoitZoomInListener implements ActionListener {
	private final UprMetZoit owner;

	UprMetZoitZoomInListener(UprMetZoit owner) {
		this.owner = owner;
	}




public void actionPerformed(ActionEvent e)
    {owner.scale = owner.scale*1.2;
     owner.xmax = 6*owner.xmax/7;
     owner.xmin = 6*owner.xmin/7;
     owner.ymax = 6*owner.ymax/7;
     owner.ymin = 6*owner.ymin/7;
     owner.jPanel1.ChoicePolygon1();
     owner.jPanel1.repaint();
}
}
