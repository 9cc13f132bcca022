/*
 * Paints a bar with a background fill, a thick line along the top edge, a filled triangle at each
 * end in the bar colour, and a text label. The background colour lives in its own field rather
 * than in the component property, and the fill uses it only when the component is opaque,
 * otherwise the parent's background.
 */
package xook.componentes;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JComponent;

public final class xkGanttEtiqueta extends JComponent {

    Color _Color = Color.BLACK;
    Color _background = new Color(240, 240, 240);
    String _Texto="";

    public xkGanttEtiqueta() {
        setBackground(_background);
        setPreferredSize(new Dimension(100, 20));
    }

    @Override
    public void setBackground(Color _Color) {
        this._background = _Color;
    }

    @Override
    public Color getBackground() {
        return this._background;
    }    
    
    public void setText(String Text) {
        this._Texto = Text;
    }
    
    public String getText() {
        return this._Texto;
    }
    
    public void setColor(Color color) {
        this._Color = color;
    }
    
    public Color getColor() {
        return _Color;
    }

    @Override
    public void setOpaque(boolean isOpaque) {
        super.setOpaque(isOpaque);
    }

    @Override
    public boolean isOpaque() {
        return super.isOpaque();
    }    
    
    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        int ancho = this.getWidth();
        int alto = this.getHeight();
        Graphics2D g2 = (Graphics2D) g;
        
        if(isOpaque()){
            g2.setColor(_background);
            g2.fillRect(0, 0, this.getWidth(), this.getHeight());
        }else{
            // A non-opaque bar copies its parent's background, so it must have a parent when
            // painted.
            g2.setColor(this.getParent().getBackground());
            g2.fillRect(0, 0, this.getWidth(), this.getHeight());            
        }        
        
        g2.setColor(_Color);
        // A 6 px stroke is centred on y=0, so only its lower half falls inside the component.
        g2.setStroke(new BasicStroke(6));
        g2.drawLine(0, 0, ancho, 0);
        
        
        int[] x_izq={0,0,20};
        int[] y_izq={0,alto,0};           
        // Left triangle has corners (0,0), (0,alto) and (20,0).
        g2.fillPolygon(x_izq, y_izq, 3);

        
        

        int[] x_der={ancho,ancho-20 ,ancho};
        int[] y_der={0,0,alto};           
        // Right triangle mirrors the left one; at width 100 and height 20 its corners are (100,0),
        // (80,0) and (100,20).
        g2.fillPolygon(x_der, y_der, 3);
        // Text baseline at y=20 starts 30 px in, clear of the 20 px left triangle.
        g2.drawString(this.getText(), 30, 20);
    }

}
