import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;
import java.util.Arrays;

import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;

import prirevo.LevelLines;
import prirevo.QuadraticFunction;

/**
 * Keeps all exercise state in public fields that GrPnl reads and changes through its owner
 * reference, so painting, the answer checks and the listeners share one set of values rather than
 * passing them around.
 */
public class UprMetZoit extends JApplet {
  private boolean isStandalone = false;
  /**
   * Current stage of the walkthrough; GrPnl.paintComponent switches on it, with -1 as the closing
   * summary and 1 to 19 as the stages, and setVariant puts it back to 1.
   */
  public int STEP=1;
  /**
   * Stage number that DrawStep shows as "K.pSTEP."; the hidden result check box also follows it,
   * staying selected only while pSTEP is even.
   */
  public int pSTEP=1;
  /**
   * Radio-answer state set by the jRBtn handlers: 0 for no answer, 1 for a right one, 2 for a
   * wrong one; stages 5 and 14 zero it again whenever they are painted.
   */
  public int Proverka = 1;
  /**
   * Chooses the feedback line painted at stages 5 and 14: 1 and 5 are the right choices, 2 to 4
   * the wrong ones, and 0 clears the three radio buttons.
   */
  public int PrStep;
  /**
   * Variant number copied from vrt by setVariant; ChoicePolygon1 picks the region's vertices by it
   * and paintOsnZ picks the extra level lines by it.
   */
  public int Index = 0;
  /**
   * Iteration number k; it indexes Point, S and TK and is printed in every k-labelled formula.
   */
  public int K = 0;
  /**
   * Iteration limit the stage-5 answer is judged against: the first option is right while K < M,
   * the third once K reaches M.
   */
  public int M = 10;
  /**
   * Sub-step of stages 2 and 11, naming which constraint (0 to 3) is being drawn; stage 10 sets it
   * back to 0.
   */
  public int k=0;
  public int X,Y;
  /**
   * Feedback flag for the current check, -1 meaning none. Stages 6, 7 and 15 to 18 paint Правильно
   * on 1 and Неправильно on 0, stage 2 reads it the other way round, and stage 12 sets 0 itself
   * once the level line is close enough.
   */
  public int N=-1;
  /**
   * Set true by the stages that wait for an answer and false once that answer is accepted; stages
   * that ask nothing leave it as it was, and setVariant clears it.
   */
  public boolean STOP = false;
  /**
   * Set true when the learner rightly chooses to finish at stage 5 or 14; setVariant clears it.
   */
  public boolean EXIT = false;
  /**
   * Problem-coordinate extents; paintArial stops its hatching at xmax, or at ymax for a vertical
   * line.
   */
  public double xmin=0, xmax=11, ymin=0,ymax=10;
  /**
   * Pixels per problem unit; the axis ticks and their numbers stand one unit apart.
   */
  public double scale = 20;
  /**
   * Tolerance ε_k: a constraint counts as active at stage 7 when -E ≤ g_j ≤ 0, and stage 14 takes
   * ∇f·s ≥ -E as the stopping condition.
   */
  public double E=0.03;
  /**
   * Values of g_j at the current point, one per constraint, filled while stage 7 is painted and
   * read by that stage's check.
   */
  public double[] R = new double[4];
  /**
   * Gradient of f at x^K, rounded to hundredths, set while stage 8 is painted and reused at stages
   * 9, 12, 13 and 14, so those stages rely on stage 8 having been drawn first.
   */
  public double grX = 0, grY = 0;
  /**
   * Plot rectangle in panel pixels, where its frame is drawn. Xgra, Ygra and the step-2 click test
   * keep to it.
   */
  public int gxmin=2, gxmax=282, gymin=107, gymax=347;
  /**
   * Plot size in pixels, equal to gxmax - gxmin = 280 and gymax - gymin = 240.
   */
  public int gheight = 240,gwidth = 280;
  /**
   * X_mouse and Y_mouse place the red dot of stage 2 while Click is 0; C() converts XX and YY into
   * square coordinates at stage 12; the axes are drawn at pixel x = xCen and y = gymax - yCen =
   * 327.
   */
  public int X_mouse, Y_mouse,XX,YY, Click = -1, xCen = 18, yCen = 20;
  /**
   * Level taken from the slog applet parameter in init: 0 for "*", 1 for "**", 2 for anything else
   * or when the parameter can't be read.
   */
  int slog = 2;
  /**
   * Variant to load, drawn once when the applet is built; Math.random() is below 1, so the cast
   * gives 0 to 11, and each value has a case in setVariant.
   */
  int vrt = (int)(Math.random()*12);
  /**
   * Twelve variant numbers plus slot 12, the count already picked; "Обновить" draws from the rest.
   */
  int[] Variant = {0,1,2,3,4,5,6,7,8,9,10,11,1};
  int Vopros = 0, flxy = 0, mist_know = 0, mist_under = 0, flotv = 0, lp = 0;
  boolean Ch = true,end = false;

  /**
   * As SF spells out, F[0] and F[2] multiply x1² and x2², and F[3] and F[4] multiply x1 and x2.
   * Stage 15 builds the gradient from those four alone, and every variant sets F[1] and F[5] to 0.
   */
  public int[] F = {5,0,1,-1,-4,0};// F[] = {a,b,c,d,e,f}
  /**
   * Each row (p, q, r) is the constraint p·x1 + q·x2 + r ≤ 0; only the first Gm rows are used, and
   * Ja and Jb refer to rows by 1-based number.
   */
  public int[][]G = {{-3,-1,12},{1,1,-9},{-1,0,0},{0,-1,0}};// j: = 0..3; g_j(x) = Gi*x + Gi*y +  Gi
  public String SF = "f(x) = 5x_{1}^{2} + x_{2}^{2} - x_{1} - 4x_{2}";
  public String[] SG = {"g_{1}(x) = - 3x_{1} - x_{2} + 12","g_{2}(x) = x_{1} + x_{2} - 9","g_{3}(x) = - x_{1}","g_{4}(x) = - x_{2}"};
  /**
   * Number of constraints in G, 3 or 4 in every variant; the stage-6 check always reads three rows
   * and a fourth only when Gm is 4.
   */
  public int Gm = 4;
  /**
   * Iterates x^k, one row per k. Each variant fills row 0 and zeroes the rest, and stage 18 writes
   * row K+1, so K+1 has to stay below the row count: two rows, three in variant 3.
   */
  public double[][]Point = {{4,0},{0,0}};
  /**
   * Descent direction s^k per iteration. Row 0 is given per variant as the answer to the stage-12
   * problem rather than computed, and stages 13 to 18 read S[K].
   */
  public double[][]S = {{-0.333,1},{0,0}};
  /**
   * T1 is t* from the line-search equation of stage 15, T2 is t** from the nearest inactive
   * constraint at stage 16; both are computed while those stages are painted.
   */
  public double T1 = 0, T2 = 0;
  /**
   * Step to each inactive constraint's boundary, indexed by 0-based row; negative steps are
   * clipped to 0, and only setVariant clears the array.
   */
  public double[] Tkj = {0, 0, 0, 0};
  /**
   * Chosen step t_k per iteration, set by SetTK when stage 17 is painted.
   */
  public double[] TK = new double[4];
  /**
   * Offset of the stage-12 level line grX·s1 + grY·s2 + C = 0 as drawn; paintLinZ zeroes it at
   * every stage-11 paint.
   */
  public double C = 0;
  /**
   * Ja receives the 1-based numbers of the constraints correctly ticked as active at stage 7, in
   * order, with T counting them; stage 16 puts the remaining numbers into Jb.
   */
  public int[] Ja = new int[4], Jb = new int[4];
  public int T=0;
  /**
   * Quadratic used for the gradient and the level lines; setVariant copies F into its fields, as
   * this initializer only ever sees variant 0's coefficients.
   */
  public QuadraticFunction fc = new QuadraticFunction(F[0], F[1],F[2], F[3],F[4],F[5]);
  /**
   * Error counts indexed by STEP, 50 slots for stages up to 19: wrong numeric answers go to
   * Mist_calk, wrong choices and wrong active sets to Mist_under, and stage -1 sums both tables.
   */
  public int[] Mist_calk = new int[50];
  public int[] Mist_under = new int[50];
  /**
   * Feasible region in panel pixels; ChoicePolygon1 replaces this starting polygon on every
   * setVariant.
   */
  public Polygon PPOsn = new Polygon(new int[] {100,50,200}, new int[] {370,220,370}, 3);
  /**
   * Part of the unit square feasible for the direction-finding problem, rebuilt by FindPLin on
   * every paint from stage 12 on.
   */
  public Polygon PPLin = new Polygon();
  JCheckBox jCheckBoxRezult = new JCheckBox();
  JButton btnNext = new JButton();
  JButton btnNew = new JButton();
  private JButton btnPlus = new JButton(), btnMinus = new JButton(),
                  btnLeft = new JButton(), btnRight = new JButton(),
                  btnDown = new JButton(), btnUp = new JButton();
  JLabel jLabel1 = new JLabel();
  JLabel jLabel2 = new JLabel();
 /**
  * Drawing panel; it keeps this applet as its owner and both reads and writes the applet's fields
  * while painting.
  */
 UprMetZoit.GrPnl jPanel1 = new UprMetZoit.GrPnl(this);
  /**
   * Answer fields reused across stages: the g_j values at stage 6, t* and t** in jT[0], t_k in
   * jT[1] and the two coordinates of the next point in jT[2] and jT[3].
   */
  JTextField[] jT = new JTextField[4];
  /**
   * Tick boxes for the stage-7 choice of active constraints, one per constraint.
   */
  JCheckBox[] jCB = new JCheckBox[4];
  JComboBox jBoxVariant = new JComboBox();
  JRadioButton jRBtn1 = new JRadioButton();
  JRadioButton jRBtn2 = new JRadioButton();
  JRadioButton jRBtn3 = new JRadioButton();
  JButton btnProv = new JButton();

  public void init() {
    // Exceptions from building the interface are printed and not rethrown, so init goes on to read
    // the parameter regardless.
    try  { jbInit(); } catch(Exception e) { e.printStackTrace(); }

    // getParameter gives null for a missing parameter, and calling equals on it throws; the catch
    // then leaves slog at its starting value 2.
    try {
      if ( getParameter("slog").equals("*")) slog=0;
      else if(getParameter("slog").equals("**")) slog=1;
      else slog=2;
    }
    catch(Exception e)  {  System.out.println("No parameters"); }
  }
  /**
   * Places every control by absolute bounds on a null layout, wires the listeners and finally
   * loads the random variant; setVariant has to come last because it resets the widgets created
   * here.
   */
  private void jbInit() throws Exception {
    getContentPane().setLayout(null);
    getContentPane().setBackground(TemplateUM.ColorFon);
    setSize(new Dimension(560, 580));
    TemplateUM.setColor(btnNext);
    btnNext.setFont(TemplateUM.FontBtnStr);
    btnNext.setText("==>");
    btnNext.setBounds(new Rectangle(133, 555, 137, 23));
    // The step button's listener, like the reset, zoom, pan and mouse listeners below, gets this
    // applet so it can work on the shared fields.
    btnNext.addActionListener(new UprMetZoitTickListener(this));
    TemplateUM.setColor(btnNew);
    btnNew.setText("Обновить");
    btnNew.setBounds(new Rectangle(272, 555, 100, 23));
    btnNew.addActionListener(new UprMetZoitResetListener(this));
    jLabel1.setText("jLabel1");
    jLabel1.setBounds(new Rectangle(15, 554, 34, 15));
    jLabel2.setText("jLabel2");
    jLabel2.setBounds(new Rectangle(14, 570, 34, 15));
    jPanel1.setOpaque(false);
    jPanel1.setBackground(TemplateUM.ColorFon);
    jPanel1.setBounds(new Rectangle(11, 2, 536, 552));
    jPanel1.setLayout(null);
    jPanel1.addMouseMotionListener(new UprMetZoitCoordListener(this));
    jPanel1.addMouseMotionListener(new UprMetZoitDragListener(this));
    jPanel1.addMouseListener(new UprMetZoitClickListener(this));
    TemplateUM.setColor(btnPlus);
    btnPlus.setFont(new java.awt.Font("Dialog", 0, 14));
    btnPlus.setText("+");
    btnPlus.setMargin(new Insets(0, 0, 0, 0));
    btnPlus.setBounds(new Rectangle(310, 330, 20, 20));
    btnPlus.addActionListener(new UprMetZoitZoomInListener(this));
    TemplateUM.setColor(btnMinus);
    btnMinus.setFont(new java.awt.Font("Dialog", 0, 14));
    btnMinus.setText("-");
    btnMinus.setMargin(new Insets(0, 0, 0, 0));
    btnMinus.setBounds(new Rectangle(341, 330, 20, 20));
    btnMinus.addActionListener(new UprMetZoitZoomOutListener(this));
    TemplateUM.setColor(btnLeft);
    btnLeft.setText("←");
    btnLeft.setFont(new java.awt.Font("Dialog", 0, 14));
    btnLeft.setMargin(new Insets(0, 0, 0, 0));
    btnLeft.setBounds(new Rectangle(372, 330, 20, 20));
    btnLeft.addActionListener(new UprMetZoitShiftLeftListener(this));
    TemplateUM.setColor(btnRight);
    btnRight.setText("→");
    btnRight.setFont(new java.awt.Font("Dialog", 0, 14));
    btnRight.setMargin(new Insets(0, 0, 0, 0));
    btnRight.setBounds(new Rectangle(403, 330, 20, 20));
    btnRight.addActionListener(new UprMetZoitShiftRightListener(this));
    TemplateUM.setColor(btnDown);
    btnDown.setFont(new java.awt.Font("Dialog", 0, 14));
    btnDown.setText("↓");
    btnDown.setMargin(new Insets(0, 0, 0, 0));
    btnDown.setBounds(new Rectangle(434, 330, 20, 20));
    btnDown.addActionListener(new UprMetZoitShiftDownListener(this));
    TemplateUM.setColor(btnUp);
    btnUp.setText("↑");
    btnUp.setFont(new java.awt.Font("Dialog", 0, 14));
    btnUp.setMargin(new Insets(0, 0, 0, 0));
    btnUp.setBounds(new Rectangle(465, 330, 20, 20));
    btnUp.addActionListener(new UprMetZoitShiftUpListener(this));
    jCheckBoxRezult.setBackground(TemplateUM.ColorPanelFon);
    jCheckBoxRezult.setFont(TemplateUM.FontCheckBox);
    jCheckBoxRezult.setForeground(TemplateUM.ColorCheckBoxForeground);
    jCheckBoxRezult.setText("Ваш результат");
    jCheckBoxRezult.setVisible(false);
    jCheckBoxRezult.setEnabled(false);
    jCheckBoxRezult.setOpaque(false);
    jCheckBoxRezult.setSelected(true);
    jCheckBoxRezult.setBounds(new Rectangle(200, 85, 150, 23));
    // Any change to the hidden result box puts its selection back to whether pSTEP is even, so the
    // box only ever reflects pSTEP.
    jCheckBoxRezult.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(ChangeEvent e) {
              jCheckBoxRezult.setSelected(pSTEP%2 == 0? true: false);
            }
        });
    jRBtn1.setText("");
    jRBtn1.setBounds(new Rectangle(52, 436, 91, 23));
    jRBtn1.setVisible(false);
    jRBtn1.setBackground(new Color(0, 0, 80, 0));
    jRBtn1.setOpaque(false);
    jRBtn1.setFont(new Font("SansSerif", Font.BOLD + Font.ITALIC, 14));
    jRBtn1.setForeground(new Color(0, 0, 80));
    jRBtn1.setFocusPainted(false);
    // Selections go to jRBtn1_itemStateChanged and its two siblings, which judge an answer only at
    // stages 5 and 14.
    jRBtn1.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(ItemEvent e) { jRBtn1_itemStateChanged(e); }
        });
    jRBtn2.setText("");
    jRBtn2.setBounds(new Rectangle(54, 461, 91, 23));
    jRBtn2.setVisible(false);
    jRBtn2.setBackground(new Color(0, 0, 80, 0));
    jRBtn2.setFont(new Font("SansSerif", Font.BOLD + Font.ITALIC, 14));
    jRBtn2.setForeground(new Color(0, 0, 80));
    jRBtn2.setOpaque(false);
    jRBtn2.setFocusPainted(false);
    jRBtn2.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(ItemEvent e) { jRBtn2_itemStateChanged(e); }
        });
    jRBtn3.setText("");
    jRBtn3.setBounds(new Rectangle(54, 461, 91, 23));
    jRBtn3.setVisible(false);
    jRBtn3.setBackground(new Color(0, 0, 80, 0));
    jRBtn3.setFont(new Font("SansSerif", Font.BOLD + Font.ITALIC, 14));
    jRBtn3.setForeground(new Color(0, 0, 80));
    jRBtn3.setOpaque(false);
    jRBtn3.setFocusPainted(false);
    jRBtn3.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(ItemEvent e) { jRBtn3_itemStateChanged(e); }
        });
    btnProv.setBackground(new Color(220, 230, 255));
    btnProv.setBounds(new Rectangle(345, 555, 100, 23));
    btnProv.setFont(new Font("Dialog", Font.BOLD, 12));
    btnProv.setText("Проверить");
    btnProv.setVisible(false);
    // Answers typed into jT or ticked in jCB are judged on a mouse click on Проверить, by
    // btnProv_mouseClicked, for stages 6, 7 and 15 to 18.
    btnProv.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(MouseEvent e) { btnProv_mouseClicked(e); }
        });

    // Four answer fields start hidden with the text 0; the stages show, move and clear them as
    // they need.
    for (int i = 0; i < jT.length; i++)  {
     jT[i] = new JTextField();
     jT[i].setBackground(TemplateUM.ColorFon);
     jT[i].setFont(new Font("SansSerif", Font.BOLD, 14));
     jT[i].setForeground(new Color(0, 0, 80));
     jT[i].setSize(50,20);
     jT[i].setOpaque(false);
     jT[i].setText("0");
     jT[i].setVisible(false);
    }
    // Tick boxes start hidden and unticked; stage 7 positions and shows one per constraint.
    for (int i = 0; i < jCB.length; i++) {
      jCB[i] = new JCheckBox();
      jCB[i].setBackground(TemplateUM.ColorFon);
      jCB[i].setBounds(new Rectangle(136, 7, 20, 13));
      jCB[i].setOpaque(false);
      jCB[i].setVisible(false);
    }
    getContentPane().add(jPanel1, null);
    getContentPane().add(btnNext, null);
    getContentPane().add(btnNew, null);
    getContentPane().add(jLabel1, null);
    getContentPane().add(jLabel2, null);
    getContentPane().add(btnPlus, null);
    getContentPane().add(btnMinus, null);
    getContentPane().add(btnLeft, null);
    getContentPane().add(btnRight, null);
    getContentPane().add(btnDown, null);
    getContentPane().add(btnUp, null);
    jPanel1.add(jBoxVariant, null);
    jPanel1.add(jRBtn1, null);
    jPanel1.add(jRBtn2, null);
    jPanel1.add(jRBtn3, null);
    jPanel1.add(btnProv, null);
    // These buttons were added to the content pane above; adding them to jPanel1 moves them there,
    // since a component has one parent, so their bounds count from the panel's corner and place
    // them right of the plot near its bottom.
    jPanel1.add(btnPlus, null);
    jPanel1.add(btnMinus, null);
    jPanel1.add(btnLeft, null);
    jPanel1.add(btnRight, null);
    jPanel1.add(btnDown, null);
    jPanel1.add(btnUp, null);
    for (int i = 0; i < jT.length; i++) { jPanel1.add(jT[i], null); }
    for (int i = 0; i < jCB.length; i++) { jPanel1.add(jCB[i], null); }

    setVariant();
  }

