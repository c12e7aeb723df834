import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;

class MyCanvas extends Canvas {

    private static final long serialVersionUID = 1L;

    Color lightgray = new Color(170,170,170);
    Color black = new Color(0,0,0);

    float  e1, e2;          // polar coefficients: y=e1.x^3 + e2/x. ONLY IN SI UNITS: m/s vs m/s
    float  x[] = new float [30];    // horizontal axis: speed km/h
    float  y[] = new float [30];    // vertical axis: sink speed m/s
    float  cy_max  = 1.8f;     // max. and min. of Cy values
    float  cy_min  = 0.2f;
    float  speed_min, speed_max, speed_delta;   // computed min. and max. speed
    float  x_min   = 0;     // axis values of diagram (polar) - in km/h vs m/s
    float  x_max   = 110;           //  110 km/h
    float  y_min   = 0;          //  0 m/s
    float  y_max   = 6.0f;          //  6 m/s
    float  x_range = x_max - x_min;
    float  y_range = y_max - y_min;
    float  gx_min = 0;            // partial y=f(x) glide ratio axis values
    float  gx_max = 110.0f;
    float  gy_min = 6.0f;
    float  gy_max = 17.0f;      // glide ratio axis up to 17
    float  gx_range = gx_max - gx_min;
    float  gy_range = gy_max - gy_min;
    float  rx_min = 0;           // partial radius of turning axis values
    float  rx_max = 50;
    float  ry_min = 0;
    float  ry_max = 9;
    float  rx_range = rx_max - rx_min;
    float  ry_range = ry_max - ry_min;
    float  xp1, yp1, xp2, yp2;    // defined points
    int    grid   = 0;
    int    polar  = 0;  //   1: classic diagram
                        //   2: glide ratio diagram
                        //   3: radius of turn diagram
    int    pt1_minsink;

    float  isa_ro(float h){
        // ISA atmosphere density [kg/m3] at altitude h [mASL]
        float result;
        // Standard-atmosphere density: pressure 101325·(1−0.0065h/288.15)^5.2577 divided by R·T,
        // with R = 287.05 and T = 288.15−0.0065h. At h = 0 this gives 101325/287.05/288.15 ≈ 1.225
        // kg/m3. Above about 44331 m the base turns negative and Math.pow returns NaN.
        result = 101325f * (float) (Math.pow(1-(0.0065*h/288.15),5.2577) / 287.05 /(288.15 - 0.0065*h));
        return result;   
    }
    
    public void compute_spd_limits(float w, float s, float h){
        // w = weight [kg]
        // s = wing surface area [m2]
        // h = altitude [mASL]
        
        float ro = isa_ro(h);
        
        // Lift equation solved for speed, v = sqrt(2mg/(ro·S·Cy)), then ×3.6 for km/h. The largest
        // Cy gives the lowest speed. Example: w=300, s=10, h=0 gives sqrt(267.2) = 16.35 m/s,
        // about 58.9 km/h.
        speed_min = 3.6f * (float) Math.sqrt( 2*w*9.82f/ro/s/cy_max );
        speed_max = 3.6f * (float) Math.sqrt( 2*w*9.82f/ro/s/cy_min );

        // Dividing by length−1 makes the 30 samples run from speed_min to speed_max inclusive.
        // Call this before paint, otherwise every speed is 0 and e2/0 gives Infinity.
        speed_delta   = (speed_max - speed_min) / (x.length-1);
    }

    public void compute_e1e2_by_xy(float x1, float y1, float x2, float y2){
    //  Finds e1 and e2 from two points of polar (speed,sink).
        //  Using polar equation:   e1 * x^4 +  e2  = y * x
        //  If we write 2 equations, we'll get e1 (and e2) for defined points.
        //     e1 * x1^4 +  e2  = y1 * x1
        //     e1 * x2^4 +  e2  = y2 * x2
        //
        //  Result is: e2 = (x1 * x2 * (x1^3*y2 - x2^3*y1)) / (x1^4 - x2^4)
        //             e1 = (x1*y1 - e2)/x1^4
        
        float speed1, speed2;

        speed1 = x1/3.6f;            // convert to m/s
        speed2 = x2/3.6f;

        // Comes from subtracting the two point equations. x1 and x2 must differ and be nonzero,
        // otherwise the float division yields Infinity or NaN. Inputs are km/h and m/s, so e1 and
        // e2 come out in SI units.
        e2 = speed1 * speed2 * (speed1*speed1*speed1*y2 - speed2*speed2*speed2*y1) / (speed1*speed1*speed1*speed1 - speed2*speed2*speed2*speed2);
        e1 = (speed1 * y1 - e2) / (speed1*speed1*speed1*speed1);
    }
    
