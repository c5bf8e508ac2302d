/*
 * Shows an eighteen-step illustrated walkthrough of a constrained minimization algorithm in an
 * applet, in English or Russian. init reads the language parameter, then jbInit places a custom
 * drawing panel and three buttons at absolute positions. The button handlers keep the shared STEP
 * counter within 1..18 and ask the panel to repaint. On every paint, GrPanel reads STEP and
 * language from its owning applet, highlights the formula for the current step, draws one of two
 * diagrams and writes that step's explanation below them. Formula text goes through Stringer,
 * whose Graphics and two-font pair are set before each group of its calls.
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
import javax.swing.JPanel;

/**
 * Holds the walkthrough state (STEP and language) and the widgets; GrPanel reads that state
 * directly on each paint instead of receiving it as arguments.
 */
public class AppStr extends JApplet {
  /**
   * The target environment is an Applet, unless overridden
   */
  private boolean isStandalone = false;
  /**
   * Current step, kept between 1 and 18 by the button handlers; starting at 1 matches the initial
   * button states, with Prev disabled and Next enabled.
   */
  int STEP = 1;
  // 0 - "en"
  // 1 - "ru"
  int language = 0;
  JButton jBtnNext = new JButton();
  /**
   * Built in a field initializer with a reference to this applet; the panel only stores it and
   * reads STEP and language from it while painting.
   */
  GrPanel jPanel1 = new GrPanel(this);
  JButton jBtnUpdate = new JButton();
  JButton jBtnPrev = new JButton();
  JComboBox jLang = new JComboBox();


  /* Get a parameter value */
  public String getParameter(String key, String def) {
    // In standalone mode the value comes from a system property, otherwise from the applet
    // parameter; in both cases def is returned when the key has no value.
    return isStandalone ?
        System.getProperty(key, def) :
        (getParameter(key) != null ? getParameter(key) : def);
  }

  /* Initialize the applet */
  // 0 - "en"
  // 1 - "ru"
  public void init() {
    try {
      // the language must be known before the button captions are set
      String lang = getParameter("language");
      // A missing parameter or "en" selects English (0); any other value, for example "de",
      // selects Russian (1).
      if (lang == null || lang.equals("en"))
        language = 0;
      else
        language = 1;
      jbInit();
      }
      catch (Exception e) {
        // A failure while building the layout is only printed, and init returns normally.
        e.printStackTrace();
      }
  }
  /* Component initialization */
  private void jbInit() throws Exception
  {
    getContentPane().setBackground(new Color(247, 247, 255));
    this.setSize(new Dimension(552, 420));
    // The panel starts at (2,2) and covers the drawing area; the buttons sit in a row at y=400
    // along its bottom edge.
    jPanel1.setBounds(new Rectangle(2, 2, 580, 400));
    // Not opaque, so the content pane's pale background shows through behind the drawings.
    jPanel1.setOpaque(false);
    jBtnNext.setBackground(new Color(220, 230, 255));
    jBtnNext.setBounds(new Rectangle(78, 400, 138, 23));
    jBtnNext.addActionListener(new AppStr_jBtnNext_actionAdapter(this));
    jBtnUpdate.setBounds(new Rectangle(238, 400, 100, 23));
    jBtnUpdate.setBackground(new Color(220, 230, 255));
    jBtnUpdate.addActionListener(new AppStr_jBtnUpdate_actionAdapter(this));
    jBtnPrev.setBounds(new Rectangle(358, 400, 137, 23));
    jBtnPrev.setBackground(new Color(220, 230, 255));
    // Prev starts disabled because STEP starts at 1, the lowest step.
    jBtnPrev.setEnabled(false);
    jBtnPrev.addActionListener(new AppStr_jBtnPrev_actionAdapter(this));
    jLang.setBounds(new Rectangle(170, 25, 110, 20));
      jLang.addItem("en");
      jLang.addItem("ru");
      jLang.setBackground(new Color(247,247,255));
      jLang.setFont(new Font("SansSerif", Font.BOLD, 12));
      jLang.setForeground(new Color(0, 0, 80));
      jLang.setOpaque(false);
      jLang.setRequestFocusEnabled(false);
      jLang.setMaximumRowCount(2);
      // The combo box is hidden, so the language on screen is the one chosen from the init
      // parameter.
      jLang.setVisible(false);
      jLang.addItemListener(new ItemListener() {

        public void itemStateChanged(ItemEvent e) {
          jLang_itemStateChanged(e);
        }
      });
    // Captions are set once here from language, which is why init must have resolved it before
    // calling jbInit.
    if (language == 1) {
      jBtnNext.setText("Следующий шаг");
      jBtnUpdate.setText("Обновить");
      jBtnPrev.setText("Предыдущий шаг");
    }
    else {
      jBtnNext.setText("Next step");
      jBtnUpdate.setText("Refresh");
      jBtnPrev.setText("Previous step");
    }

    // With a null layout, every component keeps the absolute bounds set above.
    getContentPane().setLayout(null);
    getContentPane().add(jPanel1, null);
    // The combo box goes into the panel rather than the content pane, so its bounds (170,25) are
    // measured from the panel's origin.
    jPanel1.add(jLang, null);
    getContentPane().add(jBtnPrev, null);
    getContentPane().add(jBtnUpdate, null);
    getContentPane().add(jBtnNext, null);
  }

