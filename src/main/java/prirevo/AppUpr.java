/*
 * Runs an interactive exercise in which the learner minimises a two-variable quadratic function
 * under linear constraints g_j(x) ≤ 0, iterating from a start point along a descent direction with
 * a computed step length. The integer STEP selects the current stage. jBtnNext_actionPerformed
 * advances STEP while STOP is false, and GrPnl.paintComponent draws the stage's text, graph and
 * input widgets. Painting also writes back shared flags such as STOP, N and the Next button's
 * enabled state, so a repaint is part of the control flow. Answers arrive through clicks and drags
 * on the panel, radio buttons, check boxes and text fields; the handlers compare them with values
 * computed from F, G, Point and S, set N or PrStep, count mistakes and repaint. Stages 5 to 19
 * form one iteration, and reaching 20 increments K and returns to stage 5.
 */
package prirevo;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.util.Arrays;

import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

/**
 * Applet whose public fields hold the whole exercise state; the inner panel GrPnl reads and writes
 * them directly through its app reference while painting.
 */
public class AppUpr extends JApplet
{
  /**
   * Selects where getParameter looks: system properties when true, applet parameters otherwise.
   */
  private boolean isStandalone = false;
  /**
   * Current stage of the exercise: 1 to 19 during the walkthrough and -1 for the closing summary.
   * jBtnNext_actionPerformed increments it and turns 20 back into 5, and paintComponent switches
   * on it.
   */
  public int STEP = 1;
  /**
   * Shown as the second number of the red "K.pSTEP." label drawn by DrawStep; it moves with STEP
   * but also advances for each constraint handled inside stages 2 and 11.
   */
  public int pSTEP = 1; // для счета этапов
  /**
   * The radio handlers write 1 for a right and 2 for a wrong choice, but the stage 5 and 14
   * drawing sets it back to 0 before its PrStep switch, so PrStep is what decides the verdict
   * shown.
   */
  public int Proverka = 1; //0-не сделано;1 - Показ Правильно;2-показ Непр.
  /**
   * Outcome code of the radio-button answer at stages 5 and 14: 0 means no answer, 1 and 5 are
   * correct (5 also ends the run through EXIT), and 2 to 4 pick one of the "Incorrectly" messages.
   */
  public int PrStep;
  /**
   * Selected variant, 0 to 11, taken from jBoxVariant; it picks the problem data, the feasible
   * polygon in ChoicePolygon1 and the extra level lines in paintOsnZ.
   */
  public int Index = 0;
  /**
   * K is the iteration number of the method and indexes Point, S and TK. M is the iteration limit
   * compared with K at stage 5, so K < M means the learner must continue.
   */
  public int K= 0, M = 10;
  /**
   * Sub-counter inside a stage: the constraint being drawn at stage 2 (0 to Gm-1) and the active
   * constraint being drawn at stage 11 (0 to T-1). jBtnNext_actionPerformed increments it and
   * leaves the stage once it reaches Gm or T.
   */
  public int k = 0;
  public int X;
  public int Y;
  /**
   * Result of the last check, with a meaning that depends on the stage. At stages 2 and 12 a value
   * of 0 means correct and 1 wrong; at stages 6, 7 and 15 to 18 a value of 1 means correct and 0
   * wrong. A value of -1 means no result yet.
   */
  public int N = -1;
  /**
   * While true, the Next button does not advance STEP; checks and stage drawing clear it once the
   * current stage has been answered correctly.
   */
  public boolean STOP = false;
  /**
   * Set by a correct "calculation finished" answer; with STOP still true, the next Next press
   * jumps to the summary stage -1.
   */
  public boolean EXIT = false;
  //Min, Max, для нанесения масштаба
  public double xmin = 0, xmax = 11.0,ymin = 0,ymax = 10,scale = 20; //значения для криволинейного графика
  /**
   * Tolerance epsilon: a constraint value in [-E, 0] counts as active at stage 7, and the stop
   * test at stage 14 compares <grad f, s> with -E.
   */
  public double E = 0.03;
  /**
   * Constraint values g_j(x^K) computed from rounded coordinates while stage 7 is painted;
   * jBtnPr_mouseClicked then checks the learner's boxes against them.
   */
  public double[] R = new double[4];
  /**
   * Gradient of f at x^K rounded to hundredths. It is computed while stage 8 is painted and reused
   * by stages 9 to 14 for the linear program, the antigradient arrow, the level line and the stop
   * test.
   */
  public double grX = 0.0, grY = 0.0;
  //Параметры поля графика
  public int gxmin = 2, gxmax = 282,gymin = 150,gymax = 390;
  /**
   * These equal gymax - gymin (390 - 150) and gxmax - gxmin (282 - 2), since the graph background
   * and frame are drawn from gxmin, gymin with these sizes.
   */
  public int gheight = 240, gwidth = 280;
  //Место нажатия мыши на выбор точки
  public int  X_mouse, Y_mouse, XX, YY;
  /**
   * Set to 0 by a click inside the graph at stage 2, which makes paintOsnZ draw a red dot there;
   * -1 otherwise.
   */
  public int Click = -1; //вспомогательная переменная для отрисовки
  //Коэффициенты функции и ограничений
  public int [] F = {5,0,1,-1,-4,0};
  /**
   * One row per constraint, g_j(x) = G[j][0]x1 + G[j][1]x2 + G[j][2]. Only the first Gm rows are
   * used, and stages 8 to 13 use just the first two columns as the linearised constraints through
   * the origin.
   */
  public int [][] G = {{-3,-1,12},{1,1,-9},{-1,0,0},{0,-1,0}};
  /**
   * Display text of f passed to Stringer.drawString. Nothing derives it from F, so
   * jBoxVariant_itemStateChanged sets both together.
   */
  public String SF = "f( x ) = 5x&{ 1}{ 2} + x&{ 2}{ 2} - x_{ 1} - 4x_{ 2}";
  public String [] SG = {"g_{1}( x ) = - 3x_{ 1} - x_{ 2} + 12", "g_{2}( x ) = x_{ 1} + x_{ 2} - 9", "g_{3}( x ) = - x_{ 1}",
                          "g_{4}( x ) = - x_{ 2}"};
  /**
   * Either 3 or 4 across the variants. Loops over constraints, the fourth text field at stage 6
   * and the fourth drawing step at stage 2 depend on it.
   */
  public int Gm = 4;//число ограничений
  /**
   * Iteration points: row 0 is x^0 from the variant table, and row K+1 is written while stage 18
   * is painted as x^K + t_K s^K.
   */
  public double [][] Point = {{4,0},{0,0}};
  /**
   * Descent directions s^K, given per variant rather than computed. Stage 13 shows them as the
   * answer of the graphical linear program, and later stages use them for t and the next point.
   */
  public double [][] S = {{-0.333,1},{0,0}};
  /**
   * t* from the line search at stage 15 and t** from the inactive constraints at stage 16; SetTK
   * combines them into TK[K].
   */
  public double T1 = 0.0, T2 = 0.0;
  /**
   * Tkj holds per-constraint step limits indexed by constraint number minus one. TK holds the
   * chosen step length for each iteration K.
   */
  public double [] Tkj = {0.0,0.0,0.0,0.0}, TK = new double[4];
  /**
   * Intercept of the level line grX*s1 + grY*s2 + C = 0 that the learner drags at stage 12. It is
   * reset to 0 at stage 11, so the line first passes through the origin.
   */
  public double C = 0;
  /**
   * Pixel offsets of the problem origin from the graph's left and bottom edges. Xgra(0) is 2 + 18
   * = 20 and Ygra(0) is 390 - 20 = 370, exactly where paintOsnZ draws the axes.
   */
  public int xCen = 18, yCen = 20;
  /**
   * 1-based numbers of the active constraints, filled into the first T slots when stage 7 is
   * answered correctly.
   */
  public int [] Ja = new int [4];
  /**
   * 1-based numbers of the inactive constraints, filled at stage 16 with those not in Ja, in
   * increasing order.
   */
  public int [] Jb = new int [4];
  /**
   * Number of active constraints held in Ja.
   */
  public int T = 0;
  //Вычисляемые значения
  public QuadraticFunction fc = new QuadraticFunction(F[0],F[1],F[2],F[3],F[4],F[5]);
  //Статистика ошибок
  public int [] Mist_calk = new int [50];
  public int [] Mist_under = new int [50];
  /**
   * jLang uses the same codes through its selected index, with en first and ru second.
   */
  int language=0;//Язык //0-английский русский-1
  /**
   * Its starting pixels are Xgra and Ygra of variant 0's vertices (4; 0), (1.5; 7.5) and (9; 0).
   * ChoicePolygon1 replaces it whenever a variant is chosen.
   */
  public Polygon PPOsn = new Polygon(new int[]{100,50,200},new int[]{370,220,370},3);//Многоугольник ОДЗ
  /**
   * Polygon of feasible directions inside the unit square, rebuilt by FindPLin on each paint from
   * stage 12 on.
   */
  public Polygon PPLin = new Polygon();
  JButton jBtnNext = new JButton();
  JButton jBtnUpdate = new JButton();
  GrPnl jPanel1 = new GrPnl(this);
  /**
   * Four answer fields reused across stages 6 and 15 to 18; each stage moves, shows and clears the
   * fields it needs.
   */
  JTextField [] jT = new JTextField[4];
  /**
   * Check boxes for marking active constraints at stage 7, one per constraint.
   */
  JCheckBox [] jCB = new JCheckBox [4];
  JComboBox jBoxVariant = new JComboBox();
  JComboBox jLang = new JComboBox();
  /**
   * The three answers offered at stages 5 and 14: go to the next step, start the next iteration,
   * or finish.
   */
  JRadioButton jRBtn1 = new JRadioButton();
  JRadioButton jRBtn2 = new JRadioButton();
  JRadioButton jRBtn3 = new JRadioButton();
  JButton jBtnPr = new JButton();

//Get a parameter value
  public String getParameter(String key, String def)
  {
    return isStandalone ? System.getProperty(key, def) : (getParameter(key) != null ? getParameter(key) : def);
  }

//Construct the applet
  public AppUpr()
  {
  }

//Initialize the applet
  public void init()
  {
    try
    {
      // jbInit runs first so that the buttons and combo boxes exist. language is assigned only
      // afterwards, which overrides the value jLang's listener writes when its first item is added
      // inside jbInit.
      jbInit();
      // Any value other than "en", or none, selects Russian.
      if("en".equals(getParameter("language"))){
          language=0;
          //Добавляем строки на кнопке
          jBtnNext.setText("Next step");
          jBtnUpdate.setText("Refresh");
          jBtnPr.setText("Check");
          //Добавляем строки в список
          for(int i =1; i<=12;i++){
              jBoxVariant.addItem("Task " + i);
          }
      }
      else{
          language=1;
          //Добавляем строки на кнопке
          jBtnNext.setText("Следующий шаг");
          jBtnUpdate.setText("Обновить");
          //Добавляем строки в список
          for(int i =1; i<=12;i++){
              jBoxVariant.addItem("Задание " + i);
          }
          jBtnPr.setText("Проверка");
          //Параметры на старте
          jBtnNext.setBounds(new Rectangle(133, 555, 137, 23));
          jBtnUpdate.setBounds(new Rectangle(300, 555, 91, 23));
      }
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }

  }

//Component initialization
  private void jbInit() throws Exception
  {
    getContentPane().setLayout(null);
    getContentPane().setBackground(new Color(247, 247, 255));
    setSize(new Dimension(560, 580));
    jBtnNext.setBackground(new Color(220, 230, 255));
    jBtnNext.setBounds(new Rectangle(133, 555, 137, 23));
    jBtnNext.setFont(new java.awt.Font("Dialog", 1, 12));
    // The named adapter classes at the end of the file forward these events to the handler methods
    // of this applet.
    jBtnNext.addActionListener(new AppUpr_jBtnNext_actionAdapter(this));
    jBtnUpdate.setBackground(new Color(220, 230, 255));
    jBtnUpdate.setBounds(new Rectangle(300, 555, 91, 23));
    jBtnUpdate.setFont(new java.awt.Font("Dialog", 1, 12));
    jBtnUpdate.addActionListener(new AppUpr_jBtnUpdate_actionAdapter(this));

    jPanel1.setOpaque(false);
    jPanel1.setBackground(new Color(247, 247, 255));
    jPanel1.setBounds(new Rectangle(10, 2, 536, 552));
    jPanel1.setLayout(null);
    jPanel1.addMouseListener(new AppUpr_jPanel1_mouseAdapter(this));
    jPanel1.addMouseMotionListener(new AppUpr_jPanel1_mouseMotionAdapter(this));
    jBoxVariant.setBounds(new Rectangle(170, 25, 110, 20));
    jBoxVariant.setBackground(new Color(247, 247, 255));
    jBoxVariant.setFont(new java.awt.Font("SansSerif", 1, 12));
    jBoxVariant.setForeground(new Color(0, 0, 80));
    jBoxVariant.setOpaque(false);
    jBoxVariant.setRequestFocusEnabled(false);
    jBoxVariant.setMaximumRowCount(12);
    // Item listeners fire on both selection and deselection, so the handlers must tolerate both.
    jBoxVariant.addItemListener(new java.awt.event.ItemListener() {
                            public void itemStateChanged(ItemEvent e) {
                                jBoxVariant_itemStateChanged(e);
                            }
                        }
        );
    jLang.setBounds(new Rectangle(370, 25, 50, 20));
    jLang.setBackground(new Color(247, 247, 255));
    jLang.setFont(new java.awt.Font("SansSerif", 1, 12));
    jLang.setForeground(new Color(0, 0, 80));
    jLang.setOpaque(false);
    jLang.setRequestFocusEnabled(false);
    jLang.addItem("en");
    jLang.addItem("ru");
    jLang.addItemListener(new java.awt.event.ItemListener() {
                            public void itemStateChanged(ItemEvent e) {
                                jLang_itemStateChanged(e);
                            }
                        }
        );
    // The text is empty because paintComponent draws the answer texts beside the buttons at the
    // positions it sets for each stage.
    jRBtn1.setText("");
    jRBtn1.setBounds(new Rectangle(52, 436, 91, 23));
    jRBtn1.setVisible(false);
    jRBtn1.setBackground(new Color(0, 0, 80,0));
    jRBtn1.setOpaque(false);
    jRBtn1.setFont(new java.awt.Font("SansSerif", 3, 14));
    jRBtn1.setForeground(new Color(0, 0, 80));
    jRBtn1.setFocusPainted(false);
    jRBtn1.addItemListener(new java.awt.event.ItemListener() {
    public void itemStateChanged(ItemEvent e) {
        jRBtn1_itemStateChanged(e);}});

    jRBtn2.setText("");
    jRBtn2.setBounds(new Rectangle(54, 461, 91, 23));
    jRBtn2.setVisible(false);
    jRBtn2.setBackground(new Color(0, 0, 80,0));
    jRBtn2.setFont(new java.awt.Font("SansSerif", 3, 14));
    jRBtn2.setForeground(new Color(0, 0, 80));
    jRBtn2.setOpaque(false);
    jRBtn2.setFocusPainted(false);
    jRBtn2.addItemListener(new java.awt.event.ItemListener() {
    public void itemStateChanged(ItemEvent e) {
        jRBtn2_itemStateChanged(e);}});

    jRBtn3.setText("");
    jRBtn3.setBounds(new Rectangle(54, 461, 91, 23));
    jRBtn3.setVisible(false);
    jRBtn3.setBackground(new Color(0, 0, 80,0));
    jRBtn3.setFont(new java.awt.Font("SansSerif", 3, 14));
    jRBtn3.setForeground(new Color(0, 0, 80));
    jRBtn3.setOpaque(false);
    jRBtn3.setFocusPainted(false);
    jRBtn3.addItemListener(new java.awt.event.ItemListener() {
    public void itemStateChanged(ItemEvent e) {
        jRBtn3_itemStateChanged(e);}});

    jBtnPr.setBackground(new Color(220, 230, 255));
    jBtnPr.setBounds(new Rectangle(345, 555, 100, 23));
    jBtnPr.setFont(new java.awt.Font("Dialog", 1, 12));
    jBtnPr.setVisible(false);
    // The check runs on mouseClicked rather than through an action listener, so activating the
    // button from the keyboard does not trigger it.
    jBtnPr.addMouseListener(new java.awt.event.MouseAdapter() {
    public void mouseClicked(MouseEvent e) {
        jBtnPr_mouseClicked(e);}});

    // Only the size is set here, because every stage that uses a field places it with setLocation
    // or SetLoc.
    for(int i = 0; i < jT.length; i++){
        jT[i] = new JTextField();
        jT[i].setBackground(new Color(247, 247, 255));
        jT[i].setFont(new java.awt.Font("SansSerif", 1, 14));
        jT[i].setForeground(new Color(0, 0, 80));
        jT[i].setSize(50,20);
        jT[i].setOpaque(false);
        jT[i].setText("0");
        jT[i].setVisible(false);
    }

    for(int i = 0; i< jCB.length; i++){
        jCB[i] = new JCheckBox();
        jCB[i].setBackground(new Color(247, 247, 255));
        jCB[i].setBounds(new Rectangle(136, 7, 20, 13));
        jCB[i].setOpaque(false);
        jCB[i].setVisible(false);
    }

    // Most widgets are children of jPanel1, so their coordinates share the space in which
    // paintComponent draws.
    getContentPane().add(jPanel1, null);
    getContentPane().add(jBtnNext, null);
    getContentPane().add(jBtnUpdate, null);
    jPanel1.add(jBoxVariant, null);
    jPanel1.add(jLang, null);
    jPanel1.add(jRBtn1, null);
    jPanel1.add(jRBtn2, null);
    jPanel1.add(jRBtn3, null);
    jPanel1.add(jBtnPr, null);
    for(int i =0;i<jT.length;i++)
        jPanel1.add(jT[i],null);
    for(int i =0;i<jCB.length;i++)
        jPanel1.add(jCB[i],null);

  }

