/*
 * Runs AppSample once in English and once in Russian. Each run checks the title, steps Next from
 * STEP 1 to 33 with a paint at each step, and then tests Prev and Update, including Prev at step
 * 0. Back at step 1, the level-line colour must appear at five plot points and must not appear at
 * the minimum (2; 4).
 */
package prirevo;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.util.Map;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.Test;
import stubs.AppletViewer;

class AppSampleTest {
  @Test
  void stepsThroughTheExampleWithLevelLinesThroughItsPoints() throws Exception {
    for (String lang : new String[] {"en", "ru"}) {
      SwingUtilities.invokeAndWait(() -> {
        AppSample app = (AppSample) AppletViewer.start("prirevo.AppSample", Map.of("language", lang));
        assertEquals(lang.equals("en") ? "Sample" : "Пример", app.jLblTitle.getText());
        for (int i = 1; i <= 33; i++) {
          app.jBtnNext.doClick();
          assertEquals(i, AppSample.STEP);
          // Each step is painted, so the drawing code runs at all 33 steps.
          app.jPanel1.paintComponent(new RecordingGraphics(536, 512));
        }
        assertFalse(app.jBtnNext.isEnabled());
        app.jBtnPrev.doClick();
        assertEquals(32, AppSample.STEP);
        app.jBtnUpdate.doClick();
        assertEquals(0, AppSample.STEP);
        app.jBtnPrev.doClick();
        // At step 0, Prev must leave STEP at 0 and stay disabled.
        assertEquals(0, AppSample.STEP);
        assertFalse(app.jBtnPrev.isEnabled());
        app.jBtnNext.doClick();
        RecordingGraphics g = new RecordingGraphics(536, 512);
        app.jPanel1.paintComponent(g);
        // the plot maps (x1; x2) to (20 + 20·x1, 330 - 20·x2)
        for (int[] p : new int[][] {{1, 3}, {0, 2}, {4, 7}, {1, 0}, {4, 0}})
          assertTrue(RecordingGraphics.near(g.image, 20 + 20 * p[0], 330 - 20 * p[1], new Color(0, 0, 220)), p[0] + ";" + p[1]);
        // (60; 250) is (2; 4): 20 + 40 and 330 − 80, with the mapping in the comment above; for
        // example, (1; 3) lands at (40; 270).
        assertFalse(RecordingGraphics.near(g.image, 60, 250, new Color(0, 0, 220)), "no level line through the minimum (2; 4)");
        // STEP is static, so Update sets it back to 0 before the next language starts again from
        // step 1.
        app.jBtnUpdate.doClick();
      });
    }
  }
}
