package xook.componentes;

import javax.swing.JDesktopPane;

/**
 * Escritorio donde cuelgan los dialogos, las ventanas internas y los paneles de espera.
 */
public class exoDesktop extends JDesktopPane {
}
