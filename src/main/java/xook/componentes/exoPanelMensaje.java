/*
 * Shows a closable HTML message area: setTexto fills the editor, the Cerrar button hides the whole
 * panel through minimizar, and paintComponent draws the background from two settable colors. The
 * colors are read on each paint, so a setter takes effect at the next repaint.
 */
package xook.componentes;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import java.util.ArrayList;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JInternalFrame;
import javax.swing.JPanel;

/**
 * Panel with a "Cerrar" button and an HTML editor pane, painted with a vertical gradient behind
 * them. The button calls minimizar(), which hides the panel.
 */
public class exoPanelMensaje extends JPanel {
    private Color colorInicial = new Color(51, 51, 51);
    private Color colorFinal = new Color(255, 255, 255);
    private JButton _boton;
    private JEditorPane _panel;

    public exoPanelMensaje() {
        setLayout(new BorderLayout());
        setSize(100, 300);

        _boton = new JButton("Cerrar");
        _boton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                minimizar();
            }
        });
        _boton.setBounds(0, 0, this.getWidth(), 40);
        // getResource returns null when this image is missing from the classpath, and the
        // ImageIcon constructor then fails, so construction needs the image to be present.
        _boton.setIcon(new ImageIcon(getClass().getResource("/xook/sia/imagen/3Dtacha16.png")));


        _panel = new JEditorPane();
        _panel.setContentType("text/html");
        _panel.setSize(this.getWidth(), 200);

        add(_boton, BorderLayout.NORTH);
        add(_panel, BorderLayout.CENTER);
    }


    /**
     * Checks direct children only; with just the button and editor added here, it returns an empty
     * array until an internal frame is added.
     */
    public JInternalFrame[] getAllFrames() {
        ArrayList<JInternalFrame> frames = new ArrayList<JInternalFrame>();
        for (Component c : getComponents()) {
            if (c instanceof JInternalFrame) {
                frames.add((JInternalFrame) c);
            }
        }
        return frames.toArray(new JInternalFrame[0]);
    }



    protected void paintComponent(Graphics g) {
        Graphics2D g2 = (Graphics2D) g.create();
        Rectangle clip = g2.getClipBounds();

        // Vertical gradient from the darkened start color to the darkened end color
        g2.setPaint(new GradientPaint(
                0, 0, colorInicial.darker(),
                0, getHeight(), colorFinal.darker()));

        // The gradient spans the panel's full height, so filling only the clip keeps each strip
        // consistent with the rest. The default colors darken from 51,51,51 to 35,35,35 at the top
        // and from 255 to 178 per channel at the bottom.
        g2.fillRect(clip.x, clip.y, clip.width, clip.height);
    }

    public Color getColorInicial() {
        return colorInicial;
    }

    public void setColorInicial(Color color) {
        this.colorInicial = color;
    }

    public Color getColorFinal() {
        return colorFinal;
    }

    public void setColorFinal(Color color) {
        this.colorFinal = color;
    }

    public void minimizar() {
        setVisible(false);
    }

    public void maximizar() {
        // Repaints only the editor; a panel hidden by minimizar stays hidden.
        _panel.repaint();
    }

    public void setTexto(String _mensaje) {
        System.out.println(_mensaje);
        _panel.setText(_mensaje);
    }
}
