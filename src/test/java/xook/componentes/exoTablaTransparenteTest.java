/*
 * Checks exoTablaTransparente: a non-opaque table loaded from the price table. It covers column
 * sums, writing an edited value back to the row it belongs to, filtering, an empty result when the
 * query fails, and a popup menu on right press. The helper resets the prices to IDs 1 to 3 with
 * known values before building each table.
 */
package xook.componentes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;

import javax.swing.JPopupMenu;
import javax.swing.JTable;

import org.junit.Test;

public class exoTablaTransparenteTest extends PruebaBase {

    private exoTablaTransparente tabla() throws Exception {
        limpia("INV_PRECIO_PRODUCTO");
        cx.exeUpdate("INSERT INTO INV_PRECIO_PRODUCTO (ID_INV_PRODUCTO, PRECIO) VALUES (1, 10), (2, 20), (3, 30)");
        exoTablaTransparente t = new exoTablaTransparente();
        t.setConexion(Escritorio, tema, cx);
        t.setConsulta("SELECT ID, PRECIO FROM INV_PRECIO_PRODUCTO ORDER BY ID");
        return t;
    }

    @Test
    public void celdaEditadaSeEscribeEnSuPropioRenglon() throws Exception {
        exoTablaTransparente t = tabla();
        enSwing(t::getDatos);
        muestra(t);
        pinta(t);
        JTable tabla = t._tabla;
        assertFalse(tabla.isOpaque());
        assertEquals(3, t.getRenglonCuenta());
        // The prices sum to 10 + 20 + 30 = 60.
        assertEquals(60, t.getSumaColumna(1), 0.001);
        // Pintar deja el cursor en el ultimo renglon; la edicion es del primero
        enSwing(() -> {
            // Reading row 2 reproduces the state painting leaves, just before row 0 is edited.
            tabla.getValueAt(2, 1);
            tabla.setValueAt(new BigDecimal("15.25"), 0, 1);
            try {
                t.setValueDB(2, new BigDecimal("15.25"));
            } catch (java.sql.SQLException ex) {
                throw new RuntimeException(ex);
            }
        });
        // The write must land on ID 1, the edited row, and leave ID 3, the last row read,
        // unchanged.
        assertEquals(15.25, cx.doubleSP("SELECT PRECIO FROM INV_PRECIO_PRODUCTO WHERE ID = 1"), 0.001);
        assertEquals(30, cx.doubleSP("SELECT PRECIO FROM INV_PRECIO_PRODUCTO WHERE ID = 3"), 0.001);
        // ^2 matches only the ID 2 in column 0.
        enSwing(() -> t.setFiltro("^2", 0));
        assertEquals(1, t.getRenglonCuenta());
    }

    @Test
    public void consultaQueFallaDejaLaTablaVacia() throws Exception {
        exoTablaTransparente t = tabla();
        t.setConsulta("SELECT NO_EXISTE FROM INV_PRECIO_PRODUCTO");
        alAbrir(javax.swing.JDialog.class, d -> { });
        enSwing(t::getDatos);
        // A failing query leaves zero rows rather than an error.
        assertEquals(0, t.getRenglonCuenta());
    }

    @Test
    public void menuEmergenteAbreAlPresionar() throws Exception {
        exoTablaTransparente t = tabla();
        JPopupMenu menu = new JPopupMenu();
        menu.add("Abrir");
        t.setMenuPopUp(menu);
        enSwing(t::getDatos);
        muestra(t);
        JTable tabla = t._tabla;
        // The press at y = 3 falls in row 0 and is flagged as a popup trigger.
        enSwing(() -> tabla.dispatchEvent(new MouseEvent(tabla, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
                InputEvent.BUTTON3_DOWN_MASK, 10, 3, 1, true, MouseEvent.BUTTON3)));
        assertTrue(menu.isVisible());
        enSwing(() -> menu.setVisible(false));
    }
}
