package xook.componentes;

import java.math.BigDecimal;

import javax.swing.DefaultCellEditor;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * Editor de celdas numericas; su valor es un BigDecimal. Un texto que no es numero no se acepta.
 */
public class EditorNumerico extends DefaultCellEditor {

    public EditorNumerico() {
        super(new JTextField());
        ((JTextField) getComponent()).setHorizontalAlignment(SwingConstants.RIGHT);
    }

    @Override
    public Object getCellEditorValue() {
        String texto = ((JTextField) getComponent()).getText().replaceAll(",", "").trim();
        return texto.isEmpty() ? BigDecimal.ZERO : new BigDecimal(texto);
    }

    @Override
    public boolean stopCellEditing() {
        try {
            getCellEditorValue();
        } catch (NumberFormatException ex) {
            return false;
        }
        return super.stopCellEditing();
    }
}
