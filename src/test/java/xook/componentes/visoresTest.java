/*
 * Tests three viewers: the image viewer's drag-to-scroll and its closing with Esc or Salir, the
 * XML viewer's tree of elements with their attributes and text, and the calendar grid for one
 * month. Dialog handlers are registered with alAbrir before the dialog is constructed, and values
 * seen inside a handler are passed out through arrays.
 */
package xook.componentes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Point;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.StringReader;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTree;

import org.junit.Test;
import org.xml.sax.InputSource;

import xook.componentes.xml.dlgVisorXML;

public class visoresTest extends PruebaBase {

    @Test
    public void visorDeImagenSeArrastraYSeCierraConEscYSalir() throws Exception {
        // The image is larger than the viewer, so the viewport can scroll on both axes.
        ImageIcon grande = new ImageIcon(new BufferedImage(1500, 1200, BufferedImage.TYPE_INT_RGB));
        Point[] posicion = new Point[1];
        alAbrir(exoImagenVisor.class, v -> {
            javax.swing.JViewport visor = busca(v, JScrollPane.class).get(0).getViewport();
            visor.setViewPosition(new Point(200, 200));
            // Dragging from (100,100) to (60,70) moves the view by the opposite delta, so
            // (200,200) plus (40,30) gives the expected (240,230).
            visor.dispatchEvent(new MouseEvent(visor, MouseEvent.MOUSE_PRESSED, 0, 0, 100, 100, 1, false));
            visor.dispatchEvent(new MouseEvent(visor, MouseEvent.MOUSE_DRAGGED, 0, 0, 60, 70, 1, false));
            visor.dispatchEvent(new MouseEvent(visor, MouseEvent.MOUSE_RELEASED, 0, 0, 60, 70, 1, false));
            posicion[0] = visor.getViewPosition();
            tecla(busca(v, JLabel.class).get(0), KeyEvent.VK_ESCAPE);
            assertFalse(v.isDisplayable());
        });
        new exoImagenVisor(Escritorio, tema, cx, grande);
        assertEquals(new Point(240, 230), posicion[0]);

        alAbrir(exoImagenVisor.class, v -> {
            boton(v, "Salir").doClick();
            assertFalse(v.isDisplayable());
        });
        new exoImagenVisor(Escritorio, tema, cx, grande);
    }

    @Test
    public void visorXmlMuestraElComprobanteComoArbol() throws Exception {
        String xml = "<cfdi:Comprobante xmlns:cfdi='http://www.sat.gob.mx/cfd/4' Total='116.00'>"
                + "<cfdi:Emisor Rfc='AAA010101AAA' Nombre='ACME'/><cfdi:Conceptos><cfdi:Concepto Descripcion='PAN'>x</cfdi:Concepto></cfdi:Conceptos>"
                + "</cfdi:Comprobante>";
        String[] etiquetas = new String[3];
        alAbrir(dlgVisorXML.class, d -> {
            JTree arbol = busca(d, JTree.class).get(0);
            // Expanding row 2 is expected to bring the count to four rows, so rows 1 to 3 hold
            // Emisor, Conceptos and Concepto.
            arbol.expandRow(2);
            assertEquals(4, arbol.getRowCount());
            for (int i = 0; i < 3; i++) {
                Object nodo = arbol.getPathForRow(i + 1).getLastPathComponent();
                etiquetas[i] = ((JLabel) arbol.getCellRenderer().getTreeCellRendererComponent(arbol, nodo, false, false, arbol.getModel().isLeaf(nodo), i + 1, false)).getText();
            }
            Object raiz = arbol.getModel().getRoot();
            // The root's label is prepended to the first row's, so one assertion checks the root's
            // Total attribute and the Emisor name together.
            etiquetas[0] = ((JLabel) arbol.getCellRenderer().getTreeCellRendererComponent(arbol, raiz, false, true, false, 0, false)).getText() + etiquetas[0];
            boton(d, "Salir").doClick();
        });
        new dlgVisorXML(Escritorio, tema, new InputSource(new StringReader(xml)));
        assertTrue(etiquetas[0], etiquetas[0].contains("Comprobante") && etiquetas[0].contains("116.00") && etiquetas[0].contains("ACME"));
        assertTrue(etiquetas[1], etiquetas[1].contains("Conceptos"));
        // A leaf element with text is expected to show its attribute and its text after a colon.
        assertTrue(etiquetas[2], etiquetas[2].contains("PAN") && etiquetas[2].contains(": x"));
    }

    @Test
    public void calendarioDelMesConFinesDeSemanaMarcados() {
        exoCalendario c = new exoCalendario(tema);
        // The expectations fit a zero-based month 2 with Sunday in column 0: March 2024 starts on
        // a Friday, column 5, and day 31 is a Sunday, row 5 column 0.
        c._carga(2024, 2);
        assertEquals("", c._arreglo[0][4].getTexto());
        assertEquals("1", c._arreglo[0][5].getTexto());
        assertEquals("31", c._arreglo[5][0].getTexto());
        assertEquals("", c._arreglo[5][1].getTexto());
        Color finDeSemana = new Color(255, 51, 51);
        // Columns 0 and 6 are expected in this weekend red, while a midweek cell is not.
        assertEquals(finDeSemana, c._arreglo[2][0].getBackground());
        assertEquals(finDeSemana, c._arreglo[2][6].getBackground());
        assertFalse(finDeSemana.equals(c._arreglo[2][3].getBackground()));
    }
}