  /* Get Applet information */
  public String getAppletInfo()
  {
    return "Applet Information";
  }

  /* Get parameter info */
  public String[][] getParameterInfo()
  {
    // Returning null tells the applet host that no parameter descriptions are offered.
    return null;
  }


  /**
   * Advances one step and updates the button states, then repaints so GrPanel redraws the new
   * step.
   */
  void jBtnNext_actionPerformed(ActionEvent e) {
    STEP++;
    // Clamps at the last step; for example, a click at 17 gives 18, and Next is disabled so it
    // cannot be pressed again.
    if (STEP >= 18) {
      STEP = 18;
      jBtnNext.setEnabled(false);
    }
    // Starting from 1..18, STEP is at least 2 after the increment, so Prev becomes usable again.
    if (STEP > 1)
      jBtnPrev.setEnabled(true);
    jPanel1.repaint();
  }

  /**
   * Restarts the walkthrough at step 1, with the same button states as right after jbInit.
   */
  void jBtnUpdate_actionPerformed(ActionEvent e) {
    STEP = 1;

    jBtnPrev.setEnabled(false);
    jBtnNext.setEnabled(true);
    jPanel1.repaint();
  }

  /**
   * Moves back one step, mirroring the Next handler and its clamping.
   */
  void jBtnPrev_actionPerformed(ActionEvent e)
  {
    STEP--;
    // Because the handlers keep STEP at 18 or below, it is under 18 after the decrement; for
    // example, 18 goes back to 17 and re-enables Next.
    if (STEP < 18)
      jBtnNext.setEnabled(true);

    // Going from 2 to 1 reaches the first step, so Prev is disabled.
    if (STEP <= 1) {
      STEP = 1;
      jBtnPrev.setEnabled(false);
    }
    jPanel1.repaint();
  }

  /**
   * Repaints the panel and all three buttons so every visible part is redrawn.
   */
  void jLang_itemStateChanged(ItemEvent e)
  {
    jPanel1.repaint();
    jBtnNext.repaint();
    jBtnUpdate.repaint();
    jBtnPrev.repaint();
  }

  /**
   * Paints the whole step view: title, formula box, a diagram chosen by STEP, the step number and
   * that step's explanatory text.
   */
  static class GrPanel extends JPanel {
    private final AppStr applet;

    GrPanel(AppStr applet) {
      this.applet = applet;
    }

