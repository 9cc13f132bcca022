/*
 * Builds a Swing tree of catalogue entries from a database table and wraps it in a scroll pane.
 * The caller sets the connection, the base query and, if wanted, the sort columns, then calls
 * getArbol. getArbol creates a fixed root and lets crearArbol run one query per parent id, adding
 * the returned rows as children and recursing into each row not marked FINAL. It then expands
 * every path and shows the tree. The id, description and account getters read whichever node is
 * selected, so they need getArbol to have run first. A custom renderer chooses icons by leaf
 * state, expanded state and frequency, and paints the selected cell in a configurable colour.
 */
package xook.componentes;

import zenvaza.componentes.Tema;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.Enumeration;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import xook.sia.basedatos.conexion;
import xook.sia.mensaje.msgError;

public class exoArbol extends JScrollPane
{
private Tema tema;	
private conexion    _DBconexion;
private exoDesktop  Escritorio;
private JTree       _arbol;
/**
 * Background of the selected cell in MyRenderer; light blue by default and changed with setColor.
 */
private Color       _Color=new Color(0,153,255);
/**
 * Base SELECT to which crearArbol appends its own WHERE and ORDER BY clauses, so it must not carry
 * either itself; its rows must supply DESCRIPCION, ID_HIJO, ID_PADRE and FINAL.
 */
private String      _query;
/**
 * Column list for ORDER BY; the empty string means ordering by DESCRIPCION.
 */
private String      _Orden="";
/**
 * Context menu shown on the popup trigger over the tree; while it is null, no menu appears.
 */
private JPopupMenu  _PopUp;
    
    /**
     * Leaves tema and the desktop null; setConexion can later fill the desktop from the component
     * hierarchy.
     */
    public exoArbol()
    {
    	
    }
    
    public exoArbol(exoDesktop Escritorio,Tema tema)
    {
    	this.tema=tema;
    	this.Escritorio=Escritorio;
    }
    
    public Color getColor(){
      return _Color;
    }
    
    public void setColor(Color _Color){
      this._Color=_Color;
    }
    
    public JTree getTree(){
      return _arbol;
    }

    public void setTree(JTree _arbol){
      this._arbol=_arbol;
    }
    
    public String getOrden(){
      return _Orden;
    }

    public void setOrden(String _Orden){
      this._Orden=_Orden;
    }
    
    
    public void addPopup(JPopupMenu PopUp){
       _PopUp=PopUp;
    }
    
    public void setConexion(conexion DBconexion){
       _DBconexion = DBconexion;
       // Without the constructor's desktop, the one that holds this tree is used.
       if (Escritorio == null) {
          // getAncestorOfClass returns null while this pane is not yet inside an exoDesktop, so
          // this only finds a desktop once the component has been added to one.
          Escritorio = (exoDesktop) javax.swing.SwingUtilities.getAncestorOfClass(exoDesktop.class, this);
       }
    }
    
    public void setQuery(String query){
       _query = query;
    }
       
    
    /**
     * Replaces any earlier tree with a freshly loaded one, so calling it again reloads the data;
     * setConexion and setQuery must come first because crearArbol uses both.
     */
    public void getArbol(){
        // The root is not a database row; its children are the rows whose ID_PADRE is null or 0,
        // which is why the first crearArbol call passes 0.
        Nodo raiz=new Nodo("CATALOGO");
        raiz.descripcion="Catalogo";
        raiz.setSelected(true);
        _arbol=new JTree(crearArbol(raiz,0));

        _arbol.setCellRenderer(new MyRenderer());
        _arbol.setFont(new Font("Tahoma",Font.PLAIN,12));
        _arbol.addMouseListener(new MouseAdapter(){
                            @Override
                              public void mousePressed(MouseEvent e) {
                                // Forwarding the press to the release handler tests the popup
                                // trigger on both events, because platforms differ on which of
                                // them carries it.
                                mouseReleased(e);
                              }

                            @Override
                              public void mouseReleased(MouseEvent e) {
                                if(e.isPopupTrigger() && _PopUp != null){
                                  // The menu given to addPopup is shown at the click point.
                                  _PopUp.show((JComponent)e.getSource(),e.getX(),e.getY());
                                }
                              }
                             });
        // Runs after the tree is built, so the whole catalogue is open on first display.
        expandAll(_arbol, new TreePath(raiz));
        setViewportView(_arbol);

    }
    
    /**
     * Depth-first: the paths of all descendants are expanded before the parent path itself.
     */
    private void expandAll(JTree tree, TreePath parent) {
        TreeNode node = (TreeNode) parent.getLastPathComponent();
        if (node.getChildCount() >= 0) {
             Enumeration e=node.children(); 
             while (e.hasMoreElements()) {
                 TreeNode n = (TreeNode) e.nextElement();
                 TreePath path = parent.pathByAddingChild(n);
                 expandAll(tree, path);
             }
        }
        tree.expandPath(parent);
    }
    
