/*
 * Forwards every selection change of the first radio button unchanged to the owner's
 * jRBtn1_itemStateChanged handler.
 */
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class UprMetZoitRadio1Listener implements ItemListener {
	private final UprMetZoit owner;

	UprMetZoitRadio1Listener(UprMetZoit owner) {
		this.owner = owner;
	}




public void itemStateChanged(ItemEvent e)
    {
     owner.jRBtn1_itemStateChanged(e);
}
}
