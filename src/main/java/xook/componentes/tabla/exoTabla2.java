/*
 * Wraps a data table and a one-row, header-less filter table stacked under it in one panel.
 * Callers set the connection, query, column widths, hidden columns and display options, and then
 * call getDatos. getDatos builds an exoTablaModelo, applies the pending settings and installs both
 * tables. Typing text into a filter cell and pressing Enter applies a case-insensitive regex
 * filter to that column through the shared rowSorter, and Escape clears it. Listeners keep the
 * filter row's column order, widths and horizontal scroll in step with the data table.
 */
package xook.componentes.tabla;

import zenvaza.componentes.Tema;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JTable;
import javax.swing.RowFilter;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelEvent;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

import xook.componentes.exoDesktop;
import xook.componentes.exoTablaModelo;
import xook.componentes.exoTablaRenderer;
import xook.sia.basedatos.conexion;

public class exoTabla2 extends javax.swing.JPanel implements javax.swing.event.TableModelListener
{
   private zenvaza.componentes.Tema tema;
   private conexion _DBconexion;
   private exoDesktop Escritorio;
   private java.sql.ResultSet rs;
   private String _consulta;
   /**
    * _tabla holds the data and _tabla2 is the one-row filter input. Both are null until getDatos
    * runs, so getters that use them need getDatos first.
    */
   public javax.swing.JTable _tabla, _tabla2;
   /**
    * Pending settings as clsColumnaTamano entries and Integer column indexes. They are applied and
    * then emptied by getDatos.
    */
   private java.util.ArrayList columnaTamano, columnaOculta;
   private java.awt.Font _tipoLetra;
   private exoTablaModelo modelo;
   /**
    * An _AltoColumna of 0 means the row height comes from the font. A _ColorColumna of -1 turns
    * off the flag-column coloring, and only values above 0 turn it on.
    */
   private int _AltoColumna = 0,_ColorColumna = -1;
   private boolean _AutoAjusteColumna = false;
   /**
    * The same sorter is installed on _tabla and used by setFiltro, so filters act on the rows
    * shown.
    */
   private TableRowSorter rowSorter;

 public exoTabla2()
 { 
  columnaTamano = new java.util.ArrayList();
  columnaOculta = new java.util.ArrayList();
  initComponents();

  // The scroll listener goes on _scroll1, which initComponents must create first.
  AdjustmentListener listener = new MyAdjustmentListener();
  _scroll1.getHorizontalScrollBar().addAdjustmentListener(listener);
 }

 public javax.swing.JTable getTabla()
 {
   return _tabla;
 }

 /**
  * Only recorded here; it takes effect at the next getDatos.
  */
 public void setColumnaOculta(int columna)
 {
    columnaOculta.add(columna);
 }

 public void setRowSelectionInterval(int index0, int index1)
 {
   _tabla.setRowSelectionInterval(index0, index1);
 }

 public int getRenglonCuenta()
 {
   return _tabla.getRowCount();
 }

 public void setColorColumna(int _Columna)
 {
    _ColorColumna = _Columna;
 }

 public void setAjustaUltimaColumna(boolean _Estatus)
 {
  _AutoAjusteColumna = _Estatus;
 }

