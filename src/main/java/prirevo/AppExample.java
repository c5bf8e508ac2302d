/*
 * Runs an interactive Swing applet that walks through 34 steps, numbered 0 to 33, of a
 * feasible-directions minimisation of a two-variable quadratic under four linear constraints, with
 * English or Russian text. The Next, Previous and Refresh buttons change the static STEP counter
 * and repaint the inner GrPnl panel. GrPnl.paintComponent reads STEP, language and Prov from the
 * applet and redraws everything on each paint: the problem statement, a graph, the formula boxes
 * and the text for the current step. Some steps ask a question through two radio buttons, whose
 * listeners store the choice in Prov. Painting those steps sets STOP and enables Next only after
 * the expected choice. Plots map problem coordinates to panel pixels through Xgra/Ygra for the
 * x-plane and Xgra1/Ygra1 for the direction square, and both pairs clamp to the graph box.
 */
package prirevo;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * Applet that holds the buttons, the language box and the radio buttons as fields with fixed
 * bounds. It owns the navigation state (STEP, STOP, Prov, language); GrPnl reads that state on
 * each paint and the handlers at the end of the class change it.
 */
public class AppExample extends JApplet {
  /**
   * When true, getParameter reads system properties instead of applet parameters; it starts false.
   */
  private boolean isStandalone = false;
   /**
    * Current walkthrough step; the button handlers keep it between 0 and 33. Because it is static,
    * every AppExample loaded by the same class loader shares one value, and GrPnl reads it through
    * its app reference.
    */
   public static int STEP=0;
  JButton jBtnNext = new JButton();
  JButton jBtnUpdate = new JButton();
  JButton jBtnPrev = new JButton();
  JLabel jLblTitle = new JLabel();
  /**
   * Holds the items "en" and "ru" at indexes 0 and 1; jLang_itemStateChanged copies the selected
   * index straight into language.
   */
  JComboBox jLang = new JComboBox();
  /**
   * The panel receives this applet so its painting can read language, STEP and Prov and can show,
   * move and enable the applet's buttons.
   */
  GrPnl jPanel1 = new GrPnl(this);
  /**
   * The two answer buttons for question steps. They are not in a ButtonGroup; the item listeners
   * enforce that at most one is selected.
   */
  JRadioButton jRBtn1 = new JRadioButton();
  JRadioButton jRBtn2 = new JRadioButton();
  /**
   * language is 0 for English and 1 for Russian. Prov records the answer: -1 when nothing is
   * selected, 0 for jRBtn1 and 1 for jRBtn2.
   */
  int language=0,Prov=-1;
  /**
   * Set true while a question step is painted without the expected answer;
   * jBtnNext_actionPerformed then refuses to advance and only disables Next.
   */
  boolean STOP=false;

  //Get a parameter value
  public String getParameter(String key, String def) {
    // In standalone mode a system property is used. Otherwise the applet parameter is used when it
    // is non-null, and def is the fallback for an absent parameter.
    return isStandalone ? System.getProperty(key, def) :
      (getParameter(key) != null ? getParameter(key) : def);
  }

  //Initialize the applet
  public void init() {
    try {
      // jbInit runs first so the components exist and are placed before their captions are set
      // below.
      jbInit();
      // Only the exact value "en" selects English (0). Any other value, including a missing
      // parameter, where equals(null) is false, selects Russian (1).
      if ("en".equals(getParameter("language"))){
        language=0;
        jBtnNext.setText("Next step");
        jBtnUpdate.setText("Refresh");
        jBtnPrev.setText("Previous step");
        jLblTitle.setText("Test example");
        }
        else {
        language=1;
        jBtnNext.setText("Следующий шаг");
        jBtnUpdate.setText("Обновить");
        jBtnPrev.setText("Предыдущий шаг");
        jLblTitle.setText("Тестовый пример");                	  }
    }
    catch(Exception e) {
      // An exception from jbInit or from setting the captions is printed and not rethrown. init
      // then returns with whatever components had already been added.
      e.printStackTrace();
    }
  }

//Component initialization
  private void jbInit() throws Exception {
    // With a null layout every component appears only at the explicit bounds set below, so moving
    // or resizing anything means editing these rectangles.
    this.getContentPane().setLayout(null);
    this.getContentPane().setBackground(new Color(247, 247, 255));
    this.setSize(new Dimension(560, 580));
    jPanel1.setLayout(null);
    jBtnNext.setBackground(new Color(220, 230, 255));
    jBtnNext.setBounds(new Rectangle(83, 535, 137, 23));
    jBtnNext.setFont(new java.awt.Font("Dialog", 1, 12));
    // Each button hands its click to an adapter class defined after this class, which calls the
    // matching handler method.
    jBtnNext.addActionListener(new AppExample_jBtnNext_actionAdapter(this));
    jBtnUpdate.setBackground(new Color(220, 230, 255));
    jBtnUpdate.setBounds(new Rectangle(237, 536, 91, 23));
    jBtnUpdate.setFont(new java.awt.Font("Dialog", 1, 12));
    jBtnUpdate.addActionListener(new AppExample_jBtnUpdate_actionAdapter(this));
    jBtnPrev.setBackground(new Color(220, 230, 255));
    jBtnPrev.setBounds(new Rectangle(345, 536, 137, 23));
    jBtnPrev.setFont(new java.awt.Font("Dialog", 1, 12));
    // Previous starts disabled because STEP starts at 0; the Next handler enables it once STEP is
    // above 0.
    jBtnPrev.setEnabled(false);
    jBtnPrev.addActionListener(new AppExample_jBtnPrev_actionAdapter(this));
    jLblTitle.setBackground(new Color(217, 224, 219));
    jLblTitle.setFont(new java.awt.Font("Dialog", 1, 16));
    jLblTitle.setForeground(new Color(130, 0, 80));
    jLblTitle.setBounds(new Rectangle(170, 3, 150, 21));
    // These bounds are relative to jPanel1, because the combo box is added to the panel rather
    // than to the content pane.
    jLang.setBounds(new Rectangle(450, 55, 50, 20));
    jLang.setBackground(new Color(247, 247, 255));
    jLang.setFont(new java.awt.Font("SansSerif", 1, 12));
    jLang.setForeground(new Color(0, 0, 80));
    jLang.setOpaque(false);
    jLang.setRequestFocusEnabled(false);
    jLang.addItem("en");
    jLang.addItem("ru");
    // Swing fires itemStateChanged for the deselected item and again for the newly selected one.
    // The handler only reads the selected index, so the second call gives the same result.
    jLang.addItemListener(new java.awt.event.ItemListener() {
      public void itemStateChanged(ItemEvent e) {
        jLang_itemStateChanged(e);
      }
    });
    // The buttons carry no text; GrPnl paints the answer labels beside them. They start hidden and
    // are shown only by question steps.
    jRBtn1.setText("");
    jRBtn1.setBounds(new Rectangle(52, 436, 91, 23));
    jRBtn1.setVisible(false);
    // A zero-alpha background together with setOpaque(false) lets the panel's painted text show
    // through the button area.
    jRBtn1.setBackground(new Color(0,0,80,0));
    jRBtn1.setOpaque(false);
    jRBtn1.setFont(new java.awt.Font("SansSerif", Font.BOLD+Font.ITALIC, 14));
    jRBtn1.setForeground(new Color(0,0,80));
    jRBtn1.setFocusPainted(false);
    jRBtn1.addItemListener(new java.awt.event.ItemListener() {
      public void itemStateChanged(ItemEvent e) {
        jRBtn1_itemStateChanged(e);
      }
    });
    jRBtn2.setText("");
    jRBtn2.setBounds(new Rectangle(54, 461, 91, 23));
    jRBtn2.setVisible(false);
    jRBtn2.setBackground(new Color(0,0,80,0));
    jRBtn2.setFont(new java.awt.Font("SansSerif", Font.BOLD+Font.ITALIC, 14));
    jRBtn2.setForeground(new Color(0,0,80));
    jRBtn2.setOpaque(false);
    jRBtn2.setFocusPainted(false);
    jRBtn2.addItemListener(new java.awt.event.ItemListener() {
      public void itemStateChanged(ItemEvent e) {
        jRBtn2_itemStateChanged(e);
      }
    });
    // The panel is transparent, so the content pane's background fills the areas it does not
    // paint. Its origin at (10,25) is the origin for every pixel coordinate used in GrPnl.
    jPanel1.setOpaque(false);
    jPanel1.setBackground(new Color(247, 247, 255));
    jPanel1.setBounds(new Rectangle(10, 25, 536, 512));
    this.getContentPane().add(jPanel1, null);
    jPanel1.add(jLang, null);
    jPanel1.add(jRBtn1, null);
    jPanel1.add(jRBtn2, null);
    this.getContentPane().add(jBtnNext, null);
    this.getContentPane().add(jBtnUpdate, null);
    this.getContentPane().add(jBtnPrev, null);
    this.getContentPane().add(jLblTitle, null);
  }
  //Get Applet information
  public String getAppletInfo() {
    return "Applet Information";
  }
  //Get parameter info
  public String[][] getParameterInfo() {
    return null;
  }

  /**
   * Panel that draws the whole scene for app.STEP from scratch on every paint. For question steps,
   * painting also shows, moves and hides the applet's radio buttons and decides STOP and whether
   * Next is enabled.
   */
  public static class GrPnl extends JPanel{
    private final AppExample app;
    /**
     * Objective function, used to set up LevelLines for the level-line drawing in PaintOsnZ.
     */
    QuadraticFunction fc;

