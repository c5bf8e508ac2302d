/*
 * Copies the result checkbox's state into the owner's Ch flag on every change and repaints
 * jPanel1, so the drawing follows the checkbox.
 */
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class UprMetZoitRezultListener implements ChangeListener {
	private final UprMetZoit owner;

	UprMetZoitRezultListener(UprMetZoit owner) {
		this.owner = owner;
	}




public void stateChanged(ChangeEvent e)
    {if (owner.jCheckBoxRezult.isSelected()) {owner.Ch = true;}
     else
     {owner.Ch = false;}
     owner.jPanel1.repaint();
     owner.jCheckBoxRezult.setOpaque(true);
}
}