    //Override parent method
    public void paintComponent(Graphics g) {
      // Runs first; because the panel is not opaque, it does not fill the background, and the
      // content pane colour stays visible.
      super.paintComponent(g);
      // Stringer receives this paint's Graphics before any of its drawString calls in this pass.
      Stringer.setGraphics(g);
      g.setColor(new Color(130, 0, 80));
      g.setFont(new Font("Dialog", Font.BOLD, 16));
      // Each language's title has its own x offset.
      if (applet.language == 0)
        g.drawString(
            "Idea of search of a minimum of function by a method Zoytendeyka",
            20, 20);
      else
        g.drawString(
            "Идея поиска минимума функции методом Зойтендейка", 56, 20);
      // Alpha 80 gives a translucent panel behind the formula column at x 300..535, y 30..280.
      g.setColor(new Color(220, 230, 255, 80));
      g.fillRect(300, 30, 235, 250);
      g.setColor(new Color(0, 0, 80));
      g.setFont(new Font("Dialog", Font.PLAIN, 12));
      // The pair is the main font and a smaller 10-pt companion; it is reset before each group of
      // Stringer calls that needs a different style.
      Stringer.fonts[0] = g.getFont();
      Stringer.fonts[1] = new Font("Dialog", Font.PLAIN, 10);
      if (applet.language == 0) {
        g.drawString("Rule of construction of points:", 310, 50);
        Stringer.drawString(
            "where the point x^{ k} is those, that", 310, 90);
        Stringer.drawString("The size t&{ k}{ *} is from a condition:", 310, 135);
        Stringer.drawString("The size t&{ k}{ **} is from a condition:", 310, 180);
        g.drawString("Condition of the termination:", 310, 245);
      }
      else {
        g.drawString("Правило построения точек:", 310, 50);
        Stringer.drawString(
            "где точка x^{ k} такова, что", 310, 90);
        Stringer.drawString(
            "Величина t&{ k}{ *} находится из условия:", 310, 135);
        Stringer.drawString(
            "Величина t&{ k}{ **} находится из условия:", 310, 180);
        g.drawString("Условие окончания:", 310, 245);
      }
      g.setColor(new Color(180, 0, 80));
      g.setFont(new Font("Dialog", Font.BOLD, 12));
      // Switches the pair to bold for the formulas themselves.
      Stringer.fonts[0] = g.getFont();
      Stringer.fonts[1] = new Font("Dialog", Font.BOLD, 10);
      // Each formula turns red only on its own step: 15 the update rule, 6 the active-set
      // condition, 12 the t* condition, 13 the t** condition, 11 the termination test. The switch
      // below draws an arrow to the same row.
      if (applet.STEP == 15)
        g.setColor(Color.red);
      else
        g.setColor(new Color(180, 0, 80));
      Stringer.drawString("x^{ k+1} = x^{ k} + t_{ k}s^{ k}, k = 0, 1, .. ,", 320, 70);
      if (applet.STEP == 6)
        g.setColor(Color.red);
      else
        g.setColor(new Color(180, 0, 80));
      Stringer.drawString("-\u03b5_{ k} \u2264 g_{ j}( x^{ k} ) \u2264 0, j \u2208 J_{ a},", 320,
                          110);
      if (applet.STEP == 12)
        g.setColor(Color.red);
      else
        g.setColor(new Color(180, 0, 80));
      Stringer.drawString(
          "f( x^{ k} + t&{ k}{ *}s^{ k} ) = min f( x^{ k} + t_{ k}s^{ k} ).", 320,
          155);
      if (applet.STEP == 13)
        g.setColor(Color.red);
      else
        g.setColor(new Color(180, 0, 80));
      Stringer.drawString("t&{ k}{ **} = min ( t&{ k}{ j} >0 ), j \u2208 J_{ a},", 320,
                          200);
      // This row has no colour of its own and keeps the colour chosen for step 13.
      Stringer.drawString("t&{ k}{ j} = max ( 0, g_{ j}( x^{ k} + t_{ k}s^{ k} ) = 0 ),",
                          320, 220);
      if (applet.STEP == 11)
        g.setColor(Color.red);
      else
        g.setColor(new Color(180, 0, 80));
      Stringer.drawString("< \u2207f( x^{ k} ), s^{ k} > \u2265  - \u03b5_{ k}", 320,
                          265);
      // Steps 9 and 10 show the direction-finding diagram in the s-plane; every other step shows
      // the x-plane diagram.
      if (applet.STEP >= 9 && applet.STEP <= 10)
        paintLinZ(g);
      else
        paintOsnZ(g);
      // The step number is drawn at x=20 on the same baseline, 300, where each step's text starts
      // at x=40.
      DrawStep(applet.STEP, 20, 300, g);
      g.setFont(new Font("SansSerif", Font.BOLD, 14));
      Stringer.fonts[0] = g.getFont();
      Stringer.fonts[1] = new Font("SansSerif", Font.BOLD, 11);
      // Text rows use baselines 300, 320, 340, 360 and 380, each 20 px apart.
      switch (applet.STEP) {
        case 1:
          if (applet.language == 0)
            g.drawString("Let's construct lines of a level of function f (x).", 40,
                         300);
          else
            g.drawString(
                "Построим линии уровня функции f(x).", 40, 300);
          break;
        case 2: {
          if (applet.language == 0) {
            g.drawString("Let's construct set of allowable values X:", 40, 300);
            Stringer.drawString("Let's construct restrictions g_{ j}( x ) \u2264 0, j = 1,..,m.",
                                40,
                340);
          }
          else {
            g.drawString("Построим множество допустимых значений X:", 40, 300);
            Stringer.drawString(
                "Построим ограничения g_{ j}( x ) \u2264 0, j = 1,..,m.", 40,
                340);
          }
          // The plain prefix is measured so the markup part continues right after it: it is drawn
          // at 60 + Ls on the same baseline.
          String s = "X = { x | x \u2208 ";
          int Ls = g.getFontMetrics().stringWidth(s);
          g.drawString(s, 60, 320);
          Stringer.drawString("R^{ 2}, g_{ j}( x ) \u2264 0, j = 1,..,m }.", 60 + Ls, 320);
        }
          break;
        case 3:
          if (applet.language == 0)
            g.drawString("Have received area of allowable values X.", 40,
                         300);
          else
            g.drawString(
                "Получили область допустимых значений X.", 40, 300);
          break;
        case 4:
          if (applet.language == 0) {
            Stringer.drawString(
                "Let's set an index point x^{ 0}, number \u03b5_{ 0} > 0 for a stop ", 40,
                300);
            g.drawString(
                "of algorithm, limiting number of iterations M. Let's assume k = 0.",
                40, 320);
          }
          else {
            Stringer.drawString(
                "Зададим начальную точку x^{ 0}, число \u03b5_{ 0} > 0 для остановки", 40,
                300);
            g.drawString(
                "алгоритма, предельное число итераций M. Положим k = 0.",
                40, 320);
          }
          break;
        case 5:
          if (applet.language == 0)
            Stringer.drawString(
                "Let's calculate values of functions g_{ j}( x^{ 0} ), j = 1,..,m.",
                40, 300);
          else
            Stringer.drawString(
                "Вычислим значения функций g_{ j}( x^{ 0} ), j = 1,..,m.", 40, 300);
          break;
        case 6:
          if (applet.language == 0) {
            Stringer.drawString(
                "Let's generate set J_{ a} of indexes j of active restrictions,", 40,
                300);
            Stringer.drawString("for which the above-stated condition is executed.",
                                40, 320);
          }
          else {
            Stringer.drawString(
                "Сформируем множество J_{ a} индексов j активных ограничений,", 40, 300);
            Stringer.drawString(
                "для которых выполнено вышеуказанное условие.", 40, 320);
          }
          // The colour is set before paintArrow because paintArrow draws with the current colour.
          g.setColor(Color.red);
          // The arrow's y of 105 sits 5 px above baseline 110 of the active-set formula
          // highlighted on this step.
          paintArrow(105, g);
          g.setFont(new Font("Dialog", Font.BOLD, 12));
          break;
        case 7:
          if (applet.language == 0)
            g.drawString("We write down system of inequalities:", 40, 300);
          else
            g.drawString("Записываем систему неравенств:", 40, 300);
          Stringer.drawString(
              "\u2207f( x^{ 0} )^{ T} s^{ 0} < 0,", 60, 320);
          Stringer.drawString(
              "\u2207g_{ j}( x^{ 0} )^{ T} s^{ 0} < 0, j \u2208 J_{ a}.", 60,
              340);
          break;
        case 8:
          if (applet.language == 0)
            g.drawString("We write down a task of linear programming", 40,
                         300);
          else
            g.drawString(
                "Записываем задачу линейного программирования", 40, 300);
          Stringer.drawString(
              "F(s) = \u2207f( x^{ 0} )^{ T} s^{ 0} \u2192 min,", 60, 320);
          Stringer.drawString(
              "\u2207g_{ j}( x^{ 0} )^{ T} s^{ 0} \u2264 0, j \u2208 J_{ a},", 60, 340);
          Stringer.drawString("| s&{ 1}{ 0} | \u2264 1,  | s&{ 2}{ 0} | \u2264 1.", 60, 360);
          break;
        case 9:
          if (applet.language == 0) {
            Stringer.drawString("As the given task is a task in E^{ 2}, we shall solve it",
                                40,
                300);
            Stringer.drawString("graphically. We build lines of a level of function F(s). ", 40, 320);
            g.drawString(
                " We find the minimal value F(s) on set, moving its lines", 40,
                340);
            Stringer.drawString(
                "of a level on a direction of an antigradient -\u2207f( x^{ 0} ). Last point",
                40, 360);
            g.drawString(
                "of a contact of a line of a level of set will be a point of a minimum.",
                40, 380);
          }
          else {
            Stringer.drawString(
                "Т.к. данная задача является задачей в E^{ 2}, то будем решать ее",
                40, 300);
            Stringer.drawString("графически. Строим линии уровня функции F(s). Находим",
                                40,
                320);
            g.drawString("минимальное значение F(s) на множестве,  перемещая её линии",
                         40, 340);
            Stringer.drawString(
                "уровня по направлению антиградиента -\u2207f( x^{ 0} ). Последняя",
                40, 360);
            g.drawString(
                "точка касания линии уровня множества будет точкой минимума.",
                40, 380);
          }
          break;
        case 10:
          if (applet.language == 0) {
            g.drawString("In result there is a required possible direction ", 40, 300);
            Stringer.drawString("of descent s^{ 0}.",
                                40, 320);
          }
          else {
            g.drawString("В результате находится искомое возможное направление", 40, 300);
            Stringer.drawString("спуска s^{ 0}.",
                                40, 320);
          }
          break;
        case 11:
          if (applet.language == 0) {
            g.drawString("Let's check up a condition of the termination:", 40, 300);
            Stringer.drawString("If the condition is carried out, x^{ 0} - the optimum decision of a task,",
                                40,
                320);
            g.drawString("differently we pass to the following step.", 40, 340);
          }
          else {
            g.drawString("Проверим условие окончания:", 40, 300);
            Stringer.drawString("Если условие выполняется, то x^{ 0} - оптимальное решение задачи",
                                40,
                320);
            g.drawString("Иначе переходим к следующему шагу.", 40, 340);
          }
          g.setColor(Color.red);
          // The y of 260 points at the termination condition drawn at baseline 265.
          paintArrow(260, g);
          break;
        case 12:
          if (applet.language == 0)
            Stringer.drawString("We find size t&{ 0}{ *}", 40, 300);
          else
            Stringer.drawString(
                "Находим величину t&{ 0}{ *}", 40, 300);

          g.setColor(Color.red);
          // The y of 150 points at the t* condition at baseline 155.
          paintArrow(150, g);
          break;
        case 13:
          if (applet.language == 0) {
            Stringer.drawString(
                "We determine sizes t&{ 0}{ j}.", 40, 300);
            Stringer.drawString("Among all positive t&{ 0}{ j} we find t&{ 0}{ **}.",
                                40, 320);
            Stringer.drawString("If all t&{ 0}{ j} = 0, j = 1,..,m, then t&{ 0}{ **} = 0.",
                                40, 340);
          }
          else {
            Stringer.drawString(
                "Определяем величины t&{ 0}{ j}.", 40, 300);
            Stringer.drawString(
                "Среди всех положительных t&{ 0}{ j} находим t&{ 0}{ **}.", 40, 320);
            Stringer.drawString(
                "Если все t&{ 0}{ j} = 0, j = 1,..,m, то t&{ 0}{ **} = 0.", 40, 340);
          }
          g.setColor(Color.red);
          // The y of 195 points at the t** formula at baseline 200.
          paintArrow(195, g);
          break;
        case 14:
          if (applet.language == 0) {
            Stringer.drawString(
                "We calculate value t_{ 0}", 40, 300);
            Stringer.drawString(
                " - if t&{ 0}{ *} > 0, t&{ 0}{ **} > 0, then t_{ 0} = min( t&{ 0}{ *} > 0, t&{ 0}{ **} > 0 );",
                40, 320);
            Stringer.drawString(" - if t&{ 0}{ *} > 0, t&{ 0}{ **} = 0, then t_{ 0} = t&{ 0}{ *};", 40,
                                340);
            Stringer.drawString(" - if t&{ 0}{ *} = 0, t&{ 0}{ **} > 0, then t_{ 0} = t&{ 0}{ **};", 40,
                                360);
            Stringer.drawString(" - if t&{ 0}{ *} = 0, t&{ 0}{ **} = 0, then t_{ 0} = 0;", 40,
                380);
          }
          else {
            Stringer.drawString(
                "Вычислить значение t_{ 0}", 40, 300);
            Stringer.drawString(
                " - если t&{ 0}{ *} > 0, t&{ 0}{ **} > 0, то t_{ 0} = min( t&{ 0}{ *} > 0, t&{ 0}{ **} > 0 );", 40,
                320);
            Stringer.drawString(" - если t&{ 0}{ *} > 0, t&{ 0}{ **} = 0, то t_{ 0} = t&{ 0}{ *};", 40,
                                340);
            Stringer.drawString(" - если t&{ 0}{ *} = 0, t&{ 0}{ **} > 0, то t_{ 0} = t&{ 0}{ **};", 40,
                                360);
            Stringer.drawString(" - если t&{ 0}{ *} = 0, t&{ 0}{ **} = 0, то t_{ 0} = 0;", 40,
                                380);
          }
          break;
        case 15:
          if (applet.language == 0)
            Stringer.drawString(
                "Under the formula we find the following iterative point x^{ 1}.", 40,
                300);
          else
            Stringer.drawString(
                "По формуле находим следующую итерационную точку x^{ 1}.", 40, 300);
          g.setColor(Color.red);
          // The y of 65 points at the update rule at baseline 70.
          paintArrow(65, g);
          break;
        case 16:
          if (applet.language == 0)
            Stringer.drawString(
                "Let's assume \u03b5_{ 1} = \u03b5_{ 0}. Let's assume k = k + 1 = 0 + 1 = 1.", 40, 300);
          else
            Stringer.drawString(
                "Положим \u03b5_{ 1} = \u03b5_{ 0}. Положим k = k + 1 = 0 + 1 = 1.", 40, 300);
          break;
        case 17:
          if (applet.language == 0) {
            g.drawString("Let's check up a condition k \u2264 M: ", 40, 300);
            g.drawString("If the condition is carried out, the account is completed,",
                         40, 320);
            g.drawString("differently we pass to the following step. ", 40, 340);
          }
          else {
            g.drawString(
                "Проверим условие k \u2264 M: ", 40, 300);
            g.drawString(
                " - если k = M, то расчет закончен; ", 40, 320);
            g.drawString(
                " - если k < M, то переходим к шагу 6. ", 40, 340);
          }
          break;
        case 18:
          Stringer.setGraphics(g);
          if (applet.language == 0) {
            Stringer.drawString(
                "Continuing in a similar way we shall receive a point x^{k},", 40, 300);
            Stringer.drawString("which will be a point x^{ *} of a minimum.", 40, 320);
          }
          else {
            Stringer.drawString(
                "Продолжая подобным образом получим точку x^{k},", 40, 300);
            Stringer.drawString(
                "которая будет являться x^{*} - точкой минимума.", 40, 320);
          }
          break;

      }
    }

