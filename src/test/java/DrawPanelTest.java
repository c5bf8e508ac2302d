/*
 * Runs DrawPanel.drawAxes and DrawPanelZ.drawAxes on the same checks so that the two must agree.
 * For steps 1 to 8, each is painted onto a fresh 560×420 image, and chosen pixels are checked for
 * the axes and for the fill colour of the feasible region. The fill must cover an inside point
 * from step 4 on, and points outside must never get it. After both centres are moved 30 px to the
 * right, the fill must move with them.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.util.function.BiConsumer;
import org.junit.jupiter.api.Test;

class DrawPanelTest {
  static final int FILL = new Color(255, 200, 255).getRGB();

  @Test
  void feasibleRegionIsFilledFromStepFourAndFollowsTheCentre() {
    for (BiConsumer<Graphics, Integer> drawAxes : java.util.List.<BiConsumer<Graphics, Integer>>of(DrawPanel::drawAxes, DrawPanelZ::drawAxes)) {
      for (int step = 1; step <= 8; step++) {
        // x1 = 0 at column 40, x2 = 0 at row 230, 30 px a unit: X is the triangle (0;0), (5;0), (10/3;10/3)
        BufferedImage image = paint(drawAxes, step);
        // Compares two booleans: the fill must be at (2.5; 1) = column 40 + 75, row 230 − 30,
        // exactly when step ≥ 4.
        assertEquals(step >= 4, image.getRGB(115, 200) == FILL, "inside at step " + step);
        // the axes cross at the origin: x1 along row 230, x2 at column 42 ending above the text rows
        assertEquals(Color.black.getRGB(), image.getRGB(300, 230), "x1 axis at step " + step);
        assertEquals(Color.black.getRGB(), image.getRGB(42, 100), "x2 axis at step " + step);
        assertNotEquals(Color.black.getRGB(), image.getRGB(42, 300), "x2 axis below the plot at step " + step);
        assertNotEquals(FILL, image.getRGB(70, 140), "outside at step " + step);
        assertNotEquals(FILL, image.getRGB(220, 200), "outside at step " + step);
      }
    }
    // With the origin moved to column 70, column 145 is again x1 = 2.5 and so is inside. Column 60
    // is x1 = −1/3, which is outside.
    DrawPanel.moveCenter(30, 0);
    DrawPanelZ.moveCenter(30, 0);
    for (BiConsumer<Graphics, Integer> drawAxes : java.util.List.<BiConsumer<Graphics, Integer>>of(DrawPanel::drawAxes, DrawPanelZ::drawAxes)) {
      BufferedImage image = paint(drawAxes, 4);
      assertEquals(FILL, image.getRGB(145, 200));
      assertNotEquals(FILL, image.getRGB(60, 200));
    }
    // moveCenter is called on the classes, not on instances, so the shift would remain for later
    // tests unless it is moved back by the same amount.
    DrawPanel.moveCenter(-30, 0);
    DrawPanelZ.moveCenter(-30, 0);
  }

  static BufferedImage paint(BiConsumer<Graphics, Integer> drawAxes, int step) {
    BufferedImage image = new BufferedImage(560, 420, BufferedImage.TYPE_INT_RGB);
    Graphics g = image.createGraphics();
    // Fills the whole image first so that every pixel checked starts from one uniform colour.
    g.fillRect(0, 0, 560, 420);
    drawAxes.accept(g, step);
    return image;
  }
}
