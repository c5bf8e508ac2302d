/*
 * Draws a step-by-step walk-through of a penalty method with Newton steps for minimizing
 * f(x)=x1²−18x1+x2²−16x2 under three linear constraints, taking every number from precomputed
 * tables rather than solving anything at run time. Static fields hold the viewport (xOff, yOff,
 * xLen, yLen), the plot origin (xCen, yCen) and pixels per unit (scale); moveCenter and setScale
 * change them and pass them again to LevelLines.init. drawAxes(g, step) does all the drawing: step
 * chooses how much of the constraints, feasible region, iteration points and solution text appear,
 * and the static it chooses the row of every table. Constraints and points map a plot point (x1,
 * x2) to the pixel (xCen + scale·x1, yCen − scale·x2).
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

import javax.swing.JPanel;

import prirevo.LevelLines;

/**
 * All members are static, so every drawing call shares one viewport and one iteration index.
 */
public class DrawPanel extends JPanel {
    // Заранее вычисленные значения итераций метода Ньютона и положения подписей точек
    static int M1[][]={{10,4,4,4},{102,20,20,42},{1002,200,200,402},{10002,2000,2000,4002}};

    /**
     * Per iteration: the gradient F' in columns 0–1, the determinant of F'' in column 2 (row 0:
     * 10·4−4·4 = 24) and the next point x^{k+1} in columns 3–4.
     */
    static double M2[][]={{50,24,24,3.67,5.33},{62.67,81.33,3884.00,3.41,3.52},
                          {100.66,80.64,362804.00,3.34,3.35},{101.87,83.65,36028004.00,3.33,3.34}};

    /**
     * Inverse Hessian shown in step 6, in the same row-major layout as M1.
     */
    static double M3[][]={{0.17,-0.17,-0.17,0.42},{0.01,-0.01,-0.01,0.03},
                          {0,0,0,0},{0,0,0,0}};

    /**
     * Penalty value printed in the stopping test of step 7, one entry per iteration.
     */
    static double P[]={169,9.889,0.125,0.001};

    /**
     * Plot coordinates of the label x^{q+1}, placed near the point stored in M2[q] columns 3–4.
     */
    static double XX[][]={{3.2, 5.43},{3.2, 3.8},
                          {2.5,3.3},{3.7,3.25}};

    public static int xOff=2;
    public static int yOff=0;
    public static int xLen=350;
    public static int yLen=280;

    /**
     * With the defaults, the point (1, 0) lies 30 px right of the origin pixel (40, 230).
     */
    public static int xCen=40;
    public static int yCen=230;
    public static double scale=30;

    /**
     * s1 is the axis label step in units; drawAxes sets it to 1 whenever scale is at least 15.
     */
    static int s1, z;
    /**
     * Row index into M1, M2, M3, P and XX, so it has to stay within 0..3.
     */
    static int it=0;

    /**
     * Shifts the origin by (sx, sy) pixels, then passes the full viewport, the new centre and the
     * same dark blue used for the optimum point to LevelLines.init.
     */
    public static void moveCenter(int sx, int sy){
        xCen+=sx;
        yCen+=sy;
        LevelLines.init(xOff,yOff,xLen,yLen,scale,xCen,yCen, new Color(0, 0, 120));
    }

    /**
     * Replaces the scale rather than multiplying it, then re-initialises LevelLines the same way
     * moveCenter does.
     */
    public static void setScale(double sc){
        scale = sc;
        LevelLines.init(xOff,yOff,xLen,yLen,scale,xCen,yCen, new Color(0, 0, 120));
    }

