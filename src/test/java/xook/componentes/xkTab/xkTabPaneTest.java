/*
 * Exercises the tab panes: xkTabPane must use the xkTabPaneUIPlastico UI, give closable tabs a
 * header with a close button, and offer a right-click menu that closes one tab or all of them;
 * xkTabBarra must be painted by xkTabBarraUI in its own colors. Tabs are added around setCerrable
 * calls, so only those added while it is on are expected to get a header. The first test then
 * closes tabs by button and by menu, tracking which title moves into each index.
 */
package xook.componentes.xkTab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.MenuElement;

import org.junit.Test;

import xook.componentes.PruebaBase;
import xook.componentes.exoTab;

public class xkTabPaneTest extends PruebaBase {

    /**
     * Returns the first popup menu on the current menu selection path, or null when no menu is
     * open, so a test can reach the menu a click has just opened.
     */
    private static JPopupMenu menuAbierto() {
        for (MenuElement e : javax.swing.MenuSelectionManager.defaultManager().getSelectedPath()) {
            if (e instanceof JPopupMenu) {
                return (JPopupMenu) e;
            }
        }
        return null;
    }

    private static void clicDerecho(xkTabPane tabs, int indice) {
        Rectangle r = tabs.getBoundsAt(indice);
        // A right-button press 3 pixels inside the tab's bounds, marked as a popup trigger.
        tabs.dispatchEvent(new MouseEvent(tabs, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), InputEvent.BUTTON3_DOWN_MASK,
                r.x + 3, r.y + 3, 1, true, MouseEvent.BUTTON3));
    }

    @Test
    public void pestanasCerrablesConBotonYMenu() throws Exception {
        xkTabPane tabs = new xkTabPane();
        // Uno is added through the four-argument addTab with true, before setCerrable is turned
        // on.
        tabs.addTab("Uno", null, new JPanel(), true);
        tabs.setCerrable(true);
        tabs.addTab("Dos", new JPanel());
        tabs.addTab("Tres", new JPanel());
        tabs.setCerrable(false);
        tabs.addTab("Cuatro", new JPanel());
        muestra(tabs);
        assertTrue(tabs.getUI() instanceof xkTabPaneUIPlastico);
        // Dos was added with setCerrable on, so it has an exoTab header whose first child is the
        // title label and second the close button; Cuatro, added after turning it off, has none.
        exoTab cabeza = (exoTab) tabs.getTabComponentAt(1);
        assertEquals("Dos", ((JLabel) cabeza.getComponent(0)).getText());
        assertEquals(null, tabs.getTabComponentAt(3));

        enSwing(() -> ((JButton) cabeza.getComponent(1)).doClick());
        // Closing Dos leaves three tabs and moves Tres from index 2 to 1.
        assertEquals(3, tabs.getTabCount());
        assertEquals("Tres", tabs.getTitleAt(1));

        enSwing(() -> clicDerecho(tabs, 0));
        JPopupMenu menu = menuAbierto();
        assertEquals("Cerrar", ((JMenuItem) menu.getComponent(0)).getText());
        assertEquals("Cerrar Todos", ((JMenuItem) menu.getComponent(1)).getText());
        // Cerrar on tab 0 removes Uno, so Tres is first of the two left.
        enSwing(() -> ((JMenuItem) menu.getComponent(0)).doClick());
        assertEquals(2, tabs.getTabCount());
        assertEquals("Tres", tabs.getTitleAt(0));

        enSwing(() -> clicDerecho(tabs, 0));
        enSwing(() -> ((JMenuItem) menuAbierto().getComponent(1)).doClick());
        assertEquals(0, tabs.getTabCount());
    }

    @Test
    public void barraPintadaPorSuPropioDibujante() throws Exception {
        xkTabBarra barra = new xkTabBarra();
        barra.addTab("Uno", new JPanel());
        barra.addTab("Dos", new JPanel());
        muestra(barra);
        assertTrue(barra.getUI() instanceof xkTabBarraUI);
        BufferedImage imagen = pinta(barra);
        Rectangle r = barra.getBoundsAt(0);
        assertEquals(new Color(255, 204, 0), new Color(imagen.getRGB(r.x + r.width / 2, r.y + r.height - 3)));
        assertEquals(new Color(51, 51, 51), new Color(imagen.getRGB(barra.getBoundsAt(1).x + 2, r.y + 2)));
        Rectangle dos = barra.getBoundsAt(1);
        boolean tituloClaro = false;
        // Scans every pixel of the second tab with no early exit, looking for any blue value above
        // 200 as a sign that its title is drawn light.
        for (int x = dos.x; x < dos.x + dos.width; x++) {
            for (int y = dos.y; y < dos.y + dos.height; y++) {
                tituloClaro |= new Color(imagen.getRGB(x, y)).getBlue() > 200;
            }
        }
        assertTrue(tituloClaro);
    }
}