  /**
   * Panel that paints the exercise and also drives it. paintComponent paints the fixed boxes and
   * formulas, then either the problem graph (paintOsnZ) or the unit-square graph (paintLinZ), then
   * the text of the current stage. Along the way it sets app flags, computes values and shows or
   * hides widgets.
   */
  static class GrPnl extends JPanel
  {
    private final AppUpr app;

    GrPnl(AppUpr app)
    {
      this.app = app;
    }

    /**
     * Draws the problem statement, the constraints and the start point. The fourth constraint
     * appears only when Gm is 4, and the function text is drawn at the top of the graph except at
     * stages 10 to 13, when the graph shows the direction problem.
     */
    public void paintFunc(Graphics g)
    {
      // Stringer keeps its fonts in a static array, so each drawing group sets them before use.
      Stringer.fonts[0] = new java.awt.Font("Dialog", 1, 12);
      Stringer.fonts[1] = new java.awt.Font("Dialog", 1, 10);
      //Выведем задание и начальную точку
      if(app.language == 0){
        Stringer.drawString("Find minimum to functions "+ app.SF, 65, 60);
        Stringer.drawString("provided that vector  x  \u2208  R^{ 2} satisfies to restrictions:", 10, 80);
        Stringer.drawString("x^{ 0} = ( "+ app.Point[0][0]+ "; " + app.Point[0][1]+" )^{ T} - initial point;", 302,170);
      }
      else{
        Stringer.drawString("Найти минимум функции "+ app.SF,65, 60);
        Stringer.drawString("при условии,  что вектор  x  \u2208  R^{ 2} удовлетворяет ограничениям:", 10, 80);
        Stringer.drawString("x^{ 0} = ( "+ app.Point[0][0]+ "; " + app.Point[0][1]+" )^{ T} - начальная точка;", 302,170);
      }
      Stringer.drawString(app.SG[0] + " \u2264 0,", 60,100);
      Stringer.drawString(app.SG[1] + " \u2264 0,", 60,120);
      Stringer.drawString(app.SG[2] + " \u2264 0,", 260,100);
      //Если имеется 4ое неравенство
      if (app.Gm == 4)
      {
         Stringer.drawString(app.SG[3] + " \u2264 0,", 260,120);
      }
      //Вне шагов 10-13 выводим функцию
      if(app.STEP < 10 | app.STEP > 13)
      {
        //Стандартный цвет
        g.setColor(new Color(0,0,220));
        Stringer.drawString(app.SF, 80,170);
      }
    }