 /**
  * Rebuilds both tables from scratch, so every call re-runs the query through a new model and
  * drops the previous filter.
  */
 public void getDatos()
 {
  rowSorter = new TableRowSorter();
  
  modelo = new exoTablaModelo(Escritorio,tema,_DBconexion,_consulta);
  rowSorter.setModel(modelo);
  modelo.addTableModelListener(this);
  // Colors each cell at render time. Coloring uses view row indexes, so it follows the current
  // sort and filter.
  _tabla = new JTable(modelo)
  {
   public Component prepareRenderer(TableCellRenderer rE, int rIndex, int cIndex)
   {
    Component c = super.prepareRenderer(rE, rIndex, cIndex);
    // In flag mode a row whose flag column holds Boolean.TRUE is orange. Other rows are gray when
    // their index is even and the table background when it is odd.
    if(_ColorColumna > 0)
    {
     if( Boolean.TRUE.equals(getValueAt(rIndex,_ColorColumna)))
     {
      c.setBackground(new java.awt.Color(255,153,0));
     }
     else if (rIndex % 2 == 0)
     {
      c.setBackground(new java.awt.Color(153,153,153));
     }
     else
     {
      c.setBackground(getBackground());
     }
    }
    else
    {    
     try
     {
      // Without a flag column, a non-empty cell equal to the same column in the next or previous
      // row is painted blue, marking runs of repeated values.
      if (getValueAt(rIndex, cIndex) != null && (getValueAt(rIndex, cIndex).equals(getValueAt(rIndex + 1, cIndex))) && !getValueAt(rIndex, cIndex).equals("") )
      {
       c.setBackground(new java.awt.Color(102,102,255));
      }
      else if (getValueAt(rIndex, cIndex) != null && (getValueAt(rIndex, cIndex).equals(getValueAt(rIndex - 1, cIndex))) && !getValueAt(rIndex, cIndex).equals("") )
      {
       c.setBackground(new java.awt.Color(102,102,255));
      }
      else if (rIndex % 2 == 0)
      {
       c.setBackground(new java.awt.Color(153,153,153));
      }
      else
      {
       c.setBackground(getBackground());
      }
     }
     catch(IndexOutOfBoundsException ex)
     {
      // A neighbour lookup past the first or last row lands here, and the cell gets the plain
      // even/odd striping.
      if (rIndex % 2 == 0)
      {
       c.setBackground(new java.awt.Color(153,153,153));
      }
      else
      {
       c.setBackground(getBackground());
      }
     }
    }

    // Selection wins over every other color.
    if ( isRowSelected(rIndex) )
    {
     c.setBackground(java.awt.Color.RED);
    }
    return c;
   }
  };
  _tabla.setDefaultRenderer(byte[].class, new exoTablaRenderer());

  // Widths apply by column index. An index beyond the query's column count makes getColumn throw.
  if( columnaTamano != null )
  {
   for(int i = 0;i < columnaTamano.size();i++)
   {
    TableColumn col = _tabla.getColumnModel().getColumn(((clsColumnaTamano)columnaTamano.get(i)).getColumna());
    col.setPreferredWidth(((clsColumnaTamano)columnaTamano.get(i)).getTamano());
   }
  }

  if( columnaOculta != null )
  {
   for(int i = 0;i < columnaOculta.size();i++)
   {
    // Hiding is done by clamping both min and max width to 0, so the column stays in the model and
    // getValue can still read it.
    _tabla.getColumnModel().getColumn((Integer)columnaOculta.get(i)).setMaxWidth(0);
   _tabla.getColumnModel().getColumn((Integer)columnaOculta.get(i)).setMinWidth(0);
   _tabla.getTableHeader().getColumnModel().getColumn((Integer)columnaOculta.get(i)).setMaxWidth(0);
   _tabla.getTableHeader().getColumnModel().getColumn((Integer)columnaOculta.get(i)).setMinWidth(0);
   }
  }

  // Clearing means settings apply once, so callers must register them again before the next
  // getDatos.
  columnaTamano = new java.util.ArrayList();
  columnaOculta = new java.util.ArrayList();

  _tabla.setFont(getFont());

  if(_AutoAjusteColumna)
  {
   _tabla.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_LAST_COLUMN);
  }
  else
  {
   _tabla.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
  }

  if(_AltoColumna > 0)
  {
    _tabla.setRowHeight(_AltoColumna);
  }
  else
  {
    // For example, a 24-point font gives rows 27 pixels high.
    _tabla.setRowHeight(getFont().getSize() + 3 );
  }

  _tabla.setCellSelectionEnabled(true);

  // The sorter kept in rowSorter is the one set last, so it is the one in effect.
  _tabla.setRowSorter(new TableRowSorter(_tabla.getModel()));
  _tabla.setRowSorter(rowSorter);

  _scroll1.setViewportView(_tabla);
    
  // The filter row gets one blank cell per data column and placeholder names, and it shows no
  // header.
  String[][] cellValues = new String[1][_tabla.getColumnCount()];
  String[] columnNames  = new String[_tabla.getColumnCount()];

  for(int i=0;i < _tabla.getColumnCount();i++)
  {
   cellValues[0][i] = "";
   columnNames[i] = "Columna_" + i;
  }
  _tabla2 = new JTable(cellValues,columnNames);

