/*
 * Button that paints its own face: a three-pixel line across the top in the line colour, and below
 * it a vertical gradient from the final colour at the top to the initial colour at the bottom,
 * with the label drawn over that. Its colours come from field defaults or, with the theme
 * constructor, from a Tema. Only the theme constructor installs the mouse adapter. Each of the
 * adapter's handlers starts a short thread that steps the alpha value and switches the top line
 * colour on enter, exit and press.
 */
package xook.componentes;

import zenvaza.componentes.Tema;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.SwingConstants;

public class exoBoton extends JButton{
      /**
       * Colour actually drawn as the top line; the mouse handlers switch it between colorLinea and
       * red.
       */
      private Color Linea=Color.red;
      private Color colorInicial = new Color(65, 91, 118);
      private Color colorFinal = new Color(65, 91, 118);
      /**
       * Line colour put back when the pointer leaves the button.
       */
      private Color colorLinea = new Color(255, 214, 213);
      private Color color = new Color(255, 255, 255);
      private Color _ColorCambio= new Color(255,255,255);
      private Color _ColorCambioTexto= new Color(0,0,0);
      private Color _ColorInicialTexto= new Color(255,255,255);
      private Color _ColorBlanco=  new Color(255,255,255);
      private Color _ColorNaranja=  new Color(255,204,0);

      private String fontName;
      private int fontStyle;
      private int fontSize;
      /**
       * Opacity applied to the text and icon in paintComponent; the mouse handlers step it between
       * about 0.7 and 1.
       */
      float alpha = 1.0f;

        /**
         * The later LEFT alignment overrides the CENTER set first; no mouse adapter is added here,
         * so this button has no hover fade.
         */
        public exoBoton()
        { super();
          this.setHorizontalAlignment(SwingConstants.CENTER);
          this.setCursor(new Cursor(Cursor.HAND_CURSOR));
          this.setOpaque(true);
          this.setHorizontalAlignment(SwingConstants.LEFT);
          this.setMargin(new Insets(0, 0, 0, 0));
          this.setBackground(colorInicial);
          this.setFocusPainted(false);
          this.setContentAreaFilled(false);
          this.setFont(new Font("Tahoma",Font.PLAIN,11));
          this.setForeground(color);
          this.setText("");
          this.setPreferredSize(new Dimension(100,30));
	}

     /**
      * With a null theme the field default colours stay in place; no font is set here, so the
      * look-and-feel font applies.
      */
     public exoBoton(Tema tema)
        { super();
          
          if(tema!=null)
          {this.setBackground(tema.getBotonFondoInicial());
          this.colorInicial = tema.getBotonFondoInicial();
          this.colorFinal = tema.getBotonFondoFinal();
          this.colorLinea = tema.getBotonLineaColor();
          this.Linea= tema.getBotonLineaColor();
          this.setForeground(tema.getBotonColor());
          }
          this.setHorizontalAlignment(SwingConstants.CENTER);
          this.setCursor(new Cursor(Cursor.HAND_CURSOR));
          this.setOpaque(true);
          this.setHorizontalAlignment(SwingConstants.LEFT);
          this.setMargin(new Insets(0, 0, 0, 0));
          this.setFocusPainted(false);
          this.setContentAreaFilled(false);
          this.setText("");
          this.setPreferredSize(new Dimension(100,30));
          addMouseListener(new Adaptador());
	}

    /**
     * Stores the three font parts so the font setters can rebuild the font from the other two; of
     * the constructors, only this one hides the border.
     */
    public exoBoton(String font, int style, int size) {
	this.setHorizontalAlignment(SwingConstants.CENTER);
        this.setCursor(new Cursor(Cursor.HAND_CURSOR));
        this.setBorderPainted(false);
        this.setOpaque(true);
        this.setBackground(colorInicial);
        fontName = font;
        fontStyle = style;
        fontSize = size;
        this.setFocusPainted(false);
        Font buttonFont = new Font(fontName,fontStyle,fontSize);
        this.setFont(buttonFont);
        this.setContentAreaFilled(false);
	}

    @Override
    public void setFont(Font font) {
        super.setFont(font);
    }