    //Стандартные параметры
    public void paintComponent( Graphics g ){
      // Repaints the whole screen for the current STEP on every call. Several stage cases change
      // STOP, N, PrStep, computed values and widget visibility, so any repaint can alter the state
      // the handlers rely on.
      super.paintComponent( g );
      //Выведем УПРАЖНЕНИЕ
      g.setFont( new java.awt.Font( "Dialog", 1, 16 ));
      g.setColor(new Color(130,0,80));
      String SOk = "", SNo = "";
      if(app.language == 0)
      {
        g.drawString("Exercise", 200, 20);
        SOk = "Correctly";
        SNo = "Incorrectly";
      }
      else
      {
        g.drawString("Упражнение", 200, 20);
        SOk = "Правильно";
        SNo = "Неправильно";
      }
      g.setColor(new Color(0, 0, 80));
      g.setFont( new java.awt.Font( "Dialog", 3, 12 ));
      g.setColor(new Color(180, 0, 80));
      if(app.language == 0)
      {
        g.drawString( "Choose variant:", 10, 40 );
        g.drawString( "Problem: ", 10,60 );
        g.drawString( "Graphic illustration:", 10, 144);
        g.drawString( " Let's set the basic sizes:",294,144 );
        g.drawString( " Basic formulas:",294, 254);
      }
      else
      {
        g.drawString( "Выберите свой вариант:", 10, 40 );
        g.drawString( "Задача: ", 10,60 );
        g.drawString( "Графическая иллюстрация:", 10, 144);
        g.drawString( " Зададим начальные величины:",294,144 );
        g.drawString( " Основные формулы:  ",294, 254);
      }

      // White boxes first, then blue frames: the graph, the initial-values box, the formulas box
      // and the stage-text box at the bottom.
      g.setColor(new Color(255, 255, 255));
      g.fillRect(app.gxmin, app.gymin, app.gwidth, app.gheight);
      g.fillRect(294,150,238,90);
      g.fillRect(294,260,238,130);
      g.fillRect(2, 400,530, 140);
      g.setColor(new Color(157, 187, 255));
      g.drawRect(app.gxmin, app.gymin, app.gwidth, app.gheight);
      g.drawRect(294,150,238,90);
      g.drawRect(294,260,238,130);
      g.drawRect(2, 400,530, 140);
      g.setColor(new Color(0, 0, 80));
      // Stringer.drawString draws through the Graphics given here, so this call must come before
      // any Stringer call in this paint.
      Stringer.setGraphics(g);
      g.setFont( new java.awt.Font( "Dialog", 1, 12 ));
      paintFunc(g);

      //Формулы
      g.setFont( new java.awt.Font( "Dialog", 1, 14 ));
      g.setColor(new Color(180,0,80));
      Stringer.fonts[0] = new java.awt.Font( "Dialog", 1, 14 );
      Stringer.fonts[1] = new java.awt.Font( "Dialog", 1, 12 );
      // Formulas of the method: the point update, the active-set rule and the stop criterion.
      // Stages 7, 14 and 18 redraw one of them in red and point to it with paintArrow.
      Stringer.drawString("x^{ k+1} = x^{ k} + t_{ k}s^{ k},  k = 0, 1, ..,", 322,295);
      Stringer.drawString(" - \u03B5_{ k} \u2264 g_{ j}( x^{ k} ) \u2264 0, j \u2208 Ja,", 322,335);
      Stringer.drawString("<\u2207f( x^{ k} ), s^{ k}> \u2265 - \u03B5_{ k}",322,375);
      g.setFont( new java.awt.Font( "Dialog", 1, 12 ));
      Stringer.fonts[0] = new java.awt.Font( "Dialog", 1, 12 );
      Stringer.fonts[1] = new java.awt.Font( "Dialog", 1, 10 );
      g.setColor(new Color(0,0,80));
      if(app.language == 0){
        g.drawString("Rule of construction of points:", 302,275);
        Stringer.drawString("where the point x^{ k} is those, that", 302, 315);
        g.drawString("Condition of the termination:", 302, 355);
        Stringer.drawString("\u03B5_{ 0} = 0,03 - Small number for ", 302, 190);
        g.drawString("check of criterion of a stop;", 302, 210);
        g.drawString("M=10-Limiting number of iterations", 302, 230);
      }
      else{
        g.drawString("Правило построения точек:", 302,275);
        Stringer.drawString("где точка  x^{ k} такова, что",302 ,315);
        g.drawString("Условие окончания:", 302, 355);
        Stringer.drawString("\u03B5_{ 0} = 0,03 - малое число для", 302,190);
        g.drawString("проверки критерия остановки;", 302, 210);
        g.drawString("M=10-предельное число итераций", 302, 230);
      }
      // At stage 5 the line stating the iteration limit is highlighted.
      if(app.STEP == 5)
      {
        g.setColor(Color.red);
        paintArrow(30, 225,g);
        g.drawString( "M=10", 302,230 );
      }

      //И выведем перемещаемое хозяйство
      if(app.STEP >= 10 && app.STEP <= 13)
        paintLinZ(g);
      else
        paintOsnZ(g);

      // Label "K.pSTEP." at the start of the stage text box.
      DrawStep(app.pSTEP,app.K,10,420,g);

      //Отрисовка в зависимости от номера шага
      g.setFont( new java.awt.Font( "Dialog", 1, 14 ));
      g.setColor(new Color(0, 0, 80));
      SetFonts(g);
      switch (app.STEP)
      {
        // Summary: shows x^K as the answer, then the totals of both mistake arrays.
        case -1:
            app.STOP = true;
            app.jRBtn1.setVisible(false);
            app.jRBtn2.setVisible(false);
            app.jRBtn3.setVisible(false);
            app.N = -1;
            g.setColor(Color.red);
            String SSend = "";
            if(app.language == 0){
              SSend = ") - optimum decision of the problem.";
            }
            else{
              SSend = " ) - оптимальное решение задачи.";
            }
            Stringer.drawString("x^{ *} = x^{ "+app.K+"} = ( "+Round(app.Point[app.K][0])+"; "+Round(app.Point[app.K][1])+SSend, 40, 420);
            g.setColor(Color.blue);
            g.drawLine(20, 440, 520, 440);
            if(app.language == 0){
              g.drawString("Amount mistake:", 40, 460);
              g.drawString("on understanding:", 80, 480);
              g.drawString("on calculation:", 80, 500);
            }
            else{
              g.drawString("Количество ошибок:", 40, 460);
              g.drawString("на понимание:", 80, 480);
              g.drawString("на вычисление:", 80, 500);
            }
            g.setColor(Color.red);
            g.setFont(new java.awt.Font("Dialog", 1, 16));
            int SummaU = 0, SummaC = 0;
            // Both arrays have length 50, so one loop sums both.
            for(int i = 0; i < app.Mist_calk.length; i++)
            {
              SummaU += app.Mist_under[i];
              SummaC += app.Mist_calk[i];
            }
            g.drawString(""+SummaU, 200, 480);
            g.drawString(""+SummaC, 200, 500);
        break;
        // Intro stage; it clears N and Click so that no mark from an earlier run is drawn.
        case 1: String SS1 = "", SS2 = "";
             if(app.language == 0){
               SS1 = "we shall build lines a level to function f(x).";
               SS2 = "We shall note initial point x^{ 0} = ( ";
             }
             else{
               SS1 = "Построим линии уровня функции f(x).";
               SS2 = "Отметим начальную точку x^{ 0} = ( ";
             }
             g.drawString( SS1, 40, 420 );
             Stringer.drawString( SS2+ app.Point[0][0] + "; " + app.Point[0][1] + " ).", 40, 440);
            app.N = -1;
            app.Click = -1;
           break;
        // The learner clicks the side of constraint k where it holds. STOP stays true, so Next
        // only moves k until all Gm constraints are done, as handled in jBtnNext_actionPerformed.
        case 2:
            app.STOP = true;
            //Дальше - неравенства
            String SS3="";
            if(app.language == 0)
            {
              SS1 = "Indicate area, where ";
              SS2 = "We shall build ensemble of possible importances X:";
              SS3 = "We shall build restriction ";
            }
            else
            {
              SS1 = "Укажите область, где ";
              SS2 = "Построим множество допустимых значений X:";
              SS3 = "Построим ограничение ";
            }
            // k selects which constraint's prompt is shown; case 0 also states the definition of
            // the set X.
            switch(app.k)
            {
              case 0:
                      g.drawString( SS2, 40, 420 );
                      Stringer.drawString("X =   x | x \u2208 R^{ 2}, g_{ j}( x ) \u2264 0, j = 1,..,"+app.Gm, 60, 440);
                      g.drawString("{", 85, 440);
                      g.drawString( "}.", 300, 440 );
                      Stringer.drawString(SS3 + app.SG[0] + " \u2264 0.", 40, 460);
                      Stringer.drawString(SS1 + app.SG[0] + " \u2264 0.", 40, 480 );
              break;
              case 1: Stringer.drawString(SS3 + app.SG[1] + " \u2264 0.", 40, 420 );
                      Stringer.drawString(SS1 + app.SG[1] + " \u2264 0.", 40, 440 );
              break;
              case 2: Stringer.drawString(SS3 + app.SG[2] + " \u2264 0.", 40, 420 );
                      Stringer.drawString(SS1 +app.SG[2]+ " \u2264 0." , 40, 440 );
              break;
              case 3: Stringer.drawString(SS3 + app.SG[3] + " \u2264 0.", 40, 420 );
                      Stringer.drawString(SS1 +app.SG[3]+ " \u2264 0." , 40, 440 );
              break;
            }
            // N comes from jPanel1_mouseClicked: 0 for a click on the feasible side enables Next,
            // 1 disables it, and -1 (no click yet) disables it too.
            if(app.N == 0)
            {
              g.setColor(Color.blue);
              g.drawString( SOk, 40, 500 );
              app.jBtnNext.setEnabled(true);
            }
            if(app.N == 1)
            {
              g.setColor(Color.red);
              g.drawString( SNo, 40, 500 );
              app.jBtnNext.setEnabled(false);
            }
            if(app.N == -1)app.jBtnNext.setEnabled(false);
        break;
        case 3:
              if(app.language == 0){
                  g.drawString( "Have received area of allowable values X.", 40, 420 );
              }
              else{
                  g.drawString( "Получили область допустимых значений X.", 40, 420 );
              }
        break;
        case 4:
              if(app.language == 0){
                  g.drawString( "Let's assume k = 0.", 40, 420 );
              }
              else{
                  g.drawString( "Положим k = 0.", 40, 420 );
              }
        break;
        // Termination check on the iteration count. The learner picks one of three radio buttons,
        // whose handlers set PrStep, and the PrStep switch below shows the verdict and enables
        // Next only for a correct answer.
        case 5:
            app.STOP = true;
            String [] SS = new String [3];
            if(app.language == 0)
            {
              g.drawString( " As k = "+ app.K +" and M = 10, hence: ", 40, 420 );
              g.drawString( " we pass to the following step ",80, 440 );
              g.drawString( " we believe k = k + 1 and we pass to the following iteration ", 80, 460 );
              g.drawString( " the account is completed and the point of a minimum is found",80, 480 );
              SS[0] = " Incorrectly, since is satisfied condition the terminations k = M. ";
              SS[1] = " Incorrectly, since on a method the transition on this step is impossible. ";
              SS[2] = " Incorrectly, since is not satisfied condition the terminations k = M. ";

            }
            else
            {
              g.drawString( "Так как  k = "+ app.K + " и M = 10, следовательно:",40, 420 );
              g.drawString( "переходим к следующему шагу", 80, 440);
              g.drawString( "полагаем k = k + 1 и переходим к следующей итерации", 80, 460 );
              g.drawString( "расчет закончен и найдена точка минимума", 80, 480 );
              SS[0] = "Неправильно, т.к. выполняется условие окончания k = M.";
              SS[1] = "Неправильно, т.к. по методу переход на этом шаге невозможен.";
              SS[2] = "Неправильно, т.к. не выполняется условие окончания k = M.";
            }
            // Moves the radio buttons next to the three answer lines drawn above.
            app.jRBtn1.setLocation(60,425);
            app.jRBtn2.setLocation(60,445);
            app.jRBtn3.setLocation(60,465);
            app.jRBtn1.setVisible(true);
            app.jRBtn2.setVisible(true);
            app.jRBtn3.setVisible(true);
            // Proverka is cleared on every paint of this stage, so the PrStep 0 branch always
            // clears the buttons.
            app.Proverka = 0;
            switch (app.PrStep)
            {
              case 0:if (app.Proverka == 0)
                  {
                      app.jRBtn1.setSelected(false);
                      app.jRBtn2.setSelected(false);
                      app.jRBtn3.setSelected(false);
                      app.jBtnNext.setEnabled(false);
                      app.STOP = true;
                  }
              break;
              case 1: g.setColor(Color.blue);
                      g.drawString(SOk,40,500);
                      app.STOP = false;
                      app.jBtnNext.setEnabled(true);
              break;
              case 2: g.setColor(Color.red);
                      g.drawString(SS[0],40,500);
                      app.STOP = true;
                      app.jBtnNext.setEnabled(false);
              break;
              case 3: g.setColor(Color.red);
                      g.drawString(SS[1],40,500);
                      app.STOP = true;
                      app.jBtnNext.setEnabled(false);
              break;
              case 4: g.setColor(Color.red);
                      g.drawString(SS[2],40,500);
                      app.STOP = true;
                      app.jBtnNext.setEnabled(false);
              break;
              // Correct "finished" answer: EXIT makes the next Next press go to the summary.
              case 5: g.setColor(Color.blue);
                      Stringer.drawString(SOk,40,500);
                      app.EXIT = true;
                      app.jBtnNext.setEnabled(true);
              break;
           }
            // Clears the constraint fields so stage 6 of this iteration starts from 0.
            for(int i = 0; i <app.Gm;i++)
            {
              app.jT[i].setText("0");
            }
        break;
        // The learner types g_j(x^K) for every constraint. Each field is placed right after its
        // printed expression, and jBtnPr_mouseClicked compares the entries with values computed
        // from the rounded coordinates.
        case 6:
            app.STOP = true;
            app.jBtnNext.setEnabled(false);
            app.jRBtn1.setVisible(false);
            app.jRBtn2.setVisible(false);
            app.jRBtn3.setVisible(false);
            app.jBtnPr.setLocation(400,430);
            app.jBtnPr.setVisible(true);
            SS1 = ""; SS2 = "";
            if(app.language == 0)
            {
              SS1 = " Calculate values of functions g_{ j}( x ), j = 1.., ";
              SS2 = " in a point x^{";
            }
            else
            {
              SS1 = "Вычислите значения функций g_{ j}( x ), j = 1,..,";
              SS2 = "в точке x^{ ";
            }
            Stringer.drawString(SS1+app.Gm, 40, 420);
            Stringer.drawString(SS2+app.K+"} = ( "+Round(app.Point[app.K][0])+"; "+Round(app.Point[app.K][1])+" ) :",40,440);
            for(int i =0;i<app.Gm;i++)
            {
              String s1 = "";
              String s2 = " + ";
              String s3 = " + ";
              if(app.G[i][0] < 0)s1 = " - ";
              if(app.G[i][1] < 0)s2 = " - ";
              if(app.G[i][2] < 0)s3 = " - ";
              String s = "";
              // The expression prints absolute coefficients with separate sign strings, so a
              // coefficient of -3 at x1 = 4 appears as " - 3 * 4.0".
              s = "g_{ "+(i+1)+"}( "+Round(app.Point[app.K][0])+"; "+Round(app.Point[app.K][1])+" ) = " + s1 + Math.abs(app.G[i][0])+ " * " +Round(app.Point[app.K][0])+ s2 +
                  Math.abs(app.G[i][1]) + " * " +Round(app.Point[app.K][1])+ s3+Math.abs(app.G[i][2])+ " =" ;
              Stringer.drawString(s, 40, 460+i*20);
              //Вывод значений
              app.jT[i].setVisible(true);
              SetLoc(app.jT[i],s,30, 445+i*20);
            }
            // N is reset after it is read, so each check result is shown on the paint that follows
            // it.
            if(app.N == 1)
            {
              g.setColor(Color.blue);
              g.drawString(SOk, 400, 480);
              app.STOP = false;
              app.jBtnNext.setEnabled(true);
            }
            if(app.N == 0)
            {
              g.setColor(Color.red);
              g.drawString(SNo, 400, 480);
              app.STOP = true;
              app.jBtnNext.setEnabled(false);
            }
            app.N = -1;
        break;
       // The learner ticks the active constraints. The values R[i] computed below are what
       // jBtnPr_mouseClicked checks the boxes against, so this stage must be painted before its
       // check runs.
       case 7:
           app.STOP = true;
           app.jBtnNext.setEnabled(false);
           app.jBtnPr.setLocation(400,480);
           app.jBtnPr.setVisible(true);
           for(int i =0; i< app.Gm;i++)
           {
              app.jT[i].setVisible(false);
              app.jT[i].setText("0");
              // Two columns of two constraints each, with the check box placed left of each text.
              if(i < 2)
              {
                 app.jCB[i].setLocation(20,490+i*20);
                 Stringer.drawString(app.SG[i]+ " \u2264 0",40,500+i*20);
              }
              else
              {
                app.jCB[i].setLocation(230,490+(i-2)*20);
                Stringer.drawString(app.SG[i]+ " \u2264 0",250,500+(i-2)*20);
              }
              app.jCB[i].setVisible(true);
            }
            if(app.language == 0)
            {
              g.drawString("Have received the following values of functions: ", 40, 420);
              Stringer.drawString("Using the above-stated inequality and \u03B5_{ "+app.K+"} = "+app.E+"", 40, 460);
              g.drawString( "specify what restrictions will be active: ",20, 480);
            }
            else{
              g.drawString("Получили следующие значения функций:", 40, 420);
              Stringer.drawString("Используя вышеуказанное неравенство и \u03B5_{ "+app.K+"} = "+app.E+ ",", 40, 460);
              g.drawString("укажите какие ограничения будут активными:", 20, 480);
            }
            for(int i =0;i<app.Gm;i++)
            {
               // Uses rounded coordinates, matching what stage 6 printed. For variant 0 at x^0 =
               // (4; 0) the values are 0, -5, -4 and 0, so with E = 0.03 constraints 1 and 4 are
               // active.
               app.R[i] = app.G[i][0]*Round(app.Point[app.K][0])+app.G[i][1]*Round(app.Point[app.K][1])+app.G[i][2];
               // A value whose magnitude rounds to 0.01 is treated as exactly zero.
               if(Round(Math.abs(app.R[i])) == 0.01)app.R[i] = 0.0;
               Stringer.drawString("g_{ "+(i+1)+"}( x^{ "+app.K+"} ) = "+Round(app.R[i])+", ",40+i*120, 440);
            }
            g.setColor(Color.red);
            Stringer.drawString(" - \u03B5_{ k} \u2264 g_{ j}( x^{ k} ) \u2264 0, j \u2208 Ja,", 322,335);
            paintArrow(54,330, g);
            if(app.N==1)
            {
              g.setColor(Color.blue);
              g.drawString(SOk, 400, 520);
              app.STOP = false;
              app.jBtnNext.setEnabled(true);
            }
            if(app.N==0)
            {
              g.setColor(Color.red);
              g.drawString(SNo, 400, 520);
              app.STOP = true;
              app.jBtnNext.setEnabled(false);
            }
        break;
       // Hides the stage 7 widgets and writes the system ∇f^T s < 0, ∇g_j^T s < 0 for j in Ja with
       // numbers. grX and grY are computed here and kept for the later stages.
       case 8:
           app.jBtnPr.setVisible(false);
           for(int i = 0; i < app.Gm; i++)
           {
              app.jCB[i].setVisible(false);
              app.jCB[i].setSelected(false);
           }
           if(app.language == 0){
              g.drawString("We write down system of inequalities: ", 40, 420);
           }
           else{
              g.drawString("Записываем систему неравенств:", 40, 420);
           }
           Stringer.drawString("\u2207f( x^{ "+app.K+"} )^{ T}s^{ "+app.K+"} < 0,",60, 440);
           Stringer.drawString("\u2207g_{ j}( x^{ "+app.K+"} )^{ T}s^{ "+app.K+"} < 0,",60, 460);
           g.drawString("=>",200,460);
           String s = "";
           // Joins Ja[0] to Ja[T-1] with commas, for example "1, 4".
           for(int i = 0; i< app.T; i++)
           {
             if(i == app.T - 1)s = s + app.Ja[i];
             else
                s = s + app.Ja[i] + ", ";
           }
           g.drawString("j \u2208 Ja = { "+ s +" }.",60, 480);
           //Знаки коэффициентов
           String [][] sg = {{" ", " ", " ", " "}, {" + ", " + ", " + ", " + "}} ;
           String [] sf = {" ", " + "};
           // gradF is called once per component with the same point.
           app.grX = Round(app.fc.gradF(app.Point[app.K][0],app.Point[app.K][1])[0]);
           app.grY = Round(app.fc.gradF(app.Point[app.K][0],app.Point[app.K][1])[1]);
           if(app.grX < 0)sf[0] = " - ";
           if(app.grY < 0)sf[1] = " - ";
           for(int i = 0; i <app.T;i++)
           {
              if(app.G[app.Ja[i]-1][0] < 0) sg[0][i] = " - ";
              if(app.G[app.Ja[i]-1][1] < 0) sg[1][i] = " - ";
           }
           Stringer.drawString(sf[0]+Round(Math.abs(app.grX))+" * s&{ 1}{ "+app.K+"}" + sf[1]+Round(Math.abs(app.grY))+" * s&{ 2}{ "+app.K+"} < 0,",400-140, 440);
           for(int i = 0; i < app.T;i++)
           {
               Stringer.drawString(sg[0][i]+Math.abs(app.G[app.Ja[i]-1][0])+" * s&{ 1}{ "+app.K+"}"+sg[1][i]+Math.abs(app.G[app.Ja[i]-1][1])+" * s&{ 2}{ "+app.K+"} < 0,",
                                  400-140, 460 + (i)*20);
           }
        break;
       // The same system written as a linear program: minimise F(s) = grad·s subject to the active
       // constraints and the box |s_i| ≤ 1. The box line sits below the T constraint lines.
       case 9:
           if(app.language == 0){
              g.drawString("We shall generate a task of linear programming: ", 40, 420);
           }
           else{
              g.drawString("Сформируем задачу линейного программирования:", 40, 420);
           }
           String [][] sg1 = {{" ", " ", " ", " "}, {" + ", " + ", " + ", " + "}} ;
           String [] sf1 = {" ", " + "};
           if(app.grX < 0)sf1[0] = " - ";
           if(app.grY < 0)sf1[1] = " - ";
           for(int i = 0; i <app.T;i++)
           {
              if(app.G[app.Ja[i]-1][0] < 0) sg1[0][i] = " - ";
              if(app.G[app.Ja[i]-1][1] < 0) sg1[1][i] = " - ";
           }
           Stringer.drawString("F( s ) ="+sf1[0]+Round(Math.abs(app.grX))+" * s&{ 1}{ "+app.K+"}"+sf1[1]+Round(Math.abs(app.grY))+" * s&{ 2}{ "+app.K+"} --> min",
                               60, 440);

           for(int i = 0; i < app.T;i++)
           {
               Stringer.drawString(sg1[0][i]+Math.abs(app.G[app.Ja[i]-1][0])+" * s&{ 1}{ "+app.K+"}"+
                                   sg1[1][i]+Math.abs(app.G[app.Ja[i]-1][1])+" * s&{ 2}{ "+app.K+"} \u2264 0,",60, 460 + (i)*20);
           }
           Stringer.drawString("| s&{ 1}{ "+app.K+"} | \u2264 1, | s&{ 2}{ "+app.K+"} | \u2264 1.",60, 460+app.T*20);

        break;
       // Resets k so that stage 11 starts with the first active constraint.
       case 10:
           if(app.language == 0){
              Stringer.drawString("Since our task is a task in E^{ 2}, we shall solve it graphically.",40, 420);
              g.drawString("We build an individual square: ", 40, 460);
           }
           else{
              Stringer.drawString("т.к. наша задача является задачей в E^{ 2}, то будем решать ее",40, 420);
              g.drawString("графически.", 40, 440);
              g.drawString("Строим единичный квадрат:", 40, 460);
           }
           Stringer.drawString("| s&{ 1}{ "+app.K+"} | \u2264 1, | s&{ 2}{ "+app.K+"} | \u2264 1.",60, 480);
           app.k = 0;
           break;
       // Shows active constraint Ja[k], which paintLinZ draws in red. STOP is set for k up to 2,
       // so Next only advances k until k reaches T.
       case 11:
           app.N = 0;
           String [] sg2 = {" ", " + "};
           String SS4 = "", SS5 = "";
           if(app.language == 0){
             SS4 = "We shall construct set of allowable values. ";
             SS5 = "We shall construct restriction: ";
           }
           else{
             SS4 = "Построим множество допустимых значений.";
             SS5 = "Построим ограничение:";
           }
           switch (app.k)
           {
              case 0: if(app.G[app.Ja[0]-1][0] < 0)sg2[0] = " - ";
                      if(app.G[app.Ja[0]-1][1] < 0)sg2[1] = " - ";
                      g.drawString(SS4, 40, 420);
                      Stringer.drawString(SS5, 40, 440);
                      Stringer.drawString(sg2[0]+Math.abs(app.G[app.Ja[0]-1][0])+" * s&{ 1}{ "+app.K+"}"+
                                          sg2[1]+Math.abs(app.G[app.Ja[0]-1][1])+" * s&{ 2}{ "+app.K+"} \u2264 0,",
                                         60, 460);
                      app.STOP = true;
                      break;
              case 1: if(app.G[app.Ja[1]-1][0] < 0)sg2[0] = " - ";
                      if(app.G[app.Ja[1]-1][1] < 0)sg2[1] = " - ";
                      Stringer.drawString(SS5, 40, 420);
                      Stringer.drawString(sg2[0]+Math.abs(app.G[app.Ja[1]-1][0])+" * s&{ 1}{ "+app.K+"}"+
                                          sg2[1]+Math.abs(app.G[app.Ja[1]-1][1])+" * s&{ 2}{ "+app.K+"} \u2264 0,",
                                         60, 440);
                      app.STOP = true;
                      break;
              case 2: Stringer.drawString(SS5, 40, 420);
                      if(app.G[app.Ja[2]-1][0] < 0)sg2[0] = " - ";
                      if(app.G[app.Ja[2]-1][1] < 0)sg2[1] = " - ";
                      Stringer.drawString(sg2[0]+Math.abs(app.G[app.Ja[2]-1][0])+" * s&{ 1}{ "+app.K+"}"+
                                          sg2[1]+Math.abs(app.G[app.Ja[2]-1][1])+" * s&{ 2}{ "+app.K+"} \u2264 0,",
                                         60, 440);
                      app.STOP = true;
                      break;
              case 3: Stringer.drawString(SS5, 40, 420);
                      if(app.G[app.Ja[3]-1][0] < 0)sg2[0] = " - ";
                      if(app.G[app.Ja[3]-1][1] < 0)sg2[1] = " - ";
                      Stringer.drawString(sg2[0]+Math.abs(app.G[app.Ja[3]-1][0])+" * s&{ 1}{ "+app.K+"}"+
                                          sg2[1]+Math.abs(app.G[app.Ja[3]-1][1])+" * s&{ 2}{ "+app.K+"} \u2264 0,",
                                         60, 440);
                      break;
           }
           app.N = -1;
       break;
       // The learner drags the level line of F(s). paintLinZ, run earlier in this paint, sets N to
       // 0 when the line passes near s^K, which enables Next here.
       case 12:
           app.STOP = true;
           app.jBtnNext.setEnabled(false);
           String [] sf2 = {" ", " + "};
           if(app.grX < 0)sf2[0] = " - ";
           if(app.grY < 0)sf2[1] = " - ";
           String SS6 = "", SS7= "", SS8 ="", SS9 = "";
           if(app.language == 0){
               g.drawString("Have received set of allowable values. ", 40, 420);
               SS6 = "Moving lines of a level of function F(s) = ";
               SS7 = "find a direction of descent(release) s^{ ";
               SS8 = " ___ of a line of a level of function F(s) ";
               SS9 = " ___ an antigradient of function -f( x^{ ";
           }
           else{
               g.drawString("Получили множество допустимых значений.", 40, 420);
               SS6 = "Передвигая линии уровня функции F( s ) = ";
               SS7 = "найдите направление спуска s^{ ";
               SS8 = " ___ линии уровня функции F(s)";
               SS9 = " ___ антиградиент функции -f( x^{ ";
           }
           Stringer.drawString(SS6 + sf2[0]+Round(Math.abs(app.grX))+" * s&{ 1}{ "+app.K+"}" + sf2[1]+Round(Math.abs(app.grY))+" * s&{ 2}{ "+app.K+"},",40, 440);
           Stringer.drawString(SS7 + app.K + "}." , 40, 460 );
           g.setColor(new Color(0,140,0) );
           g.drawString(SS8, 40, 480);
           g.setColor(new Color(180, 0,80));
           Stringer.drawString(SS9+app.K+"} )", 40, 500);
           if(app.N == 0)
           {
               app.STOP = false;
               app.jBtnNext.setEnabled(true);
           }
           else
           {
              app.STOP = true;
              app.jBtnNext.setEnabled(false);
           }
       break;
       // Shows the preset direction S[K] as the answer and clears PrStep before the stop test at
       // stage 14.
       case 13:
           if(app.language == 0){
              Stringer.drawString(" Hence, direction of descent s^{ "+app.K+"} has coordinates: ", 40,420 );
           }
           else{
              Stringer.drawString("Следовательно, направление спуска s^{ "+app.K+"} имеет координаты:", 40,420 );
           }
           Stringer.drawString("s^{ "+app.K+"} = ( "+app.S[app.K][0]+"; "+app.S[app.K][1]+" ).",60, 440 );
           app.PrStep = 0;
       break;
       // Stop test: Pr is grad·s^K. The radio handlers judge "next step" correct when Pr < -E and
       // "finished" correct otherwise, and the PrStep switch prints the verdict.
       case 14:
           double Pr = Round(app.grX*app.S[app.K][0] + app.grY*app.S[app.K][1]);
           String [] SS10 = new String [9];
           if(app.language == 0){
             SS10[0] = " Is calculated < \u2207f( x^{ ";
             SS10[1] = " We have < \u2207f( x^{ ";
             SS10[2] = " and \u03B5_{ ";
             SS10[3] = " we pass to the following step ";
             SS10[4] = " we believe k = k + 1 and we pass to the following iteration ";
             SS10[5] = " account is completed and the point of a minimum is found";
             SS10[6] = " Incorrectly, since on a method the transition on this step is impossible. ";
             SS10[7] = " Incorrectly, since is not satisfied condition the terminations. ";
             SS10[8] = " Incorrectly, since is satisfied condition the terminations, ";
           }
           else{
             SS10[0] = "Вычисляем < \u2207f( x^{ ";
             SS10[1] = "Имеем < \u2207f( x^{ ";
             SS10[2] = " и \u03B5_{ ";
             SS10[3] = "переходим к следующему шагу";
             SS10[4] = "полагаем k = k + 1 и переходим к следующей итерации";
             SS10[5] = "расчет закончен и найдена точка минимума";
             SS10[6] = "Неправильно, т.к. по методу переход на этом шаге невозможен.";
             SS10[7] = "Неправильно, т.к. не выполняется условие окончания.";
             SS10[8] = "Неправильно, т.к. выполняется условие окончания,";
           }
           Stringer.drawString(SS10[0]+app.K+"} ), s^{ "+app.K+"} >:", 40,420 );
           Stringer.drawString(SS10[1]+app.K+"} ), s^{ "+app.K+"} > = "+Round(Pr)+SS10[2]+app.K+"} = "+app.E,40,440);
           app.STOP = true;
           app.jBtnNext.setEnabled(false);
           g.drawString(SS10[3],80, 460 );
           g.drawString(SS10[4], 80, 480 );
           g.drawString(SS10[5],80, 500 );
           app.jRBtn1.setLocation(60,445);
           app.jRBtn2.setLocation(60,465);
           app.jRBtn3.setLocation(60,485);
           app.jRBtn1.setVisible(true);
           app.jRBtn2.setVisible(true);
           app.jRBtn3.setVisible(true);
           app.Proverka = 0;
           switch (app.PrStep)
           {
              case 0:if (app.Proverka == 0)
                  {
                      app.jRBtn1.setSelected(false);
                      app.jRBtn2.setSelected(false);
                      app.jRBtn3.setSelected(false);
                      app.jBtnNext.setEnabled(false);
                      app.STOP = true;
                  }
              break;
              case 1: g.setColor(Color.blue);
                      g.drawString(SOk,40,520);
                      app.STOP = false;
                      app.jBtnNext.setEnabled(true);
              break;
              case 2: g.setColor(Color.red);
                      g.drawString(SS10[6],40,520);
                      app.STOP = true;
                      app.jBtnNext.setEnabled(false);
              break;
              case 3: g.setColor(Color.red);
                      g.drawString(SS10[7],40,520);
                      // For a wrong answer about the stop rule, the criterion formula is redrawn
                      // in red with an arrow pointing at it.
                      Stringer.drawString("<\u2207f( x^{ k} ), s^{ k}> \u2265 - \u03B5_{ k}", 322, 375);
                      paintArrow(54,370,g);
                      app.STOP = true;
                      app.jBtnNext.setEnabled(false);
              break;
              case 4: g.setColor(Color.red);
                      g.drawString(SS10[8],40,520);
                      Stringer.drawString("<\u2207f( x^{ k} ), s^{ k}> \u2265 - \u03B5_{ k}", 322, 375);
                      paintArrow(54,370,g);
                      app.STOP = true;
                      app.jBtnNext.setEnabled(false);
              break;
              case 5: g.setColor(Color.blue);
                      g.drawString(SOk,40,520);
                      app.EXIT = true;
                      app.jBtnNext.setEnabled(true);
              break;
           }
           app.N = -1;
       break;
       // Line search: t* solves <∇f(x^K + t s^K), s^K> = 0. The gradient is formed from F[0],
       // F[2], F[3] and F[4], with F[1] equal to 0 in every variant, so ∇f(x + ts) = (A1 + t B1;
       // A2 + t B2) and the equation becomes A + tB = 0.
       case 15:
          app.STOP = true;
          app.jBtnNext.setEnabled(false);
          app.jBtnPr.setLocation(410,505);
          app.jBtnPr.setVisible(true);
          app.jRBtn1.setVisible(false);
          app.jRBtn2.setVisible(false);
          app.jRBtn3.setVisible(false);
          //Расположение записи
          app.jT[0].setLocation(75,505);
          app.jT[0].setVisible(true);
          String s11 = " + ";
          String s22 = " + ";
          if(app.S[app.K][0] < 0)s11 = " - ";
          if(app.S[app.K][1] < 0)s22 = " - ";

          String s55 = Round(app.Point[app.K][0])+s11+"t * "+Math.abs(app.S[app.K][0]);
          String s66 = Round(app.Point[app.K][1])+s22+"t * "+Math.abs(app.S[app.K][1]);
          String SS11 = "", SS12 = "";
          if(app.language == 0){
            SS11 = " We shall find size t&{ ";
            SS12 = "}{*} from the equation < \u2207f( x^{ ";
          }
          else{
            SS11 = "Найдем величину  t&{ ";
            SS12 = "}{ *}  из уравнения < \u2207f( x^{ ";
          }
          Stringer.drawString(SS11+app.K+SS12 + app.K+ "} + t * s^{ "+app.K+
                             "} ), s^{ "+app.K+"} > = 0.", 40, 420 );
          Stringer.drawString("x^{ "+app.K+"} + t * s^{ "+app.K+"} = ( "+Round(app.Point[app.K][0])+"; "+
                              Round(app.Point[app.K][1])+" ) + t * ( "+app.S[app.K][0]+"; "+
                              app.S[app.K][1]+" ) = ( "+s55+"; "+s66+" ),",20, 440 );
          String [] s777 = {""+Math.abs(app.F[0]), ""+Math.abs(app.F[2]), " + "," + "};
          if(app.F[0] < 0)
            s777[0] = "( - "+ Math.abs(app.F[0])+" )";
          if(app.F[2] < 0)
            s777[1] = "( - "+ Math.abs(app.F[2])+" )";
          if(app.F[3] < 0)
            s777[2] = " - ";
          if(app.F[4] < 0)
            s777[3] = " - ";

          // Worked example for variant 0 with x^0 = (4; 0) and s^0 = (-0.333; 1): A1 = 39, A2 =
          // -4, B1 = -3.33, B2 = 2, A = -16.99 and B = 3.11, so T1 = 16.99 / 3.11 ≈ 5.46.
          double A1 = Round(2*app.F[0]*app.Point[app.K][0]+app.F[3]);
          double A2 = Round(2*app.F[2]*app.Point[app.K][1]+app.F[4]);
          double B1 = Round(2*app.F[0]*app.S[app.K][0]);
          double B2 = Round(2*app.F[2]*app.S[app.K][1]);
          double A = Round(A1*app.S[app.K][0]+A2*app.S[app.K][1]);
          double B = Round(B1*app.S[app.K][0]+B2*app.S[app.K][1]);
          String S1 = " "+Round(Math.abs(A1));
          String S2 = " "+Round(Math.abs(A2));
          String S3 = " + ", S4 = " + ", S5 = " ", S6 = " + ";
          if( A1 < 0)S1 = "- "+ Round(Math.abs(A1));
          if( A2 < 0)S2 = "- "+ Round(Math.abs(A2));
          if( B1 < 0)S3 = " - ";
          if( B2 < 0)S4 = " - ";
          if(A < 0)S5 = " - ";
          if(B < 0)S6 = " - ";
          Stringer.drawString("\u2207f( x^{ "+app.K+"} + t * s^{ "+app.K+"} ) = ( 2 * "+s777[0]+" * ( "+s55+" ) "+s777[2]+Math.abs(app.F[3])+
                              "; 2 * "+s777[1]+" * ( "+ s66+" )"+s777[3]+
                              Math.abs(app.F[4])+" ) = ",20, 460 );
         Stringer.drawString(" = ( "+S1+S3+Round(Math.abs(B1))+"; "+S2+S4+Round(Math.abs(B2))+" ),", 20, 480);
         Stringer.drawString("< ( "+S1+S3+"t * "+Round(Math.abs(B1))+"; "+S2+S4+"t * "+Round(Math.abs(B2))+" ), "+"( "+app.S[app.K][0]+"; "+app.S[app.K][1]+" )"+
                             "> = "+S5+Round(Math.abs(A))+S6+"t * "+Round(Math.abs(B))+" = 0", 20, 500);
         // T1 is built from the rounded A and B, and the learner must enter Round(T1). When B is
         // zero and -A/B is not negative, T1 is 0.
         if(B != 0 | (-A/B) < 0) app.T1 = -A/B;
         else app.T1 = 0.0;
         Stringer.drawString( "t&{ "+app.K+"}{ *} = t = ",20, 520 );
         if(app.N == 1)
         {
              g.setColor(Color.blue);
              g.drawString(SOk,300,520);
              app.STOP = false;
              app.jBtnNext.setEnabled(true);
         }
         if(app.N == 0)
         {
              g.setColor(Color.red);
              g.drawString(SNo,300,520);
              app.STOP = true;
              app.jBtnNext.setEnabled(false);
         }
         app.N = -1;
       break;
    // t**: for each inactive constraint j (those not in Ja, collected into Jb) solve g_j(x^K) + t
    // ∇g_j·s^K = 0. Negative roots are clamped to 0, and T2 is the smallest positive root.
    case 16:
           app.STOP = true;
           app.jBtnNext.setEnabled(false);
           s = "";
           int m = 0;
           for(int i = 1; i <= app.Gm; i++)
           {
              int m0 = -1;
              for(int j = 0; j <app.T; j++)
              {
                 if(i == app.Ja[j])
                    m0 = 0;
              }
              if(m0 == -1)
              {
                s = s + i +", ";
                app.Jb[m] = i;
                m++;
              }
           }
           // The field and button sit below the Gm - T printed lines.
           app.jBtnPr.setLocation(410,425+(app.Gm - app.T)*20);
           app.jT[0].setLocation(80,425+(app.Gm - app.T)*20);
           Stringer.drawString( "t&{ "+app.K+"}{ **} = ", 40, 440+(app.Gm - app.T)*20 );
           // Removes the trailing ", " of the list built above, so "2, 3, " becomes "2, 3".
           String s1 = s.substring(0,s.length()-2);
           if(app.language == 0){
             SS11 = " We shall define size t&{ ";
             SS12 = "}{ **}, for this purpose we shall find sizes t&{ ";
           }
           else{
             SS11 = "Определим величину  t&{ ";
             SS12 = "}{ **}, для этого найдем величины t&{ ";
           }
           Stringer.drawString( SS11 + app.K +SS12 + app.K + "}{ j}, j = " + s1 + ".", 40, 420 );
           double [][] Res = {{0,0},{0,0},{0,0},{0,0}};
           for(int i = 0; i < app.Gm - app.T; i++)
           {
             s = " ";
             s1 = " + ";
             Res[i][0] = (app.G[app.Jb[i]-1][0]*app.Point[app.K][0]) +
                         (app.G[app.Jb[i]-1][1]*app.Point[app.K][1]) +
                         (app.G[app.Jb[i]-1][2]);
             Res[i][1] = (app.G[app.Jb[i]-1][0]*app.S[app.K][0]) +
                         (app.G[app.Jb[i]-1][1]*app.S[app.K][1]);
             if(Res [i][1] != 0)
             {
               // Variant 0 at x^0 with s^0 = (-0.333; 1): constraint 2 gives -5 + 0.667t = 0, so t
               // ≈ 7.50; constraint 3 gives -4 + 0.333t = 0, so t ≈ 12.01.
               app.Tkj[app.Jb[i]-1] = -Res[i][0]/Res[i][1];
               // A constraint with zero slope along s keeps whatever Tkj already holds for it.
               if(app.Tkj[app.Jb[i]-1] < 0)app.Tkj[app.Jb[i]-1] = 0.0;
             }
             if(Res[i][0] < 0)s = " - ";
             if(Res[i][1] < 0)s1 = " - ";
             Stringer.drawString("g_{ "+app.Jb[i]+"}( x^{ "+app.K+"} + t_{ "+app.K+"}s^{ "+app.K+
                                 "} ) ="+s+Round(Math.abs(Res[i][0]))+s1+"t_{ "+app.K+"} * "+Round(Math.abs(Res[i][1]))+" = 0     =>  "+
                                 "t&{ "+app.K+"}{ "+app.Jb[i]+"} = "+ Round(app.Tkj[app.Jb[i]-1]), 40, 440+(i)*20  );
           }
           // T2 stays 0 if no root is positive; otherwise the first positive root seeds the
           // minimum, so with 7.50 and 12.01 T2 ≈ 7.50.
           app.T2 = 0;
           for(int j = 0; j < app.Gm-app.T; j++)
           {
             if(app.Tkj[app.Jb[j]-1] > 0)
             {
                if(app.T2 == 0)
                   app.T2  = app.Tkj[app.Jb[j]-1];
                if(app.T2 > app.Tkj[app.Jb[j]-1])
                   app.T2 = app.Tkj[app.Jb[j]-1];
             }
           }
           if(app.N == 1)
           {
              g.setColor(Color.blue);
              g.drawString(SOk,300,440+(app.Gm - app.T)*20);
              app.STOP = false;
              app.jBtnNext.setEnabled(true);
           }
           if(app.N == 0)
           {
             g.setColor(Color.red);
             g.drawString(SNo,300,440+(app.Gm - app.T)*20);
             app.STOP = true;
             app.jBtnNext.setEnabled(false);
           }
           app.N = -1;
           // Clears the field that stage 17 will use.
           app.jT[1].setText("0");
        break;
      case 17:
              app.STOP = true;
              app.jBtnNext.setEnabled(false);
              app.jT[1].setLocation(100,445);
              app.jBtnPr.setLocation(400,445);
              app.jT[0].setVisible(false);
              app.jT[0].setText("0");
              app.jT[1].setVisible(true);
              // SetTK fills TK[K] from T1 and T2 before the prompt shows both values;
              // jBtnPr_mouseClicked later checks against it.
              SetTK();
              String [] SS13 = new String [3];
              if(app.language == 0){
                SS13[0] = " Find length of a step t_{ ";
                SS13[1] = " if it is known, that t&{ ";
                SS13[2] = " and t&{ ";
              }
              else{
                SS13[0] = " Найдите длину шага t_{ ";
                SS13[1] = " если известно, что t&{ ";
                SS13[2] = " и t&{ ";
              }
              Stringer.drawString(SS13[0]+app.K+"},", 40, 420);
              Stringer.drawString(SS13[1]+app.K+"}{ *} = "+Round(app.T1)+SS13[2]+app.K+"}{ **} = "+Round(app.T2)+":",40, 440);
              Stringer.drawString("t_{ "+app.K+"} = ",60,460);
              if(app.N == 1)
              {
                g.setColor(Color.blue);
                g.drawString(SOk, 300, 460);
                app.STOP = false;
                app.jBtnNext.setEnabled(true);
              }
              if(app.N == 0)
              {
                g.setColor(Color.red);
                g.drawString(SNo, 300, 460);
                app.jBtnNext.setEnabled(false);
                app.STOP = true;
              }
              app.N = -1;
              app.jT[2].setText("0");
              app.jT[3].setText("0");
        break;
      // Computes x^{K+1} = x^K + TK[K] s^K into Point[K+1] while drawing, and jBtnPr_mouseClicked
      // compares against this value. With the numbers above, x^1 ≈ (2.18; 5.46).
      case 18:
              app.STOP = true;
              app.jBtnNext.setEnabled(false);
              app.jT[2].setLocation(210,445);
              app.jT[3].setLocation(280,445);
              app.jT[2].setVisible(true);
              app.jT[3].setVisible(true);
              app.jT[1].setVisible(false);
              app.jBtnPr.setLocation(410,465);
              String [] SS21 = new String[2];
              if(app.language == 0){
                SS21[0] = " Find the following iterative point x^{ ";
                SS21[1] = " Hence, x^{ ";
              }
              else{
                SS21[0] = "Найдите следующую итерационную точку x^{ ";
                SS21[1] = "Следовательно, x^{ ";
              }
              Stringer.drawString(SS21[0]+(app.K+1)+"}:", 40, 420);
              Stringer.drawString("x^{ "+ (app.K+1) +"} = x^{ "+app.K+"} + t_{ "+app.K+"}s^{ "+app.K+
                                  "} = ( "+ Round(app.Point[app.K][0])+"; "+Round(app.Point[app.K][1])+" ) + "+
                                  Round(app.TK[app.K])+" *( "+app.S[app.K][0]+"; "+app.S[app.K][1]+" )",40, 440);
              // The blank gap in the text is where fields jT[2] and jT[3] are placed.
              Stringer.drawString(SS21[1]+(app.K+1)+"} = (                 ,                )", 40, 460);
              g.setColor(Color.red);
              Stringer.drawString("x^{ k+1} = x^{ k} + t_{ k}s^{ k},  k = 0, 1, ..,", 322,295);
              paintArrow(54,290,g);
              app.Point[app.K+1][0] =  app.Point[app.K][0] + app.TK[app.K]*app.S[app.K][0];
              app.Point[app.K+1][1] =  app.Point[app.K][1] + app.TK[app.K]*app.S[app.K][1];
              if(app.N == 1)
              {
                g.setColor(Color.blue);
                g.drawString(SOk, 300, 480);
                app.STOP = false;
                app.jBtnNext.setEnabled(true);
              }
              if(app.N == 0)
              {
                g.setColor(Color.red);
                g.drawString(SNo, 300, 480);
                app.STOP = true;
                app.jBtnNext.setEnabled(false);
              }
        break;
      // Clears the answer fields and hides the check button. The next Next press reaches 20, which
      // jBtnNext_actionPerformed turns into K + 1 and stage 5.
      case 19:
              app.jT[2].setVisible(false);
              app.jT[3].setVisible(false);
              app.jT[2].setText("0");
              app.jT[3].setText("0");
              app.jBtnPr.setVisible(false);
              String SS100 = "";
              if(app.language == 0){
                SS100 = " Let's assume \u03B5_{ ";
              }
              else{
                SS100 = "Положим \u03B5_{ ";
              }
              Stringer.drawString(SS100+(app.K+1)+"} = \u03B5_{ "+app.K+"} = "+app.E+", k = k + 1 = "+app.K+" + 1 = "+(app.K+1), 40, 420);
        break;
      }
   }

