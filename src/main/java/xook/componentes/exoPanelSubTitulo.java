/*
 * Draws a subtitle strip as a label: a 3-pixel line in colorLinea across the top, a vertical
 * gradient below it, then the label text on top. Both constructors set the same border, text and
 * 100x20 preferred size. The Tema one takes its fill colors, font and text color from the theme,
 * while colorLinea keeps its default. With the default colors all equal, the strip paints as one
 * flat color.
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

 public class exoPanelSubTitulo extends JLabel {
    private Color colorInicial = new Color(123, 155, 166);
    private Color colorFinal = new Color(123, 155, 166);
    private Color colorLinea = new Color(123, 155, 166);
    private Color color = new Color(238, 244, 242);
    private boolean ColorCompleto = false;
    private float x1 = 0, y1 = 0, x2 = getWidth(), y2 = getHeight();
    private String Nombre = "x";

    public exoPanelSubTitulo() {
        super();
        setBackground(colorInicial);
        setFont(new Font("Tahoma", 0, 12));
        setForeground(color);
        Border borde = getBorder();
        Border margen = new EmptyBorder(0, 5, 0, 0);
        // Keeps the look-and-feel border as the outer part and adds a 5-pixel left margin, so the
        // text starts 5 pixels in from the edge.
        setBorder(new CompoundBorder(borde, margen));
        setText("Titulo");
        // Must stay non-opaque: an opaque label would have its background filled by
        // super.paintComponent, covering the line and gradient drawn first.
        setOpaque(false);
        setPreferredSize(new Dimension(100, 20));
    }

    public exoPanelSubTitulo(Tema tema) {
        super();

        // A null theme leaves the default colors in the fields, but unlike the no-argument
        // constructor it sets no background, font or foreground.
        if (tema != null) {
            setBackground(tema.getPanelTituloFondoInicial());
            colorInicial = tema.getPanelTituloFondoInicial();
            colorFinal = tema.getPanelTituloFondoFinal();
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

    protected void paintComponent(Graphics grphcs) {
        Graphics2D g2d = (Graphics2D) grphcs;
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2d.drawRect(0, 0, getWidth(), 3);
        g2d.setColor(colorLinea);
        g2d.fillRect(0, 0, getWidth(), 3);
        // Equal x values make the gradient vertical, with colorFinal at y 0 and colorInicial at
        // the bottom. At the 20-pixel preferred height, rows 3 to 19 show it, since the line
        // covers the top three.
        GradientPaint gp = new GradientPaint(20, 0, colorFinal, 20, getHeight(), colorInicial, false);
        g2d.setPaint(gp);
        g2d.fillRect(0, 3, getWidth(), getHeight() - 3);
        // Runs last so the text is drawn over the strip.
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
