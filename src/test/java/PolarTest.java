/*
 * Tests an applet that computes and draws a flight polar, meaning sink rate as a function of
 * speed. Each test builds the applet with init, or through main for the first test. It then acts
 * as a user would: it reads the private text fields, scroll bars and buttons by reflection, sets
 * text and fires Enter, moves scroll bars and clicks buttons. Afterwards it checks that the
 * coefficients e1 and e2 match the parameter fields and that the speed and sink fields lie on the
 * polar. Painting tests render the canvas into an offscreen image and look for black or gray
 * pixels at coordinates mapped with the diagram's own scales.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JScrollBar;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

/**
 * Drives Polar as a user does, through the components that init creates, and reads the fields and
 * the MyCanvas back. Needs a display (xvfb-run), since a JApplet cannot be created headless.
 */
class PolarTest {

  // Canvas size for painting; MyCanvas puts the diagram at 20,20 with margins of 10 right, 20 below.
  static final int W = 500, H = 240, DX = 20, DY = 20, DW = W - 30, DH = H - 40;
  /**
   * Plain 24-bit RGB values, compared against rgb(), which strips the alpha byte.
   */
  static final int BLACK = 0x000000, LIGHTGRAY = 0xAAAAAA, WHITE = 0xFFFFFF;

  /**
   * Only init is called, so the components exist and are wired but no window is shown.
   */
  static Polar started() {
    Polar p = new Polar();
    p.init();
    return p;
  }

  /**
   * getDeclaredField sees only fields declared in Polar itself, not inherited ones. A wrong name
   * becomes an AssertionError, so the test fails instead of erroring out elsewhere.
   */
  static Object component(Polar p, String name) {
    try {
      Field f = Polar.class.getDeclaredField(name);
      f.setAccessible(true);
      return f.get(p);
    } catch (ReflectiveOperationException e) {
      throw new AssertionError(e);
    }
  }

  static String text(Polar p, String name) { return ((JTextField) component(p, name)).getText(); }
  static float value(Polar p, String name) { return Float.parseFloat(text(p, name)); }
  static int position(Polar p, String name) { return ((JScrollBar) component(p, name)).getValue(); }
  static void scroll(Polar p, String name, int val) { ((JScrollBar) component(p, name)).setValue(val); }
  static void click(Polar p, String name) { ((AbstractButton) component(p, name)).doClick(); }

  /**
   * setText alone fires no action listeners. postActionEvent runs them at once on this thread, as
   * pressing Enter would, so the effects can be checked on the next line.
   */
  static void enter(Polar p, String name, String typed) {
    JTextField field = (JTextField) component(p, name);
    field.setText(typed);
    field.postActionEvent();
  }

  /** e1 and e2 are those of the five parameter fields: e1 = cx0*ro*S/(2mg), e2 = 2mg/(ro*S*pi*lambda). */
  static void assert_polar_of_fields(Polar p) {
    // Uses g = 9.82 and a relative tolerance of 1e-3. For the default wing (140 kg, 14 m², sea
    // level, aspect 6.92, cx0 0.03166) this gives e1 ≈ 0.03166·1.225·14/2749.6 ≈ 1.97e-4 and e2 ≈
    // 2749.6/372.8 ≈ 7.37.
    float m = value(p, "m_weight"), s = value(p, "s_area");
    double ro = p.pc1.isa_ro(value(p, "alt_alt"));
    assertEquals(value(p, "cx0_drag") * ro * s / (2 * m * 9.82), p.pc1.e1, 1e-3 * p.pc1.e1);
    assertEquals(2 * m * 9.82 / (ro * s * Math.PI * value(p, "lambda_aspect")), p.pc1.e2, 1e-3 * p.pc1.e2);
  }

  static void assert_recomputed(Polar p) {
    assert_polar_of_fields(p);
    assert_sinks_on_polar(p);
  }

  /** The sink fields lie on the polar at the speed fields, and the canvas holds the same points. */
  static void assert_sinks_on_polar(Polar p) {
    for (int i = 1; i <= 2; i++) {
      // Speed fields are in km/h and are converted to m/s before the cubic-plus-inverse polar is
      // evaluated. The sink must match to 1e-4.
      double v = value(p, "x" + i) / 3.6;
      assertEquals(p.pc1.e1 * v * v * v + p.pc1.e2 / v, value(p, "y" + i), 1e-4);
    }
    assert_points_of_fields(p);
  }

