/*
 * Checks the wait helper's full cycle. Its glass pane covers the window as soon as it is built,
 * the message set while its thread runs appears on the pane, and detener hides the pane and ends
 * the thread.
 */
package xook.componentes.espera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import xook.componentes.PruebaBase;

public class clsEsperaTest extends PruebaBase {

    @Test
    public void panelDeEsperaCubreLaVentanaMuestraElMensajeYSeQuita() throws Exception {
        clsEspera espera = new clsEspera(Escritorio, tema);
        xkGlassPaneEspera vidrio = (xkGlassPaneEspera) ventana.getGlassPane();
        assertTrue(vidrio.isVisible());
        espera.start();
        espera.setMensaje("Cargando");
        // The message reaches the label asynchronously, so the test polls before reading it.
        espera(() -> vidrio.getAvisos().tfMensaje.getText().contains("Cargando"));
        assertEquals("<html>Espere un momento... Cargando</html>", vidrio.getAvisos().tfMensaje.getText());
        espera.detener();
        assertFalse(vidrio.isVisible());
        // Bounding the join at two seconds keeps a stuck thread from hanging the test.
        espera.join(2000);
        assertFalse(espera.isAlive());
    }
}
