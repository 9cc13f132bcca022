/*
 * Modal dialog listing the rows of doc_estatus that are not linked to a given document type in
 * doc_tipo_contabiliza, sorted by orden. The constructor builds the widgets through
 * initComponents, which also gives the connection to the table. It then sets the table's query,
 * loads the rows, centres the window and shows it. Because the dialog is modal, the constructor
 * blocks until a button or the close box disposes it. Both buttons simply close the dialog.
 */
package xook.componentes.modulos;

import zenvaza.componentes.Tema;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;

import javax.swing.JOptionPane;

import xook.componentes.exoBoton;
import xook.componentes.exoDesktop;
import xook.componentes.exoEtiqueta;
import xook.componentes.exoPanelDegradado;
import xook.componentes.exoTabla;
import xook.sia.basedatos.conexion;

public class dlgEstatus extends javax.swing.JDialog {

    private Frame Padre;
    /**
     * Must be assigned before initComponents runs, because every themed widget in the dialog is
     * constructed from it.
     */
    private Tema tema;
    /**
     * Also assigned before initComponents, which passes it to tbDetalle through setConexion.
     */
    private conexion _DBconexion;
    private exoDesktop Escritorio;
    private int Numero = -1;

    /**
     * _id_doc_tipo is concatenated into the query text and wrapped in abs() by the database, so -5
     * and 5 exclude the same statuses.
     */
    public dlgEstatus(exoDesktop Escritorio, Tema tema, conexion DBconexion, int _id_doc_tipo) {
        // The owner is the frame found around the desktop, and true makes the dialog modal. That
        // is why setVisible(true) at the end does not return until the dialog is disposed.
        super(JOptionPane.getFrameForComponent(Escritorio), true);
        this.tema = tema;
        this._DBconexion = DBconexion;
        this.Escritorio = Escritorio;
        // initComponents creates tbDetalle, so the query below can only be set after this call.
        initComponents();
        tbDetalle.setConsulta("select id, descripcion "
                + "from doc_estatus where id not in (select id_doc_estatus from doc_tipo_contabiliza where id_doc_tipo = abs(" + _id_doc_tipo + ")) order by orden");
        // Runs the query set just above on the connection that initComponents attached, so both
        // must be set first.
        tbDetalle.getDatos();

        //Centra la ventana en la pantalla
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // Centring uses the size fixed by pack() in initComponents. For example, a 300x320 dialog
        // on a 1920x1080 screen lands at (1920/2 - 150, 1080/2 - 160) = (810, 380).
        this.setLocation((screenSize.width / 2) - (this.getWidth() / 2), (screenSize.height / 2) - (this.getHeight() / 2));
        // This call blocks until one of the buttons or the window box disposes the dialog, so the
        // caller resumes only after the dialog has closed.
        setVisible(true);
    }

    @SuppressWarnings("unchecked")
      private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new exoEtiqueta(tema);
        jLabel2 = new exoEtiqueta(tema);
        tbDetalle = new exoTabla();
        exoPanelDegradado1 = new exoPanelDegradado(tema);
        btnSI = new exoBoton(tema);
        btnNO = new exoBoton(tema);

        // Closing through the window box has the same effect as either button: the dialog is
        // disposed.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        jPanel1.setBackground(new java.awt.Color(255, 255, 255));

        jLabel1.setBorder(null);
        jLabel1.setForeground(new java.awt.Color(255, 51, 0));
        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        jLabel1.setText("Estatus Disponibles");
        jLabel1.setVerticalAlignment(javax.swing.SwingConstants.TOP);
        jLabel1.setFont(new java.awt.Font("Segoe UI Light", 0, 24)); // NOI18N
        jLabel1.setVerticalTextPosition(javax.swing.SwingConstants.TOP);

        jLabel2.setBorder(null);
        jLabel2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/xook/sia/imagen/estatus64.png"))); // NOI18N