//-----------------------------Работа с вариантами--------------------------------//
  public void setVariant(){
    // Loads variant vrt into F, G, Gm, Point, S and the display strings, then clears all progress;
    // Index follows vrt so that the region polygon and level lines match the loaded problem.
    Index = vrt;
    // Every case assigns new arrays rather than editing the old ones, so no point, direction or
    // constraint from an earlier variant or iteration survives.
    switch (vrt)
    { case 0:{
      // Variant 0 at x0 = (4, 0): g1 = -12 + 12 = 0 and g4 = 0 lie within ε of zero, while g2 = -5
      // and g3 = -4 do not, so stage 7 expects constraints 1 and 4 ticked.
      F = new int[] {5,0,1,-1,-4,0};// F[] = {a,b,c,d,e,f}
      G = new int[][] {{-3,-1,12},{1,1,-9},{-1,0,0},{0,-1,0}};
      Gm=4;
      Point = new double[][] {{4,0},{0,0}};
      SF = "f(x) = 5x_{1}^{2} + x_{2}^{2} - x_{1} - 4x_{2}";
      SG = new String[] {"g_{1}(x) = - 3x_{1} - x_{2} + 12","g_{2}(x) = x_{1} + x_{2} - 9","g_{3}(x) = - x_{1}","g_{4}(x) = - x_{2}"};
      S = new double[][] {{-0.333,1},{0,0}};
      break;
      }
     case 1:{
      F = new int[] {5,0,1,-5,10,0};// F[] = {a,b,c,d,e,f}
      G = new int[][] {{1,1,-5},{-1,0,0},{0,-1,0}};
      Gm=3;
      Point = new double[][] {{5,0},{0,0}};
      SF = "f(x) = 5x_{1}^{2} + x_{2}^{2} - 5x_{1} + 10x_{2}";
      SG = new String[] {"g_{1}(x) = x_{1} + x_{2} - 5","g_{2}(x) = - x_{1}","g_{3}(x) = - x_{2}"};
      S = new double[][] {{-1,0},{0,0}};
      break;
      }
     case 2 :{
      F = new int[] {2,0,5,-7,-2,0};// F[] = {a,b,c,d,e,f}
      G = new int[][] {{-1,-1,4},{1,2,-8},{0,-1,0}};
      Gm=3;
      Point = new double[][] {{0,4},{0,0}};
      SF = "f(x) = 2x_{1}^{2} + 5x_{2}^{2} - 7x_{1} - 2x_{2}";
      SG = new String[] {"g_{1}(x) = - x_{1} - x_{2} + 4","g_{2}(x) = x_{1} + 2x_{2} - 8","g_{3}(x) = - x_{2}"};
      S = new double[][] {{1,-1},{0,0}};
      break;
      }
     case 3 :{
      F = new int[] {1,0,2,-3,-4,0};// F[] = {a,b,c,d,e,f}
      G = new int[][] {{-1,-1,7},{0,1,-5},{5,2,-35}};
      Gm=3;
      // Point gets a third row here, unlike the other variants.
      Point = new double[][] {{2,5},{0,0},{0,0}};
      SF = "f(x) = x_{1}^{2} + 2x_{2}^{2} - 3x_{1} - 4x_{2}";
      SG = new String[] {"g_{1}(x) = - x_{1} - x_{2} + 7","g_{2}(x) = x_{2} - 5","g_{3}(x) = 5x_{1} + 2x_{2} - 35"};
      S = new double[][] {{1,-1},{0,0}};
      break;
      }
     case 4 :{
      F = new int[] {1,0,4,1,1,0};// F[] = {a,b,c,d,e,f}
      G = new int[][] {{-3,-1,6},{1,1,-6},{-1,0,0},{0,-1,0}};
      Gm=4;
      Point = new double[][] {{0,6},{0,0}};
      SF = "f(x) = x_{1}^{2} + 4x_{2}^{2} + x_{1} + x_{2}";
      SG = new String[] {"g_{1}(x) = - 3x_{1} - x_{2} + 6","g_{2}(x) = x_{1} + x_{2} - 6","g_{3}(x) = - x_{1}","g_{4}(x) = - x_{2}"};
      S = new double[][] {{0.333,-1},{0,0}};
      break;
      }
     case 5 :{
      F = new int[] {2,0,5,-7,-1,0};// F[] = {a,b,c,d,e,f}
      G = new int[][] {{-8,-2,16},{8,5,-40},{0,-1,0}};
      Gm=3;
      Point = new double[][] {{0,8},{0,0}};
      SF = "f(x) = 2x_{1}^{2} + 5x_{2}^{2} - 7x_{1} - x_{2}";
      SG = new String[] {"g_{1}(x) = - 8x_{1} - 2x_{2} + 16","g_{2}(x) = 8x_{1} + 5x_{2} - 40","g_{3}(x) = - x_{2}"};
      S = new double[][] {{0.25,-1},{0,0}};
      break;
      }
     case 6 :{
      F = new int[] {3,0,1,-6,-1,0};// F[] = {a,b,c,d,e,f}
      G = new int[][] {{1,2,-10},{-1,-1,5},{0,-1,0}};
      Gm=3;
      Point = new double[][] {{0,5},{0,0}};
      SF = "f(x) = 3x_{1}^{2} + x_{2}^{2} - 6x_{1} - x_{2}";
      SG = new String[] {"g_{1}(x) = x_{1} + 2x_{2} - 10","g_{2}(x) = - x_{1} - x_{2} + 5","g_{3}(x) = - x_{2}"};
      S = new double[][] {{1,-1},{0,0}};
      break;
      }
     case 7 :{
      F = new int[] {1,0,1,-8,-9,0};// F[] = {a,b,c,d,e,f}
      G = new int[][] {{-1,-1,9},{0,1,-9},{1,0,-5}};
      Gm=3;
      Point = new double[][] {{0,9},{0,0}};
      SF = "f(x) = x_{1}^{2} + x_{2}^{2} - 8x_{1} - 9x_{2}";
      SG = new String[] {"g_{1}(x) = - x_{1} - x_{2} + 9","g_{2}(x) = x_{2} - 9","g_{3}(x) = x_{1} - 5"};
      S = new double[][] {{1,-1},{0,0}};
      break;
      }
     case 8 :{
      F = new int[] {1,0,2,-10,-16,0};// F[] = {a,b,c,d,e,f}
      G = new int[][] {{1,3,-9},{1,1,-6},{-1,0,0},{0,-1,0}};
      Gm=4;
      Point = new double[][] {{0,3},{0,0}};
      SF = "f(x) = x_{1}^{2} + 2x_{2}^{2} - 10x_{1} - 16x_{2}";
      SG = new String[] {"g_{1}(x) = x_{1} + 3x_{2} - 9","g_{2}(x) = x_{1} + x_{2} - 6","g_{3}(x) = - x_{1}","g_{4}(x) = - x_{2}"};
      S = new double[][] {{1,-0.333},{0,0}};
      break;
      }
     case 9 :{
      F = new int[] {4,0,1,-40,-8,0};// F[] = {a,b,c,d,e,f}
      G = new int[][] {{-1,1,-1},{1,1,-7},{-1,0,0},{0,-1,0}};
      Gm=4;
      Point = new double[][] {{7,0},{0,0}};
      SF = "f(x) = 4x_{1}^{2} + x_{2}^{2} - 40x_{1} - 8x_{2}";
      SG = new String[] {"g_{1}(x) = - x_{1} + x_{2} - 1","g_{2}(x) = x_{1} + x_{2} - 7","g_{3}(x) =  - x_{1}","g_{4}(x) =  - x_{2}"};
      S = new double[][] {{-1,1},{0,0}};
      break;
      }
     case 10 :{
      F = new int[] {7,0,2,-2,-3,0};// F[] = {a,b,c,d,e,f}
      G = new int[][] {{-3,-1,12},{1,1,-9},{0,-1,0}};
      Gm=3;
      Point = new double[][] {{4,0},{0,0}};
      SF = "f(x) = 7x_{1}^{2} + 2x_{2}^{2} - 2x_{1} - 3x_{2}";
      SG = new String[] {"g_{1}(x) =  - 3x_{1} - x_{2} + 12","g_{2}(x) = x_{1} + x_{2} - 9","g_{3}(x) = - x_{2}"};
      S = new double[][] {{-0.333,1},{0,0}};
      break;
      }
     case 11 :{
      F = new int[] {7,0,1,-7,1,0};// F[] = {a,b,c,d,e,f}
      G = new int[][] {{1,3,-9},{1,1,-6},{-1,0,0},{0,-1,0}};
      Gm=4;
      Point = new double[][] {{6,0},{0,0}};
      SF = "f(x) = 7x_{1}^{2} + x_{2}^{2} - 7x_{1} + x_{2}";
      SG = new String[] {"g_{1}(x) = x_{1} + 3x_{2} - 9","g_{2}(x) = x_{1} + x_{2} - 6","g_{3}(x) = - x_{1}","g_{4}(x) = - x_{2}"};
      S = new double[][] {{-1,0},{0,0}};
      break;
      }
      }
    // Stage, iteration and all answer state return to their start. STEP is set before the radio
    // buttons are cleared below, so the item events those calls fire skip the stage-5 and stage-14
    // branches of the handlers.
    STEP = 1;pSTEP=1; K=0;k=0; STOP = false; EXIT = false; N=-1; Proverka = 0; PrStep = 0;
    Ja = new int[] {0,0,0,0};
    Jb = new int[] {0,0,0,0};
    T = 0;T1 = 0; T2 = 0;
    TK = new double[]{0,0,0,0};
    Tkj = new double[]{0,0,0,0};
    // Both error tables are wiped as well, so a new variant starts a fresh tally for the closing
    // summary.
    for (int i = 0; i < Mist_calk.length; i++) {Mist_calk[i] = 0; Mist_under[i] = 0;}
    jRBtn1.setSelected(false); jRBtn2.setSelected(false); jRBtn3.setSelected(false);
    jRBtn1.setVisible(false); jRBtn2.setVisible(false);jRBtn3.setVisible(false);
    for (int i = 0; i < jT.length; i++) {jT[i].setVisible(false);jT[i].setText("0");}
    for (int i = 0; i < jCB.length; i++) {jCB[i].setVisible(false);jCB[i].setSelected(false);}
    btnProv.setVisible(false);
    // fc must mirror F, because the stage-8 gradient and the level lines come from fc, not from F.
    fc.a11 = F[0]; fc.a12 = F[1];
    fc.a22 = F[2]; fc.a1 = F[3]; fc.a2 = F[4]; fc.a = F[5];
    // The polygon is built from Index, set at the top, and from the current scale and origin, so
    // this call has to follow the switch.
    jPanel1.ChoicePolygon1();
    jPanel1.repaint();
  }

  /**
   * Painting surface for the plot, the formula boxes and the stage text; besides drawing, it
   * computes and stores in its owner the values that the applet's checks compare against.
   */
  static class GrPnl extends JPanel {
    private final UprMetZoit owner;
    GrPnl(UprMetZoit owner) {
        this.owner = owner;
    }
    /**
     * Prints a whole-valued double without its ".0": 4.0 gives "4", while 1.5 stays "1.5".
     */
    private String okrug(double ch)  {
      if((int)ch == ch) return ""+(int)ch;
      else return ""+ch;
    }
    public void paintFunc(Graphics g) {
      // Problem statement: f and the first constraint on two lines, the second and third
      // constraints on a third line, and the fourth appended only when Gm is 4.
      TemplateUM.drawFormula(g,"Найти минимум функции "+ owner.SF + " методом", 65,42, TemplateUM.FontSolution,TemplateUM.FontIndSolution);
      TemplateUM.drawFormula(g,"Зойтендейка при ограничениях  "+ owner.SG[0] + " \u2264 0,",10,62, TemplateUM.FontSolution,TemplateUM.FontIndSolution);
      String z = "";
      z = owner.SG[1]+" \u2264 0,"+"  "+owner.SG[2]+" \u2264 0,";
      if (owner.Gm == 4) z = z+"  "+owner.SG[3]+" \u2264 0,";
      TemplateUM.drawFormula(g,z,10,82, TemplateUM.FontSolution,TemplateUM.FontIndSolution);
      g.setColor(TemplateUM.ColorFormula);
// НАЧАЛЬНАЯ ТОЧКА
      TemplateUM.drawFormula(g,"x^{0} = ( "+okrug(owner.Point[0][0])+"; "+okrug(
      owner.Point[0][1])+" )^{T} - начальная точка",310,127);

      // f's formula sits inside the plot, so it is left out while stages 10 to 13 use the plot
      // area for the direction-finding problem.
      if(owner.STEP < 10 | owner.STEP > 13)
                 { g.setColor(new Color(0,0,150)); TemplateUM.drawFormula(g,owner.SF,80,170); }
    }
    public void paintComponent(Graphics g) {
      // Order matters here: paintOsnZ draws the plot and then paints background over everything
      // outside its frame, so the boxes and fixed text must come after it, and the stage switch
      // comes last because it also updates owner state that the checks read.
      super.paintComponent(g);
      g.setColor(new Color(255,255,255));
      g.fillRect(owner.gxmin,owner.gymin,owner.gwidth,owner.gheight);
      if(owner.STEP < 10 | owner.STEP > 13) paintOsnZ(g);
      g.setFont(TemplateUM.FontTitle);
      g.setColor(TemplateUM.ColorTitle);
      g.drawString("Упражнение",200,20);
      g.setColor(TemplateUM.ColorSubTitle);
      g.setFont(TemplateUM.FontSubTitle);
      g.drawString("Задача:",7,42);
      g.drawString("Графическая иллюстрация:",7,104);
      g.drawString("Величины:",305,104);
      g.drawString("Формулы:",305,254);

      // White boxes for the values, the formulas and the stage text area; their frames follow in
      // light blue.
      g.setColor(new Color(255,255,255));
      g.fillRect(300,107,238,90);
      g.fillRect(300,260,238,130);
      g.fillRect(2,400,530,140);

      g.setColor(new Color(157,187,255));
      g.drawRect(owner.gxmin,owner.gymin,owner.gwidth,owner.gheight);
      g.drawRect(300,107,238,90);
      g.drawRect(300,260,238,130);
      g.drawRect(2,400,530,140);

      g.setColor(new Color(0,0,80));
      g.setFont(new Font("Dialog", Font.BOLD, 12));
      paintFunc(g);
      g.setFont(new Font("Dialog", Font.BOLD, 14));
      g.setColor(new Color(180,0,80));
      TemplateUM.drawFormula(g,"x^{k+1} = x^{k} + t_{k}s^{ k}",305,250);
      TemplateUM.drawFormula(g," - \u2130_{k} \u2264 g_{j}( x^{ k} ) \u2264 0, j \u2208 Ja,",322,335);
      TemplateUM.drawFormula(g,"<\u2207f( x^{ k} ), s^{ k}> \u2265 - \u2130_{ k}",322,375);

      g.setFont(new Font("Dialog", Font.BOLD, 12));
      g.setColor(new Color(0,0,80));
      g.drawString("Правило построения точек:",302, 275);
      TemplateUM.drawFormula(g,"где точка  x^{ k} такова, что",302, 315);
      g.drawString("Условие окончания:",302, 355);
      TemplateUM.drawFormula(g,"\u03b5_{0} = 0.03 - малое число",310,147);
      g.drawString("M = 10 - предельное число итераций",310,167);
      // Stage 5 asks about the iteration limit, so a red pointer marks the M line.
      if (owner.STEP == 5) {
      g.setColor(Color.red); paintArrow(30,225,g); g.drawString("M = 10",302,230); }
      // Stages 10 to 13 draw the direction-finding problem in place of the plot that paintOsnZ
      // would draw.
      if(owner.STEP >= 10 & owner.STEP <= 13) paintLinZ(g);
      // Step label "K.pSTEP." in the top-left corner of the text area.
      DrawStep(owner.pSTEP,owner.K,10,420,g);
      g.setFont(new Font("Dialog", Font.BOLD, 14));
      g.setColor(new Color(0,0,80));
      switch(owner.STEP) {
/////////////////////////////////////////////////////////////////////////////////
        case -1:{
          // Closing summary: states x^K as the solution, rounded, and totals both error tables
          // over all 50 slots.
          owner.STOP = true;
          owner.jRBtn1.setVisible(false);
          owner.jRBtn2.setVisible(false);
          owner.jRBtn3.setVisible(false);
          owner.N = -1;
          g.setColor(Color.red);
          TemplateUM.drawFormula(g,"x* = x^{ "+owner.K+"} = ( "+okrug(this.Round(
                                   owner.Point[owner.K][0])) + "; "+okrug(this.Round(
                                   owner.Point[owner.K][1]))+" ) - оптимальное решение задачи.",40,420);
          g.setColor(Color.blue); g.drawLine(20,440,520,440);
          g.drawString("Количество ошибок:",40,460);
          g.drawString("на понимание:",80,480); g.drawString("на вычисление:",80,500);
          g.setColor(Color.red); g.setFont(new Font("Dialog", Font.BOLD, 16));
          int SummaU =0, SummaC = 0;
          for(int i=0; i<owner.Mist_calk.length; i++) {SummaU += owner.Mist_under[i]; SummaC += owner.Mist_calk[i];}
          g.drawString(""+SummaU, 200,480);   g.drawString(""+SummaC, 200,500);
        break; }
/////////////////////////////////////////////////////////////////////////////////
        case  1:
          g.drawString("Построим линии уровня функции f(x).",40,420);
          TemplateUM.drawFormula(g,"Отметим начальную точку x^{ 0} = ( "+owner.Point[0][0]+"; "+owner.Point[0][1]+" ).",40,440);
          // N and Click go back to -1, so stage 2 starts with no verdict and no dot.
          owner.N = -1;
          owner.Click = -1;
        break;
/////////////////////////////////////////////////////////////////////////////////
        case 2:
          owner.STOP = true;
          // k picks the constraint the learner is asked about; in this stage N is 0 for a right
          // region and 1 for a wrong one.
          switch(owner.k) {
            case 0: g.drawString("Построим множество допустимых значений X:",40,420);
            TemplateUM.drawFormula(g,"X =   x | x \u2208 R^{ 2}, g_{ j}( x ) \u2264 0, j = 1,..,"+owner.Gm, 60, 440);
            g.drawString("{",85,440);
            g.drawString("}.",300,440);
            TemplateUM.drawFormula(g,"Построим ограничение "+ owner.SG[0] + " \u2264 0.",40,460);
            TemplateUM.drawFormula(g,"Укажите область, где "+ owner.SG[0] + " \u2264 0.",40,480);

            if(owner.N == 0) {
              g.setColor(Color.blue); g.drawString("Правильно", 40, 500);}
            if(owner.N == 1) {
              g.setColor(Color.red); g.drawString("Неправильно", 40, 500);}
            break;
          case 1: //Работа с ограничением № 2///
            TemplateUM.drawFormula(g,"Построим второе ограничение "+ owner.SG[1] + " \u2264 0.",40,420);
            TemplateUM.drawFormula(g,"Укажите область, где "+ owner.SG[1] + " \u2264 0.",40,440);
            if(owner.N == 0) {
              g.setColor(Color.blue); g.drawString("Правильно", 40, 460);}
            if(owner.N == 1) {
              g.setColor(Color.red); g.drawString("Неправильно", 40, 460);}
            break;
          case 2://Работа с ограничением №3///
            TemplateUM.drawFormula(g,"Построим третье ограничение "+ owner.SG[2] + " \u2264 0.",40,420);
            TemplateUM.drawFormula(g,"Укажите область, где "+ owner.SG[2] + " \u2264 0.",40,440);
            if(owner.N == 0) {
              g.setColor(Color.blue); g.drawString("Правильно", 40, 460);}
            if(owner.N == 1) {
              g.setColor(Color.red); g.drawString("Неправильно", 40, 460);}
            break;
          case 3: //Работа с ограничением №4///
            TemplateUM.drawFormula(g,"Построим четвертое ограничение "+ owner.SG[3] + " \u2264 0.",40,420);
            TemplateUM.drawFormula(g,"Укажите область, где "+ owner.SG[3] + " \u2264 0.",40,440);
            if(owner.N == 0) {
              g.setColor(Color.blue); g.drawString("Правильно", 40, 460);}
            if(owner.N == 1) {
              g.setColor(Color.red); g.drawString("Неправильно", 40, 460);}
            break;
          }
        break;
/////////////////////////////////////////////////////////////////////////////////
        case 3:
          g.drawString("Получили область допустимых значений X.",40,420);
        break;
/////////////////////////////////////////////////////////////////////////////////
        case 4:
           g.drawString("Положим k = 0.",40,420);
        break;
/////////////////////////////////////////////////////////////////////////////////
        case 5:
          // Stage 5 offers three choices about k = M: go to the next step, take the next
          // iteration, or finish; the radio buttons are moved beside the three option lines and
          // shown on every paint.
          owner.STOP = true;
          g.drawString("Так как  k = "+owner.K+" и M = 10, следовательно:",40,420);
          g.drawString("переходим к следующему шагу",80,440);
          g.drawString("полагаем k = k + 1 и переходим к следующей итерации",80,460);
          g.drawString("расчет закончен и найдена точка минимума",80,480);
          owner.jRBtn1.setLocation(60,425);
          owner.jRBtn2.setLocation(60,445);
          owner.jRBtn3.setLocation(60,465);
          owner.jRBtn1.setVisible(true); owner.jRBtn2.setVisible(true); owner.jRBtn3.setVisible(true);
          // Proverka is zeroed just before the switch, so the PrStep 0 branch always clears all
          // three buttons.
          owner.Proverka = 0;
          // PrStep 1 (continue while K < M) and 5 (finish once K = M) are the right answers: 1
          // clears STOP and 5 sets EXIT; 2 to 4 show why the chosen option is wrong.
          switch(owner.PrStep) {
            case 0:{
              if(owner.Proverka == 0) { owner.jRBtn1.setSelected(false); owner.jRBtn2.setSelected(false); owner.jRBtn3.setSelected(false);}
               break; }
            case 1:
              g.setColor(Color.blue); g.drawString("Правильно", 40, 500);
              owner.STOP = false;
            break;
            case 2:
              g.setColor(Color.red); g.drawString("Неправильно, т.к. выполняется условие окончания k = M,",40,500);
            break;
            case 3:
              g.setColor(Color.red); g.drawString("Неправильно, т.к. по методу переход на этом шаге невозможен.",40,500);
            break;
            case 4:
              g.setColor(Color.red); g.drawString("Неправильно, т.к. не выполняется условие окончания k = M.",40,500);
            break;
            case 5:
              g.setColor(Color.blue);
              TemplateUM.drawFormula(g,"Правильно", 40, 500);
              owner.EXIT = true;
            break;
            default:
            break;
          }
          // The stage-6 fields are reset to 0 while stage 5 is on screen, so stage 6 opens with
          // empty answers.
          for(int ii=0;ii<owner.Gm;ii++){owner.jT[ii].setText("0");}
        break;
/////////////////////////////////////////////////////////////////////////////////
        case 6:
          // Stage 6 asks for each g_j at the rounded x^K, drawing one line per constraint and
          // placing an answer field after it.
          owner.STOP = true;
          owner.jRBtn1.setVisible(false); owner.jRBtn2.setVisible(false); owner.jRBtn3.setVisible(false);
          owner.btnProv.setLocation(400,430); owner.btnProv.setVisible(true);
          TemplateUM.drawFormula(g,"Вычислите значения функций g_{ j}( x ), j = 1,..,"+owner.Gm,40,420);
          TemplateUM.drawFormula(g,"в точке x^{ "+owner.K+"} = ( "+Round(owner.Point[owner.K][0])+
                                     "; "+Round(owner.Point[owner.K][1])+" ) :",40,440);
          for(int ii=0; ii<owner.Gm;ii++) {
            // The leading coefficient gets no sign when positive; magnitudes come from Math.abs.
            // Variant 0, g1 at (4, 0): "g_{ 1}( 4.0; 0.0 ) =  - 3 * 4.0 - 1 * 0.0 + 12 =".
            String s1="", s2=" + ", s3=" + ";
            if(owner.G[ii][0] < 0) s1 = " - ";
            if(owner.G[ii][1] < 0) s2 = " - ";
            if(owner.G[ii][2] < 0) s3 = " - ";
            String s = "g_{ "+(ii+1)+"}( "+Round(owner.Point[owner.K][0])+
                                          "; "+Round(owner.Point[owner.K][1])+" ) = "+
                       s1+Math.abs(owner.G[ii][0])+" * "+Round(owner.Point[owner.K][0])+s2+
                       Math.abs(owner.G[ii][1])+" * "+Round(owner.Point[owner.K][1])+s3+
                       Math.abs(owner.G[ii][2])+" =";
            TemplateUM.drawFormula(g,s, 40,460+ii*20);
            // SetLoc puts the field 30 px plus the text's width from the left, its top 15 px above
            // this line's baseline.
            owner.jT[ii].setVisible(true); SetLoc(owner.jT[ii],s,30,445+ii*20);
          }
          // N is 1 after an accepted check; it is set back to -1 once drawn, so the verdict shows
          // only until the next repaint.
          if(owner.N == 1) {
            g.setColor(Color.blue); g.drawString("Правильно", 400, 480);
            owner.STOP = false;
          }
          if(owner.N == 0) {
            g.setColor(Color.red); g.drawString("Неправильно", 400, 480);
            owner.STOP = true;
          }
          owner.N = -1;
        break;
/////////////////////////////////////////////////////////////////////////////////
        case 7 :
          // Stage 7 asks which constraints are active: the g_j fields are hidden and cleared, and
          // a tick box is shown beside each constraint.
          owner.STOP = true;
          owner.btnProv.setLocation(400,480); owner.btnProv.setVisible(true);
          for(int ii=0;ii<owner.Gm;ii++) {
             owner.jT[ii].setVisible(false);
             owner.jT[ii].setText("0");
             // The first two constraints go in a left column and the rest in a right column, 20 px
             // apart.
             if(ii<2) {owner.jCB[ii].setLocation(20,490+ii*20);TemplateUM.drawFormula(g,owner.SG[ii]+" \u2264 0",40,500+ii*20);}
             else {owner.jCB[ii].setLocation(230,490+(ii-2)*20);TemplateUM.drawFormula(g,owner.SG[ii]+" \u2264 0",250,500+(ii-2)*20);}
             owner.jCB[ii].setVisible(true);
          }
          g.drawString("Получили следующие значения функций:", 40, 420);
          for(int ii=0;ii<owner.Gm;ii++) {
            // R is computed from the rounded point, the same way the stage-6 check computed the
            // values the learner typed.
            owner.R[ii] =     owner.G[ii][0]*this.Round(
                                  owner.Point[owner.K][0])+
                                  owner.G[ii][1]*this.Round(
                                  owner.Point[owner.K][1])+
                                  owner.G[ii][2];
           // A rounded magnitude of exactly 0.01, meaning |R| of about 0.0049 to 0.0149, is set to
           // 0, so such a leftover from the rounded point counts as lying on the boundary.
           if(Round(Math.abs(owner.R[ii])) == 0.01) owner.R[ii] = 0;
           TemplateUM.drawFormula(g,"g_{ "+(ii+1)+"}( x^{ "+owner.K+"} ) = "+Round(owner.R[ii])+", ",40+ii*120, 440);
          }
           TemplateUM.drawFormula(g,"Используя вышеуказанное неравенство и \u2130_{ "+
                                  owner.K+"} = "+owner.E+",",40,460);
           g.drawString("укажите какие ограничения будут активными:",20,480);
           g.setColor(Color.red);
           // The ε-activity rule in the formula box is redrawn in red, with a pointer beside it.
           TemplateUM.drawFormula(g," - \u2130_{ k} \u2264 g_{ j}( x^{ k} ) \u2264 0, j \u2208 Ja,",322,335);
           paintArrow(54,330,g);
           if(owner.N == 1) {
            g.setColor(Color.blue); g.drawString("Правильно", 400, 520);
            owner.STOP = false;
          }

          if(owner.N == 0) {
            g.setColor(Color.red); g.drawString("Неправильно", 400, 520);
            owner.STOP = true;
          }
        break;
/////////////////////////////////////////////////////////////////////////////////
        case 8 :  {
          // Stage 8 hides the stage-7 tick boxes and unticks them, then writes the system ∇f·s < 0
          // and ∇g_j·s < 0 for j in Ja.
          owner.btnProv.setVisible(false);
          for(int ii=0;ii<owner.Gm;ii++) {
                 owner.jCB[ii].setVisible(false); owner.jCB[ii].setSelected(false);
          }
          g.drawString("Записываем систему неравенств:",40,420);
          TemplateUM.drawFormula(g,"\u2207f( x^{ "+owner.K+
                                   "} )^{ T}s^{ "+owner.K+"} < 0,",60,440);
          TemplateUM.drawFormula(g,"\u2207g_{ j}( x^{ "+owner.K+"} )^{ T}s^{ "+owner.K+"} < 0,",60,460);
          g.drawString("=>",200,460);
          String s = "";
          // Ja's first T entries joined by commas: "1, 4" for variant 0.
          for(int i=0;i<owner.T;i++) {
            if (i == owner.T-1)     s = s+owner.Ja[i];
            else    s = s+owner.Ja[i]+", ";
          }
          g.drawString("j \u2208 Ja = { "+s+" }.",60,480);
          String[][] sg = {{" "," "," "," "},{" + "," + "," + "," + "}};
          String[] sf = {" "," + "};
          //градиент
          owner.grX = Round(owner.fc.gradF(owner.Point[owner.K][0],
                                           owner.Point[owner.K][1])[0]);
          owner.grY = Round(owner.fc.gradF(owner.Point[owner.K][0],
                                           owner.Point[owner.K][1])[1]);
          if(owner.grX < 0) sf[0] = " - ";
          if(owner.grY < 0) sf[1] = " - ";
          for(int i=0; i<owner.T; i++) {
            // Ja holds 1-based constraint numbers, hence the -1 on each row index.
            if (owner.G[owner.Ja[i]-1][0] < 0) sg[0][i] = " - ";
            if (owner.G[owner.Ja[i]-1][1] < 0) sg[1][i] = " - ";
          }

           TemplateUM.drawFormula(g,sf[0]+Round(Math.abs(owner.grX))+" * s&{ 1}{ "+owner.K+"}"+sf[1]+
                   Round(Math.abs(owner.grY))+" * s&{ 2}{ "+owner.K+"} < 0,", 260,440);
          for(int i=0; i<owner.T; i++) {
            TemplateUM.drawFormula(g,sg[0][i]+
                                   Math.abs(owner.G[owner.Ja[i]-1][0])+" * s&{ 1}{ "+owner.K+"}"+sg[1][i]+
                                   Math.abs(owner.G[owner.Ja[i]-1][1])+" * s&{ 2}{ "+owner.K+"} < 0,", 260,460+i*20);
          }
        break; }
/////////////////////////////////////////////////////////////////////////////////
        case 9 : {
          // Stage 9 states the linear problem: minimise ∇f·s subject to ∇g_j·s ≤ 0 for the active
          // j and |s1|, |s2| ≤ 1.
          g.drawString("Сформируем задачу линейного программирования:",40,420);
          String[][] sg = {{" "," "," "," "},{" + "," + "," + "," + "}};
          String[] sf = {" "," + "};
          if(owner.grX < 0) sf[0] = " - ";
          if(owner.grY < 0) sf[1] = " - ";

          for(int i=0; i<owner.T; i++) {
            if (owner.G[owner.Ja[i]-1][0] < 0) sg[0][i] = " - ";
            if (owner.G[owner.Ja[i]-1][1] < 0) sg[1][i] = " - ";
          }
          TemplateUM.drawFormula(g,"F( s ) ="+sf[0]+Round(Math.abs(owner.grX))+" * s&{ 1}{ "+
                                 owner.K+"}"+sf[1]+
                                 Round(Math.abs(owner.grY))+" * s&{ 2}{ "+owner.K+"} → min",60,440);
          for(int i=0; i<owner.T; i++) {
            TemplateUM.drawFormula(g,sg[0][i]+
                                   Math.abs(owner.G[owner.Ja[i]-1][0])+" * s&{ 1}{ "+owner.K+"}"+sg[1][i]+
                                   Math.abs(owner.G[owner.Ja[i]-1][1])+" * s&{ 2}{ "+owner.K+"} \u2264 0,", 60,460+i*20);
          }
         // The box bounds go one row below the last active constraint.
         TemplateUM.drawFormula(g,"| s&{ 1}{ "+owner.K+"} | \u2264 1, | s&{ 2}{ "+owner.K+"} | \u2264 1.",60,460+owner.T*20);
        break; }
/////////////////////////////////////////////////////////////////////////////////
        case 10 :
          TemplateUM.drawFormula(g,"т.к. наша задача является задачей в E^{ 2}, то будем решать ее",40,420);
          g.drawString("графически.", 40, 440);
          g.drawString("Строим единичный квадрат:", 40, 460);
          TemplateUM.drawFormula(g,"| s&{ 1}{ "+owner.K+"} | \u2264 1, | s&{ 2}{ "+owner.K+"} | \u2264 1.", 60, 480);
          // k restarts so that stage 11 draws the active constraints from the first one.
          owner.k=0;
        break;
/////////////////////////////////////////////////////////////////////////////////
        case 11 : {
          // Stage 11 writes active constraint Ja[k] as a condition on s, with its constant
          // dropped, since only ∇g_j enters the direction problem.
          owner.STOP = true;
          owner.N = 0;
          String[] sg = {" ", " + "};
          switch(owner.k) {
            case 0:{
               if(owner.G[owner.Ja[0]-1][0] < 0) sg[0] = " - ";
               if(owner.G[owner.Ja[0]-1][1] < 0) sg[1] = " - ";
               g.drawString("Построим множество допустимых значений.",40,420);
               TemplateUM.drawFormula(g,"Построим ограничение:",40,440);
                 TemplateUM.drawFormula(g,
                 sg[0] + Math.abs(owner.G[owner.Ja[0]-1][0]) + " * s&{ 1}{ " + owner.K + "}" + sg[1]
                 + Math.abs(owner.G[owner.Ja[0]-1][1]) + " * s&{ 2}{ " + owner.K + "} \u2264 0,",60,460);
              break; }
            case 1: {
              if(owner.G[owner.Ja[1]-1][0] < 0) sg[0] = " - ";
              if(owner.G[owner.Ja[1]-1][1] < 0) sg[1] = " - ";
              TemplateUM.drawFormula(g, "Построим второе ограничение: ",40,420);
              TemplateUM.drawFormula(g,
                              sg[0]+Math.abs(owner.G[owner.Ja[1]-1][0])+" * s&{ 1}{ "+owner.K+"}"+
                              sg[1]+Math.abs(owner.G[owner.Ja[1]-1][1])+" * s&{ 2}{ "+owner.K+"} \u2264 0,",60,440);
              break; }
            case 2:{//Работа с ограничением №3///
              TemplateUM.drawFormula(g,"Построим третье ограничение: ",40,420);
              if(owner.G[owner.Ja[2]-1][0] < 0) sg[0] = " - ";
              if(owner.G[owner.Ja[2]-1][1] < 0) sg[1] = " - ";
              TemplateUM.drawFormula(g,
                              sg[0]+Math.abs(owner.G[owner.Ja[2]-1][0])+" * s&{ 1}{ "+owner.K+"}"+
                              sg[1]+Math.abs(owner.G[owner.Ja[2]-1][1])+" * s&{ 2}{ "+owner.K+"} \u2264 0,",60,440);
              break; }
            case 3:{//Работа с ограничением №4///
              TemplateUM.drawFormula(g,"Построим четвертое ограничение "+ owner.SG[3] + " \u2264 0.",40,420);
              if(owner.G[owner.Ja[3]-1][0] < 0) sg[0] = " - ";
              if(owner.G[owner.Ja[3]-1][1] < 0) sg[1] = " - ";
              TemplateUM.drawFormula(g,
                              sg[0]+Math.abs(owner.G[owner.Ja[3]-1][0])+" * s&{ 1}{ "+owner.K+"}"+
                              sg[1]+Math.abs(owner.G[owner.Ja[3]-1][1])+" * s&{ 2}{ "+owner.K+"} \u2264 0,",60,440);
              break; }
          }

          owner.N = -1;
        break; }
/////////////////////////////////////////////////////////////////////////////////
        case 12 : {
          // Stage 12 asks the learner to move the level line of F(s); paintLinZ, which ran before
          // this switch, sets N to 0 when the line passes close enough to s^K, and only then is
          // STOP cleared here.
          owner.STOP = true;
          String[] sf = {" "," + "};
          if(owner.grX < 0) sf[0] = " - ";
          if(owner.grY < 0) sf[1] = " - ";

          g.drawString("Получили множество допустимых значений.",40,420);
          TemplateUM.drawFormula(g,"Передвигая линии уровня функции F( s ) = "+sf[0]+Round(Math.abs(owner.grX))+" * s&{ 1}{ "+owner.K+"}"+
                 sf[1]+Round(Math.abs(owner.grY))+" * s&{ 2}{ "+owner.K+"},",40,440);
          TemplateUM.drawFormula(g,"найдите направление спуска s^{ "+owner.K+"}.", 40,460);
          g.setColor(new Color(0,140,0)); g.drawString(" ___ линии уровня функции F(s)",40,480);
          g.setColor(new Color(180,0,80));
          TemplateUM.drawFormula(g," ___ антиградиент функции -f( x^{ "+owner.K+"} )", 40,500);
          if(owner.N == 0) {
            owner.STOP = false;
          }
        break; }
/////////////////////////////////////////////////////////////////////////////////
        case 13 :
          TemplateUM.drawFormula(g,"Следовательно, направление спуска s^{ "+owner.K+
                                   "} имеет координаты:",40,420);
          TemplateUM.drawFormula(g,"s^{ "+owner.K+"} = ( "+owner.S[owner.K][0]+"; "+
                                   owner.S[owner.K][1]+" ).",60,440);
          // PrStep is cleared so stage 14 opens with no option judged.
          owner.PrStep = 0;
        break;
/////////////////////////////////////////////////////////////////////////////////
        case 14 : {
          // Pr is ∇f·s^K; for variant 0, 39·(-0.333) + (-4)·1 = -16.987, shown as -16.99, which is
          // well below -0.03, so continuing to the next step is the right choice.
          double Pr = Round(owner.grX*owner.S[owner.K][0]+owner.grY*owner.S[owner.K][1]);
          TemplateUM.drawFormula(g,"Вычисляем < \u2207f( x^{ "+owner.K+"} ), s^{ "+owner.K+"} >:",
                                  40,420);
           TemplateUM.drawFormula(g,"Имеем < \u2207f( x^{ "+owner.K+
                                    "} ), s^{ "+owner.K+"} > = "+Round(Pr)+
                                    " и \u2130_{ "+owner.K+"} = "+owner.E,40,440);
          owner.STOP = true;
          g.drawString("переходим к следующему шагу",80,460);
          g.drawString("полагаем k = k + 1 и переходим к следующей итерации",80,480);
          g.drawString("расчет закончен и найдена точка минимума",80,500);
          owner.jRBtn1.setLocation(60,445); owner.jRBtn2.setLocation(60,465); owner.jRBtn3.setLocation(60,485);
          owner.jRBtn1.setVisible(true); owner.jRBtn2.setVisible(true); owner.jRBtn3.setVisible(true);
          // As at stage 5: PrStep 1 (continue) and 5 (finish) are the right choices, and 3 and 4
          // also point at the stopping rule in the formula box.
          owner.Proverka = 0;
          switch(owner.PrStep) {
            case 0:
              if(owner.Proverka == 0) { owner.jRBtn1.setSelected(false); owner.jRBtn2.setSelected(false); owner.jRBtn3.setSelected(false);}
            break;
            case 1:
              g.setColor(Color.blue); g.drawString("Правильно", 40, 520);
              owner.STOP = false;
            break;
            case 2:
              g.setColor(Color.red); g.drawString("Неправильно, т.к. по методу переход на этом шаге невозможен.",40,520);
            break;
            case 3:
              g.setColor(Color.red); g.drawString("Неправильно, т.к. не выполняется условие окончания.",40,520);
              TemplateUM.drawFormula(g,"<\u2207f( x^{ k} ), s^{ k}> \u2265 - \u2130_{ k}",322,375);
              paintArrow(54,370,g);
            break;
            case 4:
              g.setColor(Color.red); g.drawString("Неправильно, т.к. выполняется условие окончания,",40,520);
              TemplateUM.drawFormula(g,"<\u2207f( x^{ k} ), s^{ k}> \u2265 - \u2130_{ k}",322,375);
              paintArrow(54,370,g);
            break;
            case 5:
              g.setColor(Color.blue); g.drawString("Правильно.", 40, 520);
              owner.EXIT = true;
            break;
            default:
            break;
          }
          owner.N = -1;
        break; }
/////////////////////////////////////////////////////////////////////////////////
        case 15 : {
          // Stage 15 finds t* from <∇f(x^K + t·s^K), s^K> = 0, first written out symbolically and
          // then solved for t.
          owner.STOP = true;
          owner.btnProv.setLocation(410,505); owner.btnProv.setVisible(true);
          owner.jRBtn1.setVisible(false); owner.jRBtn2.setVisible(false); owner.jRBtn3.setVisible(false);
          owner.jT[0].setLocation(75,505);    owner.jT[0].setVisible(true);
          String s1 = " + ", s2 = " + ";
          if(owner.S[owner.K][0] < 0) s1 = " - ";
          if(owner.S[owner.K][1] < 0) s2 = " - ";
          String s3 = ""+Round(owner.Point[owner.K][0])+s1+"t * "+Math.abs(owner.S[owner.K][0]);
          String s4 = ""+Round(owner.Point[owner.K][1])+s2+"t * "+Math.abs(owner.S[owner.K][1]);
          TemplateUM.drawFormula(g,"Найдем величину  t&{ "+owner.K+"}{ *}  из уравнения < \u2207f( x^{ "+owner.K+"} + t * s^{ "+owner.K+"} ), s^{ "+owner.K+"} > = 0.",40,420);
          TemplateUM.drawFormula(g,"x^{ "+owner.K+"} + t * s^{ "+owner.K+"} = ( "+Round(owner.Point[owner.K][0])+"; "+
                                    Round(owner.Point[owner.K][1])+" ) + t * ( " + owner.S[owner.K][0]+"; "+
                                    owner.S[owner.K][1]+" ) = ( "+s3+"; "+s4+" ),",20,440);
          // Terms of the gradient 2·F[0]·x1 + F[3] and 2·F[2]·x2 + F[4]; a negative quadratic
          // coefficient is shown in brackets.
          String[] s = {""+Math.abs(owner.F[0]), ""+Math.abs(owner.F[2]), " + ", " + "};
          if(owner.F[0] < 0) s[0] = "( - "+Math.abs(owner.F[0])+" )";
          if(owner.F[2] < 0) s[1] = "( - "+Math.abs(owner.F[2])+" )";
          if(owner.F[3] < 0) s[2] = " - ";
          if(owner.F[4] < 0) s[3] = " - ";
          // Along x = x^K + t·s the gradient is (A1 + B1·t, A2 + B2·t), and its product with s is
          // A + B·t. Variant 0, x^0 = (4, 0), s = (-0.333, 1): A1 = 39, A2 = -4, B1 = -3.33, B2 =
          // 2, A = -16.99, B = 3.11.
          double A1 = this.Round(2 * owner.F[0] * owner.Point[owner.K][0]+owner.F[3]);
          double A2 = this.Round(2 * owner.F[2] * owner.Point[owner.K][1]+owner.F[4]);
          double B1 = this.Round(2 * owner.F[0] * owner.S[owner.K][0]);
          double B2 = this.Round(2 * owner.F[2] * owner.S[owner.K][1]);
          double A = this.Round(A1*owner.S[owner.K][0]+A2*owner.S[owner.K][1]);
          double B = this.Round(B1*owner.S[owner.K][0]+B2*owner.S[owner.K][1]);
           String S1 = " "+Round(Math.abs(A1)), S2 = " "+Round(Math.abs(A2)),
                  S3 = " + ", S4 = " + ", S5 = " ", S6 = " + ";
          if(A1 < 0) S1 = "- "+Round(Math.abs(A1));
          if(A2 < 0) S2 = "- "+Round(Math.abs(A2));
          if(B1 < 0) S3 = " - ";
          if(B2 < 0) S4 = " - ";
          if(A < 0)  S5 = " - ";
          if(B < 0)  S6 = " - ";
          TemplateUM.drawFormula(g,"\u2207f( x^{ "+owner.K+"} + t * s^{ "+owner.K+"} ) = ( 2 * "+s[0]+
                                   " * ( "+s3+" ) "+s[2]+Math.abs(owner.F[3])+"; 2 * "+s[1]+" * ( "+
                                   s4+" )"+s[3]+Math.abs(owner.F[4])+" ) = ",20,460);
          TemplateUM.drawFormula(g," = ( "+S1+S3+Round(Math.abs(B1))+"; "+
                                      S2+S4+Round(Math.abs(B2))+" ),",20,480);

          TemplateUM.drawFormula(g,"< ( "+S1+S3+"t * "+Round(Math.abs(B1))+"; "+
                                       S2+S4+"t * "+Round(Math.abs(B2))+" ), "+
                                      "( "+owner.S[owner.K][0]+"; "+owner.S[owner.K][1]+" )"+
                                      "> = "+S5+Round(Math.abs(A))+S6+"t * "+Round(Math.abs(B))+" = 0",20,500);
          // For B ≠ 0 this gives t* = -A/B; variant 0 gives 16.99 / 3.11 ≈ 5.463, which the check
          // expects as 5.46.
          if(B != 0 | -A/B < 0) owner.T1 = -A/B;
          else owner.T1 = 0;
          TemplateUM.drawFormula(g,"t&{ "+owner.K+"}{ *} = t = ",20,520);
          if(owner.N == 1) {
            g.setColor(Color.blue); g.drawString("Правильно", 300, 520);
            owner.STOP = false;
          }
          if(owner.N == 0) {
            g.setColor(Color.red); g.drawString("Неправильно", 300, 520);
            owner.STOP = true;
          }
          owner.N = -1;
        break; }
/////////////////////////////////////////////////////////////////////////////////
        case 16:  {
          // Stage 16 finds t**, the smallest positive step at which an inactive constraint reaches
          // its boundary.
          owner.STOP = true;
          int n=0; String s="";
          // Collects the constraints missing from Ja into Jb and into s as a list; variant 0 with
          // Ja = {1, 4} gives Jb = {2, 3} and "2, 3, ".
          for(int i=1;i<=owner.Gm;i++)                 {
            int m = -1;
            for(int j=0;j<owner.T;j++) {
              if (i == owner.Ja[j]) m=0;
            }
            if (m == -1) {s=s+i+", "; owner.Jb[n] = i; n++;}
          }
          // The answer field, the button and the t** line move down one row for each inactive
          // constraint.
          owner.btnProv.setLocation(410,425+(owner.Gm-owner.T)*20); owner.jT[0].setLocation(80,425+(owner.Gm-owner.T)*20);
          TemplateUM.drawFormula(g,"t_{ "+owner.K+"}^{ **} = ",40,440+(owner.Gm-owner.T)*20);
          // Drops the trailing ", " from the list.
          String s1=s.substring(0,s.length()-2);
          TemplateUM.drawFormula(g,"Определим величину  t_{ "+owner.K+"}^{ **}, для этого найдем величины t_{ "+owner.K+"}^{j}, j = "+s1+".",40,420);
          double[][] Res = {{0,0},{0,0},{0,0},{0,0}};
          for(int i=0; i < owner.Gm-owner.T; i++) {
            s = " "; s1 = " + ";
            // Res[i] holds g_j(x^K) and ∇g_j·s^K, so g_j along the ray is Res0 + Res1·t and
            // reaches 0 at t = -Res0/Res1. Variant 0: g2 gives (-5, 0.667), so t ≈ 7.496; g3 gives
            // (-4, 0.333), so t ≈ 12.01.
            Res[i][0]=owner.G[owner.Jb[i]-1][0]*owner.Point[owner.K][0]+
                        owner.G[owner.Jb[i]-1][1]*owner.Point[owner.K][1]+
                        owner.G[owner.Jb[i]-1][2];
            Res[i][1]=owner.G[owner.Jb[i]-1][0]*owner.S[owner.K][0]+
                        owner.G[owner.Jb[i]-1][1]*owner.S[owner.K][1];
            // A zero Res1 means the ray runs parallel to that boundary; the entry then keeps
            // whatever it held.
            if(Res[i][1] != 0) {
                owner.Tkj[owner.Jb[i]-1] = -Res[i][0]/Res[i][1];
                // A negative step means the boundary lies behind the ray, and it is recorded as 0.
                if(owner.Tkj[owner.Jb[i]-1] < 0) owner.Tkj[owner.Jb[i]-1] = 0;
            }
            if(Res[i][0] < 0) s = " - ";
            if(Res[i][1] < 0) s1 = " - ";
            TemplateUM.drawFormula(g,"g_{ "+owner.Jb[i]+"}( x^{ "+owner.K+"} + t_{ "+owner.K+"}s^{ "+owner.K+"} ) ="+
                                     s+Round(Math.abs(Res[i][0]))+
                                     s1+"t_{ "+owner.K+"} * "+Round(Math.abs(Res[i][1]))+" = 0     =>  t_{ "+owner.K+"}^{ "+
                                     owner.Jb[i]+"} = "+Round(owner.Tkj[owner.Jb[i]-1]),40,440+i*20);
          }
          // T2 becomes the least positive Tkj over Jb; zeros are skipped, and T2 stays 0 when none
          // is positive. Variant 0 gives 7.496, checked as 7.5.
          owner.T2 = 0;
          for(int i=0;i<owner.Gm-owner.T;i++) {
              if(owner.Tkj[owner.Jb[i]-1] > 0) {
                  if (owner.T2 == 0) owner.T2 = owner.Tkj[owner.Jb[i]-1];
                  if (owner.T2 > owner.Tkj[owner.Jb[i]-1]) owner.T2 = owner.Tkj[owner.Jb[i]-1];
              }
          }
          if (owner.N == 1) {
            g.setColor(Color.blue); g.drawString("Правильно", 300, 440+(owner.Gm-owner.T)*20);
            owner.STOP = false;
          }
          if (owner.N == 0) {
            g.setColor(Color.red); g.drawString("Неправильно",300,440+(owner.Gm-owner.T)*20);
            owner.STOP = true;
          }owner.N = -1;
          // jT[1] is cleared before stage 17 shows it.
          owner.jT[1].setText("0");
        break; }
/////////////////////////////////////////////////////////////////////////////////
        case 17:
          owner.STOP = true;
          owner.jT[1].setLocation(100,445); owner.btnProv.setLocation(400,445);
          owner.jT[0].setVisible(false); owner.jT[0].setText("0");
          owner.jT[1].setVisible(true);
          // SetTK runs on this paint, so TK[K] is set before stage 17's answer can be checked.
          this.SetTK();
          TemplateUM.drawFormula(g,"Найдите длину шага t_{ "+owner.K+"},",40,420);
          TemplateUM.drawFormula(g,"если известно, что t_{ "+owner.K+"}^{ *} = "+this.Round(owner.T1)+
                                   " и  t_{ "+owner.K+"}^{ **} = "+ this.Round(owner.T2)+":",40,440);
          TemplateUM.drawFormula(g,"t_{ "+owner.K+"} = ",60,460);

          if (owner.N == 1) {
            g.setColor(Color.blue); g.drawString("Правильно", 300, 460);
            owner.STOP = false;
          }
          if (owner.N == 0) {
            g.setColor(Color.red); g.drawString("Неправильно",300,460);
            owner.STOP = true;
          }owner.N = -1;
          // The two coordinate fields are cleared before stage 18 shows them.
          owner.jT[2].setText("0");
          owner.jT[3].setText("0");
        break;
/////////////////////////////////////////////////////////////////////////////////
        case 18:
          // Stage 18 asks for x^{K+1}, with two fields placed inside the drawn brackets.
          owner.STOP = true;
          owner.jT[2].setLocation(210,445); owner.jT[3].setLocation(280,445);
          owner.jT[2].setVisible(true); owner.jT[3].setVisible(true);
          owner.jT[1].setVisible(false);
          owner.btnProv.setLocation(410,465);
          TemplateUM.drawFormula(g,"Найдите следующую итерационную точку x^{ "+(owner.K+1)+"}:", 40,420);
          TemplateUM.drawFormula(g,"x^{ "+(owner.K+1)+"} = x^{ "+owner.K+"} + t_{ "+owner.K+"}s^{ "+owner.K+"} = ( "+
                                        Round(owner.Point[owner.K][0]) +"; "+
                                        Round(owner.Point[owner.K][1]) +" ) + "+
                                        Round(owner.TK[owner.K])+" *( "+
                                        owner.S[owner.K][0]+"; "+
                                        owner.S[owner.K][1]+" )",40,440);
          TemplateUM.drawFormula(g,"Следовательно, x^{ "+(owner.K+1)+"} = (                 ,                )",40,460);
          g.setColor(Color.red);
          TemplateUM.drawFormula(g,"x^{ k+1} = x^{ k} + t_{ k}s^{ k},  k = 0, 1, ..,", 322, 295);
          paintArrow(54,290,g);
          // The next point is computed here, during painting, and the stage-18 check compares with
          // it. Variant 0: (4, 0) + 5.463·(-0.333, 1) = (2.181, 5.463), expected as 2.18 and 5.46.
          owner.Point[owner.K+1][0]=owner.Point[owner.K][0]+owner.TK[owner.K]*owner.S[owner.K][0];
          owner.Point[owner.K+1][1]=owner.Point[owner.K][1]+owner.TK[owner.K]*owner.S[owner.K][1];
        if (owner.N == 1) {
            g.setColor(Color.blue); g.drawString("Правильно", 300, 480);
            owner.STOP = false;
          }
          if (owner.N == 0) {
            g.setColor(Color.red); g.drawString("Неправильно",300,480);
            owner.STOP = true;
          }
        break;
/////////////////////////////////////////////////////////////////////////////////
        case 19:
          // Stage 19 hides and clears the stage-18 fields and the check button, and states k + 1
          // with ε unchanged.
          owner.jT[2].setVisible(false); owner.jT[3].setVisible(false);
          owner.jT[2].setText("0");      owner.jT[3].setText("0");
          owner.btnProv.setVisible(false);
          TemplateUM.drawFormula(g,"Положим "+"\u2130_{ "+(owner.K+1)+"} = \u2130_{ "+owner.K+"} = "+
                                   owner.E+", k = k + 1 = "+owner.K+" + 1 = "+(owner.K+1),40,420);
          break;
        default:
          break;
      }
    }
//----------------------------------------------------------------------------------
    public void SetLoc(JTextField jT, String s,int x,int y)  {
     // Measures s with the field's own font metrics and places the field that many pixels right of
     // x.
     jT.setLocation(x+jT.getFontMetrics(jT.getFont()).stringWidth(s),y);
    }
    public void SetTK() {
     // t_k is min(t*, t**) when both are positive, t* alone when t** is 0, and 0 when t* is 0;
     // other cases, such as a negative t*, leave TK[K] as it was. Variant 0: min(5.463, 7.496) =
     // 5.463.
     if(owner.T1 > 0 & owner.T2 > 0) {
      owner.TK[owner.K] = owner.T1;
      if (owner.T1 > owner.T2) owner.TK[owner.K] = owner.T2;
     }
     if(owner.T1 > 0 & owner.T2 == 0) { owner.TK[owner.K] = owner.T1;
     }
     if(owner.T1 == 0 & (owner.T2 > 0 | owner.T2 == 0))
                                       { owner.TK[owner.K] = 0;
                                          }
    }
////////////////////////////////////////////////////////////////////////////////////////////////////
//----------Построение полигона области по индексу---------------------------
   public void ChoicePolygon1() {
   // The region's vertices are typed in per variant in problem units, not derived from G; variants
   // 0 and 10 share one region, as do 8 and 11.
   owner.PPOsn = new Polygon(); // Полигон области
    double[] x,y;
    x = new double[1];
    y = new double[1];
    int n = 1;
    // Index always comes from vrt, 0 to 11, so one of the cases below always applies.
    switch (owner.Index) // - индекс полигона
      {
        case 0:{    x = new double[] {4,1.5,9};
                    y = new double[] {0,7.5,0};
                    n = 3; break;}

        case 1:{    x = new double[] {0,0,5};
                    y = new double[] {0,5,0};
                    n = 3; break;}

        case 2:{    x = new double[] {0,4,8};
                    y = new double[] {4,0,0};
                    n = 3; break;}

        case 3:{    x = new double[] {2,5,7};
                    y = new double[] {5,5,0};
                    n = 3; break;}

        case 4:{    x = new double[] {2,0,6};
                    y = new double[] {0,6,0};
                    n = 3; break;}

        case 5:{    x = new double[] {0,2,5};
                    y = new double[] {8,0,0};
                    n = 3; break;}

        case 6:{    x = new double[] {0,10,5};
                    y = new double[] {5,0,0};
                    n = 3; break;}

        case 7:{    x = new double[] {0,5,5};
                    y = new double[] {9,9,4};
                    n = 3; break;}

        case 8:{    x = new double[] {0,0,4.5,6};
                    y = new double[] {0,3,1.5,0};
                    n = 4; break;}

        case 9:{    x = new double[] {0,0,3,7};
                    y = new double[] {0,1,4,0};
                    n = 4; break;}

        case 10:{    x = new double[] {4,1.5,9};
                    y = new double[] {0,7.5,0};
                    n = 3; break;}

        case 11:{    x = new double[] {0,0,4.5,6};
                    y = new double[] {0,3,1.5,0};
                    n = 4; break;}

      }
    int[] a = new int[n];     // Координаты полигонов...
    int[] b = new int[n];
    // Xgra and Ygra pin any vertex outside the plot to its frame. Variant 0 at scale 20: (4, 0),
    // (1.5, 7.5) and (9, 0) become pixels (100, 327), (50, 177) and (200, 327).
    for (int i=0;i<n;i++) {
      a[i] = this.Xgra(x[i]);
      b[i] = this.Ygra(y[i]);
      owner.PPOsn.addPoint(a[i],b[i]);
    }
  }
////////////////////////////////////////////////////////////////////////////////////////////////////
private void strokes(int x1, int y1, int x2, int y2, int len, java.awt.Graphics g){
  // a is the segment's direction angle: ±π/2 for a vertical segment, turned by π when it runs
  // right to left; dx and dy split a 10 px step along it.
  double a = (x2!=x1 ? Math.atan((double)(y2-y1)/(x2-x1)) : (y2>y1 ? 1 : -1)*Math.PI/2) +
			(x1 > x2 ? Math.PI : 0), dx = sig(x2-x1)*10*Math.cos(a), dy = sig(y1-y2)*10*Math.sin(a);
	// Each tick leaves the segment at a right angle to it and is len px long.
	int sx = (int) (len * Math.cos(a + Math.PI / 2)), sy = (int) (len * Math.sin(a + Math.PI / 2));
	// Ticks start at (x1, y1) and repeat 10 px apart until they pass the segment's extent in x, or
	// in y when the segment is vertical.
	for (int ik = 0; (Math.abs(x1-x2)==0 ? Math.abs(dy*ik) < Math.abs(y1-y2) : Math.abs(dx*ik) < Math.abs(x1-x2)); ik++) g.drawLine((int)(x1+sig(x2-x1)*dx*ik), (int)(y1+sig(y1-y2)*dy*ik), (int)(x1+sig(x2-x1)*dx*ik+sx),(int)(y1+sig(y1-y2)*dy*ik+sy));
}
////////////////////////////////////////////////////////////////////////////////////////////////////
private double sig(double n){return n/Math.abs(n==0?1:n);}

////////////////////////////////////////////////////////////////////////////////////////////////////
  public void ogr(double a, double b, double c, Graphics g,int nogr) {
    // Draws the constraint line a·x1 + b·x2 + c = 0 across the plot with hatch ticks and a g_j
    // label, in the colour the caller set.
    int x1 = 0, y1 = 0, x2 = 0, y2 = 0; //расчитываем координаты точек
      if (a != 0){ //Если a Отличен от нуля
        if (b != 0) { //Если b Отличен от нуля
          x1 = owner.gxmin; x2 = owner.gxmax;
          // Pixel y of a·x + b·y + c = 0 at pixel column x1. The problem x is (x1 - xCen)/scale,
          // and y·scale = (-c·scale - a·(x1 - xCen))/b, measured up from gymax - yCen. Variant 0,
          // g_2 = (1, 1, -9), xCen 18, yCen 20: x1 = 2 gives 131 and x2 = 282 gives 411.
          y1 = (int)(owner.gymax - owner.yCen - (-owner.scale*c - a * (x1-owner.xCen))/b); // Вычисляем координаты точек в пикселях
          y2 = (int)(owner.gymax - owner.yCen - (-owner.scale*c - a * (x2-owner.xCen))/b);

          strokes(x1,y1,x2,y2,5,g);
          int flogr = 0;
          // This text falls in the band above the plot, which paintOsnZ fills with the background
          // at its end.
          g.drawString("y1="+a+" "+b+" "+c+" "+owner.scale,100, 20);
          TemplateUM.drawFormula(g,"g_{"+nogr+"}(x)\u2264"+"0", owner.xCen+60, (int)(owner.yCen-(-owner.scale*c-a*60)/b)-6);
        }
        else {
          // b = 0 gives the vertical line x = -c/a, drawn over the full plot height from gymin to
          // gymax.
          x1 = owner.xCen+(int)(-c*owner.scale/a); // Вычисляем координаты точек в пикселях
          y1 = owner.gymin;
          x2 = owner.xCen+(int)(-c*owner.scale/a);
          y2 = owner.gymax;
          // The hatching is drawn 5 px right of the vertical line.
          strokes(x1+5,y1,x2+5,y2,5,g);
          TemplateUM.drawFormula(g,"g_{"+nogr+"}(x)\u2264"+"0",
                owner.xCen+(int)(-c*owner.scale/a)+ 7, y1+40);


        }
      }
      else {
        // With a = 0 the line is horizontal at x2 = -c/b; variant 3's g2 = x2 - 5 lands at pixel y
        // 347 - 20 - 100 = 227.
        if (b != 0){
          x1 = 0; x2 = owner.gxmax;
          y1 = owner.gymax - owner.yCen - (int)(-c*owner.scale/b); // Вычисляем координаты точек в пикселях
          y2 = owner.gymax - owner.yCen - (int)(-c*owner.scale/b);

          strokes(x1,y1-5,x2,y2-5,5,g);

          TemplateUM.drawFormula(g,"g_{"+nogr+"}(x)\u2264"+"0", x2-70, y1-8);

        }
      }
      // The line itself is drawn last, over its hatching.
      g.drawLine(x1,y1,x2,y2);
  }

  ////////////////////////////////////////////////////////////////////////////////////////////////////
  public void paintOsnZ(Graphics g) {
      // LevelLines receives fc together with the current plot geometry and colour on every paint,
      // before any level line is drawn.
      LevelLines.init(owner.fc, owner.gxmin, owner.gymin, owner.gwidth, owner.gheight, owner.scale, owner.xCen, owner.yCen, new Color(0,0,150));
      LevelLines.setGraphics(g);

    // оси координат
    g.setColor(TemplateUM.ColorXY);
    // Axes at pixel x = xCen and y = gymax - yCen, with arrowheads at the right and top.
    g.drawLine(owner.xCen, owner.gymin, owner.xCen, owner.gymax);
    g.drawLine( owner.gxmin, owner.gymax-owner.yCen, owner.gxmax, owner.gymax-owner.yCen);
    this.Arrow(0,owner.gymax-owner.yCen,owner.gxmax,owner.gymax-owner.yCen,g);
    this.Arrow(owner.xCen,owner.gymax,owner.xCen,owner.gymin,g);

    g.setFont(TemplateUM.FontXY);
    g.drawString("0", owner.xCen-8, owner.gymax - owner.yCen+10);
    // Ticks every scale px, one problem unit, from the origin, up to the frame's right edge and top;
    // the fills at the end hide those past the frame.
    for (int i=1; owner.xCen+i*owner.scale<owner.gxmax || owner.gymax-owner.yCen-i*owner.scale>owner.gymin; i++)
     {int x = (int)(owner.xCen+i*owner.scale), y = (int)(owner.gymax-owner.yCen-i*owner.scale);
      g.drawString(i+"", owner.xCen-12, y+3);
      g.drawLine(owner.xCen-2,y,owner.xCen+2,y);
      g.drawLine(x,owner.gymax-owner.yCen-2,x,owner.gymax-owner.yCen+2);
      g.drawString(i+"", x-2, owner.gymax - owner.yCen + 12);
     }
      TemplateUM.drawFormula(g, "x_{1}", 255, owner.gymax - owner.yCen +12, TemplateUM.FontXY, new Font("Dialog", Font.BOLD, 8));
      TemplateUM.drawFormula(g, "x_{2}", owner.xCen-13, 165, TemplateUM.FontXY, new Font("Dialog", Font.BOLD, 8));
      // Stage 2 draws constraints 1 to k+1, the current one in colour and earlier ones in grey;
      // the fourth shows only while k is 3 and Gm is 4.
      if (owner.STEP==2){ // отрисовка ограничений
      if (owner.k>=0) {
            if (owner.k==0) g.setColor(new Color(16, 220, 16));
            else g.setColor(Color.lightGray);
            double x = owner.xmin, Dx = 0.01;

            this.ogr(owner.G[0][0], owner.G[0][1], owner.G[0][2], g,1);
            if (owner.k>=1) {
              if (owner.k==1) g.setColor(Color.magenta);
              else g.setColor(Color.lightGray);
              x = owner.xmin;

              this.ogr(owner.G[1][0], owner.G[1][1], owner.G[1][2], g,2);

              if (owner.k>=2) {
               if (owner.k==2) g.setColor(new Color(50, 80, 230));
               else g.setColor(Color.lightGray);
                x = owner.xmin;
                this.ogr(owner.G[2][0], owner.G[2][1], owner.G[2][2], g,3);
                if (owner.Gm==4 & owner.k==3) {
                    g.setColor(new Color(255,128,0));
                 x = owner.xmin;
                 this.ogr(owner.G[3][0], owner.G[3][1], owner.G[3][2], g,4);
               }
            }
            }
              // The frame is redrawn because constraint lines run across it.
              g.setColor(new Color(157,187,255));
              g.drawRect(2,107,280,240);
           }
           // Red dot where the learner clicked, shown while Click is 0.
           if (owner.Click == 0){
            g.setColor(Color.red);
            g.fillOval(owner.X_mouse - 2, owner.Y_mouse - 2, 4, 4);
          }
        }
    // полигон области
      if(owner.STEP >= 3 | owner.STEP==-1){
        // The region is filled from stage 3 on and in the closing summary; paintOsnZ is not called
        // at stages 10 to 13.
        g.setColor(new Color(157,187,255));
        g.fillPolygon(owner.PPOsn);
        g.setColor(Color.black);
        g.drawPolygon(owner.PPOsn);
      }
      // линии уровня
      LevelLines.drawLevelLine(0,2);
      LevelLines.drawLevelLine(3,4);
      LevelLines.drawLevelLine(5,4);

      switch (owner.Index) {
        case 0: LevelLines.drawLevelLine(7,0); LevelLines.drawLevelLine(1,0); break;
        case 2: LevelLines.drawLevelLine(0,0); LevelLines.drawLevelLine(1,0); break;
        case 3: LevelLines.drawLevelLine(4.5,0); LevelLines.drawLevelLine(1,1); LevelLines.drawLevelLine(0,6);break;
        case 4: LevelLines.drawLevelLine(0,3); LevelLines.drawLevelLine(7,0); LevelLines.drawLevelLine(1,0); break;
        case 5: LevelLines.drawLevelLine(0,5); LevelLines.drawLevelLine(1,0); break;
        case 6: LevelLines.drawLevelLine(0,3); break;
        case 7: LevelLines.drawLevelLine(0,3); LevelLines.drawLevelLine(8,0); break;
        case 8: LevelLines.drawLevelLine(1,4); LevelLines.drawLevelLine(2,4); LevelLines.drawLevelLine(4,4); break;
        case 9: LevelLines.drawLevelLine(2,0); LevelLines.drawLevelLine(4,0); break;
        case 11: LevelLines.drawLevelLine(8,0);break;
      }
      g.setFont(new Font("Dialog", Font.BOLD + Font.ITALIC, 14));
      // x^0 is always marked, in red while K is 0 and in dark red afterwards; x^1 appears only
      // while K is 1.
      if (owner.K==0) g.setColor(Color.red);
        else g.setColor(new Color(180,0,60));
      g.fillOval(this.Xgra(owner.Point[0][0])-2,this.Ygra(owner.Point[0][1])-2, 4, 4);
        TemplateUM.drawFormula(g, "x^{ 0}",this.Xgra(owner.Point[0][0])+7,this.Ygra(owner.Point[0][1])+7);

        if (owner.K==1) {
            g.setColor(Color.red);
            g.fillOval(this.Xgra(owner.Point[1][0])-2,this.Ygra(owner.Point[1][1])-2, 4, 4);
            TemplateUM.drawFormula(g, "x^{ 1}",this.Xgra(owner.Point[1][0])+7,this.Ygra(owner.Point[1][1])+7);
        }
      // Background over everything outside the frame hides level lines, ticks and labels that ran
      // past it, which is why paintComponent draws its boxes and text only after this method.
      g.setColor(TemplateUM.ColorFon);
      g.fillRect(0, 107, 2, 240);
      g.fillRect(0, 0, 282, 106);
      g.fillRect(283, 107, 400, 240);
      g.fillRect(2, 348, 280, 340);

  }
////////////////////////////////////////////////////////////////////////////////////////////////////

  public void paintArial(double A, double B, double C, Graphics g) {
      // Hatches the line A·x + B·y + C = 0 in problem units: a tick 0.3 long every 0.2 along x
      // from 0 to xmax, turned by π/2 - atan(A/B).
      double x = 0,     Dx = 0.2;
      double D=0.3;
      // D changes side with the sign of C.
      if (C<0) D = -1*D;
      if (B!=0) {

        double f = Math.atan(A/B);

        while (x<=owner.xmax) {

          g.drawLine(Xgra(x),Ygra((-C-A*x)/B),Xgra(x+D*Math.cos(Math.PI/2-f)), Ygra((-C-A*x)/B+D*Math.sin(Math.PI/2-f)) );

           x += Dx; }}
    else {

      // With B = 0 the line is x = -C/A, and x counts along y up to ymax, with horizontal ticks.
      while (x <= owner.ymax)
        { g.drawLine(Xgra(-C/A),Ygra(x),Xgra(D-C/A),Ygra(x));

          x += Dx;  } } }
  ////////////////////////////////////////////////////////////////////////////////////////////////////

  //--------------------------------------------------------------
  private int Xgra(double x) {
    // Problem x to pixel, xCen + gxmin + x·scale, pinned to [gxmin, gxmax]: x = 4 at scale 20
    // gives 18 + 2 + 80 = 100. The parameter x is reused to hold the result.
    double xx = owner.xCen + owner.gxmin + x * owner.scale;
    if (xx>owner.gxmax)        x=owner.gxmax;
    else if (xx<owner.gxmin)    x=owner.gxmin;
    else x = xx;
    return (int)x;     }
  private int Ygra(double y) {
    // Problem y to pixel, counting upward: gymax - yCen - y·scale, pinned to [gymin, gymax]; y =
    // 7.5 at scale 20 gives 347 - 20 - 150 = 177.
    double yy = owner.gymax - owner.yCen - y * owner.scale;
    if (yy > owner.gymax)        y=owner.gymax;
    else if (yy < owner.gymin)    y=owner.gymin;
    else y = yy;
    return (int)y;     }

 // --------------------------ЛИНЕЙНАЯ ЗАДАЧА------------------------------------------------------
  public void paintLinZ(Graphics g) {
    // Draws the direction-finding problem at fixed pixel positions in the plot area: axes crossing
    // at (142, 270) and the square from (62, 190) to (222, 350).
    g.setColor(Color.black);
    g.setFont(new Font("Dialog", Font.BOLD, 12));

      g.drawLine(32,270,252,270);
      g.drawLine(142,160,142,370);
      g.drawLine(62,190,222,190);
      g.drawLine(222,190,222,350);
      g.drawLine(62,190,62,350);
      g.drawLine( 62,350,222,350);
      this.Arrow(142,370,142,160,g);
      this.Arrow( 32,270,252,270,g);
      g.setFont(new Font("Dialog", Font.BOLD, 12));
      g.drawString("1",126,205);
      g.drawString("1",210,285);
      g.drawString("-1",45,285);
      g.drawString("-1",122,364);
      g.setFont(new Font("Dialog", Font.BOLD, 12));
      TemplateUM.drawFormula(g,"s_{ 2}",120,170);
      TemplateUM.drawFormula(g,"s_{ 1}",250,285);
      // Stages 10 and 11 hatch each side of the square on its inner side, a tick every 0.05.
      if (owner.STEP==10 | owner.STEP==11) {
        double Dx = 0.05;
        double x = -1;
        while (x<=1) {
          g.drawLine(Xgra1(-1),Ygra1(x),Xgra1(-0.95),Ygra1(x));
          g.drawLine(Xgra1(1),Ygra1(x),Xgra1(0.95),Ygra1(x));
          g.drawLine(Xgra1(x),Ygra1(1),Xgra1(x),Ygra1(0.95));
          g.drawLine(Xgra1(x),Ygra1(-1),Xgra1(x),Ygra1(-0.95));
          x += Dx;}

        }
      // Stage 11 draws active constraints 0 to k, the current one in red and earlier ones in
      // black.
      if (owner.STEP==11) {
        if (owner.k>=0) {
          if (owner.k==0) g.setColor(Color.red);
          else g.setColor(Color.black);
          this.DrawLine(0,g);
           if (owner.k>=1) {
              if (owner.k==1) g.setColor(Color.red);
              else g.setColor(Color.black);
              this.DrawLine(1,g);

        if (owner.k>=2) {
               if (owner.k==2) g.setColor(Color.red);
               else g.setColor(Color.black);
               this.DrawLine(2,g);}
      if (owner.k>=3) {
              if (owner.k==3) g.setColor(Color.red);
              else g.setColor(Color.black);

               this.DrawLine(3,g);}}

           g.setColor(new Color(157,187,255));
           g.drawRect(2,107,280,240);
          }
          // XX, YY and C go back to 0 on each stage-11 paint, so stage 12 starts with no level
          // line position left over.
          owner.XX = 0; owner.YY = 0;
          owner.C = 0;
        }

      // From stage 12 on, the feasible polygon is filled first and the axes and square are redrawn
      // over it.
      if (owner.STEP>=12 ) {
          this.FindPLin(g);
          g.setColor(Color.black);
          g.setFont(new Font("Dialog", Font.BOLD, 12));
          g.drawLine(32,270,252,270);
          g.drawLine(142,160,142,370);
          g.drawLine(62,190,222,190);
          g.drawLine(222,190,222,350);
          g.drawLine(62,190,62,350);
          g.drawLine( 62,350,222,350);
          this.Arrow(142,370,142,160,g);
          this.Arrow( 32,270,252,270,g);
          g.drawString("1",126,205);
          g.drawString("1",210,285);
          g.drawString("-1",45,285);
          g.drawString("-1",122,364);

          TemplateUM.drawFormula(g,"s_{ 2}",120,170);
          TemplateUM.drawFormula(g,"s_{ 1}",250,285);
          g.setFont(new Font("Dialog", Font.BOLD, 12));
          g.setColor(new Color(180,0,80));

            // антиградиент, нормированный по большей компоненте
            if ( Math.abs(owner.grX) > Math.abs(owner.grY) ) {
              // Variant 0, with ∇f = (39, -4), puts the tip of the antigradient at (-1, 0.103).
              g.drawLine(Xgra1(0),Ygra1(0),Xgra1(-owner.grX/Math.abs(owner.grX)),Ygra1(-owner.grY/Math.abs(owner.grX)));
              this.Arrow(Xgra1(0),Ygra1(0),Xgra1(-owner.grX/Math.abs(owner.grX)),Ygra1(-owner.grY/Math.abs(owner.grX)),g);
            }
            else {

              g.drawLine(Xgra1(0),Ygra1(0),Xgra1(-owner.grX/Math.abs(owner.grY)),Ygra1(-owner.grY/Math.abs(owner.grY)));
              this.Arrow(Xgra1(0),Ygra1(0),Xgra1(-owner.grX/Math.abs(owner.grY)),Ygra1(-owner.grY/Math.abs(owner.grY)),g);
            }

          if (owner.STEP==12 ) {

            // Accepted when |grX·S1 + grY·S2 + C()| ≤ 0.5. C() is minus ∇f at the dragged point,
            // so the sum is ∇f·(s^K - dragged point): F at the dragged point must lie within 0.5
            // of F at s^K.
            if ( Math.abs(owner.grX*owner.S[owner.K][0]+
                          owner.grY*owner.S[owner.K][1]+this.C()) <= 0.5)  {
             g.setColor(Color.blue);
             g.setFont(new Font("Dialog", Font.BOLD, 14));
             g.drawString("Правильно", 100, 520);
             g.setColor(Color.red);
             // Setting N to 0 here is what lets stage 12's text clear STOP, since the stage switch
             // runs after this method.
             owner.N = 0; owner.STOP = false;
          }
            else {
              g.setColor(new Color(0,140,0));
              owner.N = -1;
            }
            // The level line s2 = (-C - grX·s1)/grY is traced for s1 from -2.5 to 2.5 in steps of
            // 0.001, clamped to the plot; nothing is drawn when grY is 0.
            double x = -2.5,Dx=0.001;
            while (x<=2.5)
            {
              if (owner.grY!=0) {
                g.drawLine(Xgra1(x),Ygra1((-owner.C-owner.grX*x)/owner.grY),Xgra1(x+Dx),Ygra1((-owner.C-owner.grX*(x+Dx))/owner.grY));
              }
              x+=Dx;
            }

             g.setColor(new Color(157,187,255));
           g.drawRect(2,107,280,240);
          }
    if (owner.STEP==13 ) { // вывод решения
          g.setFont(new Font("Dialog", Font.BOLD, 12));
          g.setColor(Color.red);
          double x = -2.5,Dx=0.001;
          // c puts the line through s^K, since grX·S1 + grY·S2 + c = 0.
          double c = -owner.grX*owner.S[owner.K][0]-owner.grY*owner.S[owner.K][1];
            while (x<=2.5)
            { if (owner.grY!=0) {
                g.drawLine(Xgra1(x),Ygra1( (-c-owner.grX*x)/owner.grY),Xgra1(x+Dx),Ygra1((-c-owner.grX*(x+Dx))/owner.grY));
              }
              x+=Dx;
            }

            // The arrow to s^K is left out when s^K is the zero vector.
            if ( (owner.S[owner.K][0]==0&owner.S[owner.K][1]==0) == false ) {
              g.drawLine(Xgra1(0),Ygra1(0),Xgra1(owner.S[owner.K][0]),Ygra1(owner.S[owner.K][1]));
              this.Arrow(Xgra1(0),Ygra1(0),Xgra1(owner.S[owner.K][0]),Ygra1(owner.S[owner.K][1]),g);
          }
           g.setColor(new Color(157,187,255));
           g.drawRect(2,107,280,240);
          }
       }
    }


  public double Round (double x)  {
     // Rounds to hundredths by adding ±0.0051 and truncating toward zero: 1.234 gives 1.23, 1.236
     // gives 1.24, -0.333 gives -0.33. The result is the nearest double to n/100, the same value
     // Double.parseDouble gives for that two-decimal text, so the checks can compare with ==.
     double u=1;
      if (x<0) u = -0.51; else u = 0.51;
      double znaks = 100;
      x += u/znaks;
      double r = (long)(x*znaks)/znaks;
      return r; }

  public double C()  {
      // Inverse of Xgra1 and Ygra1, without the pinning: pixel (XX, YY) becomes the square point
      // s, and c = -(grX·s1 + grY·s2) puts the level line through it. XX = 222, YY = 147 give s =
      // (1, 1).
      double Xcen=140, Ycen=120;
      double Scale = 80;
      double xx = (owner.XX - Xcen - owner.gxmin) / Scale;
      double yy = ( - owner.YY - Ycen + owner.gymax) / Scale;

      double c = -owner.grX*xx - owner.grY*yy;
      return c;
      }

private void FindPLin(Graphics g) {
  // Builds the feasible part of the square [-1, 1]², where every active p·s1 + q·s2 ≤ 0 holds, by
  // walking the square's edges and collecting feasible corners and the points where each
  // constraint's line through the origin crosses an edge.
  double x, y, Px[] = new double[10], Py[] = new double[10];
  int m=0, m0 = 0,mm = 0;
  owner.PPLin = new Polygon();

  // With two or more active constraints the origin, where all their lines meet, can be a corner of
  // the region, so it is tried first.
  if( owner.T>1) {  //Начальная точка//
    x = 0; y = 0;
    if (ProvPoint(x,y))    {
      Px[m] = x; Py[m] = y;
      m++;
    }
  }
  m0 = m;
//Стартуем слева по y - отрезки на оси x ось y = 1,  x = -1
  y = 1; x = -1;
  if (ProvPoint(x,y))    {
    Px[m] = x; Py[m] = y;
    m++;
  }
  for(int i=0;i<owner.T;i++)  {
    if (owner.G[owner.Ja[i]-1][0] != 0) {
      x = -owner.G[owner.Ja[i]-1][1]*y/(1.0*owner.G[owner.Ja[i]-1][0]);
    if ( ProvPoint(x,y) & Math.abs(x) <= 1 ) {
      Px[m] = x; Py[m] = y; m++;
    }
  }
    // A constraint with q = 0 is the line s1 = 0, which crosses this edge at x = 0.
    if (owner.G[owner.Ja[i]-1][1] == 0)  {
      x = 0;
      if (ProvPoint(x,y))
      { Px[m] = x; Py[m] = y;
        m++;
      }
    }
  }
  Arrays.sort(Px,m0,m);

// правая сторона квадрата: x = 1
  m0 = m;
  // Right edge, x = 1: the top corner and the crossings at y = -p·x/q; Py is sorted and then
  // reversed so this edge runs top to bottom.
  y = 1; x = 1;
  if (ProvPoint(x,y))    {
    Px[m] = x; Py[m] = y;
    m++;
  }
  for(int i=0;i<owner.T;i++)  {
    if (owner.G[owner.Ja[i]-1][1] != 0) {
      y = -owner.G[owner.Ja[i]-1][0]*x/(1.0*owner.G[owner.Ja[i]-1][1]);
    if ( ProvPoint(x,y) & Math.abs(y) <= 1 ) {
      Px[m] = x; Py[m] = y;
      m++;
    }
  }
    if (owner.G[owner.Ja[i]-1][1] == 0)
    { y = 0;
      if (ProvPoint(x,y))
      { Px[m] = x; Py[m] = y;
        m++;
      }
    }
  }

  Arrays.sort(Py,m0,m);
  double ty = 0;
  double[] temp = new double[m];
  int II = 0;
  // temp is filled back to front, so copying it over Py reverses the entries from m0 to m - 1.
  for(int ii=m0;ii<m;ii++) {
    temp[m-1-II] = Py[ii];
    II++;
  }
  for(int ii=m0;ii<m;ii++) {
    Py[ii] = temp[ii];
  }
  m0 = m;
  // Bottom edge, y = -1: Px is sorted and then reversed so the points run right to left.
  y = - 1; x = 1;
  if (ProvPoint(x,y))    {
    Px[m] = x; Py[m] = y;
    m++;
  }
  for(int i=0;i<owner.T;i++)  {
    if (owner.G[owner.Ja[i]-1][0] != 0) {
      x = -owner.G[owner.Ja[i]-1][1]*y/(1.0*owner.G[owner.Ja[i]-1][0]);
    if ( ProvPoint(x,y) & Math.abs(x ) <= 1 ) {
      Px[m] = x; Py[m] = y;
      m++;
    }
  }
    if (owner.G[owner.Ja[i]-1][1] == 0)
    { x = 0;
      if (ProvPoint(x,y))
      { Px[m] = x; Py[m] = y;
        m++;
      }
    }
  }
  if (m - m0 >1 ) Arrays.sort(Px,m0,m);
  double tx = 0;

  temp = new double[m];
  II = 0;
  for(int ii=m0;ii<m;ii++) {
    temp[m-1-II] = Px[ii];
    II++;
  }
  for(int ii=m0;ii<m;ii++) {
    Px[ii] = temp[ii];
  }
  m0 = m;
  // Left edge, x = -1: the bottom corner and the crossings at y = -p·x/q.
  y = -1; x = -1;
  if (ProvPoint(x,y))    {
    Px[m] = x; Py[m] = y;
    m++;
  }
  for(int i=0;i<owner.T;i++)  {
    if (owner.G[owner.Ja[i]-1][1] != 0) {
      y = -owner.G[owner.Ja[i]-1][0]*x/(1.0*owner.G[owner.Ja[i]-1][1]);
    if ( ProvPoint(x,y) & Math.abs(y) <= 1 )   {
      Px[m] = x; Py[m] = y;
      m++;
    }
  }
    if (owner.G[owner.Ja[i]-1][0] == 0)
    { y = 0;
      if (ProvPoint(x,y))
      { Px[m] = x; Py[m] = y;
        m++;
      }
    }
  }
  if (m - m0 >1) Arrays.sort(Px,m0,m);

  // Points go into PPLin in the order collected. Variant 0, Ja = {1, 4}: the list is (0, 0),
  // (-1/3, 1), (1, 1), (1, 0), and F(s) = 39·s1 - 4·s2 is least at (-1/3, 1), the preset S[0] =
  // (-0.333, 1).
  for(int i=0;i<m;i++) { // заносим значения
      owner.PPLin.addPoint(this.Xgra1(Px[i]),this.Ygra1(Py[i]));
  }

  g.setColor(new Color(157,187,255));
  g.fillPolygon(owner.PPLin);
  g.setColor(Color.black);
  g.drawPolygon(owner.PPLin);
}

   //----------------------------------------------------------------------------------
   //                  проверка точки для многоугольника, используется в FindPLin()
   //----------------------------------------------------------------------------------
   private boolean ProvPoint(double x,double y) {
      // True when (x, y) satisfies every active constraint with its constant dropped, p·x + q·y ≤
      // 0; with T = 0 every point passes.
      boolean Prov = false;
      int n = 0;
      for(int i=0; i<owner.T; i++) {
        if(owner.G[owner.Ja[i]-1][0]*x+owner.G[owner.Ja[i]-1][1]*y <= 0)     n++;
      }
      if(n == owner.T) Prov = true;
      return Prov;
   }
   private void DrawLine(int k,Graphics g) {
        // Draws active constraint k's line through the origin for s1 from -1 to 1, with ticks 0.05
        // long; each tick points along -(p, q), into the side where the constraint holds, as D is
        // negative exactly when q > 0.
        double x = -1, Dx = 0.05;
        double D=0.05;
        if(owner.G[owner.Ja[k]-1][1] != 0)  {
          if (owner.G[owner.Ja[k]-1][1] > 0) D = -0.05;
          double f = Math.atan( (double)owner.G[owner.Ja[k]-1][0]/owner.G[owner.Ja[k]-1][1]);
          while (x<=1)   {
            g.drawLine(Xgra1(x),Ygra1( -owner.G[owner.Ja[k]-1][0]*x/owner.G[owner.Ja[k]-1][1]),Xgra1(x+Dx),Ygra1(-owner.G[owner.Ja[k]-1][0]*(x+Dx)/owner.G[owner.Ja[k]-1][1]));
            // owner.G[owner.Ja[k]-1][0] * x + owner.G[owner.Ja[k]-1][1] * y = 0
            g.drawLine(Xgra1(x),Ygra1( -owner.G[owner.Ja[k]-1][0]*x/owner.G[owner.Ja[k]-1][1]),Xgra1(x+D*Math.cos(Math.PI/2-f)),Ygra1( -owner.G[owner.Ja[k]-1][0]*x/owner.G[owner.Ja[k]-1][1]+D*Math.sin(Math.PI/2-f)));
             x += Dx; }}
        else  {
          // With q = 0 the line is s1 = 0, and its ticks point left when p > 0 and right
          // otherwise.
          while (x<=1) {
            if (owner.G[owner.Ja[k]-1][0]>0) D = -0.05;
            g.drawLine(Xgra1(0),Ygra1(x),Xgra1(D),Ygra1(x));
            x += Dx; }
        }

   }
   private int Xgra1(double x) {
      int Xmin = -1, Xmax = 1;
      int Xcen = 140;
      int Scale =  80;
      // Square coordinate to pixel at 80 px per unit around pixel x 142: -1 and 1 give 62 and 222,
      // the drawn sides of the square; results are pinned to the plot's width.
      double xx = Xcen + owner.gxmin + x * Scale;
      if (xx>owner.gxmax)        x=owner.gxmax;
      else if (xx<owner.gxmin)    x=owner.gxmin;
      else x = xx;
      return (int)x;     }
   private int Ygra1(double y) {
      int Ymin = -1, Ymax = 1;
      int Ycen = 120;
      int Scale =  80;
      // s2 to pixel: 347 - 120 - 80·s2, so 0 gives 227 and 1 gives 147, pinned to the plot's
      // height.
      double yy = owner.gymax - Ycen - y*Scale;
      if (yy > owner.gymax)        y=owner.gymax;
      else if (yy < owner.gymin)    y=owner.gymin;
      else y = yy;
      return (int)y;     }
        //------------------нумерация шагов-------------------------------------
  private void DrawStep(int i, int k,int x,int y, Graphics g) {
  // Step label "k.i.", e.g. "0.7."; two-digit step numbers start 7 px further left, and the
  // caller's font is restored afterwards.
  String s = ""+k+"."+i+".";
  Font F = g.getFont();
  g.setFont(new Font("SansSerif", Font.BOLD + Font.ITALIC, 16));
  g.setColor(Color.red);
  if(i < 10) g.drawString(s, x, y); else g.drawString(s, x-7, y);
  g.setFont(F);
  }
  private void Arrow(int p1,int q1,int p2,int q2,Graphics g){
    // Arrowhead at (p2, q2): two 5 px strokes at ±30° to the line, from a point 4 px back, with m
    // and n pointing back toward (p1, q1). The x-axis arrow from (0, 327) to (282, 327) gets
    // strokes from (274, 325) and (274, 330).
    double ff=Math.PI/6;// 30 Угол между стрелкой и линией
    double a=Math.atan2(Math.abs(q2-q1),Math.abs(p2-p1));
    int m,n;
    if(p1<p2) {
      if(q1<q2) {m=-1; n=-1;}
      else {m=-1; n=1;}
    }
    else {
      if(q1<q2) {m=1; n=-1;}
      else {m=1; n=1;}
    }
    int x=(int)Math.round(p2+m*4*Math.cos(a));
    int y=(int)Math.round(q2+n*4*Math.sin(a));
    int x1=(int)Math.round(x+m*5*Math.cos(a-ff));
    int y1=(int)Math.round(y+n*5*Math.sin(a-ff));
    int x2=(int)Math.round(x+m*5*Math.cos(a+ff));
    int y2=(int)Math.round(y+n*5*Math.sin(a+ff));
    g.drawLine(x1,y1,p2,q2);
    g.drawLine(x2,y2,p2,q2);
  }
   private void paintArrow(int x,int y,Graphics g){
   // Draws a fixed pointer shape whose tip is at (x + 265, y + 1); (54, 330) puts it at (319,
   // 331), beside the formula drawn at (322, 335).
   int s = x, s2 = y-120;
   g.drawLine(246+s,101+s2,265+s,120+s2);
   g.drawLine(246+s,102+s2,265+s,121+s2);
   g.drawLine(256+s, 121+s2,265+s,121+s2);
   g.drawLine(258+s, 120+s2,265+s,120+s2);
   g.drawLine(260+s, 119+s2,265+s,119+s2);
   g.drawLine(265+s, 111+s2,265+s,121+s2);
   g.drawLine(264+s, 113+s2,264+s,121+s2);
   g.drawLine(263+s, 116+s2,263+s,121+s2);
  }
  }//Class GrPnl

  void btnProv_mouseClicked(MouseEvent e) {
    // Stage 6 recomputes each g_j at the rounded x^K, snapping a rounded magnitude of 0.01 to 0 as
    // painting does, and accepts only when every typed value equals its Round.
    if (this.STEP == 6) {
         this.STOP = true;
         this.N = -1;
         double a=0, b=0, c=0, d=0;
         a = this.G[0][0]*jPanel1.Round(this.Point[K][0])+
             this.G[0][1]*jPanel1.Round(this.Point[K][1])+
             this.G[0][2];
         b = this.G[1][0]*jPanel1.Round(this.Point[K][0])+
             this.G[1][1]*jPanel1.Round(this.Point[K][1])+
             this.G[1][2];
         c = this.G[2][0]*jPanel1.Round(this.Point[K][0])+
             this.G[2][1]*jPanel1.Round(this.Point[K][1])+
             this.G[2][2];
          if (jPanel1.Round(Math.abs(a)) == 0.01) a = 0;
          if (jPanel1.Round(Math.abs(b)) == 0.01) b = 0;
          if (jPanel1.Round(Math.abs(c)) == 0.01) c = 0;
          // The fourth value is computed and read only when there are four constraints.
          if (this.Gm==4) {
            d = this.G[3][0]*jPanel1.Round(this.Point[K][0])+
                this.G[3][1]*jPanel1.Round(this.Point[K][1])+
                this.G[3][2];
            if (jPanel1.Round(Math.abs(d)) == 0.01) d = 0;
          }
          // Commas are read as decimal points; text that Double.parseDouble cannot read throws
          // NumberFormatException out of this handler.
          if(jPanel1.Round(a) == Double.parseDouble(this.jT[0].getText().trim().replace(',', '.')) &&
             jPanel1.Round(b) == Double.parseDouble(this.jT[1].getText().trim().replace(',', '.')) &&
             jPanel1.Round(c) == Double.parseDouble(this.jT[2].getText().trim().replace(',', '.'))) {
            if (this.Gm==4) {
              if (jPanel1.Round(d) == Double.parseDouble(this.jT[3].getText().trim().replace(',', '.')))
                                            {this.STOP = false; this.N = 1;}
              else { this.STOP = true; this.N = 0; this.Mist_calk[STEP]++; }
            }
            else { this.STOP = false; this.N = 1; }
          }
         else {this.STOP = true; this.N = 0; this.Mist_calk[STEP]++;}
      repaint();
    }
    // Stage 7: each box must be ticked exactly when -E ≤ R[i] ≤ 0, with R from the last stage-7
    // paint; variant 0 at (4, 0) wants boxes 1 and 4 and no others.
    if(this.STEP == 7) {
      int m = 0;
      this.N = -1; this.STOP = true;
      for(int i=0;i<this.Gm;i++) {
          if ((this.jCB[i].isSelected() &  this.R[i] <= 0 & this.R[i] >= -1*this.E)
                          |
              (this.jCB[i].isSelected() == false & (this.R[i] > 0 | this.R[i] < -1*this.E)))
          {m++;}
      }
      if(m == this.Gm) {
        this.N = 1; this.STOP = false;
        repaint();
        // Ja is rebuilt only after a right answer, from the ticked boxes in order; repaint only
        // queues a paint, which runs after this handler returns and so sees the new Ja and T.
        T=0;
        for(int i=0;i<this.Gm;i++) {
         if(this.jCB[i].isSelected())   {
           this.Ja[T] = i+1;
           T++;
          }
        }
      }
      else {this.N = 0; this.STOP = true; this.Mist_under[STEP]++; repaint();}
      }

    // Stages 15 to 18 compare the typed text with the rounded value the last paint of that stage
    // computed: T1, T2, TK[K], then both coordinates of Point[K+1].
    if(STEP == 15) {
      N = -1;
      if (jPanel1.Round(T1) == Double.parseDouble(jT[0].getText().trim().replace(',', '.'))) {N = 1; STOP = false;repaint();}
      else {N = 0; STOP = true; Mist_calk[STEP]++;repaint();}
    }
    if (STEP == 16) {
      N = -1;
      // Stage 16 reads jT[0] again, the field stage 15 used, which stage 16's paint moved.
      if (jPanel1.Round(T2) == Double.parseDouble(jT[0].getText().trim().replace(',', '.'))) {N = 1; STOP = false;repaint();}
      else {N = 0; STOP = true; Mist_calk[STEP]++;repaint();}
    }
    if (STEP == 17) {
      N = -1;
      if (jPanel1.Round(TK[K]) == Double.parseDouble(jT[1].getText().trim().replace(',', '.'))) {N = 1; STOP = false;repaint();}
      else {N = 0; STOP = true; Mist_calk[STEP]++;repaint();}
    }
    if (STEP == 18) {
      N = -1;
      if (jPanel1.Round(Point[K+1][0]) == Double.parseDouble(jT[2].getText().trim().replace(',', '.')) &&
          jPanel1.Round(Point[K+1][1]) == Double.parseDouble(jT[3].getText().trim().replace(',', '.')))
          {N = 1; STOP = false;repaint();}
      else {N = 0; STOP = true; Mist_calk[STEP]++;repaint();}
    }
  }

  void jRBtn1_itemStateChanged(ItemEvent e) {
      // Stages 5 and 14 only. Option 1, continuing, is right at stage 5 while K < M and at stage
      // 14 while ∇f·s < -E; a wrong pick adds to Mist_under.
      Proverka = 0; PrStep = 0;
    if (STEP == 5) {
      if (jRBtn1.isSelected())   {
        // The other buttons are cleared before PrStep is set, because clearing one fires its own
        // handler, which zeroes Proverka and PrStep.
        jRBtn2.setSelected(false); jRBtn3.setSelected(false);
        if (K<M) {   Proverka = 1;  PrStep = 1; jPanel1.repaint(); }
        else { Proverka = 2; PrStep = 2; Mist_under[STEP]++;jPanel1.repaint(); }
      }
      // Unticking the last ticked button returns the stage to its unanswered state.
      if (jRBtn1.isSelected()==false & jRBtn2.isSelected()==false & jRBtn3.isSelected()==false) {Proverka = 0; jPanel1.repaint();PrStep = 0;}
    }

    if (STEP == 14) {
     if (jRBtn1.isSelected())   {
        jRBtn2.setSelected(false); jRBtn3.setSelected(false);
        // The product here is unrounded, while stage 14 shows it rounded; for variant 0, -16.987 <
        // -0.03.
        double Pr = this.grX*S[K][0]+this.grY*S[K][1];
          if(Pr < -E  )
            {Proverka = 1;  PrStep = 1; jPanel1.repaint();}
          else { Proverka = 2; PrStep = 4; Mist_under[STEP]++;jPanel1.repaint(); }
      }
      if (jRBtn1.isSelected()==false & jRBtn2.isSelected()==false & jRBtn3.isSelected()==false) {Proverka = 0; jPanel1.repaint();PrStep = 0;}
    }
  }

  void jRBtn2_itemStateChanged(ItemEvent e) {
    Proverka = 0; PrStep = 0;
    if (STEP == 5) {
      if (jRBtn2.isSelected())   {
        jRBtn1.setSelected(false); jRBtn3.setSelected(false);
        // Option 2, the next iteration, is wrong at stage 5 and always adds to Mist_under.
        PrStep = 3; Proverka = 2; Mist_under[STEP]++; repaint();
      }
      if (jRBtn1.isSelected()==false & jRBtn2.isSelected()==false & jRBtn3.isSelected()==false) {Proverka = 0; jPanel1.repaint();PrStep = 0;}
    }

    if (STEP == 14) {
      if (jRBtn2.isSelected())   {
        jRBtn1.setSelected(false); jRBtn3.setSelected(false);
        PrStep = 2; Proverka = 2; Mist_under[STEP]++; repaint();
      }
      if (jRBtn1.isSelected()==false & jRBtn2.isSelected()==false & jRBtn3.isSelected()==false) {Proverka = 0; jPanel1.repaint(); PrStep = 0;}
    }
  }

  void jRBtn3_itemStateChanged(ItemEvent e) {
    Proverka = 0; PrStep = 0;
    if (STEP == 5) {
      if (jRBtn3.isSelected())   {
        jRBtn1.setSelected(false); jRBtn2.setSelected(false);
        // Option 3, finishing, is right at stage 5 once K reaches M and sets PrStep 5, which makes
        // the paint set EXIT.
        if (K<M)   {   Proverka = 2;  PrStep = 4; Mist_under[STEP]++;repaint();}
        else {Proverka = 2; PrStep=5; jPanel1.repaint();}
      }
      if (jRBtn1.isSelected()==false & jRBtn2.isSelected()==false & jRBtn3.isSelected()==false) {Proverka = 0; jPanel1.repaint();PrStep = 0;}
    }

    if (STEP == 14) {
      if (jRBtn3.isSelected())   {
        jRBtn1.setSelected(false); jRBtn2.setSelected(false);
        double Pr = this.grX*S[K][0]+this.grY*S[K][1];
          // At stage 14 finishing is right when ∇f·s ≥ -E, the stopping condition in the formula
          // box.
          if(Pr >= -E )
            {Proverka = 1;  PrStep = 5; jPanel1.repaint();}
          else {Proverka = 2; PrStep=3; Mist_under[STEP]++;jPanel1.repaint();}
      }
      if (jRBtn1.isSelected()==false & jRBtn2.isSelected()==false & jRBtn3.isSelected()==false) {Proverka = 0; jPanel1.repaint();PrStep = 0;}
    }
  }

}
