/*
 * Runs a step-by-step Swing applet that walks through a worked example of a feasible-direction
 * descent on a quadratic function with four linear constraints, in English or Russian. A static
 * counter STEP, kept between 0 and 33, is the shared state: the three button handlers on AppSample
 * change it and repaint the inner GrPnl, whose paintComponent reads it to choose which constraint
 * lines, plot, highlights and explanatory text to draw. Plain text goes straight to the Graphics,
 * while marked-up formulas and level curves go through Stringer and LevelLines, which are handed
 * the Graphics and fonts at the start of each paint. Every component and drawing sits at fixed
 * pixel positions inside a null layout.
 */
package prirevo;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;

import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Applet shell: reads the language parameter, lays out the title, three buttons and the drawing
 * panel at fixed bounds, and owns the handlers that move STEP.
 */
public class AppSample extends JApplet {
  /**
   * When true, getParameter reads JVM system properties instead of applet parameters.
   */
  private boolean isStandalone = false;
  /**
   * Current tutorial step, held between 0 and 33 by the button handlers. Being static, it is one
   * value for the class, and GrPnl reads it without going through the applet instance.
   */
  public static int STEP = 0;

  JButton jBtnNext = new JButton();
  JButton jBtnUpdate = new JButton();
  JButton jBtnPrev = new JButton();
  JLabel jLblTitle = new JLabel();
  /**
   * Receives this applet so it can read language while painting.
   */
  GrPnl jPanel1 = new GrPnl(this);

  /**
   * 0 selects English strings and 1 Russian; init sets it from the language parameter before any
   * caption is set.
   */
  int language = 1;

    /**Get a parameter value*/
  public String getParameter(String key, String def) {
    // Standalone mode reads a system property with the same key; otherwise an absent applet
    // parameter falls back to def. When the parameter exists, getParameter(key) is called twice.
    return isStandalone ? System.getProperty(key, def) :
      (getParameter(key) != null ? getParameter(key) : def);
  }