  static void assert_points_of_fields(Polar p) {
    // Exact float equality: the canvas points must be the parsed field values themselves, not
    // values recomputed from them.
    assertEquals(value(p, "x1"), p.pc1.xp1);
    assertEquals(value(p, "y1"), p.pc1.yp1);
    assertEquals(value(p, "x2"), p.pc1.xp2);
    assertEquals(value(p, "y2"), p.pc1.yp2);
  }

  static BufferedImage paint(Polar p) {
    // A TYPE_INT_RGB image starts all black, so the white fill is needed; without it every "is
    // black" check would pass vacuously.
    BufferedImage img = new BufferedImage(W, H, BufferedImage.TYPE_INT_RGB);
    Graphics g = img.getGraphics();
    g.setColor(Color.WHITE);
    g.fillRect(0, 0, W, H);
    g.setColor(Color.BLACK);
    // The canvas is sized to W by H so that its diagram lands on the DX, DY, DW, DH rectangle used
    // by the assertions.
    p.pc1.setSize(W, H);
    p.pc1.paint(g);
    return img;
  }

  static int rgb(BufferedImage img, int x, int y) { return img.getRGB(x, y) & 0xFFFFFF; }

  /**
   * Keeps a one-pixel border so the ±1 neighbourhood searched by assert_vertex never leaves the
   * image.
   */
  static boolean inside(double x, double y) { return x >= 1 && y >= 1 && x < W - 1 && y < H - 1; }

  /** A line of the curve passes through the vertex, give or take a pixel of rounding. */
  static void assert_vertex(BufferedImage img, double x, double y) {
    // Searches the 3x3 block around the truncated position, because line rasterization and the
    // cast to int can disagree by one pixel.
    boolean found = false;
    for (int dx = -1; dx <= 1; dx++)
      for (int dy = -1; dy <= 1; dy++)
        found |= rgb(img, (int) x + dx, (int) y + dy) == BLACK;
    assertTrue(found, "no curve at " + x + "," + y);
  }

  /** A definition point is a filled 3x3 square whose corner is one pixel up and left of it. */
  static void assert_point(BufferedImage img, double x, double y) {
    // For example, x = 100.6 gives x0 = 99, so columns 99 to 101 must all be black.
    int x0 = (int) (x - 1), y0 = (int) (y - 1);
    for (int dx = 0; dx < 3; dx++)
      for (int dy = 0; dy < 3; dy++)
        assertEquals(BLACK, rgb(img, x0 + dx, y0 + dy), "no point at " + x + "," + y);
  }

  /** Every pixel of the text, drawn alone in the same font at x,y, is black on the canvas. */
  static void assert_text(BufferedImage img, String s, Font font, int x, int y) {
    // The text is drawn in white on this black image, so every non-black pixel marks a pixel of
    // the glyphs. Each of those must be black in the real painting.
    BufferedImage alone = new BufferedImage(W, H, BufferedImage.TYPE_INT_RGB);
    Graphics g = alone.getGraphics();
    g.setColor(Color.WHITE);
    g.setFont(font);
    g.drawString(s, x, y);
    int drawn = 0;
    for (int i = 0; i < W; i++)
      for (int j = 0; j < H; j++)
        if (rgb(alone, i, j) != BLACK) {
          drawn++;
          assertEquals(BLACK, rgb(img, i, j), "'" + s + "' not drawn at " + i + "," + j);
        }
    // Guards against a font that renders nothing, which would make the loop above pass with no
    // checks.
    assertTrue(drawn > 0);
  }