    /**
     * Draws the x-plane: the axes, the constraint lines at step 2, the feasible region X from step
     * 3, the points x0 and x1 as steps advance, and the level ellipses of f.
     */
    void paintOsnZ(Graphics g) {
      g.setColor(Color.black);
      // The axes meet at (30,250); the short diagonal pairs form arrowheads at the top of x2 and
      // the right end of x1.
      g.drawLine(30, 50, 30, 250);
      g.drawLine(30, 250, 280, 250);
      g.drawLine(30, 50, 34, 60);
      g.drawLine(30, 50, 26, 60);
      g.drawLine(270, 254, 280, 250);
      g.drawLine(270, 246, 280, 250);
      Stringer.setGraphics(g);
      g.setFont( new Font("Dialog", Font.BOLD | Font.ITALIC, 12));
      Stringer.fonts[0] = g.getFont();
      Stringer.fonts[1] = new Font("Dialog", Font.BOLD | Font.ITALIC, 10);
      Stringer.drawString("x_{ 1}", 280, 260);
      Stringer.drawString("x_{ 2}", 10, 50);
      g.setFont(new Font("Dialog", Font.BOLD | Font.ITALIC, 14));
      // Step 2 draws the four constraint lines in red with their labels and hatch marks.
      if (applet.STEP == 2) {
        g.setColor(Color.red);
        g.setFont(new Font("Dialog", Font.BOLD | Font.ITALIC, 12));
        Stringer.fonts[0] = g.getFont();
        Stringer.fonts[1] = new Font("Dialog", Font.BOLD | Font.ITALIC, 10);
        g.drawLine(12, 184, 225, 255); //g1(x1,x2);
        g.drawLine(12, 112, 155, 255); //g2(x1,x2);
        g.drawLine(30, 60, 30, 270);   //g3(x1,x2);
        g.drawLine(10, 250, 270, 250); //g4(x1,x2);
        Stringer.drawString("g_{ 1}( x ) \u2264 0", 150, 220);
        Stringer.drawString("g_{ 2}( x ) \u2264 0", 60, 145);
        Stringer.drawString("g_{ 3}( x ) \u2264 0", 230, 230);
        Stringer.drawString("g_{ 4}( x ) \u2264 0", 45, 65);
        // The hatch parameter i maps to x = 30 + 20*i, a scale of 20 px per unit; for example, i=0
        // places the g1 tick at (30,190) and the g2 tick at (30,130), both on the lines drawn
        // above. Each if stops a line's ticks at its own end.
        for (double i = -0.90; i <= 12.25; i = i + 0.3) {
          if (i <= 9.50)
            g.drawLine( (int) (30 + i * 20), (int) (250 - (9 - i) * 20 / 3),
                       (int) (33 + i * 20),
                       (int) (255 - (9 - i) * 20 / 3));
          if (i <= 6.25)
            g.drawLine( (int) (30 + i * 20), (int) (250 - (6 - i) * 20), (int) (30 + i * 20),
                       (int) (255 - (6 - i) * 20));
          if (i <= 9.00)
            g.drawLine(30, (int) (250 - i * 20), 34, (int) (245 - i * 20));
          g.drawLine( (int) (30 + i * 20), 250, (int) (34 + i * 20), 245);
        }
      }

      // From step 3 on, X is the quadrilateral (30,250), (30,190), (120,220), (150,250), filled
      // and then outlined so the border stays black.
      if (applet.STEP >= 3) {
        g.setColor(new Color(157, 187, 255));
        g.fillPolygon(new int[] {
                      30, 30, 120, 150
                      }, new int[] {
                      250, 190, 220, 250
                      }, 4);
        g.setColor(Color.black);
        g.drawPolygon(new int[] {
                      30, 30, 120, 150
                      }, new int[] {
                      250, 190, 220, 250
                      }, 4);
        // Step 3 alone adds a red pointer from the label X into the region.
        if (applet.STEP == 3) {
          g.setColor(Color.red);
          g.drawLine(150, 225, 110, 235);
          Arrow(150, 225, 110, 235, g);
          g.drawLine(150, 225, 165, 225);
          g.drawString("X", 170, 230);
        }
      }

      // x0 is red while it is the current point (steps 4..14) and turns dark once x1 appears at
      // step 15.
      if (applet.STEP >= 4) {
        if (applet.STEP < 15)
          g.setColor(Color.red);
        else
          g.setColor(new Color(180, 0, 80));
        // A 4x4 oval at (28,188) is centred on (30,190), the corner of X where the g1 line meets
        // the x2 axis.
        g.fillOval(28, 188, 4, 4);
        Stringer.drawString("x^{ 0}", 35, 190);
        // x1 is centred at (101,214), and its label changes from x^1 to x^* on the final step 18.
        if (applet.STEP >= 15) {
          g.setColor(Color.red);
          g.fillOval(99, 212, 4, 4);
          String s;
          if (applet.STEP == 18)
            s = "*";
          else
            s = "1";
          Stringer.drawString("x^{ " + s + "}", 105, 215);
        }
      }
      g.setColor(new Color(0, 0, 80));
      // The level ellipses share the centre (130,170), with half-axes 40x20, 80x40 and 120x60 for
      // i = 1..3; the dot marks the centre.
      for (int i = 1; i <= 3; i++)
        g.drawOval(130 - i * 40, 170 - i * 20, i * 80, i * 40);
      g.fillOval(128, 168, 4, 4);
    }

