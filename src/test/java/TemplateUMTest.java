/*
 * Checks both overloads of TemplateUM.drawFormula on a RecordingGraphics: the index font and its
 * size, where the stacked indices are placed, and which font g holds afterwards.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Font;
import org.junit.jupiter.api.Test;
import prirevo.RecordingGraphics;

class TemplateUMTest {
  @Test
  void formulaFontsAndStackedIndices() {
    RecordingGraphics g = new RecordingGraphics(300, 100);
    Font f = new Font("Dialog", Font.BOLD, 14);
    g.setFont(f);
    TemplateUM.drawFormula(g, "x_{1}^{2} + y", 10, 50);
    assertEquals(f, g.find("x").font());
    // The one-font form gives an index font 2 pt smaller than g's font: 14 − 2 = 12.
    assertEquals(12, g.find("1").font().getSize());
    assertEquals(f.getName(), g.find("1").font().getName());
    // _{1}^{2} puts both indices at one x, "1" below baseline 50 and "2" above it.
    assertEquals(g.find("1").x(), g.find("2").x());
    assertTrue(g.find("1").y() > 50 && g.find("2").y() < 50);
    assertEquals(f, g.getFont());

    TemplateUM.drawFormula(g, "t^{**}", 10, 80, TemplateUM.FontSolution, TemplateUM.FontIndSolution);
    assertEquals(TemplateUM.FontIndSolution, g.find("**").font());
    // The two-font form also leaves g on the main font that was passed in.
    assertEquals(TemplateUM.FontSolution, g.getFont());
  }
}
