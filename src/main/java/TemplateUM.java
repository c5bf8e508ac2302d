/*
 * Shared font and colour constants for the applets, plus a helper that draws a formula string by
 * handing it to Stringer.drawString with a main font and a smaller index font. The
 * one-argument-font overload takes the main font from the Graphics and makes the index font from
 * it, while the other overload takes both fonts from the caller. Both leave the Graphics set to
 * the main font, so drawing text after a call keeps using that font. setColor gives a component
 * one fixed light-blue background.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

import javax.swing.JComponent;

import prirevo.Stringer;

/**
 * Common fonts, colours and formula drawing of the applets. drawFormula takes the markup of
 * prirevo.Stringer: _{a} subscript, ^{a} superscript, &{a}{b} or _{a}^{b} both at one x.
 */
public class TemplateUM {
  public static final Font FontSolution = new Font("SansSerif", Font.BOLD, 14);
  public static final Font FontIndSolution = new Font("SansSerif", Font.BOLD, 11);
  public static final Font FontTitle = new Font("Dialog", Font.BOLD, 16);
  public static final Font FontSubTitle = new Font("Dialog", Font.BOLD + Font.ITALIC, 12);
  public static final Font FontFormula = new Font("Dialog", Font.BOLD, 12);
  public static final Font FontXY = new Font("Dialog", Font.BOLD + Font.ITALIC, 10);
  public static final Font FontBtnStr = new Font("Dialog", Font.BOLD, 12);
  public static final Font FontStep = new Font("SansSerif", Font.BOLD + Font.ITALIC, 16);
  public static final Font FontDialog_0_11 = new Font("Dialog", Font.PLAIN, 11);
  public static final Font FontCheckBox = new Font("SansSerif", Font.BOLD + Font.ITALIC, 14);

  /**
   * ColorFon and ColorPanelFon hold the same RGB value, and any code that needs the two
   * backgrounds to match depends on that.
   */
  public static final Color ColorFon = new Color(247, 247, 255);
  public static final Color ColorSolution = new Color(0, 0, 80);
  public static final Color ColorTitle = new Color(130, 0, 80);
  public static final Color ColorSubTitle = new Color(180, 0, 80);
  public static final Color ColorFormula = new Color(180, 0, 80);
  public static final Color ColorXY = Color.black;
  public static final Color ColorRed = Color.red;
  public static final Color ColorDRed = new Color(180, 0, 60);
  public static final Color ColorStep = Color.red;
  public static final Color Color_10_50_140 = new Color(10, 50, 140);
  public static final Color Color_200_0_0 = new Color(200, 0, 0);
  public static final Color ColorPanelFon = new Color(247, 247, 255);
  public static final Color ColorCheckBoxForeground = new Color(0, 0, 80);

  /** Draws in g's font, with indices 2 pt smaller. */
  public static void drawFormula(Graphics g, String s, int x, int y) {
    Font main = g.getFont();
    // deriveFont(float) keeps the family and style and changes only the size, so a 14 pt bold
    // Dialog font gives a 12 pt bold Dialog index font. A font of 2 pt or smaller would give a
    // size of zero or below.
    drawFormula(g, s, x, y, main, main.deriveFont(main.getSize2D() - 2));
  }

  /** Draws in main with indices in index; g's font is main afterwards. */
  public static void drawFormula(Graphics g, String s, int x, int y, Font main, Font index) {
    // Stringer.drawString sets g's font to main when it finishes. In the one-font overload main is
    // g's own font, so the caller's font is back in place after the call.
    Stringer.drawString(g, s, x, y, main, index);
  }

  public static void setColor(JComponent c) {
    // A new Color object is made on each call; only its RGB value matters to the component.
    c.setBackground(new Color(220, 230, 255));
  }
}