    public GrPnl(AppExample app) {
      this.app = app;
      // The nonzero arguments 1, 2, -10 and -16 are the coefficients of f(x) = x1² + 2x2² - 10x1 -
      // 16x2 as printed in the problem statement.
      fc=new QuadraticFunction(1,0,2,-10,-16,0);
      // The arguments 2, 110, 280 and 240 equal the graph box that paintComponent fills white and
      // outlines. The blue colour is passed for the level lines.
      LevelLines.init(fc,2,110,280,240,20.,20,20,new Color(0,0,220));
    }
    public void paintComponent(Graphics g) {
      // The panel is not opaque, so this call does not fill the background; the content pane
      // colour shows behind everything drawn below.
      super.paintComponent(g);
      // Stringer and LevelLines take the Graphics through static setters. They must get this
      // paint's g before any of their drawing calls in this paint.
      Stringer.setGraphics(g);
      LevelLines.setGraphics(g);
      g.setFont(new Font("Dialog", Font.BOLD, 12));
      // Stringer.fonts is a static two-entry array that Stringer.drawString uses. Every section
      // that changes text size resets both entries together with g's font.
      Stringer.fonts[0]=g.getFont();
      Stringer.fonts[1]=new Font("Dialog", Font.BOLD, 10);
      g.setColor(new Color(0, 0, 80));
         // Problem header: the wording depends on language, and the formula markup is identical in
         // both branches.
         if (app.language==0) {
          Stringer.drawString("To find a minimum of function"+
               " f( x ) = x&{ 1}{ 2} + 2x&{ 2}{ 2} - 10x_{ 1} - 16x_{ 2} by a method",60,20);
          Stringer.drawString("Zoytendeyka provided that the vector  x  \u2208  R^{ 2}   satisfies to restrictions:",10,40);
         }
        else {Stringer.drawString("Найти минимум функции"+
          " f( x ) = x&{ 1}{ 2} + 2x&{ 2}{ 2} - 10x_{ 1} - 16x_{ 2} методом",60,20);   
         Stringer.drawString("Зойтендейка при условии,  что вектор  x  "+
              "\u2208  R^{ 2}  удовлетворяет ограничениям:",10,40);                  
        }
        // The four constraints are printed in two columns at fixed positions and are the same in
        // both languages.
        Stringer.drawString("g_{ 1}( x ) = x_{ 1} + 3x_{ 2} - 9 "+
            "\u2264 0",60,60);
        Stringer.drawString("g_{ 2}( x ) = x_{ 1} + x_{ 2} - 6 "+
            "\u2264 0",60,80);
        Stringer.drawString("g_{ 3}( x ) = - x_{ 1} \u2264 0",260,60);
        Stringer.drawString("g_{ 4}( x ) = - x_{ 2} \u2264 0",260,80);
        // Section headings use plain g.drawString in italic, because they contain no formula
        // markup.
        g.setColor(new Color(180, 0, 80));
        g.setFont(new Font("Dialog", Font.BOLD+Font.ITALIC, 12));
        if (app.language==0) {
          g.drawString("Problem: ",10,20);
          g.drawString("Graphic illustration:",10,104);
          g.drawString(" Let's set the basic sizes:",294,104);
          g.drawString(" Basic formulas:  ",294,214);
          g.drawString(" Decision:",10,365);
         }
       else {g.drawString("Задача: ",10,20);
         g.drawString("Графическая иллюстрация:",10,104); 
         g.drawString(" Зададим начальные величины:",294,104); 
         g.drawString(" Основные формулы:  ",294,214); 
         g.drawString("Решение:",10,365);
       }
       // Four white boxes: the graph (2,110,280,240), the start values, the basic formulas, and
       // the solution area (2,370,530,130), where PaintStep writes step text between y 380 and
       // 495.
       g.setColor(new Color(255, 255, 255));
       g.fillRect(2,110,280,240);
       g.fillRect(294,110,238,90);
       g.fillRect(294,220,238,130);
       g.fillRect(2,370,530,130);
       g.setColor(new Color(157, 187, 255));
       g.drawRect(2,110,280,240);
       g.drawRect(294,110,238,90);
       g.drawRect(294,220,238,130);
       g.drawRect(2,370,530,130);
       g.setFont(new Font("Dialog", Font.BOLD, 14));
       Stringer.fonts[0]=g.getFont();
       Stringer.fonts[1]=new Font("Dialog", Font.BOLD, 11);
       g.setColor(new Color(180, 0, 80));
       // The three formulas (iteration rule, active-set condition, stop condition) are drawn here
       // in their normal colour. PaintStep redraws one of them in red with an arrow when a step
       // refers to it.
       Stringer.drawString("x^{ k+1} = x^{ k} + t_{ k}s^{ k}, k = 0, 1, .. ,",
            322,255);
        Stringer.drawString("-\u03b5_{ k} \u2264 g_{ j}( x^{ k} ) "+
            "\u2264 0, j \u2208 J_{ a},",322,295);
        Stringer.drawString("< \u2207f( x^{ k} ), s^{ k} > "+
            "\u2265  - \u03b5_{ k}",322,335);
        g.setFont(new Font("Dialog", Font.BOLD, 12));
        Stringer.fonts[0]=g.getFont();
        Stringer.fonts[1]=new Font("Dialog", Font.BOLD, 10);
        g.setColor(new Color(0, 0, 80));
        if (app.language==0) {
          g.drawString("Rule of construction of points:",302,235);
          Stringer.drawString("where the point x^{ k} is those, that",302,275);
          g.drawString("Condition of the termination:",302,315);
          // The start point x0 = (0,3), ε0 = 0.03 and M = 10 printed here are the same values the
          // step texts use in their hand-worked numbers.
          Stringer.drawString("x^{ 0} = ( 0; 3 )^{ T} - reference point;",302,130);
          Stringer.drawString("\u03b5_{ 0} = 0,03 - Small number for ",302,150);
          g.drawString("check of criterion of a stop;",302,170);
          g.drawString("M = 10 - Limiting number of iterations;",302,190);
         }
        else {g.drawString("Правило построения точек:",302,235);
          Stringer.drawString("где точка  x^{ k}  такова, что",302,275);
          g.drawString("Условие окончания:",302,315);
          Stringer.drawString("x^{ 0} = ( 0; 3 )^{ T} - начальная точка;",302,130);
          Stringer.drawString("\u03b5_{ 0} = 0,03 - малое число для",302,150);
          g.drawString("проверки критерия остановки;",302,170);
          g.drawString("M = 10 - предельное число итераций;",302,190);
        }
        // Steps 10 and 19 redraw the ε0 line in red over the normal text and put an arrow before
        // it. The single | evaluates both comparisons but gives the same result as ||.
        if (((app.STEP==10)|(app.STEP==19))) {
              g.setColor(Color.red);
              Stringer.drawString("\u03b5_{ 0} = 0,03",302,150);
              paintArrow(30,145,g);
        }
        // Steps 14–18 (direction subproblem for k = 0) and 31–32 (for k = 1) draw the s-plane
        // through PaintLinZ; every other step draws the x-plane through PaintOsnZ. PaintStep runs
        // last, so step text and highlights lie on top.
        if (((app.STEP>=14)&&(app.STEP<=18))||(app.STEP==31)||
             (app.STEP==32)) PaintLinZ(g);
        else PaintOsnZ(g);
        PaintStep(g);
      }//end of paintComponent

