/*
 * Tests the status, ingredient and extra-table dialogs against fixed rows in DOC_ESTATUS, DOC_TIPO
 * and DOC_TIPO_CONTABILIZA written before each test. Each test registers a handler for a dialog
 * class, then constructs the dialog; the handler drives its table, buttons or keys, and afterwards
 * the answer is read from the constructed object. Text from msgError dialogs is collected into
 * mensajes, so a test can check both that a wrong action warns and that the dialog still returns
 * the later valid choice.
 */
package xook.componentes.modulos;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.Before;
import org.junit.Test;

import xook.componentes.PruebaBase;
import xook.componentes.exoTabla;
import xook.sia.mensaje.msgEntrada;
import xook.sia.mensaje.msgError;

public class modulosTest extends PruebaBase {

    /**
     * Texts captured from msgError dialogs by avisos, in the order shown; the list is never
     * cleared within a test.
     */
    private final List<String> mensajes = new ArrayList<>();

    @Before
    public void estatus() throws Exception {
        limpia("DOC_TIPO", "DOC_ESTATUS", "DOC_TIPO_CONTABILIZA");
        cx.exeUpdate("INSERT INTO DOC_ESTATUS (ID, DESCRIPCION, OBSERVACION, ORDEN) VALUES "
                + "(1, 'CAPTURADO', 'a', 3), (2, 'AUTORIZADO', 'b', 1), (3, 'CONTABILIZADO', 'c', 2)");
        cx.exeUpdate("INSERT INTO DOC_TIPO (ID, DESCRIPCION, MODULO, ID_DOC_TIPO_MODULO) VALUES (5, 'FACTURA', 18, 1), (6, 'NOTA', NULL, 2)");
        // For type 5 the tests expect AUTORIZADO and CAPTURADO, with status 3 absent; for type 6
        // AUTORIZADO and CONTABILIZADO, with status 1 absent.
        cx.exeUpdate("INSERT INTO DOC_TIPO_CONTABILIZA (ID_DOC_TIPO, ID_DOC_ESTATUS) VALUES (5, 3), (6, 1)");
    }

    private void avisos() {
        alAbrir(msgError.class, m -> mensajes.add(texto(m)));
    }

    @Test
    public void estatusDelDocumentoSegunSuTipoYSinRenglonAvisa() throws Exception {
        avisos();
        // Seleccionar with no row selected must warn and leave the dialog open; selecting row 1,
        // CAPTURADO in ORDEN order, then closes it with ID 1.
        alAbrir(dlgEstatusListar.class, d -> {
            exoTabla t = busca(d, exoTabla.class).get(0);
            assertEquals(2, t.getRenglonCuenta());
            assertEquals("AUTORIZADO", t.getTabla().getValueAt(0, 1));
            boton(d, "Seleccionar").doClick();
            assertTrue(d.isDisplayable());
            t.setRowSelectionInterval(1, 1);
            boton(d, "Seleccionar").doClick();
        });
        dlgEstatusListar d = new dlgEstatusListar(Escritorio, tema, cx, 1, 5, 10);
        assertEquals(1, d.getRespuestaId());
        assertEquals("1", d.getRespuesta());
        assertTrue(mensajes.get(0).contains("Se debe seleccionar un Estatus"));

        alAbrir(dlgEstatusListar.class, c -> {
            JTable t = busca(c, exoTabla.class).get(0).getTabla();
            assertEquals(2, t.getRowCount());
            assertEquals("AUTORIZADO", t.getValueAt(0, 1));
            t.setRowSelectionInterval(1, 1);
            // Enter on the table is a second way to accept; for type 6, row 1 is CONTABILIZADO, ID
            // 3.
            enter(t);
        });
        assertEquals(3, new dlgEstatusListar(Escritorio, tema, cx, 1, 6, 10).getRespuestaId());

        // Esc on the root pane cancels, and the answer is then -1 both as a number and as text.
        alAbrir(dlgEstatusListar.class, c -> tecla(c.getRootPane(), KeyEvent.VK_ESCAPE));
        d = new dlgEstatusListar(Escritorio, tema, cx, 1, 6, 10);
        assertEquals(-1, d.getRespuestaId());
        assertEquals("-1", d.getRespuesta());
        // An empty task on the Swing thread lets queued events run before the glass pane is
        // checked as hidden.
        enSwing(() -> { });
        assertFalse(ventana.getGlassPane().isVisible());
    }

    @Test
    public void consultaQueNoSeLeeQuitaElPanelDeEspera() throws Exception {
        avisos();
        // Renaming the table makes the dialog's query fail; finally restores the name so later
        // tests see the table even when the assertion fails.
        cx.exeUpdate("ALTER TABLE DOC_TIPO_CONTABILIZA RENAME TO DOC_TIPO_CONTABILIZA_X");
        try {
            assertEquals(-1, new dlgEstatusListar(Escritorio, tema, cx, 1, 6, 10).getRespuestaId());
        } finally {
            cx.exeUpdate("ALTER TABLE DOC_TIPO_CONTABILIZA_X RENAME TO DOC_TIPO_CONTABILIZA");
        }
        // The failed query must give exactly one error message and leave the glass pane hidden.
        assertEquals(1, mensajes.size());
        assertFalse(ventana.getGlassPane().isVisible());
    }