   //Установка позиции вводимого текстового поля
    public void SetLoc(JTextField jT, String s, int x, int y)
    {
       jT.setLocation(x + jT.getFontMetrics(jT.getFont()).stringWidth(s),y);
    }

    //Установка шрифтов в стандартные
    public void SetFonts(Graphics g)
    {
      Stringer.fonts[0] = g.getFont();
      Stringer.fonts[1] = new java.awt.Font( g.getFont().getFontName(), g.getFont().getStyle(), g.getFont().getSize() - 2);
    }

    /**
     * Chooses the step length t_K: the smaller of T1 and T2 when both are positive, T1 when T1 is
     * positive and T2 is 0, and 0 when T1 is 0. Other combinations leave TK[K] unchanged. With
     * 5.46 and 7.50 it picks 5.46.
     */
    public void SetTK()
    {
       if(app.T1 > 0 & app.T2 > 0)
       {
         app.TK[app.K] = app.T1;
         if(app.T1 > app.T2)
         {
          app.TK[app.K] = app.T2;
         }
       }
       if(app.T1 > 0 & app.T2 == 0)
       {
          app.TK[app.K] = app.T1;
       }
       if(app.T1 == 0 & (app.T2 > 0 | app.T2 == 0))
       {
          app.TK[app.K] = 0;
       }
    }

