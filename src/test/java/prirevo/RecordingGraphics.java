package prirevo;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import javax.swing.DebugGraphics;

/** Test helper: draws into an image and records each drawString with its position and font. */
public class RecordingGraphics extends DebugGraphics {
  public record Text(String s, int x, int y, Font font) {}

  public final List<Text> texts = new ArrayList<>();

  public RecordingGraphics(int width, int height) {
    super(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB).createGraphics());
  }

  public void drawString(String s, int x, int y) {
    texts.add(new Text(s, x, y, getFont()));
    super.drawString(s, x, y);
  }

  public Text find(String s) {
    return texts.stream().filter(t -> t.s().equals(s)).findFirst().orElseThrow(() -> new AssertionError(s + " not drawn"));
  }

  public int width(String s, Font f) {
    return getFontMetrics(f).stringWidth(s);
  }
}
