/*
 * At step 2, converts a click inside the graph bounds to plot coordinates and tests it against row
 * k of G; the sign of the result sets N and may enable Next.
 */
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class UprMetZoitClickListener extends MouseAdapter {
	private final UprMetZoit owner;

	UprMetZoitClickListener(UprMetZoit owner) {
		this.owner = owner;
	}




public void mouseClicked(MouseEvent e) {
    owner.Click = -1;
    if (((e.getX() > owner.gxmin) & (e.getX() < owner.gxmax) & (e.getY() > owner.gymin) & (e.getY() < owner.gymax)))
    {
    if (owner.STEP == 2){
    // Resetting N from 1 to -1 lets each repeated non-negative click be counted again below.
    if (owner.N == 1){owner.N = -1;}
    owner.Click = 0;
    owner.X_mouse = e.getX();
    owner.Y_mouse = e.getY();
    //Вычисляем координаты
    double xx = (e.getX() - owner.xCen + owner.gxmin)/owner.scale;
    // Pixel y is negated because screen y grows downward while plot y grows upward.
    double yy = (-e.getY() - owner.yCen + owner.gymax)/owner.scale;
    double Res = owner.G[owner.k][0]*xx + owner.G[owner.k][1]*yy + owner.G[owner.k][2];
    //Проверка
    if (Res < 0) {owner.N = 0;}
    else { if (owner.N == -1) {owner.N = 1; owner.Mist_under[owner.STEP]++; //Если класс равен 1
    	owner.btnNext.setEnabled(true);}}
    owner.repaint();
    }
}
}
}