    public void compute_e1e2_by_aero(float w, float s, float h, float lam, float cx){
        //  Finds e1 and e2 from Cx and aspect ratio (lam).
        //  Using polar equation:   e1 * x^4 +  e2  = y * x
        //  with:
        //       e1 = Cx * ro * S / (2mg)
        //       e2 = 2mg / (ro * S * pi * lam)
        
        float ro = isa_ro(h);
        // 3.142 stands in for pi, here and in the bank-angle conversion.
        e1   = cx * ro*s / (2*w*9.82f);
        e2   = 2*w*9.82f/(ro*s*3.142f*lam);
    }

    /**
     * Points are kept in display units, speed in km/h and sink in m/s. The glide and radius
     * diagrams convert them with /3.6 themselves.
     */
    void set_defin_points(float x1, float y1, float x2, float y2){
        xp1=x1;
        yp1=y1;
        xp2=x2;
        yp2=y2;
    }

    public void paint(Graphics g) {
        float speed;
        int i;

        // Draw diagram
        
        int diagram_x = 20;   // diagram boundaries: x,y,width,height
        int diagram_y = 20;
        int diagram_w, diagram_h;
        
        int margin_right = 10;
        int margin_bottom = 20;

        // At the minimum 500x200 size the plot area is 470x160 pixels.
        diagram_w = getSize().width  - diagram_x - margin_right;
        diagram_h = getSize().height - diagram_y - margin_bottom;
        
        int[] xPoints = new int[x.length];
        int[] yPoints = new int[x.length];
        int   npoints = x.length;

        // Samples are rebuilt on every paint from speed_min, speed_delta, e1 and e2. Here speed
        // is in m/s, and y is the resulting sink in m/s.
        for(i=0; i<npoints; i++){ // set values of points in normal coord
            x[i] = speed_min + (i*speed_delta);
            speed = x[i]/3.6f;
            y[i] = e1*(speed*speed*speed) + e2/speed;
        };

        if (polar == 1){    // classic polar: X-km/h, Y-m/s

            if (grid==1){
                // draw grid
                g.setColor(lightgray);
                // Horizontal lines, with 1 meter per sec. y range
                for (i=(1 * (int)(y_min/1.f)+1); i < (int)(y_max); i=i+1)
                {
                    // Not inverted: screen y grows downward, so a larger sink is drawn lower. The
                    // "-" prefix on the labels shows the vertical speed is downward.
                    int y=(int)((i - y_min)/(y_range)*diagram_h);
                    g.drawLine(diagram_x, diagram_y+y, diagram_x+diagram_w, diagram_y+y);
                }
                // Vertical lines, with 10 km/h x range
                for (i=(10*(int)(x_min/10.f)+10); i < (int)(x_max); i=i+10)
                {
                    int x=(int)((i - x_min)/(x_range)*diagram_w);
                    g.drawLine(diagram_x+x, diagram_y, diagram_x+x, diagram_y+diagram_h);
                }
                g.setColor(black);
            }
            g.setFont(new Font("Helvetica", Font.PLAIN, 9));
            // export axis values y:(pozor: osi su opacne, min hore - max dole)
            for (int j=(1 * (int)(y_min/1.f)+1); j <= (int)y_max ; j=j+1){
                int y=(int)((j - y_min)/(y_range)*diagram_h);
                String s1 = new StringBuffer("-").append(Integer.toString(j)).toString();
                g.drawString(s1,diagram_x-10,diagram_y+y+3);
            };
            // export axis values x:
            for (int j=(20 * (int)(x_min/20.0f)+20); j <= (int)x_max ; j=j+20){
                int x = (int)((j - x_min)/(x_range)*diagram_w);
                String s2 = new StringBuffer(" ").append(Integer.toString(j)).toString();
                g.drawString(s2,diagram_x+x-7,diagram_y-3);
            };
            //  draw rectangle (diagram frame)
            g.drawRect(diagram_x,diagram_y,diagram_w-1,diagram_h-1);

            //   print muj nazov osi (hore vpravo):
            g.setFont(new Font("Helvetica",Font.PLAIN,12));
            int len = g.getFontMetrics().stringWidth("[km/h]");
            g.drawString("[km/h]",diagram_x + diagram_w - len - 5,diagram_y+15);
            //  (min hore - max dole)
            g.drawString("[m/s]",diagram_x+5,diagram_y+diagram_h-4);

            // draw polar line
            
            npoints = x.length;
            for (i=0;i<npoints; i++){
                yPoints[i]=(int)(diagram_y+(((y[i]-y_min)/y_range)*diagram_h));
                xPoints[i]=(int)(diagram_x+(((x[i]-x_min)/x_range)*diagram_w));
            }
            g.drawPolyline(xPoints, yPoints, xPoints.length);

            //  Print polar eq.:
            g.setFont(new Font("Helvetica",Font.PLAIN,10));
            String s1 = new StringBuffer("in SI units: y = ").append(Float.toString(e1)).toString();
            String s2 = new StringBuffer(s1).append(" x^3 + ").append(Float.toString(e2)).toString();
            String s3 = new StringBuffer(s2).append("/x").toString();
            // Width is measured from a fixed template rather than the real text, so the block
            // keeps the same left edge whatever digits e1 and e2 have.
            len = g.getFontMetrics().stringWidth("  in SI units: y = 9.123456789 x^3 + 9.123456789 /x");
            g.drawString(s3,diagram_x + diagram_w - len -5,diagram_y+30);

            String s4 = new StringBuffer("min. speed (cy=").append(Float.toString(cy_max)).toString();
            String s5 = new StringBuffer(s4).append("): ").append(Float.toString(speed_min)).append(" km/h").toString();
            // Same template trick. Only the template's width matters, not its numbers.
            len = g.getFontMetrics().stringWidth("min. speed (cy=1.8): 12.123456 km/h");
            g.drawString(s5,diagram_x+diagram_w-len-5,diagram_y+50);

            String s6 = new StringBuffer("max. speed (cy=").append(Float.toString(cy_min)).toString();
            String s7 = new StringBuffer(s6).append("): ").append(Float.toString(speed_max)).append(" km/h").toString();
            len = g.getFontMetrics().stringWidth("max. speed (cy=1.8): 12.123456 km/h");
            g.drawString(s7,diagram_x+diagram_w-len-5,diagram_y+65);
            
            // PLOT DEFINED POINTS

            // point 1
            g.fillRect((int)((diagram_x + (((xp1 - x_min)/x_range)*diagram_w) - 1.f)),
                    (int)((diagram_y + (((yp1 - y_min)/y_range)*diagram_h) - 1.f)),
                    3,3);
            //point 2
            g.fillRect((int)(diagram_x + (((xp2 - x_min)/x_range)*diagram_w) - 1.f),
            (int)(diagram_y + (((yp2 - y_min)/y_range)*diagram_h) - 1.f),
            3,3);
        }
        else
            if (polar == 2){    // GLIDE RATIO DIAGRAM

                if (grid==1){
                    // draw grid
                    g.setColor(lightgray);
                    // horizontal lines, one per glide ratio unit
                    for (i=(1 * (int)(gy_min/1.f)+1); i < (int)(gy_max); i=i+1)
                    {
                        int y;
                        y=(int)((i - gy_min)/(gy_range)*diagram_h);
                        g.drawLine(diagram_x, diagram_y+y, diagram_x+diagram_w, diagram_y+y);
                    }
                    // zvislé ciarky: range x = 110 km/h po násobkoch 10
                    for (i=(10*(int)(gx_min/10.f)+10); i < (int)(gx_max); i=i+10)
                    {
                        int x;
                        x = (int)((i - gx_min)/gx_range*diagram_w);
                        g.drawLine(diagram_x+x, diagram_y, diagram_x+x, diagram_y+diagram_h);
                    }
                    g.setColor(black);
                }

                g.setFont(new Font("Helvetica", Font.PLAIN, 9));
                
                // Uses +0 rather than +1, so the minimum ratio (6) is labelled on the bottom edge
                // as well.
                for (int j=(1 * (int)(gy_min/1.f)+0); j <= (int)gy_max ; j=j+1){
                    int y=(int)((j - gy_min)/gy_range*diagram_h);
                    String s1 = new StringBuffer(" ").append(Integer.toString(j)).toString();
                    // Inverted with diagram_h − y, so higher glide ratios are drawn higher up.
                    g.drawString(s1,diagram_x-15,diagram_y + diagram_h - y +3);
                };
                for (int j=(20*(int)(gx_min/20.f)+20); j <= (int)gx_max ; j=j+20){
                    int x=(int)((j - gx_min)/gx_range*diagram_w);
                    String s2 = new StringBuffer(" ").append(Integer.toString(j)).toString();
                    g.drawString(s2,diagram_x+x-7,diagram_y-3);
                };
                
                g.drawRect(diagram_x,diagram_y,diagram_w-1,diagram_h-1);

                // print axis labels (my: top left - corner, top right corner)
                g.setFont(new Font("Helvetica",Font.PLAIN,12));
                int len;
                len = g.getFontMetrics().stringWidth("[km/h]");
                g.drawString("[km/h]",diagram_x + diagram_w - len - 5,diagram_y+15);

                g.drawString("[glide ratio]",diagram_x+5,diagram_y + diagram_h - 4);

                // DRAW POLAR LINE
                npoints = x.length;
                for(i=0;i<npoints; i++){
                    // Glide ratio is speed in m/s over sink in m/s. Example: 90 km/h = 25 m/s at
                    // 1.5 m/s sink gives 16.7, near the 17 top of the axis.
                    yPoints[i]=(int)(diagram_y+diagram_h-(((x[i]/3.6f/y[i] - gy_min)/gy_range)*diagram_h));
                    xPoints[i]=(int)(diagram_x+(((x[i]-gx_min)/gx_range)*diagram_w));
                }
                g.drawPolyline(xPoints, yPoints, xPoints.length);

                // PLOT DEFINED POINTS

                // point 1
                g.fillRect((int)((diagram_x + (((xp1 - gx_min)/gx_range)*diagram_w) - 1.f)),
                        (int)((diagram_y+diagram_h-(((xp1/3.6/yp1-gy_min)/gy_range)*diagram_h) - 1.f)),
                        3,3);
                //point 2
                g.fillRect((int)(diagram_x + (((xp2 - gx_min)/gx_range)*diagram_w) - 1.f),
                        (int)(diagram_y+diagram_h-(((xp2/3.6/yp2-gy_min)/gy_range)*diagram_h) - 1.f),
                        3,3);
            }
            else
                if (polar == 3){  //  RADIUS OF TURNING DIAGRAM

                    if (grid==1){
                        // draw grid
                        g.setColor(lightgray);
                        // vodorovne ciarky, po 1 meter/sec.
                        // range y = 9 meter / sekundu
                        for (i=(1 * (int)(ry_min/1.f)+1); i < (int)(ry_max); i=i+1)
                        {
                            int y = (int)((i - ry_min)/ry_range*diagram_h);
                            g.drawLine(diagram_x, diagram_y+y, diagram_x+diagram_w, diagram_y+y);
                        }
                        // zvislé ciarky: range x = 50 metrov, po 2 metroch
                        for (i=(2*(int)(rx_min/2.f)+2); i < (int)(rx_max); i=i+2)
                        {
                            int x= (int)((i - rx_min)/rx_range*diagram_w);
                            g.drawLine(diagram_x+x, diagram_y, diagram_x+x, diagram_y+diagram_h);
                        }
                        g.setColor(black);
                    }
                    g.setFont(new Font("Helvetica", Font.PLAIN, 9));
                    for (int j=(1 * (int)(ry_min/1.f)+1); j<=(int)ry_max ; j=j+1){
                        int y = (int)((j - ry_min)/ry_range*diagram_h);
                        String s1 = new StringBuffer("-").append(Integer.toString(j)).toString();
                        g.drawString(s1,diagram_x-15,diagram_y+y+3);
                    };
                    for (int j=(10*(int)(rx_min/10.f)+10); j <= (int)rx_max ; j=j+10){
                        int x=(int)((j - rx_min)/rx_range*diagram_w);
                        String s2 = new StringBuffer(" ").append(Integer.toString(j)).toString();
                        g.drawString(s2,diagram_x+x-7,diagram_y-3);
                    };

                    //  draw rectangle (diagram frame)
                    g.drawRect(diagram_x,diagram_y,diagram_w-1,diagram_h-1);
                    //   vypis mojich jednotiek (vpravo hore):
                    g.setFont(new Font("Helvetica",Font.PLAIN,12));
                    int len = g.getFontMetrics().stringWidth("Radius [m]");
                    g.drawString("Radius [m]",diagram_x + diagram_w - len - 5,diagram_y+15);
                    //  min hore - max dole
                    g.drawString("[m/s]",diagram_x+5,diagram_y+diagram_h-4);

                    // DRAW CIRCLE LINE
                    int angle_step = 5;
                    int angle;
                    // Eleven curves, one per 5° of bank from 20° to 70°. Each reuses the same
                    // sampled x and y.
                    for (angle = 20; angle <= 70; angle=angle+angle_step){
                        double angle_in_rad, sin_angle, cos_angle, tan_angle, sqrt_cos_angle;     // angle in rad.
                        angle_in_rad = (angle * 3.142 / 180.0);        // to rads.
                        sin_angle = Math.sin(angle_in_rad);
                        cos_angle = Math.cos(angle_in_rad);
                        sqrt_cos_angle = Math.sqrt(cos_angle);
                        tan_angle = Math.tan(angle_in_rad);
                        npoints = x.length;
                        for (i=0;i<npoints; i++){       // compute radius [m]:
                            // In a bank φ the airspeed grows by 1/sqrt(cos φ), and the radius is
                            // v²/(g·tan φ). The /3.6/3.6 takes km/h² to m²/s². Example: 72 km/h at
                            // 45°, ignoring the small sink term, gives 5184/0.707/12.96/9.82/1 ≈
                            // 58 m.
                            double radius = x[i]*x[i]/cos_angle - y[i]*y[i]*sin_angle*sin_angle/sqrt_cos_angle/sqrt_cos_angle;
                            radius = radius / 3.6 / 3.6 / 9.82 / tan_angle;
                            // radius [m]
                            xPoints[i]=(int)(diagram_x+(((radius-rx_min)/rx_range)*diagram_w));
                            // Sink in the bank grows by 1/cos^1.5 φ.
                            yPoints[i]=(int)(diagram_y+(((y[i]/cos_angle/sqrt_cos_angle - ry_min)/ry_range)*diagram_h));
                        }
                        g.drawPolyline(xPoints, yPoints, xPoints.length);
                        String angle_label = new StringBuffer(Integer.toString(angle)).append("°").toString();
                        // The label sits just left of the first sample, which is the slowest speed
                        // and so the smallest radius.
                        g.drawString(angle_label,xPoints[0]-15,yPoints[0]+1);
                        // PLOT DEFINED POINTS

                        // point 1
                        g.fillRect((int)((diagram_x + (((xp1*xp1/cos_angle - yp1*yp1*sin_angle*sin_angle/sqrt_cos_angle/sqrt_cos_angle) / 3.6 / 3.6 / 9.82 / tan_angle - rx_min)/rx_range)*diagram_w) - 1),
                                (int)((diagram_y + (((yp1/cos_angle/sqrt_cos_angle - ry_min)/ry_range)*diagram_h) - 1.0)),3,3);
                        //point 2
                        g.fillRect((int)(diagram_x + (((xp2*xp2/cos_angle - yp2*yp2*sin_angle*sin_angle/sqrt_cos_angle/sqrt_cos_angle) / 3.6 / 3.6 / 9.82 / tan_angle - rx_min)/rx_range)*diagram_w - 1.0),
                        (int)(diagram_y + (((yp2/cos_angle/sqrt_cos_angle - ry_min)/ry_range)*diagram_h) - 1.0),
                        3,3);
                    };
                } // end of radius of turning diagram

        // footer for all diagrams
        g.setFont(new Font("Helvetica",Font.PLAIN,9));
        // The footer baseline is 7 px above the canvas bottom, inside margin_bottom. It is drawn
        // for every polar value, including ones with no diagram.
        g.drawString("Polar simulator v1.4",diagram_x,diagram_y+diagram_h+margin_bottom-7);
        int len = g.getFontMetrics().stringWidth("Jan Novak 2003, http://polar.example");
        g.drawString("Jan Novak 2008, http://polar.example",diagram_x+diagram_w-len-5,diagram_y+diagram_h+margin_bottom-7);

    }


/**
 * Also returned as the preferred size, so layouts size the canvas at 500x200 unless they stretch
 * it.
 */
public Dimension getMinimumSize() {
        return new Dimension(500, 200);
    }

    public Dimension getPreferredSize() {
        return getMinimumSize();
    }
}