        javax.swing.GroupLayout jPanel1Layout = new javax.swing.GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        // The icon keeps a fixed 78-pixel width, and the title takes the rest of the row, starting
        // from a preferred width of 189.
        jPanel1Layout.setHorizontalGroup(
                jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel1Layout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(jLabel2, javax.swing.GroupLayout.PREFERRED_SIZE, 78, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jLabel1, javax.swing.GroupLayout.DEFAULT_SIZE, 189, Short.MAX_VALUE)
                                .addContainerGap())
        );
        jPanel1Layout.setVerticalGroup(
                jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
        .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                        .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                        .addComponent(jLabel1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(jLabel2, javax.swing.GroupLayout.DEFAULT_SIZE, 64, Short.MAX_VALUE))
                        .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // The table gets the connection here, before the constructor sets its query and loads
        // data.
        tbDetalle.setConexion(_DBconexion);
              
exoPanelDegradado1.setBackground(new java.awt.Color(255, 255, 255));
        
        btnSI.setIcon(new javax.swing.ImageIcon(getClass().getResource("/xook/zenvaza/imagen10/Ok_24px.png"))); // NOI18N
        btnSI.setText("Aceptar");
        btnSI.setColorFinal(new java.awt.Color(0, 153, 0));
        btnSI.setColorInicial(new java.awt.Color(0, 153, 0));
        btnSI.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        // Aceptar only disposes the dialog and reads nothing from tbDetalle.
        btnSI.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSIActionPerformed(evt);
            }
        });

        btnNO.setIcon(new javax.swing.ImageIcon(getClass().getResource("/xook/zenvaza/imagen10/Cancel_24px.png"))); // NOI18N
        btnNO.setText("Cancelar");
        btnNO.setColorFinal(new java.awt.Color(255, 51, 0));
        btnNO.setColorInicial(new java.awt.Color(255, 51, 0));
        btnNO.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        btnNO.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnNOActionPerformed(evt);
            }
        });

        // Both buttons have a fixed width of 100 and a height of 30. The trailing gap absorbs
        // extra width, so the buttons stay on the left.
        javax.swing.GroupLayout exoPanelDegradado1Layout = new javax.swing.GroupLayout(exoPanelDegradado1);
        exoPanelDegradado1.setLayout(exoPanelDegradado1Layout);
        exoPanelDegradado1Layout.setHorizontalGroup(
            exoPanelDegradado1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(exoPanelDegradado1Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(btnSI, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(btnNO, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        exoPanelDegradado1Layout.setVerticalGroup(
            exoPanelDegradado1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, exoPanelDegradado1Layout.createSequentialGroup()
                .addGap(0, 0, Short.MAX_VALUE)
                .addGroup(exoPanelDegradado1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(btnSI, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(btnNO, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE))
            )
        );

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(tbDetalle, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(exoPanelDegradado1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        // The header and the button strip keep their preferred heights with zero gaps. The table
        // starts at 200 pixels and absorbs any extra height.
        layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                        .addComponent(jPanel1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(0, 0, 0)
                        .addComponent(tbDetalle, javax.swing.GroupLayout.DEFAULT_SIZE, 200, Short.MAX_VALUE)
                        .addGap(0, 0, 0)
                        .addComponent(exoPanelDegradado1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
        );

        // Sizes the dialog from the preferred sizes above. The constructor's centring relies on
        // this size.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Closes the dialog without reading any row.
     */
    private void btnSIActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSIActionPerformed
        dispose();
    }//GEN-LAST:event_btnSIActionPerformed

    /**
     * Behaves exactly like Aceptar.
     */
    private void btnNOActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnNOActionPerformed
        dispose();
    }//GEN-LAST:event_btnNOActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private exoBoton btnNO;
    private exoBoton btnSI;
    private exoPanelDegradado exoPanelDegradado1;
    private exoEtiqueta jLabel1;
    private exoEtiqueta jLabel2;
    private javax.swing.JPanel jPanel1;
    /**
     * The only component that holds data. Its rows come from the query the constructor sets after
     * initComponents.
     */
    private exoTabla tbDetalle;

    // End of variables declaration//GEN-END:variables
}
