/*
 * Forwards every selection change of the second radio button unchanged to the owner's
 * jRBtn2_itemStateChanged handler.
 */
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class UprMetZoitRadio2Listener implements ItemListener {
	private final UprMetZoit owner;

	UprMetZoitRadio2Listener(UprMetZoit owner) {
		this.owner = owner;
	}




public void itemStateChanged(ItemEvent e)
    {
    owner.jRBtn2_itemStateChanged(e);
}
}