    /**
     * Builds the feasible region of the selected variant as a pixel polygon from fixed vertex
     * tables, mapping each vertex through Xgra and Ygra. It reads Index, so Index must be set
     * first.
     */
    public void ChoicePolygon1()
    {
       app.PPOsn = new Polygon();
       double [] x = new double[1];
       double [] y = new double[1];
       int n =1;
       switch (app.Index)
       {
           case 0: {x = new double[]{4.0,1.5,9.0}; y = new double[]{0.0,7.5,0.0}; n = 3; break;}
           case 1: {x = new double[]{0.0,0.0,5.0}; y = new double[]{0.0,5.0,0.0}; n = 3; break;}
           case 2: {x = new double[]{0.0,4.0,8.0}; y = new double[]{4.0,0.0,0.0}; n = 3; break;}
           case 3: {x = new double[]{2.0,5.0,7.0}; y = new double[]{5.0,5.0,0.0}; n = 3; break;}
           case 4: {x = new double[]{2.0,0.0,6.0}; y = new double[]{0.0,6.0,0.0}; n = 3; break;}
           case 5: {x = new double[]{0.0,2.0,5.0}; y = new double[]{8.0,0.0,0.0}; n = 3; break;}
           case 6: {x = new double[]{0.0,10.0,5.0}; y = new double[]{5.0,0.0,0.0}; n = 3; break;}
           case 7: {x = new double[]{0.0,5.0,5.0}; y = new double[]{9.0,9.0,4.0}; n = 3; break;}
           case 8: {x = new double[]{0.0,0.0,4.5,6.0}; y = new double[]{0.0,3.0,1.5,0.0}; n = 4; break;}
           case 9: {x = new double[]{0.0,0.0,3.0,7.0}; y = new double[]{0.0,1.0,4.0,0.0}; n = 4; break;}
           case 10:{x = new double[]{4.0,1.5,9.0}; y = new double[]{0.0,7.5,0.0}; n = 3; break;}
           case 11:{x = new double[]{0.0,0.0,4.5,6.0}; y = new double[]{0.0,3.0,1.5,0.0}; n = 4; break;}
       }
       int [] tmpA = new int[n];
       int [] tmpB = new int[n];
       for(int i =0;i<n;i++)
       {
          app.PPOsn.addPoint(Xgra(x[i]),Ygra(y[i]));
       }
    }

   /**
    * Draws the problem graph: axes with unit ticks, the constraints one at a time during stage 2,
    * the feasible polygon from stage 3 on and in the summary, level lines of f, and the points x^0
    * and x^1.
    */
   public void paintOsnZ(Graphics g)
   {
              // LevelLines is initialised on every paint with the current fc and graph geometry
              // before any level line is drawn.
              LevelLines.init(app.fc, app.gxmin, app.gymin, app.gwidth, app.gheight, app.scale, app.xCen,app.yCen,new Color(0,0,220));
              LevelLines.setGraphics(g);
              Stringer.setGraphics(g);
              //Ось координат ОДЗ
              g.setColor(Color.black);
              g.drawLine(20, 170, 20, 375);
              g.drawLine(15, 370, 250, 370);
              Arrow(15,370,250,370,g);
              Arrow(20,370,20,170,g);
              g.setFont(new java.awt.Font("Dialog", 3, 10));
              g.setColor(Color.black);
              g.drawString("0",12, 382);
              // Ticks fall every 20 pixels, one unit at scale 20. The x2 label i is placed at row
              // 373 - 20i, just below level 370 - 20i.
              for(int i = 1; i < 11; i++)
              {
                if(i < 10)
                {
                  g.drawString(""+i, 8, 373 -i*20);
                  g.drawLine(18, 170+i*20, 22, 170+i*20);
                }
                g.drawLine(20+i*20, 368, 20+i*20, 372);
                g.drawString(""+i, 18+i*20,382);
              }
              SetFonts(g);
              Stringer.drawString("x_{ 1}",255,382);
              Stringer.drawString("x_{ 2}",7,165);
              // During stage 2, constraints 0 to k are drawn, the current one in red and earlier
              // ones in black. A row equal to (-1, 0, 0), that is -x1 ≤ 0, is drawn as the x2 axis
              // itself.
              if(app.STEP == 2)
              {
                if(app.k >= 0)
                  {
                   if(app.k == 0)g.setColor(Color.red);
                   else g.setColor(Color.black);
                   double x = app.xmin, Dx = 0.01;
                   if(app.G[0][0] == -1 & app.G[0][1] == 0 & app.G[0][2] == 0)
                   {
                      g.drawLine(20, 170, 20, 370);
                   }
                   else
                   {
                    if(app.G[0][1] != 0)
                    {
                      // The line is sampled in steps of 0.01 as x2 = (-G[j][2] - G[j][0] x1) /
                      // G[j][1]; Ygra clamps the parts outside the graph to its edge.
                      while(x <= app.xmax)
                      {
                        g.drawLine(Xgra(x), Ygra((-app.G[0][2] - app.G[0][0]*x)/app.G[0][1]),
                                 Xgra(x + Dx), Ygra((-app.G[0][2] - app.G[0][0]*(x + Dx))/app.G[0][1]));
                        x = x + Dx;
                      }
                    }
                    else
                    {
                     // With G[j][1] zero the line is vertical at x1 = -G[j][2] / G[j][0], drawn
                     // while x2 runs from xmin up to ymax.
                     while(x <= app.ymax)
                     {
                       g.drawLine(Xgra(-app.G[0][2]/app.G[0][0]),Ygra(x),Xgra(-app.G[0][2]/app.G[0][0]),Ygra(x+Dx));
                       x = x + Dx;
                     }
                    }
                    // & binds tighter than |, so the current constraint is hatched only after a
                    // correct click (N == 0), while earlier constraints are always hatched.
                    if(app.N == 0 & app.k == 0 | app.k > 0)
                      paintArial(app.G[0][0],app.G[0][1],app.G[0][2],g);
                   }
                   if(app.k >= 1)
                   {
                     if(app.k == 1)g.setColor(Color.red);
                     else g.setColor(Color.black);
                     x = app.xmin;
                     if(app.G[1][0] == -1 & app.G[1][1] == 0 & app.G[1][2] == 0)
                     {
                        g.drawLine(20, 170, 20, 370);
                     }
                     else
                     {
                       if(app.G[1][1] != 0)
                       {
                        while(x <= app.xmax)
                        {
                          g.drawLine(Xgra(x), Ygra((-app.G[1][2] - app.G[1][0]*x)/app.G[1][1]),
                                  Xgra(x + Dx), Ygra((-app.G[1][2] - app.G[1][0]*(x + Dx))/app.G[1][1]));
                          x = x + Dx;
                        }
                       }
                       else
                       {
                         while(x <= app.ymax)
                         {
                           g.drawLine(Xgra(-app.G[1][2]/app.G[1][0]),Ygra(x),Xgra(-app.G[1][2]/app.G[1][0]),Ygra(x+Dx));
                           x = x + Dx;
                         }
                       }
                     }
                     if(app.N == 0 & app.k == 1 | app.k > 1)
                        paintArial(app.G[1][0],app.G[1][1],app.G[1][2],g);
                     if(app.k >= 2)
                     {
                      if(app.k == 2)g.setColor(Color.red);
                      else g.setColor(Color.black);
                      x = app.xmin;
                      if(app.G[2][0] == -1 & app.G[2][1] == 0 & app.G[2][2] == 0)
                      {
                         g.drawLine(20, 170, 20, 370);
                      }
                      else
                      {
                        if(app.G[2][1] != 0)
                        {
                          while(x <= app.xmax)
                          {
                            g.drawLine(Xgra(x), Ygra((-app.G[2][2] - app.G[2][0]*x)/app.G[2][1]),
                                    Xgra(x + Dx), Ygra((-app.G[2][2] - app.G[2][0]*(x + Dx))/app.G[2][1]));
                            x = x + Dx;
                          }
                        }
                        else
                        {
                          while(x <= app.ymax)
                          {
                            g.drawLine(Xgra(-app.G[2][2]/app.G[2][0]),Ygra(x),Xgra(-app.G[2][2]/app.G[2][0]),Ygra(x+Dx));
                            x = x + Dx;
                          }
                        }
                      }
                      if(app.N == 0 & app.k == 2 | app.k > 2)
                          paintArial(app.G[2][0],app.G[2][1],app.G[2][2],g);
                      // The fourth constraint is drawn only while it is current, that is when Gm
                      // is 4 and k is 3.
                      if(app.Gm == 4 & app.k == 3)
                      {
                        g.setColor(Color.red);
                        x = app.xmin;
                        if(app.G[3][0] == -1 & app.G[3][1] == 0 & app.G[3][2] == 0)
                        {
                           g.drawLine(20, 170, 20, 370);
                        }
                        else
                        {
                         if(app.G[3][1] != 0)
                         {
                            while(x <= app.xmax)
                            {
                                g.drawLine(Xgra(x), Ygra((-app.G[3][2] - app.G[3][0]*x)/app.G[3][1]),
                                        Xgra(x + Dx), Ygra((-app.G[3][2] - app.G[3][0]*(x + Dx))/app.G[3][1]));
                                x = x + Dx;
                            }
                         }
                         else
                         {
                            while(x <= app.ymax)
                            {
                             g.drawLine(Xgra(-app.G[3][2]/app.G[3][0]),Ygra(x),Xgra(-app.G[3][2]/app.G[3][0]),Ygra(x+Dx));
                             x = x + Dx;
                            }
                         }
                        }
                        if(app.N == 0 & app.k == 3)
                            paintArial(app.G[3][0],app.G[3][1],app.G[3][2],g);
                      }
                     }
                   }
                   // Redraws the graph frame over line segments that were clamped onto its border.
                   g.setColor(new Color(157, 187, 255));
                   g.drawRect(app.gxmin, app.gymin, app.gwidth, app.gheight);
                  }

                  if(app.Click == 0)
                  {
                     g.setColor(Color.red);
                     g.fillOval(app.X_mouse-2, app.Y_mouse-2, 4, 4);
                  }

              }
              // The feasible polygon is filled before the level lines and points, so they stay
              // visible on top of it.
              if((app.STEP >= 3 | app.STEP == -1))
              {
                 //выведем ОДЗ в верхней части
                   g.setColor(new Color(157, 187, 255));
                   g.fillPolygon(app.PPOsn);
                   g.setColor(Color.black);
                   g.drawPolygon(app.PPOsn);
              }
              //Развешиваем линии уровня
              LevelLines.drawLevelLine(0,2);
              LevelLines.drawLevelLine(3,4);
              LevelLines.drawLevelLine(5,4);
              switch (app.Index)
              {
                   case 0:{ LevelLines.drawLevelLine(7,0); LevelLines.drawLevelLine(1,0); break;}
                   case 2:{ LevelLines.drawLevelLine(0,0); LevelLines.drawLevelLine(1,0);break;}
                   case 3:{ LevelLines.drawLevelLine(4.5,0); LevelLines.drawLevelLine(1,1); LevelLines.drawLevelLine(0,6);
                      break;}
                   case 4:{ LevelLines.drawLevelLine(0,3); LevelLines.drawLevelLine(7,0); LevelLines.drawLevelLine(1,0);
                      break;}
                   case 5:{ LevelLines.drawLevelLine(0,5); LevelLines.drawLevelLine(1,0); break;}
                   case 6:{ LevelLines.drawLevelLine(0,3); break;}
                   case 7:{ LevelLines.drawLevelLine(0,3); LevelLines.drawLevelLine(8,0); break;}
                   case 8:{ LevelLines.drawLevelLine(1,4); LevelLines.drawLevelLine(2,4);LevelLines.drawLevelLine(4,4); break;}
                   case 9:{ LevelLines.drawLevelLine(2,0); LevelLines.drawLevelLine(4,0); break;}
                   case 11:{ LevelLines.drawLevelLine(8,0); break;}
              }

              //Вывод точки
              g.setFont(new java.awt.Font( "Dialog", 3, 14));
              SetFonts(g);
              // x^0 is red during the first iteration; at K = 1 it darkens and x^1 is drawn in
              // red.
              if(app.K == 0)g.setColor(Color.red);
              else
                  g.setColor(new Color(180, 0, 60));
              g.fillOval( Xgra(app.Point[0][0])-2, Ygra(app.Point[0][1])-2, 4, 4 );
              Stringer.drawString( "x^{ 0}", Xgra(app.Point[0][0])+7, Ygra(app.Point[0][1])+7 );
              if(app.K == 1)
              {
                  g.setColor(Color.red);
                  g.fillOval( Xgra(app.Point[1][0])-2, Ygra(app.Point[1][1])-2, 4, 4 );
                  Stringer.drawString( "x^{ 1}", Xgra(app.Point[1][0])+7, Ygra(app.Point[1][1])+7 );
              }
   }

