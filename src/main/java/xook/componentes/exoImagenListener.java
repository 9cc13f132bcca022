/*
 * Pans a scrolled image by dragging. mousePressed records the grab point, each mouseDragged
 * scrolls by the movement since the previous event, and mouseReleased restores the cursor. It must
 * be registered on the JViewport as both a mouse listener and a motion listener.
 */
package xook.componentes;

import java.awt.Cursor;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;
import javax.swing.JViewport;

/**
 * Escucha el raton sobre el visor: al arrastrar, la imagen se mueve con el cursor.
 */
public class exoImagenListener extends MouseAdapter {

    private final JLabel imagen;
    private Point inicio;

    public exoImagenListener(JLabel imagen) {
        this.imagen = imagen;
    }

    @Override
    public void mousePressed(MouseEvent e) {
        inicio = e.getPoint();
        imagen.setCursor(Cursor.getPredefinedCursor(Cursor.MOVE_CURSOR));
    }

    @Override
    public void mouseDragged(MouseEvent e) {
        JViewport visor = (JViewport) e.getSource();
        Point posicion = visor.getViewPosition();
        // Points are in viewport coordinates, which stay fixed while the view moves; dragging 10
        // pixels right lowers the view x by 10, so the image follows the cursor.
        posicion.translate(inicio.x - e.getX(), inicio.y - e.getY());
        imagen.scrollRectToVisible(new Rectangle(posicion, visor.getSize()));
        inicio = e.getPoint();
    }

    @Override
    public void mouseReleased(MouseEvent e) {
        imagen.setCursor(Cursor.getDefaultCursor());
    }
}
