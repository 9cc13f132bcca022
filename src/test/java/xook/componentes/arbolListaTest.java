/*
 * Exercises the tree and list components against real tables through the shared test base. It
 * builds a tree from a parent-child query, checks what the getters report for the selected node,
 * and shows a popup on right click. It checks that a failing query raises an error dialog owned by
 * the test frame. It then loads a list with IDs from a query and by hand, and checks that the
 * renderer turns a prefixed text into a label with an icon.
 */
package xook.componentes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPopupMenu;
import javax.swing.JTree;

import org.junit.Test;

import xook.sia.mensaje.msgError;

public class arbolListaTest extends PruebaBase {

    /**
     * Dispatches a right-button press at (5, 5) with popupTrigger set, so popup listeners react
     * without real mouse input.
     */
    private static void clicDerecho(JTree arbol) {
        arbol.dispatchEvent(new MouseEvent(arbol, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), InputEvent.BUTTON3_DOWN_MASK,
                5, 5, 1, true, MouseEvent.BUTTON3));
    }

    @Test
    public void arbolDesdeConsultaConSeleccionYMenu() throws Exception {
        cx.exeUpdate("DROP TABLE IF EXISTS PRUEBA_ARBOL");
        cx.exeUpdate("CREATE TABLE PRUEBA_ARBOL (ID INTEGER, ID_PADRE INTEGER, DESCRIPCION TEXT, CUENTA TEXT, FINAL BOOLEAN)");
        // ACTIVO has a NULL parent and PASIVO has parent 0. The root child count of 2 below holds
        // only if both rows end up at the top level.
        cx.exeUpdate("INSERT INTO PRUEBA_ARBOL VALUES (1, NULL, 'ACTIVO', '1', FALSE), (2, 1, 'CAJA', '1.1', TRUE), (3, 1, 'BANCOS', '1.2', TRUE), (4, 0, 'PASIVO', '2', FALSE)");
        exoArbol a = new exoArbol(Escritorio, tema);
        a.setConexion(cx);
        // The subquery renames ID to ID_HIJO, so the column names the component reads come from
        // the select list, not from the table.
        a.setQuery("SELECT * FROM (SELECT ID AS ID_HIJO, ID_PADRE, DESCRIPCION, CUENTA, FINAL FROM PRUEBA_ARBOL) AS T");
        enSwing(a::getArbol);
        muestra(a);
        JTree arbol = a.getTree();
        assertEquals(2, arbol.getModel().getChildCount(arbol.getModel().getRoot()));
        enSwing(() -> clicDerecho(arbol));
        enSwing(() -> arbol.setSelectionRow(3));
        // Row 3 must be CAJA, matching the inserted row (2, 1, 'CAJA', '1.1', TRUE). A path count
        // of 3 means root, ACTIVO, CAJA.
        assertEquals("CAJA", a.getDescripcion());
        assertEquals(2, a.getIdHijo());
        assertEquals(1, a.getIdPadre());
        assertEquals("1.1", a.getCuenta());
        assertTrue(a.esHoja());
        assertEquals(3, a.getRuta().getPathCount());
        enSwing(() -> arbol.setSelectionRow(1));
        assertFalse(a.esHoja());
        assertEquals("ACTIVO", a.getDescripcion());

        JPopupMenu menu = new JPopupMenu();
        menu.add("Editar");
        a.addPopup(menu);
        enSwing(() -> clicDerecho(arbol));
        assertTrue(menu.isVisible());
        // The menu is hidden again so it does not stay open over later tests.
        enSwing(() -> menu.setVisible(false));
    }

    @Test
    public void arbolSinEscritorioAvisaSobreElEscritorioQueLoContiene() throws Exception {
        exoArbol a = new exoArbol();
        muestra(a);
        a.setConexion(cx);
        a.setQuery("SELECT * FROM NO_EXISTE");
        Window[] duena = new Window[1];
        // The watcher is registered before getArbol because the modal error dialog blocks the
        // Swing call. The array lets the lambda hand the owner back to the test thread.
        alAbrir(msgError.class, m -> duena[0] = m.getOwner());
        enSwing(a::getArbol);
        assertSame(ventana, duena[0]);
    }

    @Test
    public void listaConIdsOcultosDesdeConsultaYAMano() throws Exception {
        limpia("INV_PRODUCTO");
        // limpia restarts the identity, so PAN, LECHE and CAFE get IDs 1, 2 and 3.
        cx.exeUpdate("INSERT INTO INV_PRODUCTO (DESCRIPCION) VALUES ('{prioridad_16}PAN'), ('LECHE'), ('CAFE')");
        exoLista l = new exoLista();
        l.setConexion(cx);
        l.setConsulta("SELECT ID, DESCRIPCION, (ID * 10)::TEXT AS AUXILIAR FROM INV_PRODUCTO ORDER BY ID");
        enSwing(l::getDatos);
        assertEquals(3, l.getItemCount());
        // setIndice takes an ID: 2 selects LECHE, whose AUXILIAR is ID * 10 = "20", read back as
        // 20.
        enSwing(() -> l.setIndice(2));
        assertEquals("LECHE", l.getSelectedItem());
        assertEquals(20, l.getAuxiliar());
        enSwing(() -> l.setSelectedValue("CAFE"));
        assertEquals(3, l.getIndice());

        JComboBox padre = l.getComponentePadre();
        // The renderer receives the raw stored text and is expected to show "PAN" with an icon.
        JLabel celda = (JLabel) padre.getRenderer().getListCellRendererComponent(new JList(), "{prioridad_16}PAN", 0, false, false);
        assertEquals("PAN", celda.getText());
        assertNotNull(celda.getIcon());

        enSwing(l::remover);
        assertEquals(0, l.getItemCount());
        enSwing(() -> {
            l.setDatos("NORTE", 7);
            l.setDatos("SUR", 9);
            // IDs are independent of positions: SUR sits at position 1 but is selected by its ID
            // 9.
            l.setIndice(9);
        });
        assertEquals("SUR", l.getValue());
        assertEquals(9, l.getIndice());
    }
}