  if(_AutoAjusteColumna)
  {
   _tabla2.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_LAST_COLUMN);
  }
  else
  {
   _tabla2.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
  }
  
  _tabla2.setTableHeader(null);

  _scroll2.setViewportView(_tabla2);

  // Enter commits any edit first, so the typed text is in the model before it is read as the
  // filter.
  _tabla2.addKeyListener(new KeyAdapter()
  {
   public void keyPressed(KeyEvent evt)
   {
    if(evt.getKeyCode() == KeyEvent.VK_ENTER)
    {
     if(_tabla2.isEditing())
     {
      _tabla2.getCellEditor().stopCellEditing();
     }
     String _Filtro = String.valueOf(_tabla2.getValueAt(_tabla2.getSelectedRow(),_tabla2.getSelectedColumn()));
     if(_Filtro != "")
     {
      // The view column is converted to a model index, because regexFilter addresses model
      // columns.
      setFiltro(_Filtro,_tabla2.convertColumnIndexToModel(_tabla2.getSelectedColumn()));
     }
    }
    else if(evt.getKeyCode() == KeyEvent.VK_ESCAPE)
    {
     setFiltro("",_tabla2.getSelectedColumn());
    }
   }
  });

 // Registered after _tabla2 exists, because the listener moves and resizes _tabla2's columns.
 _tabla.getColumnModel().addColumnModelListener(new MyTableColumnModelListener(_tabla));
 }

 /**
  * An empty text removes the filter. Any other text is a regular expression, e.g. "tor" keeps rows
  * whose column contains "Tortilla" or "TORTA". An invalid pattern makes regexFilter throw
  * PatternSyntaxException.
  */
 public void setFiltro(String _filtro,int _columna)
 {
  if ( _filtro.equals("") )
  {
   rowSorter.setRowFilter(null);
  }
  else {
    rowSorter.setRowFilter(
	    RowFilter.regexFilter( "(?i)" + _filtro, _columna));
        }
 }

 public void setConsulta(String consulta)
 {
  _consulta = consulta;
 }

 /**
  * Sets the thickness of both scroll bars of the data table.
  */
 public void setScrollBarAncho(int _ancho)
 {
  _scroll1.getVerticalScrollBar().setPreferredSize(new Dimension(_ancho, Integer.MAX_VALUE));
  _scroll1.getHorizontalScrollBar().setPreferredSize(new Dimension(Integer.MAX_VALUE, _ancho));
 }

 public String getConsulta()
 {
  return _consulta;
 }

 public void setConexion(exoDesktop Escritorio, Tema tema,conexion DBconexion)
 {
  this.tema = tema;
  _DBconexion = DBconexion;
  this.Escritorio = Escritorio;
 }

 public conexion getConexion()
 {
  return _DBconexion;
 }

 /**
  * Reads the selected view row, and String.valueOf turns a null cell into "null".
  */
 public String getValue(int columna)
 {
  return String.valueOf(_tabla.getValueAt(_tabla.getSelectedRow(), columna));
 }

 /**
  * Walks every model row, so rows hidden by the filter are included. Commas are removed before
  * parsing, e.g. "1,250.50" adds 1250.5.
  */
 public double getSumaColumna(int columna)
 {
  TableModel tablaModelo = _tabla.getModel();

  if(tablaModelo==null)
  {
   return 0;
  }

  double suma = 0;

  for(int i = 0; i < tablaModelo.getRowCount(); i++)
  {
   suma += Double.valueOf(tablaModelo.getValueAt(i,columna).toString().replaceAll(",",""));
  }
  return suma;
 }

 /**
  * Only the selected rows count, read through the view, so the column index is a view column, e.g.
  * "1,000" and "250" give 1250.0.
  */
 public double getSumaRenglonesSeleccionados(int _columna)
 {
  double _suma = 0;

  for(int i=0;i<_tabla.getSelectedRows().length;i++)
  {
   _suma += Double.valueOf(_tabla.getValueAt(_tabla.getSelectedRows()[i],_columna).toString().replaceAll(",",""));
  }
  return _suma;
 }

 public void setColumnaTamano(int columna, int tamano)
 {
  columnaTamano.add(new clsColumnaTamano(columna,tamano));
 }

 public int getColumnaSeleccionada()
 {
   return _tabla.getSelectedColumn();
 }

 /**
  * Parses view column 0 of each selected row as an int, the ID position used by callers. No
  * selection gives an empty array.
  */
 public int[] getRenglonesSeleccionados()
 {
    int[] _IdSeleccionados = null;

    _IdSeleccionados = new int[_tabla.getSelectedRows().length];

    for(int i=0;i<_tabla.getSelectedRows().length;i++)
    {
     _IdSeleccionados[i] = Integer.valueOf(_tabla.getValueAt(_tabla.getSelectedRows()[i],0).toString());
    }
    return _IdSeleccionados;
 }

 /**
  * Same as the no-argument form, but it reads the given view column.
  */
 public int[] getRenglonesSeleccionados(int _columna)
 {
    int[] _IdSeleccionados = null;

    _IdSeleccionados = new int[_tabla.getSelectedRows().length];

    for(int i=0;i<_tabla.getSelectedRows().length;i++)
    {
     _IdSeleccionados[i] = Integer.valueOf(_tabla.getValueAt(_tabla.getSelectedRows()[i],_columna).toString());
    }
    return _IdSeleccionados;
 }

 public void setTipoLetra(java.awt.Font letra)
 {
  _tipoLetra = letra;
  // getDatos takes the table font and row height from this panel's font
  setFont(letra);
 }

 public void setAltoColumna(int _AltoColumna)
 {
  this._AltoColumna = _AltoColumna;
 }

 public int getAltoColumna()
 {
  return _AltoColumna;
 }

 /**
  * Registered on every model built by getDatos, but it does nothing.
  */
 public void tableChanged(TableModelEvent e)
 {
 }

 /**
  * Sends focus to the data table, so it needs getDatos to have run.
  */
 public void requestFocus()
 {
  _tabla.requestFocus();
 }

 public String getColumnaNombre(int columna)
 {
  return _tabla.getColumnName(columna);
 }

 /**
  * One pending width request, kept until getDatos applies it.
  */
 class clsColumnaTamano
 {
  private int columna, tamano;

  public clsColumnaTamano(int _columna, int _tamano)
  {
   columna = _columna;
   tamano  = _tamano;
  }

  public int getColumna()
  {
   return columna;
  }

  public int getTamano()
  {
   return tamano;
  }
 }

 private void initComponents()
 {
  _scroll1 = new javax.swing.JScrollPane();
  _scroll2 = new javax.swing.JScrollPane();
  _scroll1.setBackground(new java.awt.Color(0,0,0));
  _scroll2.setBackground(new java.awt.Color(0,0,0));

  // The filter row shows no scroll bars of its own, and MyAdjustmentListener drives its horizontal
  // position.
  _scroll2.setHorizontalScrollBarPolicy(javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
  _scroll2.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_NEVER);

  javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
  this.setLayout(layout);
  layout.setHorizontalGroup(
           layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
           .addComponent(_scroll1, javax.swing.GroupLayout.DEFAULT_SIZE, 344, Short.MAX_VALUE)
           .addComponent(_scroll2, javax.swing.GroupLayout.DEFAULT_SIZE, 344, Short.MAX_VALUE)
  );
  // The filter row sits directly under the data with no gap and a fixed preferred height of 21.
  layout.setVerticalGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                          .addGroup(layout.createSequentialGroup()
                          .addComponent(_scroll1, javax.swing.GroupLayout.DEFAULT_SIZE, 168, Short.MAX_VALUE)
                          .addGap(0, 0, 0)
                          .addComponent(_scroll2, javax.swing.GroupLayout.PREFERRED_SIZE, 21, javax.swing.GroupLayout.PREFERRED_SIZE))
  );
 }

 private javax.swing.JScrollPane _scroll1, _scroll2;

 /**
  * Keeps _tabla2's column order and widths matching the data table the listener is attached to.
  */
 class MyTableColumnModelListener implements TableColumnModelListener
 {
  JTable table;

  public MyTableColumnModelListener(JTable table)
  {
    this.table = table;
  }

  public void columnAdded(TableColumnModelEvent e)
  {
  }

  public void columnRemoved(TableColumnModelEvent e)
  {
  }

  // the filter cells move with their data columns
  public void columnMoved(TableColumnModelEvent e)
  {
    _tabla2.moveColumn(e.getFromIndex(), e.getToIndex());
  }

  // keeps the filter row's column widths in step with the main table
  public void columnMarginChanged(ChangeEvent e)
  {
   java.util.Enumeration  enu = table.getColumnModel().getColumns();

   while(enu.hasMoreElements())
   {
    TableColumn tc = (TableColumn)enu.nextElement();
    // The filter column is found by the data column's model index. This works because _tabla2 was
    // built with one column per model column, in order, and its columns move with the data columns.
    _tabla2.getColumnModel().getColumn(_tabla2.convertColumnIndexToView(tc.getModelIndex())).setPreferredWidth(tc.getWidth());
   }
  }

  public void columnSelectionChanged(ListSelectionEvent e) {}
 }

 class MyAdjustmentListener implements AdjustmentListener
 {
  public void adjustmentValueChanged(AdjustmentEvent evt)
  {
   // Copies the data table's horizontal scroll value so the filter cells stay under their columns.
   _scroll2.getHorizontalScrollBar().setValue(evt.getValue());
  }
 }
}
