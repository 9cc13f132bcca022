/*
 * Drives the search dialog and search fields against a CLIENTE table reset before each test to IDs
 * 1 ANA, 2 BETO and 3 ANDRES. Since the dialogs are modal, every test registers a watcher with
 * alAbrir before the action that opens one; the watcher fills the dialog, presses a button and
 * closes it on the Swing thread. The tests cover lookup by ID, by dialog, with fixed conditions
 * and with conditions taking a value from a named sibling component. They also cover the account
 * catalog form and field, whose warnings are caught from msgError.
 */
package xook.componentes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JFormattedTextField;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.junit.Before;
import org.junit.Test;

import xook.sia.mensaje.msgError;

public class busquedaTest extends PruebaBase {

    @Before
    public void datos() throws Exception {
        limpia("CLIENTE");
        cx.exeUpdate("INSERT INTO CLIENTE (NOMBRE, PATERNO, MATERNO) VALUES ('ANA', 'LOPEZ', 'RUIZ'), ('BETO', 'PEREZ', 'SOTO'), ('ANDRES', 'GIL', 'TAPIA')");
    }

    /** En el dialogo de busqueda escribe el texto, busca y acepta los renglones dados. */
    static void eligeEnBusqueda(String texto, int desde, int hasta) {
        // Takes the first text field as the name filter; Enter runs the search, and rows desde
        // through hasta, inclusive, are selected before accepting.
        alAbrir(dlgBusca.class, d -> {
            JTextField nombre = busca(d, JTextField.class).get(0);
            nombre.setText(texto);
            enter(nombre);
            busca(d, exoTabla.class).get(0).setRowSelectionInterval(desde, hasta);
            boton(d, "Aceptar").doClick();
        });
    }

    @Test
    public void dialogoDeBusquedaFiltraYRegresaLosIdsElegidos() throws Exception {
        // "an" matches ANA and ANDRES; selecting rows 0 to 1 yields IDs {1, 3}, and getName
        // reports the first one as "1".
        eligeEnBusqueda("an", 0, 1);
        dlgBusca d = new dlgBusca(Escritorio, tema, cx, "CLIENTE", "NOMBRE, PATERNO");
        assertEquals("1", d.getName());
        assertArrayEquals(new int[]{1, 3}, d.getSeleccionIDs());

        alAbrir(dlgBusca.class, c -> boton(c, "Cancelar").doClick());
        // Cancelling leaves getName null, here with the extra condition ID > 1.
        assertNull(new dlgBusca(Escritorio, tema, cx, "CLIENTE", "NOMBRE", "ID > 1").getName());
    }

    private exoBusca campo(JPanel panel) {
        exoBusca b = new exoBusca(Escritorio, tema);
        b.setConexion(cx);
        b.setTabla("CLIENTE");
        b.setColumna("NOMBRE");
        // The field is added to the caller's panel so sibling components can be looked up by name.
        panel.add(b);
        return b;
    }

    @Test
    public void campoDeBusquedaPorIdYPorDialogo() throws Exception {
        exoBusca b = campo(new JPanel());
        // The first text field inside exoBusca holds the ID; Enter with "2" loads BETO.
        JTextField numero = busca(b, JTextField.class).get(0);
        enSwing(() -> {
            numero.setText("2");
            enter(numero);
        });
        assertEquals("BETO", b.getText());

        // Enter on an empty ID opens the search dialog, and choosing "andres" fills ID 3 and
        // ANDRES.
        eligeEnBusqueda("andres", 0, 0);
        enSwing(() -> {
            numero.setText("");
            enter(numero);
        });
        assertEquals("3", b.getNumero());
        assertEquals("ANDRES", b.getText());
    }

