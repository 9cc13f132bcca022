/*
 * A scroll pane that shows query results in a see-through, gridless JTable. The caller first calls
 * setConexion and setConsulta and may queue layout settings such as column widths, hidden columns,
 * row heights, a popup menu and a percentage column. It then calls getDatos, which builds the
 * exoTablaModelo, the table and the shared row sorter, applies the queued settings and then clears
 * them. The selection, sum, filter and delegate methods all work on the table and sorter that
 * getDatos creates, so they need getDatos to have run first.
 */
package xook.componentes;

import zenvaza.componentes.Tema;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.swing.JComponent;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.RowFilter;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

import xook.sia.basedatos.conexion;

public class exoTablaTransparente extends JScrollPane implements TableModelListener{
    private Tema tema;	
    private conexion _DBconexion;
    private exoDesktop Escritorio;
    private ResultSet rs;
    private String _consulta;
    public JTable _tabla;
    private  ArrayList columnaTamano;
    private  ArrayList columnaOculta;
    private Font _tipoLetra;
    private exoTablaModelo modelo;
    private int _AltoColumna=0;
    private int _AltoColumnaEncabezado=0;
    private int _ColorColumna=-1;
    private boolean _AutoAjusteColumna=false;
    private Color _ColorRenglon=Color.GREEN;
    private int _ColumnaPorcentaje=-1;
    private TableRowSorter rowSorter;
    private JPopupMenu _MenuPopUp;
    private Color _ColorLetra=Color.black;
    
     /**
      * Returns the stored text color instead of the component's own foreground; nothing in this
      * class changes it from black.
      */
     @Override
    public Color getForeground ()
	{
		return _ColorLetra;
	}
    
    public JPopupMenu getMenuPopUp() {
        return _MenuPopUp;
    }

    public void setMenuPopUp(JPopupMenu _MenuPopUp) {
        this._MenuPopUp = _MenuPopUp;
    }
   
    public exoTablaTransparente(){
         columnaTamano= new  ArrayList();
        columnaOculta= new  ArrayList();
    };
    
    public Color getColorRenglon()
    {
        return _ColorRenglon;
    }

    public void setColorRenglon(Color ColorRenglon)
    {
        _ColorRenglon = ColorRenglon;
    }
    
    /**
     * The index is only queued; getDatos applies it and then empties the list, so hidden columns
     * must be set again before every getDatos call.
     */
    public void setColumnaOculta(int columna)
    {
            columnaOculta.add(columna);
    }
    
    public void setRowSelectionInterval(int index0, int index1){
        _tabla.setRowSelectionInterval(index0, index1);
    }
    
    public int getRenglonCuenta(){
        return _tabla.getRowCount();
    }
    
    public void setColorColumna(int _Columna){
        _ColorColumna = _Columna;
    }
    
    public void setAjustaUltimaColumna(boolean _Estatus){
        _AutoAjusteColumna = _Estatus;
    }
    