    /**
     * Writes the step number, highlights the formula the step refers to, and writes the step text
     * into the solution box. For the question steps 8, 11, 17, 19, 25 and 28 it also places the
     * radio buttons and sets STOP and Next's state, so this logic re-runs on each repaint,
     * including those triggered by the radio listeners.
     */
    public void PaintStep(Graphics g) {
      if (app.STEP>0){
        // Steps 1–23 belong to iteration k = 0 and are numbered 0.1 to 0.23. From step 24 the
        // iteration is k = 1 and the sub-number restarts at 7: STEP 25 gives S = 8 and the label
        // "1.8."; STEP 33 gives "1.16.".
        int k=0,S=app.STEP;
        if (app.STEP>=24) {
          k=1;
          S-=17;
        }
        DrawStep(S,k,10,390,g);
       }
      g.setFont(new Font("Dialog", Font.BOLD, 14));
      Stringer.fonts[0]=g.getFont();
      Stringer.fonts[1]=new Font("Dialog", Font.BOLD, 11);
      // Steps 10 and 27 point at the active-set condition, 19 and 33 at the stop condition, 8 and
      // 25 at M = 10, and 23 at the iteration rule. Each one redraws the referenced line in red.
      if ((app.STEP==10)||(app.STEP==27)){
        g.setColor(Color.red);
        paintArrow(50,290,g);
        Stringer.drawString("-\u03b5_{ k} \u2264 g_{ j}( x^{ k} ) \u2264 0, j \u2208 J_{ a},",322,295);
       }
      if ((app.STEP==19)||(app.STEP==33)){
        g.setColor(Color.red);
        paintArrow(50,330,g);
        Stringer.drawString("< \u2207f( x^{ k} ), s^{ k} > \u2265  - \u03b5_{ k}",322,335);
      }
      if ((app.STEP==8)||(app.STEP==25)){
        g.setColor(Color.red);
        paintArrow(30,185,g);
        g.setFont(new Font("Dialog", Font.BOLD, 12));
        g.drawString("M = 10",302,190);
      }
      if (app.STEP==23){
        g.setColor(Color.red);
        paintArrow(50,250,g);
        Stringer.drawString("x^{ k+1} = x^{ k} + t_{ k}s^{ k}, k = 0, 1, .. ,",322,255);
      }
      // This font and the two Stringer fonts apply to all step text below, unless a case sets its
      // own.
      g.setFont(new Font("SansSerif", Font.BOLD, 14));
      Stringer.fonts[0]=g.getFont();
      Stringer.fonts[1]=new Font("SansSerif", Font.BOLD, 11);
      g.setColor(new Color(0, 0, 80));
      // Each case draws the text for one step. The numbers shown are fixed strings worked out by
      // hand for this single example, not computed from fc.
      switch (app.STEP) {
        case 0:
          g.setColor(new Color(180, 0, 60));
          if (app.language==0)
            g.drawString("Let's solve the given problem.",40,380);
           else g.drawString("Решим данную задачу.",40,390);
           break;
       case 1:
          if (app.language==0)
            g.drawString(" We shall construct lines of a level of function f (x). ",40,380);
           else g.drawString("Построим линии уровня функции f(x).",40,390);
          break;
       case 2:
          if (app.language==0){
           g.drawString("Let's construct set of allowable values X:",40,390);
           Stringer.drawString("Let's construct restriction g_{1}( x ) "+
                      "= x_{1} + 3x_{2} - 9 \u2264 0.",40,430);
          }
          else {
           g.drawString("Построим множество допустимых значений X:",40,390);
           Stringer.drawString("Построим ограничение g_{1}( x ) = x_{1} + 3x_{2} - 9 \u2264 0.",40,430);
          }
          // The prefix is measured with g's current font, SansSerif bold 14, so the Stringer part
          // starts right after it. If the font changes before this point, the gap changes too.
          String s="X = { x | x \u2208 ";
          int Ls=g.getFontMetrics().stringWidth(s);
          g.drawString(s,60,410);
          Stringer.drawString("R^{ 2}, g_{ j}( x ) \u2264 0, j = 1,..,m}.",60+Ls,410);
          break;
       case 3:
          if (app.language==0) Stringer.drawString("Let's construct the second restriction g_{2}( x ) "+
                   "= x_{1} + x_{ 2} - 6 \u2264 0.",40,390);
            else Stringer.drawString("Построим второе ограничение g_{2}( x ) "+
               "= x_{1} + x_{ 2} - 6 \u2264 0.",40,390);
          break;
       case 4:
          if (app.language==0) Stringer.drawString("Let's construct the third restriction g_{3}( x ) "+
               "= - x_{1} \u2264 0.",40,390);
           else Stringer.drawString("Построим третье ограничение g_{3}( x ) = - x_{1} \u2264 0.",
                     40,390);
          break;
       case 5:
          if (app.language==0) Stringer.drawString("Let's construct the fourth restriction g_{4}( x ) "+
               "= - x_{2} \u2264 0.",40,390);
           else Stringer.drawString("Построим четвертое ограничение g_{4}( x ) = - x_{2} \u2264 0.",
                     40,390);
          break;
       case 6:
         if (app.language==0) g.drawString("Have received area of allowable values X.",40,390);
           else g.drawString("Получили область допустимых значений X.",40,390);
          break;
       case 7:
         if (app.language==0) g.drawString("Let's assume k = 0.",40,390);
           else g.drawString("Положим k = 0.",40,390);
         // Step 7 hides the buttons and clears them. Clearing a selected button fires its
         // ItemListener, which sets Prov back to -1, so the next question step starts unanswered.
         app.jRBtn1.setSelected(false);
         app.jRBtn1.setVisible(false);
         app.jRBtn2.setSelected(false);
         app.jRBtn2.setVisible(false);
         break;
       case 8:
         // sOk and sNo are declared here but are in scope for the whole switch block. Later cases
         // reuse them after assigning their own texts.
         String sOk="",sNo="";
         if (app.language==0) {
           g.drawString("Let's check up a condition k \u2264 M:"+
                   "  k = "+"0"+" < M = 10.",40,390);
           g.drawString("We pass to the following step",60,410);
           g.drawString("The account is completed",60,430);
           sOk="Correctly";
           sNo="Incorrectly";
          } else {
            g.drawString("Проверим условие k \u2264 M:"+
                   "  k = "+"0"+" < M = 10.",40,390);
            g.drawString("Переходим к следующему шагу",60,410);
            g.drawString("Расчет закончен",60,430);
            sOk="Правильно";
            sNo="Неправильно";
          }
         // Each 23-pixel-high button is placed just above the baseline of one answer line (410 and
         // 430), so it sits beside that line.
         app.jRBtn1.setLocation(40,393);
         app.jRBtn2.setLocation(40,413);
         app.jRBtn1.setVisible(true);
         app.jRBtn2.setVisible(true);
         // Gating: with no answer, Next is blocked. Prov 0, the first button ("pass to the
         // following step"), prints the blue confirmation and unlocks Next. Prov 1 prints the red
         // message and keeps Next blocked.
         if ((!app.jRBtn1.isSelected())&&
             (!app.jRBtn2.isSelected())) {
           app.STOP=true;
           app.jBtnNext.setEnabled(false);
         }
         if (app.Prov==0) {
              g.setColor(Color.blue);
              g.drawString(sOk,80,450);
              app.STOP=false;
              app.jBtnNext.setEnabled(true);
         }
         if (app.Prov==1) {
              g.setColor(Color.red);
              g.drawString(sNo,80,450);
              app.STOP=true;
              app.jBtnNext.setEnabled(false);
         }
         break;
       case 9:
          app.jRBtn1.setSelected(false);
          app.jRBtn1.setVisible(false);
          app.jRBtn2.setSelected(false);
          app.jRBtn2.setVisible(false);
          if (app.language==0) Stringer.drawString("Let's calculate values of functions g_{ j}"+
               "( x^{ 0} ), j = 1, 2, 3, 4:",40,390);
            else Stringer.drawString("Вычислим значения функций g_{ j}"+
              "( x^{ 0} ), j = 1, 2, 3, 4:",40,390);
          // Hand-worked values at x0 = (0,3): g1 = 0 + 9 - 9 = 0, g2 = 0 + 3 - 6 = -3, g3 = -0 =
          // 0, g4 = -3.
          Stringer.drawString("g_{ 1}( x^{ 0} ) = 1*0 + 3*3 - 9 = 0;",60,410);
          Stringer.drawString("g_{ 2}( x^{ 0} ) = 1*0 +1*3 - 6 = - 3;",60,430);
          Stringer.drawString("g_{ 3}( x^{ 0} ) = 0;",60,450);
          Stringer.drawString("g_{ 4}( x^{ 0} ) = - 3;",60,470);
        break;
        case 10:
          if (app.language==0) Stringer.drawString("We check performance of a condition  "+
                "-\u03b5_{ k} \u2264 g_{ j}( x^{ k} ) \u2264 "+
                "0, j = 1, 2, 3, 4:",40,390);
            else Stringer.drawString("Проверяем выполнение условия  "+
               "-\u03b5_{ k} \u2264 g_{ j}( x^{ k} ) \u2264 "+
                "0, j = 1, 2, 3, 4:",40,390);
          // Each g value is compared with -ε0 = -0.03. Values inside [-0.03, 0] mark an active
          // constraint.
          Stringer.drawString("g_{ 1}( x^{ 0} ) = 0;",60,410);
          Stringer.drawString("g_{ 2}( x^{ 0} ) = - 3 < \u03b5_{ 0} = - 0.03;",200,410);
          Stringer.drawString("g_{ 3}( x^{ 0} ) = 0;",60,430);
          Stringer.drawString("g_{ 4}( x^{ 0} ) = - 3 < \u03b5_{ 0} = - 0.03;",200,430);
          app.jRBtn1.setSelected(false);
          app.jRBtn1.setVisible(false);
          app.jRBtn2.setSelected(false);
          app.jRBtn2.setVisible(false);
          break;
       case 11:
          // s1 is the sentence opener for the chosen language. It is in switch scope, and case 28
          // assigns and reuses it.
          String s1;
          if (app.language==0){
           g.drawString("Hence, active the restrictions are considered: ",
                         40,410);
           g.drawString(" Set of indexes j of active restrictions Ja = {2, 4}. ",
                        40,450);
           s1="As";
           g.drawString("The statement is correct",60,470);
           g.drawString("The statement is incorrect",260,470);
           sOk="Correctly, since the above-stated condition is carried out";
           sNo="It is wrong, since the above-stated condition is carried out";
          } else {
            s1="Т.к.";
            g.drawString("Следовательно, активными считаются ограничения:",40,410);
            g.drawString("Множество индексов j активных ограничений Ja = {2, 4}.",
                         40,450);
            g.drawString("Утверждение верно",60,470);
            g.drawString("Утверждение неверно",260,470);
            sOk="Правильно, т.к. выполняется вышеуказанное условие";
            sNo="Неправильно, т.к. не выполняется вышеуказанное условие";
          }
          Stringer.drawString(s1+" g_{1}(x^{0}) = 0, g_{2}"+
                        "(x^{0}) = - 3, "+"g_{3}(x^{0}) = 0,"+
               " g_{4}(x^{0}) = - 3,",40,390);
          Stringer.drawString("g_{2}( x ) = x_{1} + x_{2} - 6 "+
             "\u2264 0,  g_{4}( x ) = - x_{2} \u2264 0.",60,430);
          // For this question both buttons sit on the statement line (baseline 470), side by side
          // at x 40 and 240.
          app.jRBtn1.setLocation(40,453);
          app.jRBtn2.setLocation(240,453);
          app.jRBtn1.setVisible(true);
          app.jRBtn2.setVisible(true);
          if ((!app.jRBtn1.isSelected())&&
              (!app.jRBtn2.isSelected())) {
             app.STOP=true;
             app.jBtnNext.setEnabled(false);
           }
          // In this step the second button (Prov 1) prints sOk and unlocks Next, and the first
          // (Prov 0) prints sNo and blocks it. Both outcomes point a red arrow at the active-set
          // formula and redraw it.
          if (app.Prov==1) {
              g.setColor(Color.blue);
              g.drawString(sOk,20,495);
              app.STOP=false;
              app.jBtnNext.setEnabled(true);
              g.setColor(Color.red);
              paintArrow(50,290,g);
              Stringer.fonts[0]=new Font("SansSerif", Font.BOLD, 14);
              Stringer.fonts[1]=new Font("SansSerif", Font.BOLD, 11);
              Stringer.drawString("-\u03b5_{ k} \u2264 g_{ j}( x^{ k} )"+
              " \u2264 0, j \u2208 J_{ a},",322,295);
          }
          if (app.Prov==0) {
             g.setColor(Color.red);
             g.drawString(sNo,20,495);
             app.STOP=true;
             app.jBtnNext.setEnabled(false);
             paintArrow(50,290,g);
             Stringer.fonts[0]=new Font("SansSerif", Font.BOLD, 14);
             Stringer.fonts[1]=new Font("SansSerif", Font.BOLD, 11);
             Stringer.drawString("-\u03b5_{ k} \u2264 g_{ j}( x^{ k} ) "+
               "\u2264 0, j \u2208 J_{ a},",322,295);
         }
          break;
      case 12:
          app.jRBtn1.setSelected(false);
          app.jRBtn1.setVisible(false);
          app.jRBtn2.setSelected(false);
          app.jRBtn2.setVisible(false);
          if (app.language==0) g.drawString(" We write down system of inequalities: ",40,390);
          else g.drawString("Записываем систему неравенств:",40,390);
          // The gradients follow from f: ∇f = (2x1 - 10, 4x2 - 16), which gives (-10, -4) at
          // (0,3). The constraint gradients are the constant coefficient vectors.
          Stringer.drawString("\u2207f( x^{ 0} )^{ T}s^{ 0} < 0,",60,410);
          Stringer.drawString("- 10s&{ 1}{ 0} - 4s&{ 2}{ 0} < 0,",260,410);
          Stringer.drawString("\u2207g_{ 1}( x^{ 0} )^{ T}s^{ 0} < 0,",60,430);
          Stringer.drawString("s&{ 1}{ 0} + 3s&{ 2}{ 0} < 0,",260,430);
          Stringer.drawString("\u2207g_{ 3}( x^{ 0} )^{ T}s^{ 0} < 0.",60,450);
          Stringer.drawString("- s&{ 1}{ 0} < 0.",260,450);
          g.drawString("=>",210,430);
          Stringer.drawString("\u2207f( x^{ 0} ) = ( - 10; -4 )^{ T}, \u2207g_{ 1}( x^{ 0} ) = ( 1; 3 )^{ T}, \u2207g_{ 3}( x^{ 0} ) = ( - 1; 0 )^{ T}.",40,470);
          break;
      case 13:
          if (app.language==0) g.drawString("We write down"+
             " a task of linear programming ",40,390);
            else g.drawString("Записываем задачу линейного программирования",
               40,390);
          // The linear programme minimises ∇f(x0)·s over the active-constraint cuts and the box
          // |s1|, |s2| ≤ 1, which PaintLinZ draws in steps 14–18.
          Stringer.drawString("F(s) = - 10s&{ 1}{ 0} - 4s&{ 2}{ 0} --> min,",
               60,410);
          Stringer.drawString(" s&{ 1}{ 0} + 3s&{ 2}{ 0} \u2264 0,",60,430);
          Stringer.drawString(" - s&{ 1}{ 0} \u2264 0,",60,450);
          Stringer.drawString("| s&{ 1}{ 0} | \u2264 1,  | s&{ 2}{ 0} |"+
            " \u2264 1.",60,470);
          break;
      case 14:
          if (app.language==0){ Stringer.drawString("As our task"+
                " is a task in E^{2}, we shall solve it",40,390);
             g.drawString("graphically.",40,410);
             g.drawString(" We build an individual square: ",40,430);
          } else {
            Stringer.drawString("Т.к. наша задача является "+
             "задачей в E^{ 2}, то будем решать ее",40,390);
            g.drawString("графически.",40,410);
            g.drawString("Строим единичный квадрат:",40,430);
          }
          // The box |si| ≤ 1 is the unit square that PaintLinZ draws from step 14.
          Stringer.drawString("| s&{ 1}{ 0} | \u2264 1,"+
             " | s&{ 2}{ 0} | \u2264 1.",60,450);
          break;
      case 15:
         if (app.language==0){ g.drawString(" We shall construct area of allowable values. ",
               40,390);
             g.drawString(" We shall construct the first restriction: ",40,410);
        }
        else { g.drawString("Построим область допустимых значений.",40,390);
            g.drawString("Построим первое ограничение:",40,410);
        }
        Stringer.drawString("s&{ 1}{ 0} + 3s&{ 2}{ 0} \u2264 0,",60,430);
        break;
      case 16:
         if (app.language==0) g.drawString(" We shall construct the second restriction: ",
             40,390);
           else g.drawString("Построим второе ограничение:",40,390);
         Stringer.drawString(" - s&{ 1}{ 0} \u2264 0,",60,410);
         app.jRBtn1.setSelected(false);
         app.jRBtn1.setVisible(false);
         app.jRBtn2.setSelected(false);
         app.jRBtn2.setVisible(false);
         break;
      case 17:
         // Second lines for the two-line answer messages. Here the first button (Prov 0,
         // antigradient) is the expected answer.
         String sOk2,sNo2;
         if (app.language==0) {
          Stringer.drawString(" We build lines of a level of function F(s) "+
             "= - 10s&{ 1}{ 0} - 4s&{ 2}{ 0}.",40,390);
          g.drawString("We find the minimal value F (s) on set, moving ",40,410);
          Stringer.drawString(" its lines of a level on a direction of an"+
            " antigradient - \u2207f( x^{ 0} ).",40,430);
          sOk="Correctly, since the antigradient is directed to the party of ";
          sNo=" It is wrong, since the gradient is directed to the party of ";
          sOk2="the quickest decrease of function";
          sNo2="the quickest increase of function";
          Stringer.drawString(" of an antigradient  - \u2207f( x^{ 0} )",60,450);
          Stringer.drawString(" of a gradient  \u2207f( x^{ 0} )",260,450);
         } else {
          Stringer.drawString("Строим линии уровня функции F(s)"+
              " = - 10s&{ 1}{ 0} - 4s&{ 2}{ 0}.",40,390);
          g.drawString("Находим минимальное значение F(s) на множестве,"+
            " перемещая",40,410);
          Stringer.drawString("её линии уровня по направлению:",40,430);
          sOk="Правильно, т.к. антиградиент направлен в сторону наискорейшего";
          sOk2="убывания функции";
          sNo="Неправильно, т.к. градиент направлен в сторону наискорейшего";
          sNo2="возрастания функции";
          Stringer.drawString(" антиградиента - \u2207f( x^{ 0} )",60,450);
          Stringer.drawString(" градиента  \u2207f( x^{ 0} )",260,450);
         }
         app.jRBtn1.setLocation(40,433);
         app.jRBtn2.setLocation(240,433);
         app.jRBtn1.setVisible(true);
         app.jRBtn2.setVisible(true);
         if ((!app.jRBtn1.isSelected())&&(!app.jRBtn2.isSelected())) {
            app.STOP=true;
            app.jBtnNext.setEnabled(false);
         }
         if (app.Prov==0) {
           g.setColor(Color.blue);
           g.drawString(sOk,20,470);
           g.drawString(sOk2,20,490);
           app.jBtnNext.setEnabled(true);
           app.STOP=false;
         }
         if (app.Prov==1) {
           g.setColor(Color.red);
           g.drawString(sNo,20,470);
           g.drawString(sNo2,20,490);
           app.STOP=true;
           app.jBtnNext.setEnabled(false);
        }
       break;
     case 18:
        app.jRBtn1.setSelected(false);
        app.jRBtn1.setVisible(false);
        app.jRBtn2.setSelected(false);
        app.jRBtn2.setVisible(false);
        if (app.language==0) {
          g.drawString("Last point of a contact of "+
             "a line of a level will be a point of a minimum. ",40,390);
          // The minimum point (1; -0.333) and direction s0 are fixed text; PaintLinZ draws the
          // same vector in step 18.
          g.drawString("In our case the minimum is reached in a point (1; -0.333). ",30,410);
          Stringer.drawString("Hence, the direction of descent s^{0} has"+
             " coordinates (1; -0.333). ",30,430);
        } else {
           g.drawString("Последняя точка касания линии уровня "+
            "будет точкой минимума.",40,390);
          g.drawString("В нашем случае минимум достигается в точке (1; -0.333).",
                        30,410);
          Stringer.drawString("Следовательно, направление спуска "+
             "s^{0} имеет координаты (1; -0.333).",30,430);
        }
        app.jRBtn1.setSelected(false);
        app.jRBtn1.setVisible(false);
        app.jRBtn2.setSelected(false);
        app.jRBtn2.setVisible(false);
       break;
     case 19:
        app.jRBtn1.setLocation(40,413);
        app.jRBtn2.setLocation(40,433);
        app.jRBtn1.setVisible(true);
        app.jRBtn2.setVisible(true);
        if (app.language==0) {
          g.drawString("We continue to find a point of a minimum. ",60,430);
          g.drawString("The account is completed",60,450);
          Stringer.drawString(" We check a condition < \u2207f(x^{ 0}),"+
            " s^{0} > \u2265 - \u03b5 _{0}. ",40,390);
          // With s0 = (1, -1/3) the product is -10·1 + (-4)·(-1/3) = -10 + 4/3 = -8.667, below
          // -0.03, so the stop condition fails.
          Stringer.drawString(" As < (- 10; - 4), (1; -0.333) > = "+
             "-8.667 \u2264 - \u03b5_{0}",40,410);
          // In this step sNo holds the confirming text and sOk the rejecting one. Prov 0 (first
          // button, "continue") prints sNo and unlocks Next.
          sOk="It is wrong, since is not satisfied condition the terminations";
          sNo="Correctly, since is not satisfied condition the terminations";
       } else {
           g.drawString("Продолжаем находить точку минимума.",60,430);
           g.drawString("Расчет закончен",60,450);
           Stringer.drawString("Проверяем условие < \u2207f( x^{ 0} )"+
               ", s^{ 0} > \u2265  - \u03b5_{ 0}.",40,390);
           Stringer.drawString("Т.к. < (- 10; - 4), (1; -0.333) > ="+
               " -8.667 \u2264  - \u03b5_{ 0}",40,410);
           sOk="Неправильно, т.к. не выполняется условие окончания";
           sNo="Правильно, т.к. не выполняется условие окончания";
        }
        g.setFont(new Font("Dialog", Font.BOLD, 14));
        Stringer.fonts[0]=g.getFont();
        Stringer.fonts[1]=new Font("Dialog", Font.BOLD, 11);
        if ((!app.jRBtn1.isSelected())&&
              (!app.jRBtn2.isSelected())) {
            app.STOP=true;
            app.jBtnNext.setEnabled(false);
        }
       if (app.Prov==0) {
          g.setColor(Color.blue);
          g.drawString(sNo,80,470);
          app.STOP=false;
          app.jBtnNext.setEnabled(true);
       }
       if (app.Prov==1) {
          g.setColor(Color.red);
          g.drawString(sOk,80,470); 
          app.STOP=true;
          app.jBtnNext.setEnabled(false);
       }
      break;
     case 20:
        // Line search for k = 0: x0 + t s0 = (t, 3 - t/3). The derivative of f along s0 is 2t - 10
        // + (4 + 4t/3)/3 = (22/9)t - 26/3, which is zero at t = 234/66 ≈ 3.545.
        app.jRBtn1.setSelected(false);
        app.jRBtn1.setVisible(false);
        app.jRBtn2.setSelected(false);
        app.jRBtn2.setVisible(false);
        if (app.language==0){
          Stringer.drawString("the Size t&{k}{j} is defined from a condition: ",40,390);
          Stringer.drawString(" We shall find t&{k}{*} as a root of the equation:"+
              " < \u2207f(x^{0} + t s^{0}), s^{0} > = 0. ",40,430);
        } else {
          Stringer.drawString("Величина t&{ k}{ j} определяется из условия:",40,390);
          Stringer.drawString("Найдем t&{ k}{ *} как корень уравнения:"+
              "  < \u2207f( x^{ 0} + t s^{ 0} ), s^{ 0} > = 0.",40,430);
        }
        Stringer.drawString("f( x^{ k} + t&{ k}{ *}s^{ k} ) ="+
           " min f( x^{ k} + t_{ k}s^{ k} ).",40,410);
        Stringer.drawString("x^{ 0} + t s^{ 0} = ( 0; 3 )^{ T} + t*( 1; -0.333 )"+
             "^{ T} = ( t; 3 - 0.333t )^{ T}.",40,450);
        g.drawString("< (2t - 10; - 1.333 - 4t), (1; -0.333) > ="+
           " 2.444t - 8.667 = 0  => t = 3.545",40,470);
        Stringer.drawString("t&{ k}{ *} = 3.545;",40,490);
        break;
     case 21:
        if (app.language==0) {
           Stringer.drawString("The size t&{ k}{ **} is from a condition "+
             " t&{ k}{ **} = min( t&{ k}{ j} > 0 ),",40,390);
          Stringer.drawString("t&{ 0}{ **} = 4.5,",40,470);
        } else {
          Stringer.drawString("Величина t&{ k}{ **} находится из "+
             "условия t&{ k}{ **} = min( t&{ k}{ j} > 0 ),",40,390);
          Stringer.drawString("t&{ 0}{ **} = 4.5,",40,470);
        }
        // Boundary step for inactive constraints: g2 along the ray is t + 3 - t/3 - 6 = 2t/3 - 3,
        // zero at t = 4.5; g4 is t/3 - 3, zero at t = 9. The smallest positive value is 4.5.
        Stringer.drawString("t&{ k}{ j} = max( 0, g_{ j}( x^{ k} "+
              "+t_{ k}s^{ k} ) = 0 ), j \u2208 J \\ Ja.",40,410);
        Stringer.drawString("g_{ 2}( x^{ 0} + t_{ 0}s^{ 0} ) = 0.667*t_{ 0} - 3 = "+
             "0   t&{ 0}{ 2} = 4.5,",40,430);
        Stringer.drawString("g_{ 4}( x^{ 0} + t_{ 0}s^{ 0} ) = - 3 + 0.333*t_{ 0} = "+
             "0   t&{ 0}{ 4} = 9,",40,450);
        break;
     case 22:
        if (app.language==0) {
          // t0 = min(3.545, 4.5) = 3.545, so the line-search minimum is reached before the ray
          // leaves the feasible set.
          Stringer.drawString("We shall calculate a step t_{ 0} of a condition t_{ k} = "+
             "min( t&{ k}{ *} > 0, t&{ k}{ **} >0 ).",40,390);
          Stringer.drawString("We have t&{ 0}{ *} = 3.545 and t&{ 0}{ **}"+
             " = 4.5.  Hence, t_{0} = 3.545;",40,410);
        } else {
          Stringer.drawString("Вычислим шаг t_{ 0} из условия t_{ k} = min( t&{ k}{ *} > 0, t&{ k}{ **} >0 ).",
                 40,390);
          Stringer.drawString("Имеем t&{ 0}{ *} = 3.545 и t&{ 0}{ **} = 4.5. Следовательно, t_{0} = 3.545;",40,410);
        }
        break;
     case 23:
         if (app.language==0) Stringer.drawString("Have received the following iterative "+
             "point x^{ 1}:",40,390);
           else Stringer.drawString("Получили следующую итерационную точку x^{ 1}:",
                 40,390);
       // x1 = (0 + 3.545, 3 - 3.545/3) = (3.545, 1.818). PaintOsnZ marks this point from step 23
       // on.
       Stringer.drawString("x^{1} = ( 0; 3 )^{ T} + 3.545 * ( 1; - 0.333 )^{ T} = "+
               "( 3.545; 1.818 )^{ T}.",40,410);
      break;
     case 24:
         // First step of iteration k = 1. The buttons are hidden and cleared so step 25's question
         // starts unanswered.
         if (app.language==0) Stringer.drawString("Let's assume \u03b5_{ 1} = \u03b5_{ 0} and k = k + 1 = 0 + 1 = 1.",
              40,390);
           else Stringer.drawString("Положим \u03b5_{ 1} = \u03b5_{ 0} и k = k + 1 = 0 + 1 = 1.",40,390);
          app.jRBtn1.setSelected(false);
          app.jRBtn1.setVisible(false);
          app.jRBtn2.setSelected(false);
          app.jRBtn2.setVisible(false);
          break;
     case 25:
         if (app.language==0) {
           g.drawString("Let's check up a condition k "+
                   "\u2264 M: "+" k = "+"1"+" < M = 10.",
                   40,390);
           g.drawString("We pass to the following step",60,410);
           g.drawString("The account is completed",60,430);
           sOk="Correctly";
           sNo="Incorrectly";
          } else {
           g.drawString("Проверим условие k \u2264 M: "+" k = "+"1"+
                  " < M = 10.",40,390);
           g.drawString("Переходим к следующему шагу",60,410);
           g.drawString("Расчет закончен",60,430);
           sOk="Правильно";
           sNo="Неправильно";
        }
        app.jRBtn1.setLocation(40,393);
        app.jRBtn2.setLocation(40,413);
        app.jRBtn1.setVisible(true);
        app.jRBtn2.setVisible(true);
        if ((!app.jRBtn1.isSelected())&&
             (!app.jRBtn2.isSelected())) {
          app.STOP=true;
          app.jBtnNext.setEnabled(false);
        }
        // Same gating as step 8: only Prov 0 ("pass to the following step") unlocks Next.
        if (app.Prov==0) {
              g.setColor(Color.blue);
              g.drawString(sOk,80,450);
              app.STOP=false;
              app.jBtnNext.setEnabled(true);
         }
        if (app.Prov==1) {
              g.setColor(Color.red);
              g.drawString(sNo,80,450);
              app.STOP=true;
              app.jBtnNext.setEnabled(false);
         }
         break;
     case 26:
         app.jRBtn1.setSelected(false);
         app.jRBtn1.setVisible(false);
         app.jRBtn2.setSelected(false);
         app.jRBtn2.setVisible(false);
         if (app.language==0) Stringer.drawString(" We shall calculate values of"+
              " functions g_{ j}( x^{ 1} ), j = 1, 2, 3, 4:",40,390);
           else Stringer.drawString("Вычислим значения функций g_{ j}( "+
           "x^{ 1} ), j = 1, 2, 3, 4:",40,390);
         Stringer.drawString("g_{ 1}( x^{ 1} ) = - 3.545 + 3 * 1.818 - 9 = 0;",
               40,410);
         Stringer.drawString("g_{ 2}( x^{ 1} ) = 3.545 + 1.818 - 6 = - 0.637;",
               40,430);
         Stringer.drawString("g_{ 3}( x^{ 1} ) = - 3.545;",40,450);
         Stringer.drawString("g_{ 4}( x^{ 1} ) = - 1.818;",40,470);
         break;
     case 27:
         if (app.language==0) Stringer.drawString("We check performance of a condition"+
              " - \u03b5_{ 1} \u2264 g_{ j}( x^{ 1} ) \u2264 0, j = 1"+", 2, 3, 4:",40,390);
           else Stringer.drawString("Проверяем выполнение"+
              " условия - \u03b5_{ 1} \u2264 g_{ j}( x^{ 1} ) \u2264"+
                  " 0, j = 1, 2, 3, 4:",40,390);
         // Same test as step 10, now for x1. Only g1 falls inside [-0.03, 0].
         Stringer.drawString("g_{ 1}( x^{ 1} ) = "+
                    "0;",60,410);
         Stringer.drawString("g_{ 2}( x^{ 1} ) = - 0.637 "+
          "< \u03b5_{ 1} = - 0.03;",60,430);
         Stringer.drawString("g_{ 3}( x^{ 1} ) = - 3.545 < \u03b5_{ 1} = - 0.03;",
                60,450);
         Stringer.drawString("g_{ 4}( x^{ 1} ) = - 1.818 < \u03b5_{ 1} = - 0.03;",
                60,470);
         app.jRBtn1.setSelected(false);
         app.jRBtn1.setVisible(false);
         app.jRBtn2.setSelected(false);
         app.jRBtn2.setVisible(false);
         break;
     case 28:
         if (app.language==0){
           s1="As";
           g.drawString(" Active the restriction is considered: ",
                        40,410);
           g.drawString(" Set of indexes j of active restrictions Ja = {1}. ",
                        40,450);
           g.drawString("The statement is correct",60,470);
           g.drawString("The statement is incorrect",260,470);
           sOk="Correctly, since the above-stated condition is carried out";
           sNo="It is wrong, since the above-stated condition is carried out";
         } else {
            s1="Т.к.";
            g.drawString("Активным считается ограничение:",40,410);
            g.drawString("Множество индексов j активных ограничений "+
                 "Ja = {1}.",40,450);
            g.drawString("Утверждение верно",60,470);
            g.drawString("Утверждение неверно",260,470);
            sOk="Правильно, т.к. выполняется вышеуказанное условие";
            sNo="Неправильно, т.к. не выполняется вышеуказанное условие";
        }      
        Stringer.drawString(s1+" g_{1}"+
            "(x^{0}) = 0, g_{2}(x^{0})"+
               " = - 3, "+"g_{3}(x^{0}) = 0,"+
               " g_{4}(x^{0}) = - 3,",40,390);
        Stringer.drawString("g_{ 1}( x ) = - x_{ 1} + x_{ 2} -"+
             " 1 \u2264 0",60,430);
        app.jRBtn1.setLocation(40,453);
        app.jRBtn2.setLocation(240,453);
        app.jRBtn1.setVisible(true);
        app.jRBtn2.setVisible(true);
       if ((!app.jRBtn1.isSelected())&&
              (!app.jRBtn2.isSelected())) {
              app.STOP=true;
              app.jBtnNext.setEnabled(false);
          }
        // The first button (Prov 0) prints sOk and enables Next. Prov 1 prints sNo in red and
        // leaves Next disabled, so the Next handler cannot be reached from here.
        if (app.Prov==0) {
          g.setColor(Color.blue);
          g.drawString(sOk,20,495);
          app.STOP=false;
          app.jBtnNext.setEnabled(true);
          g.setColor(Color.red);
          paintArrow(50,290,g);
          Stringer.fonts[0]=new Font("SansSerif", Font.BOLD, 14);
          Stringer.fonts[1]=new Font("SansSerif", Font.BOLD, 11);
          Stringer.drawString("-\u03b5_{ k} \u2264 g_{ j}"+
             "( x^{ k} ) \u2264 0, j \u2208 J_{ a},",322,295);
        }
       if (app.Prov==1) {
         g.setColor(Color.red);
         g.drawString(sNo,20,495);
         app.STOP=false;
         app.jBtnNext.setEnabled(false);
         paintArrow(50,290,g);
         Stringer.fonts[0]=new Font("SansSerif", Font.BOLD, 14);
         Stringer.fonts[1]=new Font("SansSerif", Font.BOLD, 11);
         Stringer.drawString("-\u03b5_{ k} \u2264 g_{ j}"+
           "( x^{ k} ) \u2264 0, j \u2208 J_{ a},",322,295);
       }
       break;
     case 29:
       app.jRBtn1.setSelected(false);
       app.jRBtn1.setVisible(false);
       app.jRBtn2.setSelected(false);
       app.jRBtn2.setVisible(false);
       if (app.language==0) g.drawString(" We write down system of "+
             "inequalities: ",40,390);
         else g.drawString("Записываем систему неравенств:",40,390);
       // ∇f at x1 = (3.545, 1.818): 2·3.545 - 10 = -2.91 and 4·1.818 - 16 = -8.728.
       Stringer.drawString("\u2207f( x^{ 1} )^{ T}s^{ 1} < 0,",60,410);
       Stringer.drawString(" - 2.91s&{ 1}{ 1} - 8.728s&{ 2}{ 1} < 0,",
             260,410);
       Stringer.drawString("\u2207g_{ 1}( x^{ 1} )^{ T}s^{ 1} < 0",60,430);
       Stringer.drawString("s&{ 1}{ 1} + 3s&{ 2}{ 1} < 0,",260,430);
       g.drawString("=>",210,420);
       Stringer.drawString((app.language==0 ? "As" : "Т.к.")+" \u2207f( x^{ 1} ) = ( - 2.91; - 8.728 )^{ T},"+
             " \u2207g_{ 1}( x^{ 1} ) = ( 1; 3 )^{ T};",40,450);
       break;
     case 30:
       if (app.language==0) g.drawString(" We write down a"+
           " task of linear programming: ",40,390);
       else g.drawString("Записываем задачу линейного"+
           " программирования:",40,390);
       // Only g1 is active now, so the box and the single cut s1 + 3s2 ≤ 0 define the region
       // PaintLinZ draws in steps 31–32.
       Stringer.drawString("F(s) = - 2.91s&{ 1}{ 1} - 8.728s&{ 2}{ 1} --> min,",
             60,410);
       Stringer.drawString("s&{ 1}{ 1} + 3s&{ 2}{ 1} \u2264 0,",60,430);
       Stringer.drawString("| s&{ 1}{ 1} | \u2264 1, | s&{ 2}{ 1} | \u2264 1.",
             60,450);
       break;
     case 31:
       if (app.language==0){
         Stringer.drawString("As the given task is a task in E^{ 2},"+
          " we shall solve it",40,390);
         Stringer.drawString("graphically. We build lines of a level of "+
             "function F(s). ",40,410);
         g.drawString(" We find the minimal value F(s) on set, moving its lines",40,430);
         Stringer.drawString("of a level on a direction of an antigradient -\u2207f( x^{ 1} ). Last point",40,450);
         g.drawString("of a contact of a line of a level of set will be a point of a minimum.",40,470);
      } else{
        Stringer.drawString("Т.к. данная задача является задачей в "+
            "E^{ 2}, то будем решать её",40,390);
        Stringer.drawString("графически. Строим линии уровня функции "+
           "F(s).  Находим",40,410);
        Stringer.drawString("минимальное значение F(s) на множестве, "+
            "перемещая её линии ",40,430);
        Stringer.drawString("уровня по направлению антиградиента - \u2207f( x^{ 1} ). Последняя",40,450);
        Stringer.drawString("точка касания линии уровня множества будет точкой минимума.",40,470);
      }
      break;
     case 32:
       // Every point of segment AB is optimal. The text takes s1 = (0;0), and step 33 checks the
       // stop condition with that vector.
       if (app.language==0){ g.drawString(" the Minimum is reached in each point of a piece AB",40,390);
         Stringer.drawString(" Hence, the direction of descent s^{ 1} has coordinates ( 0; 0 ).",40,410);
       } else {
         g.drawString("Минимум достигается в каждой точке отрезка AB",40,390);
         Stringer.drawString("Следовательно, направление спуска s^{ 1} имеет координаты ( 0; 0 ).",40,410);
       }     
       break;
     case 33:
       if (app.language==0) {
         // <∇f(x1), 0> = 0 ≥ -0.03, so the stop condition holds and x1 is reported as x*. STEP
         // cannot go past 33 because the Next handler caps it.
         Stringer.drawString(" We check a condition < \u2207f( x^{ 1} ), s^{ 1} > "+
                  "\u2265 - \u03b5_{ 1}.",40,390);
         Stringer.drawString("As < ( -2.91; -8.728 ), ( 0; 0 ) > = 0 "+
                  "\u2265 - \u03b5_{ 1} = - 0.03.",40,410);
         g.setColor(Color.red);
         g.drawString(" Hence, we have found the optimum decision of the given task:",40,430);
         Stringer.drawString("x^{ *} = x^{ 1} = ( 3.545; 1.818 )^{ T}",60,450);  
       } else {
             Stringer.drawString("Проверяем условие < \u2207f( x^{ 1} )"+
                    ", s^{ 1} > \u2265 - \u03b5_{ 1}.",40,390);
         Stringer.drawString("Т.к. < ( -2.91; -8.728 ), ( 0; 0 ) > = 0" +
            " \u2265 - \u03b5_{ 1} = - 0.03.",40,410);
         g.setColor(Color.red);
         g.drawString("Следовательно, мы нашли оптимальное решение данной задачи:",40,430); 
         Stringer.drawString("x^{ *} = x^{ 1} = ( 3.545; 1.818 )^{ T}",60,450);
      }
      break;  
   }
  }//end PaintStep
  /**
   * Draws the direction subproblem in the s-plane. Steps 14–18 use the k = 0 region and steps
   * 31–32 the k = 1 region. All coordinates go through Xgra1/Ygra1, which map the unit square to
   * pixels 62..222 by 310..150.
   */
  private void PaintLinZ(Graphics g) {
      Polygon polygon1;
      Stringer.setGraphics(g);
      g.setFont(new Font("Dialog", Font.BOLD, 12));
      Stringer.fonts[0]=g.getFont();
      Stringer.fonts[1]=new Font("Dialog", Font.BOLD, 10);
      // Callers reach this method only for steps 14–18 and 31–32, so the STEP < 20 test separates
      // iteration 0 from iteration 1.
      if (app.STEP<20){
        // The k = 0 region is the part of the square with s1 ≥ 0 and s1 + 3s2 ≤ 0. Its corners
        // (0,0), (0,-1), (1,-1) and (1,-1/3) map to pixels (142,230), (142,310), (222,310) and
        // (222,256).
        int xp1[]={Xgra1(0),Xgra1(0),Xgra1(1),Xgra1(1)},
             yp1[]={Ygra1(0),Ygra1(-1),Ygra1(-1),Ygra1(-0.333)};
        polygon1=new Polygon(xp1,yp1,4);
        g.setFont(new java.awt.Font("Dialog", 1, 12));
        if (app.STEP>=14) {
          g.setColor(Color.black);
          // The axes and square use fixed pixels equal to Xgra1/Ygra1 of -1, 0 and 1 (62, 142, 222
          // across; 310, 230, 150 down). Changing the scale there means changing these numbers
          // too.
          g.drawLine(32,230,252,230);
          g.drawLine(142,120,142,330);
          g.drawLine(62,150,222,150);
          g.drawLine(222,150,222,310);
          g.drawLine(62,150,62,310);
          g.drawLine(62,310,222,310);
          Arrow(142,330,142,120,g);
          Arrow(32,230,252,230,g);
          g.drawString("1",126,165);
          g.drawString("1",210,245);
          g.drawString("-1",45,245);
          g.drawString("-1",122,324);
          Stringer.drawString("s_{ 1}",245,245);
          Stringer.drawString("s_{ 2}",125,130);
          if (app.STEP<=16){
           // D = -Dx gives the hatch offsets on the cut s2 = -s1/3 their sign, so the ticks point
           // into the allowed side.
           double x=-1,Dx=0.05,D=-Dx;
           // Short hatch ticks along all four sides of the square mark |si| ≤ 1 from the inside.
           for(;x<=1;x+=Dx) {
             g.drawLine(Xgra1(-1),Ygra1(x),Xgra1(-1+Dx),Ygra1(x));
             g.drawLine(Xgra1(1),Ygra1(x),Xgra1(1-Dx),Ygra1(x));
             g.drawLine(Xgra1(x),Ygra1(1),Xgra1(x),Ygra1(1-Dx));
             g.drawLine(Xgra1(x),Ygra1(-1),Xgra1(x),Ygra1(-1+Dx));
          }
          if (app.STEP>=15){
           if (app.STEP==15) g.setColor(new Color(180, 0, 80));
             else g.setColor(Color.black);
           for(x=-1;x<=1;x+=Dx){
              // Ticks run along 0.05·(-0.316, -0.9487), the unit normal of s1 + 3s2 = 0. At the
              // tick end s1 + 3s2 has dropped by about 0.05·3.16 = 0.158, so the ticks point into
              // the allowed side.
              g.drawLine(Xgra1(x),Ygra1(-x/3),Xgra1(x+Dx),Ygra1(-(x+Dx)/3));
              g.drawLine(Xgra1(x),Ygra1(-x/3),Xgra1(x+D*0.316),Ygra1(-x/3+D*0.9487)); 
           }
          }
          if (app.STEP==16){
            g.setColor(new Color(180, 0, 80));
            for(x=-1;x<=1;x+=0.1){
              // The cut s1 = 0 is drawn with ticks toward s1 > 0, the side allowed by -s1 ≤ 0.
              g.drawLine(Xgra1(0),Ygra1(x),Xgra1(0),Ygra1(x+Dx));
              g.drawLine(Xgra1(0),Ygra1(x),Xgra1(Dx),Ygra1(x)); 
            }
          }
          // Steps 14–16 end here, so the filled region and the gradient arrows appear only from
          // step 17.
          return;
        }//end if(app.STEP<=16)
        else {
         g.setColor(new Color(157, 187, 255));
         g.fillPolygon(polygon1);
         g.setColor(Color.black);
         g.drawPolygon(polygon1);
         g.drawString("1",210,245);
         g.drawString("-1",122,324);
         g.drawLine(32,230,252,230);
         // ∇f(x0) = (-10, -4) has the same direction as (1, 0.4) up to sign, so the arrow to (1,
         // 0.4) is the antigradient and the arrow to (-1, -0.4) is the gradient.
         g.drawLine(Xgra1(0),Ygra1(0),Xgra1(1),Ygra1(0.4));
         Arrow(Xgra1(0),Ygra1(0),Xgra1(1),Ygra1(0.4),g);
         g.drawLine(Xgra1(0),Ygra1(0),Xgra1(-1),Ygra1(-0.4));
         Arrow(Xgra1(0),Ygra1(0),Xgra1(-1),Ygra1(-0.4),g);
         Stringer.drawString("-\u2207f( x^{ 0} )",Xgra1(1),Ygra1(0.2));
         Stringer.drawString("\u2207f( x^{ 0} )",Xgra1(-1.55),Ygra1(-0.5));
         if (app.STEP==17){
           g.setColor(new Color(0, 140, 0));
           // Level lines of F = -10s1 - 4s2 are s2 = -2.5s1 + a, drawn for a from -2.4 to 2 in
           // steps of 0.4. The mapping 142 + 80x, 230 - 80y matches Xgra1/Ygra1, but only y is
           // clamped, to 120..320.
           for(double a=-2.4;a<=2;a+=0.4){
             double Dx=0.01,x,y,yy;
             for(x=-1.2;x<=1.2;x+=Dx){
               y=230-((-2.5*x+a)*80);
               yy=230-((-2.5*(x+Dx)+a)*80);
               if (y>320) y=320;
               if (yy>320) yy=320;
               if (y<120) y=120;
               if (yy<120) yy=120;
               g.drawLine((int)(142+80*x),(int)y,(int)(142+80*(x+Dx)),(int)yy);
              }  
           }
           // The clamped parts of the level lines run flat along y = 120 and y = 320. These white
           // strips cover them, and the axis pieces and labels underneath are drawn again.
           g.setColor(Color.white);
           g.fillRect(40,318,200,5);
           g.fillRect(40,120,200,25);
           g.setColor(Color.black);
           g.drawString("-1",122,324);
           g.drawString("1",126,165);
           g.drawLine(142,120,142,150);
           Arrow(142,140,142,120,g);
           g.drawLine(142,310,142,330);
           Stringer.drawString("s_{ 2}",125,130);
           g.setColor(new Color(0, 140, 0));
           if (app.language==0) g.drawString(" ___ Lines of a level of function F(s)",10,340);
             else g.drawString(" ___ линии уровня функции F(s)",10,340);
           }
           if (app.STEP==18){
             g.setColor(Color.red);
             double Dx=0.01,x,y,yy;
             // Red segment of the a = 2.4 level line, drawn only for s1 from 0.7 to 1.4, near the
             // region's right edge.
             for(x=0.7;x<=1.4;x+=Dx){
               y=230-((-2.5*x+2.4)*80);
               yy=230-((-2.5*(x+Dx)+2.4)*80);
               if (y>320) y=320;
               if (yy>320) yy=320;
               if (y<120) y=120;
               if (yy<120) yy=120;
               g.drawLine((int)(142+80*x),(int)y,(int)(142+80*(x+Dx)),(int)yy);
              }  
            g.drawLine(Xgra1(0),Ygra1(0),Xgra1(1),Ygra1(-0.333));
            Arrow(Xgra1(0),Ygra1(0),Xgra1(1),Ygra1(-0.333),g);
            Stringer.drawString("s^{ 0}",Xgra1(1.2),Ygra1(-0.4));
            return;
           }//end if(app.STEP==18)
       }
     }//end if(app.STEP>=14)
    }//end if(app.STEP<20)
    else {//else1
       // The k = 1 region is the part of the square below the line s1 + 3s2 = 0, with corners
       // (-1,-1), (-1,1/3), (1,-1/3) and (1,-1).
       g.setColor(new Color(157, 187, 255));
       int xp1[]={Xgra1(-1),Xgra1(-1),Xgra1(1),Xgra1(1)},
             yp1[]={Ygra1(-1),Ygra1(0.333),Ygra1(-0.333),Ygra1(-1)};
       polygon1=new Polygon(xp1,yp1,4);
       g.fillPolygon(polygon1);
       g.setColor(Color.black);
       g.drawPolygon(polygon1);
       g.drawString("1",210,245);
       g.drawString("-1",122,324);
       // The antigradient at x1 is (2.91, 8.728), whose slope is about 3, so it is drawn to (1/3,
       // 1).
       g.drawLine(Xgra1(0),Ygra1(0),Xgra1(0.333),Ygra1(1));
       Arrow(Xgra1(0),Ygra1(0),Xgra1(0.333),Ygra1(1),g);
       Stringer.drawString("-\u2207f( x^{ 1} )",Xgra1(0.4),Ygra1(1.2));
       if (app.STEP==31){
              g.setColor(new Color(0, 140, 0));
              // Level lines of F = -2.91s1 - 8.728s2 have slope about -0.333, the same as the g1
              // cut. The last line to touch the region therefore lies along the whole edge AB that
              // step 32 marks.
              for(double a=-2;a<=0.1;a+=0.2){
              double Dx=0.01,x,y,yy;
              for(x=-1.2;x<=1.2;x+=Dx){
                y=230-((-x*0.333+a)*80);
                yy=230-((-(x+Dx)*0.333+a)*80);
                if (y>320) y=320;
                if (yy>320) yy=320;
                g.drawLine((int)(142+80*x),(int)y,(int)(142+80*(x+Dx)),(int)yy);
              }  
            }
            g.setColor(Color.white);
            g.fillRect(40,318,200,5);
            g.setColor(Color.black);
            g.drawString("-1",122,324);
            g.drawLine(142,310,142,330);
           g.setColor(new Color(0, 140, 0));
           if (app.language==0) g.drawString(" ___ Lines of a level of function F(s)",10,340);
             else g.drawString(" ___ линии уровня функции F(s)",10,340);
       }
       // The axes and square are drawn after the filled polygon so they stay visible on top of it.
       g.setFont(new java.awt.Font("Dialog", 1, 12));
       g.setColor(Color.black);
       g.drawLine(32,230,252,230);
       g.drawLine(142,120,142,330);
       g.drawLine(62,150,222,150);
       g.drawLine(222,150,222,310);
       g.drawLine(62,150,62,310);
       g.drawLine(62,310,222,310);
       Arrow(142,330,142,120,g);
       Arrow(32,230,252,230,g);
       g.drawString("1",126,165);
       g.drawString("1",210,245);
       g.drawString("-1",45,245);
       g.drawString("-1",122,324);
       Stringer.drawString("s_{ 1}",245,245);
       Stringer.drawString("s_{ 2}",125,130);
        if (app.STEP==32) {
           g.setColor(Color.red);
           g.drawLine(Xgra1(-1),Ygra1(0.333),Xgra1(1),Ygra1(-0.333));
           g.drawString("A",Xgra1(-1.1),Ygra1(0.4));
           g.drawString("B",Xgra1(1.1),Ygra1(-0.4));
           Stringer.drawString("s^{ 1}",150,250);
        }
    }//end-else1
  }//end PaintLinZ
  /**
   * Draws the x-plane: axes always; from step 1 the constraints, the feasible region, the level
   * lines of f and the iterate points, depending on STEP. All data points go through Xgra/Ygra.
   */
  private void PaintOsnZ(Graphics g) {
   g.setColor(Color.black);
   // The origin is pixel (20,330), which equals Xgra(0) and Ygra(0), and one unit is 20 pixels on
   // both axes.
   g.drawLine(20,130,20,335);
   g.drawLine(15,330,250,330);
   g.drawLine(20,130,15,140);
   g.drawLine(20,130,25,140);
   g.drawLine(250,330,240,335);
   g.drawLine(250,330,240,325);
   Stringer.setGraphics(g);
   g.setFont(new Font("Dialog", Font.BOLD, 12));
   Stringer.fonts[0]=g.getFont();
   Stringer.fonts[1]=new Font("Dialog", Font.BOLD, 10);
   g.setColor(Color.black);
   g.drawString("0",12,342);
   Stringer.drawString("x_{ 1}",245,342);
   Stringer.drawString("x_{ 2}",7,125);
   // Ticks and labels for 1..9 are placed every 20 pixels. The tick for 10 is drawn separately so
   // its two-digit label can sit apart from the others.
   for(int i=1;i<10;i++){
      g.drawLine(20+i*20,328,20+i*20,332);
      g.drawLine(18,130+i*20,22,130+i*20);
      g.drawString(Integer.toString(i),18+i*20,342);
      g.drawString(Integer.toString(i),8,333-(i*20));
   }
    g.drawLine(220,328,220,332);
    g.drawString("10",218,342);
   // At step 0 only the axes show. The constraints, the level lines and the points all sit inside
   // this block.
   if (app.STEP>=1) {
    g.setFont(new java.awt.Font("Dialog", 1, 12));
    // Steps 2–5 add one constraint each, and each stays drawn in later steps. The constraint added
    // in the current step is drawn in the highlight colour and earlier ones in black.
    if (app.STEP<6) {
    if (app.STEP>=2) {
     if (app.STEP==2) g.setColor(new Color(180, 0, 80));
      else g.setColor(Color.black);
    Stringer.drawString("g_{ 1}( x ) \u2264 0",180,310);
    double Dx=0.3;
    for(double x=-0.7;x<=11;x+=Dx){
        // g1 is drawn as x2 = 3 - x1/3 with ticks along 0.3·(0.3161, -0.9487). There g1 changes by
        // 0.3·(0.3161 - 2.846) ≈ -0.76, so the ticks point to the feasible side.
        g.drawLine(Xgra(x),Ygra(3-0.333*x),Xgra(x+Dx),Ygra(3-(0.333*(x+Dx))));
        g.drawLine(Xgra(x),Ygra(3-(0.333*x)),Xgra(x+Dx*0.3161),Ygra(3-(0.333*x)-Dx*0.9487));   
    }
   }
   if (app.STEP>=3) {
     if (app.STEP==3) g.setColor(new Color(180, 0, 80));
       else g.setColor(Color.black);
     Stringer.drawString("g_{ 2}( x ) \u2264 0",45,210);
     double Dx=0.25;
     for(double x=-0.7;x<=11;x+=Dx){  
        // g2 is drawn as x2 = 6 - x1 with ticks 0.4 straight down, where x1 + x2 - 6 decreases.
        g.drawLine(Xgra(x),Ygra(6-x),Xgra(x+Dx),Ygra(6-Dx-x));
        g.drawLine(Xgra(x),Ygra(6-x),Xgra(x),Ygra(5.6-x));
     }
   }
  if (app.STEP>=4) {
     if (app.STEP==4) g.setColor(new Color(180, 0, 80));
      else g.setColor(Color.black);
     Stringer.drawString("g_{ 3}( x ) \u2264 0",30,150);
      double Dx=0.3;
      for(double x=-0.7;x<=9.5;x+=Dx){
        // g3 is drawn along x1 = 0 with ticks toward x1 > 0, where -x1 ≤ 0 holds.
        g.drawLine(Xgra(0),Ygra(x),Xgra(0),Ygra(Dx+x));
        g.drawLine(Xgra(0),Ygra(x),Xgra(0.3),Ygra(x+Dx));   
    }
   }
   if (app.STEP>=5) {
     if (app.STEP==5) g.setColor(new Color(180, 0, 80));
       else g.setColor(Color.black);
      Stringer.drawString("g_{ 4}( x ) \u2264 0",200,325);
      double Dx=0.3;
      for(double x=-0.7;x<=11;x+=Dx){
        // g4 is drawn along x2 = 0 with ticks upward, toward x2 > 0.
        g.drawLine(Xgra(x),Ygra(0),Xgra(x+Dx),Ygra(0));
        g.drawLine(Xgra(x),Ygra(0),Xgra(x+Dx),Ygra(0.3));   
    }    
   }
    // Xgra/Ygra clamp the constraint lines to the box edges, where they draw over the border, so
    // the border is drawn again afterwards.
    g.setColor(new Color(157, 187, 255));
    g.drawRect(2,110,280,240);
   }//if(app.STEP<6)
   else {
    g.setColor(new Color(157, 187, 255));
    // Feasible region corners: (0,0); (0,3), where g1 meets x1 = 0; (4.5,1.5), where x1 + 3x2 = 9
    // and x1 + x2 = 6 meet (subtracting gives 2x2 = 3); and (6,0), where g2 meets x2 = 0.
    int XPOLY[]= {Xgra(0),Xgra(0),Xgra(4.5),Xgra(6)};
    int YPOLY[]= {Ygra(0),Ygra(3),Ygra(1.5),Ygra(0)};
    g.fillPolygon(XPOLY,YPOLY,4);
    g.setColor(Color.black);
    g.drawPolygon(XPOLY,YPOLY,4);
    // Step 6 adds a red pointer with the label "X" to name the filled region.
    if (app.STEP==6) {
                       g.setColor(Color.red);
                       g.drawLine(85,310,110,290);
                       Arrow(110,290,85,310,g);
                       g.drawLine(110,290,125,290);
                       g.drawString("X",130,295);
     }
    }
  if (app.STEP==11) {// ограничения g1 и g3
              g.setColor(new Color(180, 0, 80));
              Stringer.drawString("g_{ 1}( x ) \u2264 0",180,310);
              Stringer.drawString("g_{ 3}( x ) \u2264 0",30,150);
              double Dx=0.3;
              for(double x=-0.7;x<=11;x+=Dx){
                  g.drawLine(Xgra(x),Ygra(3-0.333*x),Xgra(x+Dx),Ygra(3-(0.333*(x+Dx))));
                  g.drawLine(Xgra(x),Ygra(3-(0.333*x)),Xgra(x+Dx*0.3161),
                                 Ygra(3-(0.333*x)-Dx*0.9487));
                  // The g3 ticks share this loop but stop at x = 9.5, the same range as in step
                  // 4's g3 loop.
                  if (x<=9.5) {
                    g.drawLine(Xgra(0),Ygra(x),Xgra(0),Ygra(Dx+x));
                    g.drawLine(Xgra(0),Ygra(x),Xgra(0.3),Ygra(x+Dx));   
                  }
               }
               g.setColor(new Color(157, 187, 255));
               g.drawRect(2,110,280,240);
     }
  if (app.STEP==28) {//одно ограничение
              g.setColor(new Color(180, 0, 80));
              Stringer.drawString("g_{ 1}( x ) \u2264 0",200,145);
              double Dx=0.3;
              for(double x=-0.7;x<=11;x+=Dx){
                  g.drawLine(Xgra(x),Ygra(3-0.333*x),Xgra(x+Dx),Ygra(3-(0.333*(x+Dx))));
                  g.drawLine(Xgra(x),Ygra(3-(0.333*x)),Xgra(x+Dx*0.3161),
                                 Ygra(3-(0.333*x)-Dx*0.9487));
               }
               g.setColor(new Color(157, 187, 255));
               g.drawRect(2,110,280,240);
     }
   g.setColor(new Color(0, 0, 80));
   // From step 1 on, the level lines of f are drawn through LevelLines, which the constructor set
   // up with fc and the graph box.
   LevelLines.drawLevelLine(0,2);
   LevelLines.drawLevelLine(3,4);
   LevelLines.drawLevelLine(5,4);
   LevelLines.drawLevelLine(1,4);
   LevelLines.drawLevelLine(2,4);
   LevelLines.drawLevelLine(4,4);
   g.setFont(new Font("Dialog", Font.BOLD, 14));
   if (app.STEP<23) g.setColor(Color.red);
   else g.setColor(new Color(180, 0, 60));
   // x0 = (0,3) maps to pixel (20,270). The 4-pixel dot is shifted by -2 so it is centred on that
   // pixel.
   g.fillOval(Xgra(0)-2,Ygra(3)-2,4,4);
   Stringer.drawString("x^{ 0}",Xgra(0)+10,Ygra(3)+10);
   // From step 23 the point x1 = (3.545, 1.818) is marked at pixel (90,293). At step 33 its label
   // changes to x*.
   if (app.STEP>=23) {
     String s="1";
     if (app.STEP==33) s="*";
     g.setColor(Color.red);
     g.fillOval(Xgra(3.545)-2,Ygra(1.818)-2,4,4);
     Stringer.drawString("x^{ "+s+"}",
          Xgra(3.545)+10,Ygra(1.818)+10);
    }
    }
  }//end PaintOsnZ

