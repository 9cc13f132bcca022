/*
 * Modal dialog that shows one image in a scrollable label above a gradient bar holding an exit
 * button. The constructor builds the layout, installs the image, binds Escape to closing, centres
 * the window on the screen, attaches an exoImagenListener to the scroll viewport and then shows
 * itself. Because the dialog is modal, the constructor returns only after the dialog is disposed
 * by Escape, the exit button or the window's close button.
 */
package xook.componentes;

import zenvaza.componentes.Tema;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;

import xook.sia.basedatos.conexion;

public class exoImagenVisor extends JDialog
{
    private Tema tema;
    private conexion _DBconexion;
    private exoDesktop Escritorio;
    private String _StrRespuesta;
    private int _IntRespuesta;
    private exoBoton btnSalir;
    private exoPanelDegradado exoPanelDegradado1;
    private JScrollPane jScrollPane1;
    private JLabel lbImagen;

    /**
     * Creates new form exoImagenVisor
     */
    public exoImagenVisor(exoDesktop Escritorio, Tema tema, conexion DBconexion, ImageIcon _imagen)
    {
        // The owner is the frame that contains the desktop, and true makes the dialog modal,
        // blocking input to that frame while it is open.
        super(JOptionPane.getFrameForComponent(Escritorio), true);

        this.tema = tema;
        _DBconexion = DBconexion;
        this.Escritorio = Escritorio;

        initComponents();

        // The icon is set after initComponents has already run pack, so the dialog size follows
        // the layout rather than the image; larger images are reached by scrolling.
        lbImagen.setIcon(_imagen);

        //Se Default Cancelar
        final KeyStroke ESCAPATE = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        final Action action_ESCAPATE = new AbstractAction()
        {
            @Override
            public void actionPerformed(ActionEvent e)
            {
                dispose();
            }
        };
        // WHEN_IN_FOCUSED_WINDOW lets Escape close the dialog whichever child holds the focus; the
        // string key links this input map entry to the action map entry below.
        getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(ESCAPATE, "ESCAPATE");
        getRootPane().getActionMap().put("ESCAPATE", action_ESCAPATE);

        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // Centring uses the packed size, so it must come after initComponents; for example, a 440
        // by 372 dialog on a 1920 by 1080 screen goes to (1920-440)/2 = 740 and (1080-372)/2 =
        // 354.
        setLocation(screenSize.width / 2 - getWidth() / 2, screenSize.height / 2 - getHeight() / 2);

        exoImagenListener scrollListener = new exoImagenListener(lbImagen);
        // The listener goes on the viewport, not the label, and is registered for both motion and
        // button events, so it receives drags and moves as well as presses and releases.
        jScrollPane1.getViewport().addMouseMotionListener(scrollListener);
        jScrollPane1.getViewport().addMouseListener(scrollListener);
        setVisible(true);
    }

    public String getRespuesta()
    {
        return _StrRespuesta;
    }

    public int getRespuestaId()
    {
        return _IntRespuesta;
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents()
    {

        exoPanelDegradado1 = new exoPanelDegradado(tema);
        btnSalir = new exoBoton(tema);
        jScrollPane1 = new JScrollPane();
        lbImagen = new JLabel();

        // DISPOSE_ON_CLOSE releases the dialog when the window close button is used, matching the
        // exit button and Escape.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Visor de Imagenes");

        btnSalir.setIcon(new ImageIcon(getClass().getResource("/xook/sia/imagen/salir24.png"))); // NOI18N
        btnSalir.setText("Salir");
        btnSalir.setName("btnSalir"); // NOI18N
        btnSalir.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                btnSalirActionPerformed(evt);
            }
        });

        GroupLayout exoPanelDegradado1Layout = new GroupLayout(exoPanelDegradado1);
        exoPanelDegradado1.setLayout(exoPanelDegradado1Layout);
        // The exit button is pinned 18 pixels from the right edge at a fixed 100-pixel width, and
        // the stretchable gap on its left absorbs any extra width.
        exoPanelDegradado1Layout.setHorizontalGroup(
            exoPanelDegradado1Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(Alignment.TRAILING, exoPanelDegradado1Layout.createSequentialGroup()
                    .addContainerGap(322, Short.MAX_VALUE)
                    .addComponent(btnSalir, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                    .addGap(18, 18, 18))
        );
        // Vertically the button keeps 30 pixels and sits at the bottom of the bar.
        exoPanelDegradado1Layout.setVerticalGroup(
            exoPanelDegradado1Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(Alignment.TRAILING, exoPanelDegradado1Layout.createSequentialGroup()
                    .addGap(0, 0, Short.MAX_VALUE)
                    .addComponent(btnSalir, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE))
        );

        lbImagen.setHorizontalAlignment(SwingConstants.CENTER);
        lbImagen.setHorizontalTextPosition(SwingConstants.CENTER);
        jScrollPane1.setViewportView(lbImagen);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addComponent(jScrollPane1)
                .addComponent(exoPanelDegradado1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        // The scroll pane takes all extra height from a preferred 342 pixels, while the button bar
        // stays at its preferred height directly beneath it with no gap.
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 342, Short.MAX_VALUE)
                    .addGap(0, 0, 0)
                    .addComponent(exoPanelDegradado1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void btnSalirActionPerformed(ActionEvent evt)//GEN-FIRST:event_btnSalirActionPerformed
    {//GEN-HEADEREND:event_btnSalirActionPerformed
        this.dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

}
