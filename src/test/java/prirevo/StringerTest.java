/*
 * Draws one line of Stringer markup and checks where and in which font each piece lands. _{ } goes
 * below the baseline, ^{ } above, and &{ }{ } puts both parts at one x, with the following text
 * starting after the upper part. The caller's font must be restored afterwards.
 */
package prirevo;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Font;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.Test;

class StringerTest {
  @Test
  void markupPlacesIndicesAndKeepsCallersFont() throws Exception {
    // on the event thread, so that no applet left open by another test repaints in between
    SwingUtilities.invokeAndWait(this::draw);
  }

  void draw() {
    RecordingGraphics g = new RecordingGraphics(300, 100);
    Font callers = new Font("Serif", Font.ITALIC, 20);
    g.setFont(callers);
    // Stringer.fonts is static, so these fonts stay set for later callers.
    Stringer.fonts[0] = new Font("Dialog", Font.BOLD, 12);
    Stringer.fonts[1] = new Font("Dialog", Font.BOLD, 10);
    Stringer.setGraphics(g);
    Stringer.drawString("x_{ 1} + t^{ k} + t&{ a}{ bb} = min { t", 10, 50);

    RecordingGraphics.Text x = g.find("x"), sub = g.find(" 1"), sup = g.find(" k");
    assertEquals(Stringer.fonts[0], x.font());
    // The subscript starts where "x" ends, measured in fonts[0].
    assertEquals(10 + g.width("x", Stringer.fonts[0]), sub.x());
    assertEquals(Stringer.fonts[1], sub.font());
    assertTrue(sub.y() > 50, "subscript below the baseline");
    assertTrue(sup.y() < 50, "superscript above the baseline");
    assertEquals(Stringer.fonts[1], sup.font());
    RecordingGraphics.Text a = g.find(" a"), b = g.find(" bb");
    assertEquals(a.x(), b.x());
    assertTrue(a.y() > 50 && b.y() < 50);
    assertEquals(b.x() + g.width(" bb", Stringer.fonts[1]), g.find(" = min { t").x());
    assertEquals(callers, g.getFont());
  }
}