    /**
     * Draws the s-plane for the linear subproblem: origin at (130,150), 80 px per unit with s2
     * pointing up, the box |s1| <= 1, |s2| <= 1, and the shaded feasible part.
     */
    void paintLinZ(Graphics g) {
      // In s coordinates the vertices are (0,0), (1,-0.325), (1,-1) and (0,-1); for example,
      // (210,176) gives s1 = 80/80 = 1 and s2 = -26/80 = -0.325.
      Polygon polygon1 = new Polygon(new int[] {
                                   130, 210, 210, 130}, new int[] {150, 176, 230, 230}, 4);
      g.setColor(new Color(157, 187, 255));
      g.fillPolygon(polygon1);
      g.setColor(Color.black);

      g.setFont( new Font("Dialog", Font.BOLD | Font.ITALIC, 12));
      g.drawLine(20, 150, 240, 150);
      g.drawLine(130, 40,  130, 260);
      // These four lines form the square from (50,70) to (210,230), which is the box -1..1 in both
      // s1 and s2.
      g.drawLine(50, 70, 210, 70);
      g.drawLine(210, 70, 210, 230);
      g.drawLine(50, 70, 50, 230);
      g.drawLine(50, 230, 210, 230);
      Arrow(130, 150, 130, 40, g);
      Arrow(130, 150, 240, 150, g);
      g.drawPolygon(polygon1);
      g.drawString("1", 116, 60);
      g.drawString("1", 200, 165);
      g.drawString("-1", 30, 165);
      g.drawString("-1", 116, 244);

      // The antigradient arrow runs from the origin toward (240,106).
      g.drawLine( 130, 150, 240, 106);
      Arrow(130, 150, 240, 106, g);
      Stringer.setGraphics(g);
      g.setFont( new Font("Dialog", Font.BOLD | Font.ITALIC, 12));
      Stringer.fonts[0] = g.getFont();
      Stringer.fonts[1] = new Font("Dialog", Font.BOLD | Font.ITALIC, 10);
      Stringer.drawString("-\u2207f( x^{ 0} )", 215, 97);
      Stringer.drawString("s_{ 1}", 245, 160);
      Stringer.drawString("s_{ 2}", 110, 40);
      g.setFont( new Font("Dialog", Font.BOLD | Font.ITALIC, 12));
      //Линии уровня функции F(s)
      if (applet.STEP == 9) {
        g.setColor(new Color(0, 140, 0));
        if (applet.language == 0)
          g.drawString(" ___ Lines of a level of function F(s)",
                       20, 270);
        else
          g.drawString(" ___ линии уровня функции F(s)",
                       20, 270);
        // Eleven parallel lines for a = -1..1 in steps of 0.2, each running 77 px across over 192
        // px down; for example, a=0 runs from (91,54) to (168,246).
        for (double a = -1; a <= 1; a += 0.2)
          g.drawLine( (int) (130 + 80 * (-0.48 + a)), 54,
                     (int) (130 + 80 * (0.48 + a)), 246);
      }
      else {
        g.setColor(Color.red);
        // The red line has the same slope as the step-9 family; at y=176 it reaches x = 161 +
        // 122*77/192 ≈ 210, touching the region corner (210,176), where the s0 arrow below ends.
        g.drawLine(161, 54, 238, 246);            //Riwaja linija
        g.drawLine(130, 150, 210, 176);
        Arrow(130, 150, 210, 176, g);
        Stringer.drawString("s_{ 0}", 193, 190);
      }
    }