   //Рисование штриховки допустимой стороны ограничения
    public void paintArial(double A, double B, double C,Graphics g)
    {
       double x = 0, Dx = 0.2;
       double D = 0.3;
       if(C < 0)D = -1*D;
       if(B != 0)
       {
          double f = Math.atan(A/B);
          while(x <= app.xmax)
          {
              g.drawLine(Xgra(x), Ygra((-C - A*x)/B)
                        ,Xgra(x + D*Math.cos(Math.PI/2 - f)), Ygra((-C - A*x)/B + D*Math.sin(Math.PI/2 - f)));
              x = x + Dx;
          }
       }
       else
       {
           while(x <= app.ymax)
           {
              // Vertical line at x1 = -C/A; ticks run D units to its right, or to its left when C
              // is negative.
              g.drawLine(Xgra(-C/A), Ygra(x), Xgra(D-C/A), Ygra(x));
              x = x + Dx;
           }
       }
    }

  /**
   * Draws the direction subproblem on the unit square at 80 pixels per unit, with the origin at
   * pixel (142; 270). Stages 10 and 11 hatch the square, stage 11 adds the active constraint
   * lines, and from stage 12 it draws the feasible polygon and the scaled antigradient. Stage 12
   * then adds the draggable level line and stage 13 the answer s^K.
   */
  public void paintLinZ(Graphics g)
      {
         //Оси и единичный квадрат
         g.setColor(Color.black);
         Stringer.setGraphics(g);
         g.setFont(new java.awt.Font( "Dialog", 1, 12));
         SetFonts(g);
         g.drawLine(32,270,252,270);
         g.drawLine(142,160,142,370);
         g.drawLine(62,190,222,190);
         g.drawLine(222,190,222,350);
         g.drawLine(62,190,62,350);
         g.drawLine(62,350,222,350);
         Arrow(142,370,142,160,g);
         Arrow(32,270,252,270,g);
         g.setFont(new java.awt.Font( "Dialog", 1, 12));
         g.drawString("1", 126, 205);
         g.drawString("1", 210, 285);
         g.drawString("-1", 45, 285);
         g.drawString("-1", 122, 364);
         g.setFont(new java.awt.Font( "Dialog", 1, 12));
         Stringer.drawString("s_{ 2}", 120, 170);
         Stringer.drawString("s_{ 1}", 250, 285);
        //Выводим штриховку единичного квадрата
        if(app.STEP == 10 | app.STEP == 11)
        {
            double Dx = 0.05;
            // Short ticks inside each side of the square, every 0.05 units.
            for(double x = -1.0; x <= 1.0;x= x + Dx)
            {
              g.drawLine(Xgra1(-1.0),Ygra1(x),Xgra1(-0.95),Ygra1(x));
              g.drawLine(Xgra1(1),Ygra1(x),Xgra1(0.95),Ygra1(x));
              g.drawLine(Xgra1(x),Ygra1(1.0),Xgra1(x),Ygra1(0.95));
              g.drawLine(Xgra1(x),Ygra1(-1.0),Xgra1(x),Ygra1(-0.95));
            }
        }
        if(app.STEP == 11)
        {
          if(app.k >= 0)
          {
            if(app.k == 0)g.setColor(Color.red);
            else g.setColor(Color.black);
            DrawLine(0,g);
            if(app.k >= 1)
            {
                 if(app.k == 1)g.setColor(Color.red);
                 else g.setColor(Color.black);
                 DrawLine(1,g);
                 if(app.k >= 2)
                 {
                    if(app.k == 2)g.setColor(Color.red);
                    else g.setColor(Color.black);
                    DrawLine(2,g);
                 }
                 if(app.k >= 3)
                 {
                    if(app.k == 3)g.setColor(Color.red);
                    else g.setColor(Color.black);
                    DrawLine(3,g);
                 }
            }
            g.setColor(new Color(157, 187, 255));//Цвет стандартный
            g.drawRect(app.gxmin, app.gymin, app.gwidth, app.gheight);
          }
          // Drag state and intercept are cleared so that stage 12 starts with the level line
          // through the origin.
          app.XX = 0;
          app.YY = 0;
          app.C = 0;
        }
        // The polygon is filled first and the axes and square are redrawn on top, so the fill does
        // not hide them.
        if(app.STEP >= 12)
        {
          //Проверим точки и построим многоугольник
          FindPLin(g);
          //Заново рисуем оси и квадрат поверх многоугольника
          g.setColor(Color.black);
          g.setFont(new java.awt.Font( "Dialog", 1, 12));
          g.drawLine(32,270,252,270);
          g.drawLine(142,160,142,370);
          g.drawLine(62,190,222,190);
          g.drawLine(222,190,222,350);
          g.drawLine(62,190,62,350);
          g.drawLine(62,350,222,350);
          Arrow(142,370,142,160,g);
          Arrow(32,270,252,270,g);
          g.drawString("1", 126, 205);
          g.drawString("1", 210, 285);
          g.drawString("-1", 45, 285);
          g.drawString("-1", 122, 364);
          Stringer.drawString("s_{ 2}", 120, 170);
          Stringer.drawString("s_{ 1}", 250, 285);
          g.setFont(new java.awt.Font( "Dialog", 1, 12));
          g.setColor(new Color(180, 0, 80));
          //Вектор антиградиента
          //н-о рисовать вектор -grad_f(x_j) в масштабе so, чтобы вмещался в квадрат
          if(Math.abs(app.grX) > Math.abs(app.grY))
          {
              g.drawLine(Xgra1(0.0),Ygra1(0.0),Xgra1(-app.grX/Math.abs(app.grX)),Ygra1(-app.grY/Math.abs(app.grX)));
              Arrow(Xgra1(0.0),Ygra1(0.0),Xgra1(-app.grX/Math.abs(app.grX)),Ygra1(-app.grY/Math.abs(app.grX)),g);
          }
          else
          {
              g.drawLine(Xgra1(0.0),Ygra1(0.0),Xgra1(-app.grX/Math.abs(app.grY)),Ygra1(-app.grY/Math.abs(app.grY)));
              Arrow(Xgra1(0.0),Ygra1(0.0),Xgra1(-app.grX/Math.abs(app.grY)),Ygra1(-app.grY/Math.abs(app.grY)),g);
          }
          //Проверка положения линии уровня относительно s( k )
          if(app.STEP == 12)
          {
            // Correct when the dragged line grX s1 + grY s2 + c = 0 gives a residual within 0.5 at
            // s^K. This is a residual in the line's own units, not a distance. C() recomputes c
            // from XX and YY.
            if(Math.abs((app.grX*app.S[app.K][0] + app.grY*app.S[app.K][1] + C())) <= 0.5)
            {
              g.setColor(Color.blue);
              g.setFont(new java.awt.Font( "Dialog", 1, 14));
              if(app.language == 0){
                 g.drawString("Correctly", 100, 520);
              }
              else{
                 g.drawString("Правильно", 100, 520);
              }
              g.setColor(Color.red);
              // N = 0 means correct under the stage 12 convention, and case 12 reads it later in
              // this same paint.
              app.N = 0;
              app.STOP = false;
            }
            else
            {
                g.setColor(new Color(0,140,0));
                app.N = -1;
            }
            //Зарисовываем линию уровня
            double Dx = 0.001;
            // Sampled for s1 from -2.5 to 2.5 in steps of 0.001. When grY is 0 the loop only
            // advances and nothing is drawn.
            for(double x = -2.5; x <= 2.5; )
            {
                       if(app.grY != 0)
                       {
                           g.drawLine(Xgra1(x),Ygra1((-app.C- app.grX*x )/app.grY),Xgra1(x+Dx),
                           Ygra1((-app.C- app.grX*(x + Dx) )/app.grY));
                           x = x + Dx;
                       }
                       else
                       {
                           x = x + Dx;
                           continue;
                       }
            }
            g.setColor( new Color(157, 187, 255));
            g.drawRect(app.gxmin, app.gymin, app.gwidth, app.gheight);
          }
          if(app.STEP == 13)
          {
             g.setFont(new java.awt.Font( "Dialog", 1, 12));
             g.setColor(Color.red);
             double Dx = 0.001;
             // Cc makes the level line pass exactly through s^K, since grX s1 + grY s2 + Cc = 0 at
             // s = S[K].
             double Cc = -app.grX*app.S[app.K][0] - app.grY*app.S[app.K][1];
             for(double x = -2.5; x <= 2.5; )
             {
                  if(app.grY != 0)
                  {
                    g.drawLine(Xgra1(x),Ygra1((-Cc- app.grX*x )/app.grY),Xgra1(x+Dx),
                    Ygra1((-Cc- app.grX*(x + Dx) )/app.grY));
                    x = x + Dx;
                  }
                  else
                  {
                     x = x+Dx;
                     continue;
                  }
             }
             //Вывод S( k )
             if(!(app.S[app.K][0] == 0 & app.S[app.K][1] == 0))
             {
                 g.drawLine(Xgra1(0.0),Ygra1(0.0), Xgra1(app.S[app.K][0]),Ygra1(app.S[app.K][1]));
                 Arrow(Xgra1(0.0),Ygra1(0.0), Xgra1(app.S[app.K][0]),Ygra1(app.S[app.K][1]),g);
             }
             g.setColor(new Color(157, 187, 255));//цвет стандартный
             g.drawRect(app.gxmin, app.gymin, app.gwidth, app.gheight);
          }
        }
      }

    //Округление чисел до сотых
    public double Round(double x)
    {
        double u = 1.0;
        if(x < 0)
            u = -0.51;
        else
            u = 0.51;
        double znaks = 100.0;
        x = x+u/znaks;
        // The cast truncates toward zero, which is why the offset takes the sign of x.
        long xx = (long)(x*znaks);
        double r = xx/znaks;
        return r;
    }

    public double C()
    {
        // Maps a panel pixel to unit-square coordinates at 80 px per unit and returns the c that
        // puts grX*s1 + grY*s2 + c = 0 through that point. XX = 142 and YY = 270 give (0; 0) and c
        // = 0.
        double Xcen = 140, Ycen = 120, Scale = 80;
        double xx = (app.XX - Xcen - app.gxmin)/Scale;
        double yy = (-app.YY - Ycen + app.gymax)/Scale;
        double c = -app.grX*xx - app.grY*yy;
        return c;
    }

    /**
     * Builds the polygon of directions s in the unit square with G[j][0]s1 + G[j][1]s2 ≤ 0 for
     * each active j by walking the square's border. It starts with the origin when more than one
     * constraint is active, then takes the top edge left to right, the right edge top to bottom,
     * the bottom edge right to left, and the left edge. On each edge it keeps the corner and the
     * constraint-line crossings that pass ProvPoint.
     */
    private void FindPLin(Graphics g)
    {
       double [] Px = new double[10];
       double [] Py = new double[10];
       app.PPLin = new Polygon();
       int m = 0, m0 = 0, mm = 0;
       double x, y;
       //Проверка точек для многоугольника
       if(app.T > 1)
       {
         x = 0.0; y = 0.0;
         // Every constraint line passes through the origin, so the origin always satisfies them;
         // with two or more active constraints it becomes the apex of the cone.
         if(ProvPoint(x, y)){Px[m] = x; Py[m] = y; m++;}
       }
       //Проверка B1 и Ci
       m0 = m;
       y = 1.0; x = -1.0;
       if(ProvPoint(x, y)){Px[m] = x; Py[m] = y; m++;}
       for(int i = 0; i < app.T; i++)
       {
          if(app.G[app.Ja[i]-1][0] != 0)
          {
            // The crossing with the top edge s2 = 1 is s1 = -G[j][1] / G[j][0], and it is kept
            // only if it lies within the square.
            x = -app.G[app.Ja[i]-1][1]*y/(1.0*app.G[app.Ja[i]-1][0]);
            if(ProvPoint(x, y)& Math.abs(x) <= 1.0){Px[m] = x; Py[m] = y; m++;}
          }
          if(app.G[app.Ja[i]-1][1] == 0)
          {
             x = 0.0;
             if(ProvPoint(x, y)){Px[m] = x; Py[m] = y; m++;}
          }
       }
       // Only Px is sorted because all the points of this group share s2 = 1.
       Arrays.sort(Px,m0,m);
       //Проверка A1 и Ki
       m0 = m;
       y = 1.0; x = 1.0;
       if(ProvPoint(x, y)){Px[m] = x; Py[m] = y; m++;}
       for(int i = 0; i < app.T; i++)
       {
          if(app.G[app.Ja[i]-1][1] != 0)
          {
             y = -app.G[app.Ja[i]-1][0]*x/(1.0*app.G[app.Ja[i]-1][1]);
             if(ProvPoint(x, y)& Math.abs(y) <= 1.0){Px[m] = x; Py[m] = y; m++;}
          }
          if(app.G[app.Ja[i]-1][1] == 0)
          {
             y = 0;
             if(ProvPoint(x, y)){Px[m] = x; Py[m] = y; m++;}
          }
       }
       // Points on the right edge share s1 = 1, so sorting Py and then reversing the segment
       // orders them from top to bottom.
       Arrays.sort(Py,m0,m);
       //Сделали сортировку в обратную сторону
       double ty = 0.0;
       double [] temp = new double[m];
       int pos= 0;
       // Copies Py[m0] to Py[m-1] into temp in reverse order and back again, so -0.5, 0, 1 becomes
       // 1, 0, -0.5.
       for(int ii = m0; ii < m; ii++)
       {
            temp[m-1-pos] = Py[ii];
            pos++;
       }
       for(int ii = m0; ii < m; ii++)
       {
          Py[ii] = temp[ii];
       }
      //Проверка B1 и Di
       m0 = m;
       y = -1.0; x = 1.0;
       if(ProvPoint(x, y)){Px[m] = x; Py[m] = y; m++;}
       for(int i = 0; i < app.T; i++)
       {
           if(app.G[app.Ja[i]-1][0] != 0)
           {
              x = -app.G[app.Ja[i]-1][1]*y/(1.0*app.G[app.Ja[i]-1][0]);
              if(ProvPoint(x, y)& Math.abs(x) <= 1.0){Px[m] = x; Py[m] = y; m++;}
           }
           if(app.G[app.Ja[i]-1][1] == 0)
           {
              x = 0;
              if(ProvPoint(x, y)){Px[m] = x; Py[m] = y; m++;}
           }
       }
       // Points on the bottom edge share s2 = -1; they are sorted by s1 and then reversed below,
       // giving right-to-left order.
       if(m-m0 > 1)Arrays.sort(Px,m0,m);
       //Сделали сортировку в обратную сторону
       double tx = 0.0;
       temp = new double[m];
       pos= 0;
       for(int ii = m0; ii < m; ii++)
       {
          temp[m-1-pos] = Px[ii];
          pos++;
       }
       for(int ii = m0; ii < m; ii++)
       {
          Px[ii] = temp[ii];
       }
       //Проверка A1 и Li
       m0 = m;
       y = -1.0; x = -1.0;
       if(ProvPoint(x, y)){Px[m] = x; Py[m] = y; m++;}
       for(int i = 0; i < app.T; i++)
       {
           if(app.G[app.Ja[i]-1][1] != 0)
           {
              y = -app.G[app.Ja[i]-1][0]*x/(1.0*app.G[app.Ja[i]-1][1]);
              if(ProvPoint(x, y)& Math.abs(y ) <= 1.0){Px[m] = x; Py[m] = y; m++;}
           }
           if(app.G[app.Ja[i]-1][0] == 0)
           {
               y = 0;
               if(ProvPoint(x, y)){Px[m] = x; Py[m] = y; m++;}
           }
        }
        if(m-m0 > 1)Arrays.sort(Px,m0,m);
        //Строим многоугольник по найденным точкам
        for(int i = 0; i < m; i++ )
        {
            app.PPLin.addPoint(Xgra1(Px[i]),Ygra1(Py[i]));
        }
        g.setColor(new Color(157, 187, 255));
        g.fillPolygon(app.PPLin);
        g.setColor(Color.black);
        g.drawPolygon(app.PPLin);
    }

    /**
     * True when (x; y) satisfies every active linearised constraint G[j][0]x + G[j][1]y ≤ 0; with
     * T = 0 it is true for any point.
     */
    private boolean ProvPoint(double x, double y)
    {
       boolean Prov = false; int n = 0;
       for(int i = 0; i < app.T; i++)
       {
          if(app.G[app.Ja[i]-1][0]*x + app.G[app.Ja[i]-1][1]*y <= 0)
             n++;
       }
       if(n == app.T) Prov = true;
       return Prov;
    }

