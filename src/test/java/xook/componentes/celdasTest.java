/*
 * Calls each table cell renderer directly against a plain JTable and checks the result. The cases
 * are image bytes turned into a thumbnail, a button-plus-text cell, formatted numbers and dates
 * with row striping, the column header, and the appointment panel. Each renderer instance is
 * reused across rows, as Swing reuses it. The tests therefore render several rows and check that
 * one call leaves no trace on the next.
 */
package xook.componentes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Font;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;

import javax.imageio.ImageIO;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.Test;

import xook.componentes.botontabla.exoPanelCita;

public class celdasTest extends PruebaBase {

    @Test
    public void imagenDeBytesComoMiniaturaSinCambiarElAltoEnCadaCelda() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", png);
        // A one-element array lets the anonymous subclass count its setRowHeight calls.
        int[] altos = {0};
        JTable tabla = new JTable(2, 1) {
            @Override
            public void setRowHeight(int alto) {
                altos[0]++;
                super.setRowHeight(alto);
            }
        };
        // Resetting after construction drops any call the JTable made while it was being built, so
        // only the renderer's calls are counted.
        altos[0] = 0;
        exoTablaRenderer r = new exoTablaRenderer();
        r.getTableCellRendererComponent(tabla, png.toByteArray(), false, false, 0, 0);
        Icon icono = r.getIcon();
        // The 64x48 image comes back as a 32-pixel-wide icon, and the row grows to 32.
        assertEquals(32, icono.getIconWidth());
        assertEquals(32, tabla.getRowHeight());
        r.getTableCellRendererComponent(tabla, png.toByteArray(), false, false, 1, 0);
        // The second image row finds the height already set and does not call setRowHeight again.
        assertEquals(1, altos[0]);
        r.getTableCellRendererComponent(tabla, "texto", false, false, 1, 0);
        // A value that is not image bytes shows the SIN IMAGEN text.
        assertEquals("SIN IMAGEN", r.getText());
    }

    @Test
    public void botonDeCeldaMuestraElValorDeCadaCelda() {
        JTable tabla = new JTable(2, 1);
        exoTablaBoton b = new exoTablaBoton();
        b.getTableCellRendererComponent(tabla, "A", false, false, 0, 0);
        b.getTableCellRendererComponent(tabla, "B", false, false, 1, 0);
        // The same panel serves both rows, so it keeps two children and its field shows the last
        // value.
        assertEquals(2, b.getComponentCount());
        assertTrue(b.getComponent(0) instanceof exoBoton);
        assertEquals("B", ((JTextField) b.getComponent(1)).getText());
        b.getTableCellRendererComponent(tabla, null, false, false, 1, 0);
        // A null value renders as an empty field rather than as text.
        assertEquals("", ((JTextField) b.getComponent(1)).getText());
    }

    @Test
    public void celdaConFormatoEncabezadoYPanelConBoton() throws Exception {
        JTable tabla = new JTable(2, 1);
        exoTablaCelda celda = new exoTablaCelda();
        JLabel numero = (JLabel) celda.getTableCellRendererComponent(tabla, new BigDecimal("-1234.567"), false, false, 1, 0);
        // Negative amounts go in parentheses with grouping and two decimals, so .567 rounds to
        // .57.
        assertEquals("(1,234.57)", numero.getText());
        assertEquals(JLabel.RIGHT, numero.getHorizontalAlignment());
        assertEquals(Color.WHITE, numero.getBackground());
        java.util.Date fecha = new SimpleDateFormat("yyyy-MM-dd").parse("2024-03-09");
        assertEquals("09/03/2024", ((JLabel) celda.getTableCellRendererComponent(tabla, fecha, false, false, 0, 0)).getText());
        // After rendering row 0, the renderer carries a non-white stripe, unlike the white row 1
        // above.
        assertNotEquals(Color.WHITE, celda.getBackground());
        assertEquals(tabla.getSelectionBackground(), celda.getTableCellRendererComponent(tabla, "PAN", true, false, 1, 0).getBackground());

        // Row -1 is passed, as for a header cell.
        JLabel titulo = (JLabel) new exoTablaHeader(new Font("Dialog", Font.BOLD, 14)).getTableCellRendererComponent(tabla, "PRECIO", false, false, -1, 0);
        // The header prefixes a space and keeps a 24-pixel height with the 14-point bold font.
        assertEquals(" PRECIO", titulo.getText());
        assertEquals(24, titulo.getPreferredSize().height);

        exoPanelCita cita = new exoPanelCita();
        int[] clics = {0};
        cita.setText("10:30 Revision");
        cita.addActionListener(e -> clics[0]++);
        // The click runs on the Swing thread. The text survives it and the listener fires exactly
        // once.
        enSwing(() -> cita.btn.doClick());
        assertEquals("10:30 Revision", cita.getText());
        assertEquals(1, clics[0]);
    }
}
