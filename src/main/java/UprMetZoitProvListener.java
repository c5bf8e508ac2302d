/*
 * Forwards clicks on the check button to the owner's btnProv_mouseClicked, which holds the actual
 * logic.
 */
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class UprMetZoitProvListener extends MouseAdapter {
	private final UprMetZoit owner;

	UprMetZoitProvListener(UprMetZoit owner) {
		this.owner = owner;
	}




public void mouseClicked(MouseEvent e)
    {
    owner.btnProv_mouseClicked(e);
    }
}
