/*
 * Shows image bytes stored in a cell as an icon scaled to tamano_x by tamano_y pixels, 32 by 32
 * unless changed, using the imagen helpers, and shows the text SIN IMAGEN for null or non-byte
 * values. One label is returned for every cell, so each call sets its icon and text again.
 */
package xook.componentes;

import java.awt.Component;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

import xook.componentes.utilerias.imagen;

public class exoTablaRenderer extends JLabel implements TableCellRenderer {

    private int tamano_y = 32;
    private int tamano_x = 32;

    public exoTablaRenderer() {
        super();
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {

        setOpaque(true);
        byte[] _imagen = null;
        try{
            // A null value casts without error and reaches the else branch; any other non-byte
            // value throws and is caught here.
            _imagen = (byte[]) value;
        }catch(ClassCastException ex){
            setIcon(null);
            setText("SIN IMAGEN");
        }
        if (_imagen != null) {
            ImageIcon m = new ImageIcon(_imagen);
            Image imagen2 = null;
            try {
                BufferedImage destino = imagen.resize(imagen.toBufferedImage(m.getImage()), tamano_x, tamano_y);
                imagen2 = Toolkit.getDefaultToolkit().createImage(destino.getSource());
                setIcon(new ImageIcon(imagen2));
                setText("");
            } catch (IOException ex) {
            }
            if (imagen2 != null && table.getRowHeight() != imagen2.getHeight(null)) {
                // setRowHeight(int) applies to every row, so with the default sizes all rows
                // become 32 pixels high. It repaints the table, so it runs only on a change.
                table.setRowHeight(imagen2.getHeight(null));
            }

        } else {
            setIcon(null);
            setText("SIN IMAGEN");
        }
        return this;
    }

    public int getTamano_y() {
        return tamano_y;
    }

    /**
     * New sizes apply to the cells painted after the change.
     */
    public void setTamano_y(int tamano_y) {
        this.tamano_y = tamano_y;
    }

    public int getTamano_x() {
        return tamano_x;
    }

    public void setTamano_x(int tamano_x) {
        this.tamano_x = tamano_x;
    }
}
