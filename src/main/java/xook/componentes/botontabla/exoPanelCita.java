/*
 * Wraps one exoBoton in a transparent panel and passes text, tooltip and action listeners through
 * to it, so the panel can be used like a button.
 */
package xook.componentes.botontabla;

import zenvaza.componentes.Tema;

import java.awt.event.ActionListener;

import org.jdesktop.layout.GroupLayout;

import xook.componentes.exoBoton;
import xook.componentes.exoPanelTransparente;

public class exoPanelCita extends exoPanelTransparente{
  
    public exoPanelCita() {
       initComponents();
       // The button is created inside initComponents, so its text can only be cleared after that
       // call.
       btn.setText(null);
    }
    
    public String getText(){
       return btn.getText();
    }
    
    public void setText(String Descripcion){
       btn.setText(Descripcion);
    }
    
    /**
     * Reads the tooltip from the inner button, not from the panel itself.
     */
    public String getToolTipText(){
       return btn.getToolTipText();
    }
    
    public void setToolTipText(String mensaje){
       btn.setToolTipText(mensaje);
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {
        btn = new exoBoton(tema);

        setBackground(new java.awt.Color(51, 255, 51));

        btn.setColorInicial(new java.awt.Color(0, 204, 0));

        // The button stretches across the width from a preferred 123 pixels and keeps a fixed
        // height of 42.
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(GroupLayout.TRAILING, btn, GroupLayout.DEFAULT_SIZE, 123, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(btn, GroupLayout.PREFERRED_SIZE, 42, GroupLayout.PREFERRED_SIZE)
        );
    }                       
                      
   public void addActionListener(ActionListener actionListener){
       btn.addActionListener(actionListener);
   }
   
    /**
     * Created in initComponents and public, so callers can also style the button directly.
     */
    public exoBoton btn;
    private Tema tema;
}