    /**
     * Draws the line through the origin for active constraint Ja[k] as s1 runs from -1 to 1, with
     * 0.05-unit hatch ticks. The tick direction (sin f, cos f) is parallel to the row's normal,
     * and D takes the sign that points the ticks to the side where G[j][0]s1 + G[j][1]s2 < 0.
     */
    private void DrawLine(int k, Graphics g)
    {
        double D = 0.05;
        double x = -1.0, Dx = 0.05;
        if(app.G[app.Ja[k]-1][1] != 0)
        {
            if(app.G[app.Ja[k]-1][1] > 0)
                D = -0.05;
            // The G entries are int, so the quotient is taken in double: 1/3 gives 0.333.
            double f = Math.atan((double)app.G[app.Ja[k]-1][0]/app.G[app.Ja[k]-1][1]);
            while(x <= 1.0)
            {  g.drawLine(Xgra1(x),Ygra1(-app.G[app.Ja[k]-1][0]*x/app.G[app.Ja[k]-1][1]),
                                                    Xgra1(x+Dx), Ygra1(-app.G[app.Ja[k]-1][0]*(x+Dx)/app.G[app.Ja[k]-1][1]));
               g.drawLine(Xgra1(x),Ygra1(-app.G[app.Ja[k]-1][0]*x/app.G[app.Ja[k]-1][1]), Xgra1(x + D*Math.cos(Math.PI/2 -f)),
                    Ygra1(-app.G[app.Ja[k]-1][0]*x/app.G[app.Ja[k]-1][1] + D*Math.sin(Math.PI/2-f)));
               x = x + Dx;
            }
        }
        else
        {
           // A zero s2 coefficient makes the line the s2 axis; ticks go left when G[j][0] is
           // positive and right otherwise.
           while(x <= 1.0 )
           {
              if(app.G[app.Ja[k]-1][0] > 0)
                 D = -0.05;
              g.drawLine(Xgra1(0.0),Ygra1(x), Xgra1(D),Ygra1(x));
              x = x + Dx;
           }
        }
    }

    /**
     * Draws the label "k.i." in red, shifted 7 pixels left when i has two digits, and restores the
     * caller's font.
     */
    private void DrawStep(int i, int k,int x, int y, Graphics g)
    {
           String s = ""+k+"."+i+".";
           Font F = g.getFont();
           g.setFont(new java.awt.Font("SansSerif", 3, 16));
           g.setColor(Color.red);
           if(i < 10)g.drawString(s,x,y);
           else g.drawString(s,x-7,y);
           g.setFont(F);
    }

   /**
    * Draws an arrowhead at (p2; q2). The angle a uses absolute differences, and m and n restore
    * the signs so the head points back toward (p1; q1). Its two 5-pixel strokes are spread ±30
    * degrees about a point 4 pixels behind the tip.
    */
   private void Arrow(int p1, int q1, int p2, int q2, Graphics g)
   {
        double ff = Math.PI/6;
        double a = Math.atan2(Math.abs(q2-q1),Math.abs(p2-p1));
        int m =0, n = 0;
        if(p1 < p2) //направление стрелок по координате x
        {
           if(q1 < q2) //по y
           {
              m = -1; n = -1;
           }
           else
           {
              m = -1; n = 1;
           }
        }
        else
        {
           if(q1 < q2)
           {
              m = 1; n = -1;
           }
           else
           {
              m = 1; n = 1;
           }
        }
        int x = (int)Math.round(p2+m*4*Math.cos(a));
        int y = (int)Math.round(q2+n*4*Math.sin(a));
        int x1 = (int)Math.round(x+m*5*Math.cos(a-ff));
        int y1 = (int)Math.round(y+n*5*Math.sin(a-ff));
        int x2 = (int)Math.round(x+m*5*Math.cos(a+ff));
        int y2 = (int)Math.round(y+n*5*Math.sin(a+ff));
        g.drawLine(x1,y1,p2,q2);
        g.drawLine(x2,y2,p2,q2);
   }

   //Рисование прямоугольной стрелочки
   private void paintArrow(int x, int y, Graphics g)
   {
       int s = x, s2 = y-120;
       g.drawLine(246+s,101+s2,265+s,120+s2);
       g.drawLine(246+s,102+s2,265+s,121+s2);
       g.drawLine(256+s,121+s2,265+s,121+s2);
       g.drawLine(258+s,120+s2,265+s,120+s2);
       g.drawLine(260+s,119+s2,265+s,119+s2);
       g.drawLine(265+s,111+s2,265+s,121+s2);
       g.drawLine(264+s,113+s2,264+s,121+s2);
       g.drawLine(263+s,116+s2,263+s,121+s2);
   }

   //Переводим координату
    private int Xgra(double x)
    {
       double xx = (app.xCen  + app.gxmin + x*app.scale);
        if(xx > app.gxmax)
           x = app.gxmax;
        else
        {
            if(xx < app.gxmin)
                x = app.gxmin;
            else
                x = xx;
        }
        return (int)x;
    }

    /**
     * Maps x2 to a pixel row with values growing upward: 0 gives 370 and 7.5 gives 220, with rows
     * clamped to 150 to 390.
     */
    private int Ygra(double y)
    {
        double yy = (app.gymax - app.yCen - y*app.scale);
        if(yy > app.gymax)
           y = app.gymax;
        else
        {
            if(yy < app.gymin)
                y = app.gymin;
            else
                y = yy;
        }
        return (int)y;
    }

    /**
     * Unit-square mapping at 80 pixels per unit centred on column 142, so -1 and 1 give 62 and
     * 222, the sides of the square.
     */
    private int Xgra1(double x)
    {
        int Xmin = -1, Xmax = 1, Xcen = 140, Scale = 80;
        double xx = (Xcen + app.gxmin + x*Scale);
        if(xx > app.gxmax)
            x = app.gxmax;
        else
        {
            if(xx < app.gxmin)
                x = app.gxmin;
            else
                x = xx;
        }
        return (int)x;
    }

    /**
     * Row 270 for 0, 190 for 1 and 350 for -1; rows are clamped like in Ygra.
     */
    private int Ygra1(double y)
    {
        int Ymin = -1, Ymax = 1, Ycen = 120, Scale = 80;
        double yy = (app.gymax - Ycen - y*Scale);
        if(yy > app.gymax)
           y = app.gymax;
        else
        {
            if(yy < app.gymin)
                y = app.gymin;
            else
                y = yy;
        }
        return (int)y;
    }

  }

   //Переход к следующему шагу
  void jBtnNext_actionPerformed(ActionEvent e)
  {
      if (STEP == 2)
      {
          // N == 0 is a correct click for constraint k; Next is disabled until the next constraint
          // is answered.
          if (N == 0)
          {
              pSTEP++;
              k++;
              repaint();
              N = -1;
              Click = -1;
              jBtnNext.setEnabled(false);
          }
          // After the last constraint, STOP is cleared so the block below moves on to stage 3.
          // pSTEP is lowered here because that block raises it again.
          if (k == Gm)
          {
              STOP = false;
              pSTEP--;
              repaint();
              Click = -1;
              jBtnNext.setEnabled(true);
          }
      }
      // Each press draws the next active constraint; case 11 of the paint keeps STOP true until k
      // equals T.
      if (STEP == 11)
      {
          pSTEP++;
          k++;
          repaint();
          if (k == T)
          {
              STOP = false;
              pSTEP--;
              repaint();
          }
      }

      if (!STOP)
      {
          // Clears the t* entry before stage 16 reuses jT[0].
          if (STEP == 15) {
              jT[0].setText("0");
              jT[1].setText("0");
          }
          STEP++;
          pSTEP++;
          if (STEP == 20)
          {
              K++;
              k = 0;
              STOP = false;
              N = -1;
              Proverka = 0;
              PrStep = 0;
              jRBtn1.setSelected(false);
              jRBtn2.setSelected(false);
              jRBtn3.setSelected(false);
              jRBtn1.setVisible(false);
              jRBtn2.setVisible(false);
              jRBtn3.setVisible(false);
              for (int i = 0; i < jT.length; i++) {
                  jT[i].setVisible(false);
                  jT[i].setText("0");
              }
              for (int i = 0; i < jCB.length; i++) {
                  jCB[i].setVisible(false);
                  jCB[i].setSelected(false);
              }
              jBtnPr.setVisible(false);
              // Loops back to the iteration-count test of stage 5 for the new K.
              STEP = 5;
              pSTEP = 5;
          }
          jPanel1.repaint();
      }
      else if (EXIT) {
          STEP = -1;
          STOP = false;
          jBtnNext.setEnabled(false);
          repaint();
      } else {
          // At stage 11 the button stays enabled, because presses there still advance k.
          if (STEP != 11) {
              jBtnNext.setEnabled(false);
          }
      }
  }

  //Обновление работы
  void jBtnUpdate_actionPerformed(ActionEvent e)
  {
    STEP=1;
    pSTEP = 1;
    K = 0; k = 0; STOP = false;
    EXIT = false;
    N =-1;
    Proverka = 0; PrStep = 0;
    Ja = new int [] {0,0,0,0}; Jb = new int[] {0,0,0,0}; T = 0;
    T1 = 0.0; T2 = 0.0;
    TK = new double[] {0.0,0.0,0.0,0.0}; Tkj = new double []{0.0,0.0,0.0,0.0};
    for(int i =0; i < Mist_calk.length; i++)
    {
       Mist_calk[i] = 0; Mist_under[i] = 0;
    }
    jRBtn1.setSelected(false);
    jRBtn2.setSelected(false);
    jRBtn3.setSelected(false);
    jRBtn1.setVisible(false);
    jRBtn2.setVisible(false);
    jRBtn3.setVisible(false);
    for(int i =0; i < jT.length; i++)
    {
      jT[i].setVisible(false);
      jT[i].setText("0");
    }
    for(int i =0; i < jCB.length; i++)
    {
      jCB[i].setVisible(false);
      jCB[i].setSelected(false);
    }
    jBtnPr.setVisible(false);
    jBtnNext.setEnabled(true);
    jPanel1.repaint();
  }

  //Проверка выбора области на графике
  void jPanel1_mouseClicked(MouseEvent e)
  {
     Click = -1;
     if(e.getX() > gxmin & e.getX() < gxmax & e.getY() > gymin & e.getY()< gymax & STEP == 2)
     {
        N = -1;
        Click = 0;
        X_mouse = e.getX();
        Y_mouse = e.getY();
        double xx = (e.getX() - xCen + gxmin)/scale;
        double yy = (-e.getY() - yCen + gymax)/scale;
        double Res = G[k][0]*xx + G[k][1]*yy+G[k][2];
        if (Res < 0)
        {
            N = 0;
        }
        else
        {
            N=1;
            Mist_under[STEP]++;
        }
        repaint();
     }
  }

  /**
   * At stage 12 a drag inside the given pixel box moves the level line: the position is stored and
   * C is recomputed before the repaint that draws it.
   */
  void jPanel1_mouseDragged(MouseEvent e)
  {
      if(STEP == 12)
          if(e.getX() >= 2 & e.getX() <= 242 & e.getY() >= 110 & e.getY() <= 350)
          {
             XX = e.getX();
             YY = e.getY();
             C = jPanel1.C();
             repaint();
          }
  }

  void jPanel1_mouseReleased(MouseEvent e) {

  }

  //Переключатели шага
  void jRBtn1_itemStateChanged(ItemEvent e) {
      Proverka = 0;
      PrStep = 0;
      if(STEP == 5)
      {
        if(jRBtn1.isSelected())
        {
            jRBtn2.setSelected(false);
            jRBtn3.setSelected(false);
            if(K < M)
            {
                Proverka = 1;
                PrStep = 1;
                jPanel1.repaint();
            }
            else
            {
                Proverka = 2;
                PrStep = 2;
                Mist_under[STEP]++;
                jPanel1.repaint();
            }
        }
        // Clearing the selection removes the verdict.
        if(!jRBtn1.isSelected() & !jRBtn2.isSelected() & !jRBtn3.isSelected())
        {
           Proverka = 0;
           jPanel1.repaint();
           PrStep = 0;
        }
      }
      if(STEP == 14)
      {
         if(jRBtn1.isSelected())
         {
            jRBtn2.setSelected(false);
            jRBtn3.setSelected(false);
            double Pr = grX*S[K][0] + grY*S[K][1];
            if(Pr < -E)
            {
                Proverka = 1;
                PrStep = 1;
                jPanel1.repaint();
            }
            else
            {
                Proverka = 2;
                PrStep = 4;
                Mist_under[STEP]++;
                jPanel1.repaint();
            }
         }
         if(!jRBtn1.isSelected() & !jRBtn2.isSelected() & !jRBtn3.isSelected())
         {
           Proverka = 0;
           jPanel1.repaint();
           PrStep = 0;
         }
      }
  }

  /**
   * The answer "set k = k + 1 and start the next iteration" is wrong at both stages, with PrStep 3
   * at stage 5 and PrStep 2 at stage 14. Each selection counts a mistake.
   */
  void jRBtn2_itemStateChanged(ItemEvent e) {
      Proverka = 0;
      PrStep = 0;
      if(STEP == 5)
      {
        if(jRBtn2.isSelected())
        {
            jRBtn1.setSelected(false);
            jRBtn3.setSelected(false);
            PrStep = 3;
            Proverka = 2;
            Mist_under[STEP]++;
            repaint();
        }
        if(!jRBtn1.isSelected() & !jRBtn2.isSelected() & !jRBtn3.isSelected())
        {
           Proverka = 0;
           jPanel1.repaint();
           PrStep = 0;
        }
      }
      if(STEP == 14)
      {
        if(jRBtn2.isSelected())
        {
            jRBtn1.setSelected(false);
            jRBtn3.setSelected(false);
            PrStep = 2;
            Proverka = 2;
            Mist_under[STEP]++;
            repaint();
        }
        if(!jRBtn1.isSelected() & !jRBtn2.isSelected() & !jRBtn3.isSelected())
        {
           Proverka = 0;
           jPanel1.repaint();
           PrStep = 0;
        }
      }
  }

  /**
   * The answer "finished" is right at stage 5 only when K ≥ M, and at stage 14 only when <∇f, s^K>
   * ≥ -E. PrStep 5 then lets the paint set EXIT.
   */
  void jRBtn3_itemStateChanged(ItemEvent e) {
      Proverka = 0;
      PrStep = 0;
      if(STEP == 5)
      {
        if(jRBtn3.isSelected())
        {
            jRBtn1.setSelected(false);
            jRBtn2.setSelected(false);
            if(K < M)
            {
                Proverka = 2;
                PrStep = 4;
                Mist_under[STEP]++;
                repaint();
            }
            else
            {
                Proverka = 2;
                PrStep = 5;
                jPanel1.repaint();
            }
        }
        if(!jRBtn1.isSelected() & !jRBtn2.isSelected() & !jRBtn3.isSelected())
        {
           Proverka = 0;
           jPanel1.repaint();
           PrStep = 0;
        }
      }
      if(STEP == 14)
      {
        if(jRBtn3.isSelected())
        {
            jRBtn1.setSelected(false);
            jRBtn2.setSelected(false);
            double Pr = grX*S[K][0] + grY*S[K][1];
            if(Pr >= -E)
            {
                Proverka = 1;
                PrStep = 5;
                jPanel1.repaint();
            }
            else
            {
                Proverka = 2;
                PrStep = 3;
                Mist_under[STEP]++;
                jPanel1.repaint();
            }
        }
        if(!jRBtn1.isSelected() & !jRBtn2.isSelected() & !jRBtn3.isSelected())
        {
           Proverka = 0;
           jPanel1.repaint();
           PrStep = 0;
        }
      }
  }