  /**
   * Draws the label "k.i.", for example k = 0 and i = 12 gives "0.12.". Two-digit i shifts the
   * label 7 pixels left. The caller's font is restored afterwards; the colour stays red.
   */
  private void DrawStep(int i,int k,int x,int y,Graphics g){
       String s=k+"."+i+".";
       Font F=g.getFont();
       g.setFont(new Font("SansSerif", Font.BOLD+Font.ITALIC, 16));
       g.setColor(Color.red);
       if (i<10) g.drawString(s,x,y);
       else g.drawString(s,x-7,y);
       g.setFont(F);
   }//DrawStep
   /**
    * Maps x1 to a pixel column as 20 + 20x, clamped to the graph box range 2..282. Examples:
    * Xgra(4.5) = 110, Xgra(-1) = 0 which clamps to 2, Xgra(15) = 320 which clamps to 282. The
    * parameter x is reused to hold the result.
    */
   private int Xgra(double x){
     final int xCen=18;
     final int gxmin=2;
     final int gxmax=282;
     final int scale=20;
     double xx = xCen + gxmin + x*scale;
     if (xx > gxmax) x = gxmax;
     else if (xx < gxmin) x = gxmin;
     else x = xx;
     return (int) x;
   }//Xgra

   /**
    * Maps x2 to a pixel row as 330 - 20y, clamped to 110..350, so larger y goes up. Examples:
    * Ygra(3) = 270, Ygra(1.5) = 300, Ygra(-2) = 370 which clamps to 350.
    */
   private int Ygra(double y){
       final int yCen=20;
       final int gymin=110;
       final int gymax=350;
       final int scale=20;
       double yy = gymax - yCen - y*scale;
       if (yy > gymax) y = gymax;
       else if (yy < gymin) y = gymin;
       else y = yy;
       return (int) y;
   }// YGra
  /**
   * Maps s1 to a pixel column as 142 + 80x, clamped to 2..282. So -1, 0 and 1 give 62, 142 and
   * 222, and Xgra1(-1.55) = 18 places the ∇f label left of the square.
   */
  private int Xgra1(double x) {
    final int Xmin=-1,Xmax=1;//левая и правая границы диапазона
    final int Xcen=140,//здесь запишите сmещение центра относительно 0
     Scale=80,//здесь запишите масштабирующий множитель по оси 0x
    xCen=18,gxmin=2,gxmax=282;
    double xx = Xcen + gxmin + x*Scale;
    if(xx > gxmax) x = gxmax;
    else if (xx < gxmin) x = gxmin;
    else x = xx;
    return (int) x;
  }//Xgra1(

