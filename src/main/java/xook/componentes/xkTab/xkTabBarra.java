package xook.componentes.xkTab;

import javax.swing.JTabbedPane;

/**
 * Barra de herramientas para utilizarse en cada uno de los paneles
 */
public class xkTabBarra extends JTabbedPane {

    /**
     * Constuctor
     */
    public xkTabBarra() {
        super();

        // Installing the custom delegate after super() replaces the default tab UI.
        setUI(new xkTabBarraUI());
    }

}
