/*
 * Forwards every selection change of the third radio button unchanged to the owner's
 * jRBtn3_itemStateChanged handler.
 */
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class UprMetZoitRadio3Listener implements ItemListener {
	private final UprMetZoit owner;

	UprMetZoitRadio3Listener(UprMetZoit owner) {
		this.owner = owner;
	}




public void itemStateChanged(ItemEvent e)
    {
    owner.jRBtn3_itemStateChanged(e);
}
}
