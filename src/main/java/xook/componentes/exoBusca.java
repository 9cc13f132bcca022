/*
 * Provides a lookup panel made of an ID field, a search button and a disabled description field
 * that shows one column of one table. Enter in the ID field, or the button, leads either straight
 * to _getDatos, which selects _columna from _tabla for that ID, or first to _cargaBusqueda, which
 * fills the ID from a dlgBusca and then runs the same lookup. An optional condition template may
 * hold _THIS_ markers. _resuelveCondicion turns them into ? placeholders bound to the value of a
 * sibling component named by setComponente. The resulting _condicion and _parametros feed both the
 * lookup query and the search dialog. The lookup needs setConexion, setTabla and setColumna to
 * have been called first.
 */
package xook.componentes;

import zenvaza.componentes.Tema;

import javax.swing.GroupLayout;
import javax.swing.JPanel;

import xook.sia.basedatos.conexion;
import xook.sia.mensaje.msgError;

public class exoBusca extends javax.swing.JPanel {
    
    /**
     * Theme handed to the button, to every msgError and to every dlgBusca this panel creates.
     */
    private Tema tema;
    /**
     * Owner passed to msgError and dlgBusca; set by the constructor and replaceable through
     * setFramePadreInterno.
     */
    private exoDesktop Escritorio;
    private conexion _DBconexion=null;
    private String _tabla;
    private String _columna;
    private javax.swing.JFrame  _parentInternalFrame;
    private javax.swing.JFrame  _parentFrame;
    /**
     * Working condition; after a resolution it holds the ? form, not the template.
     */
    private String _condicion=null;
    /**
     * Untouched template with its _THIS_ markers, so each resolution starts again from the
     * original text.
     */
    private String _condicion_respaldo=null;
    /**
     * Name (Component.getName) of the sibling whose value replaces _THIS_.
     */
    private String _componente=null;
    /**
     * Values bound to the condition's ? placeholders, in order; rebuilt by _sustituye and passed
     * as an array to the query and to dlgBusca.
     */
    private java.util.List<Object> _parametros=new java.util.ArrayList<Object>();
    
    /** Creates new form exoBusca */
    public exoBusca(exoDesktop Escritorio,Tema tema) {
        this.tema=tema;
        this.Escritorio=Escritorio;
        initComponents();
    }
    
    /**
     * Sets both the working condition and the template, so a new condition discards any earlier
     * substitution.
     */
    public void setCondicion(String _condicion){
        this._condicion=_condicion;
        this._condicion_respaldo=_condicion;
    }

    public void setComponente(String _componente){
        this._componente=_componente;
    }

    public void setFramePadreInterno(exoDesktop Escritorio){
        this.Escritorio=Escritorio;
    }
    
    /**
     * Here its only effect is to choose the HTML form of the SQL error message in _getDatos.
     */
    public void setFramePadre(javax.swing.JFrame parent){
        this._parentFrame=parent;
    }
    
    public void setText(String _texto){
        tfDescripcion.setText(_texto);
    }
    
    public String getText(){
        return tfDescripcion.getText();
    }
    
    public void setNumero(String _texto){
        tfNumero.setText(_texto);
    }
    
    public String getNumero(){
        return tfNumero.getText();
    }
    
    public void setConexion(conexion DBconexion){
        this._DBconexion=DBconexion;
    }
    
    public void setColumna(String _columna){
        this._columna=_columna;
    }
    
    public void setTabla(String _tabla){
        this._tabla=_tabla;
    }
    
    public void setCaretPosition(int _posicion){
        tfDescripcion.setCaretPosition(_posicion);
    }
    
    public int getCaretPosition(){
        return tfDescripcion.getCaretPosition();
    }
    
    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        tfNumero = new javax.swing.JTextField();
        tfDescripcion = new javax.swing.JTextField();
        btnBusca = new xook.componentes.exoBoton(tema);

