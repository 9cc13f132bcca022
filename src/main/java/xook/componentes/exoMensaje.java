/*
 * Dark panel with a close button above a read-only HTML message area, placed at fixed pixel
 * positions. The close button calls minimizar, which, like maximizar, creates and starts a new
 * clsPanelMensajeMinimiza or clsPanelMensajeMaximiza on this panel each time it is called.
 * setTexto replaces the message shown.
 */
package xook.componentes;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import xook.componentes.graficos.exoBotonAnimado;

public class exoMensaje extends JPanel
{

    private JEditorPane _panel;
    private exoBotonAnimado exoBotonAnimado1;
    private JScrollPane jScrollPane1;

    /**
     * Creates new form exoMensaje
     */
    public exoMensaje()
    {
        initComponents();
        // With no layout manager, this size change does not move or resize the children, whose
        // bounds are fixed in initComponents.
        this.setSize(100, 300);
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents()
    {

        exoBotonAnimado1 = new exoBotonAnimado();
        jScrollPane1 = new JScrollPane();
        _panel = new JEditorPane();

        setBackground(new Color(51, 51, 51));
        // A null layout means each child needs explicit bounds: the button is 150 by 31 at the
        // top, and the message area starts at y 37 with 270 pixels of height.
        setLayout(null);

        exoBotonAnimado1.setIcon(new ImageIcon(getClass().getResource("/xook/sia/imagen/3Dtacha24.png"))); // NOI18N
        exoBotonAnimado1.setText("Cerrar");
        exoBotonAnimado1.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                exoBotonAnimado1ActionPerformed(evt);
            }
        });
        add(exoBotonAnimado1);
        exoBotonAnimado1.setBounds(0, 0, 150, 31);

        _panel.setBackground(new Color(255, 51, 0));
        _panel.setContentType("text/html"); // NOI18N
        _panel.setEditable(false);
        jScrollPane1.setViewportView(_panel);

        add(jScrollPane1);
        jScrollPane1.setBounds(0, 37, 150, 270);
    }// </editor-fold>//GEN-END:initComponents

    private void exoBotonAnimado1ActionPerformed(ActionEvent evt)//GEN-FIRST:event_exoBotonAnimado1ActionPerformed
    {//GEN-HEADEREND:event_exoBotonAnimado1ActionPerformed
        minimizar();
    }//GEN-LAST:event_exoBotonAnimado1ActionPerformed

    public void minimizar()
    {
        new clsPanelMensajeMinimiza(this).start();
    }

    public void maximizar()
    {
        new clsPanelMensajeMaximiza(this).start();
    }

    public void setTexto(String _mensaje)
    {
        // Because the content type is text/html, the string is rendered as HTML markup.
        _panel.setText(_mensaje);
    }
}
