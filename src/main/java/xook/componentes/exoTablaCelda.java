/*
 * The table reuses one renderer for every cell, so each call first lets the superclass set
 * selection colors and default text. It then resets alignment and text by value type, so settings
 * from one cell never carry into the next.
 */
package xook.componentes;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Cell renderer that formats BigDecimal values as numbers aligned to the right, dates as dd/MM/yyyy,
 * and paints alternating row background colors.
 */
public class exoTablaCelda extends DefaultTableCellRenderer {


    private Font normal = new Font("Arial", Font.PLAIN, 10);
    private Color color1 = new Color(255, 255, 255);
    private Color color2 = new Color(249, 249, 249);

    /**
     * Positive numbers print plainly and negatives in parentheses, with at most two decimals and
     * no trailing zeros: 1234.5 gives 1,234.5 and -1234.567 gives (1,234.57). Separators follow
     * the default locale.
     */
    private DecimalFormat FormatoNumerico = new DecimalFormat("#,###.##;(#,###.##)");
    private SimpleDateFormat FormatoFecha = new SimpleDateFormat("dd/MM/yyyy");


    public Component getTableCellRendererComponent(JTable table, Object value, boolean selected, boolean focused, int row, int column) {
        Component c = super.getTableCellRendererComponent(table, value, selected, focused, row, column);

        // Other Number types such as Integer fall to the last branch and show their plain
        // toString.
        if (c instanceof JLabel && value instanceof BigDecimal) {
            System.out.println("Valor: " + value + " Clase: " + value.getClass());
            JLabel label = (JLabel) c;
            label.setHorizontalAlignment(RIGHT);
            Number num = (Number) value;
            String text = FormatoNumerico.format(num);
            label.setText(text);
        } else if (c instanceof JLabel && value instanceof Date) {
            JLabel label = (JLabel) c;
            label.setHorizontalAlignment(LEFT);
            Date Fecha = (Date) value;
            String text = FormatoFecha.format(Fecha);
            label.setText(text);
        } else {

            // The cast holds because the superclass returns itself, a JLabel; a null value leaves
            // the label empty.
            JLabel label = (JLabel) c;
            label.setHorizontalAlignment(LEFT);
            label.setText(value != null ? value.toString() : null);

        }

        // Odd rows get color1 (white) and even rows color2; selected rows keep the table's
        // selection background.
        c.setBackground(selected ? table.getSelectionBackground() : row % 2 == 1 ? color1 : color2);
        return c;
    }

}