    /**
     * Draws a small fixed arrow whose tip ends near x=315, just left of the formulas at x=320; s2
     * = y - 120 moves it vertically so the tip sits at heights y to y+1.
     */
    private void paintArrow(int y, Graphics g) {
      int s = 50;
      int s2 = y - 120;
      g.drawLine(246 + s, 101 + s2, 265 + s, 120 + s2);
      g.drawLine(246 + s, 102 + s2, 265 + s, 121 + s2);
      g.drawLine(256 + s, 121 + s2, 265 + s, 121 + s2);
      g.drawLine(258 + s, 120 + s2, 265 + s, 120 + s2);
      g.drawLine(260 + s, 119 + s2, 265 + s, 119 + s2);
      g.drawLine(265 + s, 111 + s2, 265 + s, 121 + s2);
      g.drawLine(264 + s, 113 + s2, 264 + s, 121 + s2);
      g.drawLine(263 + s, 116 + s2, 263 + s, 121 + s2);
    }

    /**
     * Draws the step number in a large italic font; two-digit numbers start 7 px further left. The
     * caller's font is restored afterwards, and the colour is set to the dark text colour.
     */
    private void DrawStep(int i, int x, int y, Graphics g) {
      String s = Integer.toString(i) + ".";
      Font F = g.getFont();
      g.setFont(new Font("SansSerif", Font.BOLD | Font.ITALIC, 18));
      g.setColor( new Color(180, 0, 60));
      if (i < 10)
        g.drawString(s, x, y);
      else
        g.drawString(s, x - 7, y);
      g.setFont(F);
      g.setColor(new Color(0, 0, 80));
    }

