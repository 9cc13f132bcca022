/*
 * Shows a modal message owned by the frame that holds the desktop, and blocks in the constructor
 * until Aceptar or the window close hides it. The label renders HTML when the text starts with
 * <html>.
 */
package xook.sia.mensaje;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

import xook.componentes.exoDesktop;
import zenvaza.componentes.Tema;

/**
 * Mensaje modal con texto simple o HTML; regresa al cerrarse.
 */
public class msgError extends JDialog {

    public msgError(exoDesktop Escritorio, Tema tema, String mensaje) {
        super(JOptionPane.getFrameForComponent(Escritorio), true);
        setTitle("Mensaje");
        JLabel lbMensaje = new JLabel(mensaje, SwingConstants.CENTER);
        // Ten pixels of empty space on each side keep the text off the dialog edges.
        lbMensaje.setBorder(new EmptyBorder(10, 10, 10, 10));
        JButton btAceptar = new JButton("Aceptar");
        btAceptar.addActionListener((ActionEvent evt) -> dispose());
        if (tema != null) {
            lbMensaje.setForeground(tema.getEtiquetaColor());
        }
        getContentPane().add(lbMensaje, BorderLayout.CENTER);
        getContentPane().add(btAceptar, BorderLayout.SOUTH);
        getRootPane().setDefaultButton(btAceptar);
        pack();
        setLocationRelativeTo(Escritorio);
        // The constructor blocks here while the modal dialog is open.
        setVisible(true);
    }
}
