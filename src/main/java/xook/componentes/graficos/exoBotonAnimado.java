/*
 * Button whose background brightens while hovered. Entering or leaving sets the direction, and a
 * 30 ms timer moves brillo by 0.1 toward 1 or 0, stopping at either end. paintComponent lays white
 * over the button at up to 40% opacity.
 */
package xook.componentes.graficos;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.Timer;

/**
 * Boton que ilumina su fondo poco a poco mientras el raton esta encima y lo apaga al salir.
 */
public class exoBotonAnimado extends JButton {

    private float brillo = 0f;
    private boolean dentro = false;
    private final Timer animacion;

    public exoBotonAnimado() {
        setFocusPainted(false);
        setCursor(new Cursor(Cursor.HAND_CURSOR));
        animacion = new Timer(30, e -> {
            // Clamping makes the ends exactly 0 and 1, so the equality test can stop the timer; a
            // full fade takes about ten ticks, roughly 300 ms.
            brillo = Math.max(0f, Math.min(1f, brillo + (dentro ? 0.1f : -0.1f)));
            if (brillo == 0f || brillo == 1f) {
                ((Timer) e.getSource()).stop();
            }
            repaint();
        });
        addMouseListener(new MouseAdapter() {
            @Override
            public void mouseEntered(MouseEvent e) {
                dentro = true;
                animacion.start();
            }

            @Override
            public void mouseExited(MouseEvent e) {
                dentro = false;
                animacion.start();
            }
        });
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        // Working on a copy keeps the composite from leaking into later painting; the copy is
        // disposed afterwards.
        Graphics2D g2 = (Graphics2D) g.create();
        g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, brillo * 0.4f));
        g2.setColor(Color.white);
        g2.fillRect(0, 0, getWidth(), getHeight());
        g2.dispose();
    }
}
