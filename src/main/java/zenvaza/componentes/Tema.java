/*
 * Supplies fixed colors and fonts to components, with no state and no setters. Each getter builds
 * a new Color or Font on every call, so callers should compare values with equals, not ==. Six
 * getters return the same RGB triple (51, 102, 153) independently, so changing one leaves the
 * others as they are.
 */
package zenvaza.componentes;

import java.awt.Color;
import java.awt.Font;

/**
 * Colores y tipos de letra que leen los componentes.
 */
public class Tema {

    public Color getBotonFondoInicial() {
        return new Color(255, 255, 255);
    }

    public Color getBotonFondoFinal() {
        return new Color(153, 204, 255);
    }

    public Color getBotonLineaColor() {
        return new Color(51, 102, 153);
    }

    public Color getBotonColor() {
        return new Color(0, 0, 0);
    }

    public Color getEtiquetaLineaColor() {
        return new Color(51, 102, 153);
    }

    public Color getEtiquetaColor() {
        return new Color(0, 0, 0);
    }

    public Font getEtiquetaFont() {
        // If no font named Tahoma is installed, Java substitutes its default logical font, so text
        // size and weight stay the same while the face changes.
        return new Font("Tahoma", Font.BOLD, 12);
    }

    public Color getPanelFondoInicial() {
        return new Color(255, 255, 255);
    }

    public Color getPanelFondoFinal() {
        return new Color(204, 229, 255);
    }

    public Color getPanelLineaColor() {
        return new Color(51, 102, 153);
    }

    public Color getPanelColorBorde() {
        return new Color(51, 102, 153);
    }

    public Color getPanelBotonFondoInicial() {
        return new Color(230, 240, 255);
    }

    public Color getPanelBotonFondoFinal() {
        return new Color(102, 153, 204);
    }

    public Color getPanelBotonLineaColor() {
        return new Color(51, 102, 153);
    }

    public Color getPanelTituloFondoInicial() {
        return new Color(51, 102, 153);
    }

    public Color getPanelTituloFondoFinal() {
        return new Color(0, 51, 102);
    }

    public Color getPanelTituloColor() {
        return new Color(255, 255, 255);
    }

    public Font getPanelTituloFont() {
        return new Font("Tahoma", Font.BOLD, 14);
    }
}
