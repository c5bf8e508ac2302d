/*
 * Draws a 17-step walk-through of a constrained minimization algorithm, whose title is drawn at
 * the top of the panel, as an applet with three buttons and one custom-painted panel. The applet
 * owns the step counter STEP, and the button listeners are the only shown code that changes it:
 * they move it by one or reset it, clamp it to 1..17, toggle the buttons' enabled states and call
 * repaint. The nested panel holds a reference to the applet and reads STEP on every paint. From
 * that value it picks which formula is highlighted in red, which numbered caption is shown, and
 * whether the left box shows the feasible-set plot or the direction-finding plot. init must run
 * jbInit before any click, because jbInit attaches the listeners and adds the components.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;

import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JPanel;

public class IdeaMetZoit extends JApplet {
    /**
     * While false, getParameter reads applet parameters. When true, it reads JVM system properties
     * with the same keys instead.
     */
    boolean isStandalone = false;
    /**
     * Current step, kept in 1..17 by the three listeners; the panel reads it directly through its
     * applet reference.
     */
    int STEP=1;
    JButton btnNext=new JButton();
    JButton btnNew=new JButton();
    JButton btnPrev=new JButton();
    JComboBox jLang=new JComboBox();
    /**
     * Built at field initialization, before init runs, and given this applet so that
     * paintComponent can read STEP.
     */
    Panel_mypaint jPanel1 = new Panel_mypaint(this);

    /**Get a parameter value*/
    public String getParameter(String key, String def) {
        // Returns def when the parameter is absent. For example, a missing key "x" gives def
        // rather than null; getParameter(key) is evaluated twice when it is present.
        return isStandalone ? System.getProperty(key, def) : (getParameter(key) != null ? getParameter(key) : def);
    }

    /**Initialize the applet*/
    public void init() {
        try {
            // Any exception from jbInit is only printed, so the applet can be left with some
            // components added and others not.
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**Component initialization*/
    private void jbInit() throws Exception {
        // The panel is made non-opaque below, so this background shows wherever the panel does not
        // paint its white boxes.
        this.getContentPane().setBackground(TemplateUM.ColorFon);

        // With the null layout set below, these absolute rectangles are the only positioning; the
        // panel's 540x470 bounds cover the button row at y=436, and its non-opacity keeps the
        // buttons visible.
        this.setSize(new Dimension(550, 469));
        jPanel1.setBounds(new Rectangle(5, 5, 540, 470));
        jPanel1.setOpaque(false);
        TemplateUM.setColor(btnNext);
        btnNext.setFont(TemplateUM.FontBtnStr);
        btnNext.setText("==>");
        btnNext.setBounds(new Rectangle(345, 436, 100, 23));
        btnNext.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Advances one step. Reaching 17 (for example 16 to 17) pins STEP at 17 and
                // disables the next button, so it can never exceed the last caption.
                ++STEP;
                if ( STEP >= 17 ){
                    STEP = 17;
                    btnNext.setEnabled( false );
                }
                // Any step past the first makes going back possible again.
                if ( STEP > 1 ) btnPrev.setEnabled( true );
                repaint();
            }

        });
        TemplateUM.setColor( btnNew );
        btnNew.setText("Обновить");
        btnNew.setBounds(new Rectangle(225, 436, 100, 23));
        btnNew.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Returns to the first step and restores the same button states that jbInit sets
                // at startup.
                STEP = 1;
                btnPrev.setEnabled( false );
                btnNext.setEnabled( true );
                repaint();
            }
        });
        TemplateUM.setColor(btnPrev);
        btnPrev.setEnabled(false);
        btnPrev.setFont(TemplateUM.FontBtnStr);
        btnPrev.setText("<==");
        btnPrev.setBounds(new Rectangle(105, 436, 100, 23));
        btnPrev.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Steps back one. Going from 2 to 1 clamps STEP at 1 and disables the back button;
                // any value below 17 re-enables the next button.
                --STEP;
                if ( STEP < 17 ) btnNext.setEnabled(true);
                if ( STEP <= 1 ){
                    STEP = 1;
                    btnPrev.setEnabled(false);
                }
                repaint();
            }
        });
        // A null layout makes the setBounds calls above take effect; any layout manager would
        // override those bounds.
        this.getContentPane().setLayout(null);
        this.getContentPane().add(jPanel1, null);
        this.getContentPane().add(btnPrev, null);
        this.getContentPane().add(btnNew, null);
        this.getContentPane().add(btnNext, null);
    }

    // Основной клас для растровой закраски
    static class Panel_mypaint extends JPanel {
        /**
         * Read on every paint to get the current STEP; the panel keeps no step state of its own.
         */
        private final IdeaMetZoit applet;
        Panel_mypaint( IdeaMetZoit applet ){
        super();
        this.applet = applet;
        }
        
        public void paintComponent(Graphics g) {
            super.paintComponent(g);

            //Рисуем заголовок и рамки
            g.setColor( TemplateUM.ColorTitle );
            g.setFont( TemplateUM.FontTitle );
            g.drawString("Идея поиска минимума функции методом Зойтендейка",55,15);
            g.setColor(Color.white);
            // Three white boxes: the graphic illustration on the left, the formulas on the right
            // and the solution text at the bottom. Each is then outlined in light blue with the
            // same rectangle.
            g.fillRect(8, 40, 298, 243 );
            g.fillRect(8, 303, 524, 115 );
            g.fillRect(324, 40, 208, 243);
            g.setColor( new Color(157,187,255) );
            g.drawRect(8, 40, 298, 243 );
            g.drawRect(8, 303, 524, 115 );
            g.drawRect(324, 40, 208, 243);
            
            g.setFont( TemplateUM.FontSubTitle );
            g.setColor( TemplateUM.ColorSubTitle );
            g.drawString("Решение:", 13, 300 );
            g.drawString("Графическая иллюстрация:", 13, 37 );
            g.drawString("Формулы:", 329, 37 );
            
            g.setColor( TemplateUM.ColorFormula );
            g.setFont( TemplateUM.FontFormula );
            g.drawString( "Следующая итерационная точка:", 334, 60 );
            // Fixed labels of the formula column; only the formulas below them change colour with
            // the step.
            TemplateUM.drawFormula( g, "Величина t_{k}:", 334, 100 );
            TemplateUM.drawFormula( g, "Величина t_{k}:", 334, 140 );
            TemplateUM.drawFormula( g, "Величина t^{*}", 334, 140 );
            TemplateUM.drawFormula( g, "Величина t_{k}", 334, 184 );
            TemplateUM.drawFormula( g, "Величина t^{**}:", 334, 184 );
            TemplateUM.drawFormula( g, "Критерий останова:", 334, 250 );

            // Each formula is drawn red only on the step that uses it. For example, on step 14 the
            // x^{k+1} update is red and every other formula uses ColorFormula.
            if ( applet.STEP == 14 ) g.setColor( Color.red ); else g.setColor( TemplateUM.ColorFormula );
            TemplateUM.drawFormula( g, "x^{k+1} = x^{k} + t_{k}s^{k}, k = 0, 1, ..., n ", 349, 80 );
            if ( applet.STEP == 13 ) g.setColor( Color.red ); else g.setColor( TemplateUM.ColorFormula );
            TemplateUM.drawFormula( g, "t_{k} = min { t_{k}\u22650, t_{k}", 349, 120 );
            TemplateUM.drawFormula( g, "t_{k} = min { t^{*}", 349, 120 );
            TemplateUM.drawFormula( g, "t_{k} = min { t_{k}\u22650, t^{**}\u22650 }", 349, 120 );
            // Step 12 highlights the one-dimensional minimization of f along s^{k} and the t^{j}
            // boundary conditions below it.
            if ( applet.STEP == 12 ) g.setColor( Color.red ); else g.setColor( TemplateUM.ColorFormula );
            TemplateUM.drawFormula( g, "f( x^{k} + t_{k}s^{k} ) = min f( x^{k} + t_{k}s^{k} )", 344, 162 );
            TemplateUM.drawFormula( g, "f( x^{k} + t^{*}", 344, 162 );
            TemplateUM.drawFormula( g, "t_{k} = max ( 0, g_{j}( x^{k} + t_{k}s^{k} ) = 0 )", 344, 228 );
            TemplateUM.drawFormula( g, "t^{j}", 344, 228 );
            if ( applet.STEP == 13 ) g.setColor( Color.red ); else g.setColor( TemplateUM.ColorFormula );
            TemplateUM.drawFormula( g, "t_{k}", 344, 206 );
            TemplateUM.drawFormula( g, "t^{**} = min ( t_{k} >0 ), j \u2208 J_{a}", 344, 206 );
            TemplateUM.drawFormula( g, "t^{**} = min ( t^{j}", 344, 206 );
            // Step 16 highlights the stopping test in the bottom row of the formula box.
            if ( applet.STEP == 16 ) g.setColor( Color.red ); else g.setColor( TemplateUM.ColorFormula );
            TemplateUM.drawFormula( g, "\u2207f( x^{k} )^{T} s^{k} \u2265  - \u03b5_{k}", 349, 270 );
            
            // Steps 10 and 11 replace the feasible-set plot with the direction-finding plot in the
            // same left box; every other step draws the main plot.
            if ( applet.STEP >= 10 && applet.STEP <= 11 ) paintLinZ(g); else paintOsnZ(g);
            
            g.setColor( Color.red );
            // Single-digit steps are numbered at x=20 and two-digit steps at x=17. Step 13 is
            // labelled "12." because it continues the t_{k} computation that step 12 starts.
            if ( applet.STEP < 10 )DrawStep(applet.STEP, 20, 323, g);
            else if ( applet.STEP == 13 ) DrawStep(12, 17, 323, g);
            else DrawStep(applet.STEP, 17, 323, g);
    
            // DrawStep has already restored this font and ColorSolution, so the captions below are
            // drawn in the solution colour and not in the red set above.
            g.setFont(TemplateUM.FontSolution);
    
            // STEP is clamped to 1..17 by the listeners, so exactly one caption is drawn per paint
            // and no default branch is needed.
            switch(applet.STEP){
                case 1:
                    g.drawString("Построим линии уровня функции f(x).",40,323);
                    break;
                case 2:
                    g.drawString("Построим множество допустимых значений X:",40,323);
                    TemplateUM.drawFormula( g, "Построим ограничения g_{j}( x ) \u2264 0, j = 1,..,m.",
                        40, 363, TemplateUM.FontSolution, TemplateUM.FontIndSolution);
                    String s = "X = { x | x \u2208 ";
                    // The width is measured with the FontSolution font set above, so the formula
                    // drawn at 60+Ls continues exactly where the plain-text prefix ends.
                    int Ls = g.getFontMetrics().stringWidth(s);
                    g.drawString( s,60, 343);
                   
                    TemplateUM.drawFormula( g, "R^{2}, g_{j}( x ) \u2264 0, j = 1,..,m }.",
                        60+Ls, 343, TemplateUM.FontSolution, TemplateUM.FontIndSolution);
                    break;
                case 3:
                    g.drawString("Получили область допустимых значений X.",40,323);
                    break;
                case 4:
                    TemplateUM.drawFormula( g, "Зададим начальную точку x^{0}, в которой ∇f(x^{0})\u22600, число \u03b5_{0} > 0 для",
                            40, 323, TemplateUM.FontSolution, TemplateUM.FontIndSolution);
                    g.drawString("остановки алгоритма, предельное число итераций M. Положим k = 0.",20,343);
                    break;
                case 5:
                    g.drawString("Проверим условие k \u2264 M: ",45,323);
                    g.drawString("- если k = M, то расчет закончен; ",48,343);
                    g.drawString("- если k < M, то переходим к шагу 6. ",48,363);
                    break;
                case 6:
                    TemplateUM.drawFormula(g, "Вычислим значения функций g_{j}( x^{k} ), j = 1,..,m.",
                        40, 323, TemplateUM.FontSolution, TemplateUM.FontIndSolution);
                    break;
                case 7:
                    TemplateUM.drawFormula(g, "Сформируем множество J_{a} индексов j активных ограничений, для",
                        40, 323, TemplateUM.FontSolution, TemplateUM.FontIndSolution);
                    TemplateUM.drawFormula(g, "которых выполняется условие:",
                        20, 343, TemplateUM.FontSolution, TemplateUM.FontIndSolution);
                    TemplateUM.drawFormula(g, "- \u03b5_{k} \u2264 g_{j}( x^{k} ) \u2264 0 , j = 1,...,m.",
                        60, 363, TemplateUM.FontSolution, TemplateUM.FontIndSolution);
                    TemplateUM.drawFormula(g, "Если условие выполнено хотя бы для одного j \u2208 J_{a}, то перейти к",
                        40, 383, TemplateUM.FontSolution, TemplateUM.FontIndSolution);
                    TemplateUM.drawFormula(g, "шагу 8. В противном случае положить \u03b5_{k}=2\u03b5_{k} и повторить вычисления.",
                        20, 403, TemplateUM.FontSolution, TemplateUM.FontIndSolution);
                    break;
                case 8:
                    g.drawString("Записываем систему неравенств:",40,323);
                    TemplateUM.drawFormula(g, "\u2207f( x^{k} )^{T} s^{k} < 0,",
                        60, 343, TemplateUM.FontSolution, TemplateUM.FontIndSolution);
                    TemplateUM.drawFormula(g, "\u2207g_{j}( x^{k} )^{T} s^{k} < 0, j \u2208 J_{a}.",
                        60, 363, TemplateUM.FontSolution, TemplateUM.FontIndSolution);
                    break;
                case 9:
                    g.drawString("Записываем задачу линейного программирования:",40,323);
                    TemplateUM.drawFormula(g, "F(s) = \u2207f( x^{k} )^{T} s^{k} \u2192 min,",
                        60, 343, TemplateUM.FontSolution, TemplateUM.FontIndSolution);
                    TemplateUM.drawFormula(g, "\u2207g_{j}( x^{k} )^{T} s^{k} \u2264 0, j \u2208 J_{a},",
                        60, 363, TemplateUM.FontSolution, TemplateUM.FontIndSolution);
                    TemplateUM.drawFormula(g, "| s_{1}^{k} | \u2264 1,  | s_{2}^{k} | \u2264 1.",
                        60, 385, TemplateUM.FontSolution, TemplateUM.FontIndSolution);
                    break;
                case 10:
                    TemplateUM.drawFormula(g, "Так как данная задача является задачей в E^{2}, то будем решать ее",
                        40, 323, TemplateUM.FontSolution, TemplateUM.FontIndSolution);
                    g.drawString("графически. Строим линии уровня функции F(s). Находим",20,343);
                    g.drawString("минимальное значение F(s) на множестве, перемещая её линии",20,363);
                    TemplateUM.drawFormula(g, "уровня по направлению антиградиента -\u2207f( x^{k} ). Последняя точка",20,383,TemplateUM.FontSolution,TemplateUM.FontIndSolution);
                    g.drawString("касания линии уровня множества будет точкой минимума.",20,403);
                    break;
                case 11:
                    TemplateUM.drawFormula(g, "В результате находится искомое возможное направление",45,323,TemplateUM.FontSolution,TemplateUM.FontIndSolution);
                    TemplateUM.drawFormula(g, "спуска s^{k}.",20,343,TemplateUM.FontSolution,TemplateUM.FontIndSolution);
                    break;
                case 12:
                    TemplateUM.drawFormula(g, "Определим t_{k}. Для это следует:",45,323,TemplateUM.FontSolution,TemplateUM.FontIndSolution);
                    TemplateUM.drawFormula(g, "а) найти величину t_{k} из условия  f(x^{k}+t_{k}s^{k}) = min f(x^{k}+t_{k}s^{k});",20,343,TemplateUM.FontSolution,TemplateUM.FontIndSolution);
                    TemplateUM.drawFormula(g, "а) найти величину t^{*}",20,343,TemplateUM.FontSolution,TemplateUM.FontIndSolution);
                    TemplateUM.drawFormula(g, "а) найти величину t_{k} из условия  f(x^{k}+t^{*}",20,343,TemplateUM.FontSolution,TemplateUM.FontIndSolution);
                    // The x offset is the width of a plain-text copy of the line above up to "=".
                    // This places the t_{k}≥0 subscript 10 px lower, under where the "min" of that
                    // line ends.
                    TemplateUM.drawFormula(g, "t_{k}\u22650",20+g.getFontMetrics().stringWidth("а) найти величину tk из условия  f(xk+tksk) ="),353);
                    TemplateUM.drawFormula(g, "б) определить величину t_{k}, j = 1,...,m, из условий  g_{j}(x^{k}+t_{k}∆x^{k}) = 0, t_{k}\u22650.",20,370,TemplateUM.FontSolution,TemplateUM.FontIndSolution);
                    TemplateUM.drawFormula(g, "б) определить величину t^{j}",20,370,TemplateUM.FontSolution,TemplateUM.FontIndSolution);
                    
                    TemplateUM.drawFormula(g, "Если в точке x^{k} ограничение с номером j активно и  t_{k} = 0, то значение",20,390,TemplateUM.FontSolution,TemplateUM.FontIndSolution);
                    TemplateUM.drawFormula(g, "t_{k} не вычисляется;",20,410,TemplateUM.FontSolution,TemplateUM.FontIndSolution);
                    TemplateUM.drawFormula(g, "t^{j}",20,410,TemplateUM.FontSolution,TemplateUM.FontIndSolution);
                    // The arrow beside the formula column points at the red formula for this step;
                    // the y argument selects its row, as traced in paintArrow.
                    g.setColor( Color.red );
                    paintArrow(123+30, applet.STEP, g);
                    break;
                case 13:
                    TemplateUM.drawFormula(g, "Определим t_{k}. Для это следует:",45,323,TemplateUM.FontSolution,TemplateUM.FontIndSolution);
                    TemplateUM.drawFormula(g, "в) найти t^{**} = min { t_{k} };",20,343,TemplateUM.FontSolution,TemplateUM.FontIndSolution);
                    TemplateUM.drawFormula(g, "в) найти t^{**} = min { t^{j}",20,343,TemplateUM.FontSolution,TemplateUM.FontIndSolution);
                    TemplateUM.drawFormula(g, "в) найти t_{k}",20,343,TemplateUM.FontSolution,TemplateUM.FontIndSolution);
                    TemplateUM.drawFormula(g, "г) вычислить значение  t_{k} = min { t_{k}, t^{**} }.",20,363,TemplateUM.FontSolution,TemplateUM.FontIndSolution);
                    TemplateUM.drawFormula(g, "г) вычислить значение  t_{k} = min { t^{*}",20,363,TemplateUM.FontSolution,TemplateUM.FontIndSolution);
                    TemplateUM.drawFormula(g, "г) вычислить значение  t_{k} = min { t_{k}, t_{k}",20,363,TemplateUM.FontSolution,TemplateUM.FontIndSolution);
                    g.setColor( Color.red );
                    paintArrow(111+0, applet.STEP, g);
                    break;
                case 14:
                    TemplateUM.drawFormula(g, "Находим следующую итерационную точку x^{k+1}.",45,323,TemplateUM.FontSolution,TemplateUM.FontIndSolution);
                    g.setColor( Color.red );
                    paintArrow(72+0, applet.STEP, g);
                    break;
                case 15:
                    TemplateUM.drawFormula(g, "Вычислим величину  f(x^{k+1}).",45,323,TemplateUM.FontSolution,TemplateUM.FontIndSolution);
                    break;
                case 16:
                    g.drawString("Проверим условие окончания:",45,323);
                    TemplateUM.drawFormula(g, "Если условие выполняется, то x^{k+1} - оптимальное решение задачи,",40,343,TemplateUM.FontSolution,TemplateUM.FontIndSolution);
                    TemplateUM.drawFormula(g, "иначе следует положить  \u03b5_{k+1} = \u03b5_{k},  k = k+1 и перейти к шагу 5.",20,363,TemplateUM.FontSolution,TemplateUM.FontIndSolution);
                    g.setColor( Color.red );
                    paintArrow(263+0, applet.STEP, g);
                    break;
                case 17:
                    TemplateUM.drawFormula(g, "Продолжая подобным образом, получим точку x^{k}, которая будет",45,323,TemplateUM.FontSolution,TemplateUM.FontIndSolution);
                    g.drawString("являться приближением к точке минимума  x*.",20,343);
                    break;
            }
        }
        
        /**
         * Paints the main illustration in the left box: axes, the four constraint boundaries with
         * hatch marks, the feasible set, the iteration points and the level curves of f. Steps
         * below 2 show only axes and level curves, and each later step adds elements.
         */
        void paintOsnZ(Graphics g){
            //Рисуемм основной пример осевых координат
            g.setColor(Color.darkGray);
            TemplateUM.drawFormula( g, "x_{1}", 293, 267, TemplateUM.FontXY, new Font("Dialog", Font.BOLD, 8));
            TemplateUM.drawFormula( g, "x_{2}", 20, 52, TemplateUM.FontXY, new Font("Dialog", Font.BOLD, 8));
            g.drawString("0",27,266 );
            //Рисуем допустимые ограничения
            if ( applet.STEP >= 2 ){
                if ( applet.STEP > 2 ) {
                    g.setColor( Color.lightGray );
                    TemplateUM.drawFormula( g, "g_{1}( x ) \u2264 0", 155, 228,
                            new Font("Dialog", Font.BOLD, 11), new Font("Dialog", Font.BOLD, 9));
                } else{
                    g.setColor( new Color(16,220,16) );
                    TemplateUM.drawFormula( g, "g_{1}( x ) \u2264 0", 155, 228);
                }
                // Boundary of g1: it drops 97 px over 289 px, about 1/3, which matches the slope
                // used for its hatch marks in the loop below.
                g.drawLine( 9, 185, 298, 282 );
                if ( applet.STEP > 2 ) {
                    g.setColor( Color.lightGray );
                    TemplateUM.drawFormula( g, "g_{2}( x ) \u2264 0", 68, 163, 
                            new Font("Dialog", Font.BOLD, 11), new Font("Dialog", Font.BOLD, 9));
                } else{
                    g.setColor( Color.magenta );
                    TemplateUM.drawFormula( g, "g_{2}( x ) \u2264 0", 68, 163);
                }
                g.drawLine( 9, 109, 183, 282 );
                if ( applet.STEP > 2 ) {
                    g.setColor( Color.lightGray );
                    TemplateUM.drawFormula( g, "g_{4}( x ) \u2264 0", 45, 70, 
                            new Font("Dialog", Font.BOLD, 11), new Font("Dialog", Font.BOLD, 9));
                } else {
                    g.setColor( new Color(50,80,230) );  //blue
                    TemplateUM.drawFormula( g, "g_{4}( x ) \u2264 0", 45, 70);
                }
                g.drawLine( 35, 41, 35, 282 );
                if ( applet.STEP > 2 ) {
                    g.setColor( Color.lightGray );
                    TemplateUM.drawFormula( g, "g_{3}( x ) \u2264 0", 235, 243, 
                            new Font("Dialog", Font.BOLD, 11), new Font("Dialog", Font.BOLD, 9));
                } else {
                    g.setColor( new Color(255,128,0) ); // orange
                    TemplateUM.drawFormula( g, "g_{3}( x ) \u2264 0", 235, 243);
                }
                g.drawLine( 9, 255, 305, 255 );
                // Draws short hatch ticks along each boundary. Each constraint has its own upper
                // limit on i, so its ticks stop inside the box. For g1, i=0 gives the point (35,
                // 250-60+5) = (35,195), which lies on the line from (9,185) with slope 1/3. For
                // g2, i=0 gives (35,135), which is exactly on the line from (9,109) with slope 1.
                for ( double i=-1.2; i<=13.25; i+=0.4 ){
                   if ( i <= 12.1 ){
                       if ( applet.STEP > 2 ) g.setColor( Color.lightGray );
                       else g.setColor( new Color(16,220,16) );
                       g.drawLine((int)(35+i*20), (int)(250-(9-i)*20/3.0+5), 
                                                  (int)(34+i*20),(int)(254-(9-i)*20/3.0+5));
                    }
                    if ( i <= 6.9 ){
                        if ( applet.STEP > 2 ) g.setColor( Color.lightGray );
                        else g.setColor( Color.magenta );
                        g.drawLine((int)(35+i*20), (int)(255-(6-i)*20), 
                                                   (int)(32+i*20),(int)(258-(6-i)*20));
                        
                    } 
                    if ( i <= 10.5 ){
                        if ( applet.STEP > 2 )  g.setColor( Color.lightGray );
                        else g.setColor( new Color(50,80,230) ); //blue
                        // The g4 boundary is the vertical line x=35, so its ticks are 4 px
                        // horizontal strokes every 20 px upward from y=255.
                        g.drawLine(35, (int)(255-i*20), 39, (int)(255-i*20));
                    }
                    if ( applet.STEP > 2 )  g.setColor( Color.lightGray );
                    else g.setColor( new Color(255,128,0) ); // orange
                    // The g3 boundary is the horizontal line y=255, so its ticks are 5 px vertical
                    // strokes every 20 px to the right.
                    g.drawLine( (int)(35+i*20), 255, (int)(35+i*20), 250 );
                }
            } 
            g.setColor(Color.darkGray);
            // On step 2 the axes are not redrawn in dark grey, because the g4 and g3 boundaries
            // lie on them (x=35 and y=255) and would lose their colours.
            if ( applet.STEP != 2 ){
                g.drawLine(35, 41, 35, 283);
                g.drawLine(9, 255, 306, 255);
            }
            //Рисуем стрелки осей, множество X и точку x0
            g.drawLine(35, 41, 38, 51);
            g.drawLine(35, 41, 32, 51);
            
            g.drawLine(296, 258, 306, 255);
            g.drawLine(296, 252, 306, 255);
            
            // From step 3 on the feasible set X is a filled quadrilateral with corners on the axes
            // and constraint lines. Its label "X" appears only on step 3, when it is introduced.
            if(applet.STEP >= 3){
                g.setColor( new Color(255,200,255) ); // pink
                g.fillPolygon(new int[] {35,35,125,155},
                      new int[] {255,195,225,255}, 4);
                g.setColor( new Color(180, 0, 180) );
                g.drawPolygon( new int[] {35,35,125,155},
                       new int[] {255,195,225,255}, 4);

                if ( applet.STEP == 3 ){
                    g.setColor( Color.red );
                    g.setColor( new Color(150,0,150) );
                    g.drawString("X",40,250);
                }
            }
            if ( applet.STEP >= 4 ){
                // x^{0} stays bright red until step 15 and turns darker once x^{1} exists, so the
                // newest point stands out.
                if ( applet.STEP < 15 ) g.setColor(TemplateUM.ColorRed); else g.setColor( TemplateUM.ColorDRed );
                g.fillOval( 33,193, 6, 6 );
                TemplateUM.drawFormula( g, "x^{0}", 40, 195, 
                             new Font("Dialog", Font.BOLD, 14),
                             new Font("Dialog", Font.BOLD, 10));
                // x^{1} appears from step 14, when the update formula is applied. On the final
                // step 17 the same dot is relabelled x* as the approximate minimum.
                if ( applet.STEP >= 14 ) {
                    g.setColor( TemplateUM.ColorRed);
                    g.fillOval( 104, 217, 6, 6);
                    if ( applet.STEP == 17 ){
                        TemplateUM.drawFormula( g, "x*", 110, 215, 
                                     new Font("Dialog", Font.BOLD, 14),
                                     new Font("Dialog", Font.BOLD, 10));
                        
                    }else
                    TemplateUM.drawFormula( g, "x^{1}", 110, 215, 
                                 new Font("Dialog", Font.BOLD, 14),
                                 new Font("Dialog", Font.BOLD, 10));
                }
            }
            g.setColor( new Color(0,0,120) );
            // Three nested ellipses share the centre (137.5,177.5) for every i: for i=2 the left
            // edge is 55 and the width 165, giving a centre x of 55+82.5=137.5. The filled dot at
            // (136,176) with size 4 marks that centre as the unconstrained minimum.
            for ( int i=1; i<=3; i++ ){
                g.drawOval( 135-i*40, 175-i*20, i*80+5, i*40+5 );
                // A short tick at each ellipse's left end on the line y=175.
                g.drawLine( 135-i*40, 175, 140-i*40, 175 );
            }
            g.fillOval( 136, 176, 4, 4);
            TemplateUM.drawFormula( g, "f(x) = f( x_{1}, x_{2} )", 50, 108);
            
        }
        
        /**
         * Paints the direction-finding plot in the s-plane for steps 10 and 11. The origin is at
         * (135,155) and 80 px equal one unit, so the box 55..215 by 75..235 is |s1| ≤ 1, |s2| ≤ 1.
         * polygon1 is the part of that box allowed by the active constraint.
         */
        void paintLinZ(Graphics g){
            Polygon polygon1 = new Polygon(new int[] {135,215,215,135},
                                           new int[] {155,181,235,235}, 4);
            g.setColor( new Color(255,200,255) ); // pink
            g.fillPolygon( polygon1 );
            g.setColor(Color.darkGray);
            g.setFont( new Font("Dialog", Font.BOLD, 12) );
            g.drawLine( 8, 155, 306, 155); // ось s1
            g.drawLine( 135, 40, 135, 283);
            
            g.drawLine( 55, 75, 215, 75); // s2 = 1
            g.drawLine( 215, 75, 215, 235); // s1 = 1
            g.drawLine( 55, 75, 55, 235); // s1 = -1
            g.drawLine( 55, 235, 215, 235); // s2 = -1
            
            // Arrow draws only the head, so each axis line is drawn separately at 414-415.
            Arrow( 135, 155, 135, 40, g);
            Arrow( 135, 155, 306, 155, g);
            g.drawPolygon( polygon1 );
            
            g.drawString("1",121,70);
            g.drawString("1", 220,170);
            g.drawString("-1", 40,170);
            g.drawString("-1",121,249);
            
            // The antigradient points up and to the right; the minimizing level line of F(s) is
            // the last one the box touches when moving in this direction.
            g.drawLine(135, 155, 245, 111); // -df( x0 )
            Arrow(135, 155, 245, 111, g);
            TemplateUM.drawFormula(g, "-\u2207f( x^{0} )",220,102);
            TemplateUM.drawFormula(g, "s_{1}",285,170);
            TemplateUM.drawFormula(g, "s_{2}",145,53);
            
            g.setFont( new Font("Dialog", Font.BOLD | Font.ITALIC, 12) );
            // On step 10 a family of level lines is swept across the box. Each branch, chosen by
            // the range of a, clips a line to a different box edge: the left edge for a < -1, the
            // bottom for -1 ≤ a < 1.4, and the right edge for a ≥ 1.4.
            if ( applet.STEP == 10 ){
                g.setColor( new Color(171,0,255) );
                g.drawString("___ линии уровня функции F(s)",15,275);
                for ( double a=-2; a<=2.8; a+=0.35 ){
                    if ( a >= -1 && a < 0.4 )
                    g.drawLine( (int)(128+80*(-0.48+a)), 41, 
                                (int)(135+80*( 0.48+a)),251 );
                    if ( a >= 0.4 && a < 1.4 )
                    g.drawLine( (int)(128+80*(-0.48+a)), 41, 
                                (int)(135+80*( 0.48+a+0.15)),279 );
                    if ( a >= 1.4 ) g.drawLine( (int)(128+80*(-0.48+a)), 41, 
                                                           305, 
                                                           (int)(30-(-2.8+a)*188));
                    if ( a < -1 ) g.drawLine( 9, 
                                              (int)(240-(2+a)*200), 
                                              (int)(135+80*(0.48+a)), 251);
                }
            }else{
                // On step 11 a single level line touches polygon1 at its corner (215,181), and the
                // arrow to that corner is the resulting direction s^0.
                g.setColor( new Color(180,0, 60) );
                g.drawLine(158, 41, 257, 283); // Линия уровня
                g.drawLine(135, 155, 215, 181); // s^0
                Arrow(135, 155, 215, 181, g);
                TemplateUM.drawFormula(g,"s^{0}",198,195);
            }
        }
        /**
         * Draws a fixed arrow shape: a doubled diagonal shaft with a filled-looking head at
         * (271+x, 123+yy). Base x is 67, shifted 5 px right on steps 13, 14 and 16, and yy =
         * y-120. For step 12 (y=153) the tip is at (338,156); for step 13 (y=111) the tip is at
         * (343,114).
         */
        private void paintArrow( int y, int s, Graphics g ){
            int x=67;
            int yy=y-120;
            if ( s==13 || s==14 || s==16 ) x+=5;
            g.drawLine(252+x, 101+yy+2, 271+x, 120+yy+2);
            g.drawLine(252+x, 102+yy+2, 271+x, 121+yy+2);
            g.drawLine(262+x, 121+yy+2, 271+x, 121+yy+2);
            g.drawLine(264+x, 120+yy+2, 271+x, 120+yy+2);
            g.drawLine(266+x, 119+yy+2, 271+x, 119+yy+2);
            g.drawLine(271+x, 111+yy+2, 271+x, 121+yy+2);
            g.drawLine(270+x, 113+yy+2, 270+x, 121+yy+2);
            g.drawLine(269+x, 116+yy+2, 269+x, 121+yy+2);
        }
        /**
         * Draws the number "i." in FontStep and ColorStep, moving two-digit numbers 3 px left so
         * they end near single-digit ones. It then leaves FontSolution and ColorSolution set on g
         * for the caption drawn after it.
         */
        private void DrawStep(int i, int x, int y, Graphics g){
            String s=i+".";
            g.setFont( TemplateUM.FontStep );
            g.setColor( TemplateUM.ColorStep );
            if ( i<10 ) g.drawString( s, x, y);
            else g.drawString( s, x-3, y);
            g.setFont( TemplateUM.FontSolution );
            g.setColor( TemplateUM.ColorSolution );
        }
        /**
         * Draws only the two head strokes of an arrow at (p2,q2). The angle a comes from the
         * absolute dx and dy, and the signs m and n point back toward the start point. The base is
         * 4 px back from the tip, and the wings are 5 px at ±30° from it. For (135,155) to
         * (135,40): a=π/2 and m=n=1, the base is (135,44) and the wings are (138,48) and (133,48).
         */
        private void Arrow( int p1, int q1, int p2, int q2, Graphics g ){
            double ff = Math.PI/6;
            int m,n;
            double a = Math.atan2( Math.abs(q2-q1), Math.abs(p2-p1));
            if ( p1 < p2 ){
                    // The sign pairs cover the four quadrants of the direction. Equal coordinates
                    // fall into the else branches, which is what gives m=1, n=1 for a straight-up
                    // arrow.
                    if ( q1 < q2 ) { n=-1; m=-1; }
                    else { n=1; m=-1; }
            }
            else{
                    if ( q1 < q2 ){ n=-1; m=1; }
                    else { n=1; m=1; }
            }
            int x= (int)Math.round(p2+m*4*Math.cos(a));
            int y= (int)Math.round(q2+n*4*Math.sin(a));
            int x1 = (int)Math.round(x+m*5*Math.cos(a-ff));
            int y1 = (int)Math.round(y+n*5*Math.sin(a-ff));
            int x2 = (int)Math.round(x+m*5*Math.cos(a+ff));
            int y2 = (int)Math.round(y+n*5*Math.sin(a+ff));
            g.drawLine( x1, y1, p2, q2);
            g.drawLine( x2, y2, p2, q2);
        }
    }
}
