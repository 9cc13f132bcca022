/*
 * Provides a panel that collects several record IDs from a dlgBusca and shows them,
 * comma-separated, in a disabled text field. The button is the only trigger. Without a condition
 * the dialog is opened for _tabla and _columna. With one, the _THIS_ markers are first replaced
 * through exoBusca._sustituye with the value of a sibling named by setComponente, as exoBusca
 * does, and the condition and parameters are passed on. The joined IDs are read back through
 * getText.
 */
package xook.componentes;

import zenvaza.componentes.Tema;

import javax.swing.GroupLayout;
import javax.swing.JPanel;

import xook.sia.basedatos.conexion;

public class exoBuscaIDs extends javax.swing.JPanel {
    
    private Tema tema;
    private exoDesktop Escritorio;
    private conexion _DBconexion=null;
    private String _tabla;
    private String _columna;
    private javax.swing.JInternalFrame  _parentInternalFrame;
    private javax.swing.JFrame  _parentFrame;
    /**
     * Working condition; overwritten with the ? form on each resolution.
     */
    private String _condicion=null;
    /**
     * Template kept apart so every resolution restarts from the markers.
     */
    private String _condicion_respaldo=null;
    private String _componente=null;
    /**
     * Bound values for the condition's placeholders, rebuilt by exoBusca._sustituye.
     */
    private java.util.List<Object> _parametros=new java.util.ArrayList<Object>();
    
    /** Creates new form exoBuscaIDs */
    public exoBuscaIDs(exoDesktop Escritorio,Tema tema) {
        this.tema=tema;
        this.Escritorio=Escritorio;
        initComponents();
    }
    
    public void setCondicion(String _condicion){
        this._condicion=_condicion;
        this._condicion_respaldo=_condicion;
    }

    public void setComponente(String _componente){
        this._componente=_componente;
    }

    public void setFramePadreInterno(javax.swing.JInternalFrame parent){
        this._parentInternalFrame=parent;
    }
    
    public void setFramePadre(javax.swing.JFrame parent){
        this._parentFrame=parent;
    }
    
    public void setText(String _texto){
        tfDescripcion.setText(_texto);
    }
    
    public String getText(){
        return tfDescripcion.getText();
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
        tfDescripcion = new javax.swing.JTextField();
        btnBusca = new xook.componentes.exoBoton(tema);

        setOpaque(false);
        tfDescripcion.setFont(new java.awt.Font("Tahoma", 0, 12));
        // Disabled so the ID list is only produced by the search.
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
                .addComponent(btnBusca, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(tfDescripcion, GroupLayout.DEFAULT_SIZE, 381, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(tfDescripcion, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
            .addComponent(btnBusca, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
        );
    }//GEN-END:initComponents

    private void btnBuscaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnBuscaActionPerformed
        _cargaBusqueda();
    }//GEN-LAST:event_btnBuscaActionPerformed
    
    private void _cargaBusqueda(){
        // Starting with "," and prefixing each ID with "," yields ",,5,9" for IDs [5, 9]; removing
        // ",," then leaves "5,9". An empty array leaves just ",".
        String _strRegistros=",";
        if (_condicion==null){
	    int[] _registros=new dlgBusca(Escritorio,tema,_DBconexion,_tabla,_columna).getSeleccionIDs();
	    // A null selection returns without touching the current text.
	    if (_registros==null){
		return;
	    }
	    for (int i=0; i<_registros.length; i++){
		_strRegistros+=","+_registros[i];
	    }
           tfDescripcion.setText(_strRegistros.replaceAll(",,",""));
        }
        else {
            // Only direct children of a JPanel parent are searched, checked in order as exoBusca,
            // JTextField, AWT TextField, JList; the first name match wins.
            if (_componente!=null && getParent() instanceof JPanel) {
                javax.swing.JPanel _panel= (javax.swing.JPanel)getParent();
                for (int i=0; i<_panel.getComponentCount(); i++){
                    if (_panel.getComponent(i) instanceof exoBusca){
                        if ( _componente.equals(((exoBusca)_panel.getComponent(i)).getName()) ){
                            // An exoBusca sibling contributes its ID field text.
                            _condicion=exoBusca._sustituye(_condicion_respaldo,java.util.List.of(((exoBusca)_panel.getComponent(i)).getNumero()),_parametros);
                            break;
                        }
                    }
                    else if (_panel.getComponent(i) instanceof javax.swing.JTextField){
                        if ( _componente.equals(((javax.swing.JTextField)_panel.getComponent(i)).getName()) ){
                            _condicion=exoBusca._sustituye(_condicion_respaldo,java.util.List.of(((javax.swing.JTextField)_panel.getComponent(i)).getText()),_parametros);
                            break;
                        }
                    }
                    else if (_panel.getComponent(i) instanceof java.awt.TextField){
                        if ( _componente.equals(((java.awt.TextField)_panel.getComponent(i)).getName()) ){
                            _condicion=exoBusca._sustituye(_condicion_respaldo,java.util.List.of(((java.awt.TextField)_panel.getComponent(i)).getText()),_parametros);
                            break;
                        }
                    }          
                    else if (_panel.getComponent(i) instanceof javax.swing.JList){
                        if ( _componente.equals(((javax.swing.JList)_panel.getComponent(i)).getName()) ){
                            // Each selected JList value is passed as text; no selection removes
                            // the markers and leaves no parameters.
                            Object[] datos= ((javax.swing.JList)_panel.getComponent(i)).getSelectedValues();
                            java.util.List lista= new java.util.ArrayList();
                            for (int j=0; j<datos.length;j++){
                                lista.add(datos[j].toString());
                            }
                            _condicion=exoBusca._sustituye(_condicion_respaldo,lista,_parametros);
                            break;
                        }
                    }
                }
            }
	    // Runs even when no sibling matched, using the condition and parameters as they stand.
	    int[] _registros=new dlgBusca(Escritorio,tema,_DBconexion,_tabla,_columna,_condicion,_parametros.toArray()).getSeleccionIDs();
	    if (_registros==null){
		return;
	    }
	    for (int i=0; i<_registros.length; i++){
		_strRegistros+=","+_registros[i];
	    }
           tfDescripcion.setText(_strRegistros.replaceAll(",,",""));
        }
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private xook.componentes.exoBoton btnBusca;
    private javax.swing.JTextField tfDescripcion;
    // End of variables declaration//GEN-END:variables
    
}
