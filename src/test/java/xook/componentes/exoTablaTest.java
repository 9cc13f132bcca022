/*
 * Exercises exoTabla against the test database. It covers loading from a query or from a function
 * returning a cursor, column options, sorting, filtering, sums, selected values, edits written
 * back, the row-number header and the popup menu. The connection and the query or procedure are
 * set before getDatos, which builds the JTable. Options such as hidden columns, widths, colours
 * and fonts are set before loading as well, so the load applies them. Each test starts from the
 * three products and prices inserted by datos.
 */
package xook.componentes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;

import javax.swing.JLabel;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SortOrder;

import org.junit.Before;
import org.junit.Test;

public class exoTablaTest extends PruebaBase {

    @Before
    public void datos() throws Exception {
        // Clearing and reinserting gives every test IDs 1 to 3 in a known order.
        limpia("INV_PRODUCTO", "INV_PRECIO_PRODUCTO");
        cx.exeUpdate("INSERT INTO INV_PRODUCTO (DESCRIPCION) VALUES ('PAN DULCE'), ('HELADO DE FRESA'), ('PAN BLANCO')");
        cx.exeUpdate("INSERT INTO INV_PRECIO_PRODUCTO (ID_INV_PRODUCTO, PRECIO) VALUES (1, 10.50), (2, 20), (3, 1234.25)");
    }

    /**
     * Builds a table that is not yet loaded, so callers can set options before calling getDatos.
     */
    private exoTabla tabla(String consulta) throws Exception {
        exoTabla t = new exoTabla();
        t.setConexion(cx);
        t.setConsulta(consulta);
        return t;
    }

    /**
     * prepareRenderer returns the component as it would be painted, with colours and fonts
     * applied.
     */
    private static Component celda(JTable tabla, int renglon, int columna) {
        return tabla.prepareRenderer(tabla.getCellRenderer(renglon, columna), renglon, columna);
    }

    @Test
    public void consultaConOpcionesFiltroLecturasYSumas() throws Exception {
        exoTabla t = tabla("SELECT P.ID, P.DESCRIPCION, PP.PRECIO AS IMPORTE, PP.PRECIO * 2 AS TOTAL, TIME '01:30:00' AS DURACION "
                + "FROM INV_PRODUCTO P JOIN INV_PRECIO_PRODUCTO PP ON PP.ID_INV_PRODUCTO = P.ID ORDER BY P.ID");
        t.setColumnaOculta(0);
        t.setColumnaTamano(1, 150);
        t.setColumnaColorDirecta(1, Color.YELLOW, "PAN BLANCO");
        t.setTipoLetra(new Font("Dialog", Font.PLAIN, 14));
        enSwing(t::getDatos);
        muestra(t);
        JTable tabla = t.getTabla();

        assertEquals(3, t.getRenglonCuenta());
        // The hidden column stays in the model but has a maximum width of 0.
        assertEquals(0, tabla.getColumnModel().getColumn(0).getMaxWidth());
        assertEquals(150, tabla.getColumnModel().getColumn(1).getPreferredWidth());
        // The 14-point font gives 22-pixel rows.
        assertEquals(22, tabla.getRowHeight());
        assertEquals("1,234.25", ((JLabel) celda(tabla, 2, 2)).getText());
        // Column 1 turns yellow in the PAN BLANCO row only.
        assertEquals(Color.YELLOW, celda(tabla, 2, 1).getBackground());
        // IMPORTE sums to 10.50 + 20 + 1234.25 = 1264.75, and TOTAL doubles that.
        assertEquals(1264.75, t.getSumaImporte(), 0.001);
        assertEquals(2529.5, t.getSumaTotal(), 0.001);
        // Three 1.5-hour durations add up to 4.5 hours, expressed in milliseconds.
        assertEquals(4.5 * 3600 * 1000, t.getSumaTiempoColumna(4).getTime(), 0);

        enSwing(() -> tabla.getRowSorter().setSortKeys(java.util.List.of(new javax.swing.RowSorter.SortKey(2, SortOrder.DESCENDING))));
        assertEquals("PAN BLANCO", tabla.getValueAt(0, 1));
        JTable numeros = (JTable) t.getRowHeader().getView();
        // After sorting by IMPORTE in descending order, the row header's first entry is 3, PAN
        // BLANCO's place in the loaded order, rather than 1.
        assertEquals(3, numeros.getValueAt(0, 0));

        enSwing(() -> {
            // The pattern acts as a case-insensitive regular expression, so ^pan keeps PAN BLANCO
            // and PAN DULCE, still in descending order.
            t.setFiltro("^pan", 1);
            t.setRowSelectionInterval(0, 1);
        });
        assertEquals(2, t.getRenglonCuenta());
        // The selected row shows the connection's row background instead of yellow.
        assertEquals(cx.getColorRenglonFondo(), celda(tabla, 0, 1).getBackground());
        assertEquals("PAN BLANCO", t.getValue(1));
        // Column names match regardless of case.
        assertEquals("PAN BLANCO", t.getValorTexto("descripcion"));
        assertEquals(1234.25, t.getValorNumerico("importe"), 0.001);
        // Sums column 2 over the selected rows: 1234.25 + 10.50 = 1244.75.
        assertEquals(1244.75, t.getSumaRenglonesSeleccionados(2), 0.001);
        assertEquals(3, t.getRenglonesSeleccionados()[0]);
        // The selected rows are reported as 3 and 1 for PAN BLANCO and PAN DULCE, not as the view
        // indexes 0 and 1.
        assertEquals(1, t.getRenglonesSeleccionados()[1]);
    }

