/*
 * Opens the AppStr applet once in English and once in Russian and checks the Next label. It then
 * clicks Next from slide 1 to slide 18, repainting each slide. Finally it checks how Prev, Next
 * and Update move STEP and enable the buttons at both ends.
 */
package prirevo;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Map;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.Test;
import stubs.AppletViewer;

class AppStrTest {
  @Test
  void buttonsStepThroughTheSlidesInBothLanguages() throws Exception {
    for (String lang : new String[] {"en", "ru"}) {
      SwingUtilities.invokeAndWait(() -> {
        AppStr app = (AppStr) AppletViewer.start("prirevo.AppStr", Map.of("language", lang));
        assertEquals(lang.equals("en") ? "Next step" : "Следующий шаг", app.jBtnNext.getText());
        assertFalse(app.jBtnPrev.isEnabled());
        // Each click raises STEP by one, so i is the expected step after the click; 17 clicks
        // reach slide 18.
        for (int i = 2; i <= 18; i++) {
          app.jBtnNext.doClick();
          assertEquals(i, app.STEP);
          RecordingGraphics g = new RecordingGraphics(560, 420);
          app.jPanel1.paintComponent(g);
          // The string drawn just before " k" is taken as its base; a smaller y is higher on
          // screen.
          int k = g.texts.indexOf(g.find(" k"));
          assertTrue(g.texts.get(k).y() < g.texts.get(k - 1).y(), "x^{ k} drawn with a superscript");
        }
        assertFalse(app.jBtnNext.isEnabled());
        app.jBtnPrev.doClick();
        assertEquals(17, app.STEP);
        assertTrue(app.jBtnNext.isEnabled());
        app.jBtnUpdate.doClick();
        assertEquals(1, app.STEP);
        assertFalse(app.jBtnPrev.isEnabled());
        app.jBtnNext.doClick();
        app.jBtnPrev.doClick();
        assertEquals(1, app.STEP);
        assertFalse(app.jBtnPrev.isEnabled());
      });
    }
  }
}
