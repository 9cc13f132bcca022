/*
 * Label with a one-pixel line border and a 5-pixel left inner margin, sized by default to 100 by
 * 20. The no-argument constructor uses a fixed font and colours, and the other takes them from a
 * Tema.
 */
package xook.componentes;

import zenvaza.componentes.Tema;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;

public class exoEtiqueta extends JLabel
{
    private Color _ColorLinea = new Color(123, 155, 166);

    /**
     * Creates new form exoEtiqueta
     */
    public exoEtiqueta()
    {
        setFont(new Font( "Tahoma", Font.PLAIN, 12));
        setForeground(Color.white);
        setText("");
        Border _Linea = BorderFactory.createLineBorder(_ColorLinea);
        Border _Margen = new EmptyBorder(0, 5, 0, 0);
        // The line border is the outer one, so the 5-pixel margin sits inside it and moves only
        // the text away from the left edge.
        setBorder(new CompoundBorder(_Linea, _Margen));
        setPreferredSize(new Dimension(100, 20));
    }

    public exoEtiqueta(Tema tema)
    {
        // With a null theme the label keeps the JLabel defaults and gets no border; only the text
        // and preferred size are set.
        if(tema != null)
        {
            Border _Linea = BorderFactory.createLineBorder(tema.getEtiquetaLineaColor());
            Border _Margen = new EmptyBorder(0, 5, 0, 0);
            setBorder(new CompoundBorder(_Linea, _Margen));
            setFont(tema.getEtiquetaFont());
            setForeground(tema.getEtiquetaColor());
        }
        setText("");
        setPreferredSize(new Dimension(100, 20));
    }
}
