/*
 * Animates a 33-step worked example, named in its on-screen text as Zoutendijk's method, that
 * minimizes a quadratic under four linear constraints. The applet builds absolutely positioned
 * Swing controls. Its previous and next buttons change the static STEP counter and repaint one
 * drawing panel. On each paint the panel draws one of two pictures: the x-plane with constraints,
 * feasible region and iterates, or, for steps 14–18, 31 and 32, the s-plane direction subproblem.
 * It then adds the problem statement, reference formulas with a red pointer, and that step's
 * explanation text. Pixel mapping reads the applet's view-window fields on every paint, and
 * DrawStep writes the step label's position back into the applet.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Holds the controls, the world-to-pixel view window and a few position and flag fields. The
 * nested panel reads and writes these through its applet reference, because it is a static class
 * and cannot reach them directly.
 */
public class PrimMetZoit extends JApplet {

    /**
     * Get a parameter value
     */
    public String getParameter(String key, String def) {
        // In standalone mode the value comes from JVM system properties. Otherwise it comes from
        // the applet's own parameters, and def is returned when the applet has no parameter with
        // that name.
        return isStandalone ? System.getProperty(key, def) :
                (getParameter(key) != null ? getParameter(key) : def);
    }


    //Construct the applet
    public PrimMetZoit() {
    }
    //Initialize the applet
    public void init() {
        // Any exception while building the interface is printed and then swallowed, so init
        // returns normally. Components set up before the failure stay on screen.
        try {
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }
    //Component initialization
    public static int STEP = 1;
    JButton btnNext = new JButton();
    JButton btnNew = new JButton();
    JButton btnPrev = new JButton();
    JButton btnLeft = new JButton();
    JButton btnRight = new JButton();
    JButton btnPlus = new JButton();
    JButton btnUp = new JButton();
    JButton btnDown = new JButton();
    JButton btnMinus = new JButton();
    JLabel jLblTitle = new JLabel();
    /**
     * The single drawing surface. It receives the applet so that its paint code can read
     * xmin/xmax/ymin/ymax and the pixel bounds, and can store the step label position and clear
     * the flag field.
     */
    GrPnl jPanel1 = new GrPnl(this);
    private void jbInit() throws Exception {
        // Sets up the level-line helper before any painting. DrawPicture calls init again on every
        // x-plane paint, using values computed from the current view window.
        LevelLinesZ.init(2, 82, 280, 226, 20, 20, 20, new Color(0, 0, 150));
        // With a null layout every component keeps exactly the bounds given below, so the fixed
        // pixel coordinates used in GrPnl line up with the buttons and label.
        this.getContentPane().setLayout(null);
        this.getContentPane().setBackground(TemplateUM.ColorFon);
        this.setSize(new Dimension(479, 532));
        this.getContentPane().add(jPanel1, null);
        this.getContentPane().add(btnNext, null);
        this.getContentPane().add(btnNew, null);
        this.getContentPane().add(btnPrev, null);
        this.getContentPane().add(jLblTitle, null);
        jPanel1.setLayout(null);
        // The panel sits at (11,25) in the content pane. All drawing coordinates inside GrPnl are
        // relative to this panel's own top-left corner, not the applet's.
        jPanel1.setBounds(new Rectangle(11, 25, 536, 465));
        jPanel1.setBackground(TemplateUM.ColorFon);
        jPanel1.add(btnPlus, null);

        // Mouse movement over the drawing panel goes to a listener that holds the applet itself,
        // so it can reach the applet's fields.
        jPanel1.addMouseMotionListener(new PrimMetZoitHoverListener(this));
       TemplateUM.setColor(btnNext);
        btnNext.setFont(TemplateUM.FontBtnStr);
        btnNext.setText("==>");
        btnNext.setBounds(new Rectangle(310, 499, 100, 23));
        // Advances the walkthrough by one step and repaints. For example, going from 32 to 33
        // disables Next, because 33 is the last case PaintStep knows. Prev is re-enabled on every
        // advance, since STEP is now at least 2.
        btnNext.addActionListener(new java.awt.event.ActionListener() {
          public void actionPerformed(ActionEvent e) {
            STEP += 1;
            if (STEP == 33) {
              btnNext.setEnabled(false);
            }
            btnPrev.setEnabled(true);
            jPanel1.repaint();
          }
        });
        TemplateUM.setColor(btnNew);
        btnNew.setText("Обновить");
        btnNew.setBounds(new Rectangle(190, 499, 100, 23));
        // Resetting is handled by a separate listener that receives the applet.
        btnNew.addActionListener(new PrimMetZoitResetListener(this));
        TemplateUM.setColor(btnPrev);
        // Prev starts disabled because STEP starts at 1, and there is no earlier step.
        btnPrev.setEnabled(false);
        btnPrev.setFont(TemplateUM.FontBtnStr);
        btnPrev.setText("<==");
        btnPrev.setBounds(new Rectangle(70, 499, 100, 23));
        // Steps back by one. Going from 2 to 1 disables Prev, and any other value keeps it
        // enabled. Next is always re-enabled here, because after a step back STEP is below 33.
        btnPrev.addActionListener(new java.awt.event.ActionListener() {
          public void actionPerformed(ActionEvent e) {
            STEP -= 1;
            if (STEP == 1) {
              btnPrev.setEnabled(false);
            }
            else {
              btnPrev.setEnabled(true);
            }
            btnNext.setEnabled(true);
            jPanel1.repaint();
          }
        });
        TemplateUM.setColor(btnPlus);
        btnPlus.setFont(new java.awt.Font("Dialog", 0, 14));
        // The six view buttons are 20×20 with zero margins so a single glyph fits. They are placed
        // in panel coordinates from x=305 to x=450 at y=283, inside the "Масштаб" box that
        // paintComponent draws at (300,275,155,36).
        btnPlus.setBounds(new Rectangle(305, 283, 20, 20));
        btnPlus.setMargin(new Insets(0, 0, 0, 0));
        btnPlus.setText("+");
        // The zoom and pan listeners each receive the applet. Xgra and Ygra re-read the view
        // fields on every paint, so any change to them shows on the next repaint.
        btnPlus.addActionListener(new PrimMetZoitZoomInListener(this));
        TemplateUM.setColor(btnMinus);
        btnMinus.setText("-");
        btnMinus.setFont(new java.awt.Font("Dialog", 0, 14));
        btnMinus.setBounds(new Rectangle(330, 283, 20, 20));
        btnMinus.setMargin(new Insets(0, 0, 0, 0));
        btnMinus.addActionListener(new PrimMetZoitZoomOutListener(this));
        TemplateUM.setColor(btnLeft);
        btnLeft.setText("←");
        btnLeft.setFont(new java.awt.Font("Dialog", 0, 14));
        btnLeft.setBounds(new Rectangle(355, 283, 20, 20));
        btnLeft.setMargin(new Insets(0, 0, 0, 0));
        btnLeft.addActionListener(new PrimMetZoitPanLeftListener(this));
        TemplateUM.setColor(btnRight);
        btnRight.setText("→");
        btnRight.setFont(new java.awt.Font("Dialog", 0, 14));
        btnRight.setBounds(new Rectangle(380, 283, 20, 20));
        btnRight.setMargin(new Insets(0, 0, 0, 0));
        btnRight.addActionListener(new PrimMetZoitPanRightListener(this));
        TemplateUM.setColor(btnDown);
        btnDown.setBounds(new Rectangle(405, 283, 20, 20));
        btnDown.setFont(new java.awt.Font("Dialog", 0, 14));
        btnDown.setText("↓");
        btnDown.setMargin(new Insets(0, 0, 0, 0));
        btnDown.addActionListener(new PrimMetZoitPanDownListener(this));
        TemplateUM.setColor(btnUp);
        btnUp.setText("↑");
        btnUp.setFont(new java.awt.Font("Dialog", 0, 14));
        btnUp.setBounds(new Rectangle(430, 283, 20, 20));
        btnUp.setMargin(new Insets(0, 0, 0, 0));
        btnUp.addActionListener(new PrimMetZoitPanUpListener(this));
        this.getContentPane().add(jPanel1, null);
        this.getContentPane().add(btnNext, null);
        this.getContentPane().add(btnNew, null);
        this.getContentPane().add(btnPrev, null);
        jPanel1.add(btnPlus, null);
        jPanel1.add(btnMinus, null);
        jPanel1.add(btnLeft, null);
        jPanel1.add(btnRight, null);
        jPanel1.add(btnUp, null);
        jPanel1.add(btnDown, null);
        TemplateUM.setColor(jLblTitle);
        jLblTitle.setFont(new java.awt.Font("Dialog", 1, 16));
        jLblTitle.setForeground(new Color(130, 0, 80));
        jLblTitle.setHorizontalAlignment(SwingConstants.CENTER);
        jLblTitle.setHorizontalTextPosition(SwingConstants.LEADING);
        jLblTitle.setText("Пример");
        // The title spans the full applet width of 479 px and is horizontally centred, so it stays
        // centred above the panel.
        jLblTitle.setBounds(new Rectangle(0, 4, 479, 21));
    }
    /**
     * Stays false in this class, so getParameter reads applet parameters rather than system
     * properties.
     */
    boolean isStandalone = false;
    /**
     * World-coordinate window of the x-plane picture: x from −1 to 13, y from −1 to 10.3. Mapped
     * onto the pixel rectangle below, both axes get the same scale: 280/14 = 20 px per unit
     * horizontally and 226/11.3 = 20 px per unit vertically.
     */
    public double xmax = 13, xmin=-1,
                  ymin = -1, ymax = 10.3, delta = 0.05;
    /**
     * Pixel bounds of the x-plane plot. They match the white rectangle (2,85,280,226) that
     * DrawPicture fills and frames, so the mapping fills that box exactly.
     */
    int Ixmin = 2, Ixmax = 282, Iymin = 85, Iymax = 311;
    /**
     * Flag read by DrawStep. A value of 2 or 3 makes the next paint draw a caption box above the
     * step label, and DrawStep then sets it back to 0.
     */
    int fl = 0;
    /**
     * Where DrawStep last drew the "k.S" step label. The caption boxes are positioned relative to
     * this point.
     */
    int xST, yST;
    int xSt1, ySt1;
    Color ColorGreen = new Color(16, 220, 16);
    Color ColorDGreen = new Color(23, 115, 23);
    /**
     * Draws the whole illustration. The picture, text boxes and step text are all repainted from
     * STEP and the applet's view fields on each paintComponent call, and nothing is cached between
     * paints.
     */
    public static class GrPnl
            extends JPanel {

         /**
          * Back-reference used to read the view window and to store the step-label position and
          * flag.
          */
         private final PrimMetZoit applet;

         public GrPnl(PrimMetZoit app) {
             applet = app;
         }
         /**
          * Pixel width of s in the Graphics' current font. Callers use it to place text or
          * hand-drawn arrows right after a formula whose plain-text version is measured.
          */
         private int getW(String s, Graphics g) {
                 return g.getFontMetrics().stringWidth(s);
         }

          /**
           * Painting order matters. The picture is drawn first, and DrawPicture ends by masking
           * everything outside the plot box with the background colour. The statement, headings
           * and white boxes are drawn next, so nothing spills over them. The step text comes last
           * so it sits on top of the solution box.
           */
          public void paintComponent(Graphics g) {
             super.paintComponent(g);
             // The level-line helper gets this paint's Graphics before either picture is drawn, so
             // any drawing it does goes to the current surface.
             LevelLinesZ.setGraphics(g);
             // Steps 14–18 and 31–32 show the s-plane direction-finding subproblem. Every other
             // step shows the x-plane with constraints and iterates.
             if ((STEP >= 14 && STEP <= 18) || (STEP == 31) || (STEP == 32)) PaintLinZ(g);
             else DrawPicture(g);

              g.setFont(TemplateUM.FontSolution);
              g.setColor(TemplateUM.ColorSolution);
              // Problem statement, drawn across three lines at y=20, 40 and 60. The _{} and ^{}
              // markup inside the strings is rendered by drawFormula using the main and index
              // fonts.
              TemplateUM.drawFormula(g, "Найти минимум функции  f(x)=x_{1}^{2}+4x_{1}+1,5x_{2}^{2}-8x_{2}-2x_{1}x_{2}", 60, 20,
                                     TemplateUM.FontSolution, TemplateUM.FontIndSolution);
              TemplateUM.drawFormula(g,"методом Зойтендейка при ограниченияx  g_{1}(x)=-x_{1}+x_{2}-1≤0,", 10, 40,
                                     TemplateUM.FontSolution, TemplateUM.FontIndSolution);
              TemplateUM.drawFormula(g, "g_{2}(x)=x_{1}-4≤0,  g_{3}(x)=-x_{1}≤0,  g_{4}(x)=-x_{2}≤ 0" , 10, 60,
                                     TemplateUM.FontSolution, TemplateUM.FontIndSolution);
              g.setColor(TemplateUM.ColorSubTitle);
              g.setFont(TemplateUM.FontSubTitle);
              g.drawString("Задача:", 7, 20);
              g.drawString("Графическая иллюстрация:", 7, 82);

              g.drawString("Величины:", 305, 82);
              g.drawString("Формулы:", 305, 177);
              g.drawString("Решение:", 7, 367);
              g.drawString("Масштаб:", 305, 272);
              // White panels with light-blue frames: values (y 85–160), formulas (180–255), scale
              // controls (275–311) and solution text (331–461). The text drawn afterwards lands on
              // these.
              g.setColor(Color.white);
              g.fillRect(300, 85, 155, 75);
              g.fillRect(300, 180, 155, 75);
              g.fillRect(300, 275, 155, 36);
              g.fillRect(2, 331, 453, 130);
              g.setColor(new Color(157, 187, 255));
              g.drawRect(300, 85, 155, 75);
              g.drawRect(300, 180, 155, 75);
              g.drawRect(300, 275, 155, 36);
              g.drawRect(2, 331, 453, 130);

              g.setFont(TemplateUM.FontFormula);
              g.setColor(TemplateUM.ColorFormula);
              // At step 23 the iteration formula gets a red pointer. paintArrow(40,195) draws a
              // small arrow whose tip ends at about (305,196), just left of the formula text that
              // starts at x=310.
              if (STEP == 23) {
                g.setColor(Color.red);
                paintArrow(40, 195, g);
              }
              TemplateUM.drawFormula(g, "x^{k+1} = x^{k} + t_{k}s^{k}" , 310, 200);
              // The colour is reset after each optional red pointer, so only the pointer, and not
              // the formula, turns red.
              g.setColor(TemplateUM.ColorFormula);
              // The active-constraint test formula is highlighted at steps 10 and 27, the two
              // points where each iteration checks which constraints are active.
              if (STEP == 10 || STEP == 27) {
                g.setColor(Color.red);
                paintArrow(40, 215, g);
              }
              TemplateUM.drawFormula(g, "-\u03b5_{k} \u2264 g_{j}( x^{k} ) \u2264 0, j \u2208 J_{a}" , 310, 220);
              g.setColor(TemplateUM.ColorFormula);
              // The stopping condition is highlighted at step 19, where it fails, and at step 33,
              // where it holds.
              if (STEP == 19 || STEP ==33) {
                g.setColor(Color.red);
                paintArrow(40, 238, g);
              }
              TemplateUM.drawFormula(g, "< \u2207f( x^{k} ), s^{k} > \u2265 - \u03b5_{k}" , 310, 243);
              g.setColor(TemplateUM.ColorFormula);
              TemplateUM.drawFormula(g, "x^{0} = ( 0; 1 )^{T}" , 310, 102);
              g.setColor(TemplateUM.ColorFormula);
              // The single | is a non-short-circuit OR. For these two boolean comparisons it gives
              // the same result as ||.
              if ( (STEP == 10) | (STEP == 19)) {
                g.setColor(Color.red);
                paintArrow(40, 127, g);
              }
              TemplateUM.drawFormula(g, "\u03b5_{0} = 0,03", 310, 132);
              g.setColor(TemplateUM.ColorFormula);
              // The iteration limit M is highlighted at steps 8 and 25, when k ≤ M is checked in
              // each iteration.
              if ((STEP == 8) || (STEP ==25)) {
                g.setColor(Color.red);
                paintArrow(40, 147, g);
              }
              g.drawString("M = 10", 310, 152);
              g.setColor(TemplateUM.ColorFormula);
              // Trailing descriptions are placed by measuring a plain-text version of the formula
              // to their left in FontFormula. The offset is therefore that measured width, not the
              // width of the rendered formula.
              TemplateUM.drawFormula(g, "- начальная", 310+getW("x0 = ( 0; 1 )T ", g), 102);
              TemplateUM.drawFormula(g, "точка", 310 + getW("x0 = ( 0; 1 )T - ", g), 117);
              TemplateUM.drawFormula(g, "- малое число", 310+getW("ε0 = 0,03 ", g), 132);
              g.drawString("- число итераций", 310 + getW("M = 10 ", g), 152);

             // Step text is drawn last so it overlays the white solution box filled above.
             PaintStep(g);
          }
          public void PaintStep(Graphics g) {
            // The label number is "k.S". Steps 1–23 show k=0 and S=STEP. From step 24, k=1 and
            // S=STEP−17, so step 24 is labelled "1.7", matching step 7 ("set k = 0") of the first
            // iteration, and step 33 is labelled "1.16".
            int k = 0, S = STEP;
            if (STEP > 0) {
                if (STEP >= 24) {
                  k = 1;
                  S -= 17;
                }
               DrawStep(S, k, 10, 351, g);
            }
            g.setFont(TemplateUM.FontSolution);
            g.setColor(TemplateUM.ColorSolution);
            // One case per step. Any STEP outside 1–33 matches no case, so only the label is
            // drawn.
            switch (STEP) {
              case 1: g.drawString("Построим линии уровня функции f(x).", 40, 351); break;
              case 2:  g.drawString("Построим множество допустимых значений X:", 40, 351);
              // In step 2 the general definition of X is drawn at y=371 and the first constraint
              // at y=391, so on screen they appear in the opposite order to these calls.
              TemplateUM.drawFormula(g, "Построим ограничение g_{1}(x) = - x_{1} + x_{2} - 1 ≤ 0." , 40, 391,
                                      TemplateUM.FontSolution, TemplateUM.FontIndSolution);
              TemplateUM.drawFormula(g, "X = { x | x \u2208 R^{2}, g_{j}(x) \u2264 0, j = 1,..,m}." , 60, 371,
                                      TemplateUM.FontSolution, TemplateUM.FontIndSolution  ); break;
              case 3: TemplateUM.drawFormula(g, "Построим второе ограничение g_{2}(x) = x_{1} - 4 ≤ 0." , 40, 351,
                                      TemplateUM.FontSolution, TemplateUM.FontIndSolution); break;
              case 4: TemplateUM.drawFormula(g, "Построим третье ограничение g_{3}(x) = - x_{1} ≤ 0." , 40, 351,
                                      TemplateUM.FontSolution, TemplateUM.FontIndSolution); break;
              case 5: TemplateUM.drawFormula(g, "Построим четвертое ограничение g_{4}(x) = - x_{2} ≤ 0." , 40, 351,
                                      TemplateUM.FontSolution, TemplateUM.FontIndSolution); break;
              case 6: g.drawString("Получили область допустимых значений X. Выберем", 40, 351);
              TemplateUM.drawFormula(g, "x_{0} \u2208 X." , 10, 371,
                                       TemplateUM.FontSolution, TemplateUM.FontIndSolution); break;
              case 7: g.drawString("Положим k = 0.", 40, 351); break;
              case 8: g.drawString("Проверим условие k \u2264 M:", 40, 351);
              g.drawString("k = 0 < M = 10.", 60, 371);  break;
              case 9: TemplateUM.drawFormula(g, "Вычислим значения функций  g_{j}(x^{0}), j = 1,2,3,4 :" , 40, 351,
                                       TemplateUM.FontSolution, TemplateUM.FontIndSolution);
              // The values shown follow from x⁰ = (0; 1): g1 = −0 + 1 − 1 = 0, g2 = 0 − 4 = −4, g3
              // = −0 = 0 and g4 = −1.
              TemplateUM.drawFormula(g, "g_{1}( x^{0} ) = 0 + 1 - 1 = 0," , 60, 371,
                                    TemplateUM.FontSolution, TemplateUM.FontIndSolution);
              TemplateUM.drawFormula(g, "g_{2}( x^{0} ) = 0 - 4 = - 4," , 60, 391,
                                   TemplateUM.FontSolution, TemplateUM.FontIndSolution);
              TemplateUM.drawFormula(g, "g_{3}( x^{0} ) = 0," , 60, 411,
                                   TemplateUM.FontSolution, TemplateUM.FontIndSolution);
              TemplateUM.drawFormula(g, "g_{4}( x^{0} ) = - 1" , 60, 431,
                                    TemplateUM.FontSolution, TemplateUM.FontIndSolution); break;
              case 10:TemplateUM.drawFormula(g, "Проверяем выполнение условия  -ε_{k}≤g_{j}(x^{k})≤0, j=1,2,3,4 :" , 40, 351,
                                       TemplateUM.FontSolution, TemplateUM.FontIndSolution);
              TemplateUM.drawFormula(g, "g_{1}(x^{0}) = 0," , 60, 371,
                                  TemplateUM.FontSolution, TemplateUM.FontIndSolution);
              // A constraint is taken as active when −ε ≤ g ≤ 0. With ε₀ = 0.03, g1 = 0 and g3 = 0
              // qualify, while g2 = −4 and g4 = −1 fall below −0.03. That gives the active set {1,
              // 3} of step 11.
              TemplateUM.drawFormula(g, "g_{2}(x^{0}) = - 4 < - \u03b5_{ 0} = - 0.03," , 200, 371,
                                    TemplateUM.FontSolution, TemplateUM.FontIndSolution);
              TemplateUM.drawFormula(g, "g_{3}(x^{0}) = 0," , 60, 391,
                                 TemplateUM.FontSolution, TemplateUM.FontIndSolution);
              TemplateUM.drawFormula(g, "g_{4}(x^{0}) = - 1 < - \u03b5_{ 0} = - 0.03" , 200, 391,
                                  TemplateUM.FontSolution, TemplateUM.FontIndSolution);break;
              case 11: g.drawString("Активными считаются ограничения:", 40, 351);
              TemplateUM.drawFormula(g, "Множество индексов j активных ограничений J_{a} = { 1, 3 }." , 40, 391,
                                    TemplateUM.FontSolution, TemplateUM.FontIndSolution);
              TemplateUM.drawFormula(g, "g_{1}( x ) = - x_{1} + x_{2} - 1 \u2264 0,  g_{3}( x ) = - x_{1} \u2264 0" , 60, 371,
                                   TemplateUM.FontSolution, TemplateUM.FontIndSolution); break;
              case 12: g.drawString("Записываем систему неравенств:", 40, 351);
              TemplateUM.drawFormula(g, "\u2207f( x^{0} )^{T}s^{0} < 0," , 60, 375,
                                 TemplateUM.FontSolution, TemplateUM.FontIndSolution);
              TemplateUM.drawFormula(g, "2s_{1} - 5s_{2} < 0," , 260, 375,
                                   TemplateUM.FontSolution, TemplateUM.FontIndSolution);
              // Several formulas are drawn repeatedly at one origin with longer and longer
              // prefixes. The shared prefix prints over itself, and each call's differing tail
              // adds a superscript over glyphs drawn earlier, building a combined mark that one
              // string does not express.
              TemplateUM.drawFormula(g, "2s^{0}" , 260, 375,
                                    TemplateUM.FontSolution, TemplateUM.FontIndSolution);
              TemplateUM.drawFormula(g, "2s_{1} - 5s^{0}" , 260, 375,
                                   TemplateUM.FontSolution, TemplateUM.FontIndSolution);
              TemplateUM.drawFormula(g, "\u2207g_{1}( x^{0} )^{T}s^{0} < 0," , 60, 399,
                                   TemplateUM.FontSolution, TemplateUM.FontIndSolution);
              TemplateUM.drawFormula(g, "- s_{1} + s_{2} < 0," , 260, 399,
                                   TemplateUM.FontSolution, TemplateUM.FontIndSolution);
              TemplateUM.drawFormula(g, "- s_{1} + s^{0}" , 260, 399,
                                   TemplateUM.FontSolution, TemplateUM.FontIndSolution);
              TemplateUM.drawFormula(g, "- s^{0}" , 260, 399,
                                   TemplateUM.FontSolution, TemplateUM.FontIndSolution);
              TemplateUM.drawFormula(g, "\u2207g_{3}( x^{0} )^{T}s^{0} < 0" , 60, 423,
                                  TemplateUM.FontSolution, TemplateUM.FontIndSolution);
              TemplateUM.drawFormula(g, "- s_{1} < 0" , 260, 423,
                              TemplateUM.FontSolution, TemplateUM.FontIndSolution);
              TemplateUM.drawFormula(g, "- s^{0}" , 260, 423,
                            TemplateUM.FontSolution, TemplateUM.FontIndSolution);
              // "=>" sits between the left column, the general inequalities at x=60, and the right
              // column, their expanded forms at x=260.
              g.drawString("=>", 210, 399);
              // The gradients come from f in the statement: ∇f(x) = (2x₁ + 4 − 2x₂; 3x₂ − 8 −
              // 2x₁). At x⁰ = (0; 1) this gives (0 + 4 − 2; 3 − 8 − 0) = (2; −5).
              TemplateUM.drawFormula(g, "\u2207f(x^{0}) = ( 2; -5 )^{T}, \u2207g_{1}(x^{0}) = ( - 1; 1 )^{T}, \u2207g_{3}(x^{0}) = ( - 1; 0 )^{T}" ,
                                       40, 447, TemplateUM.FontSolution, TemplateUM.FontIndSolution); break;
              case 13: g.drawString("Записываем задачу линейного программирования:", 40, 351);
              TemplateUM.drawFormula(g, "F(s) = 2s_{1} - 5s_{2}" , 60, 375,
                              TemplateUM.FontSolution, TemplateUM.FontIndSolution);
              TemplateUM.drawFormula(g, "F(s) = 2s^{0}" , 60, 375,
                            TemplateUM.FontSolution, TemplateUM.FontIndSolution);
              TemplateUM.drawFormula(g, "F(s) = 2s_{1} - 5s^{0}" , 60, 375,
                            TemplateUM.FontSolution, TemplateUM.FontIndSolution);
              // A right-pointing arrow is drawn by hand after the measured width of "F(s) = 2s1 -
              // 5s2". It is an 8 px horizontal line at y=371 with two 3×2 px barbs meeting at its
              // right end. "min," is then placed 8 px further right.
              g.drawLine(60 + getW("F(s) = 2s1 - 5s2", g), 371, 60 + getW("F(s) = 2s1 - 5s2", g)+8, 371);
              g.drawLine(60 + getW("F(s) = 2s1 - 5s2", g) + 8, 371, 60 + getW("F(s) = 2s1 - 5s2", g) + 8 - 3, 371 - 2);
              g.drawLine(60 + getW("F(s) = 2s1 - 5s2", g) + 8, 371, 60 + getW("F(s) = 2s1 - 5s2", g) + 8 - 3, 371 + 2);
              TemplateUM.drawFormula(g, "min,", 60 + getW("F(s) = 2s1 - 5s2 ", g)+8, 375,
                                    TemplateUM.FontSolution, TemplateUM.FontIndSolution);
              TemplateUM.drawFormula(g, " - s_{1} + s_{2} \u2264 0," , 60, 399,
                              TemplateUM.FontSolution, TemplateUM.FontIndSolution);
              TemplateUM.drawFormula(g, " - s^{0}" , 60, 399,
                                 TemplateUM.FontSolution, TemplateUM.FontIndSolution);
              TemplateUM.drawFormula(g, " - s_{1} + s^{0}" , 60, 399,
                                 TemplateUM.FontSolution, TemplateUM.FontIndSolution);
              TemplateUM.drawFormula(g, " - s_{1} \u2264 0," , 60, 423,
                               TemplateUM.FontSolution, TemplateUM.FontIndSolution);
              TemplateUM.drawFormula(g, " - s^{0}" , 60, 423,
                                 TemplateUM.FontSolution, TemplateUM.FontIndSolution);
              TemplateUM.drawFormula(g, "| s_{1} | \u2264 1,  | s_{2} | \u2264 1" , 60, 447,
                             TemplateUM.FontSolution, TemplateUM.FontIndSolution);
              TemplateUM.drawFormula(g, "| s^{0}" , 60, 447,
                               TemplateUM.FontSolution, TemplateUM.FontIndSolution);
              TemplateUM.drawFormula(g, "| s_{1} | \u2264 1,  | s^{0}" , 60, 447,
                            TemplateUM.FontSolution, TemplateUM.FontIndSolution);
              break;
              // From step 14 the picture switches to the s-plane (see paintComponent), and this
              // text introduces that graphical solution.
              case 14:TemplateUM.drawFormula(g, "Так как наша задача является задачей в E^{2}, то будем" , 40, 351,
                                     TemplateUM.FontSolution, TemplateUM.FontIndSolution);
              g.drawString("решать её графически.",10,371);
              g.drawString("Строим единичный квадрат:",40,391);
              TemplateUM.drawFormula(g, "| s_{1} | \u2264 1, | s_{2} | \u2264 1" , 60, 411,
                                TemplateUM.FontSolution, TemplateUM.FontIndSolution);
              TemplateUM.drawFormula(g, "| s^{0}" , 60, 411,
                                  TemplateUM.FontSolution, TemplateUM.FontIndSolution);
              TemplateUM.drawFormula(g, "| s_{1} | \u2264 1, | s^{0}" , 60, 411,
                           TemplateUM.FontSolution, TemplateUM.FontIndSolution);
              break;
              case 15: g.drawString("Построим область допустимых значений.", 40, 351);
              g.drawString("Построим первое ограничение:", 40, 371);
              TemplateUM.drawFormula(g, "- s_{1} + s_{2} \u2264 0" , 60, 391,
                                    TemplateUM.FontSolution, TemplateUM.FontIndSolution);
              TemplateUM.drawFormula(g, "- s^{0}" , 60, 391,
                                TemplateUM.FontSolution, TemplateUM.FontIndSolution);
              TemplateUM.drawFormula(g, "- s_{1} + s^{0}" , 60, 391,
                                   TemplateUM.FontSolution, TemplateUM.FontIndSolution);
              break;
              case 16: g.drawString("Построим второе ограничение:", 40, 351);
              TemplateUM.drawFormula(g, "- s_{1} \u2264 0" , 60, 371,
                                  TemplateUM.FontSolution, TemplateUM.FontIndSolution);
              TemplateUM.drawFormula(g, "- s^{0}" , 60, 371,
                                 TemplateUM.FontSolution, TemplateUM.FontIndSolution);
              break;
              case 17: g.drawString("Получили область допустимых значений.", 40, 351);
              TemplateUM.drawFormula(g, "Строим линии уровня функции F(s) = 2s_{1} - 5s_{2}." , 40, 371,
                                             TemplateUM.FontSolution, TemplateUM.FontIndSolution);
              TemplateUM.drawFormula(g, "Строим линии уровня функции F(s) = 2s^{0}" , 40, 371,
                                       TemplateUM.FontSolution, TemplateUM.FontIndSolution);
              TemplateUM.drawFormula(g, "Строим линии уровня функции F(s) = 2s_{1} - 5s^{0}" , 40, 371,
                               TemplateUM.FontSolution, TemplateUM.FontIndSolution);
              g.drawString("Находим минимальное значение F(s) на множестве,", 40, 391);
              TemplateUM.drawFormula(g, "перемещая её линии уровня по направлению антиградиента" , 10, 411,
                                    TemplateUM.FontSolution, TemplateUM.FontIndSolution);
              TemplateUM.drawFormula(g, "- \u2207f(x^{0})." , 10, 431,
                                     TemplateUM.FontSolution, TemplateUM.FontIndSolution);
              break;
              case 18: g.drawString("Последняя точка касания линии уровня будет точкой", 40, 351);
              g.drawString("минимума.", 10, 371);
              // (1; 1) is the corner of the feasible square region reached last by F's level lines
              // moving against (2; −5). There F = 2 − 5 = −3, the smallest value on the region.
              g.drawString("В нашем случае минимум достигается в точке ( 1; 1 ).", 40, 391);
              TemplateUM.drawFormula(g, "Следовательно направление спуска s^{0} имеет" , 40, 411,
                                  TemplateUM.FontSolution, TemplateUM.FontIndSolution);
              TemplateUM.drawFormula(g, "координаты ( 1; 1 )." , 10, 431,
                              TemplateUM.FontSolution, TemplateUM.FontIndSolution);
              break;
              case 19: TemplateUM.drawFormula(g, "Проверяем условие < \u2207f( x^{0} ), s^{0} > \u2265 - \u03b5_{0}." , 40, 351,
                                          TemplateUM.FontSolution, TemplateUM.FontIndSolution);
              // The scalar product is 2·1 + (−5)·1 = −3. Since −3 < −ε₀ = −0.03, the stopping test
              // fails and the iteration continues with a step length.
              TemplateUM.drawFormula(g, "Так как  < ( 2; - 5 ), ( 1; 1 ) > = -3 \u2264 - \u03b5_{0} - условие не" , 40, 371,
                                    TemplateUM.FontSolution, TemplateUM.FontIndSolution);
              TemplateUM.drawFormula(g, "выполняется, продолжаем искать точку минимума." , 10, 391,
                              TemplateUM.FontSolution, TemplateUM.FontIndSolution);
              break;
              case 20: TemplateUM.drawFormula(g, "Величина t_{k} определяется из условия:" , 40, 351,
                                          TemplateUM.FontSolution, TemplateUM.FontIndSolution);
              TemplateUM.drawFormula(g, "Величина t^{j}" , 40, 351,
                                   TemplateUM.FontSolution, TemplateUM.FontIndSolution);
              TemplateUM.drawFormula(g, "Найдем t_{k} как корень уравнения:  < \u2207f( x^{0} + t s^{0} ), s^{0} > = 0" , 40, 391,
                                     TemplateUM.FontSolution, TemplateUM.FontIndSolution);
              TemplateUM.drawFormula(g, "Найдем t^{*}" , 40, 391,
                                  TemplateUM.FontSolution, TemplateUM.FontIndSolution);
              TemplateUM.drawFormula(g, "f( x^{k} + t_{k}s^{k} ) = min f( x^{k} + t_{k}s^{k} )" , 60, 371,
                             TemplateUM.FontSolution, TemplateUM.FontIndSolution);
              TemplateUM.drawFormula(g, "f( x^{k} + t^{*}" , 60, 371,
                                   TemplateUM.FontSolution, TemplateUM.FontIndSolution);
              TemplateUM.drawFormula(g, "x^{0} + t s^{0} = ( 0; 1 )^{T} + t*( 1; 1 )^{T} = ( t; 1 + t )^{T}" , 60, 413,
                             TemplateUM.FontSolution, TemplateUM.FontIndSolution);
              // Along x⁰ + t·s⁰ = (t; 1 + t), the gradient is (2t + 4 − 2 − 2t; 3 + 3t − 8 − 2t) =
              // (2; t − 5). Its product with (1; 1) is t − 3, which is zero at t = 3.
              g.drawString("< ( 2; - 5 + t ), ( 1; 1 ) > = 2 - 5 + t = 0  => t = 3", 60, 431);
              TemplateUM.drawFormula(g, "t_{k} = 3" , 60, 451,
                           TemplateUM.FontSolution, TemplateUM.FontIndSolution);
              TemplateUM.drawFormula(g, "t^{*}" , 60, 451,
                          TemplateUM.FontSolution, TemplateUM.FontIndSolution);
              break;
              case 21: TemplateUM.drawFormula(g, "Величина t^{**} находится из условия t^{**} = min( t_{k} > 0 )" , 40, 351,
                                        TemplateUM.FontSolution, TemplateUM.FontIndSolution);
              TemplateUM.drawFormula(g, "Величина t_{k}" , 40, 351,
                                   TemplateUM.FontSolution, TemplateUM.FontIndSolution);
              TemplateUM.drawFormula(g, "Величина t^{**} находится из условия t_{k}" , 40, 351,
                                    TemplateUM.FontSolution, TemplateUM.FontIndSolution);
              TemplateUM.drawFormula(g, "Величина t^{**} находится из условия t^{**} = min( t^{j}" , 40, 351,
                                  TemplateUM.FontSolution, TemplateUM.FontIndSolution);
              TemplateUM.drawFormula(g, "t_{k} = max( 0, g_{j}( x^{k} +t_{k}s^{k} ) = 0 ), j \u2208 J \\ J_{a}" , 40, 374,
                                    TemplateUM.FontSolution, TemplateUM.FontIndSolution);
              TemplateUM.drawFormula(g, "t^{j}" , 40, 374,
                                    TemplateUM.FontSolution, TemplateUM.FontIndSolution);
              // For the inactive constraints the step to each boundary is found: g2 = t − 4 = 0
              // gives 4, while g4 = −1 − t = 0 gives −1. Only positive roots count, so t** = 4.
              TemplateUM.drawFormula(g, "g_{2}( x^{0} + t_{0}s^{0} ) = t_{0} - 4   t_{0} = 4" , 40, 397,
                                       TemplateUM.FontSolution, TemplateUM.FontIndSolution);
              TemplateUM.drawFormula(g, "g_{2}( x^{0} + t_{0}s^{0} ) = t_{0} - 4   t^{2}" , 40, 397,
                                     TemplateUM.FontSolution, TemplateUM.FontIndSolution);
              TemplateUM.drawFormula(g, "g_{4}( x^{0} + t_{0}s^{0} ) = - 1 - t_{0} = 0   t_{0} = - 1" , 40, 420,
                                        TemplateUM.FontSolution, TemplateUM.FontIndSolution);
              TemplateUM.drawFormula(g, "g_{4}( x^{0} + t_{0}s^{0} ) = - 1 - t_{0} = 0   t^{4}" , 40, 420,
                                     TemplateUM.FontSolution, TemplateUM.FontIndSolution);
             TemplateUM.drawFormula(g, "t^{**} = 4, так как t_{0} < 0" , 40, 443,
                                        TemplateUM.FontSolution, TemplateUM.FontIndSolution);
              TemplateUM.drawFormula(g, "t_{0}" , 40, 443,
                                     TemplateUM.FontSolution, TemplateUM.FontIndSolution);
              TemplateUM.drawFormula(g, "t^{**} = 4, так как t^{4}" , 40, 443,
                                     TemplateUM.FontSolution, TemplateUM.FontIndSolution);
              break;
              case 22: TemplateUM.drawFormula(g, "Вычислим шаг t_{0} из условия  t_{k} = min( t_{k} > 0, t^{**} >0 )" , 40, 351,
                                        TemplateUM.FontSolution, TemplateUM.FontIndSolution);
              TemplateUM.drawFormula(g, "Вычислим шаг t_{0} из условия  t_{k} = min( t^{*}" , 40, 351,
                                     TemplateUM.FontSolution, TemplateUM.FontIndSolution);
              TemplateUM.drawFormula(g, "Вычислим шаг t_{0} из условия  t_{k} = min( t_{k} > 0, t_{k}" , 40, 351,
                                    TemplateUM.FontSolution, TemplateUM.FontIndSolution);
              // The smaller of the line-search root 3 and the boundary limit 4 is taken, so the
              // step is 3.
              TemplateUM.drawFormula(g, "Имеем  t_{0} = 3 и t^{**} = 4. Следовательно t_{0} = 3." , 40, 374,
                                    TemplateUM.FontSolution, TemplateUM.FontIndSolution);
              TemplateUM.drawFormula(g, "Имеем  t^{*}" , 40, 374,
                                      TemplateUM.FontSolution, TemplateUM.FontIndSolution);
              TemplateUM.drawFormula(g, "Имеем  t_{0} = 3 и t_{0}" , 40, 374,
                                    TemplateUM.FontSolution, TemplateUM.FontIndSolution);
              break;
              case 23: TemplateUM.drawFormula(g, "Получили следующую итерационную точку x^{ 1}:" , 40, 351,
                                          TemplateUM.FontSolution, TemplateUM.FontIndSolution);
              // x¹ = (0; 1) + 3·(1; 1) = (3; 4), the point DrawPicture marks from step 23 on.
              TemplateUM.drawFormula(g, "x^{1} = ( 0; 1 )^{T} + 3\u00b7( 1; 1 )^{T} = ( 3; 4 )^{T}" , 60, 371,
                                    TemplateUM.FontSolution, TemplateUM.FontIndSolution);
              break;
              case 24: TemplateUM.drawFormula(g, "Положим  \u03b5_{1} = \u03b5_{0}  и  k = k + 1 = 0 + 1 = 1." , 40, 351,
                                        TemplateUM.FontSolution, TemplateUM.FontIndSolution);
              break;
              case 25: g.drawString("Проверим условие k \u2264 M:", 40, 351);
              g.drawString("k = 1 < M = 10", 60, 371);  break;
              case 26: TemplateUM.drawFormula(g, "Вычислим значения функций g_{j}(x^{1}), j=1,2,3,4:" , 40, 351,
                                     TemplateUM.FontSolution, TemplateUM.FontIndSolution);
              // At x¹ = (3; 4): g1 = −3 + 4 − 1 = 0, g2 = −1, g3 = −3 and g4 = −4. Only g1 lies
              // within [−0.03, 0], so it is the single active constraint in step 28.
              TemplateUM.drawFormula(g, "g_{1}(x^{1}) = - 3 + 4 - 1 = 0," , 40, 371,
                                  TemplateUM.FontSolution, TemplateUM.FontIndSolution);
              TemplateUM.drawFormula(g, "g_{2}(x^{1}) = 3 - 4 = - 1," , 40, 391,
                                    TemplateUM.FontSolution, TemplateUM.FontIndSolution);
              TemplateUM.drawFormula(g, "g_{3}(x^{1}) = - 3," , 40, 411,
                                    TemplateUM.FontSolution, TemplateUM.FontIndSolution);
              TemplateUM.drawFormula(g, "g_{4}(x^{1}) = - 4" , 40, 431,
                                   TemplateUM.FontSolution, TemplateUM.FontIndSolution);
              break;
              case 27:  TemplateUM.drawFormula(g, "Проверяем выполнение условия  -ε_{1}≤g_{j}(x^{1})≤0, j=1,2,3,4:" , 40, 351,
                                              TemplateUM.FontSolution, TemplateUM.FontIndSolution);
              TemplateUM.drawFormula(g, "g_{1}(x^{1}) = 0," , 60, 371,
                                  TemplateUM.FontSolution, TemplateUM.FontIndSolution);
              TemplateUM.drawFormula(g, "g_{2}(x^{1}) = - 1 < \u03b5_{1} = - 0.03," , 60, 393,
                                   TemplateUM.FontSolution, TemplateUM.FontIndSolution);
              TemplateUM.drawFormula(g, "g_{3}(x^{1}) = - 3 < \u03b5_{1} = - 0.03," , 60, 415,
                                  TemplateUM.FontSolution, TemplateUM.FontIndSolution);
              TemplateUM.drawFormula(g, "g_{4}(x^{1}) = - 4 < \u03b5_{1} = - 0.03" , 60, 437,
                                    TemplateUM.FontSolution, TemplateUM.FontIndSolution); break;
              case 28: g.drawString("Активным считается ограничение:", 40, 351);
              TemplateUM.drawFormula(g, "Множество индексов j активных ограничений J_{a} =  1." , 40, 391,
                                    TemplateUM.FontSolution, TemplateUM.FontIndSolution);
              TemplateUM.drawFormula(g, "g_{1}(x) = - x_{1} + x_{2} - 1 \u2264 0" , 60, 371,
                                   TemplateUM.FontSolution, TemplateUM.FontIndSolution); break;
              case 29: g.drawString("Записываем систему неравенств:", 40, 351);
              TemplateUM.drawFormula(g, "\u2207f(x^{1})^{T}s^{1} < 0" , 60, 371,
                                  TemplateUM.FontSolution, TemplateUM.FontIndSolution);
              TemplateUM.drawFormula(g, "2s_{1}^{1} - 2s_{2}^{1} < 0" , 260, 371,
                                    TemplateUM.FontSolution, TemplateUM.FontIndSolution);
              TemplateUM.drawFormula(g, "\u2207g_{1}(x^{1})^{T}s^{1} < 0" , 60, 394,
                                  TemplateUM.FontSolution, TemplateUM.FontIndSolution);
              TemplateUM.drawFormula(g, "- s_{1}^{1} + s_{2}^{1} < 0" , 260, 394,
                                   TemplateUM.FontSolution, TemplateUM.FontIndSolution);
              g.drawString("=>", 210, 382);
              // ∇f(3; 4) = (6 + 4 − 8; 12 − 8 − 6) = (2; −2), by the same gradient formula used in
              // step 12.
              TemplateUM.drawFormula(g, "Так как \u2207f( x^{ 1} ) = ( 2; - 2 )^{ T}, \u2207g_{1}(x^{1}) = ( - 1; 1 )^{T}" , 40, 417,
                                      TemplateUM.FontSolution, TemplateUM.FontIndSolution); break;
             case 30: g.drawString("Записываем задачу линейного программирования:", 40, 351);
              TemplateUM.drawFormula(g, "F(s) = 2s_{1}^{1} - 2s_{2}^{1} \u2192 min," , 60, 371,
                                 TemplateUM.FontSolution, TemplateUM.FontIndSolution);
              TemplateUM.drawFormula(g, "- s_{1}^{1} + s_{2}^{1} \u2264 0," , 60, 394,
                                   TemplateUM.FontSolution, TemplateUM.FontIndSolution);
              TemplateUM.drawFormula(g, "| s_{1}^{1} | \u2264 1, | s_{2}^{1} | \u2264 1" , 60, 417,
                                    TemplateUM.FontSolution, TemplateUM.FontIndSolution); break;
             case 31: TemplateUM.drawFormula(g, "Так как данная задача является задачей в E^{2}, то будем" , 40, 351,
                                         TemplateUM.FontSolution, TemplateUM.FontIndSolution);
              TemplateUM.drawFormula(g, "решать её графически. Строим линии уровня функции F(s)." , 10, 371,
                                      TemplateUM.FontSolution, TemplateUM.FontIndSolution);
              TemplateUM.drawFormula(g, "Находим минимальное значение F(s) на множестве," , 10, 391,
                                     TemplateUM.FontSolution, TemplateUM.FontIndSolution);
              TemplateUM.drawFormula(g, "перемещая её линии уровня по направлению антиградиента" , 10, 411,
                                     TemplateUM.FontSolution, TemplateUM.FontIndSolution);
              TemplateUM.drawFormula(g, "- \u2207f(x^{1}). Последняя точка касания линии уровня множества" , 10, 431,
                                     TemplateUM.FontSolution, TemplateUM.FontIndSolution);
              TemplateUM.drawFormula(g, "будет точкой минимума." , 10, 451,
                                      TemplateUM.FontSolution, TemplateUM.FontIndSolution);
              break;
             // On the region s₂ ≤ s₁, F = 2s₁ − 2s₂ = 2(s₁ − s₂) ≥ 0, and it reaches 0 on every
             // point of the segment s₂ = s₁. The zero direction is taken from that segment.
             case 32: g.drawString("Минимум достигается в каждой точке отрезка AB.", 40, 351);
              TemplateUM.drawFormula(g, "Следовательно направление спуска s^{1} имеет" , 40, 371,
                                      TemplateUM.FontSolution, TemplateUM.FontIndSolution);
              TemplateUM.drawFormula(g, "координаты ( 0; 0 )." , 10, 391,
                                     TemplateUM.FontSolution, TemplateUM.FontIndSolution);
              break;
             case 33: TemplateUM.drawFormula(g, "Проверяем условие < \u2207f(x^{1}), s^{1} > \u2265 - \u03b5_{ 1}" , 40, 351,
                                      TemplateUM.FontSolution, TemplateUM.FontIndSolution);
              // ⟨(2; −2), (0; 0)⟩ = 0 ≥ −0.03, so the stopping test holds and x¹ is reported as
              // the solution.
              TemplateUM.drawFormula(g, "Так как  < ( 2; -2 ), ( 0; 0 ) > = 0 \u2265 - \u03b5_{1} = - 0.03" , 40, 371,
                                     TemplateUM.FontSolution, TemplateUM.FontIndSolution);
              g.drawString("Следовательно мы нашли оптимальное решение данной", 40, 391);
              g.drawString("задачи:", 10, 411);
              TemplateUM.drawFormula(g, "x*= x^{1} = (3; 4 )^{T}." , 60, 431,
                                   TemplateUM.FontSolution, TemplateUM.FontIndSolution);   break;
            }
          }
          /**
           * Draws the direction subproblem in the s-plane. The origin is at pixel (142,198) and
           * the scale is 80 px per unit, so s₁ = ±1 maps to x = 222/62 and s₂ = ±1 maps to y =
           * 118/278. Steps below 20 show the first iteration and the rest show the second.
           */
          private void PaintLinZ(Graphics g) {
              g.setColor(Color.white);
              // Only the plot box is cleared here, unlike DrawPicture, which also masks the
              // margins.
              g.fillRect(2, 85, 280, 226);
              Polygon plgn1;
              if (STEP < 20) {
                   // First-iteration feasible region. The pixels (142,198), (222,118), (222,278),
                   // (142,278) are s = (0,0), (1,1), (1,−1), (0,−1), the part of the unit square
                   // where s₁ ≥ 0 and s₂ ≤ s₁.
                   plgn1 = new Polygon(new int[] {142, 222, 222, 142},
                                       new int[] {198, 118, 278, 278},
                                      4  );
                   g.setFont(TemplateUM.FontXY);
                   if (STEP >= 14) {
                    g.setColor(TemplateUM.ColorXY);
                    g.drawLine(2, 198, 282, 198);
                    // At step 16 the vertical axis is coloured because that axis is the boundary
                    // of the constraint −s₁ ≤ 0 being built.
                    if (STEP == 16)
                        g.setColor(new Color(180, 0, 80));
                    else
                        g.setColor(TemplateUM.ColorXY);
                    g.drawLine(142, 85, 142, 311);
                    g.setColor(new Color(0, 0, 150));
                    // Unit square |s₁| ≤ 1, |s₂| ≤ 1, drawn at 80 px per unit around the origin.
                    g.drawLine(62, 118, 222, 118);
                    g.drawLine(222, 118, 222, 278);
                    g.drawLine(62, 118, 62, 278);
                    g.drawLine(62, 278, 222, 278);
                    g.setColor(TemplateUM.ColorXY);
                    Arrow(142, 326, 142, 85, g);
                    Arrow(2, 198, 282, 198, g);

                    //Number
                    TemplateUM.drawFormula(g, "1", 142 - 16, 198 - 65);
                    TemplateUM.drawFormula(g, "1", 142 + 68, 198 + 15);
                    TemplateUM.drawFormula(g, "-1", 142 - 97, 198 + 15);
                    TemplateUM.drawFormula(g, "-1", 142 - 20, 198 + 96);

                    TemplateUM.drawFormula(g, "s_{1}", 265 - 2, 198 + 15);
                    TemplateUM.drawFormula(g, "s_{2}", 125, 98);
                    if (STEP <= 16) {
                        // Tick marks every 0.1 along all four edges of the square. The vertical
                        // positions use 230 − 80i − 32, which equals 198 − 80i.
                        for (double i = -1; i <= 1; i += 0.1) {
                             g.setColor(new Color(0, 0, 150));
                             g.drawLine((int)(142 + i * 80), 118, (int)(142 + i * 80), 123);
                             g.drawLine((int)(142 + i * 80), 278, (int)(142 + i * 80), 273);
                             g.drawLine(62, (int)(230 - (i * 80)) - 32,  67, (int)(230 - (i * 80)) - 32);
                             g.drawLine(222, (int)(230 - (i * 80)) - 32, 217, (int)(230 - (i * 80)) - 32);
                        }
                        if (STEP >= 15) {
                             if (STEP == 15)
                                 g.setColor(new Color(180, 0, 80));
                             else
                                 g.setColor(TemplateUM.ColorXY);
                             // The line s₂ = s₁ has pixel slope −1. It runs from (255,85) to
                             // (29,311) and passes through the origin, since at x=142 the y is 85
                             // + 113 = 198.
                             g.drawLine(255, 85, 29, 311);
                         // Short hatches along that diagonal mark the side where −s₁ + s₂ ≤ 0.
                         for (double i = -1.4; i <= 1.5; i += 0.1)
                              g.drawLine((int)(142 + i * 80), (int)(230 - (i * 80)) - 32, (int)(143 + i * 80), (int)(235 - (i * 80)) - 32);
                        // At step 16, 5 px hatches to the right of the s₂ axis mark the side where
                        // s₁ ≥ 0.
                        if (STEP == 16) {
                           g.setColor(new Color(180, 0, 80));
                            for (double i = -1.4; i <= 1.5; i += 0.1)
                              g.drawLine(142, (int)(230 - (i * 80)) - 32, 147, (int)(230 - (i * 80)) - 32);
                        }

                        }

                    }
                    else {
                        // Steps 17–18: the region is filled and framed over the square, and the
                        // anti-gradient is shown.
                        g.setColor(new Color(255, 240, 255));
                        g.fillPolygon(plgn1);
                        g.setColor(new Color(180, 0, 180));
                        g.drawPolygon(plgn1);
                        g.setFont(TemplateUM.FontXY);
                        TemplateUM.drawFormula(g, "1", 142+68, 198 + 15);
                        g.drawLine(32, 198, 252, 198);
                        // −∇f(x⁰) = (−2; 5) runs from the origin to (104,102). The offset (−38,
                        // −96) keeps the ratio 2:5 in screen direction.
                        g.drawLine(142, 198, 104, 102);
                        // Arrow draws only a head at its second point, so using (142,192) as the
                        // start only sets the head's orientation.
                        Arrow(142, 192, 104, 102, g);
                        TemplateUM.drawFormula(g, "- \u2207f( x^{0} )", 50, 103);

                     if (STEP == 17) {
                     g.setColor(new Color(171, 0, 255));
                     // Level lines of F = 2s₁ − 5s₂ have s₂ = 0.4·s₁ + const. For example, the
                     // first goes from (282,166) to (2,278): y rises 112 px over 280 px, a slope
                     // of 0.4.
                     for (double i = 0; i <= 5; i += 1.2)
                         g.drawLine(282, (int)(198 - i * 16) - 32, 2, (int)(310 - i * 16) - 32);
                     g.drawLine(261, 86, 2, 182);
                     for (double i = 2; i <= 7; i += 1.2)
                         g.drawLine((int)(282 - i * 32 - 5*(i-2)), 86, 2, (int)(230 - i * 16) - 32);
                     g.drawLine(282, 182, 19, 288);
                     for (double i = 2; i <= 6; i += 1.2)
                         g.drawLine(282, (int)(198 + i * 16) - 32, (int)(2.8000000000000114 + i * 32 + 4*(i-2) - (7-i)), 288);
                     g.drawLine(282, 278, 253, 288);
                        g.setColor(Color.white);
                        g.setColor(TemplateUM.ColorXY);
                        g.setColor(new Color(171, 0, 255));
                        g.drawString("___ линии уровня функции F(s)", 10, 305);
                        }
                        if (STEP == 18) {
                        g.setColor(TemplateUM.ColorRed);
                        // At step 18 the last touching level line is drawn in red. Its slope is
                        // 113/280 ≈ 0.4, and near x = 222 it passes y ≈ 118, the corner (1,1). The
                        // arrow from the origin to (222,118) is s⁰ = (1; 1).
                        g.drawLine(282, 93, 2, 206);
                        g.drawLine(142, 198, 222, 118);
                        Arrow(142, 198, 222, 118, g);
                        TemplateUM.drawFormula(g, "s^{0}", 230, 133);
                        }

                    }
              }
              }
           else {
              // Second-iteration region. The pixels (142,198), (222,118), (222,278), (62,278) are
              // s = (0,0), (1,1), (1,−1), (−1,−1), the part of the square with s₂ ≤ s₁.
              g.setColor(new Color(255, 240, 255));
              plgn1 = new Polygon(new int[] {142, 222, 222, 62},
                                  new int[] {198, 118, 278, 278},
                                 4  );
              g.fillPolygon(plgn1);
              g.setColor(new Color(180, 0, 180));
              g.drawPolygon(plgn1);

              g.setColor(TemplateUM.ColorXY);
              g.drawString("1", 122 + 88, 198 + 15);
              g.drawString("-1", 122, 198 + 96);
              // −∇f(x¹) = (−2; 2) has direction (−1; 1). That puts it at (142 − 96, 198 − 96) =
              // (46,102).
              g.drawLine(142, 198, 46, 102);
              Arrow(142, 198, 46, 102, g);
              TemplateUM.drawFormula(g, "- \u2207f(x^{1})", 50, 102);
             if (STEP == 31) {
              g.setColor(new Color(171, 0, 255));

              double dx=0.01;
              // Each outer value a gives a level line s₂ = s₁ + a, drawn as 0.01-unit pieces. y is
              // capped at 288 so that the lines stop short of the legend at the bottom of the box.
              for (double a = -2.0; a <= -0.3; a += 0.2)
                for (double i = -1.2; i  <= 1.74; i += dx) {
                 double y1 = 198 - (i + a) * 80;
                 double y2 = 198 - (i + dx + a) * 80;
                 if  (y1 > 288) y1 = 288;
                 if (y2 > 288) y2 = 288;
                 g.drawLine((int)(142 + i*80), (int)y1, (int)(142 + (i + dx)*80), (int)y2);
                }
              // The remaining parallel level lines are drawn as single segments in pixel
              // coordinates.
              g.drawLine(269, 85, 67, 289);
              g.drawLine(255, 85, 51, 289);
              g.drawLine(282, 232, 227, 288);
              g.drawLine(282, 247, 242, 288);
              g.drawLine(282, 262, 257, 288);
              g.drawLine(282, 276, 272, 288);
              // A white strip at y 286–291 clears the line ends under the legend. The "−1" label
              // and the axis piece it covered are then drawn again.
              g.setColor(Color.white);
              g.fillRect(40, 286, 170, 5);
              g.setColor(TemplateUM.ColorXY);
              g.drawString("-1", 122, 198 + 96);
              g.drawLine(142, 278, 142, 198+100);
              g.setColor(new Color(171, 0, 255));
              g.drawString("___ линии уровня функции F(s)", 10, 305);
             }

              // Square edges and axes are drawn again after the fill and level lines, so they stay
              // visible on top.
              g.drawLine(62, 118, 62, 278);
              g.drawLine(62, 278, 222, 278);
              g.setColor(TemplateUM.ColorXY);
              g.drawLine(142, 85, 142, 311);
              g.drawLine(2, 198, 282, 198);
              g.setColor(new Color(0, 0, 150));
              g.drawLine(62, 118, 222, 118);
              g.drawLine(222, 118, 222, 278);
              g.drawLine(62, 118, 62, 278);
              g.drawLine(62, 278, 222, 278);
              g.setColor(TemplateUM.ColorXY);
              Arrow(142, 326, 142, 85, g);
              Arrow(2, 198, 282, 198, g);

              //Number
              TemplateUM.drawFormula(g, "1", 142 - 16, 198 - 65);
              TemplateUM.drawFormula(g, "1", 142 + 68, 198 + 15);
              TemplateUM.drawFormula(g, "-1", 142 - 97, 198 + 15);
              TemplateUM.drawFormula(g, "-1", 142 - 20, 198 + 96);

              TemplateUM.drawFormula(g, "s_{1}", 265 - 2, 198 + 15);
              TemplateUM.drawFormula(g, "s_{2}", 125, 98);
             if (STEP == 32) {
                 g.setColor(TemplateUM.ColorRed);

                 // The segment AB from (222,118) to (62,278) is s₂ = s₁ from (1,1) to (−1,−1),
                 // where F reaches its minimum of 0.
                 g.drawLine(222, 118, 62, 278);
                 g.drawString("A", 50, 288);
                 g.drawString("B", 230, 118);

                 g.setColor(TemplateUM.ColorRed);
                 TemplateUM.drawFormula(g, "s^{1}", 142 + 8, 198 + 20);
             }

            }
            // The frame is drawn last on both branches so that no fill covers it.
            g.setColor(new Color(157, 187, 255));
            g.drawRect(2, 85, 280, 226);
          }
          /**
           * Draws the "k.S" label at (x, y) and stores its position in the applet. When the
           * applet's flag is 2 or 3, it also draws a caption box above the label and clears the
           * flag.
           */
          private void DrawStep(int S, int k, int x, int y, Graphics g) {
            String o = k + "." + S;
            g.setFont(TemplateUM.FontStep);
            g.setColor(TemplateUM.ColorStep);

            // Two-digit step numbers start 5 px further left. For example, "0.9" is drawn at x=10
            // while "0.10" is drawn at x=5, and xST stores that adjusted x.
            if (S < 10) {
               g.drawString(o, x, y);
               applet.xST = x;
            }
            else {
              g.drawString(o, x - 5, y);
              applet.xST = x - 5;
             }
              applet.yST = y;
              if (STEP > 0) {
                // Flag 2 paints a 93×20 box 35 px above the label, erased first with the
                // background colour, holding "Номер итерации".
                if (applet.fl == 2) {
                  g.setColor(TemplateUM.ColorFon);
                  g.fillRect(applet.xST + 5, applet.yST - 35, 93, 20);
                  applet.fl = 0;
                  g.setColor(TemplateUM.Color_10_50_140);
                  g.drawRect(applet.xST + 5, applet.yST - 35, 93, 20);
                  applet.fl = 0;
                  TemplateUM.drawFormula(g, "Номер итерации", applet.xST + 5 + 5, applet.yST - 20,
                                         TemplateUM.FontDialog_0_11, TemplateUM.FontDialog_0_11);
                }
                // Flag 3 paints a narrower 69×20 box shifted 13 px right, holding "Номер шага". As
                // with flag 2, the flag is set to 0 so the caption appears on this paint only.
                if (applet.fl == 3) {
                  g.setColor(TemplateUM.ColorFon);
                  g.fillRect(applet.xST + 5 + 13, applet.yST - 35, 69, 20);
                  applet.fl = 0;
                  g.setColor(TemplateUM.Color_10_50_140);
                  g.drawRect(applet.xST + 5 + 13, applet.yST - 35, 69, 20);
                  applet.fl = 0;
                  TemplateUM.drawFormula(g, "Номер шага", applet.xST + 5 + 5 + 13, applet.yST - 20,
                                         TemplateUM.FontDialog_0_11, TemplateUM.FontDialog_0_11);
                }
              }
}
          /**
           * Draws only an arrowhead at (x2,y2), pointing away from (x1,y1). The shaft is drawn
           * separately by the caller. Alf is the line's angle folded into [0, π/2]. The signs ix
           * and iy turn it back toward the start point, and the barbs spread ±30° (π/6).
           */
          private void Arrow(int x1, int y1, int x2, int y2, Graphics g) {
              double Pi = Math.PI / 6.0;
              double Alf = Math.atan2(Math.abs(y2 - y1), Math.abs(x2 - x1));
              int ix, iy;
              // Each sign is −1 when the start lies before the tip on that axis, so offsets move
              // back toward the start. For equal coordinates the else branches give +1, which adds
              // nothing when the matching cos or sin term is 0.
              if (x1 < x2) {
                if (y1 < y2) {
                  ix = -1;
                  iy = -1;
                }
                else {
                  ix = -1;
                  iy = 1;
                }
              }
              else {
                if (y1 < y2){
                  ix = 1;
                  iy = -1;
                }
                else {
                  ix = 1;
                  iy = 1;
                }
              }
              // Trace for Arrow(2,198,282,198): Alf = 0, ix = −1, iy = 1, so xa = 278 and ya =
              // 198. The barbs end at (274,196) and (274,201), since 5·sin(∓π/6) = ∓2.5 rounds to
              // 195.5→196 and 200.5→201, and both join the tip at (282,198).
              int xa = (int)Math.round(x2 + ix*4 * Math.cos(Alf));
              int ya = (int)Math.round(y2 + iy*4 * Math.sin(Alf));
              int x3 = (int)Math.round(xa + ix*5 * Math.cos(Alf - Pi));
              int y3 = (int)Math.round(ya + iy*5 * Math.sin(Alf - Pi));
              int x4 = (int)Math.round(xa + ix*5 * Math.cos(Alf + Pi));
              int y4 = (int)Math.round(ya + iy*5 * Math.sin(Alf + Pi));
              g.drawLine(x3, y3, x2, y2);
              g.drawLine(x4, y4, x2, y2);
          }
          /**
           * Draws the x-plane: axes with integer ticks, the constraints appearing one per step
           * from step 2, the feasible region from step 6, level lines, and the iterates. It ends
           * by covering everything outside the plot box with the background colour.
           */
          private void DrawPicture(Graphics g) {
             Graphics2D g2d = (Graphics2D)g;
             LevelLinesZ.setGraphics(g);
             g.setColor(Color.white);
             g.fillRect(2, 85, 280, 226);
             g.setColor(TemplateUM.ColorXY);
             // Axes cross at the world origin. With the default window, Xgra(0) = 2 + 1·20 = 22
             // and Ygra(0) = 311 − 1·20 = 291.
             g.drawLine(2, Ygra(0), 282, Ygra(0));
             g.drawLine(Xgra(0), 311, Xgra(0), 85);
             Arrow(2, Ygra(0), 282, Ygra(0), g);
             Arrow(Xgra(0), 311, Xgra(0), 85, g);
             TemplateUM.drawFormula(g, "x_{2}", 8, 97, TemplateUM.FontXY,
                                    new Font("Dialog", Font.BOLD, 8));
             TemplateUM.drawFormula(g, "x_{1}", 272 - 4, 288 - 5, TemplateUM.FontXY,
                                    new Font("Dialog", Font.BOLD, 8));
             g.drawString("0", Xgra(0) - 9, Ygra(0)+10);
             g.setFont(TemplateUM.FontXY);
             g.drawString("0", Xgra(0) - 9, Ygra(0)+10);

             //Number
             for (int i = -50; i <= 50; i ++)
               if (i != 0) {
                 if ((Xgra(i) < 280) && (Xgra(i) > 2)) {
                   g.drawLine(Xgra(i), Ygra(0) - 2, Xgra(i), Ygra(0) + 2);
                   g.drawString(String.valueOf(i), Xgra(i) - 5, Ygra(0) + 15);
                 }
                 if ((Ygra(i) > 120) && (Ygra(i) < 330)) {
                   g.drawLine(Xgra(0) - 2, Ygra(i), Xgra(0) + 2, Ygra(i));
                   g.drawString(String.valueOf(i), Xgra(0) - 15, Ygra(i)+5);
                 }
               }
             // The level-line helper is set up again on every paint from the current window: the
             // plot rectangle, pixels per x unit (20 by default), the pixel x of the origin (22)
             // and the origin's height above the bottom edge (311 − 291 = 20).
             LevelLinesZ.init(applet.Ixmin, applet.Iymin, applet.Ixmax - applet.Ixmin, applet.Iymax - applet.Iymin,
                              (applet.Ixmax - applet.Ixmin)/(applet.xmax - applet.xmin), Xgra(0), applet.Iymax - Ygra(0),
                              new Color(0, 0, 150));
             // Constraints appear cumulatively: g1 from step 2, g2 from 3, g3 from 4 and g4 from
             // 5. Each is coloured while it is being introduced, or at steps 11 and 28 when it is
             // active, and grey otherwise.
             if (STEP >= 2) {
               if (((STEP >= 2) && (STEP < 6)) || (STEP == 11) || (STEP == 28))
                 g.setColor(Color.magenta);
               else g.setColor(Color.lightGray);
               // g1's boundary x₂ = x₁ + 1, drawn across the whole window from x₁ = xmin to xmax.
               // The part outside the box is covered by the final mask.
               g.drawLine(Xgra(applet.xmin), Ygra(applet.xmin + 1), Xgra(applet.xmax), Ygra(1 + applet.xmax));
               strokes(Xgra(applet.xmin), Ygra(applet.xmin + 1), Xgra(applet.xmax), Ygra(1 + applet.xmax), 5, g);
               TemplateUM.drawFormula(g, "g_{1}(x)\u22640", Xgra(6.7), Ygra(7.2));
             }
             if (STEP >= 3) {
               if ((STEP >= 3) && (STEP < 6))
                 g.setColor(new Color(50, 80, 230));
               else g.setColor(Color.lightGray);
               g.drawLine(Xgra(4.0), Ygra(applet.ymin), Xgra(4.0), Ygra(applet.ymax));
               // g2's boundary x₁ = 4. Its hatches start 5 px to the left and reach the line,
               // marking the feasible side x₁ ≤ 4.
               strokes(Xgra(4.0) - 5, Ygra(applet.ymin), Xgra(4.0) - 5, Ygra(applet.ymax), 5, g);
               TemplateUM.drawFormula(g,"g_{2}(x)\u22640", Xgra(4.3), Ygra(1.8));
             }
             if (STEP >= 4) {
               if ((STEP >= 4) && (STEP < 6) || STEP == 11)
                 g.setColor(new Color(16, 220, 16));
               else g.setColor(Color.lightGray);
                 // The g3 line x₁ = 0 itself is drawn only before step 6 and at step 11. Its
                 // hatches are drawn whenever STEP ≥ 4.
                 if ((STEP < 6) || (STEP == 11))
                   g.drawLine(Xgra(0.0), Ygra(applet.ymin), Xgra(0.0), Ygra(applet.ymax));
                 strokes(Xgra(0.0), Ygra(applet.ymin), Xgra(0.0), Ygra(applet.ymax), 5, g);
                 TemplateUM.drawFormula(g, "g_{3}(x)\u22640", Xgra(0.4), Ygra(7.7));
              }
             if (STEP >= 5) {
               if (STEP == 5)
                 g.setColor(new Color(255, 128, 0));
               else g.setColor(Color.lightGray);
               if (STEP < 6)
                 g.drawLine(Xgra(applet.xmin), Ygra(0.0), Xgra(applet.xmax), Ygra(0.0));
               // g4's hatches start 5 px above y = 0 and reach down to the line, marking the side
               // x₂ ≥ 0.
               strokes(Xgra(applet.xmin), Ygra(0.0) - 5, Xgra(applet.xmax), Ygra(0.0) - 5, 5, g);
               TemplateUM.drawFormula(g, "g_{4}(x)\u22640", Xgra(7.4), Ygra(0.5));
             }
             if (STEP >= 6) {
               // Feasible region X with corners (0,0), (4,0), (4,5), (0,1). (4,5) is where g1
               // meets x₁ = 4. With the default window this is the pixel quadrilateral (22,291),
               // (102,291), (102,191), (22,271).
               int[] x = { Xgra(0), Xgra(4), Xgra(4), Xgra(0) };
               int[] y = { Ygra(0), Ygra(0), Ygra(5), Ygra(1) };
               g.setColor(new Color(255, 240, 255));
               g.fillPolygon(x, y, 4);

               g.setColor(new Color(180, 0, 180));
               g.drawPolygon(x, y, 4);
               g.setColor(new Color(150, 0, 150));
               TemplateUM.drawFormula(g, "X", Xgra(3.3), Ygra(0.2));
               // The fill covers the hatching drawn earlier. At steps 11 and 28 the active g1
               // hatches are therefore drawn again in magenta on top.
               if ((STEP == 11) || (STEP == 28)) {
                 g.setColor(Color.magenta);
                 strokes(Xgra(applet.xmin), Ygra(applet.xmin + 1), Xgra(applet.xmax), Ygra(1 + applet.xmax), 5, g);
               }

               // The g3 hatches are drawn again in green over the fill, for step 11, where g3 is
               // active.
               if (((STEP >= 4) && (STEP < 6)) || (STEP == 11)) {
                 g.setColor(new Color(16, 220, 16));
                 strokes(Xgra(0.0), Ygra(applet.ymin), Xgra(0.0), Ygra(applet.ymax), 5, g);
               }
               if (STEP == 6)
                 g.setColor(TemplateUM.ColorRed);
               else g.setColor(TemplateUM.ColorDRed);
               TemplateUM.drawFormula(g, "x^{0}", Xgra(0) + 5, Ygra(1) + 10);
               g.fillOval(Xgra(0) - 3, Ygra(1) - 3, 6, 6);
             }
             // The level lines of f are drawn after the region fill, so they stay visible over it.
             LevelLinesZ.drawLevelLine(1, 3);
             LevelLinesZ.drawLevelLine(4, 7);
             LevelLinesZ.drawLevelLine(1, 0);
             LevelLinesZ.drawLevelLine(4, 0);

             // A small dot at (2,4), where ∇f = (2x₁ + 4 − 2x₂; 3x₂ − 8 − 2x₁) is zero: 4 + 4 − 8
             // = 0 and 12 − 8 − 4 = 0.
             g.fillOval(Xgra(2) - 1, Ygra(4) + 1, 2, 2);
           TemplateUM.drawFormula(g, "f(x)", 250, 105);
              // x¹ = (3; 4) is shown from step 23 to step 32, red at 23 and dark red afterwards.
              // At step 33 the same point is relabelled x*.
              if ((STEP > 22) && (STEP < 33)) {
                  if (STEP == 23)
                     g.setColor(TemplateUM.ColorRed);
                  else g.setColor(TemplateUM.ColorDRed);
                  TemplateUM.drawFormula(g, "x^{1}", Xgra(3) - 15, Ygra(4));
                  g.fillOval(Xgra(3) - 3, Ygra(4) - 3, 6, 6);
              }

              if (STEP == 33) {
                  g.setColor(TemplateUM.ColorRed);
                  TemplateUM.drawFormula(g, "x*", Xgra(3) - 15, Ygra(4));
                  g.fillOval(Xgra(3) - 3, Ygra(4) - 3, 6, 6);
             }
             // Background-coloured bands cover everything outside the plot box: left strip, top
             // band, right side and bottom. This hides parts of lines that run past the window,
             // and the text drawn afterwards in paintComponent then lands on clean background.
             g.setColor(TemplateUM.ColorFon);
             g.fillRect(0, 0, 2, 510);
             g.fillRect(0, 0, 535, 85);
             g.fillRect(282, 85, 253, 400);
             g.fillRect(0, 311, 280, 170);

             g.setColor(new Color(157, 187, 255));
             g.drawRect(2, 85, 280, 226);
          }
      /**
       * Draws hatch marks every 10 px along the segment (x3,y3)→(x4,y4). Each mark is s pixels
       * long and at right angles to the segment. The number of marks is whatever fits in the
       * segment's span along x, or along y for vertical segments.
       */
      private void strokes(int x3, int y3, int x4, int y4, int s, Graphics g) {
        int sx, sy;
        int ik = 0;
        double dx = 1, dy = 0;
        // a is the segment's direction angle. Vertical segments get ±π/2 directly, avoiding
        // division by zero, and π is added when the segment runs right to left.
        double a = (x4!=x3 ? Math.atan((double)(y4-y3)/(double)(x4-x3)) : (y4>y3 ? 1 : -1 ) * Math.PI/2) + (x3 > x4 ? Math.PI : 0);
        if (Math.abs(x3 - x4) == 0) {
          dx = 0;
          // Trace for the vertical g3 call strokes(22,311,22,85,5): a = −π/2, so dy = 1·10·(−1) =
          // −10, and the marks sit at y = 311 − 10·ik. sx = 5 and sy = 0, so each mark points 5 px
          // to the right. The loop stops once 10·ik reaches 226, giving 23 marks.
          dy = this.sig(y3 - y4) * 10 * Math.sin(a);
        }
        else {
          // Trace for the horizontal g4 call strokes(2,286,282,286,5): a = 0, dx = 10, and dy =
          // sig(0)·… = 0. The (int) cast gives sx = 0 and sy = 5, so the marks run from y=286 down
          // to 291 at x = 2, 12, …, 272, which is 28 marks.
          dx = this.sig(x4 - x3) * 10 * Math.cos(a);
          dy = this.sig(y3 - y4) * 10 * Math.sin(a);
        }
        // (sx, sy) is the direction rotated +90° in screen coordinates and truncated to whole
        // pixels. It is the same offset for every mark.
        sx = (int)(s * Math.cos(a + Math.PI / 2));
        sy = (int)(s * Math.sin(a + Math.PI / 2));
        while (Math.abs(x3 - x4) == 0 ? ( Math.abs(dy * ik) < Math.abs(y3-y4) ) : ( Math.abs(dx * ik) < Math.abs(x3 - x4) )) {
            g.drawLine((int) (x3 + this.sig(x4 - x3) * dx * ik), (int) (y3 + this.sig(y3 - y4) * dy * ik),
                       (int) (x3 + this.sig(x4 - x3) * dx * ik + sx), (int) (y3 + this.sig(y3 - y4) * dy * ik + sy));

             ++ik;
        }
     }

      /**
       * Returns −1, 0 or 1. Zero is divided by 1 rather than by its own absolute value, so sig(0)
       * is 0 and not NaN.
       */
      private double sig(double n) {
        return n/Math.abs((n==0 ? 1 : n));
      }

      /**
       * Maps a world x to a pixel column by linear interpolation from [xmin, xmax] onto [Ixmin,
       * Ixmax]. With the default window, Xgra(4) = 2 + 5·20 = 102.
       */
      private int Xgra(double x) {
        double i;
        i = applet.Ixmin + (x - applet.xmin) * (applet.Ixmax - applet.Ixmin) / (applet.xmax - applet.xmin);
        // Results beyond ±30000 are clamped before the int cast. Zoomed or panned views therefore
        // still give coordinates the drawing calls can take, instead of large overflowed values.
        if (i > 30000)
          x = 30000;
        else if (i < -30000)
          x = -30000;
        else x = (int)i;
        return (int)x;
       }
      /**
       * Maps a world y to a pixel row with y reversed, so larger y is higher on screen. With the
       * default window, Ygra(1) = 311 − 2·20 = 271 and Ygra(5) = 311 − 6·20 = 191. Values are
       * clamped to ±30000 like Xgra.
       */
      private int Ygra(double y) {
        double i;
        i = applet.Iymax - (y - applet.ymin) * (applet.Iymax - applet.Iymin) / (applet.ymax - applet.ymin);
        if (i > 30000)
          y = 30000;
        else if (i < -30000)
          y = -30000;
        else y = (int)i;
        return (int)y;
       }



       /**
        * Draws a thick red-ready pointer: a diagonal shaft two pixels wide running down-right,
        * then a filled-looking head made of short horizontal and vertical strokes. The call
        * position is offset so the tip lands at about (x + 265, y + 1). For example,
        * paintArrow(40,215) ends near (305,216), just left of formula text that starts at x = 310.
        */
       private void paintArrow(int x, int y, Graphics g) {
         y = y - 120;
         g.drawLine(246 + x, 101 + y, 265 + x, 120 + y);
         g.drawLine(246 + x, 102 + y, 265 + x, 121 + y);
         g.drawLine(246 + 10 + x, 121 + y, 265 + x, 121 + y);
         g.drawLine(246 + 12 + x, 120 + y, 265 + x, 120 + y);
         g.drawLine(246 + 14 + x, 119 + y, 265 + x, 119 + y);
         g.drawLine(265 + x, 101 + 10 + y, 265 + x, 121 + y);
         g.drawLine(265 + x - 1, 101 + 12 + y, 265 + x - 1, 121 + y);
         g.drawLine(265 + x - 2, 101 + 12 + y + 3, 265 + x - 2, 121 + y);
       }
    }
}