    /**
     * Draws hatch ticks along the segment (x1,y1)–(x2,y2), one about every 10 px, each offset by a
     * vector of length len at right angles to the segment; the sign of len picks the side.
     */
    private static void strokes(int x1, int y1, int x2, int y2, int len, Graphics g){
        double a;		// Угол
        double dx, dy;
        int sx, sy;

        // a is the direction angle: the arctangent of the slope, ±π/2 for a vertical segment,
        // turned by π when the segment runs leftward.
        a=(x2!=x1)?Math.atan((double)(y2-y1)/(x2-x1)):((y2>y1)?1:-1)*Math.PI/2;
        a=a+((x1>x2)?Math.PI:0);
        dx=sig(x2-x1)*10*Math.cos(a);
        dy=(-sig(y1-y2))*10*Math.sin(a);
        // (sx, sy) is the tick vector. For the horizontal call with len −5, a = 0, so sx = 0 and
        // sy = −5, and the ticks point 5 px up.
        sx=(int)(len*Math.cos(a+Math.PI/2));
        sy=(int)(len*Math.sin(a+Math.PI/2));

        // Steps are measured against the x extent, or against the y extent when x1 == x2. Example:
        // from (0,229) to (350,229) the step is 10, so ik runs 0..34 and 35 ticks are drawn.
        for(int ik=0;(Math.abs(x1-x2)==0)?Math.abs(dy*ik)<Math.abs(y1-y2):Math.abs(dx*ik)<Math.abs(x1-x2);ik++)
            g.drawLine((int)(x1+sig(x2-x1)*dx*ik), (int)(y1+(-sig(y1-y2))*dy*ik),
                    (int)(x1+sig(x2-x1)*dx*ik+sx), (int)(y1+(-sig(y1-y2))*dy*ik+sy));
    }
    /**
     * Returns the sign of n as −1, 0 or 1; dividing by 1 when n is 0 avoids 0/0.
     */
    private static double sig(double n){
        return n/((n==0)?Math.abs(1):Math.abs(n));
    }
    /**
     * Baseline y of text row Nm below the plot: row 0 at 320, row 1 at 344, 24 px apart.
     */
    private static int getRow(int Nm){
        return Nm*24+320;
    }

    /**
     * Width depends on the font currently set on g, so callers measure after choosing the font.
     */
    private static int getW(String str, Graphics g){
        return g.getFontMetrics().stringWidth(str);
    }

    /**
     * Draws the label Func, then MM[it] as a bracketed 2×2 matrix across text rows r and r+1, then
     * a semicolon. Entries 0 and 1 go on row r and entries 2 and 3 on row r+1.
     */
    private static void drawMatrix(int x, int r, String Func, int[][] MM, Graphics g, String residue) {
        int lngh=x;
        g.setColor(TemplateUM.ColorSolution);
        TemplateUM.drawFormula(g,Func,lngh,(getRow(r)+getRow(r+1))/2,TemplateUM.FontSolution,TemplateUM.FontIndSolution);

        //вычисляем x для прямоугольника
        lngh+=getW(Func,g)-getW(residue,g);
        // lngh is the raw width of Func less the width of residue, which callers pass as the
        // markup fragment of the label. The box spans from getRow(r+1)−40 to getRow(r+1)+8, and
        // its width is 35 plus the widest entry of each column.
        g.drawRoundRect(lngh+5,getRow(r+1)-15-25,
                35+Math.max(getW(""+MM[it][0],g),getW(""+MM[it][2],g))+Math.max(getW(""+MM[it][1],g),getW(""+MM[it][3],g)),48,25,25);

        //разделительная линия
        g.setColor(Color.white);
        // Overdraws the straight top and bottom edges in white from lngh+12 onward, leaving the
        // rounded ends of the box as brackets.
        g.drawLine(lngh+12,getRow(r+1)-15-25,
                lngh+40+Math.max(getW(""+MM[it][0],g),getW(""+MM[it][2],g))+Math.max(getW(""+MM[it][1],g),getW(""+MM[it][3],g)),getRow(r+1)-15-25);
        g.drawLine(lngh+12,getRow(r+1)+8,
                lngh+40+Math.max(getW(""+MM[it][0],g),getW(""+MM[it][2],g))+Math.max(getW(""+MM[it][1],g),getW(""+MM[it][3],g)),getRow(r+1)+8);

        //заполняем значения матрицы
        g.setColor(TemplateUM.ColorSolution);
        // The first column starts 15 px inside the box. The second column starts after the wider
        // of entries 0 and 2 plus a 15 px gap, so both columns stay aligned whatever the digit
        // counts.
        lngh+=15;
        TemplateUM.drawFormula(g,MM[it][0]+"",lngh,getRow(r),TemplateUM.FontSolution,TemplateUM.FontIndSolution);
        TemplateUM.drawFormula(g,MM[it][2]+"",lngh,getRow(r+1),TemplateUM.FontSolution,TemplateUM.FontIndSolution);
        lngh+=15+Math.max(getW(""+MM[it][0],g),getW(""+MM[it][2],g));
        TemplateUM.drawFormula(g,MM[it][1]+"",lngh,getRow(r),TemplateUM.FontSolution,TemplateUM.FontIndSolution);
        TemplateUM.drawFormula(g,MM[it][3]+"",lngh,getRow(r+1),TemplateUM.FontSolution,TemplateUM.FontIndSolution);
        lngh+=Math.max(getW(""+MM[it][1],g),getW(""+MM[it][3],g));
        TemplateUM.drawFormula(g,";",lngh+15,(getRow(r)+getRow(r+1))/2,TemplateUM.FontSolution,TemplateUM.FontIndSolution);
    }