    @Test
    public void tablaDesdeUnaFuncionQueRegresaUnCursor() throws Exception {
        // The function opens a cursor over the prices at or above its argument.
        cx.exeUpdate("CREATE OR REPLACE FUNCTION prueba_precios(minimo NUMERIC) RETURNS REFCURSOR AS $$ "
                + "DECLARE c REFCURSOR; BEGIN OPEN c FOR SELECT ID_INV_PRODUCTO, PRECIO FROM INV_PRECIO_PRODUCTO "
                + "WHERE PRECIO >= minimo ORDER BY ID; RETURN c; END $$ LANGUAGE plpgsql");
        exoTabla t = new exoTabla();
        t.setConexion(cx);
        t.setProcedimiento("prueba_precios(15)");
        enSwing(t::getDatos);
        // With a minimum of 15, only the prices 20 and 1234.25 remain.
        assertEquals(2, t.getRenglonCuenta());
        assertEquals(new BigDecimal("1234.25"), t.getTabla().getValueAt(1, 1));
        // PostgreSQL reads a refcursor only inside a transaction, so auto-commit must be back on
        // afterwards.
        assertTrue(cx.getConexion().getAutoCommit());
    }

    @Test
    public void celdaNumericaEditadaSeGuardaEnLaBase() throws Exception {
        exoTabla t = tabla("SELECT ID, PRECIO FROM INV_PRECIO_PRODUCTO ORDER BY ID");
        t.setEditable(true);
        enSwing(t::getDatos);
        muestra(t);
        JTable tabla = t.getTabla();
        // The ID column is not editable.
        assertFalse(tabla.isCellEditable(1, 0));
        enSwing(() -> {
            tabla.editCellAt(1, 1);
            ((JTextField) tabla.getEditorComponent()).setText("99.5");
            // Stopping the edit stores the text in the model as a BigDecimal.
            tabla.getCellEditor().stopCellEditing();
            tabla.setRowSelectionInterval(1, 1);
        });
        assertEquals(new BigDecimal("99.5"), tabla.getValueAt(1, 1));
        // The value is written for the selected row, ID 2, while the row with ID 1 keeps 10.5.
        t.setValueDB(2, tabla.getValueAt(1, 1));
        assertEquals(99.5, cx.doubleSP("SELECT PRECIO FROM INV_PRECIO_PRODUCTO WHERE ID = 2"), 0.001);
        assertEquals(10.5, cx.doubleSP("SELECT PRECIO FROM INV_PRECIO_PRODUCTO WHERE ID = 1"), 0.001);
    }

    @Test
    public void numeroDeRenglonEnNegritaSigueALaTablaPrincipal() throws Exception {
        exoTabla t = tabla("SELECT ID, DESCRIPCION FROM INV_PRODUCTO ORDER BY ID");
        enSwing(t::getDatos);
        enSwing(() -> t.setRowSelectionInterval(1, 1));
        JTable numeros = (JTable) t.getRowHeader().getView();
        // Only the selected row's number is shown in bold.
        assertTrue(celda(numeros, 1, 0).getFont().isBold());
        assertFalse(celda(numeros, 0, 0).getFont().isBold());
    }