  /**
   * Maps s2 to a pixel row as 230 - 80y, clamped to 110..350. Ygra1(1) = 150, Ygra1(-1) = 310, and
   * Ygra1(-0.333) gives 256.64, which truncates to 256.
   */
  private int Ygra1(double y) {
    final int Ymin=-1,Ymax=1;//верхняя и нижняя границы диапазона
    final int Ycen=120,    //здесь запишите сmещение центра относительно точки 0
    yCen=20,gymin=110,gymax=350,
     Scale=80;             //здесь запишите масштабирующий множитель по оси 0y
    double yy = gymax - Ycen - y*Scale;
    if(yy> gymax) y = gymax;
     else if (yy < gymin) y = gymin;
     else y = yy;
     return (int) y;
  }//Ygra1
  /**
   * Draws only the arrowhead at (p2,q2), pointing away from (p1,q1). The callers draw the shaft
   * separately.
   */
  private void Arrow(int p1,int q1,int p2,int q2,Graphics g) {
   //направление (p1,q1), конец (p2,q2), p - x, q - y
   final double ff=Math.PI/6;
   // The angle comes from the absolute deltas, so it lies in 0..π/2. The signs m and n then
   // restore the direction on each axis.
   double a=Math.atan2(Math.abs(q2-q1),Math.abs(p2-p1));
   int m,n;
   int x,y,x1,y1,x2,y2;
    // m and n are set so the offsets below move from the tip back toward (p1,q1). For example, p1
    // < p2 with q1 ≥ q2 gives m = -1 and n = 1.
    if (p1<p2)
      if (q1<q2) {m=-1;n=-1;}else {m=-1;n=1;}
     else
      if (q1<q2) {m=1;n=-1;}
      else {m=1;n=1;}
     // Base point 4 pixels back from the tip. For Arrow(32,230,252,230) the angle is 0 and the
     // base is (248,230).
     x=(int) Math.round(p2+m*4*Math.cos(a));
     y=(int) Math.round(q2+n*4*Math.sin(a));
     // Wing ends lie 5 pixels from the base at ±30°. In the example they are (244,228) and
     // (244,233), and lines from both go to the tip (252,230).
     x1=(int) Math.round(x+m*5*Math.cos(a-ff));
     y1=(int) Math.round(y+n*5*Math.sin(a-ff));
     x2=(int) Math.round(x+m*5*Math.cos(a+ff));
     y2=(int) Math.round(y+n*5*Math.sin(a+ff));
     g.drawLine(x1,y1,p2,q2);
     g.drawLine(x2,y2,p2,q2);
  }//Arrow
  /**
   * Draws a fixed-size arrow pointing down and right whose tip lands at about (x + 265, y + 1).
   * For example, paintArrow(50, 290) ends at (315, 291), just left of a formula drawn at x = 322
   * with baseline 295.
   */
  private void paintArrow(int x,int y,Graphics g){
   y=y-120;
   g.drawLine(x+246,y+101,x+265,y+120);
   g.drawLine(x+246,y+102,x+265,y+121);
   g.drawLine(x+256,y+121,x+265,y+121);
   g.drawLine(x+258,y+120,x+265,y+120);
   g.drawLine(x+260,y+119,x+265,y+119);
   g.drawLine(x+265,y+111,x+265,y+121);
   g.drawLine(x+264,y+113,x+264,y+121);
   g.drawLine(x+263,y+116,x+263,y+121);
  }//paintArrow(
}//class GrPnl
/**
 * Advances only when STOP is false. Reaching 33 disables Next, and any STEP above 0 enables
 * Previous. When STOP is set, the click only disables Next. Either way the panel repaints, and
 * painting a question step sets STOP and Next again.
 */
void jBtnNext_actionPerformed(ActionEvent e) {
     if (!STOP){
       STEP++;
       if (STEP>=33) {
        STEP=33;
        jBtnNext.setEnabled(false);
       }
       if (STEP>0) jBtnPrev.setEnabled(true);
     }
     else jBtnNext.setEnabled(false);
     jPanel1.repaint();
  }

