/*
 * The notice panel shown on the waiting glass pane. A gradient header band holds an icon and a
 * large title. Below it sit a process icon and a message label, with an animated wait image placed
 * under the message at the right. tfMensaje is public because clsEspera writes its text directly
 * through it. The read flag is kept only for callers through getEstatus and setEstatus, and the
 * panel itself never reads it.
 */
package xook.componentes.espera;

import zenvaza.componentes.Tema;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;

import xook.componentes.exoEtiqueta;
import xook.componentes.exoPanelDegradado;

public class pnAviso extends JPanel {

    //Variables de configuracion
    private Tema tema;

    //banderas
    private boolean AvisoLeido=false;
    
    /**
     * Without a theme, tema stays null and every widget built in initComponents receives null.
     */
    public pnAviso(){
       
       initComponents();
       
       // Gives the panel an initial 432 by 251 pixel size. A parent layout manager may still
       // resize it.
       this.setSize(432,251);
    }

    public pnAviso(Tema tema){
       // The theme must be stored before initComponents, because every widget is built from it.
       this.tema = tema;
       
       initComponents();
       
       this.setSize(432,251);
    }


 /**
  * @return the AvisoLeido
  */
 public boolean getEstatus() {
  // Starts false and changes only through setEstatus.
  return AvisoLeido;
 }

 /**
  * @param Bandera the AvisoLeido to set
  */
 public void setEstatus(boolean Bandera) {
     this.AvisoLeido=Bandera;
 }

    private void initComponents() {
        // The widgets are all created first, then configured, then placed by the two group layouts
        // below.
        jLabel1 = new exoEtiqueta(tema);
        jLabel2 = new exoEtiqueta(tema);
        tfMensaje = new exoEtiqueta(tema);
        exoPanelDegradado3 = new exoPanelDegradado(tema);
        jLabel7 = new exoEtiqueta(tema);
        jLabel9 = new exoEtiqueta(tema);

        setBackground(new java.awt.Color(255, 255, 255));

        // The images load from the classpath, so these resource paths must exist in the packaged
        // build.
        jLabel1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/xook/sia/imagen2/espera.gif"))); // NOI18N

        jLabel2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/xook/sia/imagen2/proceso.png"))); // NOI18N

        tfMensaje.setText("Mensaje");
        // Top alignment keeps wrapped html text starting at the top of the 89-pixel label height
        // set below.
        tfMensaje.setVerticalAlignment(SwingConstants.TOP);

        // Style 0 is a plain face, at size 24.
        jLabel7.setFont(new java.awt.Font("Tahoma", 0, 24)); // NOI18N
        jLabel7.setText("ARC Suite");

        jLabel9.setIcon(new javax.swing.ImageIcon(getClass().getResource("/xook/sia/imagen2/planeta64.png"))); // NOI18N

        GroupLayout exoPanelDegradado3Layout = new GroupLayout(exoPanelDegradado3);
        exoPanelDegradado3.setLayout(exoPanelDegradado3Layout);
        // Header row: margin, then the icon, then a related gap, then the title, which stretches
        // from 352 pixels to fill the width.
        exoPanelDegradado3Layout.setHorizontalGroup(
            exoPanelDegradado3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(exoPanelDegradado3Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel9)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jLabel7, GroupLayout.DEFAULT_SIZE, 352, Short.MAX_VALUE))
        );
        // The icon gets a container gap above it and a gap of 14 or more below it. The title spans
        // the full header height.
        exoPanelDegradado3Layout.setVerticalGroup(
            exoPanelDegradado3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(exoPanelDegradado3Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel9)
                .addContainerGap(14, Short.MAX_VALUE))
            .addComponent(jLabel7, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // Body: the process icon on the left. On the right, the message fills the width, and the
        // wait image is pushed to the right edge by a gap of up to 131 pixels, growing as needed,
        // with the image at a fixed 70-pixel width. The header spans the full width above.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(jLabel2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(tfMensaje, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(0, 131, Short.MAX_VALUE)
                        .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 70, GroupLayout.PREFERRED_SIZE)))
                )
            .addComponent(exoPanelDegradado3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        // Vertically, the header keeps its preferred height with no gap below it. Then the message
        // at 89 pixels, a related gap and the wait image at 67 pixels are stacked beside the
        // process icon.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addComponent(exoPanelDegradado3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel2)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(tfMensaje, GroupLayout.PREFERRED_SIZE, 89, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 67, GroupLayout.PREFERRED_SIZE)))
                )
        );
    }

 // Variables declaration - do not modify//GEN-BEGIN:variables
 private exoPanelDegradado exoPanelDegradado3;
    /**
     * Holds the animated wait image.
     */
    private exoEtiqueta jLabel1;
    /**
     * Holds the process icon.
     */
    private exoEtiqueta jLabel2;
    /**
     * Holds the header title.
     */
    private exoEtiqueta jLabel7;
    /**
     * Holds the header icon.
     */
    private exoEtiqueta jLabel9;
 /**
  * Kept public so that clsEspera can set the waiting message on it.
  */
 public JLabel tfMensaje;
  // End of variables declaration//GEN-END:variables

  }
