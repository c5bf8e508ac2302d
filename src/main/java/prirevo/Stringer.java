package prirevo;

import java.awt.Font;
import java.awt.Graphics;

/**
 * Draws a string with indices: _{a} is a subscript, ^{a} a superscript, &{a}{b} puts a below and b
 * above at the same x (so does _{a}^{b}). Group text is drawn in the index font; any other brace is
 * plain text.
 */
public class Stringer {
  /** fonts[0] is the main font, fonts[1] the index font. */
  public static Font[] fonts = {new Font("Dialog", Font.PLAIN, 12), new Font("Dialog", Font.PLAIN, 10)};
  static Graphics gr;

  static void setGraphics(Graphics g) {
    gr = g;
  }

  /** Draws s with fonts, (x, y) as in Graphics.drawString; the caller's font is kept. */
  static void drawString(String s, int x, int y) {
    Font old = gr.getFont();
    drawString(gr, s, x, y, fonts[0], fonts[1]);
    gr.setFont(old);
  }

  /** Lays s out left to right and leaves g's font at main. */
  public static void drawString(Graphics g, String s, int x, int y, Font main, Font index) {
    int down = main.getSize() / 3, up = main.getSize() / 2;
    int i = 0;
    while (i < s.length()) {
      int open = -1;
      for (int k = i; k + 1 < s.length() && open < 0; k++)
        if ("_^&".indexOf(s.charAt(k)) >= 0 && s.charAt(k + 1) == '{')
          open = k;
      g.setFont(main);
      String text = s.substring(i, open < 0 ? s.length() : open);
      g.drawString(text, x, y);
      x += g.getFontMetrics().stringWidth(text);
      if (open < 0)
        break;
      char kind = s.charAt(open);
      int end = close(s, open + 2);
      String a = s.substring(open + 2, end), b = null;
      i = Math.min(end + 1, s.length());
      if (kind == '&' && i < s.length() && s.charAt(i) == '{'
          || kind == '_' && s.startsWith("^{", i)) {
        int end2 = close(s, s.indexOf('{', i) + 1);
        b = s.substring(s.indexOf('{', i) + 1, end2);
        i = Math.min(end2 + 1, s.length());
      }
      g.setFont(index);
      g.drawString(a, x, kind == '^' ? y - up : y + down);
      int w = g.getFontMetrics().stringWidth(a);
      if (b != null) {
        g.drawString(b, x, y - up);
        w = Math.max(w, g.getFontMetrics().stringWidth(b));
      }
      x += w;
    }
    g.setFont(main);
  }

  private static int close(String s, int from) {
    int end = s.indexOf('}', from);
    return end < 0 ? s.length() : end;
  }
}