    @Test
    public void condicionConElValorDeUnComponenteHermano() throws Exception {
        JPanel panel = new JPanel();
        // An unnamed field comes first, so the sibling has to be found by its name, not by its
        // position.
        panel.add(new JTextField("sin nombre"));
        JTextField minimo = new JTextField("2");
        minimo.setName("minimo");
        panel.add(minimo);
        exoBusca b = campo(panel);
        // _THIS_ takes the value of the sibling named "minimo", "2"; ID 3 satisfies ID >= 2, so it
        // loads with no error message.
        b.setCondicion("ID >= _THIS_");
        b.setComponente("minimo");
        JTextField numero = busca(b, JTextField.class).get(0);
        List<String> mensajes = new ArrayList<>();
        alAbrir(msgError.class, m -> mensajes.add(texto(m)));
        enSwing(() -> {
            numero.setText("3");
            enter(numero);
        });
        assertEquals("ANDRES", b.getText());
        assertTrue(mensajes.isEmpty());

        alAbrir(dlgBusca.class, d -> {
            enter(busca(d, JTextField.class).get(0));
            exoTabla t = busca(d, exoTabla.class).get(0);
            // An empty filter under ID >= 2 leaves two rows, IDs 2 and 3; the first row gives ID
            // 2.
            assertEquals(2, t.getRenglonCuenta());
            t.setRowSelectionInterval(0, 0);
            boton(d, "Aceptar").doClick();
        });
        enSwing(() -> busca(b, exoBoton.class).get(0).doClick());
        assertEquals("2", b.getNumero());

        // El texto del hermano llega como valor, no como parte de la consulta
        JTextField paterno = new JTextField("GIL");
        paterno.setName("paterno");
        // Inserted at index 0, ahead of the unnamed field.
        panel.add(paterno, 0);
        b.setCondicion("PATERNO = _THIS_");
        b.setComponente("paterno");
        enSwing(() -> {
            numero.setText("3");
            enter(numero);
        });
        assertEquals("ANDRES", b.getText());
        assertTrue(mensajes.isEmpty());

        // GIL and LOPEZ are selected, so PATERNO IN (_THIS_) matches ANDRES (3) and ANA (1); the
        // expected text is "1,3".
        JList<String> paternos = new JList<>(new String[]{"GIL", "LOPEZ", "PEREZ"});
        paternos.setName("paternos");
        paternos.setSelectedIndices(new int[]{0, 1});
        panel.add(paternos);
        exoBuscaIDs ids = new exoBuscaIDs(Escritorio, tema);
        ids.setConexion(cx);
        ids.setTabla("CLIENTE");
        ids.setColumna("NOMBRE");
        ids.setCondicion("PATERNO IN (_THIS_)");
        ids.setComponente("paternos");
        panel.add(ids);
        eligeEnBusqueda("", 0, 1);
        enSwing(() -> busca(ids, exoBoton.class).get(0).doClick());
        assertEquals("1,3", ids.getText());
    }

    @Test
    public void condicionFijaSinComponente() throws Exception {
        JPanel panel = new JPanel();
        panel.add(new JTextField("sin nombre"));
        exoBusca b = campo(panel);
        // A fixed condition with no component: ID 2 still passes ID < 3.
        b.setCondicion("ID < 3");
        JTextField numero = busca(b, JTextField.class).get(0);
        enSwing(() -> {
            numero.setText("2");
            enter(numero);
        });
        assertEquals("BETO", b.getText());

        exoBuscaIDs ids = new exoBuscaIDs(Escritorio, tema);
        ids.setConexion(cx);
        ids.setTabla("CLIENTE");
        ids.setColumna("NOMBRE");
        ids.setCondicion("ID > 1");
        panel.add(ids);
        // ID > 1 leaves IDs 2 and 3, so choosing both rows gives "2,3".
        eligeEnBusqueda("", 0, 1);
        enSwing(() -> busca(ids, exoBoton.class).get(0).doClick());
        assertEquals("2,3", ids.getText());
    }

    @Test
    public void variosIdsSeparadosPorComaYCancelarNoFalla() throws Exception {
        exoBuscaIDs ids = new exoBuscaIDs(Escritorio, tema);
        ids.setConexion(cx);
        ids.setTabla("CLIENTE");
        ids.setColumna("NOMBRE");
        eligeEnBusqueda("", 0, 2);
        enSwing(() -> busca(ids, exoBoton.class).get(0).doClick());
        assertEquals("1,2,3", ids.getText());

        // Cancelling must leave the previous "1,2,3" in place.
        alAbrir(dlgBusca.class, d -> boton(d, "Cancelar").doClick());
        enSwing(() -> busca(ids, exoBoton.class).get(0).doClick());
        assertEquals("1,2,3", ids.getText());
    }

