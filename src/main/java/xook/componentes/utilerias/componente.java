/*
 * Applies per-employee access rights to a Swing form by showing, hiding, enabling or disabling
 * components whose names match rows stored in the database. The database overload reads the form's
 * component rules once, then, for each row, walks the form's direct children and tab panes and
 * hands each panel to the Object overload. That overload matches names by upper case and recurses
 * into nested panels. Menu items in the window's menu bar are only enabled or disabled, and
 * matching tables also receive a number format and a font. No state is kept between calls;
 * everything is driven by component names.
 */
package xook.componentes.utilerias;

import java.awt.Container;
import java.awt.Font;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DecimalFormat;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

import xook.componentes.exoBoton;
import xook.componentes.exoLista;
import xook.componentes.exoPanel;
import xook.componentes.exoTabla;
import xook.componentes.xkTab.xkTabBarra;
import xook.sia.basedatos.conexion;

/**
 * Holds only static helpers, so it is used without creating an instance.
 */
public class componente {
/**
 * <p>Checa si el componente existe, de ser as&iacute; lo desabilita.</p>
 * @param _contenedor es el objeto donde se buscar&aacute; el componente a inhabilitar.
 * @param _componente es el String que contiene el nombre del componente.
 * @param _estatus es el estatus que tendr&aacute; el componente, <b>TRUE</b> es para activarlo y <b>FALSE</b> para desactivarlo.
 */
    public static void desabilita(Object _contenedor, String _componente, boolean _estatus) {
        String _strNombre = "";
        // An exoPanel is sent to its own branch below rather than this one; there, a matching text
        // field is enabled or disabled instead of shown or hidden.
        if (_contenedor instanceof JPanel && !(_contenedor instanceof exoPanel)) {
            //*** PREGUNTA POR EL CONTENEDOR COMO PANEL ***//
            _strNombre = ((JPanel) _contenedor).getName();
            if (_strNombre != null) {
                _strNombre = _strNombre.toUpperCase();
                // The argument is not upper-cased here, so only an upper-case argument can match;
                // the database overload passes names already upper-cased by the query.
                if (_strNombre.equals(_componente)) {
                    ((JPanel) _contenedor).setVisible(_estatus);
                    // When the panel itself matches, the whole panel is shown or hidden and its
                    // children are not scanned.
                    return;
                }
            }
            //*** RECORRE LOS COMPONENTES ****//
            JPanel _contenedorP = (JPanel) _contenedor;
            // The loop does not stop at the first match, so every child with the same name is
            // changed.
            for (int i = 0; i < _contenedorP.getComponentCount(); i++) {
                // The first type test that succeeds decides how a child is handled. Buttons are
                // both enabled and made visible, or both disabled and hidden, while lists, text
                // fields and labels only change visibility.
                if (_contenedorP.getComponent(i) instanceof exoBoton) {
                    //*** COMPRUEBA SI EL OBJETO EN LA POSICION i ES UN exoBoton ***//
                    _strNombre = ((exoBoton) _contenedorP.getComponent(i)).getName();
                    if (_strNombre != null) {
                        _strNombre = _strNombre.toUpperCase();
                        if (_strNombre.equals(_componente)) {
                            ((exoBoton) _contenedorP.getComponent(i)).setEnabled(_estatus);
                            ((exoBoton) _contenedorP.getComponent(i)).setVisible(_estatus);
                        }
                    }
                } else if (_contenedorP.getComponent(i) instanceof exoLista) {
                    //*** COMPRUEBA SI EL OBJETO EN LA POSICION i ES UN exoLista ***//
                    _strNombre = ((exoLista) _contenedorP.getComponent(i)).getName();
                    if (_strNombre != null) {
                        _strNombre = _strNombre.toUpperCase();
                        if (_strNombre.equals(_componente)) {
                            ((exoLista) _contenedorP.getComponent(i)).setVisible(_estatus);
                        }
                    }
                } else if (_contenedorP.getComponent(i) instanceof JTextField) {
                    //*** COMPRUEBA SI EL OBJETO EN LA POSICION i ES UN JTextField ***//
                    _strNombre = ((JTextField) _contenedorP.getComponent(i)).getName();
                    if (_strNombre != null) {
                        _strNombre = _strNombre.toUpperCase();
                        if (_strNombre.equals(_componente)) {
                            ((JTextField) _contenedorP.getComponent(i)).setVisible(_estatus);
                        }
                    }
                }else if (_contenedorP.getComponent(i) instanceof JLabel) {
                    //*** COMPRUEBA SI EL OBJETO EN LA POSICION i ES UN JLabel ***//
                    _strNombre = ((JLabel) _contenedorP.getComponent(i)).getName();
                    if (_strNombre != null) {
                        _strNombre = _strNombre.toUpperCase();
                        if (_strNombre.equals(_componente)) {
                            ((JLabel) _contenedorP.getComponent(i)).setVisible(_estatus);
                        }
                    }
                }else if (_contenedorP.getComponent(i) instanceof JButton) {
                    //*** COMPRUEBA SI EL OBJETO EN LA POSICION i ES UN JButton ***//
                    _strNombre = ((JButton) _contenedorP.getComponent(i)).getName();
                    if (_strNombre != null) {
                        _strNombre = _strNombre.toUpperCase();
                        if (_strNombre.equals(_componente)) {
                            ((JButton) _contenedorP.getComponent(i)).setEnabled(_estatus);
                            ((JButton) _contenedorP.getComponent(i)).setVisible(_estatus);
                        }
                    }
                } else if (_contenedorP.getComponent(i) instanceof JPanel) {
                    // Nested panels are searched recursively to any depth; children of any other
                    // type are left unchanged.
                    desabilita(_contenedorP.getComponent(i), _componente, _estatus);
                } else if (_contenedorP.getComponent(i) instanceof exoPanel) {
                    desabilita(_contenedorP.getComponent(i), _componente, _estatus);
                }
            }
        } else if (_contenedor instanceof exoPanel) {
            //*** PREGUNTA POR EL CONTENEDOR COMO PANEL ***//
            _strNombre = ((exoPanel) _contenedor).getName();
            if (_strNombre != null) {
                _strNombre = _strNombre.toUpperCase();
                if (_strNombre.equals(_componente)) {
                    ((exoPanel) _contenedor).setVisible(_estatus);
                    return;
                }
            }
            //*** RECORRE LOS COMPONENTES ****//
            exoPanel _contenedorP = (exoPanel) _contenedor;
            for (int i = 0; i < _contenedorP.getComponentCount(); i++) {
                if (_contenedorP.getComponent(i) instanceof exoBoton) {
                    //*** COMPRUEBA SI EL OBJETO EN LA POSICION i ES UN exoBoton ***//
                    _strNombre = ((exoBoton) _contenedorP.getComponent(i)).getName();
                    if (_strNombre != null) {
                        _strNombre = _strNombre.toUpperCase();
                        if (_strNombre.equals(_componente)) {
                            ((exoBoton) _contenedorP.getComponent(i)).setEnabled(_estatus);
                            ((exoBoton) _contenedorP.getComponent(i)).setVisible(_estatus);
                        }
                    }
                } else if (_contenedorP.getComponent(i) instanceof exoLista) {
                    //*** COMPRUEBA SI EL OBJETO EN LA POSICION i ES UN exoLista ***//
                    _strNombre = ((exoLista) _contenedorP.getComponent(i)).getName();
                    if (_strNombre != null) {
                        _strNombre = _strNombre.toUpperCase();
                        if (_strNombre.equals(_componente)) {
                            ((exoLista) _contenedorP.getComponent(i)).setVisible(_estatus);
                        }
                    }
                } else if (_contenedorP.getComponent(i) instanceof JTextField) {
                    //*** COMPRUEBA SI EL OBJETO EN LA POSICION i ES UN JTextField ***//
                    _strNombre = ((JTextField) _contenedorP.getComponent(i)).getName();
                    // In an exoPanel, a matching text field keeps its visibility and only its
                    // enabled state changes.
                    if (_strNombre != null) {
                        _strNombre = _strNombre.toUpperCase();
                        if (_strNombre.equals(_componente)) {
                            ((JTextField) _contenedorP.getComponent(i)).setEnabled(_estatus);
                        }
                    }
                }else if (_contenedorP.getComponent(i) instanceof JLabel) {
                    //*** COMPRUEBA SI EL OBJETO EN LA POSICION i ES UN JLabel ***//
                    _strNombre = ((JLabel) _contenedorP.getComponent(i)).getName();
                    if (_strNombre != null) {
                        _strNombre = _strNombre.toUpperCase();
                        if (_strNombre.equals(_componente)) {
                            ((JLabel) _contenedorP.getComponent(i)).setVisible(_estatus);
                        }
                    }
                }else if (_contenedorP.getComponent(i) instanceof JButton) {
                    //*** COMPRUEBA SI EL OBJETO EN LA POSICION i ES UN JButton ***//
                    _strNombre = ((JButton) _contenedorP.getComponent(i)).getName();
                    if (_strNombre != null) {
                        _strNombre = _strNombre.toUpperCase();
                        if (_strNombre.equals(_componente)) {
                            ((JButton) _contenedorP.getComponent(i)).setEnabled(_estatus);
                            ((JButton) _contenedorP.getComponent(i)).setVisible(_estatus);
                        }
                    }
                } else if (_contenedorP.getComponent(i) instanceof JPanel) {
                    desabilita(_contenedorP.getComponent(i), _componente, _estatus);
                } else if (_contenedorP.getComponent(i) instanceof exoPanel) {
                    desabilita(_contenedorP.getComponent(i), _componente, _estatus);
                }
            }
        } else if (_contenedor instanceof JMenu) {
            JMenu _contenedorP = (JMenu) _contenedor;
            // JMenu.getItem returns null for entries that are not menu items, such as separators,
            // and the instanceof test is false for null, so those entries are skipped.
            for (int i = 0; i < _contenedorP.getItemCount(); i++) {
                if (_contenedorP.getItem(i) instanceof JMenuItem) {
                    //*** COMPRUEBA SI EL OBJETO EN LA POSICION i ES UN JMenuItem ***//
                    _strNombre = _contenedorP.getItem(i).getName();
                    if (_strNombre != null) {
                        _strNombre = _strNombre.toUpperCase();
                        // Only the first matching item is changed, and it stays visible. Items
                        // inside submenus are not searched.
                        if (_strNombre.equals(_componente)) {
                            _contenedorP.getItem(i).setEnabled(_estatus);
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * <p>Activa o desactiva los componentes del contenedor segun su habilitación marcada en la base de datos, ademas agrega el tipo de letra y el formato numerico por
     * default si &eacute;ste ha sido marcado.
     * @param DBconexion Es la conexi&oacute;n al servidor de base de datos.
     * @param _contenedor Es el objeto que contiene al componente.
     * @param _componente Es la descripci&oacute;n de la forma en la tabla CFG_FORMA cuyos componentes se eval&uacute;an.
     * @param _ID_RH_EMPLEADO Es el ID del empleado activo para conocer el acceso.
     * @throws SQLException si falla la consulta de los componentes.
     */
    public static void desabilita(conexion DBconexion, Container _contenedor, String _componente, int _ID_RH_EMPLEADO) throws SQLException {
        // The LEFT JOIN keeps every component of the form even when the employee has no row for
        // it, and the CASE turns that missing access into FALSE, so unlisted components end up
        // hidden or disabled. COALESCE returns '' for an absent font or format, which the
        // empty-string checks below rely on. The form description has single quotes doubled, for
        // example a'b becomes 'a''b'.
        String _strCadena = "SELECT UPPER(CFG_COMPONENTE.NOMBRE) AS NOMBRE, "
                +  "CASE WHEN ACCESO IS NULL THEN FALSE ELSE ACCESO END AS ACCESO, "
                +  "COALESCE(CFG_COMPONENTE_PROPIEDAD.FONT, '') as FONT, "
                +  "COALESCE(CFG_COMPONENTE_PROPIEDAD.FORMATO, '') as FORMATO "
                + "FROM CFG_COMPONENTE "
                + "LEFT JOIN RH_EMPLEADO_COMPONENTE ON RH_EMPLEADO_COMPONENTE.ID_CFG_COMPONENTE = CFG_COMPONENTE.ID AND ID_RH_EMPLEADO = " + _ID_RH_EMPLEADO + " "
                + "LEFT JOIN CFG_COMPONENTE_PROPIEDAD ON CFG_COMPONENTE_PROPIEDAD.ID_CFG_COMPONENTE = CFG_COMPONENTE.ID "
                + "WHERE ID_CFG_FORMA = "
                + "(SELECT ID FROM CFG_FORMA WHERE DESCRIPCION = '" + String.valueOf(_componente).replace("'", "''") + "')";
        // Each row starts a full walk of the form. For example, if a component is named btnGuardar
        // and its row has NOMBRE btnGuardar and no access row, the query yields BTNGUARDAR with
        // ACCESO false. The recursive match then disables and hides that button.
        ResultSet _rsComponentes = DBconexion.exeQuery(_strCadena);
        while(_rsComponentes.next()){
            // Only direct children and the panels inside tab panes are visited here; deeper levels
            // are reached through the Object overload's recursion.
            for(int i=0; i < _contenedor.getComponentCount(); i++){
                if(_contenedor.getComponent(i) instanceof exoPanel){
                    desabilita( (exoPanel)_contenedor.getComponent(i), _rsComponentes.getString("NOMBRE"), _rsComponentes.getBoolean("ACCESO"));
                }else if( _contenedor.getComponent(i) instanceof xkTabBarra){
                        // An xkTabBarra is treated as a JTabbedPane, and only its exoPanel tabs,
                        // one level deep, are passed on.
                        for(int j=0; j < ((JTabbedPane)_contenedor.getComponent(i)).getComponentCount(); j++){
                            if(((JTabbedPane)_contenedor.getComponent(i)).getComponent(j) instanceof exoPanel){
                                    desabilita((exoPanel)((JTabbedPane)_contenedor.getComponent(i)).getComponent(j), _rsComponentes.getString("NOMBRE"), _rsComponentes.getBoolean("ACCESO"));
                            }
                        }
                }else if(_contenedor.getComponent(i) instanceof exoTabla){
                    // Only NullPointerException is caught, for example from a table with no name,
                    // so such a table is skipped quietly.
                    try {
                        // Table names are compared ignoring case, so the upper-cased NOMBRE still
                        // matches.
                        if(_contenedor.getComponent(i).getName().equalsIgnoreCase(_rsComponentes.getString("NOMBRE"))){
                            // FORMATO is a DecimalFormat pattern. For example, #,##0.00 shows
                            // 1234.5 as 1,234.50. A malformed pattern throws
                            // IllegalArgumentException, which is not caught here.
                            if(!_rsComponentes.getString("FORMATO").equals(""))
                                ((exoTabla)_contenedor.getComponent(i)).setFormatoNumerico(new DecimalFormat(_rsComponentes.getString("FORMATO")));
                            if(!_rsComponentes.getString("FONT").equals("")){
                                // FONT is expected as name,style,size; for example, Arial, 1, 12
                                // becomes new Font("Arial", 1, 12), where style 1 is Font.BOLD.
                                // With fewer than three parts, or a non-numeric style or size, the
                                // resulting exception is not caught here.
                                String[] Fonts = _rsComponentes.getString("FONT").split(",");
                                ((exoTabla)_contenedor.getComponent(i)).setTipoLetra(new Font(Fonts[0].trim(), Integer.valueOf(Fonts[1].trim()), Integer.valueOf(Fonts[2].trim())));
                            }
                        }
                    } catch(NullPointerException e){}
                }else if(_contenedor.getComponent(i) instanceof JPanel){
                    // Plain panels are tested after exoPanel and exoTabla, so those types never
                    // reach this branch.
                    desabilita((JPanel)_contenedor.getComponent(i), _rsComponentes.getString("NOMBRE"), _rsComponentes.getBoolean("ACCESO"));
                }else if(_contenedor.getComponent(i) instanceof JTabbedPane){
                    // Tab panes are searched two levels deep: exoPanel tabs, and exoPanel tabs
                    // inside a nested tab pane. Other tab contents are not visited.
                    for(int j=0; j < ((JTabbedPane)_contenedor.getComponent(i)).getComponentCount(); j++){
                        if(((JTabbedPane)_contenedor.getComponent(i)).getComponent(j) instanceof exoPanel){
                            desabilita((exoPanel)((JTabbedPane)_contenedor.getComponent(i)).getComponent(j), _rsComponentes.getString("NOMBRE"), _rsComponentes.getBoolean("ACCESO"));
                        }else if(((JTabbedPane)_contenedor.getComponent(i)).getComponent(j) instanceof JTabbedPane){
                            for(int k=0; k < ((JTabbedPane)((JTabbedPane)_contenedor.getComponent(i)).getComponent(j)).getComponentCount(); k++){
                                if(((JTabbedPane)((JTabbedPane)_contenedor.getComponent(i)).getComponent(j)).getComponent(k) instanceof exoPanel){
                                    desabilita((exoPanel)((JTabbedPane)((JTabbedPane)_contenedor.getComponent(i)).getComponent(j)).getComponent(k), _rsComponentes.getString("NOMBRE"), _rsComponentes.getBoolean("ACCESO"));
                                }
                            }
                        }
                    }
                }
            }
            // The parent of the container is expected to be a JLayeredPane, as with a content pane
            // inside a JRootPane, where the menu bar also lives. Otherwise the ClassCastException
            // is caught and the menu pass is skipped for this row.
            try{
                for(int t =0; t < ((JLayeredPane)_contenedor.getParent()).getComponentCount(); t++){
                    if(((JLayeredPane)_contenedor.getParent()).getComponent(t) instanceof JMenuBar){
                        for(int m =0; m < ((JMenuBar)((JLayeredPane)_contenedor.getParent()).getComponent(t)).getComponentCount(); m++){
                            if(((JMenuBar)((JLayeredPane)_contenedor.getParent()).getComponent(t)).getComponent(m) instanceof JMenu){
                                // Each top-level menu is passed whole, so only its direct items
                                // are matched by name, and they are only enabled or disabled.
                                desabilita(((JMenuBar)((JLayeredPane)_contenedor.getParent()).getComponent(t)).getComponent(m), _rsComponentes.getString("NOMBRE"), _rsComponentes.getBoolean("ACCESO"));
                            }
                        }
                    }
                }
            }catch(java.lang.ClassCastException ex){}
        }
    }
}
