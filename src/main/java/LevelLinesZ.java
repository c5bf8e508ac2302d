import java.awt.Color;
import java.awt.Graphics;

import prirevo.LevelLines;
import prirevo.QuadraticFunction;

/**
 * Level lines of the worked example's f = x1² − 2x1x2 + 1.5x2² + 4x1 − 8x2 in the rectangle
 * xOff..xOff+xLen × yOff..yOff+yLen: x1 = 0 at column xCen, x2 = 0 at row yOff + yLen − yCen.
 */
public class LevelLinesZ {
  static final QuadraticFunction fc = new QuadraticFunction(1, -2, 1.5, 4, -8, 0);
  static int xOff, yOff, xLen, yLen, xCen, yCen;
  static double scale;
  static Color color;
  static Graphics gr;

  public static void init(int xOff, int yOff, int xLen, int yLen, double scale, int xCen, int yCen,
                          Color c) {
    LevelLinesZ.xOff = xOff;
    LevelLinesZ.yOff = yOff;
    LevelLinesZ.xLen = xLen;
    LevelLinesZ.yLen = yLen;
    LevelLinesZ.scale = scale;
    LevelLinesZ.xCen = xCen;
    LevelLinesZ.yCen = yCen;
    color = c;
  }

  public static void setGraphics(Graphics g) {
    gr = g;
  }

  public static void drawLevelLine(double x1, double x2) {
    LevelLines.drawLevelLine(gr, fc, x1, x2, xOff, yOff, xLen, yLen, scale, xCen, yOff + yLen - yCen,
                             color);
  }
}
