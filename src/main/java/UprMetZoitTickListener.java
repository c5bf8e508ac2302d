import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class UprMetZoitTickListener implements ActionListener {
	private final UprMetZoit owner;

	UprMetZoitTickListener(UprMetZoit owner) {
		this.owner = owner;
	}




public void actionPerformed(ActionEvent e)
    {if (owner.STEP == 2) //Выбор класса
     {
     if (owner.N == 0) //Программа говорит, что не принадлежит первому классу
     {
     owner.pSTEP++;
     owner.k++; //Переходим к следующему примеру
     owner.repaint();
     owner.N = -1;
     owner.Click = -1;
     }
     if (owner.k == owner.Gm)
     {
     // Cancels the pSTEP increment below, which now runs because STOP is false.
     owner.STOP = false; owner.pSTEP--;
     owner.repaint();
     owner.Click = -1;
     }
     }
     // At step 11 each tick shows the next example until k reaches T.
     if (owner.STEP == 11) //Каждый пример учеников
     {
     owner.pSTEP++;
     owner.k++;
     owner.repaint();
     if (owner.k == owner.T)
     {
     owner.STOP = false; owner.pSTEP--;
     owner.repaint();
     }
     }
     if (!owner.STOP) //Если не стоп
     {
      if (owner.STEP == 15)
      {
      // Leaving step 15 zeroes the first two text fields.
      owner.jT[0].setText("0");
      owner.jT[1].setText("0");
      }
      owner.STEP++;
     owner.pSTEP++;

     //Следующая НЕИЗВЕСТНАЯ выборка
     if (owner.STEP == 20)//Готова новая неизвестная выборка
     {owner.K++; //Увеличить число выборок
     owner.k = 0;
     owner.STOP = false;
     owner.N = -1;
     owner.Proverka = 0;

     //Обнуляем шаг решения обучения
     owner.PrStep = 0;

     //Скрываем блок решения Тьюринга

     //Радио кнопки
     owner.jRBtn1.setSelected(false); owner.jRBtn2.setSelected(false); owner.jRBtn3.setSelected(false);

     owner.jRBtn1.setVisible(false); owner.jRBtn2.setVisible(false); owner.jRBtn3.setVisible(false);
     //Текстовое поле
     for (int i = 0; i < owner.jT.length; i++){owner.jT[i].setVisible(false); owner.jT[i].setText("0");}
     //Чекбоксы
     for (int i = 0; i < owner.jCB.length; i++){owner.jCB[i].setVisible(false); owner.jCB[i].setSelected(false);}
     //Кнопка проверки
     owner.btnProv.setVisible(false);


     owner.STEP = 5; owner.pSTEP = 5;
     }
     owner.jPanel1.repaint();
     }
    else
    {
    // While stopped, EXIT moves to step -1.
    if (owner.EXIT) {owner.STEP = -1; owner.STOP = false; owner.repaint();}
    }
}
}
