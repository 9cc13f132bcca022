/*
 * Provides a panel for choosing an account: a masked account field, a search button and a disabled
 * description field. The constructor reads the mask pattern from configuration before building the
 * components, because the account field is created with that formatter. Enter on an empty account,
 * or the button, takes an account from frmBuscaCuentaContable. cargaCuenta then fetches the
 * description from CON_CATALOGO and warns when the account is missing or its CLASIFICACION is not
 * 4.
 */
package xook.componentes;

import zenvaza.componentes.Tema;

import java.sql.SQLException;
import java.text.ParseException;

import javax.swing.GroupLayout;

import xook.sia.basedatos.conexion;
import xook.sia.mensaje.msgError;

public class exoBuscaCuentaContable extends javax.swing.JPanel{
    
    private Tema tema;
    private exoDesktop Escritorio;
    private conexion _DBconexion=null;
    private String _tabla;
    private String _columna;
    /**
     * Built from CADENA of CFG_DOCUMENTO row 4; stays null when that row is missing, the query
     * fails or the pattern cannot be parsed.
     */
    private javax.swing.text.MaskFormatter mascara;
    
    /** Creates new form exoBuscaCuentaContable */
    public exoBuscaCuentaContable(exoDesktop Escritorio,Tema tema, conexion DBconexion) {
        this.tema=tema;
        _DBconexion=DBconexion;
        this.Escritorio=Escritorio;
        try {
            // Runs before initComponents because tfCuenta is constructed with mascara; reversing
            // the order would build the field without the mask.
            java.sql.ResultSet rs=_DBconexion.exeQuery("SELECT CADENA FROM CFG_DOCUMENTO WHERE ID = 4");
            if (rs.next()){
                mascara=new javax.swing.text.MaskFormatter(rs.getString("CADENA"));
            }
        } catch (java.sql.SQLException ex) {
            new msgError(this.Escritorio,tema,"<HTML><FONT COLOR=RED SIZE='24'>Error al ejecutar consulta</FONT><HR><P><FONT COLOR=RED>Mensaje: </FONT>"+ ex.getMessage() + "<BR><FONT COLOR=RED>Estado: </FONT>" + ex.getSQLState() + "<BR><FONT COLOR=RED>Descripcion: </FONT>" + ex.toString() + "<BR></P></HTML>");
        } catch (ParseException ex) {
            // MaskFormatter throws ParseException when the stored pattern is not a valid mask.
            new msgError(Escritorio,tema,"<HTML><FONT COLOR=RED SIZE='24'>Error en Mascara de Cuenta Contable</FONT><HR><P><FONT COLOR=RED>Mensaje: </FONT>"+ ex.getMessage() + "<BR><FONT COLOR=RED>Descripcion: </FONT>" + ex.toString() + "<BR></P></HTML>");
        }
        initComponents();
        this.setVisible(true);
    }
    
    public void setText(String _texto){
        tfDescripcion.setText(_texto);
    }
    
    public String getText(){
        return tfDescripcion.getText();
    }
    
    public void setCuenta(String _texto){
        tfCuenta.setText(_texto);
    }
    
    public String getCuenta(){
        return tfCuenta.getText();
    }
    
    public void setColumna(String _columna){
        this._columna=_columna;
    }
    
    public void setTabla(String _tabla){
        this._tabla=_tabla;
    }
    
    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        tfDescripcion = new javax.swing.JTextField();
        // Receives whatever mascara the constructor managed to build.
        tfCuenta = new javax.swing.JFormattedTextField(mascara);
        btnBusca = new xook.componentes.exoBoton(tema);

