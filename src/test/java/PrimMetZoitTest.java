/*
 * Drives PrimMetZoit through AppletViewer and paints it into a plain RGB image. The first test
 * walks Next from STEP 2 to 33 and Prev back down to 1, zooms, and checks that New restores the
 * starting bounds and that a tooltip box appears only after the mouse moves near the point. The
 * second test presses zoom and pan buttons at step 7. After each press it requires the view to
 * have changed, both axes to keep the same units per pixel, and the level lines, x0 and the region
 * to sit where px and py place their coordinates.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.Map;
import javax.swing.JButton;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.Test;
import prirevo.RecordingGraphics;
import stubs.AppletViewer;

class PrimMetZoitTest {
  PrimMetZoit app;

  /** PrimMetZoit paints through Graphics2D, so into a plain image. */
  BufferedImage paint() {
    BufferedImage image = new BufferedImage(536, 465, BufferedImage.TYPE_INT_RGB);
    // createGraphics gives a Graphics2D, which is needed here because PrimMetZoit paints through
    // Graphics2D.
    app.jPanel1.paintComponent(image.createGraphics());
    return image;
  }

  /**
   * Maps xmin..xmax linearly onto pixel columns Ixmin..Ixmax and truncates the result toward zero.
   */
  int px(double x1) {
    return (int) (app.Ixmin + (x1 - app.xmin) * (app.Ixmax - app.Ixmin) / (app.xmax - app.xmin));
  }

  /**
   * Maps ymin to Iymax, so a larger x2 lands on a smaller row, that is, higher up on the screen.
   */
  int py(double x2) {
    return (int) (app.Iymax - (x2 - app.ymin) * (app.Iymax - app.Iymin) / (app.ymax - app.ymin));
  }

  @Test
  void stepsResetAndHover() throws Exception {
    SwingUtilities.invokeAndWait(() -> {
      app = (PrimMetZoit) AppletViewer.start("PrimMetZoit", Map.of());
      for (int i = 2; i <= 33; i++) {
        app.btnNext.doClick();
        assertEquals(i, PrimMetZoit.STEP);
        paint();
      }
      assertFalse(app.btnNext.isEnabled());
      for (int i = 32; i >= 1; i--) {
        app.btnPrev.doClick();
        assertEquals(i, PrimMetZoit.STEP);
      }
      assertFalse(app.btnPrev.isEnabled());
      app.btnNext.doClick();
      app.btnNext.doClick();
      app.btnPlus.doClick();
      // Presses "-" until the button disables itself, so the view is zoomed out as far as it goes
      // before New is tested.
      while (app.btnMinus.isEnabled())
        app.btnMinus.doClick();
      app.btnNew.doClick();
      assertEquals(1, PrimMetZoit.STEP);
      // New must restore the starting bounds −1..13 × −1..10.3 even after the zoom and pan above.
      assertArrayEquals(new double[] {-1, 13, -1, 10.3}, new double[] {app.xmin, app.xmax, app.ymin, app.ymax});
      assertTrue(app.btnMinus.isEnabled(), "\"-\" enabled in the starting view");
      app.btnNext.doClick();
      assertEquals(2, PrimMetZoit.STEP);
      // Before any hover, no box colour is found near (xST + 5, yST − 35). The mouse is then moved
      // 30 px below that point, and the box must appear there.
      assertFalse(RecordingGraphics.near(paint(), app.xST + 5, app.yST - 35, TemplateUM.Color_10_50_140));
      app.jPanel1.dispatchEvent(new MouseEvent(app.jPanel1, MouseEvent.MOUSE_MOVED, 0, 0, app.xST + 5, app.yST - 5, 0, false));
      assertTrue(RecordingGraphics.near(paint(), app.xST + 5, app.yST - 35, TemplateUM.Color_10_50_140), "tooltip box");
      app.btnNew.doClick();
    });
  }

  @Test
  void zoomAndPanKeepThePictureOnOneGrid() throws Exception {
    SwingUtilities.invokeAndWait(() -> {
      app = (PrimMetZoit) AppletViewer.start("PrimMetZoit", Map.of());
      for (int i = 2; i <= 7; i++)
        app.btnNext.doClick();
      for (JButton b : new JButton[] {app.btnPlus, app.btnLeft, app.btnDown, app.btnMinus, app.btnRight, app.btnUp, app.btnPlus}) {
        double width = app.xmax - app.xmin, bottom = app.ymin;
        b.doClick();
        assertTrue(width != app.xmax - app.xmin || bottom != app.ymin || app.xmin != app.xmax - width, b.getText());
        // The plot spans 280 px across and 226 px down, so equal quotients mean one unit covers
        // the same number of pixels on both axes after every button.
        assertEquals((app.xmax - app.xmin) / 280, (app.ymax - app.ymin) / 226, 1e-9, "same scale on both axes");
        BufferedImage g = paint();
        // Level-line points are checked only when they fall inside the plot area, 4..280 across
        // and 87..309 down; after zooming or panning, the others may be off the plot.
        for (int[] p : new int[][] {{1, 3}, {4, 7}, {1, 0}, {4, 0}})
          if (px(p[0]) > 4 && px(p[0]) < 280 && py(p[1]) > 87 && py(p[1]) < 309)
            assertTrue(RecordingGraphics.near(g, px(p[0]), py(p[1]), new Color(0, 0, 150)), b.getText() + " level line through " + p[0] + ";" + p[1]);
        // x0 = (0; 1) must appear in ColorDRed, and the point (2; 1) must appear in the region
        // colour, whatever the view.
        assertTrue(RecordingGraphics.near(g, px(0), py(1), TemplateUM.ColorDRed), b.getText() + " x0");
        assertTrue(RecordingGraphics.near(g, px(2), py(1), new Color(255, 240, 255)), b.getText() + " region");
      }
      app.btnNew.doClick();
    });
  }
}