    @Test
    public void estatusPorModuloYModuloSinConsulta() throws Exception {
        avisos();
        // Seleccionar without a row warns, then Enter on row 0, AUTORIZADO with ID 2, accepts.
        alAbrir(dlgEstatusListarGIP.class, d -> {
            exoTabla t = busca(d, exoTabla.class).get(0);
            assertEquals(2, t.getRenglonCuenta());
            boton(d, "Seleccionar").doClick();
            t.setRowSelectionInterval(0, 0);
            enter(t.getTabla());
        });
        assertEquals(2, new dlgEstatusListarGIP(Escritorio, tema, cx, 1, 5, 10).getRespuestaId());
        assertTrue(mensajes.get(0).contains("Se debe seleccionar un Estatus"));

        // mensajes keeps the earlier warning, so the message from this second dialog is read at
        // index 1.
        avisos();
        // Type 6 has no MODULO, and for it this dialog is expected to return -1 with a
        // not-configured warning.
        assertEquals(-1, new dlgEstatusListarGIP(Escritorio, tema, cx, 1, 6, 10).getRespuestaId());
        assertTrue(mensajes.get(1).contains("no esta configurado"));
    }

    @Test
    public void todosLosEstatus() throws Exception {
        avisos();
        alAbrir(dlgEstatusListarTotal.class, d -> {
            exoTabla t = busca(d, exoTabla.class).get(0);
            // All three statuses are listed; Enter with nothing selected must warn, and row 2 with
            // Seleccionar must give ID 3.
            assertEquals(3, t.getRenglonCuenta());
            enter(t.getTabla());
            t.setRowSelectionInterval(2, 2);
            boton(d, "Seleccionar").doClick();
        });
        dlgEstatusListarTotal d = new dlgEstatusListarTotal(Escritorio, tema, cx, 1);
        assertEquals(3, d.getRespuestaId());
        assertTrue(mensajes.get(0).contains("Se debe seleccionar un Estatus"));
    }

    @Test
    public void estatusDeUnTipoEnTabla() throws Exception {
        // The dialog for type 5 is expected to list AUTORIZADO before CAPTURADO, following ORDEN,
        // and is closed with Aceptar.
        alAbrir(dlgEstatus.class, d -> {
            JTable t = busca(d, exoTabla.class).get(0).getTabla();
            assertEquals(2, t.getRowCount());
            assertEquals("AUTORIZADO", t.getValueAt(0, 1));
            assertEquals("CAPTURADO", t.getValueAt(1, 1));
            boton(d, "Aceptar").doClick();
        });
        new dlgEstatus(Escritorio, tema, cx, 5);
    }

    @Test
    public void ingredientesQueFaltanEnElRenglon() throws Exception {
        limpia("INV_INGREDIENTE_ENCABEZADO", "DOC_VENTA_DETALLE_INGREDIENTE");
        // Product 1 has three ingredients and product 2 one; ingredient 2 already sits on detail
        // 9, so the dialog for product 1 and detail 9 lists two rows, and the expected answers 1
        // and 3 rely on these rows getting IDs 1 to 4.
        cx.exeUpdate("INSERT INTO INV_INGREDIENTE_ENCABEZADO (DESCRIPCION, ID_INV_PRODUCTO) VALUES ('QUESO', 1), ('JAMON', 1), ('PINA', 1), ('CAFE', 2)");
        cx.exeUpdate("INSERT INTO DOC_VENTA_DETALLE_INGREDIENTE (ID_INV_INGREDIENTE_ENCABEZADO, ID_DOC_VENTA_DETALLE) VALUES (2, 9)");
        avisos();
        alAbrir(dlgIngrediente.class, d -> {
            exoTabla t = busca(d, exoTabla.class).get(0);
            assertEquals(2, t.getRenglonCuenta());
            boton(d, "Aceptar").doClick();
            assertTrue(d.isDisplayable());
            // With both rows selected, getRespuestas is expected to return both IDs and
            // getRespuesta the first.
            t.setRowSelectionInterval(0, 1);
            boton(d, "Aceptar").doClick();
        });
        dlgIngrediente d = new dlgIngrediente(Escritorio, tema, cx, 1, 9);
        assertEquals(1, d.getRespuesta());
        assertArrayEquals(new int[]{1, 3}, d.getRespuestas());
        assertTrue(mensajes.get(0).contains("Selecciona una Opcion"));
    }

    @Test
    public void mesaExtraConElNombreCapturado() throws Exception {
        limpia("DOC_MESA");
        // Row 1 is an active regular table and row 2 the inactive extra one; Agrega is expected to
        // activate row 2, use the typed name as DESCRIPCION and pad it to five digits for ORDEN,
        // so 77 becomes 00077.
        cx.exeUpdate("INSERT INTO DOC_MESA (DESCRIPCION, ORDEN, ACTIVA, EXTRA) VALUES ('1', '00001', TRUE, FALSE), ('EXTRA', '00099', FALSE, TRUE)");
        alAbrir(msgEntrada.class, e -> {
            busca(e, JTextField.class).get(0).setText("77");
            boton(e, "Aceptar").doClick();
        });
        avisos();
        assertEquals(2, clsAgregaMesaExtra.Agrega(Escritorio, tema, cx));
        assertEquals("true 00077 77", cx.strSP("SELECT ACTIVA || ' ' || ORDEN || ' ' || DESCRIPCION FROM DOC_MESA WHERE ID = 2"));
        assertTrue(mensajes.get(0).contains("Mesa Agregada"));

        alAbrir(msgEntrada.class, e -> {
            busca(e, JTextField.class).get(0).setText("78");
            boton(e, "Aceptar").doClick();
        });
        avisos();
        // With the only extra table already active, a second call is expected to return 0 and warn
        // that no tables are available.
        assertEquals(0, clsAgregaMesaExtra.Agrega(Escritorio, tema, cx));
        assertTrue(mensajes.get(1).contains("No hay Mesas Disponibles"));
    }
}
