/*
 * Starts IdeaMetZoit, which opens at STEP 1 with Prev disabled, and presses Next up to STEP 17.
 * After each press the panel is painted, and the texts must differ from those of the step before
 * and must include one in red. At the end Next is disabled, Prev goes back to 16, and New returns
 * to 1 with Prev disabled and Next enabled.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.util.List;
import java.util.Map;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.Test;
import prirevo.RecordingGraphics;
import stubs.AppletViewer;

class IdeaMetZoitTest {
  @Test
  void buttonsStepThroughTheIdea() throws Exception {
    SwingUtilities.invokeAndWait(() -> {
      IdeaMetZoit app = (IdeaMetZoit) AppletViewer.start("IdeaMetZoit", Map.of());
      assertFalse(app.btnPrev.isEnabled());
      // The step-1 texts are the first value compared against; before is updated in each pass, so
      // every step is compared only with the step just before it.
      List<RecordingGraphics.Text> before = paint(app).texts;
      for (int i = 2; i <= 17; i++) {
        app.btnNext.doClick();
        assertEquals(i, app.STEP);
        RecordingGraphics g = paint(app);
        assertNotEquals(before, g.texts, "step " + i + " draws its own text");
        assertTrue(g.texts.stream().anyMatch(t -> t.color().equals(Color.red)), "current formula in red at " + i);
        before = g.texts;
      }
      assertFalse(app.btnNext.isEnabled());
      app.btnPrev.doClick();
      assertEquals(16, app.STEP);
      app.btnNew.doClick();
      // New goes back to STEP 1 here, not to 0, because this applet counts its steps from 1.
      assertEquals(1, app.STEP);
      assertFalse(app.btnPrev.isEnabled());
      assertTrue(app.btnNext.isEnabled());
    });
  }

  static RecordingGraphics paint(IdeaMetZoit app) {
    RecordingGraphics g = new RecordingGraphics(540, 470);
    app.jPanel1.paintComponent(g);
    return g;
  }
}
