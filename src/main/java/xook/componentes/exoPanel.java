/*
 * Non-opaque panel that paints a 3-pixel line across its top and a vertical gradient below it,
 * using either fixed colours or colours from a Tema. It also lists the JInternalFrame children
 * placed directly in it, and holds a name string and a boolean flag that callers can read and set.
 */
package xook.componentes;

import zenvaza.componentes.Tema;

import java.awt.Color;
import java.awt.Component;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JInternalFrame;
import javax.swing.JPanel;

public class exoPanel extends JPanel
{
    private Color colorInicial = new Color(35, 54, 86);
    private Color colorFinal = new Color(35, 54, 86);
    private Color colorLinea = new Color(123, 155, 166);
    private Color colorBorde = new Color(204, 204, 204);
    private boolean ColorCompleto = false;
    private float x1 = 0, y1 = 0, x2 =getWidth(),  y2 = getHeight();
    private String Nombre = "x";

    public exoPanel()
    {
        setBackground(colorInicial);
        setOpaque(false);
    }

    public exoPanel(Tema tema)
    {
        // A null theme keeps the default colours set on the fields and adds no border.
        if(tema != null)
        {
            setBackground(tema.getPanelFondoInicial());
            colorInicial = tema.getPanelFondoInicial();
            colorFinal = tema.getPanelFondoFinal();
            colorLinea = tema.getPanelLineaColor();
            colorBorde = tema.getPanelColorBorde();
            setBorder(BorderFactory.createLineBorder(colorBorde));
        }
        setOpaque(false);
    }

    public JInternalFrame[] getAllFrames()
    {
        // Only direct children are checked, so frames nested inside other containers are not
        // returned; an empty array comes back when there are none.
        ArrayList<JInternalFrame> frames = new ArrayList<JInternalFrame>();
        for (Component c : getComponents())
        {
            if (c instanceof JInternalFrame)
            {
                frames.add((JInternalFrame) c);
            }
        }
        return frames.toArray(new JInternalFrame[0]);
    }

    public boolean isColorCompleto()
    {

        return ColorCompleto;
    }

    public void setColorCompleto(boolean ColorCompleto)
    {
        this.ColorCompleto = ColorCompleto;
    }

    @Override
    protected void paintComponent(Graphics grphcs)
    {

        Graphics2D g2d = (Graphics2D) grphcs;
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON);
        g2d.drawRect(0, 0, getWidth(), 3);
        g2d.setColor(colorLinea);
        g2d.fillRect(0, 0, getWidth(), 3);
        // Vertical gradient from colorFinal at the top to colorInicial at the bottom
        GradientPaint gp = new GradientPaint(20, 0, colorFinal, 20, this.getHeight(), colorInicial, false);
        g2d.setPaint(gp);

        // The gradient fill starts at y 3 so it does not cover the line; the x coordinate of 20
        // does not matter for a vertical gradient. With a height of 200, colorFinal sits at y 0
        // and colorInicial at y 200.
        g2d.fillRect(0, 3, this.getWidth(), this.getHeight()-3);

        // This is called last; since the panel is non-opaque, the UI delegate paints no background
        // over the gradient.
        super.paintComponent(grphcs);

    }

    public Color getColorInicial()
    {
        return colorInicial;
    }

    public void setColorInicial(Color color)
    {
        // The setters only store the colour, and they do not request a repaint, so the change
        // appears at the next repaint.
        this.colorInicial = color;
    }

    public Color getColorFinal()
    {
        return colorFinal;
    }

    public void setColorFinal(Color color)
    {
        this.colorFinal = color;
    }

    public String getNombre()
    {
        return Nombre;
    }

    public void setNombre(String Nombre)
    {
        this.Nombre = Nombre;
    }
}
