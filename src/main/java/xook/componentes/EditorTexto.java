package xook.componentes;

import javax.swing.DefaultCellEditor;
import javax.swing.JTextField;

/**
 * Editor de celdas de texto.
 */
public class EditorTexto extends DefaultCellEditor {

    public EditorTexto() {
        super(new JTextField());
    }
}
