/*
 * Tests the frmAutoriza dialog against three employees loaded before each test: authorization by
 * user and password, by fingerprint once CFG_DOCUMENTO 220 has VALOR 1, and a reader stopped on
 * cancel. Fingerprints are synthetic PNG images made by dedo. The capture stub reads the file
 * named by the huella.muestra property, so tests write a noisy copy of a stored print there to act
 * as a finger on the reader. Handlers for the dialog and for error messages are registered through
 * alAbrir before the dialog is built, and error texts collect in mensajes in the order they
 * appear.
 */
package zenvaza.componentes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

import javax.imageio.ImageIO;
import javax.swing.JPasswordField;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import xook.componentes.PruebaBase;
import xook.sia.mensaje.msgError;

public class frmAutorizaTest extends PruebaBase {

    /**
     * Texts of the msgError dialogs seen by one test, in the order they open; tests read it from
     * index 0.
     */
    private final List<String> mensajes = new ArrayList<>();
    /**
     * The sample file the stub reader polls, in a new temporary directory for each test.
     */
    private File muestra;

    /** Imagen de una huella: anillos alrededor de un centro, con ruido opcional. */
    private static byte[] dedo(int cx, int cy, double periodo, int ruido) throws Exception {
        BufferedImage imagen = new BufferedImage(64, 64, BufferedImage.TYPE_BYTE_GRAY);
        Random azar = new Random(7);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                // Gray 128 plus 100 times the sine of the distance from (cx,cy), with the y
                // distance scaled by 1.3 so the rings are ellipses and periodo spacing them; at
                // the centre the sine is 0, giving 128. Noise comes from seed 7, so equal
                // arguments always give the same image; ruido 25 adds a value from -25 to 24.
                double gris = 128 + 100 * Math.sin(Math.hypot(x - cx, (y - cy) * 1.3) / periodo) + (ruido > 0 ? azar.nextInt(2 * ruido) - ruido : 0);
                // Clamped to 0..255, because an amplitude of 100 plus noise can leave the byte
                // range.
                imagen.getRaster().setSample(x, y, 0, Math.max(0, Math.min(255, (int) gris)));
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(imagen, "png", png);
        return png.toByteArray();
    }

    @Before
    public void empleados() throws Exception {
        limpia("RH_EMPLEADO", "RH_EMPLEADO_PRIVILEGIO", "CFG_DOCUMENTO");
        try (PreparedStatement ps = cx.getConexion().prepareStatement("INSERT INTO RH_EMPLEADO (NOMBRE, USUARIO, PASSWORD, ID_RH_DEPARTAMENTO, HUELLA) VALUES (?, ?, ?, ?, ?)")) {
            // The tests expect IDs 1, 2 and 3 in this order: jefe in department 4 with a print,
            // ana in 9 with no print, luis in 9 with a print of another centre and period.
            Object[][] filas = {{"JEFE", "jefe", "123", 4, dedo(20, 30, 3, 0)}, {"ANA", "ana", "abc", 9, null}, {"LUIS", "luis", "x", 9, dedo(45, 10, 5, 0)}};
            for (Object[] f : filas) {
                for (int i = 0; i < f.length; i++) {
                    ps.setObject(i + 1, f[i]);
                }
                ps.executeUpdate();
            }
        }
        // Privilege 33 goes to employee 2, ana, whom the tests expect to be authorized even though
        // she is in department 9.
        cx.exeUpdate("INSERT INTO RH_EMPLEADO_PRIVILEGIO (ID_RH_EMPLEADO, ID_RH_PRIVILEGIO) VALUES (2, 33)");
        // Entry 220 starts at 0, and the fingerprint tests set it to 1.
        cx.exeUpdate("INSERT INTO CFG_DOCUMENTO (ID, VALOR, CADENA) VALUES (39, NULL, '4,7'), (220, 0, NULL)");
        muestra = new File(Files.createTempDirectory("huella").toFile(), "muestra.png");
    }

    @After
    public void sinLector() {
        // Without the property, startCapture in the stub returns without starting a reader thread.
        System.clearProperty("huella.muestra");
    }

