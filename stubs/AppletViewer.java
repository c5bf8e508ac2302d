package stubs;

/*
 * Stand-in for a browser's applet viewer, which these machines lack; it is not part of the applets.
 * Usage: java -cp target/classes stubs/AppletViewer.java CLASS [name=value ...]
 * Loads the applet class by name, hands it the name=value pairs as its parameters, shows it in a
 * window sized to the applet and calls init() and start().
 */
import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Dimension;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

public class AppletViewer {
  public static void main(String[] args) throws Exception {
    Map<String, String> params = new HashMap<>();
    for (int i = 1; i < args.length; i++) {
      int eq = args[i].indexOf('=');
      params.put(args[i].substring(0, eq), args[i].substring(eq + 1));
    }
    SwingUtilities.invokeAndWait(() -> start(args[0], params));
  }

  /** Creates, starts and shows the applet; returns it. Tests call this too. */
  public static Applet start(String className, Map<String, String> params) {
    try {
      Applet applet = (Applet) Class.forName(className).getDeclaredConstructor().newInstance();
      applet.setStub(new AppletStub() {
        public boolean isActive() { return true; }
        public URL getDocumentBase() { return null; }
        public URL getCodeBase() { return null; }
        public String getParameter(String name) { return params.get(name); }
        public AppletContext getAppletContext() { return null; }
        public void appletResize(int width, int height) { applet.setSize(width, height); }
      });
      JFrame frame = new JFrame(className);
      frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
      frame.getContentPane().add(applet);
      applet.init();
      applet.start();
      Dimension size = applet.getSize();
      applet.setPreferredSize(size);
      frame.pack();
      frame.setVisible(true);
      return applet;
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }
}
