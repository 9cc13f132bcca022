/*
 * Tests helpers of the utilerias package: per-employee enabling of form components, HTML tables
 * built from queries, the clsAjusta corrections of cash-cut and sale rows, date text for
 * PostgreSQL, reading classpath files, and MP3 playback. Each database test fills its tables with
 * fixed rows and then checks components, HTML text or rows read back through cx.
 */
package xook.componentes.utilerias;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JTextField;

import org.jdesktop.swingx.JXDatePicker;
import org.junit.Test;

import xook.componentes.PruebaBase;
import xook.componentes.exoBoton;
import xook.componentes.exoPanel;
import xook.componentes.exoTabla;

public class utileriasTest extends PruebaBase {

    @Test
    public void componentesDeLaFormaSegunElAccesoDelEmpleado() throws Exception {
        limpia("CFG_FORMA", "CFG_COMPONENTE", "CFG_COMPONENTE_PROPIEDAD", "RH_EMPLEADO_COMPONENTE");
        cx.exeUpdate("INSERT INTO CFG_FORMA (DESCRIPCION) VALUES ('frmVentas')");
        cx.exeUpdate("INSERT INTO CFG_COMPONENTE (NOMBRE, ID_CFG_FORMA) VALUES ('guardar', 1), ('nombre', 1), ('tabla', 1), ('borrar', 1), ('imprimir', 1)");
        // Going by insertion order, employee 1 is granted only component 5, imprimir, while
        // guardar, component 1, is granted to employee 2; component 3, tabla, gets a property row.
        cx.exeUpdate("INSERT INTO RH_EMPLEADO_COMPONENTE (ID_CFG_COMPONENTE, ID_RH_EMPLEADO, ACCESO) VALUES (5, 1, TRUE), (1, 2, TRUE)");
        cx.exeUpdate("INSERT INTO CFG_COMPONENTE_PROPIEDAD (ID_CFG_COMPONENTE, FONT, FORMATO) VALUES (3, 'Dialog,1,15', '0.000')");

        // Components sit nested in a panel, directly in the content pane and in the menu bar, so
        // the test covers each placement.
        JInternalFrame forma = new JInternalFrame();
        exoPanel panel = new exoPanel(tema);
        exoBoton guardar = new exoBoton(tema);
        guardar.setName("guardar");
        JButton imprimir = new JButton();
        imprimir.setName("imprimir");
        JTextField nombre = new JTextField();
        nombre.setName("nombre");
        panel.add(guardar);
        panel.add(imprimir);
        panel.add(nombre);
        exoTabla tabla = new exoTabla();
        tabla.setName("tabla");
        forma.getContentPane().add(panel);
        forma.getContentPane().add(tabla);
        JMenuBar barra = new JMenuBar();
        JMenu archivo = new JMenu("Archivo");
        JMenuItem borrar = new JMenuItem("Borrar");
        borrar.setName("borrar");
        archivo.add(borrar);
        barra.add(archivo);
        forma.setJMenuBar(barra);

        // For employee 1 the test expects guardar, an exoBoton without access, disabled and
        // hidden; imprimir, granted, untouched; nombre disabled but still visible; the menu item
        // disabled; and the table given the format 0.000, so 1234.5 shows as 1234.500.
        componente.desabilita(cx, forma.getContentPane(), "frmVentas", 1);
        assertFalse(guardar.isEnabled() || guardar.isVisible());
        assertTrue(imprimir.isEnabled() && imprimir.isVisible());
        assertFalse(nombre.isEnabled());
        assertTrue(nombre.isVisible());
        assertFalse(borrar.isEnabled());
        assertEquals("1234.500", tabla.getFormatoNumerico().format(1234.5));
    }

