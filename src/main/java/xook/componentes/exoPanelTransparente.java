/*
 * Paints the panel's background at a set opacity and a text message at full opacity over it.
 */
package xook.componentes;

import java.awt.AlphaComposite;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JMenuBar;
import javax.swing.JPanel;

public class exoPanelTransparente extends JPanel {

    private float tran = 0.8f;

    private String _Mensaje = "";

    public exoPanelTransparente() {
    }


    public void setJMenuBar(JMenuBar menubar) {
        this.getRootPane().setMenuBar(menubar);
    }

    public void setTexto(String _mensaje) {

        this._Mensaje = _mensaje;

    }

    public String getTexto() {
        return this._Mensaje;
    }


    protected void paintComponent(Graphics g) {
        Graphics2D g2 = (Graphics2D) g;
        g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        AlphaComposite old = (AlphaComposite) g2.getComposite();
        // derive accepts only values from 0 to 1; the default 0.8 draws the background 80 percent
        // opaque, and restoring the old composite keeps the text unfaded.
        g2.setComposite(AlphaComposite.SrcOver.derive(getTransparente()));
        super.paintComponent(g);
        g2.setComposite(old);

        // The baseline sits at the font size, e.g. 12 for a 12-point font; a null message makes
        // drawString throw.
        g2.drawString(_Mensaje, 5, this.getFont().getSize());
    }

    public float getTransparente() {
        return tran;
    }

    public void setTransparente(float tr) {
        this.tran = tr;
    }
}
