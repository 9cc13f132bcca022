/*
 * Shows a modal text prompt owned by the frame that holds the desktop, and blocks inside the
 * constructor until the dialog closes. Only Aceptar copies the field into respuesta, so Cancelar
 * or closing the window leaves it as "". Read the answer with getRespuesta after the constructor
 * returns.
 */
package xook.sia.mensaje;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import xook.componentes.exoDesktop;
import zenvaza.componentes.Tema;

/**
 * Pide un texto en un dialogo modal; getRespuesta da "" si se cancela.
 */
public class msgEntrada extends JDialog {

    /**
     * Starts as "" so getRespuesta never returns null, even when the dialog is dismissed without
     * accepting.
     */
    private String respuesta = "";

    public msgEntrada(exoDesktop Escritorio, Tema tema, String mensaje) {
        super(JOptionPane.getFrameForComponent(Escritorio), true);
        setTitle("Captura");
        final JTextField tfRespuesta = new JTextField(20);
        JButton btAceptar = new JButton("Aceptar");
        JButton btCancelar = new JButton("Cancelar");
        btAceptar.addActionListener((ActionEvent evt) -> {
            respuesta = tfRespuesta.getText();
            dispose();
        });
        btCancelar.addActionListener((ActionEvent evt) -> dispose());
        JPanel pnBotones = new JPanel(new FlowLayout());
        pnBotones.add(btAceptar);
        pnBotones.add(btCancelar);
        JLabel lbMensaje = new JLabel(mensaje);
        if (tema != null) {
            lbMensaje.setForeground(tema.getEtiquetaColor());
        }
        getContentPane().add(lbMensaje, BorderLayout.NORTH);
        getContentPane().add(tfRespuesta, BorderLayout.CENTER);
        getContentPane().add(pnBotones, BorderLayout.SOUTH);
        // With Aceptar as the default button, Enter in the text field accepts the typed text.
        getRootPane().setDefaultButton(btAceptar);
        pack();
        setLocationRelativeTo(Escritorio);
        // Because the dialog is modal, this call does not return until dispose runs, so all wiring
        // must be in place before it.
        setVisible(true);
    }

    public String getRespuesta() {
        return respuesta;
    }
}
