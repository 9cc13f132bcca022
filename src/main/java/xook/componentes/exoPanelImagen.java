/*
 * Panel that paints a stored image stretched to its full current size; setIcon accepts an
 * ImageIcon and keeps its image for painting.
 */
package xook.componentes;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JPanel;

public class exoPanelImagen extends JPanel
{
    private Image imagen = null;
    private Icon icon;

    @Override
    protected void paintComponent(Graphics g)
    {
        Graphics2D g2 = (Graphics2D) g;
        // When there is no image nothing is drawn, not even the background, because
        // super.paintComponent is not called.
        if (getImagen() != null)
        {
            g2.drawImage(getImagen(), 0, 0, getWidth(), getHeight(), null);
        }
    }

    /**
     * @return the imagen
     */
    public Image getImagen()
    {
        return imagen;
    }

    /**
     * @param imagen the imagen to set
     */
    public void setImagen(Image imagen)
    {
        this.imagen = imagen;
    }

    /**
     * @return the icon
     */
    public Icon getIcon()
    {
        return icon;
    }

    /**
     * @param icon the icon to set
     */
    public void setIcon(Icon icon)
    {
        this.icon = icon;
        // The icon must be an ImageIcon for this cast, and no repaint is requested after the image
        // changes.
        setImagen(((ImageIcon) icon).getImage());
    }
}
