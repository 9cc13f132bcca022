/*
 * Draws a title strip as a label: a 3-pixel line in colorLinea across the top, a vertical gradient
 * in the rest, and the label text painted last. The Tema constructor takes the fill colors, line
 * color, font and text color from the theme. Without a theme, the defaults give a dark line over a
 * flat fill, since both gradient ends start equal.
 */
package xook.componentes;

import zenvaza.componentes.Tema;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import java.util.ArrayList;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;

public class exoPanelTitulo extends JLabel {

    private Color colorInicial = new Color(123, 155, 166);
    private Color colorFinal = new Color(123, 155, 166);
    private Color colorLinea = new Color(35, 54, 86);
    private Color color = new Color(238, 244, 242);
    private boolean ColorCompleto = false;
    private float x1 = 0, y1 = 0, x2 = getWidth(), y2 = getHeight();
    private String Nombre = "x";

    public exoPanelTitulo() {
        super();
        setBackground(colorInicial);
        setFont(new Font("Tahoma", 0, 12));
        setForeground(color);
        Border borde = getBorder();
        Border margen = new EmptyBorder(0, 5, 0, 0);
        // Wraps the look-and-feel border with a 5-pixel left margin so the text clears the edge by
        // 5 pixels.
        setBorder(new CompoundBorder(borde, margen));
        setText("Titulo");
        // Non-opaque so super.paintComponent skips the background fill and leaves the line and
        // gradient visible under the text.
        setOpaque(false);
        setPreferredSize(new Dimension(100, 20));
    }

    public exoPanelTitulo(Tema tema) {
        super();
        
        // With a null theme the fields keep their defaults, yet background, font and foreground
        // stay as the label's own rather than being set as in the other constructor.
        if (tema != null) {
            setBackground(tema.getPanelTituloFondoInicial());
            colorInicial = tema.getPanelTituloFondoInicial();
            colorFinal = tema.getPanelTituloFondoFinal();
            colorLinea = tema.getPanelLineaColor();
            setFont(tema.getPanelTituloFont());
            setForeground(tema.getPanelTituloColor());
        }

        Border borde = getBorder();
        Border margen = new EmptyBorder(0, 5, 0, 0);
        setBorder(new CompoundBorder(borde, margen));
        setText("Titulo");
        setOpaque(false);
        setPreferredSize(new Dimension(100, 20));
    }


    /**
     * Collects only direct JInternalFrame children; a label built here has none, so the result is
     * empty unless frames are added.
     */
    public JInternalFrame[] getAllFrames() {
        ArrayList<JInternalFrame> frames = new ArrayList<JInternalFrame>();
        for (Component c : getComponents()) {
            if (c instanceof JInternalFrame) {
                frames.add((JInternalFrame) c);
            }
        }
        return frames.toArray(new JInternalFrame[0]);
    }

    public boolean isColorCompleto() {
        return ColorCompleto;
    }

    public void setColorCompleto(boolean ColorCompleto) {
        this.ColorCompleto = ColorCompleto;
    }

    @Override
    protected void paintComponent(Graphics grphcs) {
        Graphics2D g2d = (Graphics2D) grphcs;
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);


        g2d.drawRect(0, 0, getWidth(), 3);
        g2d.setColor(colorLinea);
        g2d.fillRect(0, 0, getWidth(), 3);
        // Vertical because both points share x=20: colorFinal at the top edge, colorInicial at the
        // bottom. At height 20 the gradient is seen on rows 3 to 19, below the line.
        GradientPaint gp = new GradientPaint(20, 0, colorFinal, 20, getHeight(), colorInicial, false);
        g2d.setPaint(gp);
        g2d.fillRect(0, 3, getWidth(), getHeight() - 3);

        super.paintComponent(grphcs);

    }

    public Color getColorInicial() {
        return colorInicial;
    }

    public void setColorInicial(Color color) {
        this.colorInicial = color;
    }

    public Color getColorFinal() {
        return colorFinal;
    }

    public void setColorFinal(Color color) {
        this.colorFinal = color;
    }

    public String getNombre() {
        return Nombre;
    }

    public void setNombre(String Nombre) {
        this.Nombre = Nombre;
    }
}