  // Construct the applet
  public AppSample() {
  }
  // Initialize the applet
  public void init() {
    try {
      // The language must be known before the captions are set in jbInit
      if ("en".equals(getParameter("language")))
        language = 0;
      else
        language = 1;
      // Any exception from component setup is printed and swallowed, leaving a partly built applet
      // rather than failing init.
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

  // Component initialization
  private void jbInit() throws Exception {
    // With no layout manager, every component below must get explicit bounds or it would not show.
    this.getContentPane().setLayout(null);
    this.getContentPane().setBackground(new Color(247, 247, 255));
    // 560x580 window; the buttons sit at y 535–536, just below the panel, which covers y 25–537.
    this.setSize(new Dimension(560, 580));
    jBtnNext.setBackground(new Color(220, 230, 255));
    jBtnNext.setBounds(new Rectangle(83, 535, 137, 23));
    jBtnNext.setFont(new java.awt.Font("Dialog", 1, 12));
    // Each button gets its own adapter object that calls back into this applet's matching handler
    // method.
    jBtnNext.addActionListener(new AppSample_jBtnNext_actionAdapter(this));

    jBtnUpdate.setBackground(new Color(220, 230, 255));
    jBtnUpdate.setBounds(new Rectangle(237, 536, 91, 23));
    jBtnUpdate.setFont(new java.awt.Font("Dialog", 1, 12));
    jBtnUpdate.addActionListener(new AppSample_jBtnUpdate_actionAdapter(this));

    jBtnPrev.setBackground(new Color(220, 230, 255));
    jBtnPrev.setBounds(new Rectangle(345, 536, 137, 23));
    jBtnPrev.setFont(new java.awt.Font("Dialog", 1, 12));
    jBtnPrev.addActionListener(new AppSample_jBtnPrev_actionAdapter(this));

    jLblTitle.setBackground(new Color(217, 224, 219));
    jLblTitle.setFont(new java.awt.Font("Dialog", 1, 16));
    jLblTitle.setForeground(new Color(130, 0, 80));
    jLblTitle.setHorizontalAlignment(SwingConstants.CENTER);
    jLblTitle.setHorizontalTextPosition(10);
    // Any language value other than 1 gets the English captions here, matching the 0/1 choice made
    // in init.
    if (language == 1) {
      jBtnNext.setText("Следующий шаг");
      jBtnUpdate.setText("Обновить");
      jBtnPrev.setText("Предыдущий шаг");
      jLblTitle.setText("Пример");
    } else {
      jBtnNext.setText("Next step");
      jBtnUpdate.setText("Refresh");
      jBtnPrev.setText("Previous step");
      jLblTitle.setText("Sample");
    }
    jLblTitle.setBounds(new Rectangle(230, 3, 89, 21));

    // Not opaque, so the content pane's matching light background shows through; paintComponent
    // still fills its own white boxes.
    jPanel1.setOpaque(false);
    jPanel1.setBackground(new Color(247, 247, 255));
    // All drawing coordinates in GrPnl are relative to this 536x512 area, so boxes drawn out to x
    // 532 and y 500 fit inside it.
    jPanel1.setBounds(new Rectangle(10, 25, 536, 512));

    getContentPane().add(jPanel1, null);
    getContentPane().add(jBtnNext, null);
    getContentPane().add(jBtnUpdate, null);
    getContentPane().add(jBtnPrev, null);
    getContentPane().add(jLblTitle, null);
  }
  //Get Applet information
  public String getAppletInfo() {
    return "Applet Information";
  }
  // Get parameter info
  public String[][] getParameterInfo() {
    return null;
  }

  /**
   * Panel that repaints the whole tutorial page from STEP on each paint: the problem statement,
   * four framed boxes, the left graph and the step text.
   */
  public static class GrPnl extends JPanel {
    /**
     * Function object passed to LevelLines.init in the constructor.
     */
    QuadraticFunction fc;
 
    private final AppSample applet;


      public GrPnl(AppSample applet) {
          this.applet = applet;
          // The values 1, -2, 1.5, 4 and -8 are the nonzero coefficients shown in the displayed f;
          // the last argument is 0.
          fc = new QuadraticFunction(1, -2, 1.5, 4, -8, 0);
          // The rectangle 2, 110, 280, 240 is the same left graph box drawn in paintComponent, and
          // the 20s equal the pixels-per-unit scale and the 20-pixel origin offsets used by Xgra
          // and Ygra, so the level lines share a grid with the constraints.
          LevelLines.init(fc, 2, 110, 280, 240, 20.0, 20, 20, new Color(0, 0, 220));
    }

    /**
     * Paints in a fixed order: problem text, section captions, white boxes with borders, method
     * formulas and initial values, red highlights for some steps, then the graph (LP plot or main
     * plot) and finally the step text, so each later layer draws over the earlier ones.
     */
    public void paintComponent(Graphics g) {
      super.paintComponent(g);
      // Stringer and LevelLines keep the Graphics they are given, so each paint must hand them the
      // new g before any of their drawing calls.
      Stringer.setGraphics(g);
      LevelLines.setGraphics(g);
      g.setFont(new java.awt.Font("Dialog", 1, 12));
      // Stringer.fonts holds a main font in [0] and a smaller one in [1]; both are reset before
      // every block whose text size changes, since the array keeps its values between calls.
      Stringer.fonts[0] = g.getFont();
      Stringer.fonts[1] = new java.awt.Font("Dialog", 1, 10);
      g.setColor(new Color(0,0,80));
      // Any language value other than 0 gets the Russian text in GrPnl, the mirror of the check in
      // jbInit.
      if (applet.language == 0) {
        Stringer.drawString("To find a minimum of function f( x ) = x&{ 1}{ 2} + 4x_{ 1} + 1.5x&{ 2}{ 2} - 8x_{ 2} - 2x_{ 1}x_{ 2} by a method", 60, 20);
        Stringer.drawString( "Zoytendeyka provided that the vector  x  \u2208  R^{ 2}   satisfies to restrictions:", 10, 40);
      } else {
        Stringer.drawString("Найти минимум функции f( x ) = x&{ 1}{ 2} + 4x_{ 1} + 1.5x&{ 2}{ 2} - 8x_{ 2} - 2x_{ 1}x_{ 2} методом", 60, 20);
        Stringer.drawString( "Зойтендейка при условии,  что вектор  x  \u2208  R^{ 2}  удовлетворяет ограничениям:", 10, 40);
      }
      Stringer.drawString("g_{ 1}( x ) = - x_{ 1} + x_{ 2} - 1 \u2264 0", 60, 60);
      Stringer.drawString("g_{ 2}( x ) = x_{ 1} - 4 \u2264 0", 60, 80);
      Stringer.drawString("g_{ 3}( x ) = - x_{ 1} \u2264 0", 260, 60);
      Stringer.drawString("g_{ 4}( x ) = - x_{ 2} \u2264 0", 260, 80);
      g.setColor(new Color(180,0,80));
      g.setFont(new java.awt.Font("Dialog", 3, 12));
      if (applet.language == 0) {
        g.drawString("Problem: ", 10, 20);
        g.drawString("Graphic illustration:", 10, 104);
        g.drawString(" Let's set the basic sizes:", 294, 104);
        g.drawString(" Basic formulas:  ", 294, 214);
        g.drawString(" Decision:", 10, 365);
      } else {
        g.drawString("Задача: ", 10, 20);
        g.drawString("Графическая иллюстрация:", 10, 104);
        g.drawString(" Начальные величины:", 294, 104);
        g.drawString(" Основные формулы:  ", 294, 214);
        g.drawString("Решение:", 10, 365);
      }
      // Boxes: the graph at left, initial values and basic formulas at right, and the solution
      // text across the bottom; all white fills come first, then the borders on top.
      g.setColor(new Color(255,255,255));
      g.fillRect(2, 110, 280, 240);
      g.fillRect(294, 110, 238, 90);
      g.fillRect(294, 220, 238, 130);
      g.fillRect(2, 370, 530, 130);
      g.setColor(new Color(157, 187, 255));
      g.drawRect(2, 110, 280, 240);
      g.drawRect(294, 110, 238, 90);
      g.drawRect(294, 220, 238, 130);
      g.drawRect(2, 370, 530, 130);
      // 14-pt fonts for the three method formulas; the 12-pt pair is restored right after for the
      // captions beside them.
      g.setFont(new java.awt.Font("Dialog", 1, 14));
      Stringer.fonts[0] = g.getFont();
      Stringer.fonts[1] = new java.awt.Font("Dialog", 1, 11);
      g.setColor(new Color(180,0,80));
      // The formulas are drawn in dark red; the highlight branches later redraw the same strings
      // at the same positions in red, so only the colour changes.
      Stringer.drawString("x^{ k+1} = x^{ k} + t_{ k}s^{ k}, k = 0, 1, .. ,", 322, 255);
      Stringer.drawString( "-\u03b5_{ k} \u2264 g_{ j}( x^{ k} ) \u2264 0, j \u2208 J_{ a},", 322, 295);
      Stringer.drawString( "< \u2207f( x^{ k} ), s^{ k} > \u2265  - \u03b5_{ k}", 322, 335);
      g.setFont(new java.awt.Font("Dialog", 1, 12));
      Stringer.fonts[0] =g.getFont();
      Stringer.fonts[1] = new java.awt.Font("Dialog", 1, 10);
      g.setColor(new Color(0,0,80));
      if (applet.language == 0) {
        g.drawString("Rule of construction of points:", 302, 235);
        Stringer.drawString("where the point x^{ k} is those, that", 302, 275);
        g.drawString("Condition of the termination:", 302, 315);
        Stringer.drawString("x^{ 0} = ( 0; 1 )^{ T} - reference point;", 302, 130);
        Stringer.drawString("\u03b5_{ 0} = 0,03 - Small number for ", 302, 150);
        g.drawString("check of criterion of a stop;", 302, 170);
        g.drawString("M = 10 - Limiting number of iterations;", 302, 190);
      } else {
        g.drawString("Правило построения точек:", 302, 235);
        Stringer.drawString("где точка  x^{ k}  такова, что", 302, 275);
        g.drawString("Условие окончания:", 302, 315);
        Stringer.drawString("x^{ 0} = ( 0; 1 )^{ T} - начальная точка;", 302, 130);
        Stringer.drawString("\u03b5_{ 0} = 0,03 - малое число для", 302, 150);
        g.drawString("проверки критерия остановки;", 302, 170);
        g.drawString("M = 10 - предельное число итераций;", 302, 190);
      }
      // At steps 10 and 19 the ε0 value is redrawn in red with a pointer to its left, since both
      // steps compare against it.
      if (STEP == 10 | STEP == 19) {
        g.setColor(Color.red);
        Stringer.drawString("\u03b5_{ 0} = 0,03", 302, 150);
        paintArrow(30, 145, g);
      }
      // Steps 14–18 and 31–32 solve the direction-finding linear program, so the graph box shows
      // the s-plane instead of the x-plane.
      if (STEP >= 14 && STEP <= 18 || STEP == 31 || STEP == 32)
        PaintLinZ(g);
      else
        PaintOsnZ(g);
      // Step text is drawn last so it sits over the bottom box.
      PaintStep(g);
    }

    /**
     * Draws the step number label, any red highlight of a right-hand formula, and the
     * step-specific text into the bottom box.
     */
    public void PaintStep(Graphics g) {
      if (STEP>0) {
        int k=0;
        int S=STEP;
        // Steps 24 onward belong to the second iteration: the label's k becomes 1 and the inner
        // number is STEP - 17, so step 24 reads "1.7.", lining up with step 7 ("Let's assume k =
        // 0") of the first pass.
        if (STEP>=24) {
          k = 1;
          S = S-17;
        }
        // At STEP 0 no label is drawn and the intro sentence shows alone.
        DrawStep(S, k, 10, 390, g);
      }
      g.setFont(new java.awt.Font("Dialog", 1, 14));
      Stringer.fonts[0] = g.getFont();
      Stringer.fonts[1] = new java.awt.Font("Dialog", 1, 11);
      // Each highlight pair (10/27, 19/33, 8/25) is the same check in the first and the second
      // iteration, so the same formula is picked out in red both times.
      if (STEP==10||STEP==27) {
        g.setColor(Color.red);
        paintArrow(50, 290, g);
        Stringer.drawString("-\u03b5_{ k} \u2264 g_{ j}( x^{ k} ) \u2264 0, j \u2208 J_{ a},", 322, 295);
      }
      if (STEP==19||STEP==33) {
        g.setColor(Color.red);
        paintArrow(50, 330, g);
        Stringer.drawString("< \u2207f( x^{ k} ), s^{ k} > \u2265  - \u03b5_{ k}", 322, 335);
      }
      // The font drops to 12 pt because "M = 10" is overwritten at the plain 12-pt size used for
      // it in paintComponent, not the 14-pt formula size.
      if (STEP==8||STEP==25) {
        g.setColor(Color.red);
        paintArrow(30, 185, g);
        g.setFont(new java.awt.Font("Dialog", 1, 12));
        g.drawString("M = 10", 302, 190);
      }
      // Step 23 computes x1, so the point-update rule is the formula picked out.
      if (STEP == 23) {
        g.setColor(Color.red);
        paintArrow(50, 250, g);
        Stringer.drawString("x^{ k+1} = x^{ k} + t_{ k}s^{ k}, k = 0, 1, .. ,", 322, 255);
      }
      // These fonts apply to every case of the switch; cases without markup use g.drawString with
      // the same 14-pt font.
      g.setFont(new java.awt.Font("SansSerif", 1, 14));
      Stringer.fonts[0] = g.getFont();
      Stringer.fonts[1] = new java.awt.Font("SansSerif", 1, 11);
      g.setColor(new Color(0,0,80));
      // Each case writes its lines from y 390 in 20-pixel rows, at x 40 for sentences and x 60 for
      // indented formulas; a STEP outside 0..33 draws no text here.
      switch (STEP) {
      case 0:
        g.setColor(new Color(180,0,60));
        if (applet.language == 0)
          g.drawString( "Let's solve the given problem.", 40, 390);
        else
          g.drawString( "Решим данную задачу.", 40, 390);
        break;
      case 1:
        if (applet.language == 0)
          g.drawString( " We shall construct lines of a level of function f (x). ", 40, 390);
        else
          g.drawString("Построим линии уровня функции f(x).", 40, 390);
        break;
      case 2:
        if (applet.language == 0) {
          g.drawString("Let's construct set of allowable values X:", 40, 390);
          Stringer.drawString("Let's construct restriction g_{1}( x ) = - x_{1} + x_{2} - 1 \u2264 0.", 40, 430);
        } else {
          g.drawString("Построим множество допустимых значений X:", 40, 390);
          Stringer.drawString("Построим ограничение g_{1}( x ) = - x_{1} + x_{2} - 1 \u2264 0.", 40, 430);
        }
        String s = "X = { x | x \u2208 ";
        // The width of the plain prefix in the current font places the marked-up rest right after
        // it; if the prefix measured 80 pixels, the rest would start at x 140.
        int Ls = g.getFontMetrics().stringWidth(s);
        g.drawString(s, 60, 410);
        Stringer.drawString("R^{ 2}, g_{ j}( x ) \u2264 0, j = 1,..,m}.", 60+Ls, 410);
        break;
      case 3:
        if (applet.language == 0)
          Stringer.drawString("Let's construct the second restriction g_{2}( x ) = x_{1} - 4 \u2264 0.", 40, 390);
        else
          Stringer.drawString("Построим второе ограничение g_{2}( x ) = x_{1} - 4 \u2264 0.", 40, 390);
        break;
      case 4:
        if (applet.language == 0)
          Stringer.drawString("Let's construct the third restriction g_{3}( x ) = - x_{1} \u2264 0.", 40, 390);
        else
          Stringer.drawString("Построим третье ограничение g_{3}( x ) = - x_{1} \u2264 0.", 40, 390);
        break;
      case 5:
        if (applet.language == 0)
          Stringer.drawString("Let's construct the fourth restriction g_{4}( x ) = - x_{2} \u2264 0.", 40, 390);
        else
          Stringer.drawString("Построим четвертое ограничение g_{4}( x ) = - x_{2} \u2264 0.", 40, 390);
        break;
      case 6:
        if (applet.language == 0)
          g.drawString("Have received area of allowable values X.", 40, 390);
        else
          g.drawString("Получили область допустимых значений X.", 40, 390);
        break;
      case 7:
        if (applet.language == 0)
          g.drawString("Let's assume k = 0.", 40, 390);
        else
          g.drawString("Положим k = 0.", 40, 390);
        break;
      case 8:
        if (applet.language == 0)
          g.drawString("Let's check up a condition k \u2264 M:  k = 0 < M = 10.", 40, 390);
        else
          g.drawString("Проверим условие k \u2264 M:  k = 0 < M = 10.", 40, 390);
        break;
      case 9:
        if (applet.language == 0)
          Stringer.drawString("Let's calculate values of functions g_{ j}( x^{ 0} ), j = 1, 2, 3, 4:", 40, 390);
        else
          Stringer.drawString("Вычислим значения функций g_{ j}( x^{ 0} ), j = 1, 2, 3, 4:", 40, 390);
        Stringer.drawString("g_{ 1}( x^{ 0} ) = 0 + 1 - 1 = 0;", 60, 410);
        Stringer.drawString("g_{ 2}( x^{ 0} ) = 0 - 4 = - 4;", 60, 430);
        Stringer.drawString("g_{ 3}( x^{ 0} ) = 0;", 60, 450);
        Stringer.drawString("g_{ 4}( x^{ 0} ) = - 1;", 60, 470);
        break;
      case 10:
        if (applet.language == 0)
          Stringer.drawString("We check performance of a condition  -\u03b5_{ k} \u2264 g_{ j}( x^{ k} ) \u2264 0, j = 1, 2, 3, 4:", 40, 390);
        else
          Stringer.drawString("Проверяем выполнение условия  -\u03b5_{ k} \u2264 g_{ j}( x^{ k} ) \u2264 0, j = 1, 2, 3, 4:", 40, 390);
        Stringer.drawString("g_{ 1}( x^{ 0} ) = 0;", 60, 410);
        Stringer.drawString("g_{ 2}( x^{ 0} ) = - 4 < \u03b5_{ 0} = - 0.03;", 200, 410);
        Stringer.drawString("g_{ 3}( x^{ 0} ) = 0;", 60, 430);
        Stringer.drawString("g_{ 4}( x^{ 0} ) = - 1 < \u03b5_{ 0} = - 0.03;", 200, 430);
        break;
      case 11:
        if (applet.language == 0) {
          g.drawString(" Active the restrictions are considered: ", 40, 390);
          g.drawString(" Set of indexes j of active restrictions Ja = {1, 3}. ", 40, 430);
        } else {
          g.drawString("Активными считаются ограничения:", 40, 390);
          g.drawString("Множество индексов j активных ограничений Ja = { 1, 3 }.", 40, 430);
        }
        Stringer.drawString("g_{1}( x ) = - x_{1} + x_{2} - 1 \u2264 0,  g_{3}( x ) = - x_{1} \u2264 0.", 60, 410);
        break;
      case 12:
        if (applet.language == 0)
          g.drawString(" We write down system of inequalities: ", 40, 390);
        else
          g.drawString("Записываем систему неравенств:", 40, 390);
        Stringer.drawString("\u2207f( x^{ 0} )^{ T}s^{ 0} < 0,", 60, 410);
        Stringer.drawString("2s&{ 1}{ 0} - 5s&{ 2}{ 0} < 0,", 260, 410);
        Stringer.drawString("\u2207g_{ 1}( x^{ 0} )^{ T}s^{ 0} < 0,", 60, 430);
        Stringer.drawString("- s&{ 1}{ 0} + s&{ 2}{ 0} < 0,", 260, 430);
        Stringer.drawString("\u2207g_{ 3}( x^{ 0} )^{ T}s^{ 0} < 0.", 60, 450);
        Stringer.drawString("- s&{ 1}{ 0} < 0.", 260, 450);
        g.drawString("=>", 210, 450);
        Stringer.drawString("\u2207f( x^{ 0} ) = ( 2; -5 )^{ T}, \u2207g_{ 1}( x^{ 0} ) = ( - 1; 1 )^{ T}, \u2207g_{ 3}( x^{ 0} ) = ( - 1; 0 )^{ T}.", 40, 470);
        break;
      case 13:
        if (applet.language == 0)
          g.drawString("We write down a task of linear programming ", 40, 390);
        else
          g.drawString("Записываем задачу линейного программирования", 40, 390);
        Stringer.drawString("F(s) = 2s&{ 1}{ 0} - 5s&{ 2}{ 0} \u2192 min,", 60, 410);
        Stringer.drawString(" - s&{ 1}{ 0} + s&{ 2}{ 0} \u2264 0,", 60, 430);
        Stringer.drawString(" - s&{ 1}{ 0} \u2264 0,", 60, 450);
        Stringer.drawString("| s&{ 1}{ 0} | \u2264 1,  | s&{ 2}{ 0} | \u2264 1.", 60, 470);
        break;
      case 14:
        if (applet.language == 0) {
          Stringer.drawString("As our task is a task in E^{2}, we shall solve it", 40, 390);
          g.drawString("graphically.", 40, 410);
          g.drawString( " We build an individual square: ", 40, 430);
        } else {
          Stringer.drawString("Т.к. наша задача является задачей в E^{ 2}, то будем решать ее", 40, 390);
          g.drawString("графически.", 40, 410);
          g.drawString("Строим единичный квадрат:", 40, 430);
        }
        Stringer.drawString("| s&{ 1}{ 0} | \u2264 1, | s&{ 2}{ 0} | \u2264 1.", 60, 450);
        break;
      case 15:
        if (applet.language == 0) {
          g.drawString( " We shall construct area of allowable values. ", 40, 390);
          g.drawString( " We shall construct the first restriction: ", 40, 410);
        } else {
          g.drawString("Построим область допустимых значений.", 40, 390);
          g.drawString("Построим первое ограничение:", 40, 410);
        }
        Stringer.drawString(" - s&{ 1}{ 0} + s&{ 2}{ 0} \u2264 0,", 60, 430);
        break;
      case 16:
        if (applet.language == 0)
          g.drawString( " We shall construct the second restriction: ", 40, 390);
        else
          g.drawString("Построим второе ограничение:", 40, 390);
        Stringer.drawString(" - s&{ 1}{ 0} \u2264 0,", 60, 410);
        break;
      case 17:
        if (applet.language == 0) {
          g.drawString( " Have received area of allowable values. ", 40, 390);
          Stringer.drawString( " We build lines of a level of function F(s) = 2s&{ 1}{ 0} - 5s&{ 2}{ 0}.", 40, 410);
          g.drawString( "We find the minimal value F (s) on set, moving ", 40, 430);
          Stringer.drawString( " its lines of a level on a direction of an antigradient - \u2207f( x^{ 0} ).", 40, 450);
        } else {
          g.drawString("Получили область допустимых значений.", 40, 390);
          Stringer.drawString("Строим линии уровня функции F(s) = 2s&{ 1}{ 0} - 5s&{ 2}{ 0}.", 40, 410);
          g.drawString("Находим минимальное значение F(s) на множестве, перемещая", 40, 430);
          Stringer.drawString("её линии уровня по направлению антиградиента - \u2207f( x^{ 0} ).", 40, 450);
        }
        break;
      case 18:
        if (applet.language == 0) {
          g.drawString( " Last point of a contact of a line of a level will be a point of a minimum. ", 40, 390);
          g.drawString( " In our case the minimum is reached in a point (1; 1). ", 40, 410);
          Stringer.drawString( " Hence, the direction of descent s^{0} has coordinates (1; 1). ", 40, 430);
        } else {
          g.drawString("Последняя точка касания линии уровня будет точкой минимума.", 40, 390);
          g.drawString("В нашем случае минимум достигается в точке ( 1; 1 ).", 40, 410);
          Stringer.drawString("Следовательно, направление спуска s^{ 0} имеет координаты ( 1; 1 ).", 40, 430);
        }
        break;
      case 19:
        if (applet.language == 0) {
          g.drawString( " Hence, we continue to find a point of a minimum. ", 40, 430);
          Stringer.drawString( " We check a condition < \u2207f(x^{ 0}), s^{0} > \u2265 - \u03b5 _{0}. ", 40, 390);
          Stringer.drawString( " As < (2; - 5), (1; 1) > = -3 \u2264 - \u03b5_{0} - the condition is not carried out. ", 40, 410);
        } else {
          g.drawString("Следовательно, продолжаем находить точку минимума.", 40, 430);
          Stringer.drawString("Проверяем условие < \u2207f( x^{ 0} ), s^{ 0} > \u2265  - \u03b5_{ 0}.", 40, 390);
          Stringer.drawString("Т.к. < ( 2; - 5 ), ( 1; 1 ) > = -3 \u2264  - \u03b5_{ 0} - условие не выполняется.", 40, 410);
        }
        break;
      case 20:
        if (applet.language == 0) {
          Stringer.drawString( "the Size t&{k}{j} is defined from a condition: ", 40, 390);
          Stringer.drawString( " We shall find t&{k}{*} as a root of the equation: < \u2207f(x^{0} + t s^{0}), s^{0} > = 0. ", 40, 430);
        } else {
          Stringer.drawString("Величина t&{ k}{ j} определяется из условия:", 40, 390);
          Stringer.drawString("Найдем t&{ k}{ *} как корень уравнения:  < \u2207f( x^{ 0} + t s^{ 0} ), s^{ 0} > = 0.", 40, 430);
        }
        Stringer.drawString("f( x^{ k} + t&{ k}{ *}s^{ k} ) = min f( x^{ k} + t_{ k}s^{ k} ).", 40, 410);
        Stringer.drawString("x^{ 0} + t s^{ 0} = ( 0; 1 )^{ T} + t*( 1; 1 )^{ T} = ( t; 1 + t )^{ T}.", 40, 450);
        g.drawString("< ( 2; - 5 + t ), ( 1; 1 ) > = 2 - 5 + t = 0  => t = 3", 40, 470);
        Stringer.drawString("t&{ k}{ *} = 3;", 40, 490);
        break;
      case 21:
        if (applet.language == 0) {
          Stringer.drawString( "The size t&{ k}{ **} is from a condition  t&{ k}{ **} = min( t&{ k}{ j} > 0 ),", 40, 390);
          Stringer.drawString( "t&{ 0}{ **} = 4, as t&{ 0}{ 4} < 0.", 40, 470);
        } else {
          Stringer.drawString("Величина t&{ k}{ **} находится из условия t&{ k}{ **} = min( t&{ k}{ j} > 0 ),", 40, 390);
          Stringer.drawString("t&{ 0}{ **} = 4, так как t&{ 0}{ 4} < 0.", 40, 470);
        }
        Stringer.drawString( "t&{ k}{ j} = max( 0, g_{ j}( x^{ k} +t_{ k}s^{ k} ) = 0 ), j \u2208 J \\ Ja.", 40, 410);
        Stringer.drawString( "g_{ 2}( x^{ 0} + t_{ 0}s^{ 0} ) = t_{ 0} - 4   t&{ 0}{ 2} = 4,", 40, 430);
        Stringer.drawString( "g_{ 4}( x^{ 0} + t_{ 0}s^{ 0} ) = - 1 - t_{ 0} = 0   t&{ 0}{ 4} = - 1,", 40, 450);
        break;
      case 22:
        if (applet.language == 0) {
          Stringer.drawString( "We shall calculate a step t_{ 0} of a condition t_{ k} = min( t&{ k}{ *} > 0, t&{ k}{ **} >0 ).", 40, 390);
          Stringer.drawString( "We have t&{ 0}{ *} = 3 and t&{ 0}{ **} = 4.  Hence, t_{0} = 3.", 40, 410);
        } else {
          Stringer.drawString("Вычислим шаг t_{ 0} из условия t_{ k} = min( t&{ k}{ *} > 0, t&{ k}{ **} >0 ).", 40, 390);
          Stringer.drawString("Имеем t&{ 0}{ *} = 3 и t&{ 0}{ **} = 4. Следовательно, t_{0} = 3.", 40, 410);
        }
        break;
      case 23:
        if (applet.language == 0) {
          Stringer.drawString( "Have received the following iterative point x^{ 1}:", 40, 390);
        } else {
          Stringer.drawString("Получили следующую итерационную точку x^{ 1}:", 40, 390);
        }
        Stringer.drawString( "x^{1} = ( 0; 1 )^{ T} + 3 * ( 1; 1 )^{ T} = ( 3; 4 )^{ T}.", 40, 410);
        break;
      case 24:
        if (applet.language == 0)
          Stringer.drawString( "Let's assume \u03b5_{ 1} = \u03b5_{ 0} and k = k + 1 = 0 + 1 = 1.", 40, 390);
        else
          Stringer.drawString("Положим \u03b5_{ 1} = \u03b5_{ 0} и k = k + 1 = 0 + 1 = 1.", 40, 390);
        break;
      case 25:
        if (applet.language == 0)
          g.drawString( "We shall check up a condition k \u2264 M:  k = 1 < M = 10.", 40, 390);
        else
          g.drawString("Проверим условие k \u2264 M:  k = 1 < M = 10.", 40, 390);
        break;
      case 26:
        if (applet.language == 0)
          Stringer.drawString( " We shall calculate values of functions g_{ j}( x^{ 1} ), j = 1, 2, 3, 4:", 40, 390);
        else
          Stringer.drawString("Вычислим значения функций g_{ j}( x^{ 1} ), j = 1, 2, 3, 4:", 40, 390);
        Stringer.drawString("g_{ 1}( x^{ 1} ) = - 3 + 4 - 1 = 0;", 40, 410);
        Stringer.drawString("g_{ 2}( x^{ 1} ) = 3 - 4 = - 1;", 40, 430);
        Stringer.drawString("g_{ 3}( x^{ 1} ) = - 3;", 40, 450);
        Stringer.drawString("g_{ 4}( x^{ 1} ) = - 4;", 40, 470);
        break;
      case 27:
        if (applet.language == 0)
          Stringer.drawString( "We check performance of a condition - \u03b5_{ 1} \u2264 g_{ j}( x^{ 1} ) \u2264 0, j = 1, 2, 3, 4:", 40, 390);
        else
          Stringer.drawString("Проверяем выполнение условия - \u03b5_{ 1} \u2264 g_{ j}( x^{ 1} ) \u2264 0, j = 1, 2, 3, 4:", 40, 390);
        Stringer.drawString("g_{ 1}( x^{ 1} ) = 0;", 60, 410);
        Stringer.drawString("g_{ 2}( x^{ 1} ) = - 1 < \u03b5_{ 1} = - 0.03;", 60, 430);
        Stringer.drawString("g_{ 3}( x^{ 1} ) = - 3 < \u03b5_{ 1} = - 0.03;", 60, 450);
        Stringer.drawString("g_{ 4}( x^{ 1} ) = - 4 < \u03b5_{ 1} = - 0.03;", 60, 470);
        break;
      case 28:
        if (applet.language == 0) {
          g.drawString( " Active the restriction is considered: ", 40, 390);
          g.drawString( " Set of indexes j of active restrictions Ja = {1}. ", 40, 430);
        } else {
          g.drawString("Активным считается ограничение:", 40, 390);
          g.drawString("Множество индексов j активных ограничений Ja = { 1 }.", 40, 430);
        }
        Stringer.drawString("g_{ 1}( x ) = - x_{ 1} + x_{ 2} - 1 \u2264 0", 60, 410);
        break;
      case 29:
        if (applet.language == 0)
          g.drawString( " We write down system of inequalities: ", 40, 390);
        else
          g.drawString("Записываем систему неравенств:", 40, 390);
        Stringer.drawString("\u2207f( x^{ 1} )^{ T}s^{ 1} < 0,", 60, 410);
        Stringer.drawString("2s&{ 1}{ 1} - 2s&{ 2}{ 1} < 0,", 260, 410);
        Stringer.drawString("\u2207g_{ 1}( x^{ 1} )^{ T}s^{ 1} < 0", 60, 430);
        Stringer.drawString("- s&{ 1}{ 1} + s&{ 2}{ 1} < 0,", 260, 430);
        g.drawString("=>", 210, 420);
        Stringer.drawString((applet.language == 0 ? "As" : "Т.к.") + " \u2207f( x^{ 1} ) = ( 2; - 2 )^{ T}, \u2207g_{ 1}( x^{ 1} ) = ( - 1; 1 )^{ T};", 40, 450);
        break;
      case 30:
        if (applet.language == 0)
          g.drawString( " We write down a task of linear programming: ", 40, 390);
        else
          g.drawString("Записываем задачу линейного программирования:", 40, 390);
        Stringer.drawString( "F(s) = 2s&{ 1}{ 1} - 2s&{ 2}{ 1} \u2192 min,", 60, 410);
        Stringer.drawString( "- s&{ 1}{ 1} + s&{ 2}{ 1} \u2264 0,", 60, 430);
        Stringer.drawString( "| s&{ 1}{ 1} | \u2264 1, | s&{ 2}{ 1} | \u2264 1.", 60, 450);
        break;
      case 31:
        if (applet.language == 0) {
          Stringer.drawString( "As the given task is a task in E^{ 2}, we shall solve it", 40, 390);
          Stringer.drawString( "graphically. We build lines of a level of function F(s). ", 40, 410);
          g.drawString( " We find the minimal value F(s) on set, moving its lines", 40, 430);
          Stringer.drawString( "of a level on a direction of an antigradient -\u2207f( x^{ 1} ). Last point", 40, 450);
          g.drawString( "of a contact of a line of a level of set will be a point of a minimum.", 40, 470);
        } else {
          Stringer.drawString("Т.к. данная задача является задачей в E^{ 2}, то будем решать её", 40, 390);
          Stringer.drawString("графически. Строим линии уровня функции F(s).  Находим", 40, 410);
          Stringer.drawString("минимальное значение F(s) на множестве, перемещая её линии ", 40, 430);
          Stringer.drawString("уровня по направлению антиградиента - \u2207f( x^{ 1} ). Последняя", 40, 450);
          Stringer.drawString("точка касания линии уровня множества будет точкой минимума.", 40, 470);
        }
        break;
      case 32:
        if (applet.language == 0) {
          g.drawString( " the Minimum is reached in each point of a piece AB", 40, 390);
          Stringer.drawString( " Hence, the direction of descent s^{ 1} has coordinates ( 0; 0 ).", 40, 410);
        } else {
          g.drawString("Минимум достигается в каждой точке отрезка AB", 40, 390);
          Stringer.drawString("Следовательно, направление спуска s^{ 1} имеет координаты ( 0; 0 ).", 40, 410);
        }
        break;
      case 33:
        if (applet.language == 0) {
          Stringer.drawString( " We check a condition < \u2207f( x^{ 1} ), s^{ 1} > \u2265 - \u03b5_{ 1}.", 40, 390);
          Stringer.drawString( "As < ( 2; -2 ), ( 0; 0 ) > = 0 \u2265 - \u03b5_{ 1} = - 0.03.", 40, 410);
          g.setColor(Color.red);
          g.drawString( " Hence, we have found the optimum decision of the given task:", 40, 430);
          Stringer.drawString( "x^{ *} = x^{ 1} = ( 3; 4 )^{ T}", 60, 450);
        } else {
          Stringer.drawString("Проверяем условие < \u2207f( x^{ 1} ), s^{ 1} > \u2265 - \u03b5_{ 1}.", 40, 390);
          Stringer.drawString("Т.к. < ( 2; -2 ), ( 0; 0 ) > = 0 \u2265 - \u03b5_{ 1} = - 0.03.", 40, 410);
          g.setColor(Color.red);
          g.drawString("Следовательно, мы нашли оптимальное решение данной задачи:", 40, 430);
          Stringer.drawString("x^{ *} = x^{ 1} = ( 3; 4 )^{ T}", 60, 450);
        }
        break;
      }
    } //end PaintStep

    /**
     * Draws the s-plane of the direction-finding subproblem inside the graph box, with the unit
     * square centred at pixel (142, 230) and 80 pixels per unit, so s = (1; 1) sits at (222, 150)
     * and s = (-1; -1) at (62, 310).
     */
    private void PaintLinZ(Graphics g) {
      Stringer.setGraphics(g);
      g.setFont(new java.awt.Font("Dialog", 1, 12));
      Stringer.fonts[0] = g.getFont();
      Stringer.fonts[1] = new java.awt.Font("Dialog", 1, 10);
      // Below step 20 the first-iteration subproblem is drawn; from step 20 on, only steps 31 and
      // 32 reach this method, and they draw the second-iteration subproblem.
      if (STEP < 20) {
        // Feasible set of the first subproblem: corners (0; 0), (1; 1), (1; -1), (0; -1), that is
        // s1 ≥ 0 and s2 ≤ s1 inside the unit square.
        Polygon polygon1 = new Polygon ( new int [ ] { 142, 222, 222, 142 },
                                new int [ ] { 230, 150, 310, 310 }, 4);
        g.setFont(new java.awt.Font("Dialog", 1, 12));
        if (STEP >= 14) {
          g.setColor(Color.black);
          g.drawLine(32, 230, 252, 230);
          g.drawLine(142, 120, 142, 330);
          g.drawLine(62, 150, 222, 150);
          g.drawLine(222, 150, 222, 310);
          g.drawLine(62, 150, 62, 310);
          g.drawLine(62, 310, 222, 310);
          Arrow(142, 330, 142, 120, g);
          Arrow(32, 230, 252, 230, g);
          g.drawString("1", 126, 165);
          g.drawString("1", 210, 245);
          g.drawString("-1", 45, 245);
          g.drawString("-1", 122, 324);
          Stringer.drawString("s_{ 1}", 245, 245);
          Stringer.drawString("s_{ 2}", 125, 130);
          // Steps 14–16 build the picture piece by piece over tick marks; steps 17 and 18 show the
          // filled feasible set instead.
          if (STEP <= 16) {
            double i;
            // Ticks every 0.1 unit, 8 pixels apart, on all four sides of the square.
            for (i = -1; i <= 1; i += 0.1) {
              g.drawLine((int) (142 + i * 80), 150, (int) (142 + i * 80), 155);
              g.drawLine((int) (142 + i * 80), 310, (int) (142 + i * 80), 305);
              g.drawLine(62, (int) (230 - i * 80), 67, (int) (230 - i * 80));
              g.drawLine(222, (int) (230 - i * 80), 217, (int) (230 - i * 80));
            }
            if (STEP >= 15) {
              if (STEP == 15)
                g.setColor(new Color(180, 0, 80));
              else
                g.setColor(Color.black);
              // The line s2 = s1 of the first constraint, from (-1.2; -1.2) to (1.2; 1.2); it is
              // dark red only at step 15, when it is introduced.
              g.drawLine(46, 326, 238, 134);
              // Short strokes slanting down from the line mark the side s2 ≤ s1 that is kept.
              for (i = -1.2; i <= 1.2; i += 0.1)
                g.drawLine((int) (142 + i * 80), (int) (230 - i * 80),
                           (int) (143 + i * 80), (int) (235 - i * 80));
            }
            if (STEP == 16) {
              g.setColor(new Color(180, 0, 80));
              // At step 16 the line s1 = 0 is hatched to the right, marking s1 ≥ 0.
              for (i = -1.2; i <= 1.2; i += 0.1)
                g.drawLine(142, (int) (230 - i * 80), 147, (int) (230 - i * 80));
            }
          } else {
            // Steps 17 and 18 fill the feasible set and draw -∇f(x0) as a shaft of -38 by 96
            // pixels upward, which keeps the 2:5 ratio of (-2; 5).
            g.setColor(new Color(157, 187, 255));
            g.fillPolygon(polygon1);
            g.setColor(Color.black);
            g.drawPolygon(polygon1);
            g.drawString("1", 210, 245);
            g.drawString("-1", 122, 324);
            g.drawLine(32, 230, 252, 230);
            g.drawLine(142, 230, 104, 134);
            Arrow(142, 230, 104, 134, g);
            Stringer.drawString("- \u2207f( x^{ 0} )", 50, 135);
            // Dx is the step, in units of s1, of the polyline that draws each straight level line
            // in 0.01-unit segments.
            double a, Dx = 0.01, x, y, yy;
            if (STEP == 17) {
              g.setColor(new Color(0, 140, 0));
              // Level lines of F(s) = 2s1 - 5s2 are s2 = 0.4s1 + a; a runs from -1.4 toward 0.6 in
              // steps of 0.2, giving a family of parallel lines.
              for (a = -1.4; a <= 0.6; a += 0.2) {
                for (x = -1.2; x <= 1.2; x += Dx) {
                  y = 230 - (0.4 * x + a) * 80;
                  yy = 230 - (0.4 * (x + Dx) + a) * 80;
                  // Lines are clamped at pixel row 320 so they do not run below the box; the
                  // clamped pieces collect on that row and are covered by the white strip drawn
                  // after the loop.
                  if (y > 320)
                    y = 320;
                  if (yy > 320)
                    yy = 320;
                  g.drawLine((int) (142 + 80 * x), (int) y,
                             (int) (142 + 80 * (x + Dx)), (int) yy);
                }
              }
              // The white strip over rows 318–322 also covers part of the "-1" label and the axis,
              // so both are redrawn.
              g.setColor(Color.white);
              g.fillRect(40, 318, 170, 5);
              g.setColor(Color.black);
              g.drawString("-1", 122, 324);
              g.drawLine(142, 310, 142, 330);
              g.setColor(new Color(0, 140, 0));
              if (applet.language == 0)
                g.drawString(" ___ Lines of a level of function F(s)", 10, 340);
              else
                g.drawString(" ___ линии уровня функции F(s)", 10, 340);
            }
            if (STEP == 18) {
              g.setColor(Color.red);
              for (x = -1.2; x <= 1.2; x += Dx) {
                // a = 0.6 gives the level line through the corner (1; 1), since 0.4·1 + 0.6 = 1;
                // it is the last point of contact and is drawn in red with the resulting s0.
                y = 230 - (0.4 * x + 0.6) * 80;
                yy = 230 - (0.4 * (x + Dx) + 0.6) * 80;
                if (y > 320)
                  y = 320;
                if (yy > 320)
                  yy = 320;
                g.drawLine((int) (142 + 80 * x), (int) y,
                           (int) (142 + 80 * (x + Dx)), (int) yy);
              }
              // Arrow from the origin to pixel (222, 150), the point (1; 1), is the chosen
              // direction s0.
              g.drawLine(142, 230, 222, 150);
              Arrow(142, 230, 222, 150, g);
              Stringer.drawString("s^{ 0}", 230, 165);
            }
          }
        }
      } else {
        g.setColor(new Color(157, 187, 255));
        // The second subproblem keeps only s2 ≤ s1: corners (0; 0), (1; 1), (1; -1), (-1; -1), the
        // lower triangle of the unit square.
        Polygon polygon1 = new Polygon ( new int [ ] { 142, 222, 222, 62 },
                                new int [ ] { 230, 150, 310, 310 }, 4);
        g.fillPolygon(polygon1);
        g.setColor(Color.black);
        g.drawPolygon(polygon1);
        g.drawString("1", 210, 245);
        g.drawString("-1", 122, 324);
        // Arrow to (-1.2; 1.2) in model units, along -∇f(x1) = (-2; 2).
        g.drawLine(142, 230, 46, 134);
        Arrow(142, 230, 46, 134, g);
        Stringer.drawString("- \u2207f( x^{ 1} )", 50, 135);
        if (STEP == 31) {
          g.setColor(new Color(0, 140, 0));
          double a, Dx = 0.01, x, y, yy;
          // Level lines of F(s) = 2s1 - 2s2 are s2 = s1 + a with slope 1; a runs from -2.0 up to
          // about 0.0.
          for (a = -2.0; a <= 0.1; a += 0.2) {
            for (x = -1.2; x <= 1.2; x += Dx) {
              y = 230 - (x + a) * 80;
              yy = 230 - (x + Dx + a) * 80;
              if (y > 320)
                y = 320;
              if (yy > 320)
                yy = 320;
              g.drawLine((int) (142 + 80 * x), (int) y,
                         (int) (142 + 80 * (x + Dx)), (int) yy);
            }
          }
          g.setColor(Color.white);
          g.fillRect(40, 318, 170, 5);
          g.setColor(Color.black);
          g.drawString("-1", 122, 324);
          g.drawLine(142, 310, 142, 330);
          g.setColor(new Color(0, 140, 0));
          if (applet.language == 0)
            g.drawString(" ___ Lines of a level of function F(s)", 10, 340);
          else
            g.drawString(" ___ линии уровня функции F(s)", 10, 340);
        }
        // Axes and square are drawn after the fill and the level lines so they stay on top.
        g.setFont(new java.awt.Font("Dialog", 1, 12));
        g.setColor(Color.black);
        g.drawLine(32, 230, 252, 230);
        g.drawLine(142, 120, 142, 330);
        g.drawLine(62, 150, 222, 150);
        g.drawLine(222, 150, 222, 310);
        g.drawLine(62, 150, 62, 310);
        g.drawLine(62, 310, 222, 310);
        Arrow(142, 330, 142, 120, g);
        Arrow(32, 230, 252, 230, g);
        g.drawString("1", 126, 165);
        g.drawString("1", 210, 245);
        g.drawString("-1", 45, 245);
        g.drawString("-1", 122, 324);
        Stringer.drawString("s_{ 1}", 245, 245);
        Stringer.drawString("s_{ 2}", 125, 130);
        // Segment AB, from (1; 1) to (-1; -1), is where F takes its least value over the set at
        // step 32.
        if (STEP == 32) {
          g.setColor(Color.red);
          g.drawLine(222, 150, 62, 310);
          g.drawString("A", 50, 320);
          g.drawString("B", 230, 150);
          g.setColor(Color.red);
          Stringer.drawString("s^{ 1}", 150, 250);
        }
      }
    }

    /**
     * Draws the x-plane: axes with ticks 0..10, then, by step, the constraint lines, feasible
     * region, active-constraint highlights, level lines of f and the iterate points. Model points
     * become pixels through Xgra and Ygra.
     */
    private void PaintOsnZ(Graphics g) {
      g.setColor(Color.black);
      g.drawLine(20, 130, 20, 335);
      g.drawLine(15, 330, 250, 330);
      g.drawLine(20, 130, 15, 140);
      g.drawLine(20, 130, 25, 140);
      g.drawLine(250, 330, 240, 335);
      g.drawLine(250, 330, 240, 325);
      Stringer.setGraphics(g);
      g.setFont(new java.awt.Font("Dialog", 1, 12));
      Stringer.fonts[0] = g.getFont();
      Stringer.fonts[1] = new java.awt.Font("Dialog", 1, 10);
      g.setColor(Color.black);
      g.drawString("0", 12, 342);
      Stringer.drawString("x_{ 1}", 245, 342);
      Stringer.drawString("x_{ 2}", 7, 125);
      // Tick i sits 20·i pixels from the origin at (20, 330), the same scale Xgra and Ygra use.
      for (int i = 1; i < 10; i++) {
        g.drawLine(20 + i * 20, 328, 20 + i * 20, 332);
        g.drawLine(18, 130 + i * 20, 22, 130 + i * 20);
        g.drawString(Integer.toString(i), 18 + i * 20, 342);
        g.drawString(Integer.toString(i), 8, 333-i*20);
      }
      g.drawLine(220, 328, 220, 332);
      g.drawString("10", 218, 342);
      // At step 0 only the empty axes are shown.
      if (STEP >= 1) {
        double Dx = 0.3, x;
        g.setFont(new java.awt.Font("Dialog", 1, 12));
        // Steps 2–5 add one constraint each, the newest in dark red and the older ones in black;
        // from step 6 the filled region replaces the separate lines.
        if (STEP < 6) {
          if (STEP >= 2) {
            if (STEP == 2)
              g.setColor(new Color(180, 0, 80));
            else
              g.setColor(Color.black);
            Stringer.drawString("g_{ 1}( x ) \u2264 0", 200, 145);
            // The line x2 = 1 + x1 for g1 is drawn in 0.3-unit pieces, with short vertical strokes
            // below it marking the side where g1 ≤ 0.
            for (x = -0.7; x <= 11; x += Dx) {
              g.drawLine(Xgra(x), Ygra(1 + x), Xgra(x + Dx), Ygra(1 + (Dx + x)));
              g.drawLine(Xgra(x), Ygra(0.7 + x), Xgra(x), Ygra(1 + x));
            }
          }
          if (STEP >= 3) {
            if (STEP == 3)
              g.setColor(new Color(180, 0, 80));
            else
              g.setColor(Color.black);
            Stringer.drawString("g_{ 2}( x ) \u2264 0", 105, 140);
            for (x = -0.7; x <= 11; x += Dx) {
              // Vertical line x1 = 4 for g2, with slanted strokes from x1 = 3.7 marking its left
              // side.
              g.drawLine(Xgra(4), Ygra(x), Xgra(4), Ygra(Dx + x));
              g.drawLine(Xgra(3.7), Ygra(x), Xgra(4), Ygra(x + Dx));
            }
          }
          if (STEP >= 4) {
            if (STEP == 4)
              g.setColor(new Color(180, 0, 80));
            else
              g.setColor(Color.black);
            Stringer.drawString("g_{ 3}( x ) \u2264 0", 30, 150);
            // Vertical line x1 = 0 for g3, hatched toward x1 = 0.3 on its right.
            for (x = -0.7; x <= 9.5; x += Dx) {
              g.drawLine(Xgra(0), Ygra(x), Xgra(0), Ygra(Dx + x));
              g.drawLine(Xgra(0), Ygra(x), Xgra(0.3), Ygra(x + Dx));
            }
          }
          if (STEP >= 5) {
            if (STEP == 5)
              g.setColor(new Color(180, 0, 80));
            else
              g.setColor(Color.black);
            Stringer.drawString("g_{ 4}( x ) \u2264 0", 180, 310);
            // Line x2 = 0 for g4, hatched upward.
            for (x = -0.7; x <= 11; x += Dx) {
              g.drawLine(Xgra(x), Ygra(0), Xgra(x + Dx), Ygra(0));
              g.drawLine(Xgra(x), Ygra(0), Xgra(x + Dx), Ygra(0.3));
            }
          }
          // Xgra and Ygra clamp to the box edges, so lines that run off the plot end on its
          // border; the border is redrawn over them.
          g.setColor(new Color(157, 187, 255));
          g.drawRect(2, 110, 280, 240);
        } else {
          g.setColor(new Color(157, 187, 255));
          // Feasible region X: pixel corners (20, 330), (20, 310), (100, 230), (100, 330) are
          // model points (0; 0), (0; 1), (4; 5), (4; 0); for example Xgra(4) = 18 + 2 + 4·20 = 100
          // and Ygra(5) = 350 - 20 - 5·20 = 230.
          g.fillPolygon(new int[] {
                        20, 20, 100, 100}, new int[] {
                        330, 310, 230, 330}, 4);
          g.setColor(Color.black);
          g.drawPolygon(new int[] {
                        20, 20, 100, 100}, new int[] {
                        330, 310, 230, 330}, 4);
          // Pointer and label X appear only at the step that announces the region.
          if (STEP == 6) {
            g.setColor(Color.red);
            g.drawLine(85, 290, 110, 270);
            Arrow(110, 270, 85, 290, g);
            g.drawLine(110, 270, 125, 270);
            g.drawString("X", 130, 275);
          }
        }
        // Step 11 redraws g1 and g3 in dark red because both are active at x0; step 28 below
        // redraws only g1, the one active at x1.
        if (STEP == 11) {
          g.setColor(new Color(180, 0, 80));
          Stringer.drawString("g_{ 1}( x ) \u2264 0", 200, 145);
          Stringer.drawString("g_{ 3}( x ) \u2264 0", 30, 150);
          for (x = -0.7; x <= 11; x += Dx) {
            g.drawLine(Xgra(x), Ygra(1 + x), Xgra(x + Dx), Ygra(1 + (Dx + x)));
            g.drawLine(Xgra(x), Ygra(0.7 + x), Xgra(x), Ygra(1 + x));
            // g3 stops at 9.5, as in its own drawing above, while g1 runs on to 11.
            if (x <= 9.5) {
              g.drawLine(Xgra(0), Ygra(x), Xgra(0), Ygra(Dx + x));
              g.drawLine(Xgra(0), Ygra(x), Xgra(0.3), Ygra(x + Dx));
            }
          }
          g.setColor(new Color(157, 187, 255));
          g.drawRect(2, 110, 280, 240);
        }
        if (STEP == 28) {
          g.setColor(new Color(180, 0, 80));
          Stringer.drawString("g_{ 1}( x ) \u2264 0", 200, 145);
          for (x = -0.7; x <= 11; x += Dx) {
            g.drawLine(Xgra(x), Ygra(1 + x), Xgra(x + Dx), Ygra(1 + (Dx + x)));
            g.drawLine(Xgra(x), Ygra(0.7 + x), Xgra(x), Ygra(1 + x));
          }
          g.setColor(new Color(157, 187, 255));
          g.drawRect(2, 110, 280, 240);
        }
        //Lines of level
        g.setColor(new Color(0,0,80));
        // Two-pixel dot at pixel (60, 250), the model point (2; 4), where both partial derivatives
        // of the displayed f are zero.
        g.fillOval(60, 250, 2, 2);
        // These calls draw with the Graphics given to LevelLines at the top of paintComponent and
        // the setup from the GrPnl constructor.
        LevelLines.drawLevelLine(1,  3);
        LevelLines.drawLevelLine(0,  2);
        LevelLines.drawLevelLine(4,  7);
        LevelLines.drawLevelLine(1, 0);
        LevelLines.drawLevelLine(4, 0);
        //Points [x0]
        g.setFont(new java.awt.Font("Dialog", 1, 14));
        // x0 is red until step 23, when x1 becomes the current point and takes the red.
        if (STEP<23)
          g.setColor(Color.red);
        else
          g.setColor(new Color(180,0,60));
        // Centre (20, 310) is x0 = (0; 1): Xgra(0) = 20 and Ygra(1) = 310.
        g.fillOval(18, 308, 4, 4);
        Stringer.drawString("x^{ 0}", 30, 315);
        if (STEP>=23) {
          String s = "1";
          // At step 33 the second point is labelled x^{*}, since x1 is the answer reported in that
          // step's text.
          if (STEP==33)
            s = "*";
          g.setColor(Color.red);
          // Centre (80, 250) is x1 = (3; 4): Xgra(3) = 80 and Ygra(4) = 250.
          g.fillOval(78, 248, 4, 4);
          Stringer.drawString("x^{ "+s+"}", 90, 250);
        }
      }
    }

    /**
     * Writes the "k.i." step label in red 16-pt bold italic at (x, y) and restores the caller's
     * font afterwards so the following text keeps its size.
     */
    private void DrawStep(int i, int k, int x, int y, Graphics g) {
      String s;
      s = k + "." + i + ".";
      Font F = g.getFont();
      g.setFont(new java.awt.Font("SansSerif", 3, 16));
      g.setColor(Color.red);
      // Two-digit inner numbers make the label wider, so it starts 7 pixels further left.
      if (i<10)
        g.drawString(s, x, y);
      else
        g.drawString(s, x-7, y);
      g.setFont(F);
    }

    /**
     * Maps model x1 to a pixel column as 20 + 20·x, clamped to 2..282, the graph box's horizontal
     * extent. For x = 3, 18 + 2 + 60 = 80; for x = 14, 300 is clamped to 282.
     */
    private int Xgra(double x) {
      int xCen=18, gxmin=2, gxmax=282, scale=20;
      double xx=xCen+gxmin+x*scale;
      if (xx>gxmax)
        x=gxmax;
      else if (xx<gxmin)
        x = gxmin;
      else
        x=xx;
      return (int)x;
    }

    /**
     * Maps model x2 to a pixel row as 330 - 20·y, since screen y grows downward, clamped to
     * 110..350. For y = 4, 350 - 20 - 80 = 250; for y = -2, 370 is clamped to 350.
     */
    private int Ygra(double y) {
      int yCen=20, gymin=110, gymax=350, scale=20;
      double yy=gymax-yCen-y*scale;
      if (yy>gymax)
        y=gymax;
      else if (yy<gymin)
        y = gymin;
      else
        y=yy;
      return (int)y;
    }

    /**
     * Draws only the two barbs of an arrowhead at the end point (p2, q2); each caller draws the
     * shaft itself.
     */
    private void Arrow(int p1,int q1,int p2,int q2,Graphics g0)   {
      int m,n,x,y,x1,y1,x2,y2;
      double ff=Math.PI/6,a;
      // a is the shaft's angle from the horizontal, limited to 0..π/2 by the absolute values; m
      // and n restore the signs so the barbs point back toward (p1, q1). For a shaft going right,
      // a = 0, m = -1 and n = 1, and the barbs end near (p2 - 8, q2 - 2) and (p2 - 8, q2 + 3).
      a=Math.atan2(Math.abs(q2-q1),Math.abs(p2-p1));
      if (p1<p2) {// рисование стрелки
        if (q1<q2) {m=-1;n=-1;}
        else {m=-1;n=1;}
      } else {
        if (q1<q2) {m=1;n=-1;}
        else {m=1;n=1;}
      }
      // The barbs start from a point 4 pixels back along the shaft and reach 5 pixels further at
      // ±30° (ff).
      x=(int) Math.round(p2+m*4*Math.cos(a));
      y=(int) Math.round(q2+n*4*Math.sin(a));
      x1=(int) Math.round(x+m*5*Math.cos(a-ff));
      y1=(int) Math.round(y+n*5*Math.sin(a-ff));
      x2=(int) Math.round(x+m*5*Math.cos(a+ff));
      y2=(int) Math.round(y+n*5*Math.sin(a+ff));
      g0.drawLine(x1,y1,p2,q2);
      g0.drawLine(x2,y2,p2,q2);
    }

    /**
     * Draws a fixed small down-right pointer whose tip lands at about (x + 265, y + 1);
     * paintArrow(30, 145), for example, points at (295, 146), just left of the ε0 text at (302,
     * 150).
     */
    private void paintArrow (int x, int y, Graphics g0) {
      int s = x;
      int s2=y-120;
      g0.drawLine(246+s,101+s2,265+s,120+s2);
      g0.drawLine(246+s,102+s2,265+s,121+s2);
      g0.drawLine(256+s,121+s2,265+s,121+s2);
      g0.drawLine(258+s,120+s2,265+s,120+s2);
      g0.drawLine(260+s,119+s2,265+s,119+s2);
      g0.drawLine(265+s,111+s2,265+s,121+s2);
      g0.drawLine(264+s,113+s2,264+s,121+s2);
      g0.drawLine(263+s,116+s2,263+s,121+s2);
    }
  } //end class GrPnl

  /**
   * Moves to the next step; at 33 it stays there and disables Next, any positive step enables
   * Previous, and the panel repaints from the new STEP.
   */
  void jBtnNext_actionPerformed(ActionEvent e) {
    STEP++;
    if (STEP >=33 ) {
      AppSample.STEP = 33;
      this.jBtnNext.setEnabled(false);
    }
    if (STEP >0)
      jBtnPrev.setEnabled(true);
    jPanel1.repaint();
  }

  /**
   * Resets to step 0 with only Next enabled.
   */
  void jBtnUpdate_actionPerformed(ActionEvent e) {
    AppSample.STEP = 0;
    this.jBtnPrev.setEnabled(false);
    this.jBtnNext.setEnabled(true);
    jPanel1.repaint();
  }

  /**
   * Moves back one step; below 33 Next is enabled again, and at 0 the step is clamped and Previous
   * disabled.
   */
  void jBtnPrev_actionPerformed(ActionEvent e) {
    STEP--;
    if (STEP < 33)
      jBtnNext.setEnabled(true);
    if (STEP <= 0) {
      AppSample.STEP = 0;
      jBtnPrev.setEnabled(false);
    }
    jPanel1.repaint();
  }

} //end class AppSample

/**
 * Forwards Next button clicks to jBtnNext_actionPerformed on the applet it was built with.
 */
class AppSample_jBtnNext_actionAdapter implements java.awt.event.ActionListener {
  AppSample adaptee;

  AppSample_jBtnNext_actionAdapter(AppSample adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jBtnNext_actionPerformed(e);
  }
}

/**
 * Forwards Refresh button clicks to jBtnUpdate_actionPerformed.
 */
class AppSample_jBtnUpdate_actionAdapter implements java.awt.event.ActionListener {
  AppSample adaptee;

  AppSample_jBtnUpdate_actionAdapter(AppSample adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jBtnUpdate_actionPerformed(e);
  }
}

/**
 * Forwards Previous button clicks to jBtnPrev_actionPerformed.
 */
class AppSample_jBtnPrev_actionAdapter implements java.awt.event.ActionListener {
  AppSample adaptee;

  AppSample_jBtnPrev_actionAdapter(AppSample adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jBtnPrev_actionPerformed(e);
  }
}
