/*
 * Panel that paints its icon centred at the top, with a 35%-opaque mirror image directly beneath
 * it; with no icon it paints only the default background.
 */
package xook.componentes.graficos;

import java.awt.AlphaComposite;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.Icon;
import javax.swing.JPanel;

/**
 * Panel que pinta su icono y debajo su reflejo invertido y desvanecido.
 */
public class exoPanelReflejado extends JPanel {

    private Icon icono;

    public exoPanelReflejado() {
        setOpaque(false);
    }

    public void setIcon(Icon icono) {
        this.icono = icono;
        repaint();
    }

    public Icon getIcon() {
        return icono;
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        if (icono == null) {
            return;
        }
        int x = (getWidth() - icono.getIconWidth()) / 2;
        int alto = icono.getIconHeight();
        icono.paintIcon(this, g, x, 0);
        Graphics2D g2 = (Graphics2D) g.create();
        g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.35f));
        // Translating and then flipping maps y to 2·alto − y, so for a 64-pixel icon row 0 lands
        // at 128 and row 63 at 65, just under the original.
        g2.translate(0, 2 * alto);
        g2.scale(1, -1);
        icono.paintIcon(this, g2, x, 0);
        g2.dispose();
    }
}
