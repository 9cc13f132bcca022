/*
 * Tab pane look with flat dark tabs, no borders, light titles, and a 3-pixel yellow strip along
 * the bottom of the selected tab.
 */
package xook.componentes.xkTab;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.plaf.basic.BasicGraphicsUtils;
import javax.swing.plaf.basic.BasicTabbedPaneUI;

/**
 * Pestanas planas de barra: fondo oscuro, titulos claros y una linea de color bajo la seleccionada.
 */
public class xkTabBarraUI extends BasicTabbedPaneUI {

    @Override
    protected void paintTabBackground(Graphics g, int tabPlacement, int tabIndex, int x, int y, int w, int h, boolean isSelected) {
        g.setColor(new Color(51, 51, 51));
        g.fillRect(x, y, w, h);
        if (isSelected) {
            g.setColor(new Color(255, 204, 0));
            // The strip sits inside the tab rectangle, covering its last 3 rows.
            g.fillRect(x, y + h - 3, w, 3);
        }
    }

    @Override
    protected void paintTabBorder(Graphics g, int tabPlacement, int tabIndex, int x, int y, int w, int h, boolean isSelected) {
    }

    @Override
    protected void paintText(Graphics g, int tabPlacement, Font font, FontMetrics metrics, int tabIndex, String title, Rectangle textRect, boolean isSelected) {
        g.setFont(font);
        // Every title gets the same color, selected or not.
        g.setColor(new Color(238, 238, 238));
        // The baseline is the top of the text area plus the font ascent; a mnemonic index of -1
        // draws no underline.
        BasicGraphicsUtils.drawStringUnderlineCharAt(g, title, tabPane.getDisplayedMnemonicIndexAt(tabIndex), textRect.x, textRect.y + metrics.getAscent());
    }
}
