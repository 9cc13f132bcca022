/*
 * Exercises report printing from a JasperReports template stored in the database. Before each test
 * the same jrxml resource is stored as report 7 in RPT_ENCABEZADO and as its subreport
 * sub_prueba.jrxml, next to company, configuration and status rows. Each test shows, prints or
 * exports report 7 through imprimir and inspects the texts of the filled report left in its
 * impresion field. Print jobs are counted as files in the PDF folder under the user's home. Dialog
 * answers are registered with alAbrir before the call that opens the dialog, and report files
 * written to the working directory are deleted after each test.
 */
package xook.componentes.impresion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.InputStream;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import net.sf.jasperreports.engine.JRPrintElement;
import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.swing.JRViewer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import xook.componentes.PruebaBase;
import xook.componentes.exoTab;
import xook.componentes.imprimirFactura;
import xook.componentes.xkTab.xkTabPane;

public class imprimirTest extends PruebaBase {

    /**
     * Tests count the files here before and after a call and expect one new file per copy printed.
     */
    private static final File SALIDA = new File(System.getProperty("user.home"), "PDF");

    @Before
    public void reporte() throws Exception {
        // Every table filled below is passed to limpia first, so the fixed IDs inserted here can
        // be reused by each test.
        limpia("RPT_ENCABEZADO", "RPT_SUBREPORTE", "CONF_EMPRESA", "CONF_EMPRESA_IMAGEN", "CFG_DOCUMENTO", "DOC_ESTATUS");
        byte[] jrxml;
        // getResourceAsStream returns null when the resource is absent, so a missing template
        // fails here with a NullPointerException.
        try (InputStream in = getClass().getResourceAsStream("/xook/componentes/impresion/prueba.jrxml")) {
            jrxml = in.readAllBytes();
        }
        try (PreparedStatement ps = cx.getConexion().prepareStatement("INSERT INTO RPT_ENCABEZADO (ID, ARCHIVOXML) VALUES (7, ?)")) {
            ps.setBytes(1, jrxml);
            ps.executeUpdate();
        }
        try (PreparedStatement ps = cx.getConexion().prepareStatement("INSERT INTO RPT_SUBREPORTE (ID_RPT_ENCABEZADO, NOMBRE, REPORTE) VALUES (7, 'sub_prueba.jrxml', ?)")) {
            ps.setBytes(1, jrxml);
            ps.executeUpdate();
        }
        cx.exeUpdate("INSERT INTO CONF_EMPRESA (ID, NOMBRE) VALUES (1, 'EMPRESA DEMO')");
        cx.exeUpdate("INSERT INTO CFG_DOCUMENTO (ID, VALOR, CADENA) VALUES (164, NULL, 'es,MX'), (35, 7, NULL)");
        // The expected report texts show that status 2 yields AUTORIZADO and CANCELADO, while
        // status 3 yields only CANCELADO.
        cx.exeUpdate("INSERT INTO DOC_ESTATUS (ID, DESCRIPCION) VALUES (1, 'CAPTURADO'), (2, 'AUTORIZADO'), (3, 'CANCELADO')");
    }

    @After
    public void borraArchivos() {
        for (String nombre : new String[]{"reporte.jrxml", "reporte.xml", "sub_prueba.jrxml"}) {
            new File(nombre).delete();
        }
    }

    /**
     * Gathers the full text of every text element, page by page in element order, so a test can
     * compare report content as a plain list; lines, images and other non-text elements are
     * skipped.
     */
    private static List<String> textos(JasperPrint impresion) {
        List<String> textos = new ArrayList<>();
        for (JRPrintPage pagina : impresion.getPages()) {
            for (JRPrintElement e : pagina.getElements()) {
                if (e instanceof JRPrintText) {
                    textos.add(((JRPrintText) e).getFullText());
                }
            }
        }
        return textos;
    }

    private static int impresos() {
        // File.list returns null when the folder does not exist, which is counted as zero printed
        // files.
        String[] archivos = SALIDA.list();
        return archivos == null ? 0 : archivos.length;
    }

    /**
     * Polls every 250 ms for up to 120 rounds, about 30 seconds, until at least cuantos files
     * exist, then asserts the exact count, so a call that printed too many files also fails.
     */
    private static void esperaImpresos(int cuantos) throws InterruptedException {
        for (int i = 0; i < 120 && impresos() < cuantos; i++) {
            Thread.sleep(250);
        }
        assertEquals(cuantos, impresos());
    }

    private static void apruebaDialogoDeImpresion() {
        // Presses Print on a dialog whose class lies in the JDK's sun.print package; it must be
        // registered before the printing call that opens that dialog.
        alAbrir(JDialog.class, d -> d.getClass().getName().startsWith("sun.print"), d -> boton(d, "Print").doClick());
    }

    @Test
    public void reporteEnUnaPestanaPreliminar() throws Exception {
        // The report pane is the second tab of an outer pane, so the test can check that showing
        // the report also selects the outer tab holding it, index 1.
        xkTabPane principal = new xkTabPane();
        xkTabPane tab = new xkTabPane();
        principal.addTab("Otra", new JPanel());
        principal.addTab("Reportes", tab);
        imprimir i = new imprimir();
        // The checked exception is wrapped because the Runnable given to enSwing cannot throw it.
        enSwing(() -> {
            try {
                i.imprimirReporteTab(Escritorio, tema, cx, 2, 7, tab);
            } catch (Exception ex) {
                throw new RuntimeException(ex);
            }
        });
        assertEquals(1, principal.getSelectedIndex());
        assertEquals("Preliminar", tab.getTitleAt(0));
        assertEquals("Preliminar", ((JLabel) ((exoTab) tab.getTabComponentAt(0)).getComponent(0)).getText());
        assertTrue(((JScrollPane) tab.getComponentAt(0)).getViewport().getView() instanceof JRViewer);
        // With status 2 the report shows the company name, the IDS and EMPLEADO parameters as
        // null, and the statuses AUTORIZADO and CANCELADO.
        assertEquals(List.of("EMPRESA DEMO", "IDS null EMPLEADO null", "AUTORIZADO", "CANCELADO"), textos(i.impresion));
        // The subreport is expected to be written to the working directory under its NOMBRE;
        // borraArchivos removes it afterwards.
        assertTrue(new File("sub_prueba.jrxml").exists());
    }

