/*
 * Checks QuadraticFunction.gradF on two functions, then LevelLines. At the minimum nothing is
 * drawn. The level line through (1; 0) stays inside the plot rectangle, passes that point and
 * keeps every blue pixel close to the level f(1; 0) = 5.
 */
package prirevo;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.image.BufferedImage;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.Test;

class LevelLinesTest {
  @Test
  void gradientAndLevelLineRules() throws Exception {
    // on the event thread, so that no applet left open by another test repaints in between
    SwingUtilities.invokeAndWait(this::draw);
  }

  void draw() {
    // Coefficients go x1², x1·x2, x2², x1, x2, constant, so the gradient is (10x1 - 1, 2x2 - 4),
    // which is (39; -4) at (4; 0).
    QuadraticFunction fc = new QuadraticFunction(5, 0, 1, -1, -4, 0);
    assertArrayEquals(new double[] {39, -4}, fc.gradF(4, 0));
    QuadraticFunction mixed = new QuadraticFunction(1, -2, 1.5, 4, -8, 0);
    assertArrayEquals(new double[] {2, -5}, mixed.gradF(0, 1));

    // plot rectangle 40..240 x 50..250, x1 = 0 at column 50, x2 = 0 at row 240, 20 px a unit
    RecordingGraphics g = new RecordingGraphics(300, 300);
    LevelLines.init(mixed, 40, 50, 200, 200, 20, 10, 10, Color.blue);
    LevelLines.setGraphics(g);
    // (2; 4) is where the gradient of mixed is zero.
    LevelLines.drawLevelLine(2, 4);
    assertEquals(0, count(g.image), "nothing at the minimum");
    LevelLines.drawLevelLine(1, 0);
    assertTrue(count(g.image) > 100);
    assertTrue(RecordingGraphics.near(g.image, 50 + 20, 240, Color.blue), "through the point");
    double level = 1 + 4;
    for (int x = 0; x < 300; x++)
      for (int y = 0; y < 300; y++)
        if (g.image.getRGB(x, y) == Color.blue.getRGB()) {
          assertTrue(x >= 40 && x <= 240 && y >= 50 && y <= 250, "inside the rectangle");
          double x1 = (x - 50) / 20.0, x2 = (240 - y) / 20.0;
          double f = x1 * x1 - 2 * x1 * x2 + 1.5 * x2 * x2 + 4 * x1 - 8 * x2;
          double[] grad = mixed.gradF(x1, x2);
          // A pixel may lie up to 0.75 px off the true line; 0.75/20 units times the gradient's
          // absolute components bounds how far f can drift there.
          assertEquals(level, f, 0.75 / 20 * (Math.abs(grad[0]) + Math.abs(grad[1])), x + "," + y);
        }
  }

  static int count(BufferedImage image) {
    int n = 0;
    for (int x = 0; x < image.getWidth(); x++)
      for (int y = 0; y < image.getHeight(); y++)
        if (image.getRGB(x, y) == Color.blue.getRGB())
          n++;
    return n;
  }
}