    public void setColumnaPorcentaje(int Columna){
        _ColumnaPorcentaje = Columna;
    }
    /**
     * Each call replaces the previous model, sorter and table, so listeners, the popup hook and
     * the column settings are rebuilt from the current field values.
     */
    public void getDatos(){
       
        
         // This sorter is the one setFiltro drives, so setFiltro cannot be used before getDatos.
         rowSorter= new TableRowSorter();
        modelo =new exoTablaModelo(Escritorio,tema,_DBconexion, _consulta);
         rowSorter.setModel(modelo);
         modelo.addTableModelListener(this);
         
         _tabla=new JTable(modelo)
        {
            @Override
           public  Component prepareRenderer(TableCellRenderer renderer, int rowIndex, int vColIndex)
            {
            // Each cell component is made non-opaque so the background shows through the table.
            Component c = super.prepareRenderer(renderer, rowIndex, vColIndex);
            if (c instanceof JComponent) {
                JComponent jc = (JComponent)c;
                jc.setOpaque(false);
            }
            return c;
           }
        } ;
         //Con este código se selecciona el renglón al dar click derecho antes de mostrar el menú
         if(_MenuPopUp!=null){
              // The listener is only attached if a popup menu was set before getDatos; setting it
              // later has no effect on the current table.
              _tabla.addMouseListener(new MouseAdapter() {
                @Override
            public void mousePressed(MouseEvent e) {
                // Some platforms report the popup trigger on press and others on release, so both
                // events go through the same check.
                mouseReleased(e);
            }

                @Override
            public void mouseReleased(MouseEvent e) {
               if (e.isPopupTrigger()) {
                  JTable source = (JTable)e.getSource();
                  int row = source.rowAtPoint( e.getPoint() );
                  int column = source.columnAtPoint( e.getPoint() );

                  // A right-click outside the current selection moves the selection to that cell;
                  // a right-click inside a multi-row selection keeps it for the menu action.
                  if (! source.isRowSelected(row))
                     source.changeSelection(row, column, false, false);

                    _MenuPopUp.show(e.getComponent(), e.getX(), e.getY());
               }
            }
         });  
         }
        
         
         // Cells whose column class is byte[] are drawn by exoTablaRenderer.
         _tabla.setDefaultRenderer(byte[].class, new exoTablaRenderer());
         // The test is greater than zero, so the default of -1 turns this off and column 0 can
         // never be the percentage column.
         if(_ColumnaPorcentaje>0){
            TableColumn colPorcentaje=_tabla.getColumnModel().getColumn(_ColumnaPorcentaje);
            colPorcentaje.setCellRenderer(new xkRendererString() );
         }
       
        if(columnaTamano!=null){
            for(int i=0;i<columnaTamano.size();i++){
                // Each queued entry gives a column-model index and the preferred width in pixels.
                TableColumn col=_tabla.getColumnModel().getColumn(((clsColumnaTamano)columnaTamano.get(i)).getColumna());
                col.setPreferredWidth(((clsColumnaTamano)columnaTamano.get(i)).getTamano());                    
            }             
      }
                    if(columnaOculta!=null){	  
                                 for(int i=0;i<columnaOculta.size();i++){   
                                     // Setting both the maximum and the minimum width to 0
                                     // collapses the column while its data stays in the model for
                                     // getValue and the selection readers.
                                     _tabla.getColumnModel().getColumn(((Integer)columnaOculta.get(i))).setMaxWidth(0);
                                    _tabla.getColumnModel().getColumn(((Integer)columnaOculta.get(i))).setMinWidth( 0 );  
                                    _tabla.getTableHeader().getColumnModel().getColumn(((Integer)columnaOculta.get(i))).setMaxWidth( 0 );  
                                    _tabla.getTableHeader().getColumnModel().getColumn(((Integer)columnaOculta.get(i))).setMinWidth( 0 );  
                                 }             
                 }

         // Clearing the queues means the next getDatos starts with default widths unless the
         // caller queues them again.
         columnaTamano= new  ArrayList();
        columnaOculta= new  ArrayList();
	_tabla.setFont(getFont());
        if(_AltoColumna>0){
            _tabla.setRowHeight(_AltoColumna);
        }else{
            // Without an explicit height, the row height is the font size plus 3 pixels, so a
            // 12-point font gives 15-pixel rows.
            _tabla.setRowHeight(getFont().getSize()+3);
        }
        
         if(_AltoColumnaEncabezado>0){
             // The header width is the total column width at this moment; only the height comes
             // from the setting.
             _tabla.getTableHeader().setPreferredSize(new Dimension(_tabla.getColumnModel().getTotalColumnWidth(),_AltoColumnaEncabezado));
        }
        _tabla.setCellSelectionEnabled(true);	   
        _tabla.setRowSorter(new TableRowSorter(_tabla.getModel()));
       // This second call replaces the sorter set on the line before, leaving the shared rowSorter
       // in place for filtering.
       _tabla.setRowSorter(rowSorter);  	    
        if(_AutoAjusteColumna){
             _tabla.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
        }else{
            _tabla.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        }
        
         _tabla.setOpaque(false);
          _tabla.setShowGrid(false);
          _tabla.getTableHeader().setOpaque(false);
	     // Removing the old view first means a repeated getDatos shows only the new table.
	     viewport.removeAll();
		viewport.add( _tabla, null );
		   setOpaque(false);
                    getViewport().setOpaque(false);
      
    }
    
    
  public void setFiltro(String _filtro, int _columna){
        // An empty string removes the filter; a null string throws NullPointerException.
        if(_filtro.equals("")){
            rowSorter.setRowFilter(null);
                }else{
            // The text is used as a case-insensitive regular expression that may match anywhere in
            // the cell, so "ab" keeps a row holding "xAbY" and characters like "." act as
            // wildcards; the column is a model index.
            rowSorter.setRowFilter(RowFilter.regexFilter("(?i)" +_filtro,_columna));
        }
  }
    
