/*
 * Checks that the exo and xk Swing widgets paint with the theme's colors and fonts, lay out their
 * parts, react to clicks, mouse events and timers, and read their data from the test database.
 * Most tests build a widget, size and paint it through pintaDe or pinta, then read single pixels
 * or child components found with busca; animated widgets are polled with espera until they reach
 * the state being checked. The theme tema, the connection cx and the desktop Escritorio come from
 * PruebaBase. The database tests empty DOC_ESTATUS first, so they see only the rows they insert.
 */
package xook.componentes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTextPane;

import org.junit.Test;

import xook.componentes.graficos.exoBotonAnimado;

public class widgetsTest extends PruebaBase {

    /**
     * Sets the size and runs a layout before painting, so the children get bounds and the pixel
     * coordinates the tests ask for fall inside the image.
     */
    private static BufferedImage pintaDe(JComponent c, int ancho, int alto) throws Exception {
        enSwing(() -> {
            c.setSize(ancho, alto);
            c.doLayout();
        });
        return pinta(c);
    }

    /**
     * Passing true keeps the alpha byte of the pixel, so tests can check translucency as well as
     * color.
     */
    private static Color color(BufferedImage imagen, int x, int y) {
        return new Color(imagen.getRGB(x, y), true);
    }

    @Test
    public void aspectoConTemaEnBotonesEtiquetasYPaneles() throws Exception {
        exoBoton boton = new exoBoton(tema);
        BufferedImage b = pintaDe(boton, 100, 30);
        // Row 1 at mid-width is the top border line, which must match the theme's button line
        // color.
        assertEquals(tema.getBotonLineaColor(), color(b, 50, 1));
        // Sends a mouse exit straight to a new Adaptador inner instance of the button, then waits
        // for the button's alpha to fall below 0.75.
        enSwing(() -> boton.new Adaptador().mouseExited(new MouseEvent(boton, MouseEvent.MOUSE_EXITED, 0, 0, 1, 1, 0, false)));
        espera(() -> boton.getAlpha() < 0.75f);
        assertTrue(boton.getAlpha() < 0.75f);

        // Only checks that the search button paints without throwing.
        pintaDe(new exoBotonBuscar(), 60, 20);
        assertEquals(tema.getPanelLineaColor(), color(pintaDe(new exoPanel(tema), 50, 40), 25, 1));
        assertEquals(tema.getPanelBotonLineaColor(), color(pintaDe(new exoPanelDegradado(tema), 50, 40), 25, 1));
        exoPanelTitulo titulo = new exoPanelTitulo(tema);
        assertEquals(tema.getPanelTituloFont(), titulo.getFont());
        assertEquals(tema.getPanelLineaColor(), color(pintaDe(titulo, 80, 20), 40, 1));
        assertEquals(tema.getPanelTituloColor(), new exoPanelSubTitulo(tema).getForeground());
        exoEtiqueta etiqueta = new exoEtiqueta(tema);
        assertEquals(tema.getEtiquetaFont(), etiqueta.getFont());
        assertEquals(tema.getEtiquetaColor(), etiqueta.getForeground());

        BufferedImage roja = new BufferedImage(2, 2, BufferedImage.TYPE_INT_RGB);
        // Fills the 2x2 image: i % 2 and i / 2 walk indexes 0 to 3 through (0,0), (1,0), (0,1) and
        // (1,1).
        for (int i = 0; i < 4; i++) {
            roja.setRGB(i % 2, i / 2, Color.RED.getRGB());
        }
        exoPanelImagen imagen = new exoPanelImagen();
        imagen.setIcon(new ImageIcon(roja));
        // The bottom right pixel of the 40x30 panel is red, so the 2x2 icon covers the panel out
        // to its far corner, not only its own 2x2 pixels.
        assertEquals(Color.RED, color(pintaDe(imagen, 40, 30), 39, 29));

        exoPanelTransparente transparente = new exoPanelTransparente();
        transparente.setBackground(Color.BLUE);
        transparente.setTexto("Hola");
        BufferedImage t = pintaDe(transparente, 60, 30);
        // 204 of 255 is 80% opacity; the lower right pixel over the blue background must have that
        // alpha, within 2.
        assertEquals(204, color(t, 50, 25).getAlpha(), 2);
        assertEquals("Hola", transparente.getTexto());
    }

