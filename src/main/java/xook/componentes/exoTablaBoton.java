package xook.componentes;

import zenvaza.componentes.Tema;

import java.awt.Color;
import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableCellRenderer;

/**

 * El Objeto crea un optimizador de celda, este optimizador dibuja para la celda de donde se llame un boton rectangular
 * <p/>
 * This object Create a Cell renderer optimizer, this draw A rectangle button.
 */
public class exoTablaBoton extends JPanel implements TableCellRenderer {
    private Tema tema;

    public exoTablaBoton() {
        super();

    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value,
                                                   boolean isSelected, boolean hasFocus, int row, int column) {
        // A null layout is needed so the setBounds calls below keep their positions. The parts of
        // the previous cell are removed first.
        setLayout(null);
        removeAll();
        exoBoton b = new exoBoton(tema);
        b.setIcon(new ImageIcon(getClass().getResource("/xook/sia/imagen/busca16.png"))); // NOI18N
        b.setColorFinal(new Color(0, 153, 255));
        // add returns the component, so its bounds can be set in the same call. The button is
        // 16x16 at the left edge.
        add(b).setBounds(0, 0, 16, 16);

        // A null cell shows an empty text field. The text field sits right of the button, 100
        // pixels wide.
        JTextField etiqueta = new JTextField(value == null ? "" : value.toString());
        add(etiqueta).setBounds(16, 0, 100, 16);


        return this;
    }


}
