/*
 * Non-opaque panel that paints a 3-pixel top line and a vertical gradient below it, used as the
 * button bar in exoImagenVisor. Its colours are fixed defaults or come from the Tema's
 * button-panel settings. Painting works as in exoPanel, but this panel has no border, no frame
 * listing and no name.
 */
package xook.componentes;

import zenvaza.componentes.Tema;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JPanel;

public class exoPanelDegradado extends JPanel
{
    private Color colorInicial = new Color(65, 91, 118);
    private Color colorFinal = new Color(65, 91, 118);
    private Color colorLinea = new Color(255, 214, 213);
    private boolean ColorCompleto = false;
    private float x1 = 0, y1 = 0, x2 =getWidth(),  y2 = getHeight();

    /**
     * Creates new form exoPanelDegradado
     */
    public exoPanelDegradado()
    {
        // Only the no-argument constructor sets an initial 100 by 30 size; the themed one leaves
        // the size to the layout.
        setSize(100, 30);
        setBackground(colorInicial);
        setOpaque(false);
    }

    public exoPanelDegradado(Tema tema)
    {
        // A null theme keeps the default colours defined on the fields.
        if(tema != null)
        {
            setBackground(tema.getPanelBotonFondoInicial());
            colorInicial = tema.getPanelBotonFondoInicial();
            colorFinal = tema.getPanelBotonFondoFinal();
            colorLinea = tema.getPanelBotonLineaColor();
        }
        setOpaque(false);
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

        // The gradient fills from y 3 downward, leaving the top line visible; super.paintComponent
        // runs afterwards and fills no background because the panel is non-opaque.
        g2d.fillRect(0, 3, this.getWidth(), this.getHeight()-3);

        super.paintComponent(grphcs);

    }

    public Color getColorInicial()
    {
        return colorInicial;
    }

    public void setColorInicial(Color color)
    {
        // The colour is stored only and becomes visible at the next repaint.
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
}
