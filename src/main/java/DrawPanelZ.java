/*
 * Draws one frame of a step-by-step figure for minimizing f(x)=x1²−18x1+x2²−16x2 under constraint
 * lines, with Newton iterations and a penalty term. drawAxes(g, step) is the only drawing entry: a
 * higher step adds constraint lines, then the shaded region and iteration points, and each step
 * from 5 to 8 adds its own block of formula text below the plot. Every coordinate comes from
 * shared static state (xCen, yCen, scale, the window size) and from precomputed tables indexed by
 * the iteration counter it. moveCenter and setScale change that state and pass the new geometry to
 * LevelLinesZ.init.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

import javax.swing.JPanel;

public class DrawPanelZ extends JPanel {  

 /**
  * Row it holds the four entries that drawMatrix lays out as a 2x2 grid: [0] and [1] on the top
  * row, [2] and [3] on the bottom row.
  */
 static int[][] M1 = {{10, 4, 4, 4}, {102, 20, 20, 42}, {1002, 200, 200, 402}, { 10002, 2000, 2000, 4002 }};// матрица Гессе
 /**
  * Columns 0 and 1 are printed as the gradient F'(x) and column 2 as the determinant (cast to
  * int); columns 3 and 4 are the x1, x2 of the iteration point that is plotted. The row is chosen
  * by it, so it must stay between 0 and 3.
  */
 static double[][] M2 = {{ 50.00, 24.00, 24.00   , 3.67, 5.33              },// вектор градиента и точка итерации
                     { 62.67, 81.33, 3884    , 3.41, 3.52              },
                     { 100.66,  80.64, 362804 , 3.34, 3.35              },
                     { 101.87, 83.65, 3.6028004E7, 3.33, 3.34 }},
              M3 = {{0.17, -0.17, -0.17, 0.42}, //обратная матрица Гессе 
                 {0.01, -0.01, -0.01, 0.03},
                 {0, 0, 0, 0},
				 {0, 0, 0, 0}};
 /**
  * Indexed by it and printed in step 7; the comparison sign shown beside it depends only on it,
  * not on this value.
  */
 static double[] P = {169, 9.889, 1.25E-1, 1.00E-3};//функция оценивания
  /**
   * Label anchor positions in x1, x2 units for the labels x^{q+1}, placed apart from the dots
   * taken from M2.
   */
  static double [][] XX = {{3.2,  5.43},//точки итерации для указателей
                           {3.2,  3.8},
						   {2.5,  3.3},
						   {3.7,  3.25}}; 
  /**
   * xCen, yCen is the pixel of the origin for the constraint lines and points, and a math point
   * maps to (xCen+scale·x1, yCen−scale·x2) because screen y grows downward. xLen and yLen bound
   * almost every draw test.
   */
  public static int xOff = 2, yOff = 0, xLen = 350, yLen = 280, xCen = 40, yCen = 230;//координаты центра и сдвиг лин. ур.
  public static double scale = 30.0;// масштаб на линиях уровня
  /**
   * it indexes M1, M2, P and XX directly, so any value outside 0..3 throws on access.
   */
  static int s1, z, it=0;//шаг оцифровки, приращение оцифровки,счётчик
    
/**
 * Shifts the origin by a pixel delta, then re-initialises LevelLinesZ with the full current
 * geometry and a fixed dark-blue color.
 */
public static void moveCenter(int sx, int sy) {
	xCen+= sx;
    yCen+= sy;
    LevelLinesZ.init(xOff, yOff,  xLen,  yLen,  scale, xCen,  yCen, new Color( 0,  0,  150));	
}  

/**
 * Replaces the pixel-per-unit factor and re-initialises LevelLinesZ in the same way as moveCenter.
 */