    private frmAutoriza entra(String usuario, String clave, boolean aviso) {
        alAbrir(frmAutoriza.class, f -> {
            List<JPasswordField> campos = busca(f, JPasswordField.class);
            // Sorted by vertical position, so the upper field gets the user and the lower one the
            // password.
            campos.sort(Comparator.comparingInt(c -> c.getY()));
            campos.get(0).setText(usuario);
            campos.get(1).setText(clave);
            boton(f, "Autoriza").doClick();
            // With an empty user the dialog must still be open after Autoriza.
            if (usuario.isEmpty()) {
                assertTrue(f.isDisplayable());
            }
        });
        if (aviso) {
            alAbrir(msgError.class, m -> mensajes.add(texto(m)));
        }
        // The handlers are registered before the dialog is built, so they are in place when it
        // opens.
        return new frmAutoriza(Escritorio, tema, cx);
    }

    @Test
    public void autorizaPorUsuarioYContrasena() throws Exception {
        frmAutoriza f = entra("jefe", "123", false);
        assertTrue(f.isAutorizado());
        // Success gives respuesta 1 and the employee's ID, also set as the component name as a
        // string; denial gives -1.
        assertEquals(1, f.getRespuesta());
        assertEquals(1, f.getID_RH_EMPLEADO());
        assertEquals("1", f.getName());
        assertEquals(2, entra("ana", "abc", false).getID_RH_EMPLEADO());

        f = entra("jefe", "999", true);
        assertFalse(f.isAutorizado());
        assertEquals(-1, f.getRespuesta());
        assertTrue(mensajes.get(0).contains("Autorizacion Negada"));
        assertFalse(entra("luis", "x", true).isAutorizado());
        assertTrue(mensajes.get(1).contains("No se tienen los Privilegios Correctos"));
        assertFalse(entra("", "", true).isAutorizado());
        assertTrue(mensajes.get(2).contains("y el usuario?"));
    }

    /** Abre el dialogo en el hilo de Swing, como lo abre el programa. */
    private static frmAutoriza abre() throws Exception {
        frmAutoriza[] f = new frmAutoriza[1];
        // A one-element array lets the lambda store the dialog it builds.
        enSwing(() -> f[0] = new frmAutoriza(Escritorio, tema, cx));
        return f[0];
    }

    @Test
    public void autorizaPorHuellaCuandoEstaActivada() throws Exception {
        cx.exeUpdate("UPDATE CFG_DOCUMENTO SET VALOR = 1 WHERE ID = 220");
        System.setProperty("huella.muestra", muestra.getPath());
        // Same centre and period as jefe's stored print but with noise 25, written before the
        // dialog opens so the first poll already finds it.
        Files.write(muestra.toPath(), dedo(20, 30, 3, 25));
        frmAutoriza f = abre();
        assertTrue(f.isAutorizado());
        assertEquals(1, f.getID_RH_EMPLEADO());

        // La huella es la de LUIS, que no es del departamento ni tiene el privilegio
        Files.write(muestra.toPath(), dedo(45, 10, 5, 25));
        // Captures the error text for luis's print, which is expected to be read but denied.
        alAbrir(msgError.class, m -> mensajes.add(texto(m)));
        f = abre();
        assertFalse(f.isAutorizado());
        assertEquals(-1, f.getRespuesta());
        assertTrue(mensajes.get(0).contains("Autorizacion Negada"));
    }

    @Test
    public void alCancelarElLectorSeDetiene() throws Exception {
        cx.exeUpdate("UPDATE CFG_DOCUMENTO SET VALOR = 1 WHERE ID = 220");
        System.setProperty("huella.muestra", muestra.getPath());
        // The dialog is cancelled as soon as it opens.
        alAbrir(frmAutoriza.class, f -> boton(f, "Cancela").doClick());
        frmAutoriza f = abre();
        // jefe's print appears only after the cancel; 600 ms spans several of the stub's 100 ms
        // polls, and the dialog must still not be authorized.
        Files.write(muestra.toPath(), dedo(20, 30, 3, 25));
        Thread.sleep(600);
        enSwing(() -> { });
        assertFalse(f.isAutorizado());
    }
}
