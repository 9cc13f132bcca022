/*
 * Search button drawn as a rounded rectangle filled with a vertical gradient, white at the top
 * fading to light grey at the bottom by default, with a fixed blue-grey rounded outline. The
 * no-argument constructor sets the search icon and empty text. The font constructor sets a font
 * from three stored parts, which the font setters rebuild one part at a time.
 */
package xook.componentes;

import java.awt.Color;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.ImageIcon;
import javax.swing.JButton;

public class exoBotonBuscar extends JButton{
      /**
       * Bottom colour of the resting gradient; colorFinal is the top colour.
       */
      private Color colorInicial=new Color(204,204,204);
      private Color colorFinal=Color.WHITE;
      private String fontName;
      private int fontStyle;
      private int fontSize;

	public exoBotonBuscar() {
            super();
            this.setFocusPainted(false);
            // Content area filling is off, so the look and feel paints no background and only the
            // shape from paintComponent shows.
            this.setContentAreaFilled(false);
            this.setIcon(new ImageIcon(getClass().getResource("/xook/sia/imagen/busca16.png")));
            this.setText("");
	}

    public exoBotonBuscar(String font, int style, int size) {
        super();
        fontName = font;
        fontStyle = style;
        fontSize = size;
        this.setFocusPainted(false);
        Font buttonFont = new Font(fontName,fontStyle,fontSize);
        super.setFont(buttonFont);
        this.setContentAreaFilled(false);
	}
    
    @Override
    public void setFont(Font font) {
        super.setFont(font);
    }

    /**
     * Each font setter builds a new Font from the three stored parts; after the no-argument
     * constructor the other two are still null or 0.
     */
    public void setFontName(String fontName) {
        this.fontName = fontName;
        super.setFont(new Font(fontName,fontStyle,fontSize));
    }

    public void setFontStyle(int style) {
        fontStyle = style;
        super.setFont(new Font(fontName,fontStyle,fontSize));
    }

    public void setFontSize(int size) {
        fontSize = size;
        super.setFont(new Font(fontName,fontStyle,fontSize));
    }

    @Override
    public void setText(String text) {
        super.setText(text);
    }
    
    @Override
    protected void paintComponent(Graphics g) {
        Graphics2D g2=(Graphics2D)g;
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        int w=getWidth();
        int h=getHeight();

        // Al presionar el boton se invierte el gradiente
        GradientPaint gradiente=new GradientPaint(20,0,colorFinal,20,h,colorInicial,false);
        g2.setPaint(gradiente);
        if(this.getModel().isArmed())
        {
            gradiente=new GradientPaint(20,0,colorInicial,20,h,colorFinal,false);
            g2.setPaint(gradiente);
        }
        // The arc size of 25 matches paintBorder, so the fill and the outline share the same
        // rounded corners.
        g2.fillRoundRect(0,0,w,h,25,25);
        super.paintComponent(g2);
    }


    @Override
    protected void paintBorder(Graphics g) {
        g.setColor(new Color(83,144,173));
        // Width and height minus one keep the outline inside the component's last pixel row and
        // column.
        g.drawRoundRect(0, 0, getSize().width-1, getSize().height-1,25,25);
    }

    /**
     * @return the colorInicial
     */
    public Color getColorInicial() {
        return colorInicial;
    }

    /**
     * @param color the colorInicial to set
     */
    public void setColorInicial(Color color) {
         // Unlike in exoBoton, these colour setters do not repaint, so a change shows at the next
         // paint.
         this.colorInicial = color;
    }

    /**
     * @return the colorFinal
     */
    public Color getColorFinal() {
        return colorFinal;
    }

    /**
     * @param color the colorFinal to set
     */
    public void setColorFinal(Color color) {
        this.colorFinal = color;
    }

}
