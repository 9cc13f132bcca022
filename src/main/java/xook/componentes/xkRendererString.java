/*
 * Table cell renderer that paints a bar behind right-aligned text, with the bar's length taken
 * from the cell value read as a percentage.
 */
package xook.componentes;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

/**
 * Celda de texto con una barra de porcentaje detras del texto.
 */
public class xkRendererString extends JLabel implements TableCellRenderer {

    private double Porcentaje = 0;
    private Color ColorPorcentaje = Color.green;

    public xkRendererString() {
        setOpaque(true);
        setHorizontalAlignment(SwingConstants.RIGHT);
    }

    public void setPorcentaje(double Porcentaje) {
        this.Porcentaje = Porcentaje;
    }

    public void setColorPorcentaje(Color ColorPorcentaje) {
        this.ColorPorcentaje = ColorPorcentaje;
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        setText(value == null ? "" : String.valueOf(value));
        setFont(table.getFont());
        setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());
        setForeground(isSelected ? table.getSelectionForeground() : table.getForeground());
        try {
            // The cell text is parsed on every render and replaces any value given through
            // setPorcentaje; text that is not a number gives no bar.
            Porcentaje = Double.parseDouble(getText());
        } catch (NumberFormatException ex) {
            Porcentaje = 0;
        }
        return this;
    }

    @Override
    protected void paintComponent(Graphics g) {
        g.setColor(getBackground());
        g.fillRect(0, 0, getWidth(), getHeight());
        g.setColor(ColorPorcentaje);
        // The bar is clamped to 0–100 percent and leaves 2 pixels above and below; in a 200-pixel
        // cell, "45" draws 90 pixels and "150" fills the cell.
        g.fillRect(0, 2, (int) (getWidth() * Math.max(0, Math.min(100, Porcentaje)) / 100), getHeight() - 4);
        // Opacity is off during the label's own paint so it does not fill the background over the
        // bar; it is switched back on afterwards.
        setOpaque(false);
        super.paintComponent(g);
        setOpaque(true);
    }
}