    @Test
    public void numeroDeRenglonConElAltoDeLasImagenes() throws Exception {
        limpia("CONF_EMPRESA_IMAGEN");
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(4, 4, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", png);
        for (int i = 0; i < 2; i++) {
            try (java.sql.PreparedStatement ps = cx.getConexion().prepareStatement("INSERT INTO CONF_EMPRESA_IMAGEN (IMAGEN) VALUES (?)")) {
                ps.setBytes(1, png.toByteArray());
                ps.executeUpdate();
            }
        }
        exoTabla t = tabla("SELECT ID, IMAGEN FROM CONF_EMPRESA_IMAGEN ORDER BY ID");
        enSwing(t::getDatos);
        muestra(t);
        pinta(t);
        JTable numeros = (JTable) t.getRowHeader().getView();
        // Rows holding images grow to 32 pixels, and the row header matches them so the numbers
        // line up.
        assertEquals(32, t.getTabla().getRowHeight());
        assertEquals(32, numeros.getRowHeight());
    }

    @Test
    public void pintaPorcentajeEnColumnaCeroReglasSobreNulosYBanderasNulas() throws Exception {
        cx.exeUpdate("INSERT INTO INV_PRODUCTO (DESCRIPCION) VALUES (NULL)");
        // Row 3 has a NULL description, which makes its URGENTE value NULL.
        exoTabla t = tabla("SELECT (P.ID * 20)::NUMERIC AS AVANCE, P.DESCRIPCION, CASE WHEN P.DESCRIPCION IS NOT NULL THEN P.ID = 1 END AS URGENTE "
                + "FROM INV_PRODUCTO P ORDER BY P.ID");
        t.setColumnaPorcentaje(0);
        t.setColumnaColor(1, Color.RED);
        t.setImagenBoolean(true);
        enSwing(t::getDatos);
        muestra(t);
        pinta(t);
        JTable tabla = t.getTabla();
        // The percentage column is drawn by xkRendererString.
        assertTrue(tabla.getCellRenderer(0, 0) instanceof xkRendererString);
        assertNotNull(((JLabel) celda(tabla, 0, 2)).getIcon());
        assertNull(tabla.getValueAt(3, 2));
        // With image booleans on, a true or false value gets an icon and a NULL gets none.
        assertNull(((JLabel) celda(tabla, 3, 2)).getIcon());
    }

    @Test
    public void porcentajeNuloYLetraChica() throws Exception {
        cx.exeUpdate("INSERT INTO INV_PRODUCTO (DESCRIPCION) VALUES (NULL)");
        exoTabla t = tabla("SELECT DESCRIPCION, CASE WHEN DESCRIPCION IS NOT NULL THEN ID * 20 END AS PORCENTAJE FROM INV_PRODUCTO ORDER BY ID");
        t.setTipoLetra(new Font("Dialog", Font.PLAIN, 10));
        enSwing(t::getDatos);
        JTable tabla = t.getTabla();
        // A NULL percentage renders as empty text.
        assertEquals("", ((JLabel) celda(tabla, 3, 1)).getText());
        assertEquals(400, tabla.getColumnModel().getColumn(0).getPreferredWidth());
    }

    @Test
    public void consultaQueFallaNoRompeLaTabla() throws Exception {
        exoTabla t = tabla("SELECT NO_EXISTE FROM INV_PRODUCTO");
        enSwing(t::getDatos);
        // A failing query leaves getTabla null instead of throwing.
        assertNull(t.getTabla());
    }

    @Test
    public void menuEmergenteAbreAlPresionarElBotonDerecho() throws Exception {
        exoTabla t = tabla("SELECT ID, DESCRIPCION FROM INV_PRODUCTO ORDER BY ID");
        JPopupMenu menu = new JPopupMenu();
        menu.add("Abrir");
        t.setMenuPopUp(menu);
        enSwing(t::getDatos);
        muestra(t);
        JTable tabla = t.getTabla();
        // The press is built as a popup trigger at y = two row heights plus 3 pixels, which falls
        // inside row 2.
        enSwing(() -> tabla.dispatchEvent(new MouseEvent(tabla, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
                InputEvent.BUTTON3_DOWN_MASK, 10, tabla.getRowHeight() * 2 + 3, 1, true, MouseEvent.BUTTON3)));
        assertTrue(menu.isVisible());
        // The right press both opens the menu and selects the row under the pointer.
        assertEquals(2, tabla.getSelectedRow());
        enSwing(() -> menu.setVisible(false));
    }
}