public static void setScale(double sc) {
       scale= sc;
       LevelLinesZ.init(xOff, yOff, xLen, yLen, scale, xCen, yCen, new Color( 0, 0, 150));
}   
  
 /**
  * Draws short hatch marks of length len every 10 px along the segment from (x1,y1) to (x2,y2),
  * each turned 90° from the segment. The sign of len picks the side.
  */
 private static void strokes( int x1 , int y1, int  x2, int y2, int len, Graphics g ) {//штрихи вдоль линии ограничения
 
      	// Angle of the segment from point 1 toward point 2: atan of the slope, plus π when the
      	// segment runs leftward, and ±π/2 for a vertical segment so the division by zero is
      	// avoided.
      	final double a = ( x2 != x1 ? Math.atan(( double ) ( y2 - y1 ) / ( double ) ( x2 - x1 )) : 
                         (( double ) y2 - y1 > 0 ? 1 * Math.PI / 2 : -1 * Math.PI / 2)) + 
			 ( x1 > x2 ? Math.PI : 0 ); 
	// Example: for a horizontal segment from (0,y) to (350,y), a=0, so dx=10 and dy=10·sig(0)·0=0.
	// With len=−5 the offsets are sx=0 and sy=−5, so each hatch points 5 px up.
	final double dx = 10 * DrawPanelZ.sig( x2 - x1 ) * Math.cos( a ),
                     dy = 10 * DrawPanelZ.sig( y1 - y2 ) * Math.sin( a );
	final int sx = ( int ) ( len * Math.cos( a + Math.PI / 2 ) ),
	          sy = ( int ) ( len * Math.sin( a + Math.PI / 2 ) );
        
	// A vertical segment counts steps along y and every other segment along x. In the horizontal
	// example, ik runs 0..34, giving 35 hatches.
	for( int ik = 0; ( Math.abs( x1 - x2 ) == 0 ) ? 
		      ( Math.abs( dy * ik ) < Math.abs( y1 - y2 ) ) :
                      ( Math.abs( dx * ik ) < Math.abs( x1 - x2 )); ik++ )
              g.drawLine( ( int ) ( x1 + DrawPanelZ.sig( x2 - x1 ) * dx * ik ),
			  ( int ) ( y1 + DrawPanelZ.sig( y1 - y2 ) * dy * ik ),
			  ( int ) ( x1 + DrawPanelZ.sig( x2 - x1 ) * dx * ik + sx),
			  ( int ) ( y1 + DrawPanelZ.sig( y1 - y2 ) * dy * ik + sy ));
    }
  /**
   * Returns −1, 0 or 1. A zero input is divided by 1 instead of by itself, so it yields 0.
   */
  private static double sig( double n){
    return n /Math.abs(n == 0 ? 1 : n);
  } 
  
  /**
   * Text rows sit 24 px apart from y=320 down, below the 280-px plot area, e.g. row 1 is at 344.
   */
  private static int getRow(int Nm){//y-координата строки по её номеру
    return 320 + Nm * 24;
  }
  /**
   * Width in the font g currently holds, so a setFont call between measurements changes the
   * results.
   */
  private static int getW(String str, Graphics g){// ширина строки  
    FontMetrics fm = g.getFontMetrics();  
    return fm.stringWidth(str);
  } 
/**
 * Writes the label Func centred between rows r and r+1, then draws MM[it] as a 2x2 grid inside
 * bracket shapes sized from the widest entry in each column, and ends with a semicolon.
 */