    @Test
    public void getAllFramesDaLasVentanasInternasDelPanel() {
        JInternalFrame interna = new JInternalFrame();
        exoPanel panel = new exoPanel(tema);
        panel.add(interna);
        panel.add(new JLabel());
        // Only the JInternalFrame children count, so one frame plus one label gives 1.
        assertEquals(1, panel.getAllFrames().length);
        assertEquals(0, new exoPanelMensaje().getAllFrames().length);
        assertEquals(0, new exoPanelSubTitulo(tema).getAllFrames().length);
        assertEquals(0, new exoPanelTitulo(tema).getAllFrames().length);
    }

    @Test
    public void mensajeTransparenteAceptarYCancelar() throws Exception {
        clsMensajeTransparente m = new clsMensajeTransparente();
        m.setTexto("<html>Borrar?</html>");
        assertTrue(m.getTexto().contains("Borrar?"));
        // The buttons are collected before painting; the first one found must answer true and the
        // second false.
        List<exoBotonAnimado> botones = busca(m, exoBotonAnimado.class);
        pintaDe(m, 600, 400);
        enSwing(() -> botones.get(0).doClick());
        assertTrue(m.getRespuesta());
        assertFalse(m.isVisible());
        // Shown again because the first click hid it, so the second button is tried on a visible
        // message.
        m.setVisible(true);
        enSwing(() -> botones.get(1).doClick());
        assertFalse(m.getRespuesta());
        assertFalse(m.isVisible());
    }

    @Test
    public void mensajeSeAbreYSeCierraConSuBoton() throws Exception {
        exoMensaje m = new exoMensaje();
        m.setTexto("<html>Aviso</html>");
        // Starts with no height and its top at 400. Opened, it is 400 tall at y 0, so it grows
        // upward with its bottom edge kept at 400; closing shrinks it back to height 0 at y 400.
        enSwing(() -> m.setBounds(10, 400, 150, 0));
        m.maximizar();
        espera(() -> m.getHeight() >= 400);
        assertEquals(400, m.getHeight());
        assertEquals(0, m.getY());
        enSwing(() -> busca(m, exoBotonAnimado.class).get(0).doClick());
        espera(() -> m.getHeight() <= 0);
        assertEquals(0, m.getHeight());
        assertEquals(400, m.getY());
    }

    @Test
    public void panelMensajeBotonArribaYTextoDebajo() throws Exception {
        exoPanelMensaje m = new exoPanelMensaje();
        m.setTexto("<html>Texto</html>");
        pintaDe(m, 150, 300);
        JButton cerrar = busca(m, JButton.class).get(0);
        JEditorPane texto = busca(m, JEditorPane.class).get(0);
        // In the 300 high panel the close button sits at the top and the editor starts right under
        // it: with a 20 pixel button the text gets y 20 and height 280.
        assertEquals(0, cerrar.getY());
        assertEquals(cerrar.getHeight(), texto.getY());
        assertEquals(300 - cerrar.getHeight(), texto.getHeight());
        enSwing(cerrar::doClick);
        assertFalse(m.isVisible());
    }