        setOpaque(false);
        tfDescripcion.setFont(new java.awt.Font("Tahoma", 0, 12));
        // Disabled so only cargaCuenta fills the description.
        tfDescripcion.setEnabled(false);
        tfCuenta.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tfCuentaKeyPressed(evt);
            }
        });

        btnBusca.setIcon(new javax.swing.ImageIcon(getClass().getResource("/xook/sia/imagen/busca16.png")));
        btnBusca.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnBuscaActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(tfCuenta, GroupLayout.PREFERRED_SIZE, 113, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(btnBusca, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(tfDescripcion, GroupLayout.DEFAULT_SIZE, 255, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(tfDescripcion, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                .addComponent(tfCuenta, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                .addComponent(btnBusca, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE))
        );
    }//GEN-END:initComponents

    private void tfCuentaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_tfCuentaKeyPressed
        if (evt.getKeyCode()==java.awt.event.KeyEvent.VK_ENTER){
           // A mask leaves its separators in the text, so they are stripped before the emptiness test.
           if (tfCuenta.getText().replaceAll("\\.", "").replaceAll("-", "").trim().equals("")){ 
                // This path only sets the account text; its description is loaded on a later
                // Enter, which then reaches cargaCuenta.
                tfCuenta.setText(new frmBuscaCuentaContable(Escritorio,tema,_DBconexion).getCuenta());
           } 
           else { 
                // A non-empty account is looked up with surrounding spaces trimmed.
                cargaCuenta(tfCuenta.getText().trim());
           }
        }
    }//GEN-LAST:event_tfCuentaKeyPressed

    private void btnBuscaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnBuscaActionPerformed
        tfCuenta.setText(new frmBuscaCuentaContable(Escritorio,tema,_DBconexion).getCuenta());
        // Example: with a mask using '.' and '-', an unfilled field such as " . - " reduces to ""
        // and no lookup runs.
        if (!tfCuenta.getText().replaceAll("\\.", "").replaceAll("-", "").trim().equals("")){ 
             cargaCuenta(tfCuenta.getText().trim());
        }
    }//GEN-LAST:event_btnBuscaActionPerformed

    /**
     * try-with-resources closes the ResultSet on every path, including after an SQLException.
     */
    public void cargaCuenta(String strCuenta){
        // single quotes are doubled so the value stays inside the SQL literal
        try (java.sql.ResultSet rs=_DBconexion.exeQuery("SELECT DESCRIPCION, CLASIFICACION FROM CON_CATALOGO WHERE CUENTA = '"+strCuenta.replace("'","''")+"'")) {
            if (rs.next()){
                tfDescripcion.setText(rs.getString("DESCRIPCION"));
                // The description is shown even when CLASIFICACION is not 4; only the warning and
                // refocus are added.
                if (rs.getInt("CLASIFICACION")!=4){
                    new msgError(Escritorio,tema,"<HTML><P STYLE='FONT-SIZE:0.40in; COLOR:RED; '>La cuenta seleccionada no es de Tipo Auxiliar, hay que seleccionar una cuenta Afectable</P><BR><P STYLE='FONT-SIZE:0.18in; BACKGROUND-COLOR:YELLOW; COLOR:BLUE'></P></HTML>");
                    tfCuenta.requestFocus();
                }
            }
            else {
                new msgError(Escritorio,tema,"<HTML><P STYLE='FONT-SIZE:0.40in; COLOR:RED; '>La cuenta no existe</P><BR><P STYLE='FONT-SIZE:0.18in; BACKGROUND-COLOR:YELLOW; COLOR:BLUE'></P></HTML>");
                // Focus and select-all let the user overwrite the rejected account straight away.
                tfCuenta.requestFocus();
                tfCuenta.selectAll();
            }
        } catch (SQLException ex) {
            new msgError(Escritorio,tema,"<HTML><P STYLE='FONT-SIZE:0.40in; COLOR:RED; '>Error al buscar Cuenta</P><BR><P STYLE='FONT-SIZE:0.18in; BACKGROUND-COLOR:YELLOW; COLOR:BLUE'>Mensaje: "+ ex.getMessage() + "<BR>Estado: " +ex.getSQLState() + "<BR>Descripcion: " + ex.toString() + "<BR></P></HTML>");
            // Same refocus as for a missing account, so the user can retry after a query error.
            tfCuenta.requestFocus();
            tfCuenta.selectAll();
        }
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private xook.componentes.exoBoton btnBusca;
    private javax.swing.JFormattedTextField tfCuenta;
    private javax.swing.JTextField tfDescripcion;
    // End of variables declaration//GEN-END:variables
    
}