private static void drawMatrix(int x, int r, String Func, int[][] MM, Graphics g, String residue){
  int lngh = x;//отступ по х
   g.setColor(TemplateUM.ColorSolution);    
   TemplateUM.drawFormula( g, Func, lngh, (getRow(r)+getRow(r+1))/2 , TemplateUM.FontSolution, TemplateUM.FontIndSolution);
   // The bracket starts at the label's raw-text width minus the raw-text width of residue.
   lngh += (getW( Func, g) - getW( residue, g));
	  // The rectangle top is getRow(r+1)−40, which equals getRow(r)−16, and its height is 48. For
	  // r=1 it spans y 328..376, enclosing baselines 344 and 368.
	  g.drawRoundRect( 5+lngh, getRow(r+1)-15-25, 35+Math.max(getW( MM[it][0]+"", g),getW( MM[it][2]+"", g))+
			   Math.max(getW( MM[it][1]+"", g),getW( MM[it][3]+"", g)), 48, 25, 25);
	  // Overdrawing the straight top and bottom edges in white, starting 7 px in, leaves only the
	  // rounded ends visible as brackets.
	  g.setColor(Color.white);
          //белая полоса на круглой
	  g.drawLine( 5+lngh+7, getRow(r+1)-15-25, 40+lngh+Math.max(getW( MM[it][0]+"", g),getW( MM[it][2]+"", g))+
			   Math.max(getW( MM[it][1]+"", g),getW( MM[it][3]+"", g)), getRow(r+1)-15-25);
	 g.drawLine( 5+lngh+7, getRow(r+1)+8 , 40+lngh+Math.max(getW( MM[it][0]+"", g),getW( MM[it][2]+"", g))+
			   Math.max(getW( MM[it][1]+"", g),getW( MM[it][3]+"", g)), getRow(r+1)+8);
        g.setColor(TemplateUM.ColorSolution);
        	 lngh += 15;
          // First column: [0] on the top row and [2] on the bottom row. The next column starts 15
          // px past the wider of the two.
          TemplateUM.drawFormula( g, MM[it][0]+"", lngh, getRow(r), TemplateUM.FontSolution, TemplateUM.FontIndSolution);
          TemplateUM.drawFormula( g, MM[it][2]+"", lngh, getRow(r+1), TemplateUM.FontSolution, TemplateUM.FontIndSolution);
          lngh += 15 + Math.max(getW( MM[it][0]+"", g),getW( MM[it][2]+"", g));
          TemplateUM.drawFormula( g, MM[it][1]+"",   lngh, getRow(r), TemplateUM.FontSolution, TemplateUM.FontIndSolution);
          TemplateUM.drawFormula( g, MM[it][3]+"",   lngh, getRow(r+1), TemplateUM.FontSolution, TemplateUM.FontIndSolution);
          lngh += Math.max(getW( MM[it][1]+"", g),getW( MM[it][3]+"", g));	
	  TemplateUM.drawFormula( g, ";", lngh+15, (getRow(r)+getRow(r+1))/2, TemplateUM.FontSolution, TemplateUM.FontIndSolution);
		
} 
/**
 * Same layout for the double table, but the bracket is 5 px narrower, the column gap is 10 px, and
 * the entries are drawn after switching to Dialog bold 14.
 */
