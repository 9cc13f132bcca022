/*
 * Checks that the example form opens a table on the desktop filled from DOC_ESTATUS. Two rows are
 * inserted and the table is opened on the Swing event thread. The test then asserts the row count,
 * that rows follow ORDEN rather than ID, and that the table sits in an internal frame placed on
 * the desktop.
 */
package xook.componentes;

import static org.junit.Assert.assertEquals;

import javax.swing.JInternalFrame;
import javax.swing.SwingUtilities;

import org.junit.Test;

import xook.componentes.ejemplo.frmEjemplo;

public class frmEjemploTest extends PruebaBase {

    @Test
    public void laTablaDelEjemploMuestraLosRenglonesDeLaBase() throws Exception {
        limpia("DOC_ESTATUS");
        cx.exeUpdate("INSERT INTO DOC_ESTATUS (ID, DESCRIPCION, OBSERVACION, ORDEN) VALUES (1, 'ABIERTO', 'a', 2), (2, 'CERRADO', 'c', 1)");
        // One-element array so the lambda passed to invokeAndWait can hand the table back, since a
        // local captured by a lambda must be effectively final.
        exoTabla[] tabla = new exoTabla[1];
        SwingUtilities.invokeAndWait(() -> tabla[0] = frmEjemplo.abreTabla(Escritorio, tema, cx));
        assertEquals(2, tabla[0].getRenglonCuenta());
        // CERRADO has ORDEN 1 and ABIERTO ORDEN 2, so CERRADO in row 0 shows the rows are sorted
        // by ORDEN, not by ID.
        assertEquals("CERRADO", tabla[0].getTabla().getValueAt(0, 1));
        assertEquals("ABIERTO", tabla[0].getTabla().getValueAt(1, 1));
        JInternalFrame ventanaInterna = (JInternalFrame) SwingUtilities.getAncestorOfClass(JInternalFrame.class, tabla[0]);
        assertEquals(Escritorio, ventanaInterna.getParent());
    }
}