  //Работа с выпадающим списком
  void jBoxVariant_itemStateChanged(ItemEvent e)
  {
      Index = jBoxVariant.getSelectedIndex();
      switch (Index)
      {
        case 0:
                F = new int []{5,0,1,-1,-4,0};
                G = new int[][]{{-3,-1,12},{1,1,-9},{-1,0,0},{0,-1,0}};
                Gm = 4;
                Point = new double [][]{{4.0,0.0},{0.0,0.0}};
                    SF = "f( x ) = 5x&{ 1}{ 2} + x&{ 2}{ 2} - x_{ 1} - 4x_{ 2}";
                    SG = new String[]{"g_{1}( x ) = - 3x_{ 1} - x_{ 2} + 12", "g_{2}( x ) = x_{ 1} + x_{ 2} - 9", "g_{3}( x ) = - x_{ 1}",
                                    "g_{4}( x ) = - x_{ 2}" };
                S = new double [][]{{-0.333,1.0},{0,0}};
        break;
        case 1:
                F = new int []{5,0,1,-5,10,0};
                G = new int[][]{{1,1,-5},{-1,0,0},{0,-1,0}};
                Gm = 3;
                Point = new double [][]{{5.0,0},{0,0}};
                    SF = "f( x ) = 5x&{ 1}{ 2} + x&{ 2}{ 2} - 5x_{ 1} + 10x_{ 2}";
                    SG = new String []{"g_{1}( x ) = x_{ 1} + x_{ 2} - 5", "g_{2}( x ) = - x_{ 1}", "g_{3}( x ) = - x_{ 2}"};
                S = new double [][]{{-1.0,0},{0,0}};
        break;
        case 2:
                F = new int []{2,0,5,-7,-2,0};
                G = new int[][]{{-1,-1,4},{1,2,-8},{0,-1,0}};
                Gm = 3;
                Point = new double [][]{{0.0,4.0},{0.0,0.0}};
                    SF = "f( x ) = 2x&{ 1}{ 2} + 5x&{ 2}{ 2} - 7x_{ 1} - 2x_{ 2}";
                    SG = new String []{"g_{1}( x ) = - x_{ 1} - x_{ 2} + 4", "g_{2}( x ) = x_{ 1} + 2x_{ 2} - 8", "g_{3}( x ) = - x_{ 2}"};
                S = new double [][]{{1.0,-1.0},{0,0}};
        break;
        case 3:
                F = new int []{1,0,2,-3,-4,0};
                G = new int [][]{{-1,-1,7},{0,1,-5},{5,2,-35}};
                Gm = 3;
                Point = new double[][]{{2.0,5.0},{0,0},{0,0}};
                    SF = "f( x ) = x&{ 1}{ 2} + 2x&{ 2}{ 2} - 3x_{ 1} - 4x_{ 2}";
                    SG = new String []{"g_{1}( x ) = - x_{ 1} - x_{ 2} + 7", "g_{2}( x ) = x_{ 2} - 5", "g_{3}( x ) = 5x_{ 1} + 2x_{ 2} - 35"};
                S = new double [][]{{1.0,-1.0},{0,0}};
        break;
        case 4:
                F = new int []{1,0,4,1,1,0};
                G = new int [][]{{-3,-1,6},{1,1,-6},{-1,0,0},{0,-1,0}};
                Gm = 4;
                Point = new double [][]{{0.0,6.0},{0,0}};
                    SF = "f( x ) = x&{ 1}{ 2} + 4x&{ 2}{ 2} + x_{ 1} + x_{ 2}";
                    SG = new String[]{"g_{1}( x ) = - 3x_{ 1} - x_{ 2} + 6", "g_{2}( x ) = x_{ 1} + x_{ 2} - 6", "g_{3}( x ) = - x_{ 1}",
                                    "g_{4}( x ) = - x_{ 2}" };
                S = new double [][] {{0.333,-1.0},{0,0}};
        break;
        case 5:
                F = new int []{2,0,5,-7,-1,0};
                G = new int [][] {{-8,-2,16},{8,5,-40},{0,-1,0}};
                Gm = 3;
                Point = new double[][]{{0.0,8.0},{0,0}};
                    SF = "f( x ) = 2x&{ 1}{ 2} + 5x&{ 2}{ 2} - 7x_{ 1} - x_{ 2}";
                    SG = new String [] {"g_{1}( x ) = - 8x_{ 1} - 2x_{ 2} + 16", "g_{2}( x ) = 8x_{ 1} + 5x_{ 2} - 40", "g_{3}( x ) = - x_{ 2}"};
                S = new double [][]{{0.25,-1.0},{0,0}};
        break;
        case 6:
                F = new int []{3,0,1,-6,-1,0};
                G = new int[][]{{1,2,-10},{-1,-1,5},{0,-1,0}};
                Gm = 3;
                Point = new double [][]{{0.0,5.0},{0,0}};
                    SF = "f( x ) = 3x&{ 1}{ 2} + x&{ 2}{ 2} - 6x_{ 1} - x_{ 2}";
                    SG = new String [] {"g_{1}( x ) = x_{ 1} + 2x_{ 2} - 10", "g_{2}( x ) = - x_{ 1} - x_{ 2} + 5", "g_{3}( x ) = - x_{ 2}"};
                S = new double [][] {{1.0,-1.0},{0,0}};
        break;
        case 7:
                F = new int []{1,0,1,-8,-9,0};
                G = new int[][]{{-1,-1,9},{0,1,-9},{1,0,-5}};
                Gm = 3;
                Point = new double[][]{{0.0,9.0},{0,0}};
                    SF = "f( x ) = x&{ 1}{ 2} + x&{ 2}{ 2} - 8x_{ 1} - 9x_{ 2}";
                    SG = new String[] {"g_{1}( x ) = - x_{ 1} - x_{ 2} + 9", "g_{2}( x ) = x_{ 2} - 9", "g_{3}( x ) = x_{ 1} - 5"};
                S = new double[][] {{1.0,-1.0},{0,0}};
        break;
        case 8:
                F = new int []{1,0,2,-10,-16,0};
                G = new int [][]{{1,3,-9},{1,1,-6},{-1,0,0},{0,-1,0}};
                Gm = 4;
                Point = new double [][]{{0.0,3.0},{0,0}};
                    SF = "f( x ) = x&{ 1}{ 2} + 2x&{ 2}{ 2} - 10x_{ 1} - 16x_{ 2}";
                    SG = new String [] {"g_{1}( x ) = x_{ 1} + 3x_{ 2} - 9", "g_{2}( x ) = x_{ 1} + x_{ 2} - 6", "g_{3}( x ) = - x_{ 1}",
                                        "g_{4}( x ) = - x_{ 2}"};
                S = new double [][] {{1.0,-0.333},{0,0}};
        break;
        case 9:
                F = new int []{4,0,1,-40,-8,0};
                G = new int [][]{{-1,1,-1},{1,1,-7},{-1,0,0},{0,-1,0}};
                Gm = 4;
                Point = new double [][]{{7.0,0.0},{0,0}};
                    SF = "f( x ) = 4x&{ 1}{ 2} + x&{ 2}{ 2} - 40x_{ 1} - 8x_{ 2}";
                    SG = new String[]{"g_{1}( x ) = - x_{ 1} + x_{ 2} - 1", "g_{2}( x ) = x_{ 1} + x_{ 2} - 7", "g_{3}( x ) =  - x_{ 1}",
                                    "g_{4}( x ) =  - x_{ 2}" };
                S = new double [][] {{-1.0,1.0},{0,0}};
        break;
        case 10:
                F = new int []{7,0,2,-2,-3,0};
                G = new int[][]{{-3,-1,12},{1,1,-9},{0,-1,0}};
                Gm = 3;
                Point = new double [][]{{4.0,0.0},{0,0}};
                    SF = "f( x ) = 7x&{ 1}{ 2} + 2x&{ 2}{ 2} - 2x_{ 1} - 3x_{ 2}";
                    SG = new String[]{"g_{1}( x ) =  - 3x_{ 1} - x_{ 2} + 12", "g_{2}( x ) = x_{ 1} + x_{ 2} - 9",
                                    "g_{3}( x ) = - x_{ 2}"};
                S = new double [][]{{-0.333,1.0},{0,0}};
        break;
        case 11:
                F = new int []{7,0,1,-7,1,0};
                G = new int [][]{{1,3,-9},{1,1,-6},{-1,0,0},{0,-1,0}};
                Gm = 4;
                Point = new double [][]{{6.0,0.0},{0,0}};
                    SF = "f( x ) = 7x&{ 1}{ 2} + x&{ 2}{ 2} - 7x_{ 1} + x_{ 2}";
                    SG = new String [] {"g_{1}( x ) = x_{ 1} + 3x_{ 2} - 9", "g_{2}( x ) = x_{ 1} + x_{ 2} - 6", "g_{3}( x ) = - x_{ 1}",
                                        "g_{4}( x ) = - x_{ 2}"};
                S = new double [][] {{-1.0,0},{0,0}};
        break;
     }
     STEP=1;
     pSTEP = 1;
     K = 0; k = 0; STOP = false;
     EXIT = false;
     N =-1;
     Proverka = 0; PrStep = 0;
     Ja = new int [] {0,0,0,0}; Jb = new int[] {0,0,0,0}; T = 0;
     T1 = 0.0; T2 = 0.0;
     TK = new double[] {0.0,0.0,0.0,0.0}; Tkj = new double []{0.0,0.0,0.0,0.0};
     for(int i =0; i < Mist_calk.length; i++)
     {
       Mist_calk[i] = 0; Mist_under[i] = 0;
     }
     jRBtn1.setSelected(false);
     jRBtn2.setSelected(false);
     jRBtn3.setSelected(false);
     jRBtn1.setVisible(false);
     jRBtn2.setVisible(false);
     jRBtn3.setVisible(false);
     for(int i =0; i < jT.length; i++)
     {
       jT[i].setVisible(false);
       jT[i].setText("0");
     }
     for(int i =0; i < jCB.length; i++)
     {
       jCB[i].setVisible(false);
       jCB[i].setSelected(false);
     }
     jBtnPr.setVisible(false);
     // fc is updated in place field by field, in the same order as F.
     fc.a11 = F[0];
     fc.a12 = F[1];
     fc.a22 = F[2];
     fc.a1 = F[3];
     fc.a2 = F[4];
     fc.a = F[5];
     // ChoicePolygon1 reads Index, which was set at the start of this handler.
     jPanel1.ChoicePolygon1();
     jPanel1.repaint();
  }

  //Работа с выпадающим списком
  void jLang_itemStateChanged(ItemEvent e)
  {
     // Index 0 is en and index 1 is ru, matching the language codes.
     language = jLang.getSelectedIndex();
     jPanel1.repaint();
  }

  //Работа с кнопкой проверки
   void jBtnPr_mouseClicked(MouseEvent e) {
       if(STEP == 6)
       {
           STOP = true;
           N=-1;
           double a = 0, b=0,c=0,d=0;
           // Recomputed from rounded coordinates, like the expressions printed at stage 6.
           a = G[0][0]*jPanel1.Round(Point[K][0]) + G[0][1]*jPanel1.Round(Point[K][1])+ G[0][2];
           b = G[1][0]*jPanel1.Round(Point[K][0]) + G[1][1]*jPanel1.Round(Point[K][1])+ G[1][2];
           c = G[2][0]*jPanel1.Round(Point[K][0]) + G[2][1]*jPanel1.Round(Point[K][1])+ G[2][2];
           if(jPanel1.Round(Math.abs(a)) == 0.01)a = 0.0;
           if(jPanel1.Round(Math.abs(b)) == 0.01)b = 0.0;
           if(jPanel1.Round(Math.abs(c)) == 0.01)c = 0.0;
           if(Gm==4)
           {
                d = G[3][0]*jPanel1.Round(Point[K][0]) + G[3][1]*jPanel1.Round(Point[K][1])+G[3][2];
                if(jPanel1.Round(Math.abs(d)) == 0.01)d = 0.0;
           }
           // Each compared field must parse as a number, with a decimal point or comma; other text
           // throws NumberFormatException and the check stops. jT[2] is always read, since Gm is at least
           // 3.
           if(jPanel1.Round(a)==Double.parseDouble(jT[0].getText().trim().replace(',', '.')) &&
              jPanel1.Round(b)==Double.parseDouble(jT[1].getText().trim().replace(',', '.')) &&
              jPanel1.Round(c)==Double.parseDouble(jT[2].getText().trim().replace(',', '.')))
           {
               if(Gm == 4)
               {
                  if(jPanel1.Round(d)==Double.parseDouble(jT[3].getText().trim().replace(',', '.')))
                  {
                      STOP = false;
                      N = 1;
                  }
                  else
                  {
                      STOP = true;
                      N=0;
                      Mist_calk[STEP]++;
                  }
               }
               else
               {
                  STOP = false;
                  N = 1;
               }
           }
           else
           {
              STOP = true;
              N=0;
              Mist_calk[STEP]++;
           }
           repaint();
       }
       // A box is right when it is ticked for -E ≤ R[i] ≤ 0, or unticked otherwise; all Gm boxes
       // must be right. & binds tighter than |, so the test reads (ticked and active) or (unticked
       // and inactive).
       if(STEP == 7)
       {
           int m = 0;
           N = -1;
           STOP = true;
           for(int i =0; i < Gm;i++)
           {
               if(jCB[i].isSelected() & (R[i] <= 0 & R[i] >= -1*E) | (!jCB[i].isSelected() & (R[i] > 0 | R[i] < -1*E)))
               {
                  m++;
               }
           }
           if (m == Gm)
           {
               N= 1;
               STOP = false;
               repaint();
               T=0;
               // Only after a fully correct answer are Ja and T rebuilt from the ticked boxes, in
               // constraint order.
               for(int i =0; i < Gm;i++)
               {
                  if(jCB[i].isSelected())
                  {
                     Ja[T] = i + 1;
                     T++;
                  }
               }
           }
           else
           {
               N = 0;
               STOP = true;
               Mist_under[STEP]++;
               repaint();
           }
       }
       if(STEP == 15)
       {
           N = -1;
           if(jPanel1.Round(T1) == Double.parseDouble(jT[0].getText().trim().replace(',', '.')))
           {
               N=1;
               STOP = false;
               repaint();
           }
           else
           {
                N = 0;
                STOP = true;
                Mist_calk[STEP]++;
                repaint();
           }
       }
       if(STEP == 16)
       {
           N = -1;
           if(jPanel1.Round(T2) == Double.parseDouble(jT[0].getText().trim().replace(',', '.')))
           {
               N = 1;
               STOP = false;
               repaint();
           }
           else
           {
                N = 0;
                STOP = true;
                Mist_calk[STEP]++;
                repaint();
           }
       }
       if(STEP == 17)
       {
           N = -1;
           // TK[K] was set by SetTK when stage 17 was painted.
           if(jPanel1.Round(TK[K]) == Double.parseDouble(jT[1].getText().trim().replace(',', '.')))
           {
                N = 1;
                STOP = false;
                repaint();
           }
           else
           {
                N = 0;
                STOP = true;
                Mist_calk[STEP]++;
                repaint();
           }
       }
       if(STEP == 18)
       {
           N =-1;
           // Point[K+1] was written when stage 18 was painted.
           if(jPanel1.Round(Point[K+1][0]) == Double.parseDouble(jT[2].getText().trim().replace(',', '.')) &&
              jPanel1.Round(Point[K+1][1]) == Double.parseDouble(jT[3].getText().trim().replace(',', '.')))
           {
                N = 1;
                STOP = false;
                repaint();
           }
           else
           {
                N = 0;
                STOP = true;
                Mist_calk[STEP]++;
                repaint();
           }
       }
   }

   /**
    * Forwards clicks and releases on the drawing panel to the applet's handlers.
    */
   class AppUpr_jPanel1_mouseAdapter extends MouseAdapter
{
    AppUpr adaptee;

    AppUpr_jPanel1_mouseAdapter( AppUpr adaptee )
    {
      this.adaptee = adaptee;
    }

    public void mouseClicked( MouseEvent e )
    {
      adaptee.jPanel1_mouseClicked( e );
    }

    public void mouseReleased( MouseEvent e )
    {
      adaptee.jPanel1_mouseReleased( e );
    }
}

  /**
   * Forwards drags on the drawing panel, which move the stage 12 level line.
   */
  class AppUpr_jPanel1_mouseMotionAdapter extends MouseMotionAdapter
  {
      AppUpr adaptee;

      AppUpr_jPanel1_mouseMotionAdapter( AppUpr adaptee )
      {
        this.adaptee = adaptee;
      }

      public void mouseDragged( MouseEvent e )
      {
        adaptee.jPanel1_mouseDragged( e );
      }
  }

  /**
   * Forwards Next button presses to jBtnNext_actionPerformed.
   */
  class AppUpr_jBtnNext_actionAdapter implements ActionListener
{
    AppUpr adaptee;

    AppUpr_jBtnNext_actionAdapter( AppUpr adaptee )
    {
      this.adaptee = adaptee;
    }

    public void actionPerformed( ActionEvent e )
    {
      adaptee.jBtnNext_actionPerformed( e );
    }
}

  /**
   * Forwards Refresh button presses to jBtnUpdate_actionPerformed.
   */
  class AppUpr_jBtnUpdate_actionAdapter implements ActionListener
{
    AppUpr adaptee;

    AppUpr_jBtnUpdate_actionAdapter( AppUpr adaptee )
    {
      this.adaptee = adaptee;
    }

    public void actionPerformed( ActionEvent e )
    {
      adaptee.jBtnUpdate_actionPerformed( e );
    }
}

}