    /**
     * Moves focus to the inner tree rather than the scroll pane; before getArbol has created the
     * tree this throws a NullPointerException.
     */
    @Override
    public void requestFocus(){
      this._arbol.requestFocus();
    }
    
    // Carga recursivamente los hijos de cada nodo a partir de la consulta configurada
    private Nodo crearArbol(Nodo padre,int _id_padre)
     {  boolean columna=false;
        boolean ConFrecuencia=false;
        try
        {
        // A null ID_PADRE is mapped to 0 so that the top-level call finds the root rows. Example:
        // with _id_padre 5 and an empty _Orden, the suffix is " WHERE CASE WHEN ID_PADRE IS NULL
        // THEN 0 ELSE ID_PADRE END = 5 ORDER BY DESCRIPCION".
        ResultSet rs=_DBconexion.exeQuery(_query + " WHERE CASE WHEN ID_PADRE IS NULL THEN 0 ELSE ID_PADRE END = " + _id_padre +" ORDER BY "+ (_Orden.equals("")?"DESCRIPCION":_Orden));
        ResultSetMetaData _rsmd=rs.getMetaData();
        // Looks for an optional CUENTA column, ignoring case; when it is present, each node also
        // stores the account text that getCuenta returns.
        for(int i=1;i<=_rsmd.getColumnCount();i++)
        { if(_rsmd.getColumnName(i).equalsIgnoreCase("CUENTA"))
          {
             columna=true;
             break;
          }
          else
          {
            columna=false;
          }
        }
        
        // Same scan for an optional Frecuencia column; without it every node gets frequency 0,
        // which the renderer draws with the plain report icon.
        for(int i=1;i<=_rsmd.getColumnCount();i++)
        { if(_rsmd.getColumnName(i).equalsIgnoreCase("Frecuencia"))
          {
             ConFrecuencia=true;
             break;
          }
          else
          {
            ConFrecuencia=false;
          }
        }
        
        // The two branches differ only in reading CUENTA; nodes built by the second branch keep a
        // null account.
        if(columna)
        {
            while(rs.next())
            {    Nodo hijo=new Nodo(rs.getString("DESCRIPCION"));
                 hijo.setIdHijo(rs.getInt("ID_HIJO"));
                 hijo.setIdPadre(rs.getInt("ID_PADRE"));
                 if(ConFrecuencia)
                 {  hijo.setFrecuencia(rs.getInt("Frecuencia"));
                 }else
                 {hijo.setFrecuencia(0);
                 }
                 hijo.setDescripcion(rs.getString("DESCRIPCION"));
                 hijo.setCuenta(rs.getString("CUENTA"));
                 // A row with FINAL false runs its own child query before the node is attached, so
                 // loading goes depth-first with one query per non-final row.
                 if(!rs.getBoolean("FINAL"))
                    crearArbol(hijo,rs.getInt("ID_HIJO"));
                 padre.add(hijo);
            }
            return padre;
        }
        else
        {   while(rs.next())
            {    Nodo hijo=new Nodo(rs.getString("DESCRIPCION"));
                 hijo.setIdHijo(rs.getInt("ID_HIJO"));
                 hijo.setIdPadre(rs.getInt("ID_PADRE"));
                 if(ConFrecuencia)
                 {  hijo.setFrecuencia(rs.getInt("Frecuencia"));
                 }else
                 {hijo.setFrecuencia(0);
                 }
                 hijo.setDescripcion(rs.getString("DESCRIPCION"));
                 if(!rs.getBoolean("FINAL"))
                    crearArbol(hijo,rs.getInt("ID_HIJO"));
                 padre.add(hijo);
            }
            return padre;
        }
        
    }
    catch(SQLException ex)
     {
              // On a database error, a message window shows the SQL message and state and null is
              // returned; nested calls ignore the return value, so their parent keeps the children
              // already added and its loop goes on.
              new msgError(Escritorio,tema,"<HTML>" +
                "<FONT COLOR=BLUE>Error al cargar Arbol[componente]</FONT>" +
                "<HR>" +
                "<P>" +
                "<FONT COLOR=RED>Mensaje: </FONT>" + ex.getMessage() + "<BR>" +
                "<FONT COLOR=RED>Estado: </FONT>"  + ex.getSQLState() + "<BR>" +
                "<FONT COLOR=RED>Descripcion: </FONT>"  + ex.toString() + "<BR>" +
                "</P>" +
                "</HTML>");

              return null;
     }
    	
    }
    
    /**
     * These selection getters cast the last selected node; with nothing selected that node is null
     * and the call throws. The root yields ids of 0 and a null account.
     */
    public int getIdPadre(){
      return ((Nodo)_arbol.getLastSelectedPathComponent()).getIdPadre();
    }
    
