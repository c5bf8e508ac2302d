package prirevo;

import java.awt.Color;
import java.awt.Graphics;

/**
 * Draws level lines of a QuadraticFunction in a plot rectangle: x1 = 0 at column gxmin + xCen,
 * x2 = 0 at row gymin + gheight - yCen, scale pixels per unit.
 */
public class LevelLines {
  static QuadraticFunction fc;
  static int gxmin, gymin, gwidth, gheight, xCen, yCen;
  static double scale;
  static Color color;
  static Graphics gr;

  public static void init(QuadraticFunction f, int gxmin, int gymin, int gwidth, int gheight,
                          double scale, int xCen, int yCen, Color c) {
    fc = f;
    init(gxmin, gymin, gwidth, gheight, scale, xCen, yCen, c);
  }

  /** The same, keeping the function it had. */
  public static void init(int gxmin, int gymin, int gwidth, int gheight, double scale, int xCen,
                          int yCen, Color c) {
    LevelLines.gxmin = gxmin;
    LevelLines.gymin = gymin;
    LevelLines.gwidth = gwidth;
    LevelLines.gheight = gheight;
    LevelLines.scale = scale;
    LevelLines.xCen = xCen;
    LevelLines.yCen = yCen;
    color = c;
  }

  public static void setGraphics(Graphics g) {
    gr = g;
  }

  /** Draws the curve f = f(x1, x2) through the point. */
  public static void drawLevelLine(double x1, double x2) {
    drawLevelLine(gr, fc, x1, x2, gxmin, gymin, gwidth, gheight, scale, gxmin + xCen,
                  gymin + gheight - yCen, color);
  }

  /**
   * Draws the curve f = f(x1, x2) with x1 = 0 at column ox and x2 = 0 at row oy, clipped to the
   * rectangle; at the minimum the curve is the point itself and nothing is drawn.
   */
  public static void drawLevelLine(Graphics g, QuadraticFunction f, double x1, double x2, int left,
                                   int top, int width, int height, double scale, int ox, int oy,
                                   Color c) {
    double[] grad = f.gradF(x1, x2);
    if (Math.abs(grad[0]) + Math.abs(grad[1]) < 1e-9)
      return;
    double level = value(f, x1, x2);
    g.setColor(c);
    // each column, then each row, is solved for the points of the curve on it
    for (int px = left; px <= left + width; px++) {
      double u = (px - ox) / scale;
      for (double v : roots(f.a22, f.a12 * u + f.a2, value(f, u, 0) - level))
        dot(g, px, (int) Math.round(oy - scale * v), left, top, width, height);
    }
    for (int py = top; py <= top + height; py++) {
      double v = (oy - py) / scale;
      for (double u : roots(f.a11, f.a12 * v + f.a1, value(f, 0, v) - level))
        dot(g, (int) Math.round(ox + scale * u), py, left, top, width, height);
    }
  }

  private static double value(QuadraticFunction f, double x1, double x2) {
    return f.a11 * x1 * x1 + f.a12 * x1 * x2 + f.a22 * x2 * x2 + f.a1 * x1 + f.a2 * x2 + f.a;
  }

  /** Real roots of a·t² + b·t + c = 0. */
  private static double[] roots(double a, double b, double c) {
    if (Math.abs(a) < 1e-12)
      return Math.abs(b) < 1e-12 ? new double[0] : new double[] {-c / b};
    double d = b * b - 4 * a * c;
    if (d < 0)
      return new double[0];
    return new double[] {(-b - Math.sqrt(d)) / (2 * a), (-b + Math.sqrt(d)) / (2 * a)};
  }

  private static void dot(Graphics g, int px, int py, int left, int top, int width, int height) {
    if (px >= left && px <= left + width && py >= top && py <= top + height)
      g.drawLine(px, py, px, py);
  }
}
