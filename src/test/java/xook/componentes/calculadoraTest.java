/*
 * Drives the calculator and the numeric keypad dialogs through their buttons and keys, then checks
 * the answer each one returns. Each alAbrir call supplies the steps for the dialog that the
 * constructor on the following line opens. The answer is read from that constructed object once
 * the steps end.
 */
package xook.componentes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.awt.event.KeyEvent;

import javax.swing.JComponent;

import org.junit.Test;

import xook.componentes.utilerias.exoCantidad;

public class calculadoraTest extends PruebaBase {

    @Test
    public void calculadoraConSusBotonesYConElTecladoTrasUnClic() throws Exception {
        alAbrir(xkCalculadora.class, c -> {
            boton(c, "7").doClick();
            boton(c, "+").doClick();
            boton(c, "5").doClick();
            boton(c, "=").doClick();
            JComponent nueve = boton(c, "9");
            tecla(nueve, KeyEvent.VK_MULTIPLY);
            tecla(nueve, KeyEvent.VK_2);
            tecla(nueve, KeyEvent.VK_ENTER);
            // Escape must close the dialog, which the displayability check confirms.
            tecla(nueve, KeyEvent.VK_ESCAPE);
            assertFalse(c.isDisplayable());
        });
        assertEquals(24, new xkCalculadora(Escritorio, tema, 100).getRespuesta(), 0.001);

        alAbrir(xkCalculadora.class, c -> {
            // C clears first, and the operators apply left to right: 8 / 4 = 2, 2 - 1 = 1, 1 * 3 =
            // 3.
            boton(c, "C").doClick();
            boton(c, "8").doClick();
            boton(c, "/").doClick();
            boton(c, "4").doClick();
            boton(c, "-").doClick();
            boton(c, "1").doClick();
            boton(c, "*").doClick();
            boton(c, "3").doClick();
            boton(c, "=").doClick();
        });
        assertEquals(3, new xkCalculadora(Escritorio, tema, 50).getRespuesta(), 0.001);

        // Con un idioma que separa los decimales con coma, el valor mostrado se lee igual
        java.util.Locale idioma = java.util.Locale.getDefault();
        java.util.Locale.setDefault(java.util.Locale.GERMANY);
        try {
            alAbrir(xkCalculadora.class, c -> {
                boton(c, "+").doClick();
                boton(c, "2").doClick();
                boton(c, "=").doClick();
            });
            assertEquals(7, new xkCalculadora(Escritorio, tema, 5).getRespuesta(), 0.001);
        } finally {
            // Restoring the saved locale keeps the German setting out of later tests.
            java.util.Locale.setDefault(idioma);
        }
    }

    @Test
    public void tecladoDeCantidadYDeContrasena() throws Exception {
        alAbrir(exoCantidad.class, d -> {
            // The digits and the point build 1.5 before ACEPTAR accepts it.
            boton(d, "1").doClick();
            boton(d, ".").doClick();
            boton(d, "5").doClick();
            boton(d, "ACEPTAR").doClick();
        });
        assertEquals(1.5, new exoCantidad(Escritorio, tema, "Cantidad").getRespuesta(), 0.001);

        alAbrir(exoCantidad.class, d -> {
            boton(d, "4").doClick();
            boton(d, "2").doClick();
            boton(d, "ACEPTAR").doClick();
        });
        exoCantidad clave = new exoCantidad(Escritorio, tema, "Clave", true);
        // In password mode the name shows one asterisk per digit, while getPassword returns the
        // typed digits.
        assertEquals("**", clave.getName());
        assertEquals("42", clave.getPassword());
    }
}