    @Test
    public void tablasHtmlDesdeConsultas() throws Exception {
        limpia("CFG_DOCUMENTO", "INV_PRODUCTO", "INV_PRECIO_PRODUCTO");
        cx.exeUpdate("INSERT INTO CFG_DOCUMENTO (ID, VALOR) VALUES (139, 18)");
        cx.exeUpdate("INSERT INTO INV_PRODUCTO (DESCRIPCION) VALUES ('PAN')");
        cx.exeUpdate("INSERT INTO INV_PRECIO_PRODUCTO (ID_INV_PRODUCTO, PRECIO) VALUES (1, 1234.5)");
        // The outer query gives a title and an inner query; the expected HTML shows the inner rows
        // with lowercase column headers, text aligned left, numbers aligned right with grouping
        // and two decimals, 1234.5 as 1,234.50, and 11 as the font size in pixels.
        String html = new clsTablaHTML(Escritorio, tema, cx).getTabla("SELECT 'Precios' AS TITULO, "
                + "'SELECT P.DESCRIPCION, PP.PRECIO FROM INV_PRODUCTO P JOIN INV_PRECIO_PRODUCTO PP ON PP.ID_INV_PRODUCTO = P.ID' AS CONSULTA", 11);
        assertTrue(html, html.contains("font-size:18px; '><b>Precios</b>"));
        assertTrue(html, html.contains(">descripcion</TH>"));
        assertTrue(html, html.contains("align='left'>PAN</TD>"));
        assertTrue(html, html.contains("align='right'>1,234.50</TD>"));
        assertTrue(html, html.contains("font-size:11px"));
    }

    private void venta(int id, int estatus) throws Exception {
        // Both values are ints supplied by the tests, spliced into a sale header with a fixed
        // date, document type 12 and a tip of 10.
        cx.exeUpdate("INSERT INTO DOC_VENTA_ENCABEZADO (ID, FECHA, ID_DOC_TIPO, ID_DOC_ESTATUS, PROPINA) VALUES (" + id + ", '2009-06-17', 12, " + estatus + ", 10)");
    }

    @Test
    public void ajustesDelCorteDeLaFecha() throws Exception {
        limpia("DOC_CORTE", "DOC_VENTA_ENCABEZADO", "DOC_VENTA_DETALLE", "INV_PRODUCTO", "INV_PRECIO_PRODUCTO");
        venta(1, 2);
        venta(2, 6);
        // The assertions read the first value as ID_DOC_COBRO and the third as ID_DOC_ENCABEZADO.
        cx.exeUpdate("INSERT INTO DOC_CORTE VALUES (3, '2009-06-17', 1, 120, 120), (1, '2009-06-17', 2, 500, 500)");
        clsAjusta ajusta = new clsAjusta(cx);
        // After procesa, sale 2 is expected to split its 500 into 120 under cobro 3 and 380
        // received under cobro 1, while sale 1's row now uses cobro 1.
        ajusta.procesa();
        assertEquals(2, cx.intSP("SELECT COUNT(*) FROM DOC_CORTE WHERE ID_DOC_ENCABEZADO = 2"));
        assertEquals(380, cx.doubleSP("SELECT RECIBIDO FROM DOC_CORTE WHERE ID_DOC_ENCABEZADO = 2 AND ID_DOC_COBRO = 1"), 0.001);
        assertEquals(120, cx.doubleSP("SELECT IMPORTE FROM DOC_CORTE WHERE ID_DOC_ENCABEZADO = 2 AND ID_DOC_COBRO = 3"), 0.001);
        assertEquals(1, cx.intSP("SELECT ID_DOC_COBRO FROM DOC_CORTE WHERE ID_DOC_ENCABEZADO = 1"));

        limpia("DOC_CORTE", "DOC_VENTA_ENCABEZADO");
        venta(3, 2);
        cx.exeUpdate("INSERT INTO INV_PRODUCTO (DESCRIPCION) VALUES ('PAN'), ('HELADO DE FRESA')");
        cx.exeUpdate("INSERT INTO INV_PRECIO_PRODUCTO (ID_INV_PRODUCTO, PRECIO) VALUES (1, 30), (2, 35)");
        cx.exeUpdate("INSERT INTO DOC_VENTA_DETALLE (ID_DOC_VENTA_ENCABEZADO, ID_INV_PRODUCTO, CANTIDAD, PRECIO) VALUES (3, 1, 1, 30), (3, 1, 1, 20)");
        cx.exeUpdate("INSERT INTO DOC_CORTE VALUES (1, '2009-06-17', 3, 50, 50)");
        // cambia is expected to replace sale 3's two PAN lines, worth 50 together, with one line
        // of product 2 at 35, set the cut amounts to 35 and the tip to 0.
        ajusta.cambia();
        assertEquals(1, cx.intSP("SELECT COUNT(*) FROM DOC_VENTA_DETALLE WHERE ID_DOC_VENTA_ENCABEZADO = 3"));
        assertEquals(2, cx.intSP("SELECT ID_INV_PRODUCTO FROM DOC_VENTA_DETALLE WHERE ID_DOC_VENTA_ENCABEZADO = 3"));
        assertEquals(35, cx.doubleSP("SELECT IMPORTE FROM DOC_CORTE WHERE ID_DOC_ENCABEZADO = 3"), 0.001);
        assertEquals(35, cx.doubleSP("SELECT RECIBIDO FROM DOC_CORTE WHERE ID_DOC_ENCABEZADO = 3"), 0.001);
        assertEquals(0, cx.doubleSP("SELECT PROPINA FROM DOC_VENTA_ENCABEZADO WHERE ID = 3"), 0.001);

        limpia("DOC_CORTE", "DOC_VENTA_ENCABEZADO");
        venta(4, 2);
        cx.exeUpdate("INSERT INTO DOC_CORTE VALUES (1, '2009-06-17', 4, 30, 30), (1, '2009-06-17', 4, 20, 20)");
        // Two cut rows of sale 4, worth 30 and 20, are expected to merge into a single row of 50
        // whose ID is 2.
        ajusta.ajustaImporte();
        assertEquals(1, cx.intSP("SELECT COUNT(*) FROM DOC_CORTE"));
        assertEquals(2, cx.intSP("SELECT ID FROM DOC_CORTE"));
        assertEquals(50, cx.doubleSP("SELECT IMPORTE FROM DOC_CORTE"), 0.001);
    }

