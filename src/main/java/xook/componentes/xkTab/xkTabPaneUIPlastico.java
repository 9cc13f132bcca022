/*
 * Tab pane look that fills each tab with a vertical gradient, lighter for the selected tab.
 */
package xook.componentes.xkTab;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.plaf.basic.BasicTabbedPaneUI;

/**
 * Pestanas con aspecto plastico: un degradado vertical, mas claro en la seleccionada.
 */
public class xkTabPaneUIPlastico extends BasicTabbedPaneUI {

    @Override
    protected void paintTabBackground(Graphics g, int tabPlacement, int tabIndex, int x, int y, int w, int h, boolean isSelected) {
        Color arriba = isSelected ? new Color(255, 255, 255) : new Color(230, 230, 230);
        Color abajo = isSelected ? new Color(200, 220, 245) : new Color(170, 180, 195);
        ((Graphics2D) g).setPaint(new GradientPaint(x, y, arriba, x, y + h, abajo));
        g.fillRect(x, y, w, h);
    }
}
