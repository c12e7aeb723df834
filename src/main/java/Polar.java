/*
 * Builds a Swing applet, also runnable in its own window, where the user sets mass, wing area,
 * altitude, aspect ratio and zero-lift drag through text fields and sliders. A MyCanvas instance,
 * pc1, turns these into two values e1 and e2 and draws the result. Every input handler runs the
 * same chain: parse the field texts, call pc1.compute_spd_limits and one of pc1's e1/e2 routines,
 * rewrite the derived fields, realign the sliders, pass both definition points to pc1 and repaint.
 * The text fields hold the parameters, and sliders and canvas are brought into line with them.
 * Editing a sink field runs the chain backwards to recover aspect ratio and drag.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.ButtonGroup;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollBar;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.border.BevelBorder;
import javax.swing.border.EtchedBorder;

/**
 * Applet whose init builds the components, attaches the canvas and makes fields, e1/e2 and sliders
 * agree before the first paint; main lets the same class run as a desktop program.
 */
public class Polar extends JApplet {

  private static final long serialVersionUID = 1L;

  public Polar() {
    super();
  }

  /**
   * The order of steps matters: initComponents must create the fields before any getText, pc1 must
   * exist before grid and polar are copied into it, and set_scrollers runs only once the field
   * texts are final. With the start mass of 140 kg, for example, the mass bar lands at position
   * 86.
   */
  public void init() {
    s = new String();
    initComponents();

    // All components are initialised to the starting values,
    // so now any scroller should be moved to an appropriate position

    pc1 = new MyCanvas();

    // The check box starts selected and CB1 only reacts to later changes, so its state is copied
    // here by hand, giving grid 1 at start.
    if (cb1.isSelected())
      pc1.grid=1; 
    else 
      pc1.grid=0 ;
 
    // Maps the selected radio button to polar codes 1 to 3, or 0 if none is selected; rb1 starts
    // selected, so polar starts at 1.
    if (rb1.isSelected())
      pc1.polar=1;
    else if (rb2.isSelected())
      pc1.polar=2;
    else if (rb3.isSelected())
      pc1.polar=3;
    else
      pc1.polar = 0;

    // The canvas fills jPanel3's single cell and, with weight 1 in both directions, takes all
    // spare space there.
    GridBagConstraints cc = new GridBagConstraints();
    cc.gridx=0; cc.gridy=0; 
    cc.fill=GridBagConstraints.BOTH; 
    cc.weightx=1; 
    cc.weighty=1; 
    jPanel3.add(pc1,cc);

    // initial values by aero, and set scrollers
    pc1.compute_spd_limits(Float.valueOf(m_weight.getText()), Float.valueOf(s_area.getText()), Float.valueOf(alt_alt.getText()));
    // Mass, area and altitude go to compute_spd_limits first and then, with aspect ratio and drag,
    // to compute_e1e2_by_aero; every handler that starts from the aero fields makes this same pair
    // of calls in this order.
    pc1.compute_e1e2_by_aero(Float.valueOf(m_weight.getText()), Float.valueOf(s_area.getText()), Float.valueOf(alt_alt.getText()), Float.valueOf(lambda_aspect.getText()), Float.valueOf(cx0_drag.getText()));
    // Replaces the start sink texts 0.90 and 2.20 with values from the new e1 and e2, so the
    // points passed to pc1 below agree with the aero fields.
    recompute_fields_y1y2(pc1.e1,pc1.e2);

    // set_scrollers raises moving_scrollers itself, so these bar moves do not call back into the
    // S_ handlers and overwrite fields with rounded bar values.
    set_scrollers();

    // Entries, sinks will be set by default
    pc1.set_defin_points(Float.valueOf(x1.getText()),Float.valueOf(y1.getText()),Float.valueOf(x2.getText()),Float.valueOf(y2.getText()));

    pc1.repaint();
  }  

  /**
   * Computes the sink at each definition speed as y = e1·v³ + e2/v and writes it to y1 and y2.
   * Speeds are read in km/h and divided by 3.6: 40 km/h gives v = 11.11 m/s, v³ ≈ 1371.7 and 1/v =
   * 0.09, so y1 = 1371.7·e1 + 0.09·e2.
   */
  void recompute_fields_y1y2(float e1, float e2) {
  float v1_kmh,v1,y1_mps;
  float v2_kmh,v2,y2_mps;

    v1_kmh = Float.valueOf(x1.getText()).floatValue(); v1 = v1_kmh/3.6f;
    // A speed of 0 divides by zero; float arithmetic then yields an infinite or NaN sink, which is
    // written into the field instead of raising an exception.
    y1_mps = e1*v1*v1*v1 + e2/v1; 

    v2_kmh = Float.valueOf(x2.getText()).floatValue(); v2 = v2_kmh/3.6f;
    y2_mps = e1*v2*v2*v2 + e2/v2; 

    // Float.toString output is read back exactly by Float.valueOf, so set_defin_points receives
    // the same floats computed here.
    y1.setText(Float.toString(y1_mps));
    y2.setText(Float.toString(y2_mps));
  }

  /**
   * Works the aero route in reverse. Given e1 and e2, it solves e2 = 2·m·g/(ro·S·π·lam) for lam
   * and e1 = ro·S·cx0/(2·m·g) for cx0, with g = 9.82 and π taken as 3.142. Mass, area and altitude
   * stay as typed; only lambda_aspect and cx0_drag are rewritten.
   */
  void recompute_fields_lam_cx0(float e1, float e2) {
  float m,S,h;
  float ro,cx0,lam;

    // derive aspect ratio and zero-lift drag from the polar coefficients
    m = Float.valueOf(m_weight.getText()).floatValue();
    S = Float.valueOf(s_area.getText()).floatValue();
    h = Float.valueOf(alt_alt.getText()).floatValue();
    // ro comes from pc1.isa_ro for the altitude text exactly as typed, with no clamping to
    // alt_min..alt_max here.
    ro = pc1.isa_ro(h);

    // Example: m = 140, S = 14 and ro = 1.2 give 2·140·9.82 = 2749.6 and ro·S = 16.8, so lam =
    // 2749.6/(16.8·3.142·e2) ≈ 52.09/e2 and cx0 = 2749.6/16.8 · e1 ≈ 163.67·e1. An e2 of 0 makes
    // lam infinite.
    lam = 2.0f * m * 9.82f / (ro*S*3.142f*e2);
    cx0 = e1 * 2.0f * m * 9.82f / (ro*S);

    lambda_aspect.setText(Float.toString(lam));
    cx0_drag.setText(Float.toString(cx0));
  }

  /**
   * Moves each slider to the position of its field's value, the inverse of the S_ handlers'
   * mapping. The fields are not rewritten: moving_scrollers keeps the S_ handlers from running.
   */
  void set_scrollers() {
    // Raised before the first setValue, so each AdjustmentEvent fired by the five moves below
    // returns early from its S_ handler; it is lowered only after the last bar is set.
    moving_scrollers = true;
    set_scroller(m_scroller, m_weight, val_m_scroller_min, val_m_scroller_max);
    set_scroller(s_scroller, s_area, val_s_scroller_min, val_s_scroller_max);
    set_scroller(alt_scroller, alt_alt, val_alt_scroller_min, val_alt_scroller_max);
    set_scroller(lambda_scroller, lambda_aspect, val_lambda_scroller_min, val_lambda_scroller_max);
    set_scroller(cx0_scroller, cx0_drag, val_cx0_scroller_min, val_cx0_scroller_max);
    moving_scrollers = false;
  }

  // setValue keeps the position inside the bar's range, so a value beyond it puts the bar at that end.
  void set_scroller(JScrollBar bar, JTextField field, float min, float max) {
    float val = Float.valueOf(field.getText()).floatValue();
    // Every bar here has maximum 140, visible amount 40 and minimum 0, so the usable range is 100.
    // Mass 140 within 80..150 gives (60/70)·100 = 85.7, rounded to 86. Moving that bar back would
    // read 80 + 70·86/100 = 140.2, which is why the field is not rewritten from it.
    bar.setValue(Math.round((val-min)/(max-min)*(bar.getMaximum()-bar.getVisibleAmount()-bar.getMinimum())));
  }

  //-------------------------------------------------
  // is the program running standalone ?
  //-------------------------------------------------