  /**
   * Resets to step 0. Clearing a selected radio button fires its listener, which sets Prov back to
   * -1, so the first question starts unanswered.
   */
  void jBtnUpdate_actionPerformed(ActionEvent e) {
     STEP=0;
     STOP=false;
     jRBtn1.setSelected(false);
     jRBtn1.setVisible(false);
     jRBtn2.setSelected(false);
     jRBtn2.setVisible(false);
     jBtnPrev.setEnabled(false);
     jBtnNext.setEnabled(true);
     jPanel1.repaint();
  }

  /**
   * After the decrement STEP is at most 32, so Next is always enabled again and STOP cleared. If
   * the new step is a question step, its paint blocks Next again until it is answered. STEP never
   * drops below 0.
   */
  void jBtnPrev_actionPerformed(ActionEvent e) {
     STEP--;
     if (STEP<33) {
       jBtnNext.setEnabled(true);
       STOP=false;
     }
     if (STEP<=0) {
        STEP=0;
        jBtnPrev.setEnabled(false);
      }
      jPanel1.repaint();
  }

  /**
   * Reads the index (0 = en, 1 = ru) into language, updates the button and title captions, and
   * repaints the whole applet so GrPnl redraws its text.
   */
  void jLang_itemStateChanged(ItemEvent e) {
     language=jLang.getSelectedIndex();
     if (language==0){
        jBtnNext.setText("Next step");
        jBtnUpdate.setText("Refresh");
        jBtnPrev.setText("Previous step");
        jLblTitle.setText("Test example");
     }  
     else {
        jBtnNext.setText("Следующий шаг");
        jBtnUpdate.setText("Обновить");
        jBtnPrev.setText("Предыдущий шаг");
        jLblTitle.setText("Тестовый пример");
     }
   repaint();
  }

