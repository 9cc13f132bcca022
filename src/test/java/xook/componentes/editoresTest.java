/*
 * Drives the HTML document editor and the mail editor end to end against the test database.
 * Helpers find controls by tooltip, menu text or type and fire them. abre registers the steps for
 * the editor dialog, then constructs the editor with the fixed DOCUMENTO, so the steps run on the
 * open dialog. The returned object is read afterwards for its text and status. Files the editors
 * write into the working directory are read back and then deleted.
 */
package xook.componentes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Cursor;
import java.awt.Image;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.sql.PreparedStatement;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JMenuItem;
import javax.swing.JTextPane;
import javax.swing.text.View;
import javax.swing.text.html.ImageView;

import org.junit.Test;

import xook.sia.mensaje.msgError;

public class editoresTest extends PruebaBase {

    private static final String DOCUMENTO = "<html><body><p>Contrato de prueba</p></body></html>";

    /**
     * Returns the first button whose tooltip equals the given text; orElseThrow fails the test
     * when none matches.
     */
    private static AbstractButton conAyuda(java.awt.Container c, String ayuda) {
        return busca(c, AbstractButton.class).stream().filter(b -> ayuda.equals(b.getToolTipText())).findFirst().orElseThrow();
    }

    /**
     * Calls the first listener directly with the text pane as the event source. Swing text actions
     * take their target from a text-component source before falling back to the focused component,
     * so this works even when the dialog does not hold focus.
     */
    private static void oprime(AbstractButton b, JTextPane texto) {
        b.getActionListeners()[0].actionPerformed(new ActionEvent(texto, ActionEvent.ACTION_PERFORMED, ""));
    }

    /**
     * Scans every item of every menu in the dialog's bar for an exact text match. It throws an
     * AssertionError naming the text when no item matches, so a renamed item fails with a clear
     * message.
     */
    private static JMenuItem menu(JDialog d, String texto) {
        for (int i = 0; i < d.getJMenuBar().getMenuCount(); i++) {
            for (java.awt.Component c : d.getJMenuBar().getMenu(i).getMenuComponents()) {
                if (c instanceof JMenuItem && texto.equals(((JMenuItem) c).getText())) {
                    return (JMenuItem) c;
                }
            }
        }
        throw new AssertionError(texto);
    }

    /**
     * Searches the view tree depth first and returns the first ImageView, or null when the subtree
     * has none.
     */
    private static ImageView imagenDe(View v) {
        for (int i = 0; i < v.getViewCount(); i++) {
            ImageView imagen = v.getView(i) instanceof ImageView ? (ImageView) v.getView(i) : imagenDe(v.getView(i));
            if (imagen != null) {
                return imagen;
            }
        }
        return null;
    }

    /**
     * The query feeds the list of variables that the editor offers for insertion.
     */
    private static exoEditorHTML abre(java.util.function.Consumer<exoEditorHTML> accion) {
        alAbrir(exoEditorHTML.class, accion);
        return new exoEditorHTML(Escritorio, DOCUMENTO, tema, cx, "SELECT ID, DESCRIPCION FROM RH_CONTRATO_VARIABLE ORDER BY ID");
    }

    @Test
    public void editorDeDocumentosVariablesLogoEstilosLimiteYGuardar() throws Exception {
        // Two variables and a 4x4 PNG logo for company 1 give the editor known data to work with.
        limpia("RH_CONTRATO_VARIABLE", "CONF_EMPRESA_IMAGEN");
        cx.exeUpdate("INSERT INTO RH_CONTRATO_VARIABLE (DESCRIPCION) VALUES ('#NOMBRE#'), ('#SUELDO#')");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", png);
        try (PreparedStatement ps = cx.getConexion().prepareStatement("INSERT INTO CONF_EMPRESA_IMAGEN (ID_CONF_EMPRESA, DESCRIPCION, IMAGEN) VALUES (1, 'logo', ?)")) {
            ps.setBytes(1, png.toByteArray());
            ps.executeUpdate();
        }
        exoEditorHTML editor = abre(d -> {
            JTextPane texto = busca(d, JTextPane.class).get(0);
            exoLista variables = busca(d, exoLista.class).get(0);
            variables.setSelectedValue("#SUELDO#");
            texto.setCaretPosition(1);
            // Inserts the selected variable at offset 1, just inside the first paragraph.
            boton(d, "Insertar").doClick();
            oprime(conAyuda(d, "Pegar logo Empresa"), texto);
            View vista = texto.getUI().getRootView(texto);
            // Sizing the root view lays it out, so the pasted logo's ImageView exists and can be
            // found.
            vista.setSize(texto.getWidth(), texto.getHeight());
            assertEquals(4, new ImageIcon(imagenDe(vista).getImage()).getIconWidth());
            // Offsets 1 to 9 cover the eight characters of the #SUELDO# just inserted, which is
            // then made bold and copied to the clipboard.
            texto.select(1, 9);
            oprime(conAyuda(d, "Negritas"), texto);
            oprime(conAyuda(d, "Copiar"), texto);
            texto.setCaretPosition(texto.getDocument().getLength() - 1);
            // Pasting near the end yields a second #SUELDO#.
            oprime(conAyuda(d, "Pegar"), texto);
            int largo = texto.getDocument().getLength();
            texto.replaceSelection("x".repeat(400));
            // A 400-character insertion leaves the length unchanged, showing that the editor's
            // length limit rejects it.
            assertEquals(largo, texto.getDocument().getLength());
            menu(d, "Guardar y Salir").doClick();
        });
        String html = editor.getTexto();
        assertTrue(html, html.contains("#SUELDO#"));
        assertTrue(html, html.contains("<b>#SUELDO#</b>"));
        // Splitting with limit -1 keeps trailing empty pieces, so the piece count minus one counts
        // occurrences even at the end of the string: two here.
        assertEquals(html, 2, html.split("#SUELDO#", -1).length - 1);
        assertTrue(html, html.contains("src=\"file:./logo\""));
        // Saving wrote the logo as a file named logo in the working directory, which is the target
        // of file:./logo.
        assertEquals(4, ImageIO.read(new File("logo")).getWidth());
        new File("logo").delete();
        assertTrue(html, html.contains("Contrato de prueba"));
        assertTrue(editor.getEstatus());

        // Leaving through the no-save item reports a false status.
        assertFalse(abre(d -> menu(d, "NO Guardar y Salir").doClick()).getEstatus());

        // Sin escritorio: se abre y se cierra
        enSwing(() -> {
            exoEditorHTML solo = new exoEditorHTML();
            assertTrue(solo.isShowing());
            solo.dispose();
        });
    }

