/*
 * A tile that paints a flat colour, an optional 24×24 icon in the top-left corner and a
 * non-editable HTML text pane over the rest. Hover state changes when the pointer enters or leaves
 * the text pane: the pane's background changes at once and the tile repaints with the matching
 * fill. The pane is positioned during each paint, so resizing the tile resizes the pane on the
 * next repaint.
 */
package xook.componentes;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JTextPane;

public class xkPanelTexto extends javax.swing.JPanel implements MouseListener {

    private Icon imagen = null;
    private Color _Color = new Color(102, 102, 102);
    private Color _ColorBase = new Color(102, 102, 102);
    /**
     * Colour of the tile and text pane while the pointer is over the text pane.
     */
    private Color _ColorSecundario = new Color(204, 204, 204);
    private JTextPane _Textos;
    /**
     * Set by mouseEntered and mouseExited, read by paintComponent to choose the fill colour.
     */
    private boolean _Dentro = false;

    public xkPanelTexto() {
        this.setPreferredSize(new java.awt.Dimension(100, 100));
        this.setBackground(_Color);
        // Null layout, so the text pane's position comes only from setBounds in paintComponent.
        this.setLayout(null);
        _Textos = new JTextPane();
        _Textos.setContentType("text/html");
        _Textos.setEditable(false);
        _Textos.setBackground(_Color);
        _Textos.setText("Empresa Demo");
        // The tile's own hover handlers go on the pane, where the pointer events arrive.
        _Textos.addMouseListener(this);
        this.add(_Textos, BorderLayout.EAST);

        this.setOpaque(true);
    }

    public Color getColor() {
        return _Color;
    }

    /**
     * Colour of the panel and of its text pane while the mouse is not over them.
     */
    public void setColor(Color _Color) {
        this._Color = _Color;
        _Textos.setBackground(_Color);
        repaint();
    }

    @Override
    protected void paintComponent(Graphics g) {

        Graphics2D g2 = (Graphics2D) g;

        if (_Dentro) {
            g2.setColor(_ColorSecundario);
        } else {
            g2.setColor(_Color);
        }
        g2.fillRect(0, 0, this.getWidth(), this.getHeight());
        if (imagen != null) {
            // The icon must be an ImageIcon; its image is scaled to 24×24 whatever its own size.
            g2.drawImage(((ImageIcon) imagen).getImage(), 0, 0, 24, 24, null);
        }
        // The pane starts 24 px in to leave room for the icon and fills the rest of the panel.
        _Textos.setBounds(24, 0, this.getWidth() - 24, this.getHeight());
    }

    public Icon getIcon() {
        return imagen;
    }

    public void setIcon(Icon icon) {
        // Takes effect at the next paint; nothing here triggers a repaint.
        this.imagen = icon;
    }

    public String getTexto() {
        // With the HTML content type this returns the pane's whole HTML document, markup included.
        return _Textos.getText();
    }

    public void setTexto(String Texto) {
        _Textos.setText(Texto);
    }

    public void mouseClicked(MouseEvent e) {
    }

    public void mousePressed(MouseEvent e) {
    }

    public void mouseReleased(MouseEvent e) {
    }

    public void mouseEntered(MouseEvent e) {
        // The pane changes colour at once, and the repaint lets paintComponent fill the tile with
        // the same colour now that _Dentro is true.
        _Textos.setBackground(_ColorSecundario);
        _Dentro = true;
        repaint();
    }

    public void mouseExited(MouseEvent e) {
        // Restores the base colour on both the pane and, through the repaint, the tile.
        _Textos.setBackground(_Color);
        _Dentro = false;
        repaint();
    }

    // Listeners go to the inner text pane, which receives the mouse events
    @Override
    public synchronized void addMouseListener(MouseListener l) {
        _Textos.addMouseListener(l);
    }
}