  public static void main(String args[]) {
    // If the system look and feel cannot be set, the exception is ignored and Swing's default look
    // stays.
    try {UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());}
    catch (Exception e) {} 
    // Outside a browser nothing calls init and start, so main puts the applet in a 640×480 JFrame
    // and calls both itself before showing the frame.
    JApplet applet = new Polar();
    JFrame frame = new JFrame();
    // WL ends the process when the window is closed, since no other exit path exists in standalone
    // mode.
    frame.addWindowListener(new WL());
    frame.getContentPane().add(applet, "Center");
    frame.setSize(640,480);
    frame.setTitle("Polar simulator v1.4");
    applet.init();
    applet.start();
    frame.setVisible(true);
  } 

  //-----------------------------------------------
  // My variables : default parameters
  //-----------------------------------------------

float val_m_scroller_min =  80, val_m_scroller_max = 150;
/**
 * Each min/max pair gives the physical value at the left and right ends of one slider, and
 * positions 0..100 map linearly between them. Area 11..16 m², for instance, moves 0.05 m² per
 * position and 0.5 m² per arrow click.
 */
float val_s_scroller_min =  11, val_s_scroller_max =  16;
/**
 * The altitude bar covers 0..5000 m, narrower than alt_min..alt_max. Typed altitudes from 5000 to
 * 11000 m are kept in the field while the bar stays at its right end.
 */
float val_alt_scroller_min =  0, val_alt_scroller_max =  5000;
float val_lambda_scroller_min =   3, val_lambda_scroller_max = 12;
float val_cx0_scroller_min =   0.02F, val_cx0_scroller_max =  0.1F;


/**
 * These bounds apply only in T_aero, to typed altitudes; altitudes set by the slider already fall
 * inside them.
 */
float alt_min=0f,alt_max=11000f;

// True while set_scrollers moves the bars.
boolean moving_scrollers;

String s;

  //-----------------------------------------------
  // My Canvas instance
  //-----------------------------------------------

MyCanvas pc1;

  //-----------------------------------------------
  // wn.lst. listener
  //-----------------------------------------------

static class WL extends java.awt.event.WindowAdapter {
    public void windowClosing(java.awt.event.WindowEvent evt) {
      System.exit(0);   }}

/**
 * jPanel1 is the top parameter block and holds jPanel4 (presets), jPanel5 (definition points) and
 * jPanel6 (aero fields and sliders). jPanel2 is the option strip holding jPanel7 (radio buttons)
 * and the grid check box. jPanel3 is the drawing area for pc1.
 */
private javax.swing.JPanel jPanel1,jPanel2,jPanel3,jPanel4,jPanel5;
private javax.swing.JLabel labl_param,labl_m,labl_s,labl_alt,labl_x,labl_y, labl_lambda,labl_cx0 ;
/**
 * The parameters live in these text fields. Every handler parses them again with Float.valueOf on
 * each run, so a non-numeric entry throws NumberFormatException and that handler stops before it
 * repaints.
 */
private javax.swing.JTextField m_weight,s_area,alt_alt,x1, y1, x2, y2,lambda_aspect,cx0_drag;
private javax.swing.JScrollBar m_scroller,s_scroller,alt_scroller,lambda_scroller, cx0_scroller;
private javax.swing.JCheckBox cb1;
/**
 * rb1 to rb3 share cbg1, so at most one is selected at a time; they stand for polar codes 1, 2 and
 * 3.
 */
private javax.swing.JRadioButton rb1,rb2,rb3;
private javax.swing.ButtonGroup cbg1;
private javax.swing.JButton b1,b2,b3;
private javax.swing.JPanel jPanel6;
private javax.swing.JPanel jPanel7;
private javax.swing.JLabel jLabel1,labl_xu,labl_yu,labl_pt,labl_pt1,labl_pt2;



  //-----------------------------------------------
  // My trap routines
  //-----------------------------------------------

private void CB1(java.awt.event.ItemEvent evt) {

  // The check box state reaches pc1 as 1 (grid shown) or 0 (hidden), then the canvas repaints;
  // nothing is recomputed, because no parameter changes.
  if (evt.getStateChange() == ItemEvent.SELECTED) {
    pc1.grid=1;
  } else {
    pc1.grid=0;
  }
  pc1.repaint();

}

/**
 * Each radio handler writes its code on SELECTED and 0 on DESELECTED. Swing's ButtonGroup
 * deselects the previous button before selecting the new one, so that button's 0 is followed by
 * the new button's code.
 */
private void RB3(java.awt.event.ItemEvent evt) {

  if (evt.getStateChange()==ItemEvent.SELECTED) {
    pc1.polar=3;
  } else {
    pc1.polar=0;
  }
  pc1.repaint();
}

/**
 * Code 2 goes with the button labelled Glide ratio.
 */
private void RB2(java.awt.event.ItemEvent evt) {

  if (evt.getStateChange()==ItemEvent.SELECTED) {
    pc1.polar=2;
  } else {
    pc1.polar=0;
  }
  pc1.repaint();
}

/**
 * Code 1 goes with the Flight polar button. init reads this code directly, because rb1 is selected
 * before its listener is attached.
 */
private void RB1(java.awt.event.ItemEvent evt) {

  if (evt.getStateChange()==ItemEvent.SELECTED) {
    pc1.polar=1;
  } else {
    pc1.polar=0;
  }
  pc1.repaint();
}


/**
 * Each slider handler follows one pattern: map the bar position to a value, write it into the
 * field, then rerun the aero chain from all five fields. The field text, not the local value, is
 * what reaches pc1, so the value goes through Float.toString and back.
 */
private void S_cx0(java.awt.event.AdjustmentEvent evt) {
int val;
float cx0;  

  // Returns on events caused by set_scrollers; without this, each move made by code would
  // overwrite the field with the rounded bar value and recompute.
  if (moving_scrollers) return;

  val = cx0_scroller.getValue();
  // Positions 0..100 map to 0.02..0.1, so position 15 gives 0.02 + 0.08·15/100 = 0.032.
  // Multiplying by the int position before dividing keeps the whole expression in float; dividing
  // the position first would be integer division and give 0 below the right end.
  cx0 = val_cx0_scroller_min + (val_cx0_scroller_max-val_cx0_scroller_min)*val/(cx0_scroller.getMaximum()-cx0_scroller.getVisibleAmount()-cx0_scroller.getMinimum());
  cx0_drag.setText(Float.toString(cx0));

  // compute
  pc1.compute_spd_limits(Float.valueOf(m_weight.getText()), Float.valueOf(s_area.getText()), Float.valueOf(alt_alt.getText()));
  // Mass, area and altitude are read back from their fields, so the other sliders' current
  // settings take part along with the new drag value.
  pc1.compute_e1e2_by_aero(Float.valueOf(m_weight.getText()), Float.valueOf(s_area.getText()), Float.valueOf(alt_alt.getText()), Float.valueOf(lambda_aspect.getText()), Float.valueOf(cx0_drag.getText()));
  // Must come before set_defin_points, which parses y1 and y2 as just rewritten from the new e1
  // and e2; in the other order, pc1 would get the sinks of the previous values.
  recompute_fields_y1y2(pc1.e1,pc1.e2);

  // Entries, sinks will be set by default
  pc1.set_defin_points(Float.valueOf(x1.getText()),Float.valueOf(y1.getText()),Float.valueOf(x2.getText()),Float.valueOf(y2.getText()));
  pc1.repaint();
}


/**
 * Aspect-ratio slider: one position is 9/100 = 0.09, and an arrow click (unit increment 10) moves
 * lambda by 0.9.
 */
private void S_lambda(java.awt.event.AdjustmentEvent evt) {
int val;
float lam;

  if (moving_scrollers) return;

  val = lambda_scroller.getValue();
  // Position 44 gives 3 + 9·44/100 = 6.96, the closest the bar gets to the start value 6.92.
  lam = val_lambda_scroller_min + (val_lambda_scroller_max-val_lambda_scroller_min)*val/(lambda_scroller.getMaximum()-lambda_scroller.getVisibleAmount()-lambda_scroller.getMinimum());
  lambda_aspect.setText(Float.toString(lam));

  // compute
  pc1.compute_spd_limits(Float.valueOf(m_weight.getText()), Float.valueOf(s_area.getText()), Float.valueOf(alt_alt.getText()));
  pc1.compute_e1e2_by_aero(Float.valueOf(m_weight.getText()), Float.valueOf(s_area.getText()), Float.valueOf(alt_alt.getText()), Float.valueOf(lambda_aspect.getText()), Float.valueOf(cx0_drag.getText()));
  recompute_fields_y1y2(pc1.e1,pc1.e2);

  // Entries, sinks will be set by default
  pc1.set_defin_points(Float.valueOf(x1.getText()),Float.valueOf(y1.getText()),Float.valueOf(x2.getText()),Float.valueOf(y2.getText()));
  pc1.repaint();  
}


