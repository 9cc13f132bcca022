package xook.componentes.xkTab;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.plaf.basic.BasicTabbedPaneUI;

/**
 * Pestanas planas de barra: fondo oscuro y una linea de color bajo la seleccionada.
 */
public class xkTabBarraUI extends BasicTabbedPaneUI {

    @Override
    protected void paintTabBackground(Graphics g, int tabPlacement, int tabIndex, int x, int y, int w, int h, boolean isSelected) {
        g.setColor(new Color(51, 51, 51));
        g.fillRect(x, y, w, h);
        if (isSelected) {
            g.setColor(new Color(255, 204, 0));
            g.fillRect(x, y + h - 3, w, 3);
        }
    }

    @Override
    protected void paintTabBorder(Graphics g, int tabPlacement, int tabIndex, int x, int y, int w, int h, boolean isSelected) {
    }
}