    @Test
    public void reporteEnVentanasDelEscritorio() throws Exception {
        imprimir i = new imprimir();
        int antes = Escritorio.getAllFrames().length;
        enSwing(() -> {
            try {
                i.imprimirReporteEscritorio(Escritorio, tema, cx, 3, 7);
            } catch (Exception ex) {
                throw new RuntimeException(ex);
            }
        });
        JInternalFrame ventana = Escritorio.getAllFrames()[0];
        assertEquals(antes + 1, Escritorio.getAllFrames().length);
        assertTrue(ventana.isSelected());
        assertTrue(ventana.getContentPane().getComponent(0) instanceof JRViewer);
        assertEquals(List.of("EMPRESA DEMO", "IDS null EMPLEADO null", "CANCELADO"), textos(i.impresion));

        enSwing(() -> {
            try {
                // IDs passed as a comma-separated string reach the report as its IDS parameter,
                // seen in the text as IDS 1,3.
                i.imprimirReporteEscritorioIds(Escritorio, tema, cx, 1, "1,3", 7);
            } catch (Exception ex) {
                throw new RuntimeException(ex);
            }
        });
        assertEquals(antes + 2, Escritorio.getAllFrames().length);
        assertTrue(textos(i.impresion).contains("IDS 1,3 EMPLEADO null"));
    }

    @Test
    public void imprimeDirectoPorNombreConDialogoYEligiendoImpresora() throws Exception {
        int inicial = impresos();
        imprimir i = new imprimir();
        // No dialog handler is registered for these calls; the expected counts show that a last
        // argument of 1 adds one file and 2 adds two, so the total goes from inicial+1 to
        // inicial+3.
        i.imprimirReporte(Escritorio, tema, cx, 1, 7, true, "", 1);
        esperaImpresos(inicial + 1);
        i.imprimirReporte(Escritorio, tema, cx, 1, 7, true, "PDF", 2);
        esperaImpresos(inicial + 3);
        i.imprimirReporteEmpleado(Escritorio, tema, cx, 1, 7, true, "PDF", 5);
        esperaImpresos(inicial + 4);
        assertTrue(textos(i.impresion).contains("IDS null EMPLEADO 5"));

        apruebaDialogoDeImpresion();
        // With false and no printer name, printing goes through the JDK dialog approved just
        // above.
        i.imprimirReporte(Escritorio, tema, cx, 1, 7, false, null, 0);
        esperaImpresos(inicial + 5);

        // The handler picks the entry named PDF from the printer list, when present, and accepts,
        // so one more file is expected.
        alAbrir(dlgImpresora.class, d -> {
            JList<?> lista = busca(d, JList.class).get(0);
            assertTrue(lista.getModel().getSize() > 0);
            for (int n = 0; n < lista.getModel().getSize(); n++) {
                if ("PDF".equals(lista.getModel().getElementAt(n))) {
                    lista.setSelectedIndex(n);
                }
            }
            boton(d, "Aceptar").doClick();
        });
        i.listaImpresora(i.impresion);
        esperaImpresos(inicial + 6);

        // Cancelling must print nothing; as there is no count to wait for, the test sleeps a fixed
        // second before checking the count is unchanged.
        alAbrir(dlgImpresora.class, d -> boton(d, "Cancelar").doClick());
        i.listaImpresora(i.impresion);
        Thread.sleep(1000);
        assertEquals(inicial + 6, impresos());
    }

    @Test
    public void exportaAPdfConIdsYEmpleado() throws Exception {
        // Exports go to a fresh temporary folder; the last path argument has no extension and each
        // file is expected at that path plus .pdf.
        File carpeta = java.nio.file.Files.createTempDirectory("pdf").toFile();
        imprimir i = new imprimir();
        i.imprimirReportePDF(Escritorio, tema, cx, 1, 7, false, carpeta + "/A-15");
        i.imprimirReportePDFIds(Escritorio, tema, cx, 1, "2,3", 7, false, carpeta + "/A-16");
        assertTrue(textos(i.impresion).contains("IDS 2,3 EMPLEADO null"));
        i.imprimirReportePDFEmpleado(Escritorio, tema, cx, 1, 7, false, carpeta + "/A-17", 9);
        assertTrue(textos(i.impresion).contains("IDS 2,3 EMPLEADO 9"));
        for (String folio : new String[]{"A-15", "A-16", "A-17"}) {
            byte[] pdf = java.nio.file.Files.readAllBytes(new File(carpeta, folio + ".pdf").toPath());
            // Every exported file must begin with the PDF header bytes %PDF.
            assertEquals("%PDF", new String(pdf, 0, 4));
        }
    }

    @Test
    public void facturaConElReporteDeLaConfiguracion() throws Exception {
        int inicial = impresos();
        // imprimirFactura prints through the JDK dialog, so the approval is registered first; the
        // test also expects it to leave reporte.xml in the working directory.
        apruebaDialogoDeImpresion();
        new imprimirFactura().imprimir(Escritorio, tema, cx, 2);
        esperaImpresos(inicial + 1);
        assertTrue(new File("reporte.xml").exists());
    }
}