    @Test
    public void relojMuestraFechaYHora() throws Exception {
        exoReloj reloj = new exoReloj();
        List<JLabel> etiquetas = busca(reloj, JLabel.class);
        // Waits until no label still shows fecha or tiempo before reading the date and time.
        espera(() -> etiquetas.stream().noneMatch(l -> l.getText().equals("fecha") || l.getText().equals("tiempo")));
        String hoy = new java.text.SimpleDateFormat("dd/MM/yyyy").format(new java.util.Date());
        assertTrue(etiquetas.stream().anyMatch(l -> l.getText().equals(hoy)));
        // Each time field may have one or two digits, so 9:5:3 and 09:05:03 both pass.
        assertTrue(etiquetas.stream().anyMatch(l -> l.getText().matches("\\d{1,2}:\\d{1,2}:\\d{1,2}")));
    }

    @Test
    public void semaforoEnciendeSoloLaLuzDelEstatus() throws Exception {
        exoSemaforoPanel verde = new exoSemaforoPanel(2);
        List<exoSemaforo> luces = busca(verde, exoSemaforo.class);
        // Status 2 makes only the second of the three lights report getOpaco true, so the status
        // counts from 1.
        assertEquals(List.of(false, true, false), List.of(luces.get(0).getOpaco(), luces.get(1).getOpaco(), luces.get(2).getOpaco()));
        BufferedImage luz = pintaDe(luces.get(1), 20, 20);
        // The centre pixel of the lit middle light, painted at 20x20, is pure green.
        assertEquals(new Color(0, 255, 0), color(luz, 10, 10));
        exoSemaforoPanel panel = new exoSemaforoPanel();
        // setEstatus after construction moves the lit light to the third one.
        panel.setEstatus(3);
        luces = busca(panel, exoSemaforo.class);
        assertEquals(List.of(false, false, true), List.of(luces.get(0).getOpaco(), luces.get(1).getOpaco(), luces.get(2).getOpaco()));
    }

    @Test
    public void notificacionParpadea() throws Exception {
        pnNotificacion aviso = new pnNotificacion();
        aviso.setMensaje("Hay pedidos");
        aviso.setTiempoEspera(100);
        muestra(aviso);
        // 250 ms is two and a half of the 100 ms waits set above; two paints taken one after the
        // other must then differ somewhere in x 10 to 79, y 5 to 24.
        Thread.sleep(250);
        BufferedImage uno = pinta(aviso);
        BufferedImage dos = pinta(aviso);
        boolean distinto = false;
        for (int x = 10; x < 80 && !distinto; x++) {
            for (int y = 5; y < 25 && !distinto; y++) {
                // The loops stop at the first pixel that differs.
                distinto = uno.getRGB(x, y) != dos.getRGB(x, y);
            }
        }
        assertTrue(distinto);

        // Al quitar el panel su reloj se detiene
        java.lang.reflect.Field campo = pnNotificacion.class.getDeclaredField("animator");
        // The timer is private, so it is read by reflection to check that removing the panel stops
        // it.
        campo.setAccessible(true);
        javax.swing.Timer reloj = (javax.swing.Timer) campo.get(aviso);
        enSwing(() -> aviso.getParent().remove(aviso));
        assertFalse(reloj.isRunning());
    }

    @Test
    public void marcoInternoConDatosDeLaConsultaYArrastre() throws Exception {
        limpia("DOC_ESTATUS");
        // The table was just emptied, so the query below returns only this row.
        cx.exeUpdate("INSERT INTO DOC_ESTATUS (ID, DESCRIPCION) VALUES (1, 'PENDIENTES: 3')");
        xkFrameInterno marco = new xkFrameInterno(Escritorio, tema, cx);
        // The column is renamed DATOS; the editor text must hold its value and also the
        // setInformacion text.
        marco.setConsulta("SELECT DESCRIPCION AS DATOS FROM DOC_ESTATUS");
        marco.setInformacion("fin");
        enSwing(() -> {
            marco.setBounds(10, 10, 220, 160);
            Escritorio.add(marco);
            marco.validate();
            marco.Refrescar();
        });
        String texto = busca(marco, JEditorPane.class).get(0).getText();
        assertTrue(texto.contains("PENDIENTES: 3"));
        assertTrue(texto.contains("fin"));
        // The first child is the part pressed and dragged to move the frame.
        Component titulo = marco.getComponent(0);
        enSwing(() -> {
            // A press at (5,5) and a drag to (30,12) is a move of 25 right and 7 down, so the
            // frame at (10,10) must end at (35,17).
            titulo.dispatchEvent(new MouseEvent(titulo, MouseEvent.MOUSE_PRESSED, 0, 0, 5, 5, 1, false));
            titulo.dispatchEvent(new MouseEvent(titulo, MouseEvent.MOUSE_DRAGGED, 0, 0, 30, 12, 1, false));
        });
        assertEquals(35, marco.getX());
        assertEquals(17, marco.getY());
        // Taken off the shared desktop so later tests don't find it there.
        enSwing(() -> Escritorio.remove(marco));
    }

