package xook.componentes.espera;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.GridBagLayout;
import java.awt.event.MouseAdapter;

import javax.swing.JPanel;

import zenvaza.componentes.Tema;

/**
 * Panel de vidrio que cubre la ventana mientras se espera: fondo oscuro translucido, el aviso al
 * centro, y bloquea el raton de lo que queda debajo.
 */
public class xkGlassPaneEspera extends JPanel {

    private final pnAviso Avisos;

    public xkGlassPaneEspera(Tema tema) {
        setOpaque(false);
        setLayout(new GridBagLayout());
        Avisos = new pnAviso(tema);
        add(Avisos);
        addMouseListener(new MouseAdapter() {
        });
    }

    public pnAviso getAvisos() {
        return Avisos;
    }

    public void mostrar(boolean visible) {
        setVisible(visible);
    }

    @Override
    protected void paintComponent(Graphics g) {
        g.setColor(new Color(0, 0, 0, 120));
        g.fillRect(0, 0, getWidth(), getHeight());
    }
}