    private void catalogo() throws Exception {
        // CFG_DOCUMENTO row 4 holds '#.#.##', the same shape as the account codes below. BANCOS
        // has classification 3, and the other two accounts have 4.
        limpia("CFG_DOCUMENTO", "CON_CATALOGO", "FIN_MONEDA");
        cx.exeUpdate("INSERT INTO CFG_DOCUMENTO (ID, CADENA) VALUES (4, '#.#.##')");
        cx.exeUpdate("INSERT INTO FIN_MONEDA (SIMBOLO2) VALUES ('MXN')");
        cx.exeUpdate("INSERT INTO CON_CATALOGO (CUENTA, DESCRIPCION, CLASIFICACION, ID_FIN_MONEDA) VALUES "
                + "('1.1.00', 'BANCOS', 3, 1), ('1.1.01', 'BANCO NORTE', 4, 1), ('2.1.01', 'PROVEEDORES', 4, 1)");
    }

    @Test
    public void busquedaDeCuentasPorPrefijoDescripcionYAfectables() throws Exception {
        catalogo();
        // With the checkbox off, prefix "1.1" finds both 1.1 accounts. With it on and "banco",
        // only BANCO NORTE remains, so BANCOS (classification 3) is excluded. Its ID is 2.
        alAbrir(frmBuscaCuentaContable.class, f -> {
            JCheckBox afectables = busca(f, JCheckBox.class).get(0);
            afectables.setSelected(false);
            JFormattedTextField cuenta = busca(f, JFormattedTextField.class).get(0);
            cuenta.setText("1.1");
            enter(cuenta);
            exoTabla t = busca(f, exoTabla.class).get(0);
            assertEquals(2, t.getRenglonCuenta());
            afectables.setSelected(true);
            JTextField descripcion = busca(f, JTextField.class).stream().filter(c -> !(c instanceof JFormattedTextField)).findFirst().get();
            descripcion.setText("banco");
            enter(descripcion);
            assertEquals(1, t.getRenglonCuenta());
            t.setRowSelectionInterval(0, 0);
            boton(f, "Seleccionar").doClick();
        });
        frmBuscaCuentaContable f = new frmBuscaCuentaContable(Escritorio, tema, cx);
        assertEquals("1.1.01", f.getCuenta());
        assertEquals("BANCO NORTE", f.getDescripcion());
        assertEquals(2, f.getNumero());
        // The empty Swing task flushes pending events before the glass pane is checked.
        enSwing(() -> { });
        assertTrue(!ventana.getGlassPane().isVisible());
    }

    @Test
    public void campoDeCuentaConMascaraBuscaYAvisa() throws Exception {
        catalogo();
        exoBuscaCuentaContable c = new exoBuscaCuentaContable(Escritorio, tema, cx);
        JFormattedTextField cuenta = busca(c, JFormattedTextField.class).get(0);
        List<String> mensajes = new ArrayList<>();
        alAbrir(msgError.class, m -> mensajes.add(texto(m)));
        alAbrir(frmBuscaCuentaContable.class, f -> {
            JTextField descripcion = busca(f, JTextField.class).stream().filter(x -> !(x instanceof JFormattedTextField)).findFirst().get();
            descripcion.setText("proveedores");
            enter(descripcion);
            busca(f, exoTabla.class).get(0).setRowSelectionInterval(0, 0);
            boton(f, "Seleccionar").doClick();
        });
        // Enter on the empty masked field opens the catalog form; choosing PROVEEDORES fills
        // 2.1.01 with no warning.
        enSwing(() -> enter(cuenta));
        assertEquals("2.1.01", c.getCuenta());
        assertTrue(mensajes.toString(), mensajes.isEmpty());

        alAbrir(frmBuscaCuentaContable.class, f -> boton(f, "Salir").doClick());
        enSwing(() -> busca(c, exoBoton.class).get(0).doClick());
        // The pause gives any late warning dialog time to appear before the list is checked.
        Thread.sleep(400);
        assertTrue(mensajes.toString(), mensajes.isEmpty());

        alAbrir(msgError.class, m -> mensajes.add(texto(m)));
        // 1.1.00 loads BANCOS but has classification 3, which is expected to raise the "no es de
        // Tipo Auxiliar" warning.
        enSwing(() -> c.cargaCuenta("1.1.00"));
        assertEquals("BANCOS", c.getText());
        assertTrue(mensajes.get(0).contains("no es de Tipo Auxiliar"));
    }
}