    /**
     * Each font setter builds a new Font from the three stored parts; after the other constructors
     * the remaining parts are still null or 0 until they are set.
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
    protected void paintComponent(Graphics grphcs) {
        Graphics2D g2=(Graphics2D)grphcs;
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        int w=getWidth();
        int h=getHeight();
        
        // The top three pixels are filled with Linea before the gradient covers the area below
        // them.
        g2.drawRect(0, 0, getWidth(), 3);
        g2.setColor(Linea);
        g2.fillRect(0, 0, getWidth(), 3);
              // create a linear gradient from top to bottom
        GradientPaint gp1 = new GradientPaint(20f, 0f, colorFinal, 20f, h, colorInicial,false);
         // set the gradient paint
        g2.setPaint(gp1);
         // fill the panel below the line
        g2.fillRect(0, 3, w, h-3);
        // The composite is set only after the background is filled, so alpha fades just what
        // super.paintComponent draws, the text and icon, while the painted face stays opaque.
        AlphaComposite b=AlphaComposite.getInstance(AlphaComposite.SRC_OVER, alpha);
        g2.setComposite(b);
        
        super.paintComponent(g2);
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
         // Repaints so the gradient changes at once; setLinea and setColorLinea do not repaint, so
         // their colour shows at the next paint.
         this.colorInicial = color;
         repaint();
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
        repaint();
    }

    /**
     * @return the _ColorCambio
     */
    public Color getColorCambio() {
        return _ColorCambio;
    }

    /**
     * @param ColorCambio the _ColorCambio to set
     */
    public void setColorCambio(Color ColorCambio) {
        this._ColorCambio = ColorCambio;
    }
    
    public Color getColorCambioTexto() {
        return _ColorCambioTexto;
    }

    /**
     * @param ColorCambio the _ColorCambioTexto to set
     */
    public void setColorCambioTexto(Color ColorCambio) {
        this._ColorCambioTexto = ColorCambio;
    }
    public Color getColorInicialTexto() {
        return _ColorInicialTexto;
    }

    /**
     * @param ColorCambio the _ColorInicialTexto to set
     */
    public void setColorInicialTexto(Color ColorCambio) {
        this._ColorInicialTexto = ColorCambio;
    }

    /**
     * @return the Linea
     */
    public Color getLinea() {
        return Linea;
    }

    /**
     * @param Linea the Linea to set
     */
    public void setLinea(Color Linea) {
        this.Linea=Linea;
    }

    public Color getColorLinea() {
          return colorLinea;
     }

    public void setColorLinea(Color colorLinea) {
        this.colorLinea = colorLinea;
    }

    public Color getColor() {
          return color;
     }

    public void setColor(Color color) {
        this.color = color;
    }

    public float getAlpha() {
        return alpha;
    }

    /**
     * Called from the animation threads; each call asks Swing for a repaint, which runs on the
     * event thread.
     */
    public void setAlpha(float alpha) {
        this.alpha = alpha;
        this.repaint();
    }

    /**
	 * Inner class
	 */
	public class Adaptador extends MouseAdapter {
		@Override
		public void mouseExited(MouseEvent me) {
			new Thread(new Runnable() {
				@Override
				public void run() {

                                    // Steps alpha from 1.0 down by 0.03 with a 10 ms pause, about
                                    // ten steps to near 0.7, and sets the resting line colour on
                                    // each step.
                                    for (float i = 1.0f; i >= 0.7f; i -= 0.03f) {
                                            setAlpha(i);
                                            Linea=colorLinea;
                						try {
                							Thread.sleep(10);
                						} catch (Exception ee) {
                						}
					}
				}
			}).start();
		}

		@Override
		public void mouseEntered(MouseEvent me) {
			new Thread(new Runnable() {
				@Override
				public void run() {

					// The reverse fade: from 0.7 up by 0.03 toward 1, with the top line turned
					// red.
					for (float i = 0.7f; i <= 1f; i += 0.03f) {
						setAlpha(i);
                        Linea=Color.red;
						try {
							Thread.sleep(10);
						} catch (Exception ee) {
						}
					}
				}
			}).start();
		}

        @Override
        public void mousePressed(MouseEvent me) {
			new Thread(new Runnable() {
				@Override
				public void run() {

					// Press dips faster, in steps of 0.1 with 1 ms pauses, and the value stays
					// where it ends until the next enter or exit.
					for (float i = 1f; i >= 0.7f; i -= 0.1f) {
						setAlpha(i);
                        Linea=Color.red;
						try {
							Thread.sleep(1);
						} catch (Exception ee) {
						}
					}
				}
			}).start();
		}

	}
}
