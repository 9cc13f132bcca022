package xook.componentes.xkTab;

import xook.componentes.exoTab;

/**
 * Encabezado de pestana cerrable de xkTabPane; el titulo lo toma de su panel.
 */
public class xkBtnTab extends exoTab {

    public xkBtnTab(String titulo, xkTabPane panel) {
        super(panel, null);
    }
}