    public int getIdHijo(){
      return ((Nodo)_arbol.getLastSelectedPathComponent()).getIdHijo();
    }
    
    public String getDescripcion(){
      return ((Nodo)_arbol.getLastSelectedPathComponent()).getDescripcion();
    }
    public String getCuenta(){
      return ((Nodo)_arbol.getLastSelectedPathComponent()).getCuenta();
    }
    
    public TreePath getRuta(){
      return _arbol.getSelectionPath();
    }
    
    /**
     * Expands the given path and refreshes the tree's look through updateUI; it does not change
     * the selection.
     */
    public void setRuta(TreePath ruta){
      _arbol.expandPath(ruta);
      _arbol.updateUI();
    }
    
    public boolean esHoja(){
      // isLeaf is true for any node without children, so a non-final row whose query returned
      // nothing also counts as a leaf.
      return ((Nodo)_arbol.getLastSelectedPathComponent()).isLeaf();
    }
    
    /**
     * Tree node holding one row's ids, description, account and frequency; the renderer reads
     * descripcion and frecuencia directly.
     */
    class Nodo extends DefaultMutableTreeNode {

        protected int       selectionMode;
        protected boolean isSelected;
        private String      descripcion;
        private int         padre,hijo;
        private int         frecuencia=0;
        private String      cuenta;
        

        public Nodo() {
            this(null);
        }

        public Nodo(Object userObject) {
            this(userObject, true, false);
        }

          public Nodo(Object userObject,
                                  boolean allowsChildren, boolean isSelected) {
            super(Boolean.valueOf(allowsChildren));
              this.isSelected = isSelected;

          }

        public int getSelectionMode() {
            return selectionMode;
        }

        public void setSelected(boolean isSelected) {
            this.isSelected = isSelected;
        }

        public boolean isSelected() {
             return isSelected;
        }
        
        public void setIdPadre(int _padre){
          this.padre=_padre;
        }
        
        public void setIdHijo(int _hijo){
          this.hijo=_hijo;
        }
        public void setDescripcion(String _descripcion){
          this.descripcion=_descripcion;
        }
        
        public int getIdPadre(){
          return padre;
        }
        
        public int getIdHijo(){
          return this.hijo;
        }
        
        public String getDescripcion(){
          return  this.descripcion;
        }
        
        public void setCuenta(String _cuenta){
          this.cuenta=_cuenta;
        }
        
        public String getCuenta(){
          return  this.cuenta;
        }

        /**
         * @return the frecuencia
         */
        public int getFrecuencia() {
            return frecuencia;
        }

        /**
         * @param frecuencia the frecuencia to set
         */
        public void setFrecuencia(int frecuencia) {
            this.frecuencia = frecuencia;
        }
    }


    /**
     * One label is reused for every cell, so each call sets the text, icon and background again
     * before returning it; the icons are loaded from the classpath once per renderer.
     */
    class MyRenderer extends JLabel implements TreeCellRenderer {
        Icon Folder =new ImageIcon(getClass().getResource("/xook/sia/imagen/libros16.png"));
        Icon FolderAbierto =new ImageIcon(getClass().getResource("/xook/sia/imagen/folder-icon_16.png"));
        Icon  Reporte =new ImageIcon(getClass().getResource("/xook/sia/imagen/Reports16.png"));
        Icon  Reporte2 =new ImageIcon(getClass().getResource("/xook/zenvaza/imagen/prioridad_16.png"));
        Icon  Reporte3 =new ImageIcon(getClass().getResource("/xook/zenvaza/imagen/prioridad_alta_16.png"));
        
        @Override
        public Component getTreeCellRendererComponent(JTree tree, Object value, boolean seleccionado, boolean expanded, boolean leaf, int row, boolean hasFocus) {
            Nodo nodo = (Nodo) value;
            // Wrapping the text in html lets the label render markup inside descriptions.
            this.setText("<html>"+nodo.descripcion+"</html>");
            setOpaque(true);
            if (leaf){
               // Leaf icon by frequency: 0 and 1 use the plain report icon, while 2 and 3 use the
               // two priority icons.
               switch(nodo.frecuencia) 
                  {
                    case 0:setIcon(Reporte);
                       break;
                    case 1:setIcon(Reporte);
                       break;
                    case 2:setIcon(Reporte2);
                       break;
                    case 3:setIcon(Reporte3);
                       break;
                  }
                }
            else if (expanded)
                setIcon(FolderAbierto);
            else
                setIcon(Folder);

            // Selected cells take the colour from setColor and the rest are white; the
            // setOpaque(true) call above is what makes either background visible.
            if (seleccionado)
              super.setBackground(_Color);
            else
                super.setBackground(Color.white);

            return this;
        }
    }

}
