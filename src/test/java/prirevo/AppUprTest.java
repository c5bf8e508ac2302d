/*
 * Drives the AppUpr applet on the event thread as a user would, repainting its panel into a
 * RecordingGraphics after every click, drag or Next so that drawn text can be checked. clickAt
 * turns plot coordinates into pixels, check fills the answer fields and clicks Check, and answer
 * submits one wrong value before the right ones. One test walks task 1 through two iterations to
 * the result screen; the other checks the constraint-side step of every task and the language
 * switch.
 */
package prirevo;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.MouseEvent;
import java.util.Map;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.Test;
import stubs.AppletViewer;

class AppUprTest {
  AppUpr app;
  RecordingGraphics g;

  void paint() {
    g = new RecordingGraphics(536, 552);
    app.jPanel1.paintComponent(g);
  }

  void next() {
    app.jBtnNext.doClick();
    paint();
  }

  void mouse(JComponent c, int id, int x, int y) {
    // dispatchEvent runs the component's mouse listeners at once, so the applet's state is settled
    // before the repaint.
    c.dispatchEvent(new MouseEvent(c, id, 0, 0, x, y, 1, false, MouseEvent.BUTTON1));
    paint();
  }

  /** Clicks the plot at (x1; x2): x1 = 0 is at column 16, x2 = 0 at row 370, 20 px a unit. */
  void clickAt(double x1, double x2) {
    // For example (2; 2) maps to pixel (56; 330).
    mouse(app.jPanel1, MouseEvent.MOUSE_CLICKED, (int) Math.round(16 + 20 * x1), (int) Math.round(370 - 20 * x2));
  }

  /** Types the values into jT[from..] and presses "Check". */
  void check(int from, String... values) {
    for (int i = 0; i < values.length; i++)
      app.jT[from + i].setText(values[i]);
    // Check is pressed with a MOUSE_CLICKED event, which mouse listeners receive; doClick fires no
    // mouse events.
    mouse(app.jBtnPr, MouseEvent.MOUSE_CLICKED, 5, 5);
  }

  void answer(int mistakesBefore, int from, String wrong, String... right) {
    // The clone leaves the caller's array intact; only the first value is swapped for the wrong
    // one.
    String[] bad = right.clone();
    bad[0] = wrong;
    check(from, bad);
    assertFalse(app.jBtnNext.isEnabled());
    // The wrong value must raise this step's mistake count by exactly one.
    assertEquals(mistakesBefore + 1, app.Mist_calk[app.STEP]);
    check(from, right);
    assertTrue(app.jBtnNext.isEnabled(), "accepted at step " + app.STEP);
    next();
  }