  /**
   * Selecting this button clears jRBtn2 first. jRBtn2's listener then sees jRBtn1 still selected
   * and leaves Prov alone, so Prov ends as 0. If both end up unselected, Prov becomes -1. The
   * repaint re-runs the gating in PaintStep.
   */
  void jRBtn1_itemStateChanged(ItemEvent e) {
     if (jRBtn1.isSelected()) {
       jRBtn2.setSelected(false);
       Prov=0;
     }
     if (((!jRBtn1.isSelected())&(!jRBtn2.isSelected())))
       Prov=-1;
     repaint();
  }

  /**
   * Mirror of jRBtn1's listener: selecting this button clears jRBtn1 and sets Prov to 1; with
   * neither selected, Prov becomes -1.
   */
  void jRBtn2_itemStateChanged(ItemEvent e) {
     if (jRBtn2.isSelected()) {
       jRBtn1.setSelected(false);
       Prov=1;
     }
     if (((!jRBtn1.isSelected())&(!jRBtn2.isSelected())))
          Prov=-1;
     repaint();
  }
}//class AppExample

/**
 * Forwards clicks on Next to AppExample.jBtnNext_actionPerformed.
 */
class AppExample_jBtnNext_actionAdapter implements java.awt.event.ActionListener {
  AppExample adaptee;

  AppExample_jBtnNext_actionAdapter(AppExample adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jBtnNext_actionPerformed(e);
  }
}

/**
 * Forwards clicks on Refresh to AppExample.jBtnUpdate_actionPerformed.
 */
class AppExample_jBtnUpdate_actionAdapter implements java.awt.event.ActionListener {
  AppExample adaptee;

  AppExample_jBtnUpdate_actionAdapter(AppExample adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jBtnUpdate_actionPerformed(e);
  }
}

/**
 * Forwards clicks on Previous to AppExample.jBtnPrev_actionPerformed.
 */
class AppExample_jBtnPrev_actionAdapter implements java.awt.event.ActionListener {
  AppExample adaptee;

  AppExample_jBtnPrev_actionAdapter(AppExample adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jBtnPrev_actionPerformed(e);
  }
}
