/*
 * Starts AppExample in English, resets it, and steps Next from STEP 1 to 33. At each step listed
 * in QUIZ, Next must be disabled and a press must not advance. A wrong radio choice must keep Next
 * disabled and show a red text beginning "Incorrect" or "It is wrong", and the accepted choice
 * must enable Next. Choosing index 1 in jLang must then give Russian button text and no Latin
 * words. A new instance started without a language must also come up in Russian.
 */
package prirevo;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.util.Map;
import javax.swing.JRadioButton;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.Test;
import stubs.AppletViewer;

class AppExampleTest {
  /** Quiz step and the radio button it accepts. */
  static final Map<Integer, Integer> QUIZ = Map.of(8, 0, 11, 1, 17, 0, 19, 0, 25, 0, 28, 0);

  @Test
  void quizStepsHoldNextUntilTheAcceptedAnswer() throws Exception {
    SwingUtilities.invokeAndWait(() -> {
      AppExample app = (AppExample) AppletViewer.start("prirevo.AppExample", Map.of("language", "en"));
      app.jBtnUpdate.doClick();
      for (int step = 1; step <= 33; step++) {
        app.jBtnNext.doClick();
        assertEquals(step, AppExample.STEP);
        RecordingGraphics g = paint(app);
        if (QUIZ.containsKey(step)) {
          assertFalse(app.jBtnNext.isEnabled());
          // doClick on a disabled button fires no action, so STEP must still equal step.
          app.jBtnNext.doClick();
          assertEquals(step, AppExample.STEP);
          JRadioButton right = QUIZ.get(step) == 0 ? app.jRBtn1 : app.jRBtn2;
          JRadioButton wrong = right == app.jRBtn1 ? app.jRBtn2 : app.jRBtn1;
          wrong.setSelected(true);
          g = paint(app);
          assertFalse(app.jBtnNext.isEnabled(), "wrong answer at step " + step);
          assertTrue(g.texts.stream().anyMatch(t -> t.color().equals(Color.red)
              && t.s().strip().matches("(Incorrect|It is wrong).*")), "reason at step " + step);
          right.setSelected(true);
          paint(app);
          assertTrue(app.jBtnNext.isEnabled(), "right answer at step " + step);
        }
      }
      assertFalse(app.jBtnNext.isEnabled());
      app.jLang.setSelectedIndex(1);
      assertEquals("Следующий шаг", app.jBtnNext.getText());
      // Any run of four lowercase Latin letters counts as English, while numbers and one- or
      // two-letter names such as x1 pass.
      assertTrue(paint(app).texts.stream().allMatch(t -> !t.s().matches(".*[a-z]{4}.*")), "only Russian text");
      app.jBtnUpdate.doClick();
      // Update returns the static STEP to 0.
      assertEquals(0, AppExample.STEP);
      app = (AppExample) AppletViewer.start("prirevo.AppExample", Map.of()); // no language given: Russian
      assertEquals("Следующий шаг", app.jBtnNext.getText());
    });
  }

  static RecordingGraphics paint(AppExample app) {
    RecordingGraphics g = new RecordingGraphics(536, 512);
    app.jPanel1.paintComponent(g);
    return g;
  }
}
