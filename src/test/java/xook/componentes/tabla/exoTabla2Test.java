/*
 * Tests exoTabla2, whose second table _tabla2 holds one filter cell per column of the data table
 * _tabla. Products, two of them with null descriptions, are loaded on the Swing thread. The test
 * then edits a cell and checks the change reaches the database, filters with Enter, restores all
 * rows with Esc, and filters again after moving a column.
 */
package xook.componentes.tabla;

import static org.junit.Assert.assertEquals;

import java.awt.event.KeyEvent;

import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.Test;

import xook.componentes.PruebaBase;

public class exoTabla2Test extends PruebaBase {

    /**
     * Dispatches the key press straight to the table, so the table's key handling runs without
     * needing keyboard focus.
     */
    private static void tecla(JTable tabla, int codigo) {
        tabla.dispatchEvent(new KeyEvent(tabla, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, codigo, KeyEvent.CHAR_UNDEFINED));
    }

    @Test
    public void filtroConEnterYEscConCeldasNulasYEdicion() throws Exception {
        limpia("INV_PRODUCTO");
        cx.exeUpdate("INSERT INTO INV_PRODUCTO (DESCRIPCION) VALUES ('PAN DULCE'), (NULL), (NULL), ('EMPANADA'), ('CAFE')");
        exoTabla2 t = new exoTabla2();
        t.setConexion(Escritorio, tema, cx);
        t.setConsulta("SELECT ID, DESCRIPCION FROM INV_PRODUCTO ORDER BY ID");
        enSwing(t::getDatos);
        muestra(t);
        pinta(t);
        // Row 4 is the fifth product, ID 5, so the edit is expected to be written to that database
        // row.
        enSwing(() -> t._tabla.setValueAt("PAN BLANCO", 4, 1));
        pinta(t);
        assertEquals("PAN BLANCO", t._tabla.getValueAt(4, 1));
        assertEquals("PAN BLANCO", cx.strSP("SELECT DESCRIPCION FROM INV_PRODUCTO WHERE ID = 5"));

        enSwing(() -> {
            t._tabla2.changeSelection(0, 1, false, false);
            t._tabla2.editCellAt(0, 1);
            ((JTextField) t._tabla2.getEditorComponent()).setText("pan");
            tecla(t._tabla2, KeyEvent.VK_ENTER);
        });
        // The filter pan matches PAN DULCE, EMPANADA and PAN BLANCO regardless of case and skips
        // the two null rows, leaving three rows with EMPANADA second.
        assertEquals(3, t.getRenglonCuenta());
        assertEquals("EMPANADA", t._tabla.getValueAt(1, 1));

        enSwing(() -> {
            t._tabla2.changeSelection(0, 1, false, false);
            tecla(t._tabla2, KeyEvent.VK_ESCAPE);
        });
        // Esc in the filter row is expected to bring back all five rows.
        assertEquals(5, t.getRenglonCuenta());

        // Con la descripcion arrastrada al principio, su filtro queda sobre ella
        enSwing(() -> {
            t._tabla.moveColumn(1, 0);
            t._tabla2.changeSelection(0, 0, false, false);
            t._tabla2.editCellAt(0, 0);
            ((JTextField) t._tabla2.getEditorComponent()).setText("dulce");
            tecla(t._tabla2, KeyEvent.VK_ENTER);
        });
        assertEquals(1, t.getRenglonCuenta());
        assertEquals("PAN DULCE", t._tabla.getValueAt(0, 0));
    }
}
