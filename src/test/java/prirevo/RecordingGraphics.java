/*
 * Gives tests a Graphics whose drawing lands in an in-memory image and whose strings are logged
 * with position, font and colour.
 */
package prirevo;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import javax.swing.DebugGraphics;

/** Test helper: draws into an image and records each drawString with its position and font. */
public class RecordingGraphics extends DebugGraphics {
  public record Text(String s, int x, int y, Font font, Color color) {}

  public final List<Text> texts = new ArrayList<>();
  public final BufferedImage image;

  public RecordingGraphics(int width, int height) {
    this(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB));
  }

  private RecordingGraphics(BufferedImage image) {
    // DebugGraphics forwards drawing to the image's own Graphics; the image is kept so pixels can
    // be read back.
    super(image.createGraphics());
    this.image = image;
  }

  public void drawString(String s, int x, int y) {
    // The font and colour are those in effect at the call, which shows which font each piece of
    // markup used.
    texts.add(new Text(s, x, y, getFont(), getColor()));
    super.drawString(s, x, y);
  }

  public Text find(String s) {
    // Exact match, first in drawing order; a missing string fails the test.
    return texts.stream().filter(t -> t.s().equals(s)).findFirst().orElseThrow(() -> new AssertionError(s + " not drawn"));
  }

  public boolean drew(String s) {
    return texts.stream().anyMatch(t -> t.s().contains(s));
  }

  /** True when a pixel of colour c lies within 2 px of (x, y). */
  public static boolean near(BufferedImage image, int x, int y, Color c) {
    // getRGB throws outside the image, so (x, y) must be at least 2 px from every edge.
    for (int i = x - 2; i <= x + 2; i++)
      for (int j = y - 2; j <= y + 2; j++)
        if (image.getRGB(i, j) == c.getRGB())
          return true;
    return false;
  }

  public int width(String s, Font f) {
    return getFontMetrics(f).stringWidth(s);
  }
}
