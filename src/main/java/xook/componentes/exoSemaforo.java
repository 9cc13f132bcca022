/*
 * Draws one round light: a white 2-pixel ring sized to the label, filled with its color when Opaco
 * is true and left empty otherwise.
 */
package xook.componentes;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JLabel;

public class exoSemaforo extends JLabel {

    
    private Color color = Color.red;
    private Boolean Opaco = true;

    public exoSemaforo() {
        this.setText("");
        this.setSize(20, 20);
    }

    public Color getColor() {
        return color;
    }

    public void setColor(Color color) {
        this.color = color;
    }

    public Boolean getOpaco() {
        return Opaco;
    }

    public void setOpaco(Boolean Opaco) {
        this.Opaco = Opaco;
        // Repaints at once; setColor does not, so a new color shows at the next repaint.
        repaint();
    }

 
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        Graphics2D g2 = (Graphics2D) g;
        BasicStroke pStroke = new BasicStroke(2.0f);

        g2.setColor(Color.white);
        g2.setStroke(pStroke);
        // Sizes come from the component. For a 20x20 light, the ring is 17x17 at (1,1) and the dot
        // is 12x12 at (4,4).
        g2.drawOval(1, 1, getWidth() - 3, getHeight() - 3);

        // A null Opaco fails here on unboxing. When false, a zero-alpha fill leaves only the ring
        // visible.
        if (Opaco) {
            g2.setColor(color);
        } else {
             g2.setColor(new Color(255, 0, 0,0));
        }
        g2.fillOval(4, 4, getWidth() - 8, getHeight() - 8);
    }
}