 public void setConsulta(String consulta){
     _consulta=consulta;
 }
 
 public void setScrollBarAncho(int _ancho){
     // The other dimension is Integer.MAX_VALUE because the layout reads only the width of the
     // vertical bar and the height of the horizontal one.
     getVerticalScrollBar().setPreferredSize(new Dimension(_ancho, Integer.MAX_VALUE));
        getHorizontalScrollBar().setPreferredSize(new Dimension(Integer.MAX_VALUE, _ancho));
 }
 
 public String getConsulta(){
     return _consulta;
 }
    
    public void setConexion(exoDesktop Escritorio,Tema tema,conexion DBconexion){		
            this.tema=tema;
            this._DBconexion=DBconexion;	
           this.Escritorio=Escritorio;
    }	

     public conexion getConexion(){
         return _DBconexion;
    }	

    public String getValue(int columna){
        // Reads from the first selected row in view order; with no selection the row index is -1
        // and the table lookup fails.
        return String.valueOf( _tabla.getValueAt(_tabla.getSelectedRow(), columna));

    }

    public void setValueDB(int columna, Object _Valor) throws SQLException{
        ((exoTablaModelo)_tabla.getModel()).setValueDB(columna, _Valor);
    }

    /**
     * Works over the model, so rows hidden by the filter are still summed.
     */
    public  double getSumaColumna( int columna){
         TableModel tablaModelo;
         tablaModelo=_tabla.getModel();
         if (tablaModelo == null) return 0;
         double suma=0;

         for(int i=0;i<tablaModelo.getRowCount();i++){
             // Thousands separators are removed first, so "1,234.50" adds 1234.5; a null cell or
             // non-numeric text throws.
             String valor=  tablaModelo.getValueAt(i, columna).toString().replaceAll(",", "");
            suma +=   Double.valueOf(valor);
         }
         return suma;
    }

    
    public double getSumaRenglonesSeleccionados( int _columna){
         double _suma=0;
       // Uses view row indices, so only selected rows still visible after filtering and sorting
       // are added.
       for(int i=0;i<this._tabla.getSelectedRows().length;i++){
          _suma +=   Double.valueOf(_tabla.getValueAt(this._tabla.getSelectedRows()[i], _columna).toString().replaceAll(",", ""));
       }
       return _suma;
    }

    public void setColumnaTamano( int columna, int tamano){
        columnaTamano.add(new clsColumnaTamano(columna, tamano));

    }

    public int getColumnaSeleccionada(){
        return this._tabla.getSelectedColumn();
    }

    public int[] getRenglonesSeleccionados(){
        int[] _IdSeleccionados=null;
        _IdSeleccionados = new int[this._tabla.getSelectedRows().length];
       for(int i=0;i<this._tabla.getSelectedRows().length;i++){
          // Column 0 is read as an integer key; commas are not stripped here, so "1,000" throws
          // NumberFormatException.
          _IdSeleccionados[i] =  Integer.valueOf(_tabla.getValueAt(this._tabla.getSelectedRows()[i], 0).toString());
       }
       return _IdSeleccionados;
     }


