/*
 * Starts AlgMetZoit through AppletViewer and presses Next 24 times, painting the flowchart panel
 * into a new RecordingGraphics after each press. Every step must draw more texts than the one
 * before it and must show at least one text in red or in Color_200_0_0. Steps 1 and 23 also get
 * pixel checks. The test then checks that Next is disabled at the end and how Prev and New change
 * the step.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.util.Map;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.Test;
import prirevo.RecordingGraphics;
import stubs.AppletViewer;

class AlgMetZoitTest {
  @Test
  void flowchartBuildsUpStepByStep() throws Exception {
    SwingUtilities.invokeAndWait(() -> {
      AlgMetZoit app = (AlgMetZoit) AppletViewer.start("AlgMetZoit", Map.of());
      // The text count at step 0 is the first baseline; the loop keeps raising it, so the text
      // count has to grow strictly at every step.
      int drawn = paint(app).texts.size();
      for (int i = 1; i <= 24; i++) {
        app.btnNext.doClick();
        assertEquals(i, app.step);
        RecordingGraphics g = paint(app);
        if (i == 1) // the first text row stays out of the flowchart pane left of the start block
          for (int x = 368; x < app.r - 52; x++)
            for (int y = 33; y < 52; y++)
              assertEquals(Color.white.getRGB(), g.image.getRGB(x, y), "text at " + x + ";" + y);
        if (i == 23) // the condition holds: the branch to x*=x^k on the right is the red "+", with its upright stroke
          assertTrue(java.util.stream.IntStream.range(app.r, 687).anyMatch(x -> red(g, x, 455) && red(g, x, 459) && !red(g, x, 450) && !red(g, x, 462)));
        assertTrue(g.texts.size() > drawn, "stage " + i + " adds to the chart");
        assertTrue(g.texts.stream().anyMatch(t -> t.color().equals(Color.red) || t.color().equals(TemplateUM.Color_200_0_0)),
            "current stage highlighted at " + i);
        drawn = g.texts.size();
      }
      // After 24 presses Next is disabled. Prev steps back once, and New returns to step 0 with
      // Prev disabled.
      assertFalse(app.btnNext.isEnabled());
      app.btnPrev.doClick();
      assertEquals(23, app.step);
      app.btnNew.doClick();
      assertEquals(0, app.step);
      assertFalse(app.btnPrev.isEnabled());
    });
  }

  static boolean red(RecordingGraphics g, int x, int y) {
    return g.image.getRGB(x, y) == Color.red.getRGB();
  }

  static RecordingGraphics paint(AlgMetZoit app) {
    // A new 687×540 canvas for each paint, so the texts and pixels come from that paint alone.
    RecordingGraphics g = new RecordingGraphics(687, 540);
    app.jPanel1.paintComponent(g);
    return g;
  }
}