    /**
     * Same layout as the int version for double entries, with a 30 px box margin and a 10 px
     * column gap.
     */
    private static void drawMatrix(int x, int r, String Func, double[][] MM, Graphics g, String residue) {
        int lngh=x;
        g.setColor(TemplateUM.ColorSolution);
        TemplateUM.drawFormula(g,Func,lngh,(getRow(r)+getRow(r+1))/2,TemplateUM.FontSolution,TemplateUM.FontIndSolution);
        //вычисляем x для прямоугольника
        lngh+=getW(Func,g)-getW(residue,g);
        g.drawRoundRect(lngh+5,getRow(r+1)-15-25,
                30+Math.max(getW(""+MM[it][0],g),getW(""+MM[it][2],g))+Math.max(getW(""+MM[it][1],g),getW(""+MM[it][3],g)),48,25,25);
        //разделительная линия
        g.setColor(Color.white);
        g.drawLine(lngh+12,getRow(r+1)-15-25,
                lngh+35+Math.max(getW(""+MM[it][0],g),getW(""+MM[it][2],g))+Math.max(getW(""+MM[it][1],g),getW(""+MM[it][3],g)),getRow(r+1)-15-25);
        g.drawLine(lngh+12,getRow(r+1)+8,
                lngh+35+Math.max(getW(""+MM[it][0],g),getW(""+MM[it][2],g))+Math.max(getW(""+MM[it][1],g),getW(""+MM[it][3],g)),getRow(r+1)+8);
        //заполняем значения матрицы
        g.setColor(TemplateUM.ColorSolution);
        lngh+=15;
        // Entry widths from here on are measured in bold 14-point Dialog.
        g.setFont(new Font("Dialog", Font.BOLD, 14));
        TemplateUM.drawFormula(g,MM[it][0]+"",lngh,getRow(r),TemplateUM.FontSolution,TemplateUM.FontIndSolution);
        TemplateUM.drawFormula(g,MM[it][2]+"",lngh,getRow(r+1),TemplateUM.FontSolution,TemplateUM.FontIndSolution);
        lngh+=10+Math.max(getW(""+MM[it][0],g),getW(""+MM[it][2],g));
        TemplateUM.drawFormula(g,MM[it][1]+"",lngh,getRow(r),TemplateUM.FontSolution,TemplateUM.FontIndSolution);
        TemplateUM.drawFormula(g,MM[it][3]+"",lngh,getRow(r+1),TemplateUM.FontSolution,TemplateUM.FontIndSolution);
        lngh+=Math.max(getW(""+MM[it][1],g),getW(""+MM[it][3],g));
        TemplateUM.drawFormula(g,";",lngh+15,(getRow(r)+getRow(r+1))/2,TemplateUM.FontSolution,TemplateUM.FontIndSolution);
    }