    public int[] getRenglonesSeleccionados(int _columna){
        int[] _IdSeleccionados=null;
        _IdSeleccionados = new int[this._tabla.getSelectedRows().length];
       for(int i=0;i<this._tabla.getSelectedRows().length;i++){
           _IdSeleccionados[i] =  Integer.valueOf(_tabla.getValueAt(this._tabla.getSelectedRows()[i], _columna).toString());
       }
       return _IdSeleccionados;
    }

    public double[] getRenglonesSeleccionadosDouble(int _columna){
        double[] _IdSeleccionados=null;
        _IdSeleccionados = new double[this._tabla.getSelectedRows().length];
       for(int i=0;i<this._tabla.getSelectedRows().length;i++){
           // Unlike the integer readers, this strips commas before parsing.
           _IdSeleccionados[i] =  Double.valueOf(_tabla.getValueAt(this._tabla.getSelectedRows()[i], _columna).toString().replaceAll(",", ""));
       }
       return _IdSeleccionados;
    }
    

    public String[] getRenglonesSeleccionadosString(int _columna){
        String[] _IdSeleccionados=null;
        _IdSeleccionados = new String[this._tabla.getSelectedRows().length];
       for(int i=0;i<this._tabla.getSelectedRows().length;i++){
           _IdSeleccionados[i] =   _tabla.getValueAt(this._tabla.getSelectedRows()[i], _columna).toString();
       }
       return _IdSeleccionados;
    }
    
   public boolean[] getRenglonesSeleccionadosBool(int _columna){
        boolean[] _IdSeleccionados=null;
        _IdSeleccionados = new boolean[this._tabla.getSelectedRows().length];
       for(int i=0;i<this._tabla.getSelectedRows().length;i++){
           // The cell must be a Boolean true to give true; the string "true" gives false.
           _IdSeleccionados[i] = (_tabla.getValueAt(this._tabla.getSelectedRows()[i], _columna).equals(true));
       }
       return _IdSeleccionados;
    }



    public void setTipoLetra(Font letra){
        this._tipoLetra=letra;
        // getDatos takes the table font and row height from this pane's font
        setFont(letra);
    }

    public void setAltoColumna(int _AltoColumna){
        this._AltoColumna = _AltoColumna;
    }

    public int getAltoColumna(){
      return  _AltoColumna;
    }

   public void setAltoColumnaEncabezado(int _AltoColumna){
       _AltoColumnaEncabezado = _AltoColumna;
    }

    public int getAltoColumnaEncabezado(){
      return  _AltoColumnaEncabezado;
    }
   @Override
    public void tableChanged(TableModelEvent e) {
        // Model changes are only reported on standard output; the table is not rebuilt.
        System.out.println("dato cambiado");
    }
    @Override
    public void requestFocus(){
        // Focus goes to the inner table, so keyboard navigation works right after the call.
        _tabla.requestFocus();
    }

    public String getColumnaNombre(int columna){
        return _tabla.getColumnName(columna);
    }

    /**
     * Pairs a column-model index with a preferred width until getDatos applies it.
     */
    class clsColumnaTamano{
        private int columna;
        private int tamano;

        public clsColumnaTamano(int _columna, int _tamano){
            columna=_columna;
            tamano=_tamano;
        }

        public int getColumna(){
            return columna;
        }
        public  int getTamano(){
            return tamano;
        }
    
    };

    /**
     * The point must be in the table's coordinate space, not the scroll pane's.
     */
    public int rowAtPoint(Point point) {
        return _tabla.rowAtPoint(point);
    }

    public int columnAtPoint(Point point) {
        return _tabla.columnAtPoint(point);
    }

    public boolean isRowSelected(int row) {
        return _tabla.isRowSelected(row);
    }

    public void changeSelection(int rowIndex, int columnIndex, boolean toggle, boolean extend) {
        _tabla.changeSelection(rowIndex, columnIndex, toggle, extend);        
    }

}