    @Test
    public void ganttUnaBarraPorRenglon() throws Exception {
        limpia("DOC_ESTATUS");
        // Two rows in ID order; the query below maps OBSERVACION to ETIQUETA and ORDEN to VALOR.
        cx.exeUpdate("INSERT INTO DOC_ESTATUS (ID, DESCRIPCION, OBSERVACION, ORDEN) VALUES (1, 'DISENO', '40%', 40), (2, 'PRUEBAS', '80%', 80)");
        xkGanttPanel gantt = new xkGanttPanel(tema);
        gantt.setConexion(cx);
        gantt.setConsulta("SELECT DESCRIPCION, OBSERVACION AS ETIQUETA, ORDEN AS VALOR FROM DOC_ESTATUS ORDER BY ID");
        enSwing(() -> {
            try {
                // getDatos declares SQLException; it is rethrown unchecked so a database error
                // fails the test.
                gantt.getDatos();
            } catch (java.sql.SQLException ex) {
                throw new RuntimeException(ex);
            }
        });
        muestra(gantt);
        pinta(gantt);
        List<xkGanttEtiqueta> barras = busca(gantt, xkGanttEtiqueta.class);
        assertEquals(2, barras.size());
        // The second bar shows its label 80%, is 80 pixels wide for value 80 and starts at x 220.
        assertEquals("80%", barras.get(1).getText());
        assertEquals(80, barras.get(1).getWidth());
        assertEquals(220, barras.get(1).getX());
    }

    @Test
    public void panelTextoColorElegidoYTextoSinCortar() throws Exception {
        xkPanelTexto panel = new xkPanelTexto();
        panel.setTexto("<html>Ventas</html>");
        muestra(panel);
        JTextPane texto = busca(panel, JTextPane.class).get(0);
        enSwing(() -> {
            // Flushes pending repaints first, so any dirty region seen next can only come from
            // setColor.
            javax.swing.RepaintManager.currentManager(panel).paintDirtyRegions();
            panel.setColor(Color.ORANGE);
            assertFalse(javax.swing.RepaintManager.currentManager(panel).getDirtyRegion(panel).isEmpty());
            // la ventana puede volver a acomodar el panel: tamano, pintado y revision en la misma tarea
            panel.setSize(200, 60);
            panel.paint(new BufferedImage(200, 60, BufferedImage.TYPE_INT_ARGB).createGraphics());
            assertEquals(200, texto.getX() + texto.getWidth());
        });
        assertEquals(Color.ORANGE, texto.getBackground());
        MouseEvent e = new MouseEvent(texto, MouseEvent.MOUSE_ENTERED, 0, 0, 1, 1, 0, false);
        // The mouse entering changes the text background, and leaving restores the chosen orange.
        panel.mouseEntered(e);
        assertNotEquals(Color.ORANGE, texto.getBackground());
        panel.mouseExited(e);
        assertEquals(Color.ORANGE, texto.getBackground());
        // The pixel at x 2, y 50 of the painted panel shows the chosen color.
        assertEquals(Color.ORANGE, color(pinta(panel), 2, 50));
    }
}