  @Test
  void task1FromTheFirstStepToTheResult() throws Exception {
    SwingUtilities.invokeAndWait(() -> {
      app = (AppUpr) AppletViewer.start("prirevo.AppUpr", Map.of("language", "en"));
      app.jBoxVariant.setSelectedIndex(0);
      paint();
      next();
      assertEquals(2, app.STEP);
      // g1 = -3x1 - x2 + 12, g2 = x1 + x2 - 9, g3 = -x1, g4 = -x2: a wrong side, then the right one
      double[][] wrongRight = {{1, 1, 6, 2}, {6, 6, 2, 2}, {-0.5, 2, 2, 2}, {2, -0.5, 2, 2}};
      for (double[] c : wrongRight) {
        clickAt(c[0], c[1]);
        assertFalse(app.jBtnNext.isEnabled());
        clickAt(c[2], c[3]);
        assertTrue(app.jBtnNext.isEnabled());
        next();
      }
      // One wrong click for each of the four constraints.
      assertEquals(4, app.Mist_under[2]);
      assertEquals(3, app.STEP);
      next();
      next();
      assertEquals(5, app.STEP);
      app.jRBtn3.setSelected(true);
      paint();
      assertFalse(app.jBtnNext.isEnabled());
      app.jRBtn1.setSelected(true);
      paint();
      next();
      // 0, -5, -4, 0 are g1..g4 at (4; 0), the point whose gradient (39; -4) is checked below; g1
      // and g4 are zero, hence boxes 0 and 3 and Ja = {1, 4}.
      answer(0, 0, "1", "0", "-5", "-4", "0");
      app.jCB[0].setSelected(true);
      check(0);
      assertFalse(app.jBtnNext.isEnabled());
      app.jCB[3].setSelected(true);
      check(0);
      assertArrayEquals(new int[] {1, 4}, new int[] {app.Ja[0], app.Ja[1]});
      next();
      assertEquals(39.0, app.grX);
      assertEquals(-4.0, app.grY);
      next();
      next();
      next();
      assertEquals(11, app.STEP);
      next();
      next();
      assertEquals(12, app.STEP);
      // Column 138 on row 270 is x1 = 6.1, x2 = 5 in plot units, which is not accepted.
      mouse(app.jPanel1, MouseEvent.MOUSE_DRAGGED, 138, 270);
      assertFalse(app.jBtnNext.isEnabled());
      mouse(app.jPanel1, MouseEvent.MOUSE_DRAGGED, 107, 270); // on the level line through s^0 = (-0.333; 1), at s = (-0.436; 0)
      assertTrue(app.jBtnNext.isEnabled());
      next();
      next();
      assertEquals(14, app.STEP);
      app.jRBtn1.setSelected(true);
      paint();
      next();
      answer(0, 0, "5", "5,46"); // a decimal comma counts as the point
      answer(0, 0, "5.46", "7.5");
      answer(0, 1, "7.5", "5.46");
      answer(0, 2, "2", "2.18", "5.46");
      // This Next returns to step 5 with K = 1, the start of a second iteration.
      next();
      assertEquals(5, app.STEP);
      assertEquals(1, app.K);
      app.jRBtn1.setSelected(true);
      paint();
      next();
      // Mist_calk[6] still holds the mistake from the first iteration, hence 1; the values are
      // g1..g4 at (2.18; 5.46), where only g1 is zero.
      answer(1, 0, "1", "0", "-1.36", "-2.18", "-5.46");
      app.jCB[0].setSelected(true);
      check(0);
      for (int i = 7; i <= 11; i++)
        next();
      assertEquals(1, app.T);
      assertEquals(12, app.STEP);
      mouse(app.jPanel1, MouseEvent.MOUSE_DRAGGED, 142, 270);
      assertTrue(app.jBtnNext.isEnabled());
      next();
      next();
      app.jRBtn3.setSelected(true);
      paint();
      next();
      assertEquals(-1, app.STEP);
      assertTrue(g.drew("x*") || g.drew("2.18"), "result screen");
      // Update goes back to step 1 and clears the mistake counts.
      app.jBtnUpdate.doClick();
      assertEquals(1, app.STEP);
      assertEquals(0, app.Mist_calk[6]);
    });
  }

  @Test
  void everyTaskJudgesTheSideOfEachConstraintAndRefreshRestarts() throws Exception {
    SwingUtilities.invokeAndWait(() -> {
      app = (AppUpr) AppletViewer.start("prirevo.AppUpr", Map.of("language", "en"));
      // Tasks run from the last index down to 0 on one applet instance.
      for (int task = 11; task >= 0; task--) {
        app.jBoxVariant.setSelectedIndex(task);
        paint();
        next();
        for (int j = 0; j < app.Gm; j++) {
          int[] gj = app.G[j];
          for (int sign : new int[] {1, -1}) {
            double[] p = pointWhere(gj, sign);
            clickAt(p[0], p[1]);
            // Only a click where g is negative enables Next.
            assertEquals(sign < 0, app.jBtnNext.isEnabled(), "task " + (task + 1) + ", g" + (j + 1));
          }
          next();
        }
        assertEquals(3, app.STEP);
      }
      app.jLang.setSelectedIndex(1);
      paint();
      assertTrue(g.drew("Получили"), "Russian text");
      app.jBtnUpdate.doClick();
      paint();
      assertEquals(1, app.STEP);
      assertTrue(app.jBtnNext.isEnabled());
      app = (AppUpr) AppletViewer.start("prirevo.AppUpr", Map.of()); // no language given: Russian
      assertEquals("Проверка", app.jBtnPr.getText());
      assertEquals("Задание 1", app.jBoxVariant.getItemAt(0));
    });
  }

  /** A grid point inside the plot where g = G·(x1, x2, 1) has the given sign, well off the line. */
  static double[] pointWhere(int[] gj, int sign) {
    // Scans x1 from -0.5 to 12 and x2 from -0.5 to 10 in steps of 0.5 and returns the first point
    // where sign·g ≥ 0.5; for g3 = -x1 with sign 1 that is (-0.5; -0.5).
    for (double x1 = -0.5; x1 <= 12; x1 += 0.5)
      for (double x2 = -0.5; x2 <= 10; x2 += 0.5)
        if (sign * (gj[0] * x1 + gj[1] * x2 + gj[2]) >= 0.5)
          return new double[] {x1, x2};
    throw new AssertionError("no point");
  }
}
