/*
 * Modal printer picker that is built and shown inside its constructor; callers read the choice
 * with getRespuesta once the constructor returns.
 */
package xook.componentes.impresion;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

import xook.componentes.exoDesktop;

/**
 * Dialogo modal para elegir una impresora de la lista; getRespuesta da su nombre, o null si se
 * cancela.
 */
public class dlgImpresora extends JDialog {

    private String _respuesta = null;

    public dlgImpresora(exoDesktop Escritorio, String[] impresoras) {
        // The owner is the frame holding the desktop, so the dialog blocks that frame.
        super(JOptionPane.getFrameForComponent(Escritorio), true);
        setTitle("Impresoras");
        final JList<String> lstImpresoras = new JList<>(impresoras);
        lstImpresoras.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        if (impresoras.length > 0) {
            // Preselecting the first entry lets Aceptar or Enter return it directly. With an empty
            // array nothing is selected and Aceptar yields null.
            lstImpresoras.setSelectedIndex(0);
        }
        JButton btnAceptar = new JButton("Aceptar");
        btnAceptar.addActionListener((ActionEvent evt) -> {
            _respuesta = lstImpresoras.getSelectedValue();
            dispose();
        });
        JButton btnCancelar = new JButton("Cancelar");
        btnCancelar.addActionListener((ActionEvent evt) -> dispose());
        JPanel pnBotones = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        pnBotones.add(btnAceptar);
        pnBotones.add(btnCancelar);
        getContentPane().add(new JScrollPane(lstImpresoras), BorderLayout.CENTER);
        getContentPane().add(pnBotones, BorderLayout.SOUTH);
        getRootPane().setDefaultButton(btnAceptar);
        setSize(300, 250);
        setLocationRelativeTo(Escritorio);
        // Because the dialog is modal, this call blocks until Aceptar or Cancelar disposes it or
        // the window is closed; Cancelar and closing leave the answer null.
        setVisible(true);
    }

    public String getRespuesta() {
        return _respuesta;
    }
}
