/*
 * Checks that exoTablaFooter totals the numeric columns in text fields beneath the table, each
 * aligned with its column. It also checks that filtering and reading the selected row still work.
 * Loading runs on the Swing thread, and measuring waits for layout to settle.
 */
package xook.componentes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Container;
import java.awt.Rectangle;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class exoTablaFooterTest extends PruebaBase {

    @Test
    public void totalesBajoCadaColumnaConNulosFiltroYLectura() throws Exception {
        limpia("INV_PRODUCTO", "INV_PRECIO_PRODUCTO");
        cx.exeUpdate("INSERT INTO INV_PRODUCTO (DESCRIPCION) VALUES ('PAN'), ('LECHE'), ('CAFE')");
        // The NULL price is skipped: 1000.50 + 234 = 1,234.50.
        cx.exeUpdate("INSERT INTO INV_PRECIO_PRODUCTO (ID_INV_PRODUCTO, PRECIO) VALUES (1, 1000.50), (2, NULL), (3, 234)");
        exoTablaFooter f = new exoTablaFooter();
        f.setConexion(cx);
        f.setConsulta("SELECT P.DESCRIPCION, PP.PRECIO FROM INV_PRODUCTO P JOIN INV_PRECIO_PRODUCTO PP ON PP.ID_INV_PRODUCTO = P.ID ORDER BY P.ID");
        enSwing(f::getDatos);
        muestra(f);
        // The pause and the empty Swing task let queued layout finish before positions are
        // measured.
        Thread.sleep(300);
        enSwing(() -> { });

        JTable tabla = (JTable) f.getViewport().getView();
        JTextField total = caja(f, 1);
        assertEquals("1,234.50", total.getText());
        // The text column gets an empty box rather than a total.
        assertEquals("", caja(f, 0).getText());

        Rectangle columna = SwingUtilities.convertRectangle(tabla, tabla.getCellRect(0, 1, true), f);
        Rectangle cuadro = SwingUtilities.convertRectangle(total.getParent(), total.getBounds(), f);
        // Once both are in the footer's coordinates, each total box shares its column's x and
        // width.
        assertEquals(columna.x, cuadro.x);
        assertEquals(columna.width, cuadro.width);
        Rectangle visible = SwingUtilities.convertRectangle(total.getParent().getParent(), total.getParent().getParent().getBounds(), f);
        assertTrue(visible.height >= total.getHeight());

        enSwing(() -> {
            // The filter caf matches CAFE in column 0 despite the case difference, leaving one
            // row.
            f.setFiltro("caf", 0);
            tabla.setRowSelectionInterval(0, 0);
        });
        assertEquals(1, tabla.getRowCount());
        assertEquals("CAFE", f.getValue(0));
    }

    private static JTextField caja(exoTablaFooter f, int i) {
        // Component 1 of the footer is a scroll pane whose view holds one text field per column,
        // in column order.
        JScrollPane franja = (JScrollPane) f.getComponent(1);
        return (JTextField) ((Container) franja.getViewport().getView()).getComponent(i);
    }
}