private static void drawMatrix(int x, int r, String Func, double[][] MM, Graphics g, String residue){
  int lngh = x;//отступ по х
   g.setColor(TemplateUM.ColorSolution);    
   TemplateUM.drawFormula( g, Func, lngh, (getRow(r)+getRow(r+1))/2 , TemplateUM.FontSolution, TemplateUM.FontIndSolution);
   lngh += (getW( Func, g) - getW( residue, g));
	  g.drawRoundRect( 5+lngh, getRow(r+1)-15-25, 30+Math.max(getW( MM[it][0]+"", g),getW( MM[it][2]+"", g))+
			   Math.max(getW( MM[it][1]+"", g),getW( MM[it][3]+"", g)), 48, 25, 25);
	  g.setColor(Color.white);
          //белая полоса на круглой
	  g.drawLine( 5+lngh+7, getRow(r+1)-15-25, 35+lngh+Math.max(getW( MM[it][0]+"", g),getW( MM[it][2]+"", g))+
			   Math.max(getW( MM[it][1]+"", g),getW( MM[it][3]+"", g)), getRow(r+1)-15-25);
	 g.drawLine( 5+lngh+7, getRow(r+1)+8 , 35+lngh+Math.max(getW( MM[it][0]+"", g),getW( MM[it][2]+"", g))+
			   Math.max(getW( MM[it][1]+"", g),getW( MM[it][3]+"", g)), getRow(r+1)+8);
        g.setColor(TemplateUM.ColorSolution);
        	 lngh += 15;
        	 // From here getW measures in this font, so the column advance below uses it, while
        	 // the bracket width above used the font g had on entry.
        	 g.setFont(new Font("Dialog", Font.BOLD, 14));
          TemplateUM.drawFormula( g, MM[it][0]+"", lngh, getRow(r), TemplateUM.FontSolution, TemplateUM.FontIndSolution);
          TemplateUM.drawFormula( g, MM[it][2]+"", lngh, getRow(r+1), TemplateUM.FontSolution, TemplateUM.FontIndSolution);
          lngh += 10 + Math.max(getW( MM[it][0]+"", g),getW( MM[it][2]+"", g));
          TemplateUM.drawFormula( g, MM[it][1]+"",   lngh, getRow(r), TemplateUM.FontSolution, TemplateUM.FontIndSolution);
          TemplateUM.drawFormula( g, MM[it][3]+"",   lngh, getRow(r+1), TemplateUM.FontSolution, TemplateUM.FontIndSolution);
          lngh += Math.max(getW( MM[it][1]+"", g),getW( MM[it][3]+"", g));	
	  TemplateUM.drawFormula( g, ";", lngh+15, (getRow(r)+getRow(r+1))/2, TemplateUM.FontSolution, TemplateUM.FontIndSolution);
		
} 
  
 /**
  * step gates each layer cumulatively: 1 adds g1, 2 adds g2, 3 adds g3, 4 and above add the shaded
  * region and points, and from 4 on the constraint lines turn grey. The axes, tick labels and f(x)
  * are drawn whatever the step.
  */
 public static void drawAxes(Graphics g, int step) { 
       
      int a, b, c, d, e, xc, yc, xe, ye;
      int xPoints[], yPoints[];
      
      if(step>=1){
     
    if(step>3) g.setColor(Color.lightGray);
    else g.setColor(new Color(50,80,230));   
     
         // Pixel x of 2x1+x2=10 at screen row y is xCen+5·scale−(yCen−y)/2. With the defaults, the
         // top end is x=75 and the bottom end is x=215 < 349, so the line runs from top to bottom.
         // Otherwise it is cut at the right edge.
         if(xCen+10*scale/2 - (-yLen+yCen)/2<xLen-1){             //ограничение g1: 2x1 + x2 = 10                     
         g.drawLine((int)(xCen+10*scale/2 - (yCen)/2),0,
             (int)(xCen+10*scale/2 - (-yLen+yCen)/2), yLen);
         strokes((int)(xCen+10*scale/2 - (yCen)/2),0, 
             (int)(xCen+10*scale/2 - (-yLen+yCen)/2), yLen,5,g);
         }
         else if((int)(yCen-10*scale+ 2*(xLen - xCen))>2){
          // The end point on the right edge solves x2=10−2x1 at x=xLen, which gives
          // y=yCen−10·scale+2(xLen−xCen).
          g.drawLine((int)(xCen+10*scale/2 - (yCen)/2),0, xLen, (int)(yCen-10*scale+ 2*(xLen - xCen)));
          strokes((int)(xCen+10*scale/2 - (yCen)/2),0, xLen, (int)(yCen-10*scale+ 2*(xLen - xCen)),5,g);
         
         }  
            if(xCen+(int)(scale/3)+getW("g1=0",g)+5<xLen&&(int)(yCen-5*scale)<yLen) 
                   TemplateUM.drawFormula(g, "g_{1}=0", xCen+(int)(scale/3)+25,(int)(yCen-5*scale));
  
            // Resets the polygon temporaries so that values from an earlier branch don't carry
            // over.
            a = 0;
            b = 0;
            c = 0;
            d = 0;
            e = 0;
                   
    if(step>=2){
                
   if(step>3) g.setColor(Color.lightGray);
   else g.setColor(Color.magenta);
         // The diagonal x2=x1 through the origin pixel lies inside the window only if this sum is
         // not negative.
         if(xLen - xCen + (yLen - yCen)>=0){ //проверка принадлежности графического образа окну приложения
                 // Starts the diagonal at its lower-left end: on the bottom edge if it meets it
                 // inside the window, else on the left edge. Defaults: 50<40 is false, so the
                 // start is (0,270).
                 if(yLen - yCen<xCen) {a=xCen - (yLen - yCen); b = yLen; }
                 else {a=0; b=yCen+xCen;   }
         // Extends up-right by the smaller of the room to the right edge and to the top edge.
         // Defaults: min(350,270)=270, ending at (270,0).
         g.drawLine(a,b, (a+Math.min(xLen-a, b)), b-Math.min(xLen-a, b));
         strokes(a+5,b-5, (a+Math.min(xLen-a, b)), b-Math.min(xLen-a, b),5,g);
         
         }
         //вторая g2
            if((int)(xCen+126.0)+20<xLen&&(int)(yCen-159.0)<yLen) TemplateUM.drawFormula(g, "g_{2}=0", (int)(xCen+126.0), (int)(yCen-159.0));
       }
      
      if(step>=3){
      
   if(step>3) g.setColor(Color.lightGray);
   else g.setColor(new Color(16,220,16));    
    
   // третья g3;
         if(yCen<yLen){
         // Drawn one pixel above the origin row, with the hatches going upward because len is −5.
         g.drawLine(0,yCen-1, xLen, yCen-1);
      
          strokes(0,yCen-1, xLen, yCen-1, -5, g);
            if(yCen+20<yLen)TemplateUM.drawFormula(g, "g_{3}=0", 130, yCen+15);
         }
      }  
       
               // (b,a) becomes the lower-left vertex of the region: the origin pixel when its row
               // is inside the window, else the diagonal's crossing with the bottom edge.
               a = -1;
         if(yCen<yLen){ a = yCen; b = xCen ;}
         else {a=yLen; b=xCen - (yLen - yCen); }        
          
           
         // d is the pixel x where g1 crosses row a. Defaults: a=230, so d=40+150=190.
         d = (int) (xCen+(10*scale - (yCen - a))/2 );
         // (c,e) is where g1 meets the diagonal, at x1=x2=10/3. Defaults: (140,130).
         c = (int) (xCen + 10.0*scale/3);
         e = (int) (yCen - 10.0*scale/3);
         
           // When that point falls past the right edge, it is moved to where the diagonal meets
           // x=xLen, that is y=yCen−(xLen−xCen), clamped to 0 or more.
           if(c>xLen){
                   c = xLen;
   		   e = yLen - Math.min(xLen - xCen + (yLen-yCen),yLen);
           }

      if (d>xLen){
           d = xLen ;      
         }
        
          //полигон
          xPoints = new int[]{c,b,d,d};
          // The fourth vertex is g1's crossing with the right edge, the same point used for the
          // clipped g1 line.
          yPoints = new int[]{e,a,a, (int)(yCen-10*scale+ 2*(xLen - xCen))};
          
         if(step>=4){ 
          g.setColor(new Color(255,200,255));
          if(e<yLen&&b<xLen){
           // The quadrilateral is used only when g1 was cut at the right edge and the intersection
           // still lies inside the window. Otherwise the triangle is used. Defaults: d=190, giving
           // the triangle (140,130),(40,230),(190,230).
           if (d==xLen&&(int)(xCen + 10.0*scale/3)<=xLen)g.fillPolygon(xPoints, yPoints, 4);
           else g.fillPolygon(xPoints, yPoints, 3);
           
           g.setColor(new Color(180, 0,180));
           if (d==xLen&&(int)(xCen + 10.0*scale/3)<=xLen)g.drawPolygon(xPoints, yPoints, 4);
          else g.drawPolygon(xPoints, yPoints, 3);
          }
         }         
      }
         
      
     // Constraint lines use xCen and yCen directly, while the axes are shifted by xOff.
     xc = xCen + xOff;                      // переносим начало координат     
     yc = yCen + yOff;                      // в точку (xCenter, yCenter)
     // Far corners of the axis area, used as the ends of the axes and the stop limits for ticks.
     xe = xOff + xLen-1;
     ye = yOff + yLen-1;
     
     g.setColor(TemplateUM.ColorXY);
    
     // The vertical axis with its arrowhead is drawn only if it is at least 4 px inside the right
     // edge; the horizontal axis below is tested the same way.
     if (xc < xLen-4) {
      
        g.drawLine(xc, yOff, xc,ye);       // вертикальная линия
        g.drawLine(xc, yOff, xc + 3, yOff + 10);
        g.drawLine(xc, yOff, xc - 3, yOff + 10);
     }
    if (yc < yLen-4) {
         g.drawLine(xOff, yc, xe, yc);          // горизонтальная линия
         g.drawLine(xe, yc, xe - 10, yc - 3);
         g.drawLine(xe, yc, xe - 10, yc + 3);
     }
     if(yc<yLen)TemplateUM.drawFormula(g, "x_{1}", xe - 12, yc - 7, TemplateUM.FontXY, new Font("Dialog", Font.BOLD, 8));
     if(xc<xLen)TemplateUM.drawFormula(g, "x_{2}", xc - 15, yOff + 12, TemplateUM.FontXY, new Font("Dialog", Font.BOLD, 8));
    //-------оцифровка-----------------------------------
    g.setFont(new Font("Dialog", Font.BOLD, 10));
          double dx = scale;
   
    // Below scale 15, each call adds z to the previous s1 rather than setting it, so the label
    // step depends on how many repaints came before. At 15 or more it is 1.
    if(scale<15) s1 +=z;
    else s1 = 1;
        if(yc<yLen-4){   
       
            // Positive x1 ticks start one step right of the origin and advance scale·s1 px,
            // truncated to int each time. Example: xc=42, scale 30, s1 1 gives ticks at 72..312,
            // labelled 1..9, because 342 is not below 331.
            int j = s1, x = xc + (int) (scale) * s1;
            while (x < xe-20) {
          g.drawString(j +"", x-5, yc - 5);
          g.drawLine(x, yc - 3, x, yc + 3);
          x = (int) (x + scale * s1);
          j += s1;
            }
     
            // The negative side runs left to xOff, drawing only the ticks more than 15 px left of
            // xLen.
            j = -s1; int x1 = xc - (int) (scale) * s1;
            while (x1 > xOff ) {
        if(x1<xLen-15){
           g.drawString(j + "", x1-5, yc - 5);
           g.drawLine(x1, yc - 3, x1, yc + 3);
        }
               x1 = (int) (x1 - scale * s1);
              j -= s1;
            
                }
        }
        // Screen rows below the origin are negative x2 values, so the label counter goes down as y
        // grows.
        if(xc<xLen-4){
            int j = -s1;
            int y = yc + (int) (scale) * s1;
            while (y < ye) {  
           g.drawString(j+ "", xc - 12, y - 5);
           g.drawLine(xc - 3, y, xc + 3, y);
           y = (int) (y + scale * s1);
           j -= s1;
            }     

            j = s1;
            int y1 = yc - (int) (scale) * s1;
            // Upward ticks stop 20 px from the top, leaving room for the arrowhead and the x2
            // label.
            while (y1 > yOff+20 ) {
        if(y1<yLen-4){   
           g.drawString(j+ "", xc - 12, y1 - 5);
           g.drawLine(xc - 3, y1, xc + 3, y1);
        }
               y1 = (int) (y1 - scale * s1);
              j += s1;
                }
        }
   
          g.setColor(new Color(0,0,150));
        // Marks (9,8), where f's squared terms reach their minimum, as long as the dot fits inside
        // the window.
        if((int)(scale*9 +xCen)<xLen&&(int)(yCen-scale*8)<yLen) g.fillOval((int)(scale*9 +xCen)-2, (int)(yCen-scale*8)-2, 5, 5); 
         
       
         TemplateUM.drawFormula(g, "f(x)=x_{1}^{2}-18x_{1}+x_{2}^{2}-16x_{2}",67,20);
      //-отрисовка итераций-------------------
         if(step>=4){
       // At the final state of step 8, the history loop is skipped and the solution block below
       // draws the point.
       if(it == 3&&step == 8){//отрисовка решения
        //ничего не отрисовываем      
       }
       else{
        // q=−1 draws the start point (8,7) labelled x^0, and each later q draws M2[q]'s point with
        // a label at XX[q]. While step<6 the latest point is red.
        for(int q = -1; q<it;q++){
           
           if(q==it-1&&step<6)g.setColor(Color.red);
           else g.setColor(new Color(180, 0,60)); 
        if(q!=-1){
            if((int)(scale*M2[q][3] +xCen)+8<xLen&&(int)(yCen-scale*M2[q][4])+3<yLen)
                g.fillOval((int)(scale*M2[q][3] +xCen-3), (int)(yCen-scale*M2[q][4]-3), 6, 6); 
        }
         else  {
            if ((int)(scale*8 +xCen)+8<xLen&&(int)(yCen-scale*7)+3<yLen)
           g.fillOval((int)(scale*8 +xCen-3), (int)(yCen-scale*7 -3), 6, 6);
         }
            if(q!=-1){
              if((int)(scale*XX[q][0] +xCen)+8<xLen&&(int)(yCen-scale*XX[q][1])+8<yLen)
                 TemplateUM.drawFormula(g, "x^{"+(q+1)+"}", (int)(scale*XX[q][0] +xCen),(int)(yCen-scale*XX[q][1]));
            }
            else{
                if((int)(scale*8 +xCen+2)+4+8<xLen&&(int)(yCen-scale*7+2)+5+8<yLen)
                 TemplateUM.drawFormula(g, "x^{"+0+"}", (int)(scale*8 +xCen+2)+4,(int)(yCen-scale*7+2)+5);
            }
           
          }    
       
            // From step 6 on, also shows the next point M2[it] as x^{it+1}.
            if(step>=6&&it<=3){
               g.setColor(Color.red);
               if((int)(scale*M2[it][3] +xCen)+8<xLen&&(int)(yCen-scale*M2[it][4])<yLen)
               g.fillOval((int)(scale*M2[it][3] +xCen-3), (int)(yCen-scale*M2[it][4]-3), 6, 6);
              if((int)(scale*XX[it][0] +xCen)+15<xLen&&(int)(yCen-scale*XX[it][1]+8)<yLen)
                TemplateUM.drawFormula(g, "x^{"+(it+1)+"}", (int)(scale*XX[it][0] +xCen),(int)(yCen-scale*XX[it][1]));
            }  
     }
  }     
        //-----отрисовка формул-------
         if(step==5){//ф-ция F(x,r^k)
               g.setColor(TemplateUM.ColorSolution);
               TemplateUM.drawFormula(g, "Построим функцию F(x,r^{"+it+"}):", 40, getRow(0), TemplateUM.FontSolution, TemplateUM.FontIndSolution);
              // The penalty factor shown is 10^it. The second squared term appears only from it=1
              // on.
              if(it!=0){
                TemplateUM.drawFormula(g, "F(x,r^{"+it+"}) = x_{1}^{2} - 18x_{1} + x_{2}^{2} - 16x_{2}+"+(int)Math.pow(10.0,it)+"·[(2x_{1}+x_{2}-10)^{2}+(-x_{1}+x_{2})^{2}].", 40, getRow(1),TemplateUM.FontSolution, TemplateUM.FontIndSolution);  
              }
               else TemplateUM.drawFormula(g, "F(x,r^{"+it+"}) = x_{1}^{2} - 18x_{1} + x_{2}^{2} - 16x_{2}+"+(int)Math.pow(10.0,it)+"·(2x_{1}+x_{2}-10)^{2}.", 40, getRow(1),TemplateUM.FontSolution, TemplateUM.FontIndSolution);  
              
               TemplateUM.drawFormula(g, "x^{"+(it+1)+"} = x^{"+it+"} - ( F\"(x^{"+it+"})^{-1} ⋅ F'(x^{"+it+"}) ).", 40, getRow(2),TemplateUM.FontSolution, TemplateUM.FontIndSolution);  
       
         }
         if(step==6){ // нахождение x(k+1)
                g.setColor(TemplateUM.ColorSolution);
         int lngh = 40, lngh1 = 210;
               TemplateUM.drawFormula(g, "Найдем точку x^{"+(it+1)+"} = min F(x,r^{"+it+"}) с помощью метода Ньютона:", lngh, getRow(0), TemplateUM.FontSolution, TemplateUM.FontIndSolution);  
             // Both matrices use rows 1–2, at fixed x positions 210 and 390.
             drawMatrix(210, 1, "F\"(x^{"+it+"})=",M1, g, "_{}");
             drawMatrix(390, 1, "(F\"(x^{"+it+"}))^{-1}=", M3, g, "_{}^{}");
               TemplateUM.drawFormula(g, "F'(x^{"+it+"}) = ( "+M2[it][0]+"; "+M2[it][1]+");", lngh, (getRow(1)+getRow(2))/2, TemplateUM.FontSolution, TemplateUM.FontIndSolution);
               TemplateUM.drawFormula(g, "x^{"+(it+1)+"} = ( "+M2[it][3] +"; "+M2[it][4] +").", lngh1, getRow(3), TemplateUM.FontSolution, TemplateUM.FontIndSolution);
          
               TemplateUM.drawFormula(g, "| F\"(x^{"+it+"}) | = "+(int)M2[it][2]+";", lngh, getRow(3), TemplateUM.FontSolution, TemplateUM.FontIndSolution);
         }
        if(step==7){
               g.setColor(TemplateUM.ColorSolution);
               TemplateUM.drawFormula(g, "Проверим критерий останова:", 45, getRow(0), TemplateUM.FontSolution, TemplateUM.FontIndSolution);
               // The sign and the 0.05 threshold are fixed text chosen by it<3, with no comparison
               // of P[it].
               TemplateUM.drawFormula(g, "P(x*,r^{"+it+"}) = "+P[it]+" "+(it<3?">":"≤")+" ε ="+0.05+".", 45, getRow(1), TemplateUM.FontSolution, TemplateUM.FontIndSolution);
              if(it<3){
                TemplateUM.drawFormula(g, "Условие не выполняется, значит k = k + 1 = "+it+" + 1 = "+(it+1)+" , r^{"+(it+1)+"} = 10⋅r^{"+it+"} и", 45, getRow(2), TemplateUM.FontSolution, TemplateUM.FontIndSolution); 
                TemplateUM.drawFormula(g, "переходим к шагу 5.", 20, getRow(2)+20, TemplateUM.FontSolution, TemplateUM.FontIndSolution);   
           }
              else {
                  TemplateUM.drawFormula(g, "Условие выполняется.", 45, getRow(2), TemplateUM.FontSolution, TemplateUM.FontIndSolution); 
              }
             
         }
          if(step==8){
               g.setColor(TemplateUM.ColorSolution);  
              // Always shows the point from row 3 of M2, whatever it holds, while the label reads
              // x^{it+1}.
              TemplateUM.drawFormula(g, "Следовательно, найдено приближённое решение: x* = x^{"+(it+1)+"} = ( "+M2[3][3] +" ; "+M2[3][4] +" ).", 45, getRow(0), TemplateUM.FontSolution, TemplateUM.FontIndSolution);
              g.setColor(Color.red);  
                if ((int)(scale*M2[3][3]+xCen+3)<xLen&&(int)(yCen-scale*M2[3][4]+3)<yLen)
                    g.fillOval((int)(scale*M2[3][3] +xCen-3), (int)(yCen-scale*M2[3][4]-3), 6, 6); 
                // The x* label sits 0.3 units right of and 0.2 units below the dot, and is drawn
                // only if it clears the window edges.
                if ((int)(scale*M2[3][3]+xCen+scale*0.3+20)<xLen&&(int)(yCen-scale*M2[3][4]+scale*0.2+8)<yLen)
                   TemplateUM.drawFormula(g, "x*", (int)(scale*M2[3][3] +xCen+scale*0.3), (int)(yCen-scale*M2[3][4]+scale*0.2), TemplateUM.FontSolution, TemplateUM.FontIndSolution);  
             } 
      
     }
}