/**
 * Altitude slider, 50 m per position; the computed altitude is written without clamping, since
 * 0..5000 lies inside alt_min..alt_max.
 */
private void S_ro(java.awt.event.AdjustmentEvent evt) {
int val;
float h;  

  if (moving_scrollers) return;

  val = alt_scroller.getValue();
  // The right end, position 100, gives 0 + 5000·100/100 = 5000 m.
  h = val_alt_scroller_min + (val_alt_scroller_max-val_alt_scroller_min)*val/(alt_scroller.getMaximum()-alt_scroller.getVisibleAmount()-alt_scroller.getMinimum());
  alt_alt.setText(Float.toString(h));

  // compute
  pc1.compute_spd_limits(Float.valueOf(m_weight.getText()), Float.valueOf(s_area.getText()), Float.valueOf(alt_alt.getText()));
  pc1.compute_e1e2_by_aero(Float.valueOf(m_weight.getText()), Float.valueOf(s_area.getText()), Float.valueOf(alt_alt.getText()), Float.valueOf(lambda_aspect.getText()), Float.valueOf(cx0_drag.getText()));
  recompute_fields_y1y2(pc1.e1,pc1.e2);

  // Entries, sinks will be set by default
  pc1.set_defin_points(Float.valueOf(x1.getText()),Float.valueOf(y1.getText()),Float.valueOf(x2.getText()),Float.valueOf(y2.getText()));
  pc1.repaint();
}

/**
 * Wing-area slider: position 60 gives 11 + 5·60/100 = 14.0, exactly the start value.
 */
private void S_s(java.awt.event.AdjustmentEvent evt) {
int val;
float S;  

  if (moving_scrollers) return;

  val = s_scroller.getValue();
  S = val_s_scroller_min + (val_s_scroller_max-val_s_scroller_min)*val/(s_scroller.getMaximum()-s_scroller.getVisibleAmount()-s_scroller.getMinimum());
  s_area.setText(Float.toString(S));

  // compute
  pc1.compute_spd_limits(Float.valueOf(m_weight.getText()), Float.valueOf(s_area.getText()), Float.valueOf(alt_alt.getText()));
  pc1.compute_e1e2_by_aero(Float.valueOf(m_weight.getText()), Float.valueOf(s_area.getText()), Float.valueOf(alt_alt.getText()), Float.valueOf(lambda_aspect.getText()), Float.valueOf(cx0_drag.getText()));
  recompute_fields_y1y2(pc1.e1,pc1.e2);

  // Entries, sinks will be set by default
  pc1.set_defin_points(Float.valueOf(x1.getText()),Float.valueOf(y1.getText()),Float.valueOf(x2.getText()),Float.valueOf(y2.getText()));
  pc1.repaint();
}

/**
 * Mass slider, 0.7 kg per position; position 86 gives 80 + 70·86/100 = 140.2.
 */
private void S_m(java.awt.event.AdjustmentEvent evt) {
int val;
float m;  

  if (moving_scrollers) return;

  val = m_scroller.getValue();
  m = val_m_scroller_min + (val_m_scroller_max-val_m_scroller_min)*val/(m_scroller.getMaximum()-m_scroller.getVisibleAmount()-m_scroller.getMinimum());
  m_weight.setText(Float.toString(m));

  // compute
  pc1.compute_spd_limits(Float.valueOf(m_weight.getText()), Float.valueOf(s_area.getText()), Float.valueOf(alt_alt.getText()));
  pc1.compute_e1e2_by_aero(Float.valueOf(m_weight.getText()), Float.valueOf(s_area.getText()), Float.valueOf(alt_alt.getText()), Float.valueOf(lambda_aspect.getText()), Float.valueOf(cx0_drag.getText()));
  recompute_fields_y1y2(pc1.e1,pc1.e2);

  // Entries, sinks will be set by default
  pc1.set_defin_points(Float.valueOf(x1.getText()),Float.valueOf(y1.getText()),Float.valueOf(x2.getText()),Float.valueOf(y2.getText()));
  pc1.repaint();
}


/**
 * Runs on Enter in x1 or x2. e1 and e2 are kept, so only the sinks at the new speeds change; the
 * aero fields and sliders are untouched.
 */
private void T_x(java.awt.event.ActionEvent evt) {

  // recompute y1, y2
  recompute_fields_y1y2(pc1.e1,pc1.e2);

  // Entries, sinks will be set by default
  pc1.set_defin_points(Float.valueOf(x1.getText()),Float.valueOf(y1.getText()),Float.valueOf(x2.getText()),Float.valueOf(y2.getText()));
  pc1.repaint();

}

/**
 * Runs on Enter in y1 or y2 and reverses the chain. pc1.compute_e1e2_by_xy sets e1 and e2 from
 * both (speed, sink) pairs, recompute_fields_lam_cx0 derives lam and cx0 from them, and the bars
 * follow. The sink fields are not rewritten, so set_defin_points receives the typed values.
 */
private void T_y(java.awt.event.ActionEvent evt) {

  // rebuilds lam, cx0 from the two definition points

  pc1.compute_spd_limits(Float.valueOf(m_weight.getText()), Float.valueOf(s_area.getText()), Float.valueOf(alt_alt.getText()));
  pc1.compute_e1e2_by_xy(Float.valueOf(x1.getText()),Float.valueOf(y1.getText()),Float.valueOf(x2.getText()),Float.valueOf(y2.getText()));
  // Depends on the pc1.e1 and e2 set on the line before. Mass, area and altitude are taken from
  // their fields as they stand, since the inversion reads them.
  recompute_fields_lam_cx0(pc1.e1,pc1.e2);
  // The lambda and drag bars move to the values just derived; the other three are set again to the
  // positions their unchanged fields already give.
  set_scrollers();

  // Entries, sinks will be set by default
  pc1.set_defin_points(Float.valueOf(x1.getText()),Float.valueOf(y1.getText()),Float.valueOf(x2.getText()),Float.valueOf(y2.getText()));

  pc1.repaint();
}

/**
 * Runs on Enter in any of the five aero fields. Only altitude is clamped, to 0..11000 m, and the
 * clamped value is written back so the parses below see it: 12000 becomes 11000, while the
 * altitude bar, which ends at 5000, sits at its right end.
 */
private void T_aero(java.awt.event.ActionEvent evt) {
float h;  

  h=Float.valueOf(alt_alt.getText()).floatValue();
  if (h<alt_min) {h=alt_min; alt_alt.setText(Float.toString(h));}
  if (h>alt_max) {h=alt_max; alt_alt.setText(Float.toString(h));}

  pc1.compute_spd_limits(Float.valueOf(m_weight.getText()), Float.valueOf(s_area.getText()), Float.valueOf(alt_alt.getText()));
  pc1.compute_e1e2_by_aero(Float.valueOf(m_weight.getText()), Float.valueOf(s_area.getText()), Float.valueOf(alt_alt.getText()), Float.valueOf(lambda_aspect.getText()), Float.valueOf(cx0_drag.getText()));
  recompute_fields_y1y2(pc1.e1,pc1.e2);
  // After a typed change the bars must follow the fields; set_scrollers does this without calling
  // back into the S_ handlers.
  set_scrollers();

  // Entries, sinks will be set by default
  pc1.set_defin_points(Float.valueOf(x1.getText()),Float.valueOf(y1.getText()),Float.valueOf(x2.getText()),Float.valueOf(y2.getText()));

  pc1.repaint();

}

/**
 * Preset: mass 125 kg and altitude 0 m, with area, aspect ratio and drag left as they are, then
 * the aero chain and a full bar realignment. Mass 125 puts its bar at (45/70)·100 = 64.3, rounded
 * to 64.
 */
