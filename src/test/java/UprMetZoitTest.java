/*
 * Tests UprMetZoit through AppletViewer: one full run of variant 0 with a wrong try before every
 * right one, twelve refreshes that must give twelve different variants, and the view buttons
 * moving and scaling the plot together. Each helper that acts on the applet repaints into a new
 * RecordingGraphics kept in g, so the assertions read the most recent frame. next presses Next and
 * checks the step. clickAt turns plot coordinates into a click. check types into the jT fields and
 * presses the check button. answer combines these to try a wrong value and then the right ones.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.MouseEvent;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.Test;
import prirevo.RecordingGraphics;
import stubs.AppletViewer;

class UprMetZoitTest {
  UprMetZoit app;
  /**
   * Replaced on every paint; g.drew and g.texts always refer to the last frame painted.
   */
  RecordingGraphics g;

  void paint() {
    g = new RecordingGraphics(536, 552);
    app.jPanel1.paintComponent(g);
  }

  void next(int expectedStep) {
    app.btnNext.doClick();
    // Every press is painted before its step is checked, so the drawing code runs at each step,
    // including steps that do not advance.
    paint();
    assertEquals(expectedStep, app.STEP);
  }

  void mouse(JComponent c, int id, int x, int y) {
    // A single BUTTON1 event with click count 1, delivered at once through dispatchEvent. The
    // tests run inside invokeAndWait, so this is on the event thread.
    c.dispatchEvent(new MouseEvent(c, id, 0, 0, x, y, 1, false, MouseEvent.BUTTON1));
    paint();
  }

  /** Clicks the plot at (x1; x2): x1 = 0 is at column 16, x2 = 0 at row 327, 20 px a unit. */
  void clickAt(double x1, double x2) {
    // Example: (2; 5) becomes column 16 + 40 = 56, row 327 − 100 = 227.
    mouse(app.jPanel1, MouseEvent.MOUSE_CLICKED, (int) Math.round(16 + 20 * x1), (int) Math.round(327 - 20 * x2));
  }

  /** Types the values into jT[from..] and presses "Проверить". */
  void check(int from, String... values) {
    for (int i = 0; i < values.length; i++)
      app.jT[from + i].setText(values[i]);
    // The check button is pressed with a MOUSE_CLICKED event at its (5; 5), followed by a repaint.
    mouse(app.btnProv, MouseEvent.MOUSE_CLICKED, 5, 5);
  }

  /** A wrong first value is refused and counted, the right values let Next go on. */
  void answer(int from, String wrong, String... right) {
    // The mistake count for this step is read before the wrong try, so the test can require
    // exactly one more mistake after it.
    int step = app.STEP, mistakes = app.Mist_calk[step];
    // A clone, so that right stays unchanged for the second check; only the first field differs
    // between the two tries.
    String[] bad = right.clone();
    bad[0] = wrong;
    check(from, bad);
    // After the wrong values, Next must stay on the same step.
    next(step);
    assertEquals(mistakes + 1, app.Mist_calk[step]);
    check(from, right);
    next(step + 1);
  }

  void radio(javax.swing.JRadioButton b) {
    b.setSelected(true);
    paint();
  }

  @Test
  void variant0FromTheFirstStepToTheResult() throws Exception {
    SwingUtilities.invokeAndWait(() -> {
      app = (UprMetZoit) AppletViewer.start("UprMetZoit", Map.of("slog", "*"));
      // setVariant is called after vrt is set, so the run uses variant 0 and not the one picked at
      // start.
      app.vrt = 0;
      app.setVariant();
      paint();
      next(2);
      // g1 = -3x1 - x2 + 12, g2 = x1 + x2 - 9, g3 = -x1, g4 = -x2: a wrong side, then the right one
      double[][] wrongRight = {{1, 1, 6, 2}, {6, 6, 2, 2}, {-0.5, 2, 2, 2}, {2, -0.5, 2, 2}};
      for (double[] c : wrongRight) {
        clickAt(c[0], c[1]);
        assertTrue(g.drew("Неправильно"));
        // After a wrong side Next stays on 2. The press after each right side is not checked: it
        // stays on 2 through the first three constraints, and after the fourth the step becomes 3,
        // as asserted below.
        next(2);
        clickAt(c[2], c[3]);
        assertTrue(g.drew("Правильно"));
        app.btnNext.doClick();
        paint();
      }
      // Each of the four constraints had one wrong click, so Mist_under[2] is 4.
      assertEquals(4, app.Mist_under[2]);
      assertEquals(3, app.STEP);
      next(4);
      next(5);
      // At step 5, jRBtn2 leaves Next on 5 and jRBtn1 lets it go on to 6.
      radio(app.jRBtn2);
      next(5);
      radio(app.jRBtn1);
      next(6);
      // Fills jT[0..3]: "1" in the first field is refused, then "0", "-5", "-4", "0" are accepted.
      answer(0, "1", "0", "-5", "-4", "0");
      app.jCB[0].setSelected(true);
      check(0);
      next(7);
      app.jCB[3].setSelected(true);
      check(0);
      // With jCB[0] checked at step 6 and jCB[3] at step 7, Ja reads 1 and 4.
      assertArrayEquals(new int[] {1, 4}, new int[] {app.Ja[0], app.Ja[1]});
      next(8);
      assertEquals(39.0, app.grX);
      assertEquals(-4.0, app.grY);
      next(9);
      next(10);
      next(11);
      // The second press at step 11 is needed; the first one stays on 11.
      next(11);
      next(12);
      mouse(app.jPanel1, MouseEvent.MOUSE_DRAGGED, 138, 227);
      // The drag at column 138 leaves Next on 12; the drag at column 107 lets it go on.
      next(12);
      mouse(app.jPanel1, MouseEvent.MOUSE_MOVED, 300, 500);
      mouse(app.jPanel1, MouseEvent.MOUSE_DRAGGED, 107, 227); // on the level line through s^0 = (-0.333; 1), at s = (-0.436; 0)
      mouse(app.jPanel1, MouseEvent.MOUSE_MOVED, 300, 500);
      // After the move to (300; 500), jLabel1 shows "300".
      assertEquals("300", app.jLabel1.getText());
      next(13);
      next(14);
      radio(app.jRBtn1);
      next(15);
      answer(0, "5", "5,46"); // a decimal comma counts as the point
      answer(0, "5.46", "7.5");
      answer(1, "7.5", "5.46");
      // Fills jT[2] and jT[3]: "2" is refused in jT[2], then 2.18 and 5.46 are accepted.
      answer(2, "2", "2.18", "5.46");
      // Step 15 leads back to step 5 for a second pass, with K now 1.
      next(5);
      assertEquals(1, app.K);
      radio(app.jRBtn1);
      next(6);
      answer(0, "1", "0", "-1.36", "-2.18", "-5.46");
      app.jCB[0].setSelected(true);
      check(0);
      for (int step = 8; step <= 12; step++)
        next(step);
      assertEquals(1, app.T);
      mouse(app.jPanel1, MouseEvent.MOUSE_DRAGGED, 142, 227);
      next(13);
      next(14);
      radio(app.jRBtn3);
      // Step −1 is the result screen.
      next(-1);
      assertTrue(g.drew("x* = x"), "result screen");
      assertTrue(g.drew("2.18"), "x* is x1");
      // Six answer calls each add one calculation mistake, so Mist_calk sums to 6.
      assertEquals(6, java.util.Arrays.stream(app.Mist_calk).sum());
      assertEquals(6, java.util.Arrays.stream(app.Mist_under).sum());
    });
  }

  @Test
  void refreshGivesEveryVariantOnceAndStartsAtStepOne() throws Exception {
    SwingUtilities.invokeAndWait(() -> {
      app = (UprMetZoit) AppletViewer.start("UprMetZoit", Map.of());
      // Holds the variant picked at start, so the eleven refreshes must bring the eleven others.
      Set<Integer> seen = new HashSet<>(Set.of(app.vrt));
      for (int i = 1; i < 12; i++) {
        app.btnNext.doClick();
        app.btnNew.doClick();
        paint();
        assertEquals(1, app.STEP);
        java.awt.Rectangle region = app.PPOsn.getBounds();
        region.grow(2, 2);
        // The region bounds are grown by 2 px on every side, so x0 still counts as on the region
        // when it falls on its edge.
        assertTrue(region.contains(20 + 20 * app.Point[0][0], 327 - 20 * app.Point[0][1]), "x0 on the region of variant " + app.vrt);
        assertTrue(seen.add(app.vrt), "variant " + app.vrt + " repeated");
      }
      // 1 starting variant + 11 refreshes = 12 distinct variants.
      assertEquals(12, seen.size());
    });
  }

  @Test
  void viewButtonsMoveAndScaleThePlotTogether() throws Exception {
    SwingUtilities.invokeAndWait(() -> {
      app = (UprMetZoit) AppletViewer.start("UprMetZoit", Map.of());
      app.vrt = 3; // x0 = (2; 5)
      app.setVariant();
      next(2);
      // Three clicks, each followed by Next, take the run to step 3, as asserted below.
      for (double[] p : new double[][] {{5, 5}, {2, 2}, {2, 2}}) {
        clickAt(p[0], p[1]);
        app.btnNext.doClick();
      }
      paint();
      assertEquals(3, app.STEP);
      // the signs of x0's moves across and down and of the change of scale
      Map<String, int[]> moves = Map.of("+", new int[] {1, -1, 1}, "-", new int[] {-1, 1, -1}, "←", new int[] {-1, 0, 0},
          "→", new int[] {1, 0, 0}, "↓", new int[] {0, 1, 0}, "↑", new int[] {0, -1, 0});
      // "-" appears twice, so the zoom-out is checked both after panning and at the end.
      for (String label : new String[] {"+", "←", "↓", "-", "→", "↑", "-"}) {
        int[] before = x0();
        double scale = app.scale;
        button(label).doClick();
        paint();
        int[] after = x0(), move = moves.get(label);
        assertEquals(move[0], Integer.signum(after[0] - before[0]), label + " x");
        assertEquals(move[1], Integer.signum(after[1] - before[1]), label + " y");
        assertEquals(move[2], (int) Math.signum(app.scale - scale), label + " scale");
        // the numbers 2 on the x axis and 5 on the y axis stand at x0's column and row
        int axis = 347 - app.yCen;
        // A label's text origin, shifted by +2 across or −3 down, must lie within 2.5 px of x0's
        // column or row.
        assertEquals(after[0], tick("2", t -> t.y() == axis + 12).x() + 2, 2.5, label + " x tick");
        assertEquals(after[1], tick("5", t -> t.x() == app.xCen - 12).y() - 3, 2.5, label + " y tick");
        assertTrue(RecordingGraphics.near(g.image, after[0], after[1], new java.awt.Color(157, 187, 255)), label + " region");
        assertTrue(RecordingGraphics.near(g.image, after[0], after[1], java.awt.Color.red), label + " x0 marked");
      }
      // After ten pans to the left, the rightmost x1 label must stand within one scale step of
      // gxmax, so labels reach the right edge.
      for (int i = 0; i < 10; i++)
        button("←").doClick();
      paint();
      int axis = 347 - app.yCen;
      int last = g.texts.stream().filter(t -> t.s().matches("\\d+") && t.y() == axis + 12).mapToInt(t -> t.x() + 2).max().orElseThrow();
      assertEquals(app.gxmax, last, app.scale, "ticks up to the right edge");
    });
  }

  /** Where x0 = (2; 5) is drawn: x1 = 0 at column gxmin + xCen, x2 = 0 at row gymax - yCen. */
  int[] x0() {
    // With scale 20, x0 = (2; 5) lies 40 px right of and 100 px above the origin pixel; the result
    // is truncated toward zero.
    return new int[] {(int) (app.gxmin + app.xCen + 2 * app.scale), (int) (app.gymax - app.yCen - 5 * app.scale)};
  }

  RecordingGraphics.Text tick(String number, java.util.function.Predicate<RecordingGraphics.Text> where) {
    return g.texts.stream().filter(t -> t.s().equals(number) && where.test(t)).findFirst().orElseThrow();
  }

  /**
   * Searches only jPanel1's direct children and fails naming the label if no button has it.
   */
  javax.swing.JButton button(String label) {
    for (java.awt.Component c : app.jPanel1.getComponents())
      if (c instanceof javax.swing.JButton b && b.getText().equals(label))
        return b;
    throw new AssertionError(label);
  }
}