  /**
   * Right-aligns against the diagram's right edge (DX + DW = 490) minus 5 px. The width comes from
   * a fixed template string, not from the actual text.
   */
  static int right_aligned(String template, Font font) {
    Graphics g = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).getGraphics();
    return DX + DW - g.getFontMetrics(font).stringWidth(template) - 5;
  }

  @Test
  void start_opens_the_window_with_the_default_wing_and_its_sinks() {
    // main shows its own frame. The frame is found among all frames by title and visibility, and
    // the test fails if none matches.
    Polar.main(new String[0]);
    JFrame frame = null;
    for (Frame f : Frame.getFrames())
      if ("Polar simulator v1.4".equals(f.getTitle()) && f.isVisible())
        frame = (JFrame) f;
    assertNotNull(frame);
    try {
      // The applet is expected to be the first component of the frame's content pane.
      Polar p = (Polar) frame.getContentPane().getComponent(0);
      assertEquals("140", text(p, "m_weight"));
      assertEquals("14.0", text(p, "s_area"));
      assertEquals("0", text(p, "alt_alt"));
      assertEquals("6.92", text(p, "lambda_aspect"));
      assertEquals("0.03166", text(p, "cx0_drag"));
      assertEquals(0.9345f, value(p, "y1"), 1e-4);
      assertEquals(1.8310f, value(p, "y2"), 1e-4);
      assertEquals(33.98f, p.pc1.speed_min, 0.01);
      assertEquals(101.93f, p.pc1.speed_max, 0.01);
      assert_recomputed(p);
      assertEquals(1, p.pc1.polar);
      assertEquals(1, p.pc1.grid);
      // The lambda position follows (6.92 − 3)/9·100 = 43.6, rounded to 44. The cx0 position
      // follows (0.03166 − 0.02)/0.08·100 = 14.6, rounded to 15.
      assertEquals(86, position(p, "m_scroller"));
      assertEquals(60, position(p, "s_scroller"));
      assertEquals(0, position(p, "alt_scroller"));
      assertEquals(44, position(p, "lambda_scroller"));
      assertEquals(15, position(p, "cx0_scroller"));
    } finally {
      // Disposing in finally keeps a failed assertion from leaving a visible frame behind for
      // later tests.
      frame.dispose();
    }
  }

  @Test
  void flight_polar_draws_curve_equation_speeds_and_points() {
    Polar p = started();
    // Switching away and back makes the rb1 listener run, instead of relying on the initial
    // selection.
    click(p, "rb2");
    click(p, "rb1");
    assertEquals(1, p.pc1.polar);
    MyCanvas c = p.pc1;
    BufferedImage img = paint(p);
    for (int i = 0; i < c.x.length; i++)
      assert_vertex(img, DX + c.x[i] / 110 * DW, DY + c.y[i] / 6 * DH);
    Font font = new Font("Helvetica", Font.PLAIN, 10);
    // The expected text concatenates the float coefficients exactly as Java's float-to-string
    // conversion prints them.
    assert_text(img, "in SI units: y = " + c.e1 + " x^3 + " + c.e2 + "/x", font,
        right_aligned("  in SI units: y = 9.123456789 x^3 + 9.123456789 /x", font), DY + 30);
    assert_text(img, "min. speed (cy=1.8): " + c.speed_min + " km/h", font,
        right_aligned("min. speed (cy=1.8): 12.123456 km/h", font), DY + 50);
    assert_text(img, "max. speed (cy=0.2): " + c.speed_max + " km/h", font,
        right_aligned("max. speed (cy=1.8): 12.123456 km/h", font), DY + 65);
    assert_point(img, DX + c.xp1 / 110 * DW, DY + c.yp1 / 6 * DH);
    assert_point(img, DX + c.xp2 / 110 * DW, DY + c.yp2 / 6 * DH);
  }

  @Test
  void glide_ratio_diagram_draws_speed_over_sink() {
    Polar p = started();
    click(p, "rb2");
    assertEquals(2, p.pc1.polar);
    MyCanvas c = p.pc1;
    BufferedImage img = paint(p);
    int seen = 0;
    for (int i = 0; i < c.x.length; i++) {
      // Glide ratio is speed in m/s over sink, plotted from 6 at the bottom (y = 220) up to 17 at
      // the top. Ratios outside that band fall off the plot and are skipped.
      double x = DX + c.x[i] / 110 * DW, y = DY + DH - (c.x[i] / 3.6 / c.y[i] - 6) / 11 * DH;
      if (inside(x, y)) {
        assert_vertex(img, x, y);
        seen++;
      }
    }
    // Requires more than 20 plotted vertices so that the check cannot pass on an almost empty
    // curve.
    assertTrue(seen > 20);
    assert_point(img, DX + c.xp1 / 110 * DW, DY + DH - (c.xp1 / 3.6 / c.yp1 - 6) / 11 * DH);
    assert_point(img, DX + c.xp2 / 110 * DW, DY + DH - (c.xp2 / 3.6 / c.yp2 - 6) / 11 * DH);
  }

  @Test
  void circling_diagram_draws_turn_radius_and_sink_for_each_bank() {
    Polar p = started();
    click(p, "rb3");
    assertEquals(3, p.pc1.polar);
    MyCanvas c = p.pc1;
    BufferedImage img = paint(p);
    int seen = 0, points = 0;
    for (int angle = 20; angle <= 70; angle += 5) {
      // Bank angles run from 20 to 70 degrees in steps of 5, which gives 11 curves.
      double rad = angle * 3.142 / 180, sin = Math.sin(rad), cos = Math.cos(rad), tan = Math.tan(rad);
      float[] xs = {c.xp1, c.xp2}, ys = {c.yp1, c.yp2};
      // The loop runs two steps past the curve arrays; those last two steps take the two
      // definition points from xs and ys.
      for (int i = 0; i < c.x.length + 2; i++) {
        boolean point = i >= c.x.length;
        double v = point ? xs[i - c.x.length] : c.x[i], sink = point ? ys[i - c.x.length] : c.y[i];
        // radius v^2/(g tan) of the banked speed (v^2 grown by 1/cos), sink grown by 1/cos^1.5
        double radius = (v * v / cos - sink * sink * sin * sin / cos) / 3.6 / 3.6 / 9.82 / tan;
        // Radius 0 to 50 m spans DW, and sink 0 to 9 m/s spans DH. At 60° bank, cos = 0.5, so a 1
        // m/s sink grows to about 2.83 m/s.
        double x = DX + radius / 50 * DW, y = DY + sink / cos / Math.sqrt(cos) / 9 * DH;
        if (!inside(x, y))
          continue;
        if (point) {
          assert_point(img, x, y);
          points++;
        } else {
          assert_vertex(img, x, y);
          seen++;
        }
      }
    }
    // Many banked points leave the 50 m by 9 m/s window, so only lower bounds on the checked
    // counts are required.
    assertTrue(seen > 30);
    assertTrue(points > 5);
  }

  @Test
  void display_grid_check_box_draws_or_hides_the_grid() {
    Polar p = started();
    // The 1 m/s grid line lies at 20 + 200/6 = 53. The 10 km/h line lies at 20 + (int) 42.7 = 62.
    int sink_1 = DY + DH / 6, speed_10 = DX + (int) (10f / 110 * DW);
    // The grid starts on, so the first click turns it off and the second turns it back on.
    click(p, "cb1");
    assertEquals(0, p.pc1.grid);
    BufferedImage img = paint(p);
    assertEquals(WHITE, rgb(img, DX + 5, sink_1));
    assertEquals(WHITE, rgb(img, speed_10, DY + 80));
    click(p, "cb1");
    assertEquals(1, p.pc1.grid);
    img = paint(p);
    assertEquals(LIGHTGRAY, rgb(img, DX + 5, sink_1));
    assertEquals(LIGHTGRAY, rgb(img, speed_10, DY + 80));
  }

  @Test
  void preset_buttons_set_their_values_and_recompute() {
    Polar p = started();
    // The b2 preset changes area, aspect and drag but keeps the mass.
    click(p, "b2");
    assertEquals("15.0", text(p, "s_area"));
    assertEquals("5.9", text(p, "lambda_aspect"));
    assertEquals("0.049", text(p, "cx0_drag"));
    assertEquals("140", text(p, "m_weight"));
    assert_recomputed(p);
    assertEquals(80, position(p, "s_scroller"));

    // An altitude is entered first so that b3 visibly resetting it to 0 can be checked.
    enter(p, "alt_alt", "1000");
    click(p, "b3");
    assertEquals("125", text(p, "m_weight"));
    assertEquals("0", text(p, "alt_alt"));
    assertEquals("15.0", text(p, "s_area"));
    assert_recomputed(p);
    assertEquals(64, position(p, "m_scroller"));
    assertEquals(0, position(p, "alt_scroller"));

    click(p, "b1");
    assertEquals("14.0", text(p, "s_area"));
    assertEquals("6.92", text(p, "lambda_aspect"));
    assertEquals("0.03166", text(p, "cx0_drag"));
    assertEquals("125", text(p, "m_weight"));
    assert_recomputed(p);
    assertEquals(44, position(p, "lambda_scroller"));
  }

  @Test
  void sliders_map_their_position_onto_their_range_and_recompute() {
    Polar p = started();
    // 96 is one arrow click right of 140 kg
    String[][] moves = {{"m_scroller", "m_weight", "96", "147.2"}, {"s_scroller", "s_area", "100", "16"},
        {"alt_scroller", "alt_alt", "50", "2500"}, {"lambda_scroller", "lambda_aspect", "40", "6.6"},
        {"cx0_scroller", "cx0_drag", "25", "0.04"}};
    for (String[] move : moves) {
      // Each row holds a scroll bar, its field, a position and the value expected there. For
      // example, lambda at 40 gives 3 + 40/100·9 = 6.6, and cx0 at 25 gives 0.02 + 25/100·0.08 =
      // 0.04.
      scroll(p, move[0], Integer.parseInt(move[2]));
      assertEquals(Float.parseFloat(move[3]), value(p, move[1]), 1e-4, move[0]);
      assert_recomputed(p);
    }
  }

  @Test
  void enter_in_a_parameter_field_recomputes_and_clamps_the_altitude() {
    Polar p = started();
    String[][] typed = {{"m_weight", "100"}, {"s_area", "12"}, {"lambda_aspect", "8"}, {"cx0_drag", "0.05"}, {"alt_alt", "3000"}};
    for (String[] t : typed) {
      float e1 = p.pc1.e1, e2 = p.pc1.e2;
      enter(p, t[0], t[1]);
      // Every typed value, including the altitude through air density, must change at least one
      // coefficient.
      assertTrue(e1 != p.pc1.e1 || e2 != p.pc1.e2, t[0]);
      assert_recomputed(p);
    }
    // The mass scroll bar follows the typed 100 kg.
    assertEquals(29, position(p, "m_scroller"));
    // The altitude is clamped to the range 0 to 11000 and is written back as float text. The
    // scroll bar moves to the matching end.
    enter(p, "alt_alt", "12000");
    assertEquals("11000.0", text(p, "alt_alt"));
    assertEquals(100, position(p, "alt_scroller"));
    assert_polar_of_fields(p);
    enter(p, "alt_alt", "-50");
    assertEquals("0.0", text(p, "alt_alt"));
    assertEquals(0, position(p, "alt_scroller"));
    assert_polar_of_fields(p);
  }

  @Test
  void enter_in_a_speed_field_recomputes_the_sinks_on_the_same_polar() {
    Polar p = started();
    float e1 = p.pc1.e1, e2 = p.pc1.e2;
    // Speed fields only move the points along the existing polar; e1 and e2 must stay exactly the
    // same.
    enter(p, "x1", "50");
    enter(p, "x2", "90");
    assertEquals(e1, p.pc1.e1);
    assertEquals(e2, p.pc1.e2);
    assertEquals(50f, p.pc1.xp1);
    assertEquals(90f, p.pc1.xp2);
    assert_sinks_on_polar(p);
  }

  @Test
  void enter_in_a_sink_field_fits_the_polar_through_both_points() {
    Polar p = started();
    // Typing sinks refits e1 and e2 so that the polar passes through both points within 1e-4. The
    // aspect and drag fields, and their scroll bars, are rewritten to match the fit.
    enter(p, "y1", "1.0");
    enter(p, "y2", "2.0");
    assertEquals("1.0", text(p, "y1"));
    assertEquals("2.0", text(p, "y2"));
    for (int i = 1; i <= 2; i++) {
      double v = value(p, "x" + i) / 3.6;
      assertEquals(i, p.pc1.e1 * v * v * v + p.pc1.e2 / v, 1e-4);
    }
    assert_polar_of_fields(p);
    assert_points_of_fields(p);
    int lambda = Math.round((value(p, "lambda_aspect") - 3) / 9 * 100);
    int cx0 = Math.round((value(p, "cx0_drag") - 0.02f) / 0.08f * 100);
    // Checks that the fit really moved the aspect and drag away from the defaults.
    assertNotEquals(44, lambda);
    assertNotEquals(15, cx0);
    assertEquals(lambda, position(p, "lambda_scroller"));
    assertEquals(cx0, position(p, "cx0_scroller"));
  }

  @Test
  void isa_density_is_sea_level_standard_and_falls_with_altitude() {
    MyCanvas c = new MyCanvas();
    // Standard-atmosphere densities in kg/m³ at 0, 5000 and 11000 m.
    assertEquals(1.225, c.isa_ro(0), 1e-3);
    assertEquals(0.7364, c.isa_ro(5000), 1e-3);
    assertEquals(0.3639, c.isa_ro(11000), 1e-3);
  }

  @Test
  void sinks_of_a_wing_typed_back_give_the_same_wing() {
    Polar p = started();
    // Retyping the displayed, rounded sink forces a refit. The default aspect and drag must come
    // back within 1e-3 and 1e-6.
    enter(p, "y1", text(p, "y1"));
    assertEquals(6.92f, value(p, "lambda_aspect"), 1e-3);
    assertEquals(0.03166f, value(p, "cx0_drag"), 1e-6);
  }

  @Test
  void a_field_that_is_not_a_number_throws_and_the_polar_stays() {
    Polar p = started();
    float e1 = p.pc1.e1, e2 = p.pc1.e2;
    ((JTextField) component(p, "m_weight")).setText("heavy");
    assertThrows(NumberFormatException.class, () -> enter(p, "s_area", "14.0"));
    assertThrows(NumberFormatException.class, () -> scroll(p, "cx0_scroller", 50));
    ((JTextField) component(p, "m_weight")).setText("140");
    assertThrows(NumberFormatException.class, () -> enter(p, "y1", "one"));
    // None of the failed events may have changed the coefficients.
    assertEquals(e1, p.pc1.e1);
    assertEquals(e2, p.pc1.e2);
  }
}