    @Test
    public void deshacerYRehacerSinBorrarElDocumentoRecibido() throws Exception {
        exoEditorHTML editor = abre(d -> {
            // Menu 1 holds undo at index 0 and redo at index 1. Undo starts disabled, so loading
            // the document is not itself undoable.
            JMenuItem deshacer = (JMenuItem) d.getJMenuBar().getMenu(1).getMenuComponent(0);
            assertFalse(deshacer.isEnabled());
            JTextPane texto = busca(d, JTextPane.class).get(0);
            texto.setCaretPosition(1);
            texto.replaceSelection("Nuevo ");
            deshacer.doClick();
            assertFalse(texto.getText().contains("Nuevo"));
            ((JMenuItem) d.getJMenuBar().getMenu(1).getMenuComponent(1)).doClick();
            assertTrue(texto.getText().contains("Nuevo"));
        });
        // After undo and redo, the received content is still present.
        assertTrue(editor.getTexto().contains("Contrato de prueba"));
    }

    @Test
    public void exportaSoloArchivosHtmlYQuitaElRelojDeEspera() throws Exception {
        File archivo = new File(Files.createTempDirectory("exporta").toFile(), "contrato.html");
        JFileChooser[] selector = new JFileChooser[1];
        // This form matches only a JDialog that contains a JFileChooser. Its steps pick the
        // temporary file and approve it.
        alAbrir(JDialog.class, d -> !busca(d, JFileChooser.class).isEmpty(), d -> {
            selector[0] = busca(d, JFileChooser.class).get(0);
            selector[0].setSelectedFile(archivo);
            selector[0].approveSelection();
        });
        alAbrir(msgError.class, m -> { });
        Cursor[] cursor = new Cursor[1];
        abre(d -> {
            menu(d, "Exportar archivo HTML").doClick();
            // Read after the export menu action returns, the cursor must be back to the default
            // rather than the wait cursor.
            cursor[0] = d.getCursor();
        });
        assertTrue(Files.readString(archivo.toPath()).contains("Contrato de prueba"));
        javax.swing.filechooser.FileFilter html = selector[0].getFileFilter();
        assertTrue(html instanceof exoFiltroArchivos);
        // The filter matches the extension regardless of case, and it accepts directories so the
        // user can navigate.
        assertTrue(html.accept(new File("A.HTML")));
        assertTrue(html.accept(archivo.getParentFile()));
        assertFalse(html.accept(new File("a.txt")));
        assertEquals(Cursor.DEFAULT_CURSOR, cursor[0].getType());
    }

    @Test
    public void editorDeCorreoPegaImagenesComoAdjuntos() throws Exception {
        BufferedImage imagen = new BufferedImage(8, 8, BufferedImage.TYPE_INT_ARGB);
        // Puts an 8x8 image on the system clipboard as the only flavor offered.
        enSwing(() -> java.awt.Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new Transferable() {
            public DataFlavor[] getTransferDataFlavors() {
                return new DataFlavor[]{DataFlavor.imageFlavor};
            }

            public boolean isDataFlavorSupported(DataFlavor f) {
                return DataFlavor.imageFlavor.equals(f);
            }

            public Object getTransferData(DataFlavor f) {
                return (Image) imagen;
            }
        }, null));
        exoEditor correo = new exoEditor(Escritorio, tema);
        correo.setText("<html><body><p>Hola</p></body></html>");
        File pegada = new File("correo0.jpg");
        try {
            enSwing(() -> {
                busca(correo, JTextPane.class).get(0).setCaretPosition(1);
                // The fourth button found pastes the clipboard image into the text at offset 1.
                busca(correo, JButton.class).get(3).doClick();
            });
            // The pasted image is saved as correo0.jpg, listed as an attachment, and referenced
            // through a cid: source in the HTML.
            assertEquals(8, ImageIO.read(pegada).getWidth());
            assertEquals("correo0.jpg", correo._Imagenes().get(0));
            assertTrue(correo._TextoString(), correo._TextoString().contains("cid:correo0.jpg"));
        } finally {
            // Deleting in finally removes the file even when an assertion fails.
            pegada.delete();
        }
    }
}
