/*
 * Tab header for a JTabbedPane: a label that reads its title and icon from the tab it sits in,
 * plus an "x" button that removes that tab.
 */
package xook.componentes;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import zenvaza.componentes.Tema;

/**
 * Encabezado de pestana con el titulo y el icono de su panel y un boton que cierra la pestana.
 */
public class exoTab extends JPanel {

    public exoTab(final JTabbedPane panel, Tema tema) {
        super(new FlowLayout(FlowLayout.LEFT, 0, 0));
        setOpaque(false);
        // Title and icon are looked up on each call rather than copied, so later setTitleAt or
        // setIconAt changes show up here. Until the header is installed as a tab component the
        // index is -1 and both are null.
        JLabel titulo = new JLabel() {
            @Override
            public String getText() {
                int i = panel.indexOfTabComponent(exoTab.this);
                return i == -1 ? null : panel.getTitleAt(i);
            }

            @Override
            public Icon getIcon() {
                int i = panel.indexOfTabComponent(exoTab.this);
                return i == -1 ? null : panel.getIconAt(i);
            }
        };
        if (tema != null) {
            titulo.setForeground(tema.getEtiquetaColor());
        }
        titulo.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 5));
        JButton cerrar = new JButton("x");
        cerrar.setToolTipText("Cerrar");
        cerrar.setBorder(BorderFactory.createEmptyBorder(0, 4, 0, 4));
        cerrar.setContentAreaFilled(false);
        cerrar.setFocusable(false);
        cerrar.addActionListener((ActionEvent evt) -> {
            // The index is found at click time because closing other tabs shifts positions.
            int i = panel.indexOfTabComponent(exoTab.this);
            if (i != -1) {
                panel.remove(i);
            }
        });
        add(titulo);
        add(cerrar);
    }
}