        setOpaque(false);
        tfNumero.setFont(new java.awt.Font("Tahoma", 0, 12));
        tfNumero.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tfNumeroKeyPressed(evt);
            }
        });

        tfDescripcion.setFont(new java.awt.Font("Tahoma", 0, 12));
        // Disabled so the description can only come from a lookup, not from typing.
        tfDescripcion.setEnabled(false);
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
                .addComponent(tfNumero, GroupLayout.PREFERRED_SIZE, 63, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(btnBusca, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(tfDescripcion, GroupLayout.DEFAULT_SIZE, 273, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(tfNumero, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                .addComponent(tfDescripcion, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                .addComponent(btnBusca, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE))
        );
        // Keeps both text fields at the same height.
        layout.linkSize(javax.swing.SwingConstants.VERTICAL, new java.awt.Component[] {tfDescripcion, tfNumero});

    }//GEN-END:initComponents

    private void tfNumeroKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_tfNumeroKeyPressed
        // Enter with an ID looks it up directly; Enter on an empty field opens the search first
        // and looks up only if the search left an ID.
        if (evt.getKeyCode()==java.awt.event.KeyEvent.VK_ENTER){
           if (!tfNumero.getText().equals("")){ _getDatos(); } 
           else { 
               _cargaBusqueda();
               if (!tfNumero.getText().equals("")){ _getDatos(); }
           }
        }
    }//GEN-LAST:event_tfNumeroKeyPressed

    private void btnBuscaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnBuscaActionPerformed
        _cargaBusqueda();
        if (!tfNumero.getText().equals("")){ _getDatos(); }
    }//GEN-LAST:event_btnBuscaActionPerformed
    
    public void _getDatos(){
        String cadena;
        long _id;
        try {
            // Empty text or non-digits throw NumberFormatException, which is reported as no data
            // without querying.
            _id=Long.parseLong(tfNumero.getText().trim());
        } catch (NumberFormatException ex) {
            new msgError(Escritorio,tema,"No hay datos");
            return;
        }
        try {
            // The ID is a parsed long, so it goes straight into the SQL; every ? comes from the
            // condition alone.
            cadena="SELECT "+_columna+" FROM "+_tabla+" WHERE ID = "+_id;
            if (this._condicion!=null){
                // Resolution must run before the condition is appended so the text and _parametros
                // match the sibling's current value.
                _resuelveCondicion();
                cadena+=" AND "+_condicion;
            }
            // When there is no condition, _parametros still holds whatever the last resolution
            // left, initially nothing.
            java.sql.ResultSet rs=_DBconexion.exeQuery(cadena,_parametros.toArray());
            if (rs.next()){
                tfDescripcion.setText(rs.getString(1));
                // Only the first row's first column is used; the caret goes to 0 so the start of a
                // long description is visible.
                if (tfDescripcion.toString().length()>0)
                    tfDescripcion.setCaretPosition(0);
            }
            else { 
                new msgError(Escritorio,tema,"No hay datos");
            }

        } catch (java.sql.SQLException ex) {
            // The field is declared as JFrame, so this test only checks that setFramePadre
            // received a non-null frame.
            if (_parentFrame instanceof javax.swing.JFrame){
                new msgError(Escritorio,tema,"<HTML><FONT COLOR=RED SIZE='18'>Error al Traer Privilegio</FONT><HR><P><FONT COLOR=RED>Mensaje: </FONT>"+ ex.getMessage() + "<BR><FONT COLOR=RED>Estado: </FONT>" + ex.getSQLState() + "<BR><FONT COLOR=RED>Descripcion: </FONT>" + ex.toString() + "<BR></P></HTML>");
            }
            else {
                new msgError(Escritorio,tema,"Error\nEstado: " + ex.getSQLState() + "\nCodigo: " + ex.getErrorCode() + "\n");
            }
        }

    }
    private void _cargaBusqueda(){
        if (_condicion==null){
            // The ID field receives getName() of the dlgBusca built for this table and column,
            // possibly empty, which the callers test before looking up.
            tfNumero.setText(new dlgBusca(Escritorio,tema,_DBconexion,_tabla,_columna).getName());
        }
        else {
            // The condition is resolved first so the dialog filters by the sibling's current
            // value.
            _resuelveCondicion();
           tfNumero.setText(new dlgBusca(Escritorio,tema,_DBconexion,_tabla,_columna,_condicion,_parametros.toArray()).getName());
        }
    }
    /**
     * Replaces _THIS_ in the condition with a parameter holding the value of the sibling named by
     * setComponente. Without a component the condition is used as it is.
     */
    private void _resuelveCondicion(){
            // Only direct children of a JPanel parent are searched, and the first one whose name
            // matches wins.
            if (_componente!=null && getParent() instanceof JPanel) {
                javax.swing.JPanel _panel= (javax.swing.JPanel)getParent();
                for (int i=0; i<_panel.getComponentCount(); i++){
                    if (_panel.getComponent(i) instanceof exoBusca){
                        if ( _componente.equals(((exoBusca)_panel.getComponent(i)).getName()) ){
                            // An exoBusca sibling contributes the text of its ID field, not its
                            // description.
                            _condicion=_sustituye(_condicion_respaldo,java.util.List.of(((exoBusca)_panel.getComponent(i)).getNumero()),_parametros);
                            break;
                        }
                    }
                    else if (_panel.getComponent(i) instanceof javax.swing.JTextField){
                        if ( _componente.equals(((javax.swing.JTextField)_panel.getComponent(i)).getName()) ){
                            _condicion=_sustituye(_condicion_respaldo,java.util.List.of(((javax.swing.JTextField)_panel.getComponent(i)).getText()),_parametros);
                            break;
                        }
                    }
                    else if (_panel.getComponent(i) instanceof java.awt.TextField){
                        if ( _componente.equals(((java.awt.TextField)_panel.getComponent(i)).getName()) ){
                            _condicion=_sustituye(_condicion_respaldo,java.util.List.of(((java.awt.TextField)_panel.getComponent(i)).getText()),_parametros);
                            break;
                        }
                    }          
                    else if (_panel.getComponent(i) instanceof javax.swing.JList){
                        if ( _componente.equals(((javax.swing.JList)_panel.getComponent(i)).getName()) ){
                            // A JList contributes every selected value as text; an empty selection
                            // removes the marker, leaving no placeholders.
                            Object[] datos= ((javax.swing.JList)_panel.getComponent(i)).getSelectedValues();
                            java.util.List lista= new java.util.ArrayList();
                            for (int j=0; j<datos.length;j++){
                                lista.add(datos[j].toString());
                            }
                            _condicion=_sustituye(_condicion_respaldo,lista,_parametros);
                            break;
                        }
                    }
                }
            }
    }

    /** Pone un ? por cada valor en lugar de cada _THIS_; los valores quedan en parametros, en orden. */
    static String _sustituye(String condicion, java.util.List<String> valores, java.util.List<Object> parametros){
        // Limit -1 keeps trailing empty parts, so a marker at the very end still counts: n markers
        // give n+1 parts.
        String[] partes=condicion.split("_THIS_",-1);
        // The list is cleared first, so it always matches the latest substitution and never grows
        // across calls.
        parametros.clear();
        for (int i=1; i<partes.length; i++){
            parametros.addAll(valores);
        }
        // Example: "C IN (_THIS_)" with values [x, y] splits into ["C IN (", ")"], adds x and y
        // once and yields "C IN (?, ?)". "A = _THIS_ OR B = _THIS_" with [7] yields "A = ? OR B =
        // ?" and parameters [7, 7]. A condition without markers comes back unchanged with an empty
        // list.
        return String.join(String.join(", ",java.util.Collections.nCopies(valores.size(),"?")),partes);
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private xook.componentes.exoBoton btnBusca;
    private javax.swing.JTextField tfDescripcion;
    private javax.swing.JTextField tfNumero;
    // End of variables declaration//GEN-END:variables
    
}
