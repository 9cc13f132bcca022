/*
 * Paints table header cells as opaque white labels in a font chosen when the renderer is built,
 * with one space before each title.
 */
package xook.componentes;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public class exoTablaHeader implements TableCellRenderer {

    private Font _tipoLetra;

    public exoTablaHeader(final Font tipoLetra) {
        this._tipoLetra = tipoLetra;
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        JLabel jcomponent = null;
        // Only String values get a label; for null or any other type the method returns null.
        if (value instanceof String) {

            jcomponent = new JLabel(" " + value);
            jcomponent.setFont(this._tipoLetra);
            // Height is the font size plus 10 pixels, so a 12-point font gives 22.
            jcomponent.setSize(20, jcomponent.getFont().getSize() + 10);
            jcomponent.setPreferredSize(new Dimension(6, jcomponent.getFont().getSize() + 10));
            jcomponent.setEnabled(true);


            jcomponent.setOpaque(true);
            jcomponent.setBackground(Color.WHITE);
        }

        return jcomponent;
    }
}
