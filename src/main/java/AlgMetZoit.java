/*
 * Draws an interactive, stage-by-stage walk-through of an iterative constrained minimisation
 * algorithm: the left white box holds the numbered Russian text of its stages and the right white
 * box a flowchart built up alongside it. The applet owns one counter, step, which three buttons
 * move forward, move back or reset to 0, and each click repaints the panel. The nested panel reads
 * step, the column anchor r and the buttons through its owner reference and, on every paint,
 * redraws every stage up to step, highlighting the current one. All positions are absolute pixels,
 * so the drawing depends on the fixed applet and panel sizes set in jbInit.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JPanel;

public class AlgMetZoit extends JApplet {
  /**
   * Starts false, so getParameter reads the applet's own parameters; when true it reads JVM system
   * properties instead.
   */
  boolean isStandalone = false;
  /**
   * Built in the field initializer with this as owner, so the panel exists before init runs and
   * reads step, r and the buttons from this object at paint time.
   */
  Panel_paint jPanel1 = new Panel_paint(this);
  JButton btnNext = new JButton();
  JButton btnNew = new JButton();
  JButton btnPrev = new JButton();

  /**
   * Index of the stage on screen, from 0 (only the start oval) to 24 (last branch of stage 11);
   * the buttons disable themselves at both ends, so clicks keep it in that range, and
   * paintComponent compares it against each threshold 0..24.
   */
  int step=0;
  /**
   * X coordinate, in panel pixels, of the flowchart's main column; every flowchart shape is offset
   * from it, so changing it shifts the whole chart. At 545 the start oval spans x 495..595 inside
   * the right box, which runs from 367 to 682.
   */
  int r=545;

  //Get a parameter value
  public String getParameter(String key, String def) {
    // getParameter(key) is called twice, once for the null test and once for the value; a missing
    // applet parameter falls back to def.
    return isStandalone ? System.getProperty(key, def) :
      (getParameter(key) != null ? getParameter(key) : def);
  }

  //Initialize the applet
  public void init() {
    // An exception during setup is printed and swallowed, so init returns normally with whatever
    // components were already configured.
    try  {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }
  //Component initialization
  private void jbInit() throws Exception  {

    // With a null layout no layout manager sizes anything, so each component below needs its
    // setBounds call or it stays zero-sized and invisible.
    getContentPane().setLayout(null);
    getContentPane().setBackground(TemplateUM.ColorFon);
    // 700x586 leaves room for the panel (x 5..692, y 5..545) plus the button row at y 550..573.
    setSize(new Dimension(700, 586));
    getContentPane().add(btnNext, null);
    getContentPane().add(btnNew, null);
    getContentPane().add(btnPrev, null);
    getContentPane().add(jPanel1, null);

    jPanel1.setBackground(TemplateUM.ColorFon);
    // All coordinates in paintComponent are relative to this 687x540 area.
    jPanel1.setBounds(new Rectangle(5, 5, 687, 540));
    TemplateUM.setColor(btnNext);
    btnNext.setFont(TemplateUM.FontBtnStr);
    btnNext.setText("==>");
    btnNext.setBounds(new Rectangle(420, 550, 100, 23));
    btnNext.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // Any forward move leaves an earlier stage to return to.
        btnPrev.setEnabled(true);
        step++;

        // 24 is the highest stage paintComponent draws; disabling the button here stops step going
        // past it. Example: at 23 a click gives 24 and greys out the button.
        if (step==24) btnNext.setEnabled(false);
        jPanel1.repaint();
      }
    });
    TemplateUM.setColor(btnNew);
    btnNew.setText("Обновить");
    btnNew.setBounds(new Rectangle(290, 550, 100, 23));
    btnNew.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // Buttons are set here directly as well as by the stage-0 block in paintComponent, which
        // repeats the same states on repaint.
        step=0;
        btnPrev.setEnabled(false);
        btnNext.setEnabled(true);
        jPanel1.repaint();
      }
    });
    TemplateUM.setColor(btnPrev);
    btnPrev.setEnabled(false);
    btnPrev.setFont(TemplateUM.FontBtnStr);
    btnPrev.setText("<==");
    btnPrev.setBounds(new Rectangle(160, 550, 100, 23));
    btnPrev.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        btnNext.setEnabled(true);
        step--;

        // Mirror of the forward button: step 1 minus one gives 0, which greys out this button so
        // step never goes negative.
        if (step==0) btnPrev.setEnabled(false);
        jPanel1.repaint();
      }
    });
  }

  /**
   * Static, so it gets the applet explicitly through its constructor instead of an implicit outer
   * reference.
   */
  static class Panel_paint extends JPanel {
    private final AlgMetZoit owner;
    Panel_paint(AlgMetZoit owner) {
      this.owner=owner;
    }

    /**
     * Pixel width in the Graphics' current font, so the result depends on which setFont ran last;
     * every call in paintComponent after the title measures in FontFormula.
     */
    public int getW(String text, Graphics g) { //получить ширину строки
      return g.getFontMetrics().stringWidth(text);
    }

    /**
     * Diamond whose top vertex is at (x, y): side vertices at (x±width, y+height) and bottom at
     * (x, y+2*height). Example: y=145, height=16 gives side vertices at y 161 and the bottom at
     * 177.
     */
    public void romb(Graphics g, int x, int y, int width, int height) {//ромб по размерам
      g.drawLine(x, y, x-width, y+height);
      g.drawLine(x-width, y+height, x, y+2*height);
      g.drawLine(x, y+2*height, x+width, y+height);
      g.drawLine(x+width, y+height, x, y);
    }

    /**
     * Arrowhead with its tip at (x, y), 10 px long and 2 px half-wide: napr 0 points left, 1
     * points down, 2 points right; any other value draws nothing.
     */
    public void strelka(Graphics g, int x, int y, int napr) {
      if (napr==0) {
        g.drawLine(x, y, x+10, y-2);
        g.drawLine(x, y, x+10, y+2);
      }
      if (napr==1) {
        g.drawLine(x-2, y-10, x, y);
        g.drawLine(x+2, y-10, x, y);
      }
      if (napr==2) {
        g.drawLine(x, y, x-10, y-2);
        g.drawLine(x, y, x-10, y+2);
      }
    }

    /**
     * A 6 px plus sign centred 6 px above the point: fl 0 puts it 6 px to the left (x-6), any
     * other value 6 px to the right (x+6).
     */
    public void plus(Graphics g, int x, int y, int fl) {//плюс
      if (fl==0) {
        g.drawLine(x-9, y-6, x-3, y-6);
        g.drawLine(x-6, y-9, x-6, y-3);
      }
      else {
        g.drawLine(x+3, y-6, x+9, y-6);
        g.drawLine(x+6, y-9, x+6, y-3);
      }
    }

    /**
     * The side test is reversed against plus: here fl 1 puts the dash on the left and any other
     * value on the right, so plus(...,0) and minus(...,0) sit on opposite sides of a diamond.
     */
    public void minus(Graphics g, int x, int y, int fl) {//минус
      if (fl==1) g.drawLine(x-9, y-6, x-3, y-6);
      else g.drawLine(x+3, y-6, x+9, y-6);
    }

    /**
     * Redraws the title, both boxes and every stage up to owner.step; each stage adds its
     * flowchart part and its text, highlighted only when it is the current stage.
     */
    public void paintComponent(Graphics g) {
      // Clears to the panel background first, so stepping back erases stages drawn on an earlier
      // paint.
      super.paintComponent(g);

      g.setFont(TemplateUM.FontTitle);
      g.setColor(TemplateUM.ColorTitle);

      // Centred by subtracting half the string's width from half the panel's width; baseline at y
      // 21.
      g.drawString("Алгоритм метода Зойтендейка", getWidth()/2-getW("Алгоритм метода Зойтендейка", g)/2, 21);
      g.setFont(TemplateUM.FontFormula);

      g.setColor(Color.white);
      // Left box (x 8..354) holds the text, right box (x 367..682) the flowchart; both run from y
      // 32 to 532.
      g.fillRect(8, 32, 346, 500);
      g.fillRect(367, 32, 315, 500);

      g.setColor(new Color(157, 187, 255));
      g.drawRect(8, 32, 346, 500);
      g.drawRect(367, 32, 315, 500);


      // Row and gap spacing for the text: each line's baseline is 47 + a*i + b*j, and since both
      // are 17 every line sits 17 px below the previous one. Example: "Положить k=0." at a=2, b=1
      // lands on y 98.
      int i=17, j=17;

      // Stages are drawn cumulatively: every block with step >= N draws stage N, so earlier stages
      // stay on screen. Only the block equal to step uses red and Color_200_0_0; the others fall
      // back to ColorSolution. Each block sets its own colour first, so blocks can be reordered,
      // but a block must not rely on the colour left by the one before.
      if (owner.step>=0) {
        g.setColor(TemplateUM.ColorSolution);
        // Start oval, 100x20 and centred on r, spanning y 44..64; the next connector starts at its
        // bottom edge.
        g.drawRoundRect(owner.r-50, 44, 100, 20, 20, 20);  //начало

        TemplateUM.drawFormula(g,"начало", owner.r-20, 58);//Формула

        // Painting also syncs the buttons: at stage 0 forward is on and back is off, at any later
        // stage back is on; forward is never disabled here.
        if (owner.step==0) { owner.btnNext.setEnabled(true); owner.btnPrev.setEnabled(false); }
        else owner.btnPrev.setEnabled(true);
      }
      if (owner.step>=1) {
        // The input parallelogram holds both ε0 and M, so its outline stays red for stages 1 and
        // 2.
        if ((owner.step==1)||(owner.step==2)) g.setColor(Color.red);
        else g.setColor(TemplateUM.ColorSolution);
        g.drawLine(owner.r, 64, owner.r, 69);
        // Top edge runs r-20..r+35 at y 69, bottom edge r-35..r+20 at y 89; the two slanted lines
        // join them.
        g.drawLine(owner.r-20, 69, owner.r+20+15, 69);
      	g.drawLine(owner.r-20-15, 89, owner.r+20, 89);
        g.drawLine(owner.r-20, 69, owner.r-20-15, 89);
      	g.drawLine(owner.r+20+15, 69, owner.r+20, 89);//параллелограмм

      	// step>1 is already true at stage 2, so the ε0 label is red only at stage 1 while the
      	// outline stays red through stage 2.
      	if (owner.step>1) g.setColor(TemplateUM.ColorSolution);
        // Drawn so it ends at r; "M" at stage 2 starts one space-width right of r, putting the two
        // inputs either side of the centre.
        TemplateUM.drawFormula(g,"ε_{0},", owner.r-getW("ε0,", g), 82);

      	if (owner.step==1) g.setColor(TemplateUM.Color_200_0_0);
        else g.setColor(TemplateUM.ColorSolution);

      	TemplateUM.drawFormula(g,"Задать число ε_{0} > 0 для остановки алгоритма", 30, 47+0*i+0*j);
      	g.setColor(TemplateUM.ColorTitle);
        g.drawString("1.", 17, 47+0*i+0*j);
      }
      if (owner.step>=2) {
        if (owner.step==2) g.setColor(Color.red);
        else g.setColor(TemplateUM.ColorSolution);
        TemplateUM.drawFormula(g, "M", owner.r+getW(" ", g), 82);

        if (owner.step==2) g.setColor(TemplateUM.Color_200_0_0);
        else g.setColor(TemplateUM.ColorSolution);

        // Continues the stage-1 text line: x is 30 plus the width of that sentence with a trailing
        // space.
        g.drawString("и", 30+getW("Задать число ε0 > 0 для остановки алгоритма ", g), 47+0*i+0*j);
        g.drawString("предельное число итераций M", 20, 47+1*i+0*j);
      }
      if (owner.step>=3) {
        if (owner.step==3) g.setColor(Color.red);
        else g.setColor(TemplateUM.ColorSolution);
        g.drawLine(owner.r, 89, owner.r, 94);

        // Box is the text width plus 10, with its left edge 5 px left of the text so the text is
        // centred on r; it spans y 94..115.
        g.drawRect(owner.r-5-getW("x0 ∈ X={x∈Rn | gj(x1,..xn) ≤ 0; j=1,..,m; m<n}", g)/2, 94, getW("x0 ∈ X={x∈Rn | gj(x1,..xn) ≤ 0; j=1,..,m; m<n}", g)+10, 21);
        TemplateUM.drawFormula(g,"x^{0} ∈ X={x∈R^{n} | g_{j}(x_{1},..x_{n}) ≤ 0; j=1,..,m; m<n}", owner.r-getW("x0 ∈ X={x∈Rn | gj(x1,..xn) ≤ 0; j=1,..,m; m<n}", g)/2, 107);

        if (owner.step==3) g.setColor(TemplateUM.Color_200_0_0);
        else g.setColor(TemplateUM.ColorSolution);

      	// Appended to the row-1 line after the width of "предельное число итераций M ".
      	TemplateUM.drawFormula(g,"и точку x^{0} так, чтобы она", 20+getW("предельное число итераций M ", g), 47+1*i+0*j);
        g.drawString("находилась в допустимой области.", 20, 47+2*i+0*j);
      }
      if (owner.step>=4) {
        if (owner.step==4) g.setColor(Color.red);
        else g.setColor(TemplateUM.ColorSolution);
        g.drawLine(owner.r, 115, owner.r, 118);

        // Box 20 px wider than "k=0", at y 118..138, centred on r like the text inside it.
        g.drawRect(owner.r-getW("k=0", g)/2-10, 118, getW("k=0", g)+20, 20);
        TemplateUM.drawFormula(g,"k=0", owner.r-getW("k=0", g)/2, 133);

        if (owner.step==4) g.setColor(TemplateUM.Color_200_0_0);
        else g.setColor(TemplateUM.ColorSolution);

      	g.drawString("Положить k=0.", 30, 47+2*i+1*j);
      	g.setColor(TemplateUM.ColorTitle);
        g.drawString("2.", 17, 47+2*i+1*j);
      }
      if (owner.step>=5) {
        g.setColor(TemplateUM.ColorSolution);

        // ColorSolution set just above is overridden only at stage 5, which matches the if/else
        // form used elsewhere.
        if (owner.step==5) g.setColor(Color.red);
        g.drawLine(owner.r, 138, owner.r, 145);

        // Half-width is half of "k ≤ M" plus 13, so its side vertices sit at r ± (getW("k ≤
        // M")/2+13), y 161, where both exits start.
        romb(g, owner.r, 145, getW("k ≤ M", g)/2+13, 16);//ромб
      	g.drawString("k < M", owner.r-getW("k ≤ M", g)/2, 166);

        // Each exit sign is red both while the decision is current and while its own branch is:
        // "+" at stages 5 and 8, "−" at 5 and 6.
        if ((owner.step==5)||(owner.step==8)) g.setColor(Color.red);
      	else g.setColor(TemplateUM.ColorSolution);
        plus(g, owner.r-getW("k ≤ M", g)/2-13, 161, 0);//плюс
        g.drawLine(owner.r-getW("k ≤ M", g)/2-13, 161, owner.r-getW("k ≤ M", g)/2-13-15, 161);

        if ((owner.step==5)||(owner.step==6)) g.setColor(Color.red);
      	else g.setColor(TemplateUM.ColorSolution);
        minus(g, owner.r+getW("k ≤ M", g)/2+13, 161, 0);//минус
        g.drawLine(owner.r+getW("k ≤ M", g)/2+13, 161, owner.r+getW("k ≤ M", g)/2+13+15, 161);

      	if (owner.step==5) g.setColor(TemplateUM.Color_200_0_0);
        else g.setColor(TemplateUM.ColorSolution);

      	TemplateUM.drawFormula(g,"Проверить выполнение условия k<M:", 30, 47+2*i+2*j);
      	g.setColor(TemplateUM.ColorTitle);
        g.drawString("3.", 17, 47+2*i+2*j);
      }
      if (owner.step>=6) {
        if (owner.step==6) g.setColor(Color.red);
        else g.setColor(TemplateUM.ColorSolution);

        // Right exit goes 19 px past the right vertex, then down from y 161 to 171, the top of the
        // x*=xk box.
        g.drawLine(owner.r+getW("k ≤ M", g)/2+13, 161, owner.r+getW("k ≤ M", g)/2+13+25-6, 161);
        g.drawLine(owner.r+getW("k ≤ M", g)/2+13+25-6, 161, owner.r+getW("k ≤ M", g)/2+13+25-6, 171);

        // (getW("k ≤ M") - getW("x*=xk"))/2 centres the box on r + getW("k ≤ M")/2 + 38. Example:
        // widths 40 and 30 give left edge r+38, width 40, centre r+58.
        g.drawRect(owner.r+(getW("k ≤ M", g)-getW("x*=xk", g))/2+13+25-5, 171, getW("x*=xk", g)+10, 20);
        TemplateUM.drawFormula(g,"x*=x^{k}", owner.r+(getW("k ≤ M", g)-getW("x*=xk", g))/2+13+25, 186);

        if (owner.step==6) g.setColor(TemplateUM.Color_200_0_0);
        else g.setColor(TemplateUM.ColorSolution);

        TemplateUM.drawFormula(g,"а) если оно не выполняется, положить x*=x^{k} -", 30, 47+3*i+2*j);
      	TemplateUM.drawFormula(g,"минимумом функции f(x) в допустимой области", 30, 47+4*i+2*j);
      }
      if (owner.step>=7) {
        if (owner.step==7) g.setColor(Color.red);
        else g.setColor(TemplateUM.ColorSolution);

        // The end oval is 60 px wide at y 196..216, directly below the x*=xk box.
        g.drawLine(owner.r+getW("k ≤ M", g)/2+13+25, 191, owner.r+getW("k ≤ M", g)/2+13+25, 196);

        g.drawRoundRect(owner.r+getW("k ≤ M", g)/2+13+25-30, 196, 60, 20, 20, 20);  //конец
      	g.drawString("конец", owner.r+(getW("k ≤ M", g)-getW("конец", g))/2+13+25, 210);

        if (owner.step==7) g.setColor(TemplateUM.Color_200_0_0);
        else g.setColor(TemplateUM.ColorSolution);

        // Appended after the second line of stage 6a plus a space.
        g.drawString("и", 30+getW("минимумом функции f(x) в допустимой области ", g), 47+4*i+2*j);
      	g.drawString("закончить расчёт;", 30, 47+5*i+2*j);
      }
      if (owner.step>=8) {
        if (owner.step==8) g.setColor(Color.red);
        else g.setColor(TemplateUM.ColorSolution);

        g.drawLine(owner.r-getW("k ≤ M", g)/2-13, 161, owner.r-getW("k ≤ M", g)/2-13-25+6, 161);
        g.drawLine(owner.r-getW("k ≤ M", g)/2-13-25+6, 161, owner.r-getW("k ≤ M", g)/2-13-25+6, 171);

        // Measuring the two strings joined gives about half of each width, so the box is centred
        // on r - getW("k ≤ M")/2 - 38, the left branch column. Example: widths 40 and 30 give left
        // edge r-78, width 40, centre r-58.
        g.drawRect(owner.r-getW("k ≤ Mj = 1", g)/2-13-25-5, 171, getW("j = 1", g)+10, 20);
        g.drawString("j = 1", owner.r-getW("k ≤ Mj = 1", g)/2-13-25, 186);

        if (owner.step==8) g.setColor(TemplateUM.Color_200_0_0);
        else g.setColor(TemplateUM.ColorSolution);

        g.drawString("б) если оно выполняется, положить j=1 и перейти к", 30, 47+6*i+2*j);
      	g.drawString("шагу 4.", 30, 47+7*i+2*j);
      }
      if (owner.step>=9) {
        if (owner.step==9) g.setColor(Color.red);
        else g.setColor(TemplateUM.ColorSolution);

        // Left column continues from the j=1 box (bottom 191) down to 201, the top of the stage-4
        // diamond.
        g.drawLine(owner.r-getW("k ≤ M", g)/2-13-25, 191, owner.r-getW("k ≤ M", g)/2-13-25, 201);
      	// Half-height 20 makes this diamond span y 201..241 with side vertices at 221, where its
      	// exits are drawn.
      	romb(g, owner.r-getW("k ≤ M", g)/2-13-25, 201, getW("-εk< gj(xk) ≤ 0", g)/2+15, 20);

        TemplateUM.drawFormula(g,"-ε_{k}<g_{j}(x^{k})≤0", owner.r-getW("k ≤ M-εk<gj(xk)≤0", g)/2-15-25, 225);

        // "+" is red at stages 9 and 10, "−" at 9 and 11, following the same rule as the first
        // diamond.
        if ((owner.step==9)||(owner.step==10)) g.setColor(Color.red);
        else g.setColor(TemplateUM.ColorSolution);

        // Half of the joined width is about half of "k ≤ M" plus half of the condition, so this
        // lands on the diamond's left vertex.
        plus(g, owner.r-getW("k ≤ M-εk≤ gj(xk) ≤ 0", g)/2-13-25-15, 221, 0);
        g.drawLine(owner.r-getW("k ≤ M-εk≤ gj(xk) ≤ 0", g)/2-13-25-15, 221, owner.r-getW("k ≤ M-εk< gj(xk) ≤ 0", g)/2-13-25-15-10, 221);

        if ((owner.step==11)||(owner.step==9)) g.setColor(Color.red);
        else g.setColor(TemplateUM.ColorSolution);

        // r - (getW("k ≤ M") - w)/2 - 38 + 15 equals the column plus w/2 + 15, the diamond's right
        // vertex, where w is the condition's width.
        minus(g, owner.r-(getW("k ≤ M", g)-getW("-εk≤ gj(xk) ≤ 0", g))/2-13-25+15, 221, 0);
        g.drawLine(owner.r-(getW("k ≤ M", g)-getW("-εk≤ gj(xk) ≤ 0", g))/2-13-25+15, 221, owner.r-(getW("k ≤ M", g)-getW("-εk≤ gj(xk) ≤ 0", g))/2-13-25+15+10, 221);

      	if (owner.step==9) g.setColor(TemplateUM.Color_200_0_0);
        else g.setColor(TemplateUM.ColorSolution);

      	TemplateUM.drawFormula(g,"Проверить выполнение условия -ε_{k} ≤ g_{j}(x^{k}) ≤ 0:", 30, 47+7*i+3*j);
      	g.setColor(TemplateUM.ColorTitle);
        g.drawString("4.", 17, 47+7*i+3*j);
      }
      if (owner.step>=10) {
        if (owner.step==10) g.setColor(Color.red);
        else g.setColor(TemplateUM.ColorSolution);

        // Drops from the left exit at y 221 to 233, the top of the J_a=J_a+{j} box.
        g.drawLine(owner.r-getW("k ≤ M-εk< gj(xk) ≤ 0", g)/2-13-25-15-10, 221, owner.r-getW("k ≤ M-εk< gj(xk) ≤ 0", g)/2-13-25-15-10, 233);

        g.drawRect(owner.r-getW("k ≤ M-εk< gj(xk) ≤ 0Ja=Ja+{ j }", g)/2-13-25-15-15, 233, getW("Ja=Ja+{ j }", g)+5, 20);
        TemplateUM.drawFormula(g,"J_{a}=J_{a}+{ j }", owner.r-getW("k ≤ M-εk< gj(xk) ≤ 0Ja=Ja+{ j }", g)/2-13-25-15-10, 246);

        if (owner.step==10) g.setColor(TemplateUM.Color_200_0_0);
        else g.setColor(TemplateUM.ColorSolution);

        TemplateUM.drawFormula(g,"а) если оно выполняется, добавить к множеству J_{a}", 30, 47+8*i+3*j);
      	TemplateUM.drawFormula(g,"индексов j;", 30, 47+9*i+3*j);
      }
      if (owner.step>=11) {
        if (owner.step==11) g.setColor(Color.red);
        else g.setColor(TemplateUM.ColorSolution);

        g.drawLine(owner.r-(getW("k ≤ M", g)-getW("-εk≤ gj(xk) ≤ 0", g))/2-13-25+15+10, 221, owner.r-(getW("k ≤ M", g)-getW("-εk≤ gj(xk) ≤ 0", g))/2-13-25+15+10, 233);

        g.drawRect(owner.r-(getW("k ≤ MJa = Ja", g)-getW("-εk≤ gj(xk) ≤ 0", g))/2-13-25+15+10-5, 233, getW("Ja = Ja5", g), 20);
        // Explicit fonts for this formula: Dialog, style 1 (Font.BOLD), sizes 12 and 11.
        TemplateUM.drawFormula(g,"J_{a} = J_{a}", owner.r-(getW("k ≤ MJa = Ja", g)-getW("-εk≤ gj(xk) ≤ 0", g))/2-13-25+15+10, 246, new Font(Font.DIALOG, 1, 12), new Font(Font.DIALOG, 1, 11));

      	if (owner.step==11) g.setColor(TemplateUM.Color_200_0_0);
        else g.setColor(TemplateUM.ColorSolution);

      	TemplateUM.drawFormula(g,"б) если оно не выполняется, оставить J_{a} без", 30, 47+10*i+3*j);
      	TemplateUM.drawFormula(g,"изменений.", 30, 47+11*i+3*j);
      }
      if (owner.step>=12) {
        // Decision j ≤ m: "+" is red at stages 12 and 13, "−" at 12 and 14.
        if ((owner.step==12)||(owner.step==13)) g.setColor(Color.red);
        else g.setColor(TemplateUM.ColorSolution);

        plus(g, owner.r-getW("k ≤ M", g)/2-13-25-getW("j ≤ m", g)/2-13, 279, 0);
        g.drawLine(owner.r-getW("k ≤ M", g)/2-13-25-getW("j ≤ m", g)/2-13, 279, owner.r-getW("k ≤ M", g)/2-13-25-getW("j ≤ m", g)/2-13-10, 279);

        if ((owner.step==12)||(owner.step==14)) g.setColor(Color.red);
        else g.setColor(TemplateUM.ColorSolution);

        minus(g, owner.r-getW("k ≤ M", g)/2-13-25+getW("j ≤ m", g)/2+13, 279, 0);
        g.drawLine(owner.r-getW("k ≤ M", g)/2-13-25+getW("j ≤ m", g)/2+13, 279, owner.r-getW("k ≤ M", g)/2-13-25+getW("j ≤ m", g)/2+13+10, 279);

        if (owner.step==12) g.setColor(Color.red);
        else g.setColor(TemplateUM.ColorSolution);

        // Both stage-4 result boxes end at y 253; short drops to 258 and the horizontal line below
        // merge the two branches before the next diamond.
        g.drawLine(owner.r-getW("k ≤ M-εk< gj(xk) ≤ 0", g)/2-13-25-15-10, 253, owner.r-getW("k ≤ M-εk< gj(xk) ≤ 0", g)/2-13-25-15-10, 258);
        g.drawLine(owner.r-(getW("k ≤ M", g)-getW("-εk≤ gj(xk) ≤ 0", g))/2-13-25+15+10, 253, owner.r-(getW("k ≤ M", g)-getW("-εk≤ gj(xk) ≤ 0", g))/2-13-25+15+10, 258);
        g.drawLine(owner.r-(getW("k ≤ M", g)-getW("-εk≤ gj(xk) ≤ 0", g))/2-13-25+15+10, 258, owner.r-getW("k ≤ M-εk≤ gj(xk) ≤ 0", g)/2-13-25-15-10, 258);

        g.drawLine(owner.r-getW("k ≤ M", g)/2-13-25, 258, owner.r-getW("k ≤ M", g)/2-13-25, 263);
        // Diamond top at 263, side vertices at 279, matching the y of the exits drawn above it.
        romb(g, owner.r-getW("k ≤ M", g)/2-13-25, 263, getW("j ≤ m", g)/2+13, 16);//ромб
        TemplateUM.drawFormula(g,"j ≤ m", owner.r-getW("k ≤ Mj ≤ m", g)/2-13-25, 283, new Font(Font.DIALOG, 1, 12), new Font(Font.DIALOG, 1, 11) );

      	if (owner.step==12) g.setColor(TemplateUM.Color_200_0_0);
        else g.setColor(TemplateUM.ColorSolution);

      	TemplateUM.drawFormula(g,"Выяснить для всех ли индексов j проверено условие", 30, 47+11*i+4*j);
      	TemplateUM.drawFormula(g,"-ε_{k} < g_{j}(x^{k}) ≤ 0:", 20, 47+11*i+5*j);
        g.setColor(TemplateUM.ColorTitle);
        g.drawString("5.", 17, 47+11*i+4*j);
      }
      if (owner.step>=13) {
        if (owner.step==13) g.setColor(Color.red);
        else g.setColor(TemplateUM.ColorSolution);

        // j=j+1 box sits under the left exit at y 289..309.
        g.drawLine(owner.r-getW("k ≤ M", g)/2-13-25-getW("j ≤ m", g)/2-13-10, 279, owner.r-getW("k ≤ M", g)/2-13-25-getW("j ≤ m", g)/2-13-10, 289);

        g.drawRect(owner.r-getW("k ≤ Mj = j+1", g)/2-13-25-getW("j ≤ m", g)/2-13-10-5, 289, getW("j = j+1", g)+10, 20);
        g.drawString("j = j+1", owner.r-getW("k ≤ Mj = j+1", g)/2-13-25-getW("j ≤ m", g)/2-13-10, 304);

        g.drawLine(owner.r-getW("k ≤ M", g)/2-13-25-getW("j ≤ m", g)/2-13-10, 309, owner.r-getW("k ≤ M", g)/2-13-25-getW("j ≤ m", g)/2-13-10, 314);
        // Runs left to the outermost loop column; stages 16 and 24 use the same column minus 4 and
        // minus 8, so the three loop-back lines run side by side.
        g.drawLine(owner.r-getW("k ≤ M", g)/2-13-25-getW("j ≤ m", g)/2-13-10, 314, owner.r-getW("k ≤ M-εk< gj(xk) ≤ 0Ja=Ja+{ j }", g)/2-13-25-15-15-5, 314);
        g.drawLine(owner.r-getW("k ≤ M-εk< gj(xk) ≤ 0Ja=Ja+{ j }", g)/2-13-25-15-15-5, 314, owner.r-getW("k ≤ M-εk< gj(xk) ≤ 0Ja=Ja+{ j }", g)/2-13-25-15-15-5, 196);
        g.drawLine(owner.r-getW("k ≤ M-εk< gj(xk) ≤ 0Ja=Ja+{ j }", g)/2-13-25-15-15-5, 196, owner.r-getW("k ≤ M", g)/2-13-25, 196);
        // Right-pointing arrow ends at (column, 196), on the connector just above the stage-4
        // diamond, closing the j loop.
        strelka(g, owner.r-getW("k ≤ M", g)/2-13-25, 196, 2);//стрелка

      	if (owner.step==13) g.setColor(TemplateUM.Color_200_0_0);
        else g.setColor(TemplateUM.ColorSolution);

      	TemplateUM.drawFormula(g,"а) если проверены не все индексы, положить j=j+1 и", 30, 47+12*i+5*j);
      	TemplateUM.drawFormula(g,"перейти к шагу 4;", 30, 47+13*i+5*j);
      }
      if (owner.step>=14) {
        if (owner.step==14) g.setColor(Color.red);
        else g.setColor(TemplateUM.ColorSolution);

        // "No" exit goes down to 294, the top of the J_a empty-check diamond drawn at the same x
        // below.
        g.drawLine(owner.r-getW("k ≤ M", g)/2-13-25+getW("j ≤ m", g)/2+13+10, 279, owner.r-getW("k ≤ M", g)/2-13-25+getW("j ≤ m", g)/2+13+10, 294);
      	strelka(g, owner.r-getW("k ≤ M", g)/2-13-25+getW("j ≤ m", g)/2+13+10, 294, 1);//стрелка

      	if (owner.step==14) g.setColor(TemplateUM.Color_200_0_0);
        else g.setColor(TemplateUM.ColorSolution);

      	TemplateUM.drawFormula(g,"б) если проверены все индексы, перейти к шагу 6.", 30, 47+14*i+5*j);
      }
      if (owner.step>=15) {
        if ((owner.step==15)||(owner.step==16)) g.setColor(Color.red);
        else g.setColor(TemplateUM.ColorSolution);

        // Decision J_a empty: "+" red at stages 15 and 16, "−" at 15 and 17.
        plus(g, owner.r-getW("k ≤ MJa= 0", g)/2-13-25+getW("j ≤ m", g)/2+13+10-13, 310, 0);
        g.drawLine(owner.r-getW("k ≤ MJa= 0", g)/2-13-25+getW("j ≤ m", g)/2+13+10-13, 310, owner.r-getW("k ≤ MJa= 0", g)/2-13-25+getW("j ≤ m", g)/2+13+10-13-10, 310);

        if ((owner.step==15)||(owner.step==17)) g.setColor(Color.red);
        else g.setColor(TemplateUM.ColorSolution);

        minus(g, owner.r-getW("k ≤ M", g)/2-13-25+getW("j ≤ mJa= 0", g)/2+13+10+13, 310, 0);
        g.drawLine(owner.r-getW("k ≤ M", g)/2-13-25+getW("j ≤ mJa= 0", g)/2+13+10+13, 310, owner.r-getW("k ≤ M", g)/2-13-25+getW("j ≤ mJa= 0", g)/2+13+10+13+10, 310);

        if (owner.step==15) g.setColor(Color.red);
        else g.setColor(TemplateUM.ColorSolution);

        // Top at 294, side vertices at 310, the y of the exit signs above.
        romb(g, owner.r-getW("k ≤ M", g)/2-13-25+getW("j ≤ m", g)/2+13+10, 294, getW("Ja= 0", g)/2+13, 16);//ромб
        TemplateUM.drawFormula(g,"J_{a}= 0", owner.r-getW("k ≤ MJa= 0", g)/2-13-25+getW("j ≤ m", g)/2+13+10, 314);

      	if (owner.step==15) g.setColor(TemplateUM.Color_200_0_0);
        else g.setColor(TemplateUM.ColorSolution);

      	TemplateUM.drawFormula(g,"Проверить пусто ли множество J_{a}:", 30, 47+14*i+6*j);
      	g.setColor(TemplateUM.ColorTitle);
        g.drawString("6.", 17, 47+14*i+6*j);
      }
      if (owner.step>=16) {
        if (owner.step==16) g.setColor(Color.red);
        else g.setColor(TemplateUM.ColorSolution);

        // εk=2εk box at y 322..342, then the loop: down to 347, left to the outer column minus 4,
        // up to 161, right to the left branch column minus 6, and down into the top of the j=1 box
        // at 171.
        g.drawLine(owner.r-getW("k ≤ MJa= 0", g)/2-13-25+getW("j ≤ m", g)/2+13+10-13-10, 310, owner.r-getW("k ≤ MJa= 0", g)/2-13-25+getW("j ≤ m", g)/2+13+10-13-10, 322);

        g.drawRect(owner.r-getW("k ≤ MJa= 0εk=2εk", g)/2-13-25+getW("j ≤ m", g)/2+13+10-13-10-5, 322, getW("εk=2εk", g)+10, 20);
        g.drawLine(owner.r-getW("k ≤ MJa= 0", g)/2-13-25+getW("j ≤ m", g)/2+13+10-13-10, 342, owner.r-getW("k ≤ MJa= 0", g)/2-13-25+getW("j ≤ m", g)/2+13+10-13-10, 347);
        g.drawLine(owner.r-getW("k ≤ MJa= 0", g)/2-13-25+getW("j ≤ m", g)/2+13+10-13-10, 347, owner.r-getW("k ≤ M-εk< gj(xk) ≤ 0Ja=Ja+{ j }", g)/2-13-25-15-15-5-4, 347);
        g.drawLine(owner.r-getW("k ≤ M-εk< gj(xk) ≤ 0Ja=Ja+{ j }", g)/2-13-25-15-15-5-4, 347, owner.r-getW("k ≤ M-εk< gj(xk) ≤ 0Ja=Ja+{ j }", g)/2-13-25-15-15-5-4, 161);
        g.drawLine(owner.r-getW("k ≤ M", g)/2-13-25-6, 161, owner.r-getW("k ≤ M-εk< gj(xk) ≤ 0Ja=Ja+{ j }", g)/2-13-25-15-15-5-4, 161);
        g.drawLine(owner.r-getW("k ≤ M", g)/2-13-25-6, 161, owner.r-getW("k ≤ M", g)/2-13-25-6, 171);
        strelka(g, owner.r-getW("k ≤ M", g)/2-13-25-6, 171, 1);//стрелка

        TemplateUM.drawFormula(g,"ε_{k}=2ε_{k}", owner.r-getW("k ≤ MJa= 0εk=2εk", g)/2-13-25+getW("j ≤ m", g)/2+13+10-13-10, 335);

      	if (owner.step==16) g.setColor(TemplateUM.Color_200_0_0);
        else g.setColor(TemplateUM.ColorSolution);

        TemplateUM.drawFormula(g,"а) если да, положить ε_{k}=2ε_{k}, j=1 и перейти к шагу 4;", 30, 47+15*i+6*j);
      }
      if (owner.step>=17) {
        if (owner.step==17) g.setColor(Color.red);
        else g.setColor(TemplateUM.ColorSolution);

      	// "No" exit drops to 322, the top edge of the linear-programming box.
      	g.drawLine(owner.r-getW("k ≤ M", g)/2-13-25+getW("j ≤ mJa= 0", g)/2+13+10+13+10, 310, owner.r-getW("k ≤ M", g)/2-13-25+getW("j ≤ mJa= 0", g)/2+13+10+13+10, 322);
        strelka(g, owner.r-getW("k ≤ M", g)/2-13-25+getW("j ≤ mJa= 0", g)/2+13+10+13+10, 322, 1);//стрелка

      	if (owner.step==17) g.setColor(TemplateUM.Color_200_0_0);
        else g.setColor(TemplateUM.ColorSolution);

      	TemplateUM.drawFormula(g,"б) если нет, перейти к шагу 7.", 30, 47+16*i+6*j);
      }
      if (owner.step>=18) {
        if (owner.step==18) g.setColor(Color.red);
        else g.setColor(TemplateUM.ColorSolution);

        // Box is 45 px tall to hold two formula rows (baselines 338 and 358); its width is the
        // constraint text's width plus 10.
        g.drawRect(owner.r-getW("k ≤ MJa = 0", g)/2-13-25+getW("j ≤ mJa= 0", g)/2+13+10+13+10-5, 322, getW("∇gj(xk)Tsk< 0, j∈Ja", g)+10, 45);

        TemplateUM.drawFormula(g,"∇f(x^{k})^{T}s^{k}", owner.r+20-getW("k ≤ M∇f(xk)Tskmin", g)/2-5-13-25+getW("j ≤ mJa= 0", g)/2+13+10+13+20, 338);
        // Hand-drawn right arrow between the objective and "min": a 10 px line at y 334 with 2 px
        // head strokes to y 332 and 336 at its right end.
        g.drawLine(owner.r+20-getW("k ≤ M∇f(xk)Tskmin", g)/2-5-13-25+(getW("j ≤ mJa= 0", g)/2+getW("∇f(xk})Tsk", g))+13+10+13+17, 334, owner.r+20-getW("k ≤ M∇f(xk)Tskmin", g)/2-5-13-25+(getW("j ≤ mJa= 0", g)/2+getW("∇f(xk})Tsk", g))+13+10+13+17+10, 334);
        g.drawLine(owner.r+20-getW("k ≤ M∇f(xk)Tskmin", g)/2-5-13-25+(getW("j ≤ mJa= 0", g)/2+getW("∇f(xk})Tsk", g))+13+10+13+17+10, 334, owner.r+20-getW("k ≤ M∇f(xk)Tskmin", g)/2-5-13-25+(getW("j ≤ mJa= 0", g)/2+getW("∇f(xk})Tsk", g))+13+10+13+17+10-2, 332);
        g.drawLine(owner.r+20-getW("k ≤ M∇f(xk)Tskmin", g)/2-5-13-25+(getW("j ≤ mJa= 0", g)/2+getW("∇f(xk})Tsk", g))+13+10+13+17+10, 334, owner.r+20-getW("k ≤ M∇f(xk)Tskmin", g)/2-5-13-25+(getW("j ≤ mJa= 0", g)/2+getW("∇f(xk})Tsk", g))+13+10+13+17+10-2, 336);
      	TemplateUM.drawFormula(g,"min", owner.r+20-getW("k ≤ M∇f(xk)Tskmin", g)/2-5-13-25+(getW("j ≤ mJa= 0", g)/2+getW("∇f(xk})Tsk", g))+13+10+13+17+10+5, 338);
      	TemplateUM.drawFormula(g,"∇g_{j}(x_{k})^{T}s^{k}< 0, j∈J_{a}", owner.r+28-getW("k ≤ M∇gj(xk)Tsk<0, j∈Ja", g)/2-13-25+getW("j ≤ mJa= 0", g)/2+13+10+13+20, 358);

      	if (owner.step==18) g.setColor(TemplateUM.Color_200_0_0);
        else g.setColor(TemplateUM.ColorSolution);

      	TemplateUM.drawFormula(g,"Определить направление поиска, решив задачу", 30, 47+16*i+7*j);
      	TemplateUM.drawFormula(g,"линейного программирования.", 20, 47+17*i+7*j);
        g.setColor(TemplateUM.ColorTitle);
        g.drawString("7.", 17, 47+16*i+7*j);
      }
      if (owner.step>=19) {
        if (owner.step==19) g.setColor(Color.red);
        else g.setColor(TemplateUM.ColorSolution);

        // Stages 8 to 11 stack down one column: the LP box ends at 367, then t_k (371..391), the
        // new point (395..415), f(x^{k+1}) (419..439) and the diamond at 443.
        g.drawLine(owner.r-getW("k ≤ M", g)/2-13-25+getW("j ≤ mJa= 0", g)/2+13+10+13+10, 367, owner.r-getW("k ≤ M", g)/2-13-25+getW("j ≤ mJa= 0", g)/2+13+10+13+10, 371);

        // Fixed 45 px width; the f(x^{k+1}) box below uses a fixed 55.
        g.drawRect(owner.r-getW("k ≤ MJa = 0", g)/2-13-25+getW("j ≤ mJa= 0", g)/2+13+10+13+10-5, 371, 45, 20);
        TemplateUM.drawFormula(g,"t_{k}", owner.r-getW("k ≤ Mtk", g)/2-13-25+3+getW("j ≤ mJa= 0", g)/2+13+10+13+10, 385);

      	if (owner.step==19) g.setColor(TemplateUM.Color_200_0_0);
        else g.setColor(TemplateUM.ColorSolution);
      	TemplateUM.drawFormula(g,"Вычислить шаг t_{k}.", 30, 47+17*i+8*j);
      	g.setColor(TemplateUM.ColorTitle);
        g.drawString("8.", 17, 47+17*i+8*j);
      }
      if (owner.step>=20) {
        if (owner.step==20) g.setColor(Color.red);
        else g.setColor(TemplateUM.ColorSolution);

      	g.drawLine(owner.r-getW("k ≤ M", g)/2-13-25+getW("j ≤ mJa= 0", g)/2+13+10+13+10, 391, owner.r-getW("k ≤ M", g)/2-13-25+getW("j ≤ mJa= 0", g)/2+13+10+13+10, 395);

        g.drawRect(owner.r-getW("k ≤ Mxk+1=xk+tksk", g)/2-13-25+getW("j ≤ mJa= 0", g)/2+13+10+13+10-5, 395, getW("xk+1=xk+tksk", g)+10, 20);
      	TemplateUM.drawFormula(g,"x^{k+1}=x^{k}+t_{k}s^{k}", owner.r-getW("k ≤ Mxk+1=xk+tksk", g)/2-13-25+getW("j ≤ mJa= 0", g)/2+13+10+13+10, 409);

      	if (owner.step==20) g.setColor(TemplateUM.Color_200_0_0);
        else g.setColor(TemplateUM.ColorSolution);
        TemplateUM.drawFormula(g,"Найти точку  x^{k+1} = x^{k} + t_{k}s^{k}.", 30, 47+17*i+9*j);
      	g.setColor(TemplateUM.ColorTitle);
        g.drawString("9.", 17, 47+17*i+9*j);
      }
      if (owner.step>=21) {
        if (owner.step==21) g.setColor(Color.red);
        else g.setColor(TemplateUM.ColorSolution);

        g.drawLine(owner.r-getW("k ≤ M", g)/2-13-25+getW("j ≤ mJa= 0", g)/2+13+10+13+10, 415, owner.r-getW("k ≤ M", g)/2-13-25+getW("j ≤ mJa= 0", g)/2+13+10+13+10, 419);

        g.drawRect(owner.r-getW("k ≤ MJa = 0", g)/2-13-25+getW("j ≤ mJa= 0", g)/2+13+10+13+10-10, 419, 55, 20);
        TemplateUM.drawFormula(g,"f(x^{k+1})", owner.r-getW("k ≤ Mf(xk+1)", g)/2-13-25+3+getW("j ≤ mJa= 0", g)/2+13+10+13+10, 434);

      	if (owner.step==21) g.setColor(TemplateUM.Color_200_0_0);
        else g.setColor(TemplateUM.ColorSolution);
      	// Two-digit labels are wider, so text from stage 10 on starts at x 35 instead of 30.
      	TemplateUM.drawFormula(g,"Вычислить величину  f(x^{k+1}).", 35, 47+17*i+10*j);
        g.setColor(TemplateUM.ColorTitle);
        g.drawString("10.", 17, 47+17*i+10*j);
      }
      if (owner.step>=22) {
        if (owner.step==22) g.setColor(Color.red);
        else g.setColor(TemplateUM.ColorSolution);

      	g.drawLine(owner.r-getW("k ≤ M", g)/2-13-25+getW("j ≤ mJa= 0", g)/2+13+10+13+10, 439, owner.r-getW("k ≤ M", g)/2-13-25+getW("j ≤ mJa= 0", g)/2+13+10+13+10, 443);

      	// Half-height 20 gives y 443..483 with side vertices at 463; half-width comes from the
      	// width of "< f′ ( xk ), sk > < 0" plus 13.
      	romb(g, owner.r-getW("k ≤ M", g)/2-13-25+getW("j ≤ mJa= 0", g)/2+13+10+13+10, 443, getW("< f′ ( xk ), sk > < 0", g)/2+13, 20);
      	TemplateUM.drawFormula(g,"∇f(x_{k})^{T}s^{k}≥0", owner.r-getW("k ≤ M∇f(xk)Tsk≥0", g)/2-13-25+getW("j ≤ mJa= 0", g)/2+13+10+13+10, 468);

      	// "+" red at stages 22 and 23, "−" at 22 and 24; fl is 1 here, so "+" goes on the right
      	// vertex and "−" on the left, the reverse of the earlier diamonds.
      	if ((owner.step==22)||(owner.step==23)) g.setColor(Color.red);
        else g.setColor(TemplateUM.ColorSolution);

        plus(g, owner.r-getW("k ≤ M", g)/2-13-25+getW("j ≤ mJa= 0", g)/2+13+10+13+10+getW("< f′ ( xk ), sk > < 0", g)/2+13, 463, 1);
        g.drawLine(owner.r-getW("k ≤ M", g)/2-13-25+getW("j ≤ mJa= 0", g)/2+13+10+13+10+getW("< f′ ( xk ), sk > < 0", g)/2+13, 463, owner.r-getW("k ≤ M", g)/2-13-25+getW("j ≤ mJa= 0", g)/2+13+10+13+10+getW("< f′ ( xk ), sk > < 0", g)/2+13+10, 463);

      	if ((owner.step==22)||(owner.step==24)) g.setColor(Color.red);
        else g.setColor(TemplateUM.ColorSolution);

      	minus(g, owner.r-getW("k ≤ M", g)/2-13-25+getW("j ≤ mJa= 0", g)/2+13+10+13+10-getW("< f′ ( xk ), sk > < 0", g)/2-13, 463, 1);
      	g.drawLine(owner.r-getW("k ≤ M", g)/2-13-25+getW("j ≤ mJa= 0", g)/2+13+10+13+10-getW("< f′ ( xk ), sk > < 0", g)/2-13, 463, owner.r-getW("k ≤ M", g)/2-13-25+getW("j ≤ mJa= 0", g)/2+13+10+13+10-getW("< f′ ( xk ), sk > < 0", g)/2-13-10, 463);

      	if (owner.step==22) g.setColor(TemplateUM.Color_200_0_0);
        else g.setColor(TemplateUM.ColorSolution);
      	TemplateUM.drawFormula(g,"Проверить условие окончания  ∇f(x_{k})^{T}s^{k}≥0:", 35, 47+17*i+11*j);
        g.setColor(TemplateUM.ColorTitle);
        g.drawString("11.", 17, 47+17*i+11*j);
      }
      if (owner.step>=23) {
        if (owner.step==23) g.setColor(Color.red);
        else g.setColor(TemplateUM.ColorSolution);

        // "Yes" branch runs right to 5 px past the LP box's right edge, up to 161, left to r +
        // getW("k ≤ M")/2 + 44 and down with an arrow into the x*=xk box at 171.
        g.drawLine(owner.r-getW("k ≤ M", g)/2-13-25+getW("j ≤ mJa= 0", g)/2+13+10+13+10+getW("< f′ ( xk ), sk > < 0", g)/2+13, 463, owner.r-getW("k ≤ MJa = 0", g)/2-13-25+getW("j ≤ mJa= 0", g)/2+13+10+13+10-5+getW("∇gj(xk)Tsk< 0, j∈Ja", g)+15, 463);
        g.drawLine(owner.r-getW("k ≤ MJa = 0", g)/2-13-25+getW("j ≤ mJa= 0", g)/2+13+10+13+10-5+getW("∇gj(xk)Tsk< 0, j∈Ja", g)+15, 463, owner.r-getW("k ≤ MJa = 0", g)/2-13-25+getW("j ≤ mJa= 0", g)/2+13+10+13+10-5+getW("∇gj(xk)Tsk< 0, j∈Ja", g)+15, 161);
        g.drawLine(owner.r-getW("k ≤ MJa = 0", g)/2-13-25+getW("j ≤ mJa= 0", g)/2+13+10+13+10-5+getW("∇gj(xk)Tsk< 0, j∈Ja", g)+15, 161, owner.r+getW("k ≤ M", g)/2+13+25+6, 161);

        g.drawLine(owner.r+getW("k ≤ M", g)/2+13+25+6, 161, owner.r+getW("k ≤ M", g)/2+13+25+6, 171);
        strelka(g, owner.r+getW("k ≤ M", g)/2+13+25+6, 171, 1);//стрелка

      	if (owner.step==23) g.setColor(TemplateUM.Color_200_0_0);
        else g.setColor(TemplateUM.ColorSolution);

      	TemplateUM.drawFormula(g,"а) если оно выполняется, завершить поиск;", 35, 47+18*i+11*j);
      }
      if (owner.step>=24) {
        if (owner.step==24) g.setColor(Color.red);
        else g.setColor(TemplateUM.ColorSolution);

        // "No" branch goes down through εk+1=εk (473..493) and k=k+1 (497..517), then to 521.
        g.drawLine(owner.r-getW("k ≤ M", g)/2-13-25+getW("j ≤ mJa= 0", g)/2+13+10+13+10-getW("< f′ ( xk ), sk > < 0", g)/2-13-10, 463, owner.r-getW("k ≤ M", g)/2-13-25+getW("j ≤ mJa= 0", g)/2+13+10+13+10-getW("< f′ ( xk ), sk > < 0", g)/2-13-10, 473);

        g.drawRect(owner.r-getW("k ≤ Mεk+1=εk", g)/2-13-25+getW("j ≤ mJa= 0", g)/2+13+10+13+10-getW("< f′ ( xk ), sk > < 0", g)/2-13-10-5, 473, getW("εk+1=εk", g)+10, 20);
        TemplateUM.drawFormula(g,"ε_{k+1}=ε_{k}", owner.r+3-getW("k ≤ Mεk+1=εk", g)/2-13-25+getW("j ≤ mJa= 0", g)/2+13+10+13+10-getW("< f′ ( xk ), sk > < 0", g)/2-13-10, 486);

      	g.drawLine(owner.r-getW("k ≤ M", g)/2-13-25+getW("j ≤ mJa= 0", g)/2+13+10+13+10-getW("< f′ ( xk ), sk > < 0", g)/2-13-10, 493, owner.r-getW("k ≤ M", g)/2-13-25+getW("j ≤ mJa= 0", g)/2+13+10+13+10-getW("< f′ ( xk ), sk > < 0", g)/2-13-10, 497);

      	g.drawRect(owner.r-getW("k ≤ Mk=k+1", g)/2-13-25+getW("j ≤ mJa= 0", g)/2+13+10+13+10-getW("< f′ ( xk ), sk > < 0", g)/2-13-10-5, 497, getW("k=k+1", g)+10, 20);
      	TemplateUM.drawFormula(g,"k=k+1", owner.r+2-getW("k ≤ Mk=k+1", g)/2-13-25+getW("j ≤ mJa= 0", g)/2+13+10+13+10-getW("< f′ ( xk ), sk > < 0", g)/2-13-10, 512);

        g.drawLine(owner.r-getW("k ≤ M", g)/2-13-25+getW("j ≤ mJa= 0", g)/2+13+10+13+10-getW("< f′ ( xk ), sk > < 0", g)/2-13-10, 517, owner.r-getW("k ≤ M", g)/2-13-25+getW("j ≤ mJa= 0", g)/2+13+10+13+10-getW("< f′ ( xk ), sk > < 0", g)/2-13-10, 521);
      	// Returns along the outer column minus 8 up to y 143, then right to r, where the
      	// right-pointing arrow meets the main column between the k=0 box (bottom 138) and the k<M
      	// diamond (top 145).
      	g.drawLine(owner.r-getW("k ≤ M", g)/2-13-25+getW("j ≤ mJa= 0", g)/2+13+10+13+10-getW("< f′ ( xk ), sk > < 0", g)/2-13-10, 521, owner.r-getW("k ≤ M-εk< gj(xk) ≤ 0Ja=Ja+{ j }", g)/2-13-25-15-15-5-4-4, 521);
      	g.drawLine(owner.r-4-getW("k ≤ M-εk< gj(xk) ≤ 0Ja=Ja+{ j }", g)/2-13-25-15-15-5-4, 521, owner.r-4-getW("k ≤ M-εk< gj(xk) ≤ 0Ja=Ja+{ j }", g)/2-13-25-15-15-5-4, 143);
      	g.drawLine(owner.r-4-getW("k ≤ M-εk< gj(xk) ≤ 0Ja=Ja+{ j }", g)/2-13-25-15-15-5-4, 143, owner.r, 143);
        strelka(g, owner.r, 143, 2);//стрелка

      	if (owner.step==24) g.setColor(TemplateUM.Color_200_0_0);
        else g.setColor(TemplateUM.ColorSolution);

      	TemplateUM.drawFormula(g,"б) если оно не выполняется, положить", 35, 47+19*i+11*j);
      	TemplateUM.drawFormula(g,"ε_{k+1}=ε_{k}, k=k+1 и перейти к шагу 3.", 35, 47+20*i+11*j);
      }
    }
  }
}