    /**
     * step adds content cumulatively: 1–3 add g1, g2 and g3 in colour; 4 and up greys them, fills
     * the feasible region and marks the iteration points; 5–8 each add one block of solution text
     * below the plot.
     */
    public static void drawAxes(Graphics g, int step)
    {
        int a=0,b=0,c=0,d=0,e=0;
        int j,x,y,dx,dy;				// Вспомогательные переменные
        // dx and dy are the origin pixel without xOff and yOff; the constraints, region and points
        // are placed from these, while the axes use xc and yc.
        dx=xCen;
        dy=yCen;
        int xc=xOff+xCen;			// Положение на экране (кооординаты пиксела) начала координат - нуля
        int yc=yOff+yCen;
        int xe=xOff+xLen-1;			// Координаты пиксела - крайней точки по X
        int ye=yOff+yLen-1;			// Координаты пиксела - крайней точки по Y

        if(step>=1){
            //Изображаем ограничение g1
            if(step>3){
                g.setColor(Color.lightGray);
            }
            else g.setColor(new Color(50,80,230));
            if (dx+10*scale/2-(-yLen+dy)/2<xLen-1) {
                g.drawLine((int)(dx+10*scale/2-dy/2),0,
                        (int)(dx+10*scale/2-(-yLen+dy)/2),yLen);
                strokes((int)(dx+10*scale/2-dy/2),0,(int)(dx+10*scale/2-(-yLen+dy)/2),yLen,5,g);
            }
            else {
                // The clipped segment is skipped once its right end is within 2 px of the top.
                if ((int)(dy-10*scale+2*(xLen-dx))>2) {
                    g.drawLine((int)(dx+10*scale/2-dy/2),0,
                            xLen,(int)(dy-10*scale+2*(xLen-dx)));
                    strokes((int)(dx+10*scale/2-dy/2),0,xLen,(int)(dy-10*scale+2*(xLen-dx)),5,g);
                }
            }
            if ((dx+(int)(scale/3)+getW("g"+1+"=0",g)+5<xLen)&&((int)(dy-5*scale)<yLen)) {
                TemplateUM.drawFormula(g, "g_{" + 1 + "}=0", dx + (int)(scale/3)+25, (int)(dy-5*scale));
            }
            if (step>=2){
                if(step>3){
                    g.setColor(Color.lightGray);
                }
                else g.setColor(Color.magenta);
                // g2 is the line x2 = x1, drawn at 45° up and to the right. It starts where it
                // meets the bottom edge (x = dx−(yLen−dy)), or the left edge (y = dy+dx) if that
                // point lies left of the panel. It runs until it reaches the right edge or the
                // top, whichever comes first.
                if (xLen-dx+(yLen-dy)>=0) {
                    if (yLen-dy<dx){
                        a=dx-(yLen-dy); b=yLen;
                    }
                    else {
                        a=0; b=dy+dx;
                    }
                    g.drawLine(a,b,a+Math.min(xLen-a,b),b-Math.min(xLen-a,b));
                    strokes(a+5,b-5,a+Math.min(xLen-a,b),b-Math.min(xLen-a,b),5,g);
                }
                // The g2 label sits at a fixed pixel offset from the origin, so it does not follow
                // scale.
                if (dx+126 + 20<xLen && (dy-159<yLen)) {
                    TemplateUM.drawFormula(g, "g_{" + 2 + "}=0",dx+126, dy-159);
                }
            }
            if (step>=3){
                if(step>3){
                    g.setColor(Color.lightGray);
                }
                else g.setColor(new Color(16,220,16));
                // g3 is x2 = 0, drawn one pixel above the origin row; len −5 puts its ticks above
                // the line.
                if (dy<yLen){
                    g.drawLine(0, dy-1, xLen, dy-1);
                    strokes(0, dy-1, xLen, dy-1,-5,g);
                    if (dy + 20<yLen) {
                        TemplateUM.drawFormula(g, "g_{" + 3 + "}=0",130, dy+15);
                    }
                }
            }

            // Corners of the region bounded by g1, g2 and g3. (b, a) is where g2 meets g3 at the
            // origin, or where g2 meets the bottom edge when the origin row lies below the panel.
            // (d, a) is g1 on that same row, and (c, e) is where g1 meets g2, at (10/3, 10/3).
            a=-1;
            if(dy<yLen) {
                a=dy;
                b=dx;
            }
            else {
                a=yLen;
                b=dx-(yLen-dy);
            }
            // With the defaults (scale 30, origin 40,230): a = 230, b = 40, d = 40 + 300/2 = 190,
            // c = 140, e = 130.
            d=(int)(dx+(10*scale-(dy-a))/2);
            c=(int)(dx+10*scale/3);
            e=(int)(dy-10*scale/3);
            // When the g1–g2 corner lies past the right edge, it moves to where g2 crosses that
            // edge, y = dy − (xLen − dx).
            if(c>xLen){
                c=xLen;
                e=yLen-Math.min(xLen-dx+(yLen-dy),yLen);
            }
            if(d>xLen){
                d=xLen;
            }

            int[] xPoints = {c, b, d, d};
            int[] yPoints = {e, a, a, (int)(dy-10*scale+2*(xLen-dx))};

            //Закрашиваем допустимую область
            if(step>=4){
                g.setColor(new Color(255,200,255));
                if (e<yLen && b<xLen) {
                    // The fourth vertex, where g1 crosses the right edge, is used only when d was
                    // clamped and the g1–g2 corner is still inside, which turns the triangle into
                    // a quadrilateral.
                    if (d==xLen && (int)(dx+10*scale/3)<=xLen) g.fillPolygon(xPoints, yPoints, 4);
                    else g.fillPolygon(xPoints, yPoints, 3);
                    g.setColor(new Color(180,0,180));
                    if (d==xLen && (int)(dx+10*scale/3)<=xLen) g.drawPolygon(xPoints, yPoints, 4);
                    else g.drawPolygon(xPoints, yPoints, 3);
                }
            }

        }


        //Изображаем X-Y оси
        g.setColor(TemplateUM.ColorXY);
        // Each axis and its arrowhead are drawn only while the axis lies more than 4 px inside the
        // panel.
        if (xc<xLen-4) {
            g.drawLine(xc,yOff,xc,ye);
            g.drawLine(xc, yOff, xc + 3, yOff + 10);
            g.drawLine(xc, yOff, xc - 3, yOff + 10);
        }
        if (yc<yLen-4) {
            g.drawLine(xOff,yc,xe,yc);
            g.drawLine(xe, yc, xe - 10, yc-3);
            g.drawLine(xe, yc, xe - 10, yc+3);
        }
        if (yc<yLen) TemplateUM.drawFormula(g, "x_{1}",xe-12, yc-7,TemplateUM.FontXY, new Font("Dialog", Font.BOLD, 8));
        if (xc<xLen) TemplateUM.drawFormula(g, "x_{2}",xc-15, yOff+12, TemplateUM.FontXY, new Font("Dialog", Font.BOLD, 8));
        g.setFont(new Font("Dialog", Font.BOLD, 10));

		/* Помещаем подписи на оси и ставим деления;
		 * Проверяем масштаб.
		 * Если масштаб меньше определённого, то будем увеличивать нумерацию на оси параметрически,
		 * а при определённом масштабе - вернём к единичному изменению.		*/
        if (scale<15) {
            s1+=z;
        }
        else s1=1;

        // Помещаем, если это не переваливает на правую границу
        if (yc<yLen-4) {
            // Positive x1 ticks fall every scale·s1 px, starting one step right of the origin and
            // stopping 20 px before the arrow; with scale 30, ticks 1..9 land at 72..312.
            j=s1;
            x=xc+(int)scale*s1;
            while (x<xe-20) {
                g.drawString(j+"",x-5,yc-5);
                g.drawLine(x,yc-3,x,yc+3);
                // The compound assignment truncates the double sum back to int on every step.
                x+=scale*s1;
                j+=s1;
            }

            j=-s1;
            x=xc-(int)scale*s1;
            // Negative ticks run left to the panel edge but are drawn only left of xLen−15, since
            // the origin itself may lie off the right edge.
            while (x>xOff) {
                if(x<xLen-15) {
                    g.drawString(j+"",x-5,yc-5);
                    g.drawLine(x,yc-3,x,yc+3);
                }
                x-=scale*s1;
                j-=s1;
            }
        }

        if (xc<xLen-4) {
            // Screen y grows downward, so ticks below the origin get negative labels and ticks
            // above it positive ones.
            j=-s1;
            y=yc+(int)scale*s1;
            while (y<ye) {
                g.drawString(j+"",xc-12,y-5);
                g.drawLine(xc-3,y,xc+3,y);
                y+=scale*s1;
                j-=s1;
            }

            j=s1;
            y=yc-(int)scale*s1;
            while (y>yOff+20) {
                if(y<yLen-4) {
                    g.drawString(j+"",xc-12,y-5);
                    g.drawLine(xc-3,y,xc+3,y);
                }
                y-=scale*s1;
                j+=s1;
            }
        }


        //Ставим точку оптимума
        g.setColor(new Color(0,0,120));
        // (9, 8) is the unconstrained minimum of f, where 2x1−18 and 2x2−16 are both zero.
        if((int)(scale*9+xCen)<xLen&&(int)(yCen-scale*8)<yLen) {
            g.fillOval((int)(scale*9+xCen)-2,
                    (int)(yCen-scale*8)-2, 5, 5);
        }
        //Надпись функции f(x)=x1^2-18x1+x2^2-16x2
        TemplateUM.drawFormula(g,"f(x)=x_{1}^{2}-18x_{1}+x_{2}^{2}-16x_{2}", 67, 20);

        // Marks x^0 … x^{it} from step 4 on, except in the final answer at it = 3. q = −1 is the
        // start point (8, 7); each q ≥ 0 marks x^{q+1} from M2[q] and labels it at XX[q].
        if(step>=4 && !(it==3 && step==8)) {
            for(int q=-1; q<it; q++){
                // The newest of these points is red until step 6, when the red highlight moves to
                // the point computed in this iteration.
                if(q==it-1 && step<6) g.setColor(Color.red);
                else g.setColor(new Color(180,0,60));
                if(q!=-1){
                    //Отмечаем точки x^k
                    if((int)(scale*M2[q][3]+dx)+8<xLen&&(int)(dy-scale*M2[q][4])+3<yLen)
                        g.fillOval((int)(scale*M2[q][3]+dx-3),(int)(dy-scale*M2[q][4]-3),6,6);
                }
                else {
                    //Отмечаем точки x^0
                    if((int)(scale*8+dx)+8<xLen&&(int)(dy-scale*7)+3<yLen)
                        g.fillOval((int)(scale*8+dx-3),(int)(dy-scale*7-3),6,6);
                }

                if(q!=-1){
                    //Подписываем точки x^k
                    if((int)(scale*XX[q][0]+dx)+8<xLen&&(int)(dy-scale*XX[q][1])+8<yLen)
                        TemplateUM.drawFormula(g, "x^{"+(q+1)+"}", (int)(scale*XX[q][0]+dx), (int)(dy-scale*XX[q][1]));
                }
                else {
                    //Подписываем точки x^0
                    if((int)(scale*8+dx+2)+4+8<xLen&&
                            (int)(dy-scale*7+2)+5+8<yLen)
                        TemplateUM.drawFormula(g, "x^{0}", (int)(scale*8+dx+2)+4, (int)(dy-scale*7+2)+5);
                }
            }
            // Marks x^{it+1}, the result of the current Newton step; the it ≤ 3 guard keeps the
            // index inside the four-row tables.
            if(step>=6 && it<=3) {
                //Отмечаем текущую точку x^k
                g.setColor(Color.red);
                //Отмечаем точки текущей итерации
                if((int)(scale*M2[it][3]+dx)+8<xLen&&(int)(dy-scale*M2[it][4])<yLen)
                    g.fillOval((int)(scale*M2[it][3]+dx-3),(int)(dy-scale*M2[it][4]-3),6,6);

                //Подписываем точки текущей итерации
                if((int)(scale*XX[it][0]+dx)+15<xLen&&(int)(dy-scale*XX[it][1]+8)<yLen)
                    TemplateUM.drawFormula(g, "x^{"+(it+1)+"}", (int)(scale*XX[it][0]+dx), (int)(dy-scale*XX[it][1]));
            }
        }


        //Условие 5
        if(step==5) {
            g.setColor(TemplateUM.ColorSolution);
            // The penalty weight r^k is printed as 10^it, and at it = 0 only the g1 term appears
            // in F.
            TemplateUM.drawFormula(g,"Построим функцию F(x,r^{"+it+"}):",40,getRow(0),TemplateUM.FontSolution,TemplateUM.FontIndSolution);
            if(it!=0){
                TemplateUM.drawFormula(g,"F(x,r^{"+it+"}) = x_{1}^{2} - 18x_{1} + x_{2}^{2} - 16x_{2}+"+((int)Math.pow(10.0,(double)it))+"\u00b7[(2x_{1}+x_{2}-10)^{2}+(-x_{1}+x_{2})^{2}].",40,getRow(1),TemplateUM.FontSolution,TemplateUM.FontIndSolution);
            }
            else TemplateUM.drawFormula(g,"F(x,r^{" + it + "}) = x_{1}^{2} - 18x_{1} + x_{2}^{2} - 16x_{2}+"+((int)Math.pow(10.0,(double)it))+"\u00b7(2x_{1}+x_{2}-10)^{2}.",40,getRow(1),TemplateUM.FontSolution,TemplateUM.FontIndSolution);
            TemplateUM.drawFormula(g,"x^{"+(it+1)+"} = x^{"+it+"} - ( F\"(x^{"+it+"})^{-1} \u22c5 F\'(x^{"+it+"}) ).",40,getRow(2),TemplateUM.FontSolution,TemplateUM.FontIndSolution);
        }
        //Условие 6
        if(step==6) {
            g.setColor(TemplateUM.ColorSolution);
            TemplateUM.drawFormula(g,"Найдем точку x^{"+(it+1)+"} = min F(x,r^{"+it+"}) с помощью метода Ньютона:",40,getRow(0),TemplateUM.FontSolution,TemplateUM.FontIndSolution);
            // The two matrices sit side by side on rows 1–2 at x = 210 and x = 390; each residue
            // is the markup fragment of its label.
            drawMatrix(210,1,"F\"(x^{"+it+"})=",M1,g,"_{}");
            drawMatrix(390,1,"(F\"(x^{"+it+"}))^{-1}=",M3,g,"_{}^{}");
            TemplateUM.drawFormula(g,"F\'(x^{"+it+"}) = ( "+M2[it][0]+"; "+M2[it][1]+");",40,(getRow(1)+getRow(2))/2,TemplateUM.FontSolution,TemplateUM.FontIndSolution);
            TemplateUM.drawFormula(g,"x^{"+(it+1)+"} = ( "+M2[it][3]+"; "+M2[it][4]+").",210,getRow(3),TemplateUM.FontSolution,TemplateUM.FontIndSolution);
            // Column 2 of M2 holds the determinant of F'', printed as an integer; for example, it
            // = 1 gives 102·42 − 20·20 = 3884.
            TemplateUM.drawFormula(g,"| F\"(x^{"+it+"}) | = "+((int)M2[it][2])+";",40,getRow(3),TemplateUM.FontSolution,TemplateUM.FontIndSolution);
        }
        // Условие 7 - критерий останова, если P<=eps то всё - завершаем алгоритм.
        if(step==7){
            g.setColor(TemplateUM.ColorSolution);
            TemplateUM.drawFormula(g,"Проверим критерий останова:",45,getRow(0),TemplateUM.FontSolution,TemplateUM.FontIndSolution);
            // The comparison sign comes from it < 3, not from comparing P[it] with ε; ≤ is shown
            // only at it = 3, where P is 0.001.
            TemplateUM.drawFormula(g,"P(x*,r^{"+it+"}) = "+P[it]+" "+((it<3)?">":"\u2264")+" \u03b5 ="+0.05+".",45,getRow(1),TemplateUM.FontSolution,TemplateUM.FontIndSolution);
            if(it<3){
                TemplateUM.drawFormula(g,"Условие не выполняется, значит k = k + 1"+" = "+it+" + 1 = "+(it+1)+" , r^{"+(it+1)+"} = 10\u22c5r^{"+it+"} и",45,getRow(2),TemplateUM.FontSolution,TemplateUM.FontIndSolution);
                TemplateUM.drawFormula(g,"переходим к шагу 5.",20,getRow(2)+20,TemplateUM.FontSolution,TemplateUM.FontIndSolution);
            }
            else{
                TemplateUM.drawFormula(g,"Условие выполняется.",45,getRow(2),TemplateUM.FontSolution,TemplateUM.FontIndSolution);
            }
        }
        // Условие 8 - Конечный ответ
        if(step==8){
            g.setColor(TemplateUM.ColorSolution);
            // The answer always reads the last row of M2 but is labelled x^{it+1}.
            TemplateUM.drawFormula(g,"Следовательно, найдено приближённое решение: x* = x^{"+(it+1)+"} = ( "+M2[3][3]+" ; "+M2[3][4]+" ).",45,getRow(0),TemplateUM.FontSolution,TemplateUM.FontIndSolution);
            //Отмечаем и подписываем точку оптимума
            g.setColor(Color.red);
            // x* is drawn at M2[3], with its label offset by 0.3 and 0.2 units; each is skipped if
            // it would cross the right or bottom edge.
            if((int)(scale*M2[3][3]+dx+3)<xLen&&(int)(dy-scale*M2[3][4]+3)<yLen)
                g.fillOval((int)(scale*M2[3][3]+dx-3),(int)(dy-scale*M2[3][4]-3),6,6);

            if((int)(scale*M2[3][3]+dx+scale*0.3+20)<xLen&&(int)(dy-scale*M2[3][4]+scale*0.2+8)<yLen)
                TemplateUM.drawFormula(g, "x*", (int)(scale*M2[3][3]+dx+scale*0.3), (int)(dy-scale*M2[3][4]+scale*0.2),TemplateUM.FontSolution,TemplateUM.FontIndSolution);
        }

    }
}