    /**
     * Draws an arrowhead at (p2,q2) for a segment from (p1,q1). a is the segment's angle folded
     * into 0..90 degrees, and m and n give the signs that point back toward the start. The base
     * point is 4 px back from the tip, and the two barbs are 5 px further at plus and minus 30
     * degrees. For example, Arrow(130,150,130,40) gives a = 90 degrees, base (130,44) and barbs
     * (133,48) and (128,48).
     */
    private void Arrow(int p1, int q1, int p2, int q2, Graphics g) {
      double ff = (Math.PI / 6);
      double a = Math.atan2(Math.abs(q2 - q1), Math.abs(p2 - p1));
      int m, n;
      if (p1 < p2)
        if (q1 < q2) {
          m = -1;
          n = -1;
        }
        else {
          m = -1;
          n = 1;
        }
      else
      if (q1 < q2) {
        m = 1;
        n = -1;
      }
      else {
        m = 1;
        n = 1;
      }
      int x = (int) Math.round(p2 + m * 4 * Math.cos(a));
      int y = (int) Math.round(q2 + n * 4 * Math.sin(a));
      int x1 = (int) Math.round(x + m * 5 * Math.cos(a - ff)),
          y1 = (int) Math.round(y + n * 5 * Math.sin(a - ff)),
          x2 = (int) Math.round(x + m * 5 * Math.cos(a + ff)),
          y2 = (int) Math.round(y + n * 5 * Math.sin(a + ff));

      g.drawLine(x1, y1, p2, q2);
      g.drawLine(x2, y2, p2, q2);
    }
  }

}

/**
 * Routes Next clicks to the applet's package-private handler; the Update and Prev adapters below
 * do the same for their buttons.
 */
class AppStr_jBtnNext_actionAdapter implements java.awt.event.ActionListener {
  AppStr adaptee;

  AppStr_jBtnNext_actionAdapter(AppStr adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jBtnNext_actionPerformed(e);
  }
}

class AppStr_jBtnUpdate_actionAdapter implements java.awt.event.ActionListener {
  AppStr adaptee;

  AppStr_jBtnUpdate_actionAdapter(AppStr adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jBtnUpdate_actionPerformed(e);
  }
}

class AppStr_jBtnPrev_actionAdapter implements java.awt.event.ActionListener {
  AppStr adaptee;

  AppStr_jBtnPrev_actionAdapter(AppStr adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jBtnPrev_actionPerformed(e);
  }
}