private void B3(java.awt.event.ActionEvent evt) {
  m_weight.setText("125"); 

  alt_alt.setText("0"); 

  // compute
  pc1.compute_spd_limits(Float.valueOf(m_weight.getText()), Float.valueOf(s_area.getText()), Float.valueOf(alt_alt.getText()));
  pc1.compute_e1e2_by_aero(Float.valueOf(m_weight.getText()), Float.valueOf(s_area.getText()), Float.valueOf(alt_alt.getText()), Float.valueOf(lambda_aspect.getText()), Float.valueOf(cx0_drag.getText()));
  recompute_fields_y1y2(pc1.e1,pc1.e2);

  // ... and set.positions
  set_scrollers();

  // Entries, sinks will be set by default
  pc1.set_defin_points(Float.valueOf(x1.getText()),Float.valueOf(y1.getText()),Float.valueOf(x2.getText()),Float.valueOf(y2.getText()));
  pc1.repaint();

}

/**
 * Preset: area 15.0, aspect ratio 5.9 and drag 0.049, with mass and altitude kept. Drag 0.049 puts
 * its bar at (0.029/0.08)·100 = 36.25, rounded to 36.
 */
private void B2(java.awt.event.ActionEvent evt) {
  s_area.setText("15.0"); 
  lambda_aspect.setText("5.9"); 
  cx0_drag.setText("0.049"); 

  // compute
  pc1.compute_spd_limits(Float.valueOf(m_weight.getText()), Float.valueOf(s_area.getText()), Float.valueOf(alt_alt.getText()));
  pc1.compute_e1e2_by_aero(Float.valueOf(m_weight.getText()), Float.valueOf(s_area.getText()), Float.valueOf(alt_alt.getText()), Float.valueOf(lambda_aspect.getText()), Float.valueOf(cx0_drag.getText()));
  recompute_fields_y1y2(pc1.e1,pc1.e2);

  // ... and set.positions
  set_scrollers();

  // Entries, sinks will be set by default
  pc1.set_defin_points(Float.valueOf(x1.getText()),Float.valueOf(y1.getText()),Float.valueOf(x2.getText()),Float.valueOf(y2.getText()));
  pc1.repaint();
}

/**
 * Preset: area 14.0, aspect ratio 6.92 and drag 0.03166, the same three values the fields start
 * with in initComponents; mass and altitude are not touched.
 */
