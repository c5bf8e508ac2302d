/*
 * Example: shows what DrawPanel.drawAxes and DrawPanelZ.drawAxes draw for one step, side by side.
 * Usage, after the build: java -cp target/classes examples/DrawAxesExample.java STEP   (STEP 1..8)
 */
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GridLayout;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class DrawAxesExample {
  public static void main(String[] args) {
    int step = Integer.parseInt(args[0]);
    SwingUtilities.invokeLater(() -> {
      JFrame frame = new JFrame("drawAxes, step " + step);
      frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
      frame.setLayout(new GridLayout(1, 2));
      frame.add(new JPanel() {
        protected void paintComponent(Graphics g) {
          super.paintComponent(g);
          DrawPanel.drawAxes(g, step);
        }
      });
      frame.add(new JPanel() {
        protected void paintComponent(Graphics g) {
          super.paintComponent(g);
          DrawPanelZ.drawAxes(g, step);
        }
      });
      frame.getContentPane().setPreferredSize(new Dimension(1400, 420));
      frame.pack();
      frame.setVisible(true);
    });
  }
}