    @Test
    public void fechasParaPostgresYArchivosDelClasspath() throws Exception {
        // The pattern carries no zone, so parsing uses the default time zone and the same
        // wall-clock values come back in the formatted text.
        Date fecha = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2024-03-09 14:05:06");
        assertEquals("'2024-03-09'", fechas.getFechaPostgres(fecha));
        // The fragments are run by the database, so they must be valid PostgreSQL expressions; the
        // date plus one day gives 2024-03-10.
        assertEquals("2024-03-10", cx.strSP("SELECT (" + fechas.getFechaPostgresDate(fecha) + "::DATE + 1)::TEXT"));
        assertEquals("2024-03-09 14:05:06", cx.strSP("SELECT " + fechas.getFechaHoraPostgres(fecha) + "::TIMESTAMP::TEXT"));
        assertTrue(fechas.getFechaLarga(fecha).contains("2024"));
        JXDatePicker selector = new JXDatePicker(fecha);
        assertEquals("'2024-03-09'", fechas.getFechaPostgres(selector));
        assertEquals("'09/03/2024'", fechas.getFechaPostgres(selector, "dd/MM/yyyy"));
        assertEquals(2024, fechas.getAnio(fecha));
        assertEquals(3, fechas.getMes(fecha));
        // Null input is expected to give null for the date literal and -1 for the month instead of
        // an exception.
        assertNull(fechas.getFechaPostgres((Date) null));
        assertEquals(-1, fechas.getMes(null));

        archivos lector = new archivos(Escritorio);
        String texto = lector.leer("/xook/componentes/impresion/prueba.jrxml");
        assertTrue(texto.startsWith("<?xml"));
        assertTrue(texto.endsWith("</jasperReport>\n"));
        // Reading the same resource twice must give identical text.
        assertEquals(texto, lector.leer("/xook/componentes/impresion/prueba.jrxml"));
    }

    @Test
    public void reproduceUnMp3ConJmf() throws Exception {
        File mp3 = new File(getClass().getResource("/xook/componentes/utilerias/silencio.mp3").toURI());
        // System.out is redirected to a buffer for playback and restored in finally even if the
        // constructor throws, so later tests print normally.
        PrintStream original = System.out;
        ByteArrayOutputStream salida = new ByteArrayOutputStream();
        System.setOut(new PrintStream(salida, true));
        try {
            new reproduceMP3(mp3.getPath());
        } finally {
            System.setOut(original);
        }
        // The captured output must contain the file's URL and must not contain Can't Play.
        assertTrue(salida.toString(), salida.toString().contains(mp3.toURI().toURL().toExternalForm()));
        assertFalse(salida.toString(), salida.toString().contains("Can't Play"));
    }
}
