package xook.componentes;

import java.awt.Toolkit;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

/**
 * Filtro que no deja pasar el documento de un maximo de caracteres; lo que sobra se rechaza con un
 * aviso sonoro.
 */
public class exoEditorHTMLFiltro extends DocumentFilter {

    private final int maximo;

    public exoEditorHTMLFiltro(int maximo) {
        this.maximo = maximo;
    }

    @Override
    public void insertString(FilterBypass fb, int offset, String texto, AttributeSet attr) throws BadLocationException {
        replace(fb, offset, 0, texto, attr);
    }

    @Override
    public void replace(FilterBypass fb, int offset, int largo, String texto, AttributeSet attrs) throws BadLocationException {
        int nuevo = texto == null ? 0 : texto.length();
        if (fb.getDocument().getLength() - largo + nuevo <= maximo) {
            super.replace(fb, offset, largo, texto, attrs);
        } else {
            Toolkit.getDefaultToolkit().beep();
        }
    }
}
