/*
 * Returns the exercise to step 1 by clearing counters, error tallies and the hidden input widgets.
 * It then draws a new variant out of 12, with no repeats until all 12 have been used, applies it
 * through setVariant, and repaints.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class UprMetZoitResetListener implements ActionListener {
	private final UprMetZoit owner;

	UprMetZoitResetListener(UprMetZoit owner) {
		this.owner = owner;
	}




public void actionPerformed(ActionEvent e)
    {
    owner.Ch = true;
    owner.jCheckBoxRezult.setVisible(false);
    owner.STEP = 1; owner.pSTEP = 1; owner.K = 0; owner.k = 0; owner.STOP = false; owner.EXIT = false; owner.N = -1; owner.Proverka = 0; owner.PrStep = 0;
    owner.Ja = new int[]{0,0,0,0}; owner.Jb = new int[]{0,0,0,0}; owner.T = 0; owner.T1 = 0; owner.T2 = 0;
    owner.TK = new double[]{0,0,0,0}; owner.Tkj = new double[]{0,0,0,0};
    for (int i = 0; i < owner.Mist_calk.length; i++) {owner.Mist_calk[i] = 0; owner.Mist_under[i] = 0;}
    owner.jRBtn1.setSelected(false); owner.jRBtn2.setSelected(false); owner.jRBtn3.setSelected(false);
    owner.jRBtn1.setVisible(false); owner.jRBtn2.setVisible(false); owner.jRBtn3.setVisible(false);
    for (int i = 0; i < owner.jT.length; i++){owner.jT[i].setVisible(false); owner.jT[i].setText("0");}
    //Чекбоксы
    for (int i = 0; i < owner.jCB.length; i++){owner.jCB[i].setVisible(false); owner.jCB[i].setSelected(false);}
    //Кнопка проверки
    owner.btnProv.setVisible(false);

    //Выбор нового варианта без повторов; Variant[12] хранит число уже выбранных
    if (owner.Variant[12] != 12)
         {
         // Variant[0] up to just before Variant[12 - Variant[12]] is the pool of unused variants;
         // this loop swaps the current vrt into slot 12 - Variant[12], just past the pool.
         for (int i = 0; i <= (12 - owner.Variant[12]); i++)
         {
         if (owner.vrt == owner.Variant[i])
         {
         owner.Variant[i] = owner.Variant[12 - owner.Variant[12]];
         owner.Variant[12 - owner.Variant[12]] = owner.vrt;
         }
         }
         // Draws from the shrunken pool. For example, with identity order, count 1 and vrt 5: slot
         // 11 gets 5, slot 5 gets 11, and the draw uses indices 0..10.
         owner.vrt = owner.Variant[(int)(Math.random()*((12 - owner.Variant[12])))];
         owner.Variant[12]++;
         }
         else{
         // Once all 12 are used, the order is rebuilt, the count restarts at 1, and vrt is drawn
         // freely from 0..11.
         for (int i = 0; i < 12; i++) {owner.Variant[i] = i;}
         owner.Variant[12] = 1;
         owner.vrt = (int)(Math.random()*(12));
         }
         owner.setVariant();
    owner.jPanel1.repaint();
}
}