private void B1(java.awt.event.ActionEvent evt) {

  s_area.setText("14.0"); 
  lambda_aspect.setText("6.92");
  cx0_drag.setText("0.03166"); 

  // compute
  pc1.compute_spd_limits(Float.valueOf(m_weight.getText()), Float.valueOf(s_area.getText()), Float.valueOf(alt_alt.getText()));
  pc1.compute_e1e2_by_aero(Float.valueOf(m_weight.getText()), Float.valueOf(s_area.getText()), Float.valueOf(alt_alt.getText()), Float.valueOf(lambda_aspect.getText()), Float.valueOf(cx0_drag.getText()));
  recompute_fields_y1y2(pc1.e1,pc1.e2);

  // ... and set.positions
  set_scrollers();

  // Entries, sinks will be set by default
  pc1.set_defin_points(Float.valueOf(x1.getText()),Float.valueOf(y1.getText()),Float.valueOf(x2.getText()),Float.valueOf(y2.getText()));
  pc1.repaint();

}

  //-----------------------------------------------
  // component layout
  //-----------------------------------------------

  private void initComponents() {
    // Every property that could fire an event (bar ranges, the rb1 and cb1 selections) is set
    // before that component's listener is attached. As a result no handler runs here while pc1 is
    // still null.
    cbg1 = new javax.swing.ButtonGroup();
    jPanel1 = new javax.swing.JPanel();
    labl_param = new javax.swing.JLabel();
    jPanel4 = new javax.swing.JPanel();
    jLabel1 = new javax.swing.JLabel();
    b1 = new javax.swing.JButton();
    b2 = new javax.swing.JButton();
    b3 = new javax.swing.JButton();
    jPanel5 = new javax.swing.JPanel();
    labl_pt = new javax.swing.JLabel();
    labl_x = new javax.swing.JLabel();
    labl_xu = new javax.swing.JLabel();
    labl_y = new javax.swing.JLabel();
    labl_yu = new javax.swing.JLabel();
    labl_pt1 = new javax.swing.JLabel();
    x1 = new javax.swing.JTextField();
    y1 = new javax.swing.JTextField();
    labl_pt2 = new javax.swing.JLabel();
    x2 = new javax.swing.JTextField();
    y2 = new javax.swing.JTextField();
    jPanel6 = new javax.swing.JPanel();
    labl_m = new javax.swing.JLabel();
    labl_s = new javax.swing.JLabel();
    labl_alt = new javax.swing.JLabel();
    labl_lambda = new javax.swing.JLabel();
    labl_cx0 = new javax.swing.JLabel();
    m_weight = new javax.swing.JTextField();
    s_area = new javax.swing.JTextField();
    alt_alt = new javax.swing.JTextField();
    lambda_aspect = new javax.swing.JTextField();
    cx0_drag = new javax.swing.JTextField();
    m_scroller = new javax.swing.JScrollBar();
    s_scroller = new javax.swing.JScrollBar();
    alt_scroller = new javax.swing.JScrollBar();
    lambda_scroller = new javax.swing.JScrollBar();
    cx0_scroller = new javax.swing.JScrollBar();
    jPanel2 = new javax.swing.JPanel();
    jPanel7 = new javax.swing.JPanel();
    rb1 = new javax.swing.JRadioButton();
    rb2 = new javax.swing.JRadioButton();
    rb3 = new javax.swing.JRadioButton();
    cb1 = new javax.swing.JCheckBox();
    jPanel3 = new javax.swing.JPanel();

    // Content-pane rows: 0 is jPanel1 (parameters), 1 is jPanel2 (options), 2 is jPanel3 (canvas).
    // Only row 2 has vertical weight, so it alone grows with the window.
    getContentPane().setLayout(new java.awt.GridBagLayout());

    jPanel1.setLayout(new java.awt.GridBagLayout());

    // With no vertical weight in its row, this block keeps its 160-pixel preferred height while
    // the window resizes.
    jPanel1.setBackground(new java.awt.Color(144, 131, 168));
    jPanel1.setMaximumSize(new java.awt.Dimension(800, 200));
    jPanel1.setMinimumSize(new java.awt.Dimension(600, 160));
    jPanel1.setPreferredSize(new java.awt.Dimension(640, 160));
    labl_param.setFont(new java.awt.Font("MS Sans Serif", java.awt.Font.BOLD, 12));
    labl_param.setText("Flight polar parameters");
    labl_param.setMaximumSize(null);
    labl_param.setMinimumSize(null);
    labl_param.setPreferredSize(null);
    // jPanel1 layout: the title sits in row 0 above the middle column; row 1 holds the presets in
    // column 0, definition points in column 1 and aero fields in column 2.
    java.awt.GridBagConstraints gridBagConstraints1 = new java.awt.GridBagConstraints();
    gridBagConstraints1.gridx = 1;
    gridBagConstraints1.gridy = 0;
    gridBagConstraints1.anchor = java.awt.GridBagConstraints.WEST;
    gridBagConstraints1.insets = new java.awt.Insets(0, 0, 6, 0);
    jPanel1.add(labl_param, gridBagConstraints1);

    jPanel4.setLayout(new java.awt.GridBagLayout());

    jPanel4.setBorder(new javax.swing.border.EtchedBorder());
    // Not painting its own background lets jPanel1's colour show through behind the preset
    // buttons.
    jPanel4.setOpaque(false);
    jLabel1.setText("Defaults:");
    java.awt.GridBagConstraints gridBagConstraints8 = new java.awt.GridBagConstraints();
    gridBagConstraints8.gridx = 0;
    gridBagConstraints8.gridy = 0;
    gridBagConstraints8.anchor = java.awt.GridBagConstraints.WEST;
    gridBagConstraints8.insets = new java.awt.Insets(3, 3, 3, 3);
    jPanel4.add(jLabel1, gridBagConstraints8);

    b1.setFont(new java.awt.Font("MS Sans Serif", java.awt.Font.PLAIN, 10));
    b1.setText("Aeros KPL3 14");
    b1.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
    b1.setMargin(new java.awt.Insets(2, 0, 2, 0));
    b1.setMaximumSize(new java.awt.Dimension(120, 25));
    b1.setMinimumSize(new java.awt.Dimension(90, 25));
    b1.setPreferredSize(new java.awt.Dimension(90, 25));
    // Each preset button calls its B handler, which overwrites some fields and reruns the whole
    // aero chain.
    b1.addActionListener(new java.awt.event.ActionListener() { 
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        B1(evt);
      }
    });

    java.awt.GridBagConstraints gridBagConstraints2 = new java.awt.GridBagConstraints();
    gridBagConstraints2.gridx = 0;
    gridBagConstraints2.gridy = 1;
    gridBagConstraints2.insets = new java.awt.Insets(3, 3, 3, 3);
    jPanel4.add(b1, gridBagConstraints2);

    b2.setFont(new java.awt.Font("MS Sans Serif", java.awt.Font.PLAIN, 10));
    b2.setText("Moyes XS 155");
    b2.setMargin(new java.awt.Insets(2, 0, 2, 0));
    b2.setMaximumSize(new java.awt.Dimension(120, 25));
    b2.setMinimumSize(new java.awt.Dimension(90, 25));
    b2.setPreferredSize(new java.awt.Dimension(90, 25));
    b2.addActionListener(new java.awt.event.ActionListener() { 
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        B2(evt);
      }
    });

    java.awt.GridBagConstraints gridBagConstraints3 = new java.awt.GridBagConstraints();
    gridBagConstraints3.gridx = 0;
    gridBagConstraints3.gridy = 2;
    gridBagConstraints3.insets = new java.awt.Insets(3, 3, 3, 3);
    jPanel4.add(b2, gridBagConstraints3);

    b3.setFont(new java.awt.Font("MS Sans Serif", java.awt.Font.PLAIN, 10));
    b3.setText("ISA H=0m, 125kg");
    b3.setMargin(new java.awt.Insets(2, 0, 2, 0));
    b3.setMaximumSize(new java.awt.Dimension(120, 25));
    b3.setMinimumSize(new java.awt.Dimension(90, 25));
    b3.setPreferredSize(new java.awt.Dimension(100, 25));
    b3.addActionListener(new java.awt.event.ActionListener() { 
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        B3(evt);
      }
    });

    java.awt.GridBagConstraints gridBagConstraints4 = new java.awt.GridBagConstraints();
    gridBagConstraints4.gridx = 0;
    gridBagConstraints4.gridy = 3;
    gridBagConstraints4.insets = new java.awt.Insets(3, 3, 3, 3);
    jPanel4.add(b3, gridBagConstraints4);

    // NORTHWEST anchoring with vertical weight keeps the preset block at the top left of its cell
    // when the row has spare height.
    java.awt.GridBagConstraints gridBagConstraints9 = new java.awt.GridBagConstraints();
    gridBagConstraints9.gridx = 0;
    gridBagConstraints9.gridy = 1;
    gridBagConstraints9.anchor = java.awt.GridBagConstraints.NORTHWEST;
    gridBagConstraints9.weighty = 1.0;
    gridBagConstraints9.insets = new java.awt.Insets(0, 2, 0, 5);
    jPanel1.add(jPanel4, gridBagConstraints9);

    // Definition-point grid: column 0 holds names, column 1 units, columns 2 and 3 the first and
    // second point; row 1 is speed and row 2 is sink.
    jPanel5.setLayout(new java.awt.GridBagLayout());

    labl_pt.setText("Definition point:");
    labl_pt.setMaximumSize(null);
    labl_pt.setMinimumSize(null);
    labl_pt.setPreferredSize(null);
    java.awt.GridBagConstraints gridBagConstraints10 = new java.awt.GridBagConstraints();
    gridBagConstraints10.gridx = 0;
    gridBagConstraints10.gridy = 0;
    gridBagConstraints10.gridwidth = 2;
    gridBagConstraints10.anchor = java.awt.GridBagConstraints.SOUTHWEST;
    gridBagConstraints10.weightx = 1.0;
    gridBagConstraints10.insets = new java.awt.Insets(3, 3, 3, 3);
    jPanel5.add(labl_pt, gridBagConstraints10);

    labl_x.setText("speed");
    labl_x.setMaximumSize(null);
    labl_x.setMinimumSize(null);
    labl_x.setPreferredSize(null);
    java.awt.GridBagConstraints gridBagConstraints11 = new java.awt.GridBagConstraints();
    gridBagConstraints11.gridx = 0;
    gridBagConstraints11.gridy = 1;
    gridBagConstraints11.anchor = java.awt.GridBagConstraints.NORTHWEST;
    gridBagConstraints11.weightx = 1.0;
    gridBagConstraints11.insets = new java.awt.Insets(3, 3, 3, 3);
    jPanel5.add(labl_x, gridBagConstraints11);

    labl_xu.setText("[km/h]");
    labl_xu.setMaximumSize(null);
    labl_xu.setMinimumSize(null);
    labl_xu.setPreferredSize(null);
    java.awt.GridBagConstraints gridBagConstraints36 = new java.awt.GridBagConstraints();
    gridBagConstraints36.gridx = 1;
    gridBagConstraints36.gridy = 1;
    gridBagConstraints36.anchor = java.awt.GridBagConstraints.NORTHEAST;
    gridBagConstraints36.weightx = 1.0;
    gridBagConstraints36.insets = new java.awt.Insets(3, 3, 3, 3);
    jPanel5.add(labl_xu, gridBagConstraints36);

    labl_y.setText("*sink");
    labl_y.setMaximumSize(null);
    labl_y.setMinimumSize(null);
    labl_y.setPreferredSize(null);
    java.awt.GridBagConstraints gridBagConstraints41 = new java.awt.GridBagConstraints();
    gridBagConstraints41.gridx = 0;
    gridBagConstraints41.gridy = 2;
    gridBagConstraints41.anchor = java.awt.GridBagConstraints.NORTHWEST;
    gridBagConstraints41.weightx = 1.0;
    gridBagConstraints41.insets = new java.awt.Insets(3, 3, 3, 3);
    jPanel5.add(labl_y, gridBagConstraints41);

    labl_yu.setText("[m/s]");
    labl_yu.setMaximumSize(null);
    labl_yu.setMinimumSize(null);
    labl_yu.setPreferredSize(null);
    java.awt.GridBagConstraints gridBagConstraints5 = new java.awt.GridBagConstraints();
    gridBagConstraints5.gridx = 1;
    gridBagConstraints5.gridy = 2;
    gridBagConstraints5.anchor = java.awt.GridBagConstraints.NORTHEAST;
    gridBagConstraints5.weightx = 1.0;
    gridBagConstraints5.insets = new java.awt.Insets(3, 3, 3, 3);
    jPanel5.add(labl_yu, gridBagConstraints5);

    labl_pt1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
    labl_pt1.setText("1st");
    labl_pt1.setMaximumSize(null);
    labl_pt1.setMinimumSize(null);
    labl_pt1.setPreferredSize(null);
    labl_pt1.setHorizontalTextPosition(javax.swing.SwingConstants.LEADING);
    java.awt.GridBagConstraints gridBagConstraints12 = new java.awt.GridBagConstraints();
    gridBagConstraints12.gridx = 2;
    gridBagConstraints12.gridy = 0;
    gridBagConstraints12.anchor = java.awt.GridBagConstraints.SOUTH;
    gridBagConstraints12.insets = new java.awt.Insets(3, 3, 3, 3);
    jPanel5.add(labl_pt1, gridBagConstraints12);

    // Starts at 40 km/h; Enter here, as in x2, runs T_x, which recomputes both sinks at the
    // current e1 and e2.
    x1.setColumns(8);
    x1.setText("40");
    x1.setMaximumSize(null);
    x1.setMinimumSize(new java.awt.Dimension(60, 21));
    x1.addActionListener(new java.awt.event.ActionListener() { 
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        T_x(evt);
      }
    });

    java.awt.GridBagConstraints gridBagConstraints13 = new java.awt.GridBagConstraints();
    gridBagConstraints13.gridx = 2;
    gridBagConstraints13.gridy = 1;
    gridBagConstraints13.anchor = java.awt.GridBagConstraints.NORTHWEST;
    gridBagConstraints13.insets = new java.awt.Insets(3, 3, 3, 3);
    jPanel5.add(x1, gridBagConstraints13);

    // The start text 0.90 is replaced by init before anything reads it; Enter here, as in y2, runs
    // T_y.
    y1.setColumns(8);
    y1.setText("0.90");
    y1.setMaximumSize(null);
    y1.setMinimumSize(new java.awt.Dimension(60, 21));
    y1.addActionListener(new java.awt.event.ActionListener() { 
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        T_y(evt);
      }
    });

    java.awt.GridBagConstraints gridBagConstraints14 = new java.awt.GridBagConstraints();
    gridBagConstraints14.gridx = 2;
    gridBagConstraints14.gridy = 2;
    gridBagConstraints14.anchor = java.awt.GridBagConstraints.NORTHWEST;
    gridBagConstraints14.insets = new java.awt.Insets(3, 3, 3, 3);
    jPanel5.add(y1, gridBagConstraints14);

    labl_pt2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
    labl_pt2.setText("2nd");
    labl_pt2.setMaximumSize(null);
    labl_pt2.setMinimumSize(null);
    labl_pt2.setPreferredSize(null);
    java.awt.GridBagConstraints gridBagConstraints15 = new java.awt.GridBagConstraints();
    gridBagConstraints15.gridx = 3;
    gridBagConstraints15.gridy = 0;
    gridBagConstraints15.anchor = java.awt.GridBagConstraints.SOUTH;
    gridBagConstraints15.insets = new java.awt.Insets(3, 3, 3, 3);
    jPanel5.add(labl_pt2, gridBagConstraints15);

    x2.setColumns(8);
    // The second point starts at 70 km/h and also triggers T_x.
    x2.setText("70");
    x2.setMaximumSize(null);
    x2.setMinimumSize(new java.awt.Dimension(60, 21));
    x2.addActionListener(new java.awt.event.ActionListener() { 
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        T_x(evt);
      }
    });

    java.awt.GridBagConstraints gridBagConstraints16 = new java.awt.GridBagConstraints();
    gridBagConstraints16.gridx = 3;
    gridBagConstraints16.gridy = 1;
    gridBagConstraints16.anchor = java.awt.GridBagConstraints.NORTHWEST;
    gridBagConstraints16.insets = new java.awt.Insets(3, 3, 3, 3);
    jPanel5.add(x2, gridBagConstraints16);

    y2.setColumns(8);
    y2.setText("2.20");
    y2.setMaximumSize(null);
    y2.setMinimumSize(new java.awt.Dimension(60, 21));
    y2.addActionListener(new java.awt.event.ActionListener() { 
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        T_y(evt);
      }
    });

    java.awt.GridBagConstraints gridBagConstraints17 = new java.awt.GridBagConstraints();
    gridBagConstraints17.gridx = 3;
    gridBagConstraints17.gridy = 2;
    gridBagConstraints17.anchor = java.awt.GridBagConstraints.NORTHWEST;
    gridBagConstraints17.weighty = 1.0;
    gridBagConstraints17.insets = new java.awt.Insets(3, 3, 3, 3);
    jPanel5.add(y2, gridBagConstraints17);

    java.awt.GridBagConstraints gridBagConstraints37 = new java.awt.GridBagConstraints();
    gridBagConstraints37.gridx = 1;
    gridBagConstraints37.gridy = 1;
    gridBagConstraints37.anchor = java.awt.GridBagConstraints.NORTHWEST;
    gridBagConstraints37.weighty = 1.0;
    gridBagConstraints37.insets = new java.awt.Insets(0, 3, 0, 3);
    // These constraints give the definition-point block no horizontal weight and no fill, so it
    // keeps its preferred width.
    jPanel1.add(jPanel5, gridBagConstraints37);

    // Aero grid: column 0 holds labels, column 1 fields, column 2 sliders, one row each for
    // altitude, mass, area, aspect ratio and drag. Enter in any of the fields runs T_aero.
    jPanel6.setLayout(new java.awt.GridBagLayout());

    labl_alt.setText("flight alt. [m]");
    labl_alt.setMaximumSize(new java.awt.Dimension(60, 21));
    labl_alt.setMinimumSize(null);
    labl_alt.setPreferredSize(null);
    java.awt.GridBagConstraints gridBagConstraints18 = new java.awt.GridBagConstraints();
    gridBagConstraints18.gridx = 0;
    gridBagConstraints18.gridy = 0;
    gridBagConstraints18.anchor = java.awt.GridBagConstraints.NORTHWEST;
    gridBagConstraints18.insets = new java.awt.Insets(3, 3, 3, 3);
    jPanel6.add(labl_alt, gridBagConstraints18);

    labl_m.setText("m [kg]");
    labl_m.setMaximumSize(new java.awt.Dimension(60, 21));
    labl_m.setMinimumSize(null);
    labl_m.setPreferredSize(null);
    java.awt.GridBagConstraints gridBagConstraints19 = new java.awt.GridBagConstraints();
    gridBagConstraints19.gridx = 0;
    gridBagConstraints19.gridy = 1;
    gridBagConstraints19.anchor = java.awt.GridBagConstraints.NORTHWEST;
    gridBagConstraints19.insets = new java.awt.Insets(3, 3, 3, 3);
    jPanel6.add(labl_m, gridBagConstraints19);

    labl_s.setText("S [m^2]");
    labl_s.setMaximumSize(new java.awt.Dimension(60, 21));
    labl_s.setMinimumSize(null);
    labl_s.setPreferredSize(null);
    java.awt.GridBagConstraints gridBagConstraints20 = new java.awt.GridBagConstraints();
    gridBagConstraints20.gridx = 0;
    gridBagConstraints20.gridy = 2;
    gridBagConstraints20.anchor = java.awt.GridBagConstraints.NORTHWEST;
    gridBagConstraints20.insets = new java.awt.Insets(3, 3, 3, 3);
    jPanel6.add(labl_s, gridBagConstraints20);

    labl_lambda.setText("*lambda (AR)");
    labl_lambda.setMaximumSize(new java.awt.Dimension(60, 21));
    labl_lambda.setMinimumSize(null);
    labl_lambda.setPreferredSize(null);
    java.awt.GridBagConstraints gridBagConstraints21 = new java.awt.GridBagConstraints();
    gridBagConstraints21.gridx = 0;
    gridBagConstraints21.gridy = 3;
    gridBagConstraints21.anchor = java.awt.GridBagConstraints.NORTHWEST;
    gridBagConstraints21.insets = new java.awt.Insets(3, 3, 3, 3);
    jPanel6.add(labl_lambda, gridBagConstraints21);

    labl_cx0.setText("*cx0 (drag)");
    labl_cx0.setMaximumSize(new java.awt.Dimension(60, 21));
    labl_cx0.setMinimumSize(null);
    labl_cx0.setPreferredSize(null);
    java.awt.GridBagConstraints gridBagConstraints22 = new java.awt.GridBagConstraints();
    gridBagConstraints22.gridx = 0;
    gridBagConstraints22.gridy = 4;
    gridBagConstraints22.anchor = java.awt.GridBagConstraints.NORTHWEST;
    gridBagConstraints22.weighty = 1.0;
    gridBagConstraints22.insets = new java.awt.Insets(3, 3, 3, 3);
    jPanel6.add(labl_cx0, gridBagConstraints22);

    alt_alt.setColumns(8);
    alt_alt.setText("0");
    alt_alt.setMaximumSize(null);
    alt_alt.setMinimumSize(new java.awt.Dimension(60, 21));
    alt_alt.addActionListener(new java.awt.event.ActionListener() { 
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        T_aero(evt);
      }
    });

    java.awt.GridBagConstraints gridBagConstraints23 = new java.awt.GridBagConstraints();
    gridBagConstraints23.gridx = 1;
    gridBagConstraints23.gridy = 0;
    gridBagConstraints23.anchor = java.awt.GridBagConstraints.NORTHWEST;
    gridBagConstraints23.insets = new java.awt.Insets(3, 3, 3, 3);
    jPanel6.add(alt_alt, gridBagConstraints23);

    m_weight.setColumns(8);
    // The start mass of 140 kg lies inside the mass bar's 80..150 range, so the bar shows it
    // without pinning.
    m_weight.setText("140");
    m_weight.setMaximumSize(null);
    m_weight.setMinimumSize(new java.awt.Dimension(60, 21));
    m_weight.addActionListener(new java.awt.event.ActionListener() { 
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        T_aero(evt);
      }
    });

    java.awt.GridBagConstraints gridBagConstraints24 = new java.awt.GridBagConstraints();
    gridBagConstraints24.gridx = 1;
    gridBagConstraints24.gridy = 1;
    gridBagConstraints24.anchor = java.awt.GridBagConstraints.NORTHWEST;
    gridBagConstraints24.insets = new java.awt.Insets(3, 3, 3, 3);
    jPanel6.add(m_weight, gridBagConstraints24);

    s_area.setColumns(8);
    s_area.setText("14.0");
    s_area.setMaximumSize(null);
    s_area.setMinimumSize(new java.awt.Dimension(60, 21));
    s_area.addActionListener(new java.awt.event.ActionListener() { 
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        T_aero(evt);
      }
    });

    java.awt.GridBagConstraints gridBagConstraints25 = new java.awt.GridBagConstraints();
    gridBagConstraints25.gridx = 1;
    gridBagConstraints25.gridy = 2;
    gridBagConstraints25.anchor = java.awt.GridBagConstraints.NORTHWEST;
    gridBagConstraints25.insets = new java.awt.Insets(3, 3, 3, 3);
    jPanel6.add(s_area, gridBagConstraints25);

    lambda_aspect.setColumns(8);
    lambda_aspect.setText("6.92");
    lambda_aspect.setMaximumSize(null);
    lambda_aspect.setMinimumSize(new java.awt.Dimension(60, 21));
    lambda_aspect.addActionListener(new java.awt.event.ActionListener() { 
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        T_aero(evt);
      }
    });

    java.awt.GridBagConstraints gridBagConstraints26 = new java.awt.GridBagConstraints();
    gridBagConstraints26.gridx = 1;
    gridBagConstraints26.gridy = 3;
    gridBagConstraints26.anchor = java.awt.GridBagConstraints.NORTHWEST;
    gridBagConstraints26.insets = new java.awt.Insets(3, 3, 3, 3);
    jPanel6.add(lambda_aspect, gridBagConstraints26);

    cx0_drag.setColumns(8);
    cx0_drag.setText("0.03166");
    cx0_drag.setMaximumSize(null);
    cx0_drag.setMinimumSize(new java.awt.Dimension(60, 21));
    cx0_drag.addActionListener(new java.awt.event.ActionListener() { 
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        T_aero(evt);
      }
    });

    java.awt.GridBagConstraints gridBagConstraints27 = new java.awt.GridBagConstraints();
    gridBagConstraints27.gridx = 1;
    gridBagConstraints27.gridy = 4;
    gridBagConstraints27.anchor = java.awt.GridBagConstraints.NORTHWEST;
    gridBagConstraints27.insets = new java.awt.Insets(3, 3, 3, 3);
    jPanel6.add(cx0_drag, gridBagConstraints27);

    // Each bar gets maximum 140 and visible amount 40 over the default minimum 0, so its value
    // runs 0..100, the divisor used by the S_ handlers and set_scroller. Changing these numbers
    // changes what each position stands for.
    alt_scroller.setMaximum(140);
    alt_scroller.setOrientation(javax.swing.JScrollBar.HORIZONTAL);
    // A unit increment of 10 moves ten positions, a tenth of the parameter range per arrow click.
    alt_scroller.setUnitIncrement(10);
    alt_scroller.setVisibleAmount(40);
    alt_scroller.setMaximumSize(null);
    alt_scroller.setMinimumSize(null);
    alt_scroller.setPreferredSize(new java.awt.Dimension(110, 16));
    alt_scroller.addAdjustmentListener(new java.awt.event.AdjustmentListener() { 
      public void adjustmentValueChanged(java.awt.event.AdjustmentEvent evt) {
        S_ro(evt);
      }
    });

    java.awt.GridBagConstraints gridBagConstraints28 = new java.awt.GridBagConstraints();
    gridBagConstraints28.gridx = 2;
    gridBagConstraints28.gridy = 0;
    gridBagConstraints28.fill = java.awt.GridBagConstraints.HORIZONTAL;
    gridBagConstraints28.anchor = java.awt.GridBagConstraints.NORTHWEST;
    gridBagConstraints28.insets = new java.awt.Insets(3, 3, 3, 3);
    jPanel6.add(alt_scroller, gridBagConstraints28);

    m_scroller.setMaximum(140);
    m_scroller.setOrientation(javax.swing.JScrollBar.HORIZONTAL);
    m_scroller.setUnitIncrement(10);
    m_scroller.setVisibleAmount(40);
    m_scroller.setMaximumSize(null);
    m_scroller.setMinimumSize(null);
    m_scroller.setPreferredSize(new java.awt.Dimension(110, 16));
    m_scroller.addAdjustmentListener(new java.awt.event.AdjustmentListener() { 
      public void adjustmentValueChanged(java.awt.event.AdjustmentEvent evt) {
        S_m(evt);
      }
    });

    java.awt.GridBagConstraints gridBagConstraints29 = new java.awt.GridBagConstraints();
    gridBagConstraints29.gridx = 2;
    gridBagConstraints29.gridy = 1;
    gridBagConstraints29.fill = java.awt.GridBagConstraints.HORIZONTAL;
    gridBagConstraints29.anchor = java.awt.GridBagConstraints.NORTHWEST;
    gridBagConstraints29.insets = new java.awt.Insets(3, 3, 3, 3);
    jPanel6.add(m_scroller, gridBagConstraints29);

    s_scroller.setMaximum(140);
    s_scroller.setOrientation(javax.swing.JScrollBar.HORIZONTAL);
    s_scroller.setUnitIncrement(10);
    s_scroller.setVisibleAmount(40);
    s_scroller.setMaximumSize(null);
    s_scroller.setMinimumSize(null);
    s_scroller.setPreferredSize(new java.awt.Dimension(110, 16));
    s_scroller.addAdjustmentListener(new java.awt.event.AdjustmentListener() { 
      public void adjustmentValueChanged(java.awt.event.AdjustmentEvent evt) {
        S_s(evt);
      }
    });

    java.awt.GridBagConstraints gridBagConstraints30 = new java.awt.GridBagConstraints();
    gridBagConstraints30.gridx = 2;
    gridBagConstraints30.gridy = 2;
    gridBagConstraints30.fill = java.awt.GridBagConstraints.HORIZONTAL;
    gridBagConstraints30.anchor = java.awt.GridBagConstraints.NORTHWEST;
    gridBagConstraints30.insets = new java.awt.Insets(3, 3, 3, 3);
    jPanel6.add(s_scroller, gridBagConstraints30);

    lambda_scroller.setMaximum(140);
    lambda_scroller.setOrientation(javax.swing.JScrollBar.HORIZONTAL);
    lambda_scroller.setUnitIncrement(10);
    lambda_scroller.setVisibleAmount(40);
    lambda_scroller.setMaximumSize(null);
    lambda_scroller.setMinimumSize(null);
    lambda_scroller.setPreferredSize(new java.awt.Dimension(110, 16));
    lambda_scroller.addAdjustmentListener(new java.awt.event.AdjustmentListener() { 
      public void adjustmentValueChanged(java.awt.event.AdjustmentEvent evt) {
        S_lambda(evt);
      }
    });

    java.awt.GridBagConstraints gridBagConstraints31 = new java.awt.GridBagConstraints();
    gridBagConstraints31.gridx = 2;
    gridBagConstraints31.gridy = 3;
    gridBagConstraints31.fill = java.awt.GridBagConstraints.HORIZONTAL;
    gridBagConstraints31.anchor = java.awt.GridBagConstraints.NORTHWEST;
    gridBagConstraints31.insets = new java.awt.Insets(3, 3, 3, 3);
    jPanel6.add(lambda_scroller, gridBagConstraints31);

    cx0_scroller.setMaximum(140);
    cx0_scroller.setOrientation(javax.swing.JScrollBar.HORIZONTAL);
    cx0_scroller.setUnitIncrement(10);
    cx0_scroller.setVisibleAmount(40);
    cx0_scroller.setMaximumSize(null);
    cx0_scroller.setMinimumSize(null);
    cx0_scroller.setPreferredSize(new java.awt.Dimension(110, 16));
    cx0_scroller.addAdjustmentListener(new java.awt.event.AdjustmentListener() { 
      public void adjustmentValueChanged(java.awt.event.AdjustmentEvent evt) {
        S_cx0(evt);
      }
    });

    java.awt.GridBagConstraints gridBagConstraints32 = new java.awt.GridBagConstraints();
    gridBagConstraints32.gridx = 2;
    gridBagConstraints32.gridy = 4;
    gridBagConstraints32.fill = java.awt.GridBagConstraints.HORIZONTAL;
    gridBagConstraints32.anchor = java.awt.GridBagConstraints.NORTHWEST;
    // A column's width weight is the largest among its cells, so this weight lets column 2, and
    // with it every slider, take the block's spare width.
    gridBagConstraints32.weightx = 1.0;
    gridBagConstraints32.insets = new java.awt.Insets(3, 3, 3, 3);
    jPanel6.add(cx0_scroller, gridBagConstraints32);

    java.awt.GridBagConstraints gridBagConstraints6 = new java.awt.GridBagConstraints();
    gridBagConstraints6.gridx = 2;
    gridBagConstraints6.gridy = 1;
    gridBagConstraints6.fill = java.awt.GridBagConstraints.HORIZONTAL;
    gridBagConstraints6.anchor = java.awt.GridBagConstraints.NORTHWEST;
    // Horizontal weight on the aero block hands it jPanel1's spare width, while the preset and
    // definition-point blocks keep their preferred sizes.
    gridBagConstraints6.weightx = 1.0;
    gridBagConstraints6.weighty = 1.0;
    gridBagConstraints6.insets = new java.awt.Insets(0, 3, 0, 3);
    jPanel1.add(jPanel6, gridBagConstraints6);

    java.awt.GridBagConstraints gridBagConstraints38 = new java.awt.GridBagConstraints();
    gridBagConstraints38.gridx = 0;
    gridBagConstraints38.gridy = 0;
    gridBagConstraints38.fill = java.awt.GridBagConstraints.HORIZONTAL;
    gridBagConstraints38.weightx = 1.0;
    getContentPane().add(jPanel1, gridBagConstraints38);

    jPanel2.setLayout(new java.awt.GridBagLayout());

    // Option strip fixed at 20 pixels high: radio buttons at the left, grid check box filling the
    // rest.
    jPanel2.setBackground(new java.awt.Color(255, 163, 143));
    jPanel2.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.RAISED));
    jPanel2.setMaximumSize(new java.awt.Dimension(800, 20));
    jPanel2.setMinimumSize(new java.awt.Dimension(600, 20));
    jPanel2.setPreferredSize(new java.awt.Dimension(640, 20));
    jPanel7.setLayout(new java.awt.GridBagLayout());

    // Selected before its listener is attached, so RB1 does not run here; init reads this state
    // instead.
    rb1.setSelected(true);
    rb1.setText("Flight polar");
    // Joining cbg1 makes rb1 to rb3 mutually exclusive, which the single polar code in pc1 relies
    // on.
    cbg1.add(rb1);
    rb1.setContentAreaFilled(false);
    rb1.setMargin(new java.awt.Insets(0, 2, 0, 2));
    rb1.setOpaque(false);
    rb1.addItemListener(new java.awt.event.ItemListener() { 
      public void itemStateChanged(java.awt.event.ItemEvent evt) {
        RB1(evt);
      }
    });

    java.awt.GridBagConstraints gridBagConstraints33 = new java.awt.GridBagConstraints();
    gridBagConstraints33.gridx = 0;
    gridBagConstraints33.gridy = 0;
    gridBagConstraints33.anchor = java.awt.GridBagConstraints.NORTHWEST;
    gridBagConstraints33.weighty = 1.0;
    gridBagConstraints33.insets = new java.awt.Insets(0, 1, 0, 1);
    jPanel7.add(rb1, gridBagConstraints33);

    rb2.setText("Glide ratio");
    cbg1.add(rb2);
    rb2.setMargin(new java.awt.Insets(0, 2, 0, 2));
    rb2.setOpaque(false);
    rb2.addItemListener(new java.awt.event.ItemListener() { 
      public void itemStateChanged(java.awt.event.ItemEvent evt) {
        RB2(evt);
      }
    });

    java.awt.GridBagConstraints gridBagConstraints34 = new java.awt.GridBagConstraints();
    gridBagConstraints34.gridx = 2;
    gridBagConstraints34.gridy = 0;
    gridBagConstraints34.anchor = java.awt.GridBagConstraints.NORTHWEST;
    gridBagConstraints34.weighty = 1.0;
    gridBagConstraints34.insets = new java.awt.Insets(0, 1, 0, 1);
    jPanel7.add(rb2, gridBagConstraints34);

    rb3.setText("Circling");
    cbg1.add(rb3);
    rb3.setContentAreaFilled(false);
    rb3.setMargin(new java.awt.Insets(0, 2, 0, 2));
    rb3.addItemListener(new java.awt.event.ItemListener() { 
      public void itemStateChanged(java.awt.event.ItemEvent evt) {
        RB3(evt);
      }
    });

    java.awt.GridBagConstraints gridBagConstraints35 = new java.awt.GridBagConstraints();
    gridBagConstraints35.gridx = 4;
    gridBagConstraints35.gridy = 0;
    gridBagConstraints35.anchor = java.awt.GridBagConstraints.NORTHWEST;
    gridBagConstraints35.weightx = 1.0;
    gridBagConstraints35.weighty = 1.0;
    gridBagConstraints35.insets = new java.awt.Insets(0, 1, 0, 1);
    jPanel7.add(rb3, gridBagConstraints35);

    java.awt.GridBagConstraints gridBagConstraints39 = new java.awt.GridBagConstraints();
    gridBagConstraints39.gridx = 0;
    gridBagConstraints39.gridy = 0;
    gridBagConstraints39.anchor = java.awt.GridBagConstraints.NORTHWEST;
    jPanel2.add(jPanel7, gridBagConstraints39);

    // Selected before its listener is attached, so CB1 does not fire; init copies the state into
    // pc1.grid.
    cb1.setSelected(true);
    cb1.setText("Display grid");
    cb1.setAlignmentY(java.awt.Component.TOP_ALIGNMENT);
    cb1.setContentAreaFilled(false);
    // TRAILING puts the check box and its text at the right of its row.
    cb1.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
    cb1.setMargin(new java.awt.Insets(0, 2, 0, 2));
    cb1.setMaximumSize(null);
    cb1.setMinimumSize(null);
    cb1.setPreferredSize(null);
    cb1.addItemListener(new java.awt.event.ItemListener() { 
      public void itemStateChanged(java.awt.event.ItemEvent evt) {
        CB1(evt);
      }
    });

    java.awt.GridBagConstraints gridBagConstraints7 = new java.awt.GridBagConstraints();
    gridBagConstraints7.gridx = 1;
    gridBagConstraints7.gridy = 0;
    gridBagConstraints7.fill = java.awt.GridBagConstraints.HORIZONTAL;
    gridBagConstraints7.anchor = java.awt.GridBagConstraints.NORTHEAST;
    // With horizontal weight and fill, the check box stretches across the strip's remaining width.
    gridBagConstraints7.weightx = 1.0;
    jPanel2.add(cb1, gridBagConstraints7);

    java.awt.GridBagConstraints gridBagConstraints40 = new java.awt.GridBagConstraints();
    gridBagConstraints40.gridx = 0;
    gridBagConstraints40.gridy = 1;
    gridBagConstraints40.fill = java.awt.GridBagConstraints.HORIZONTAL;
    gridBagConstraints40.weightx = 1.0;
    getContentPane().add(jPanel2, gridBagConstraints40);

    jPanel3.setLayout(new java.awt.GridBagLayout());

    // Stays empty until init adds pc1 to its single cell; the white background shows until the
    // canvas paints.
    jPanel3.setBackground(new java.awt.Color(255, 255, 255));
    jPanel3.setMaximumSize(new java.awt.Dimension(800, 380));
    jPanel3.setMinimumSize(new java.awt.Dimension(600, 220));
    jPanel3.setPreferredSize(new java.awt.Dimension(640, 300));
    java.awt.GridBagConstraints gridBagConstraints42 = new java.awt.GridBagConstraints();
    gridBagConstraints42.gridx = 0;
    gridBagConstraints42.gridy = 2;
    gridBagConstraints42.fill = java.awt.GridBagConstraints.BOTH;
    gridBagConstraints42.weightx = 1.0;
    // The only content-pane cell with vertical weight, so extra window height all goes to the
    // drawing area.
    gridBagConstraints42.weighty = 1.0;
    getContentPane().add(jPanel3, gridBagConstraints42);

  }

}
