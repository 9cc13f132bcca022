/*
 * Shows database rows in a scrollable Swing table and offers helpers that read, filter and total
 * them. The setters only store options, so the connection, a query or stored procedure, and the
 * column rules must all be set before getDatos runs. getDatos builds a new modelo from the
 * ResultSet and a new JTable around it. It then installs the coloring, per-type renderers and
 * editors, column widths, a sorter and an optional row-number column. Every reader below goes
 * through _tabla or modelo, so none of them works until getDatos has built a table.
 */
package xook.componentes;

import zenvaza.componentes.Tema;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.RowFilter;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.RowSorterEvent;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

import xook.componentes.tabla.modelo;
import xook.componentes.utilerias.imagen;
import xook.sia.basedatos.conexion;

/**
 * Keeps the configuration in fields until getDatos reads it. After a load, _tabla and modelo hold
 * the built table and its model. Calling getDatos again replaces both, along with the sorter and
 * the row-number column.
 */
public class exoTabla extends JScrollPane implements TableModelListener {

    private Tema tema;
    /**
     * Supplies query execution, the raw JDBC connection, the selection colors and the default
     * number format. It must be set through setConexion before getDatos.
     */
    private conexion _DBconexion;
    private exoDesktop Escritorio;
    /**
     * When this is non-null, getDatos runs it with _parametros. When it is null, getDatos calls
     * _procedimiento instead.
     */
    private String _consulta = null;
    /**
     * Values bound to the query's placeholders, in order. An empty array means the query has no
     * placeholders.
     */
    private Object[] _parametros = {};
    /**
     * Name inserted into the call text "{ ? = call name }". It is used only while _consulta is
     * null.
     */
    private String _procedimiento;
    /**
     * Null until the first successful getDatos. Each later load assigns a new JTable, so
     * references kept from an earlier load point at a table that is no longer shown.
     */
    public JTable _tabla;
    /**
     * Each list gathers rules that getDatos applies. columnaTamano holds clsColumnaTamano entries,
     * columnaOculta and columnaBoton hold Integer column indexes, and columnaColor holds
     * clsColumnaColor entries. getDatos empties the first three after applying them, but keeps
     * columnaColor.
     */
    private ArrayList columnaTamano;
    private ArrayList columnaOculta;
    private ArrayList columnaColor;
    private ArrayList columnaBoton;
    /**
     * Sets the cell font and the header font. It also sets the default row height (size + 8), the
     * width factor for columns and the size of icons in text cells (size + 2).
     */
    private Font _tipoLetra = new Font("Tahoma", Font.PLAIN, 12);
    /**
     * Wraps the ResultSet from the last successful load. A failed reload leaves the previous model
     * here, so getDatos rebuilds the table from the old rows.
     */
    public modelo modelo;
    /**
     * A value above 0 fixes the row height of the table and of the row-number column. At 0 the
     * height comes from the font.
     */
    private int _AltoColumna = 0;
    /**
     * A value above 0 sets the header height; the header width follows the total column width.
     */
    private int _AltoColumnaEncabezado = 0;
    private int _ColorColumna = -1;
    /**
     * True gives AUTO_RESIZE_SUBSEQUENT_COLUMNS, false turns automatic resizing off.
     */
    private boolean _AutoAjusteColumna = false;
    private Color _ColorRenglon = Color.GREEN;
    /**
     * -1 means no column is chosen. Otherwise this column gets xkRendererString and the percentage
     * coloring, in addition to any column whose name contains "PORCEN".
     */
    private int _ColumnaPorcentaje = -1;
    /**
     * Created by setAutoCreateRowSorter inside getDatos, so setFiltro needs a loaded table.
     */
    private TableRowSorter rowSorter;
    /**
     * The popup is wired to the table only if it is non-null when getDatos runs. Setting it
     * afterwards has no effect until the next load.
     */
    private JPopupMenu _MenuPopUp;

    public JPopupMenu getMenuPopUp() {
        return _MenuPopUp;
    }

    public void setMenuPopUp(JPopupMenu _MenuPopUp) {
        this._MenuPopUp = _MenuPopUp;
    }
    /**
     * Width and height passed to exoTablaRenderer, which draws byte[] cells.
     */
    private int ImagenTamanoY = 32;
    private int ImagenTamanoX = 32;
    /**
     * Background for selected rows in prepareRenderer. getDatos replaces both colors with the
     * values from the connection on every load.
     */
    private Color ColorRenglonFondo = new java.awt.Color(255, 102, 0);
    private Color ColorRenglonTexto = new java.awt.Color(255, 255, 255);
    /**
     * Used for non-zero BigDecimal cells whose column name does not contain "TC". When it is still
     * null at load time, getDatos takes it from the connection, so a format set by the caller
     * wins.
     */
    private DecimalFormat FormatoNumerico;
    /**
     * Four decimals with grouping, so 1234.5 shows as "1,234.5000". Used for BigDecimal columns
     * whose name contains "TC".
     */
    private DecimalFormat FormatoTipoCambio = new DecimalFormat("#,##0.0000");
    private SimpleDateFormat FormatoFecha = new SimpleDateFormat("dd-MM-yyyy");
    private SimpleDateFormat FormatoFechaHora = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
    private SimpleDateFormat FormatoHora = new SimpleDateFormat("HH:mm:ss");
    /**
     * Column indexes found by exact, case-insensitive name match ("total", "subtotal", ...) at the
     * end of getDatos. They start at -1 and keep their last value when a reload has no such
     * column. The "Seleccionados" sums read cells at these indexes.
     */
    private int _ColumnaTotal = -1;
    private int _ColumnaSubTotal = -1;
    private int _ColumnaImporte = -1;
    private int _ColumnaSaldo = -1;
    private int _ColumnaCargo = -1;
    private int _ColumnaAbono = -1;
    private int _ColumnaConsumo = -1;
    /**
     * When above 0, every column from this index to the last is made 20 pixels wide. On those
     * columns, cells reading "X" or "D" get their own backgrounds when no color rules are set.
     */
    private int _ColumnaMinimoAncho = -1;
    /**
     * When true, getDatos attaches a column of row numbers as the row header of the scroll pane.
     */
    private boolean NumeroRenglon = true;
    /**
     * When true, Boolean cells show an icon for true and nothing for false instead of the default
     * check box.
     */
    private boolean ImagenBoolean = false;
    /**
     * When true, getDatos scrolls to the last row after loading.
     */
    private boolean UltimoRenglon = false;
    /**
     * Passed to the modelo constructor, so it must be set before getDatos.
     */
    private boolean Editable = false;
    /**
     * Parses "HH:mm:ss" in GMT for getSumaTiempoColumna. It is created in getDatos, so that method
     * requires a prior load.
     */
    private java.text.DateFormat FechaFormato;

    /**
     * Starts all four rule lists empty. All other options keep their field defaults until their
     * setters are called.
     */
    public exoTabla() {
        this.columnaTamano = new java.util.ArrayList();
        this.columnaOculta = new java.util.ArrayList();
        columnaColor = new java.util.ArrayList();
        columnaBoton = new java.util.ArrayList();
    }

    public DecimalFormat getFormatoNumerico() {
        return FormatoNumerico;
    }

    public void setFormatoNumerico(DecimalFormat FormatoNumerico) {
        this.FormatoNumerico = FormatoNumerico;
    }

    public boolean isNumeroRenglon() {
        return NumeroRenglon;
    }

    public void setNumeroRenglon(boolean NumeroRenglon) {
        this.NumeroRenglon = NumeroRenglon;
    }

    public boolean isImagenBoolean() {
        return ImagenBoolean;
    }

    public void setImagenBoolean(boolean ImagenBoolean) {
        this.ImagenBoolean = ImagenBoolean;
    }

    public Color getColorRenglon() {
        return _ColorRenglon;
    }

    public void setColorRenglon(Color ColorRenglon) {
        this._ColorRenglon = ColorRenglon;
    }

    /**
     * The index is a model column index. The column is hidden on the next getDatos by forcing its
     * width to zero, and the list is then emptied.
     */
    public void setColumnaOculta(int columna) {
        columnaOculta.add(columna);
    }

    /**
     * The column is drawn with exoTablaBoton on the next getDatos only.
     */
    public void setColumnaBoton(int columna) {
        columnaBoton.add(columna);
    }

    /**
     * valor stays "", so this rule colors a row whose cell text is "" or whose cell holds
     * Boolean.TRUE. A null cell reads as "null" and does not match.
     */
    public void setColumnaColor(int columna, Color color) {
        columnaColor.add(new clsColumnaColor(columna, color));
    }

    /**
     * Matches rows the same way as setColumnaColor, because valor stays "" here too.
     */
    public void setColumnaColorTexto(int columna, Color color, Color colorTexto) {
        columnaColor.add(new clsColumnaColor(columna, color, colorTexto));
    }

    public void setColumnaColorValor(int columna, Color color, double valor) {
        columnaColor.add(new clsColumnaColor(columna, color, valor));
    }

    /**
     * Colors a row when the cell text equals valor exactly. For example, valor "CANCELADO" matches
     * a cell "CANCELADO" but not "cancelado". Rules are checked in the order they were added, and
     * the first match wins. Adding any rule switches off the numeric, percentage and X/D coloring
     * for the whole table.
     */
    public void setColumnaColorDirecta(int columna, Color color, String valor) {
        columnaColor.add(new clsColumnaColor(columna, color, valor));
    }

    /**
     * Indexes are view rows, after sorting and filtering. Requires a loaded table.
     */
    public void setRowSelectionInterval(int index0, int index1) {
        _tabla.setRowSelectionInterval(index0, index1);
    }

    /**
     * Counts visible rows, so a filter set through setFiltro lowers the count.
     */
    public int getRenglonCuenta() {
        return _tabla.getRowCount();
    }

    /**
     * Read only when getDatos builds the model, so change it before loading.
     */
    public void setEditable(boolean Editable) {
        this.Editable = Editable;
    }

    public void setColorColumna(int _Columna) {
        _ColorColumna = _Columna;
    }

    /**
     * Read by getDatos when it sets the resize mode; set it before loading.
     */
    public void setAjustaUltimaColumna(boolean _Estatus) {
        _AutoAjusteColumna = _Estatus;
    }

    /**
     * Takes effect on the next getDatos, which installs xkRendererString on this column.
     */
    public void setColumnaPorcentaje(int Columna) {
        _ColumnaPorcentaje = Columna;
    }

    public int getImagenTamanoY() {
        return ImagenTamanoY;
    }

    public void setImagenTamanoY(int ImagenTamanoY) {
        this.ImagenTamanoY = ImagenTamanoY;
    }

    public int getImagenTamanoX() {
        return ImagenTamanoX;
    }

    public void setImagenTamanoX(int ImagenTamanoX) {
        this.ImagenTamanoX = ImagenTamanoX;
    }

    /**
     * Read once, at the end of getDatos.
     */
    public void setUltimoRenglon(boolean UltimoRenglon) {
        this.UltimoRenglon = UltimoRenglon;
    }

    public int getColumnaMinimoAncho() {
        return _ColumnaMinimoAncho;
    }

    /**
     * Must be above 0 and set before getDatos to change widths and the X/D coloring.
     */
    public void setColumnaMinimoAncho(int Columna) {
        _ColumnaMinimoAncho = Columna;
    }

    /**
     * Runs _consulta with _parametros, or calls _procedimiento when no query is set, and wraps the
     * ResultSet in a new modelo. It then builds a new JTable, sets its renderers, editors, widths,
     * hidden columns, sorter and header, and places it in the viewport. Requires setConexion
     * first. Database errors are logged rather than thrown to the caller.
     */
    public void getDatos() {
        // Parsing in GMT turns a time of day into a plain duration: "01:30:00" becomes 5,400,000
        // ms, which getSumaTiempoColumna can add directly.
        FechaFormato = new java.text.SimpleDateFormat("HH:mm:ss");
        FechaFormato.setTimeZone(TimeZone.getTimeZone("GMT"));
        // Selection colors come from the connection on every load and replace any earlier value.
        ColorRenglonFondo = _DBconexion.getColorRenglonFondo();
        ColorRenglonTexto = _DBconexion.getColorRenglonTexto();
        if (FormatoNumerico == null) {
            FormatoNumerico = _DBconexion.getTablaFormatoNumerico();
        }
        // Query path. On SQLException or ClassNotFoundException the error is logged and modelo
        // keeps whatever it held before.
        if (_consulta != null) {
            try {
                modelo = new modelo(_DBconexion.exeQuery(_consulta, _parametros), Editable);
            } catch (SQLException ex) {
                Logger.getLogger(exoTabla.class.getName()).log(Level.SEVERE, null, ex);
            } catch (ClassNotFoundException ex) {
                Logger.getLogger(exoTabla.class.getName()).log(Level.SEVERE, null, ex);
            }
        } else {
            try {
                // Auto-commit is turned off so the procedure call runs inside a transaction, which
                // is committed after the result set has been read from the out parameter.
                _DBconexion.getConexion().setAutoCommit(false);
                ResultSet rs;
                // The name is placed into the call text as it is. For example, a procedure
                // "ventas_lista" gives "{ ? = call ventas_lista }", with the result in parameter
                // 1.
                try (CallableStatement proc = _DBconexion.getConexion().prepareCall("{ ? = call " + _procedimiento + " }")) {
                    // The return value is registered as Types.OTHER and read back with getObject
                    // as a ResultSet.
                    proc.registerOutParameter(1, Types.OTHER);
                    proc.execute();
                    rs = (ResultSet) proc.getObject(1);
                }
                _DBconexion.getConexion().commit();
                // Auto-commit goes back on right after the commit. The finally block repeats this
                // for the failure paths.
                _DBconexion.getConexion().setAutoCommit(true);
                modelo = new modelo(rs, Editable);
            } catch (ClassNotFoundException ex) {
                java.util.logging.Logger.getLogger(exoTabla.class.getName()).log(Level.SEVERE, null, ex);

            } catch (SQLException ex) {
                // On failure, the open transaction is rolled back only while auto-commit is still
                // off. The error is then logged and modelo keeps its previous value.
                try {
                    if (!_DBconexion.getConexion().getAutoCommit()) {
                        _DBconexion.getConexion().rollback();
                    }
                } catch (SQLException exRollback) {
                    System.out.println("Problemas al deshacer Transaccion a default. " + ex.toString());
                }
                Logger.getLogger(exoTabla.class.getName()).log(Level.SEVERE, null, ex);
            } finally {
                // Runs on every outcome, so the shared connection is never left with auto-commit
                // off.
                try {
                    if (!_DBconexion.getConexion().getAutoCommit()) {
                        _DBconexion.getConexion().setAutoCommit(true);
                    }
                } catch (SQLException ex) {
                    System.out.println("Problemas al restaurar Transaccion a default. " + ex.toString());
                }
            }
        }
        // A first load that failed leaves no model: the error is logged and no table is built.
        if (modelo == null) {
            return;
        }
        // An anonymous JTable subclass that picks each cell's background in prepareRenderer before
        // the cell is painted.
        _tabla = new javax.swing.JTable(modelo) {
            @Override
            public Component prepareRenderer(final TableCellRenderer renderer, final int rowIndex, final int vColIndex) {
                final Component c = super.prepareRenderer(renderer, rowIndex, vColIndex);
                // Color-rule mode. For each rule in order: the first whose cell text equals its
                // valor, or whose cell is Boolean.TRUE, colors the row and stops the loop. A rule
                // that does not match sets the stripe instead. Even view rows get a fixed color
                // and odd rows get the table background. With rules on columns 2 and 5, a row
                // matching only the second still gets that rule's color.
                if (columnaColor.size() > 0) {
                    for (int i = 0; i < columnaColor.size(); i++) {
                        if (String.valueOf(getValueAt(rowIndex, ((clsColumnaColor) columnaColor.get(i)).getColumna())).equals(((clsColumnaColor) columnaColor.get(i)).getValor())) {
                            c.setBackground(((clsColumnaColor) columnaColor.get(i)).getColor());
                            break;
                        } else if (Boolean.TRUE.equals(getValueAt(rowIndex, ((clsColumnaColor) columnaColor.get(i)).getColumna()))) {
                            c.setBackground(((clsColumnaColor) columnaColor.get(i)).getColor());
                            break;
                        } else {
                            if (rowIndex % 2 == 0) {
                                c.setBackground(new Color(153, 153, 153));
                            } else {
                                c.setBackground(getBackground());
                            }
                        }
                    }
                } else {
                    // Mode without rules. Each cell is tested in this order: X/D markers,
                    // percentage columns, numeric columns, then plain striping. Even and odd rows
                    // follow the same tests, but their fallbacks differ.
                    try {
                        if (rowIndex % 2 == 0) {
                            // Markers apply only when _ColumnaMinimoAncho is above 0 and the
                            // column is at or after it. A cell of exactly "X" gets blue and "D"
                            // gets a second fixed color.
                            if (_ColumnaMinimoAncho > 0 && vColIndex >= _ColumnaMinimoAncho && String.valueOf(_tabla.getValueAt(rowIndex, vColIndex)).equals("X")) {
                                c.setBackground(Color.blue);
                            } else if (_ColumnaMinimoAncho > 0 && vColIndex >= _ColumnaMinimoAncho && String.valueOf(_tabla.getValueAt(rowIndex, vColIndex)).equals("D")) {
                                c.setBackground(new Color(255, 102, 102));
                            } else if (_ColumnaPorcentaje == vColIndex || _tabla.getColumnName(vColIndex).toUpperCase().contains("PORCEN")) {
                                // The value is read from the cell text. A null cell reads as
                                // "null", throws NumberFormatException here and falls back to
                                // striping in the catch below.
                                double _Valor = Double.valueOf(String.valueOf(_tabla.getValueAt(rowIndex, vColIndex)));
                                // Color bands: exactly 0 is red, above 0 up to 50 is orange, above
                                // 50 up to 75 is blue, and anything else, including negatives, is
                                // green. For example, 60 is blue and 80 is green.
                                if (_Valor == 0.00) {
                                    ((xkRendererString) c).setPorcentaje(_Valor);
                                    ((xkRendererString) c).setColorPorcentaje(Color.red);
                                } else if (_Valor > 0 && _Valor <= 50) {
                                    ((xkRendererString) c).setPorcentaje(_Valor);
                                    ((xkRendererString) c).setColorPorcentaje(Color.orange);
                                } else if (_Valor > 50 && _Valor <= 75) {
                                    ((xkRendererString) c).setPorcentaje(_Valor);
                                    ((xkRendererString) c).setColorPorcentaje(Color.blue);
                                } else {
                                    ((xkRendererString) c).setPorcentaje(_Valor);
                                    ((xkRendererString) c).setColorPorcentaje(Color.green);
                                }
                            } else if (modelo.getColumnClass(vColIndex).getName().equals("java.math.BigDecimal") || modelo.getColumnClass(vColIndex).getName().equals("java.lang.Integer")) {
                                if (_tabla.getValueAt(rowIndex, vColIndex) != null && !_tabla.getValueAt(rowIndex, vColIndex).equals("")) {
                                    // Commas are removed before parsing, so "-1,250.00" becomes
                                    // -1250.0 and takes the negative color. Any value of 0 or more
                                    // keeps the row's stripe.
                                    double _Valor = Double.valueOf(String.valueOf(_tabla.getValueAt(rowIndex, vColIndex)).replaceAll(",", ""));
                                    if (_Valor < 0) {
                                        c.setBackground(new Color(255, 153, 102));
                                    } else {
                                        c.setBackground(new Color(153, 153, 153));
                                    }

                                } else {
                                    c.setBackground(new Color(153, 153, 153));
                                }
                            } else {
                                c.setBackground(new Color(153, 153, 153));
                            }

                        } else {
                            if (_ColumnaMinimoAncho > 0 && vColIndex >= _ColumnaMinimoAncho && String.valueOf(_tabla.getValueAt(rowIndex, vColIndex)).equals("X")) {
                                c.setBackground(Color.blue);
                            } else if (_ColumnaMinimoAncho > 0 && vColIndex >= _ColumnaMinimoAncho && String.valueOf(_tabla.getValueAt(rowIndex, vColIndex)).equals("D")) {
                                c.setBackground(new Color(255, 102, 102));
                            } else if (_ColumnaPorcentaje == vColIndex || _tabla.getColumnName(vColIndex).toUpperCase().contains("PORCEN")) {
                                double _Valor = Double.valueOf(String.valueOf(_tabla.getValueAt(rowIndex, vColIndex)));
                                if (_Valor == 0.00) {
                                    ((xkRendererString) c).setPorcentaje(_Valor);
                                    ((xkRendererString) c).setColorPorcentaje(Color.red);
                                } else if (_Valor > 0 && _Valor <= 50) {
                                    ((xkRendererString) c).setPorcentaje(_Valor);
                                    ((xkRendererString) c).setColorPorcentaje(Color.orange);
                                } else if (_Valor > 50 && _Valor <= 75) {
                                    ((xkRendererString) c).setPorcentaje(_Valor);
                                    ((xkRendererString) c).setColorPorcentaje(Color.blue);
                                } else {
                                    ((xkRendererString) c).setPorcentaje(_Valor);
                                    ((xkRendererString) c).setColorPorcentaje(Color.green);
                                }
                            } else if (modelo.getColumnClass(vColIndex).getName().equals("java.math.BigDecimal") || modelo.getColumnClass(vColIndex).getName().equals("java.lang.Integer")) {
                                if (_tabla.getValueAt(rowIndex, vColIndex) != null && !_tabla.getValueAt(rowIndex, vColIndex).equals("")) {
                                    double _Valor = Double.valueOf(String.valueOf(_tabla.getValueAt(rowIndex, vColIndex)).replaceAll(",", ""));
                                    if (_Valor < 0) {
                                        c.setBackground(new Color(255, 153, 102));
                                    } else {
                                        c.setBackground(getBackground());
                                    }

                                } else {
                                    c.setBackground(getBackground());
                                }
                            } else {
                                c.setBackground(getBackground());
                            }
                        }
                    } catch (java.lang.IndexOutOfBoundsException | NumberFormatException ex) {
                        if (rowIndex % 2 == 0) {
                            c.setBackground(new Color(153, 153, 153));
                        } else {
                            c.setBackground(getBackground());
                        }
                    }
                }
                // Selection is checked last, so the selected-row color overrides every rule and
                // stripe above.
                if (isRowSelected(rowIndex)) {
                    c.setBackground(ColorRenglonFondo);
                }
                c.setFont(_tipoLetra);
                return c;
            }
        };
        // The listener is added only if a menu was set before getDatos.
        if (_MenuPopUp != null) {
            _tabla.addMouseListener(new MouseAdapter() {
                @Override
                public void mousePressed(MouseEvent e) {
                    // Pressing is forwarded to the release handler because Swing reports the popup
                    // trigger on press on some platforms and on release on others.
                    mouseReleased(e);
                }

                @Override
                public void mouseReleased(MouseEvent e) {
                    if (e.isPopupTrigger()) {
                        final JTable source = (JTable) e.getSource();
                        int row = source.rowAtPoint(e.getPoint());
                        int column = source.columnAtPoint(e.getPoint());

                        // Right-clicking a row that is not selected makes it the only selection,
                        // so the menu acts on that row. Right-clicking inside an existing
                        // multi-row selection keeps that selection.
                        if (!source.isRowSelected(row)) { 
                           source.changeSelection(row, column, false, false);
                        }
                        _MenuPopUp.show(e.getComponent(), e.getX(), e.getY());
                    }
                }
            });
        }
        // Cargamos los "renderes"
        exoTablaRenderer exoTR = new exoTablaRenderer();
        // byte[] columns are drawn by exoTablaRenderer at ImagenTamanoX by ImagenTamanoY.
        exoTR.setTamano_x(ImagenTamanoX);
        exoTR.setTamano_y(ImagenTamanoY);
        _tabla.setDefaultRenderer(byte[].class, exoTR);
        _tabla.setDefaultEditor(String.class, new EditorTexto());
        // String cells are drawn in one of three ways. Text ending in ".png" (any case) is shown
        // as a classpath image. Text starting with "{" is shown as an icon with an indent. Any
        // other text is shown as left-aligned text. Non-String values, including null, are drawn
        // blank.
        _tabla.setDefaultRenderer(String.class, new DefaultTableCellRenderer() {
            @Override
            public Component getTableCellRendererComponent(JTable table, Object value, boolean selected, boolean focused, int row, int column) {
                Component c = super.getTableCellRendererComponent(table, value, selected, focused, row, column);

                if (c instanceof JLabel && value instanceof String) {
                    if (((String) value).toUpperCase().endsWith(".PNG")) {
                        JLabel label = (JLabel) c;
                        label.setHorizontalAlignment(SwingConstants.CENTER);
                        label.setVerticalAlignment(SwingConstants.TOP);

                        BufferedImage destino = null;
                        try {
                            // The image is loaded from /xook/sia/imagen/ and scaled to a square of
                            // font size + 2, so a 12-point font gives 14 by 14 pixels.
                            destino = imagen.resize(imagen.toBufferedImage(new ImageIcon(getClass().getResource("/xook/sia/imagen/" + value)).getImage()), _tipoLetra.getSize() + 2, _tipoLetra.getSize() + 2);
                            label.setIcon(new ImageIcon(Toolkit.getDefaultToolkit().createImage(destino.getSource())));
                            label.setText("");
                        } catch (IOException ex) {
                            Logger.getLogger(exoTabla.class.getName()).log(Level.SEVERE, null, ex);
                        } catch (java.lang.NullPointerException ex) {
                            label.setHorizontalAlignment(SwingConstants.LEFT);
                            label.setVerticalAlignment(SwingConstants.TOP);

                            label.setIcon(null);
                            label.setText((String) value);
                        }
                    } else if (((String) value).toUpperCase().startsWith("{")) {
                        JLabel label = (JLabel) c;
                        // Formato "{icono|nivel}texto": el nivel define la sangria del icono
                        Pattern pattern = Pattern.compile("\\{(.*?)\\}");
                        Matcher matcher = pattern.matcher((String) value);
                        // The indent is 10 pixels per level. For example, "{carpeta|2}Ventas" gets
                        // a 20-pixel left border, the icon /xook/zenvaza/imagen/carpeta.png and
                        // the text "Ventas". Without a "|level" part the indent is 0. A
                        // non-numeric level makes Integer.valueOf throw.
                        int tamano = 10;
                        if (matcher.find()) {
                            String[] parametros = matcher.group(1).split("\\|");
                            if (parametros.length > 1 && parametros[1] != null) {
                                tamano *= Integer.valueOf(parametros[1]);
                            } else {
                                tamano = 0;
                            }
                            label.setBorder(new EmptyBorder(0, tamano, 0, 0));
                            label.setIcon(new javax.swing.ImageIcon(getClass().getResource("/xook/zenvaza/imagen/" + parametros[0] + ".png")));
                        }

                        // Every {...} group is removed, not only the first, so "{a}{b}Ventas"
                        // shows "Ventas".
                        String sinPatron = ((String) value).replaceAll("\\{(.*?)\\}", "");

                        label.setText(sinPatron);
                    } else {
                        JLabel label = (JLabel) c;
                        label.setHorizontalAlignment(SwingConstants.LEFT);
                        label.setVerticalAlignment(SwingConstants.TOP);

                        label.setIcon(null);
                        label.setText((String) value);
                    }

                } else {
                    // Non-String values such as null get no icon and no text.
                    JLabel label = (JLabel) c;
                    label.setIcon(null);
                    label.setText("");
                }
                return c;
            }

            @Override
            protected void setValue(Object Valor) {
                super.setValue(Valor);
            }
        });

        // Installed only when ImagenBoolean is set before getDatos. true shows the icon centered,
        // false shows an empty cell, and the text is always cleared.
        if (ImagenBoolean) {
            _tabla.setDefaultRenderer(Boolean.class, new DefaultTableCellRenderer() {
                @Override
                public Component getTableCellRendererComponent(JTable table, Object value, boolean selected, boolean focused, int row, int column) {
                    Component c = super.getTableCellRendererComponent(table, value, selected, focused, row, column);

                    if (value instanceof Boolean) {
                        JLabel label = (JLabel) c;
                        label.setHorizontalAlignment(SwingConstants.CENTER);

                        label.setText("");
                        if ((Boolean) value) {
                            label.setIcon(new javax.swing.ImageIcon(getClass().getResource("/xook/sia/imagen/banderin_rojo64.png")));
                        } else {
                            label.setIcon(null);
                        }
                    } else {
                        JLabel label = (JLabel) c;
                        label.setText("");
                        label.setIcon(null);
                    }
                    return c;
                }

                @Override
                protected void setValue(Object Valor) {
                    super.setValue(Valor);
                }
            });
        }
        // BigDecimal cells are edited with EditorNumerico.
        _tabla.setDefaultEditor(BigDecimal.class, new EditorNumerico());
        // BigDecimal cells are right-aligned. Zero is shown blank, a "TC" column uses four
        // decimals, and any other column uses FormatoNumerico.
        _tabla.setDefaultRenderer(BigDecimal.class, new DefaultTableCellRenderer() {
            @Override
            public Component getTableCellRendererComponent(JTable table, Object value, boolean selected, boolean focused, int row, int column) {
                Component c = super.getTableCellRendererComponent(table, value, selected, focused, row, column);

                if (c instanceof JLabel && value instanceof BigDecimal) {
                    JLabel label = (JLabel) c;
                    label.setHorizontalAlignment(SwingConstants.RIGHT);
                    BigDecimal num = (BigDecimal) value;
                    // BigDecimal.equals also compares scale, so only zeros written as 0, 0.00 or
                    // 0.0000 are blanked. A value of 0.000 is still formatted.
                    if (num.equals(new BigDecimal("0.00")) || num.equals(new BigDecimal("0")) || num.equals(new BigDecimal("0.0000"))) {
                        label.setText("");
                    } else if (_tabla.getColumnName(column).toUpperCase().contains("TC")) {
                        label.setText(FormatoTipoCambio.format(num));
                    } else {
                        label.setText(FormatoNumerico.format(num));
                    }

                } else {
                    JLabel label = (JLabel) c;
                    label.setText("");
                }
                return c;
            }

            @Override
            protected void setValue(Object Valor) {
                super.setValue(Valor);
            }
        });
        // SQL dates show as day-month-year, and timestamps and times use their own formats, all
        // right-aligned.
        _tabla.setDefaultRenderer(java.sql.Date.class, new DefaultTableCellRenderer() {
            @Override
            public Component getTableCellRendererComponent(JTable table, Object value, boolean selected, boolean focused, int row, int column) {
                Component c = super.getTableCellRendererComponent(table, value, selected, focused, row, column);
                if (c instanceof JLabel && value instanceof java.sql.Date) {
                    JLabel label = (JLabel) c;
                    label.setHorizontalAlignment(SwingConstants.RIGHT);
                    label.setText(FormatoFecha.format((java.sql.Date) value));
                }
                return c;
            }

            @Override
            protected void setValue(Object Valor) {
                super.setValue((Valor == null) ? Valor : FormatoFecha.format(Valor));
            }
        });
        _tabla.setDefaultRenderer(java.sql.Timestamp.class, new DefaultTableCellRenderer() {
            @Override
            public Component getTableCellRendererComponent(JTable table, Object value, boolean selected, boolean focused, int row, int column) {
                Component c = super.getTableCellRendererComponent(table, value, selected, focused, row, column);
                if (c instanceof JLabel && value instanceof java.sql.Timestamp) {
                    JLabel label = (JLabel) c;
                    label.setHorizontalAlignment(SwingConstants.RIGHT);
                    label.setText(FormatoFechaHora.format((java.sql.Timestamp) value));
                }
                return c;
            }

            @Override
            protected void setValue(Object Valor) {
                super.setValue((Valor == null) ? Valor : FormatoFecha.format(Valor));
            }
        });
        _tabla.setDefaultRenderer(java.sql.Time.class, new DefaultTableCellRenderer() {
            @Override
            public Component getTableCellRendererComponent(JTable table, Object value, boolean selected, boolean focused, int row, int column) {
                Component c = super.getTableCellRendererComponent(table, value, selected, focused, row, column);
                if (c instanceof JLabel && value instanceof java.sql.Time) {
                    JLabel label = (JLabel) c;
                    label.setHorizontalAlignment(SwingConstants.RIGHT);
                    label.setText(FormatoHora.format((java.sql.Time) value));
                }
                return c;
            }

            @Override
            protected void setValue(Object Valor) {
                super.setValue((Valor == null) ? Valor : FormatoHora.format(Valor));
            }
        });

        // The width factor uses integer division. Fonts up to 23 points give 1 and 24 gives 2.
        int FactorAncho = Math.max(1, _tipoLetra.getSize() / 12);

        // Widths come from the column name first and then from the column class, each multiplied
        // by FactorAncho. The tests are substrings checked in order. A Timestamp "Fecha Alta" gets
        // 140, a String "Descripcion" gets 400, and any other String gets 200.
        for (int i = 0; i < modelo.getColumnCount(); i++) {
            // Columns named with "PORCEN" get xkRendererString, which the percentage coloring in
            // prepareRenderer casts to.
            if (_tabla.getColumnName(i).toUpperCase().contains("PORCEN")) {
                _tabla.getColumnModel().getColumn(i).setCellRenderer(new xkRendererString());
            }
            if (_tabla.getColumnName(i).toUpperCase().contains("FECHA") || _tabla.getColumnName(i).toUpperCase().contains("ESTATUS") || _tabla.getColumnName(i).toUpperCase().contains("FOLIO")) {

                if (modelo.getColumnClass(i).getName().equals("java.sql.Timestamp")) {
                    _tabla.getColumnModel().getColumn(i).setPreferredWidth(140 * FactorAncho);
                } else {
                    _tabla.getColumnModel().getColumn(i).setPreferredWidth(100 * FactorAncho);
                }
            } else {
                if (_tabla.getColumnName(i).toUpperCase().contains("ICONO")) {
                    _tabla.getColumnModel().getColumn(i).setPreferredWidth(50 * FactorAncho);
                } else if (_tabla.getColumnName(i).toUpperCase().contains("MONEDA")) {
                    _tabla.getColumnModel().getColumn(i).setPreferredWidth(50 * FactorAncho);
                } else if (_tabla.getColumnName(i).toUpperCase().contains("TC")) {
                    _tabla.getColumnModel().getColumn(i).setPreferredWidth(70 * FactorAncho);
                } else if (_tabla.getColumnName(i).toUpperCase().contains("CODIGO")) {
                    _tabla.getColumnModel().getColumn(i).setPreferredWidth(100 * FactorAncho);
                } else if (_tabla.getColumnName(i).toUpperCase().contains("UNIDAD")) {
                    _tabla.getColumnModel().getColumn(i).setPreferredWidth(100 * FactorAncho);
                } else {
                    if (modelo.getColumnClass(i).getName().equals("java.lang.String")) {
                        if (_tabla.getColumnName(i).toUpperCase().contains("DESCRIPCION")) {
                            _tabla.getColumnModel().getColumn(i).setPreferredWidth(400 * FactorAncho);
                        } else {
                            _tabla.getColumnModel().getColumn(i).setPreferredWidth(200 * FactorAncho);
                        }
                    } else if (modelo.getColumnClass(i).getName().equals("java.sql.Timestamp")) {
                        _tabla.getColumnModel().getColumn(i).setPreferredWidth(140 * FactorAncho);
                    } else if (modelo.getColumnClass(i).getName().equals("java.sql.Date")) {
                        _tabla.getColumnModel().getColumn(i).setPreferredWidth(100 * FactorAncho);
                    } else if (modelo.getColumnClass(i).getName().equals("java.sql.Time")) {
                        _tabla.getColumnModel().getColumn(i).setPreferredWidth(100 * FactorAncho);
                    } else {
                        _tabla.getColumnModel().getColumn(i).setPreferredWidth(100 * FactorAncho);
                    }
                }
            }

        }
        // Explicit sizes are applied after the name rules, so they override them. An index beyond
        // the last column throws from getColumn.
        if (columnaTamano != null) {
            for (int i = 0; i < columnaTamano.size(); i++) {
                TableColumn col = _tabla.getColumnModel().getColumn(((clsColumnaTamano) columnaTamano.get(i)).getColumna());
                col.setPreferredWidth(((clsColumnaTamano) columnaTamano.get(i)).getTamano());
            }
        }
        // Runs after the explicit sizes, so these columns end at 20 pixels even if
        // setColumnaTamano gave them another width.
        if (_ColumnaMinimoAncho > 0) {
            for (int i = _ColumnaMinimoAncho; i < _tabla.getColumnCount(); i++) {
                TableColumn col = _tabla.getColumnModel().getColumn(i);
                col.setPreferredWidth(20);
            }
        }
        if (_ColumnaPorcentaje >= 0) {
            TableColumn colPorcentaje = _tabla.getColumnModel().getColumn(_ColumnaPorcentaje);
            colPorcentaje.setCellRenderer(new xkRendererString());
        }
        // Hidden columns stay in the model and the view with zero width, so the column indexes
        // used elsewhere do not shift.
        if (columnaOculta != null) {
            for (int i = 0; i < columnaOculta.size(); i++) {
                _tabla.getColumnModel().getColumn((Integer) columnaOculta.get(i)).setMaxWidth(0);
                _tabla.getColumnModel().getColumn((Integer) columnaOculta.get(i)).setMinWidth(0);
                _tabla.getTableHeader().getColumnModel().getColumn((Integer) columnaOculta.get(i)).setMaxWidth(0);
                _tabla.getTableHeader().getColumnModel().getColumn((Integer) columnaOculta.get(i)).setMinWidth(0);
            }
        }

        if (columnaBoton != null) {
            for (int i = 0; i < columnaBoton.size(); i++) {
                _tabla.getColumnModel().getColumn((Integer) columnaBoton.get(i)).setCellRenderer(new exoTablaBoton());
            }
        }
        // Size, hidden and button rules apply to one load only; the color rules in columnaColor
        // are kept.
        this.columnaTamano = new java.util.ArrayList();
        this.columnaOculta = new java.util.ArrayList();
        this.columnaBoton = new java.util.ArrayList();

        // Without an explicit height, a 12-point font gives 20-pixel rows.
        if (_AltoColumna > 0) {
            _tabla.setRowHeight(_AltoColumna);
        } else {
            _tabla.setRowHeight(_tipoLetra.getSize() + 8);
        }
        // Only the header height is fixed; its width follows the total width of the columns.
        if (_AltoColumnaEncabezado > 0) {
            _tabla.getTableHeader().setPreferredSize(new Dimension(_tabla.getColumnModel().getTotalColumnWidth(), _AltoColumnaEncabezado));
        }
        _tabla.setCellSelectionEnabled(true);

        // Clicking a header sorts the rows, so view rows stop matching model rows. The readers
        // below that use _tabla.getValueAt work in view order. The getSuma* methods that use the
        // model cover all rows, ignoring both sorting and filtering.
        _tabla.setAutoCreateRowSorter(true);
        rowSorter = (TableRowSorter) _tabla.getRowSorter();
        if (_AutoAjusteColumna) {
            _tabla.setAutoResizeMode(JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS);

        } else {
            _tabla.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        }
        _tabla.setDragEnabled(true);
        // With reordering off, view and model column indexes stay equal, which the coloring and
        // the name lookups rely on.
        _tabla.getTableHeader().setReorderingAllowed(false);
        // Cambiamos el tipo de letra al encabezado//
        JTableHeader Encabezado = getTabla().getTableHeader();
        Encabezado.setDefaultRenderer(new exoTablaHeader(_tipoLetra));
        _tabla.setTableHeader(Encabezado);

        // Exact, case-insensitive names: "Total" matches but "Total MN" does not. If two columns
        // share a name, the later one is kept.
        for (int j = 0; j < _tabla.getColumnCount(); j++) {
            if (_tabla.getColumnName(j).equalsIgnoreCase("total")) {
                _ColumnaTotal = j;
            }
            if (_tabla.getColumnName(j).equalsIgnoreCase("subtotal")) {
                _ColumnaSubTotal = j;
            }
            if (_tabla.getColumnName(j).equalsIgnoreCase("importe")) {
                _ColumnaImporte = j;
            }
            if (_tabla.getColumnName(j).equalsIgnoreCase("saldo")) {
                _ColumnaSaldo = j;
            }
            if (_tabla.getColumnName(j).equalsIgnoreCase("cargo")) {
                _ColumnaCargo = j;
            }
            if (_tabla.getColumnName(j).equalsIgnoreCase("abono")) {
                _ColumnaAbono = j;
            }
            if (_tabla.getColumnName(j).equalsIgnoreCase("consumo")) {
                _ColumnaConsumo = j;
            }
        }
        // The previous table is removed from the viewport before the new one is added.
        viewport.removeAll();
        viewport.add(_tabla);
        if (NumeroRenglon) {
            // Columna lateral con el numero de renglon
            final AbstractTableModel model = new AbstractTableModel() {
                @Override
                public int getColumnCount() {
                    return 1;
                }

                @Override
                public Object getValueAt(int row, int column) {
                    // Each number is the model row + 1, so it stays with its row when the table is
                    // sorted. After a descending sort, the first visible row of 25 may show "25".
                    return Integer.valueOf(_tabla.convertRowIndexToModel(row) + 1);
                }

                @Override
                public int getRowCount() {
                    // Follows the visible row count, so filtering shortens the number column too.
                    return _tabla.getRowCount();
                }
            };
            final javax.swing.JTable headerTable = new javax.swing.JTable(model);

            headerTable.setShowGrid(false);
            headerTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
            headerTable.setPreferredScrollableViewportSize(new Dimension(30, 0));
            headerTable.getColumnModel().getColumn(0).setPreferredWidth(30);
            if (_AltoColumna > 0) {
                headerTable.setRowHeight(_AltoColumna);
            } else {
                headerTable.setRowHeight(_tipoLetra.getSize() + 8);
            }
            headerTable.getColumnModel().getColumn(0).setCellRenderer(new javax.swing.table.TableCellRenderer() {
                @Override
                public Component getTableCellRendererComponent(JTable table, Object value,
                        boolean isSelected, boolean hasFocus, int row, int column) {
                    boolean selected;
                    // Borrows the header's renderer so the numbers look like header cells. A
                    // number is bold while its row in the main table is selected.
                    Component component = headerTable.getTableHeader().getDefaultRenderer()
                            .getTableCellRendererComponent(_tabla, value, false, false, -1, -2);
                    ((javax.swing.JLabel) component).setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
                    ((javax.swing.JLabel) component).setBackground(new Color(153, 153, 153));
                    selected = _tabla.isRowSelected(row);
                    if (selected) {
                        component.setFont(component.getFont().deriveFont(Font.BOLD));
                    } else {
                        component.setFont(component.getFont().deriveFont(Font.PLAIN));
                    }
                    return component;
                }
            });

            // A new sort or filter recomputes every number, and a selection change repaints all of
            // them so the bold moves with the selection.
            _tabla.getRowSorter().addRowSorterListener((RowSorterEvent e)
                    -> model.fireTableDataChanged()
            );
            _tabla.getSelectionModel().addListSelectionListener((ListSelectionEvent e)
                    -> model.fireTableRowsUpdated(0, model.getRowCount() - 1)
            );
            // exoTablaRenderer sube el alto de renglon de la tabla a la altura de sus imagenes; los
            // numeros toman el mismo alto para seguir a su renglon.
            _tabla.addPropertyChangeListener("rowHeight", e -> headerTable.setRowHeight(_tabla.getRowHeight()));
            this.setRowHeaderView(headerTable);
        }
        // Brings the last visible row into view after loading.
        if (UltimoRenglon) {
            Rectangle cellBounds = _tabla.getCellRect(_tabla.getRowCount() - 1, 0, true);
            _tabla.scrollRectToVisible(cellBounds);
        }
    }

    /**
     * An empty string removes the filter. Otherwise the text is used as a case-insensitive regular
     * expression on model column _columna, so "ana" matches "Mariana" and "." matches any
     * character. Requires a loaded table, and a null filter throws.
     */
    public void setFiltro(String _filtro, int _columna) {
        if (_filtro.equals("")) {
            rowSorter.setRowFilter(null);
        } else {
            rowSorter.setRowFilter(RowFilter.regexFilter("(?i)" + _filtro, _columna));
        }
    }

    public String getProcedimiento() {
        return _procedimiento;
    }

    public void setProcedimiento(String _procedimiento) {
        // getDatos uses the procedure only while the query is null.
        this._procedimiento = _procedimiento;
    }

    /** Los parametros son los valores de los ? de la consulta, en orden. */
    public void setConsulta(String consulta, Object... parametros) {
        this._consulta = consulta;
        this._parametros = parametros;
    }

    /**
     * Sets the thickness of both scroll bars. The other dimension is Integer.MAX_VALUE so the
     * layout can stretch them along the pane.
     */
    public void setScrollBarAncho(int _ancho) {
        this.getVerticalScrollBar().setPreferredSize(new Dimension(_ancho, Integer.MAX_VALUE));
        this.getHorizontalScrollBar().setPreferredSize(new Dimension(Integer.MAX_VALUE, _ancho));
    }

    public String getConsulta() {
        return _consulta;
    }

    public void setConexion(conexion DBconexion) {
        this._DBconexion = DBconexion;
    }

    public conexion getConexion() {
        return this._DBconexion;
    }

    /**
     * Reads the selected view row. With nothing selected the row index is -1 and the call throws,
     * and a null cell comes back as "null".
     */
    public String getValue(int columna) {
        return String.valueOf(_tabla.getValueAt(_tabla.getSelectedRow(), columna));
    }

    /**
     * Commas are not removed here, so "1,250.00" throws NumberFormatException; use valor-style
     * text without grouping.
     */
    public Double getValorNumerico(int columna) {
        return Double.valueOf(_tabla.getValueAt(_tabla.getSelectedRow(), columna).toString());
    }

    /**
     * Uses the first column whose name matches, ignoring case, and returns "" when none matches. A
     * null cell throws.
     */
    public String getValorTexto(String nombre) {
        for (int j = 0; j < _tabla.getColumnCount(); j++) {
            if (_tabla.getColumnName(j).equalsIgnoreCase(nombre)) {
                return _tabla.getValueAt(_tabla.getSelectedRow(), j).toString();
            }
        }
        return "";
    }

    /**
     * Returns 0.0 when no column has that name.
     */
    public Double getValorNumerico(String nombre) {
        for (int j = 0; j < _tabla.getColumnCount(); j++) {
            if (_tabla.getColumnName(j).equalsIgnoreCase(nombre)) {
                return Double.valueOf(_tabla.getValueAt(_tabla.getSelectedRow(), j).toString());
            }
        }
        return 0.00;
    }

    /**
     * Writes the value to the selected row in the database. The column index is the 1-based JDBC
     * index, and the query must read one table with its key.
     */
    public void setValueDB(int columna, Object _Valor) throws SQLException {
        ResultSet rs = modelo.getResultSet();
        // Turns the selected view row into its model row, plus one because ResultSet rows count
        // from 1. For example, view row 0 sorted from model row 4 moves the cursor to row 5.
        rs.absolute(_tabla.convertRowIndexToModel(_tabla.getSelectedRow()) + 1);
        rs.updateObject(columna, _Valor);
        rs.updateRow();
    }

    /**
     * A cell's number for the sums: NULL and "" add nothing, and commas are stripped.
     */
    private double valor(Object celda) {
        // For example, "1,250.50" adds 1250.5. Text that is still not a number after removing
        // commas throws NumberFormatException.
        return (celda == null || celda.toString().equals("")) ? 0 : Double.valueOf(celda.toString().replaceAll(",", ""));
    }

    /**
     * columna is a model index. Every model row is summed, including rows hidden by the filter.
     */
    public double getSumaColumna(int columna) {
        TableModel tablaModelo = _tabla.getModel();
        if (tablaModelo != null) {

            double suma = 0;
            for (int i = 0; i < tablaModelo.getRowCount(); i++) {
                suma += valor(tablaModelo.getValueAt(i, columna));
            }
            return suma;
        } else {
            return 0;
        }
    }

    /**
     * Adds each cell's "HH:mm:ss" value as a duration and returns a Date whose milliseconds are
     * the total from the epoch. "01:30:00" plus "00:45:00" gives 8,100,000 ms, which reads as
     * 02:15:00 when formatted in GMT. Empty cells count as zero and null cells throw. Requires
     * getDatos, which creates FechaFormato.
     */
    public java.util.Date getSumaTiempoColumna(int columna) throws ParseException {
        TableModel tablaModelo = _tabla.getModel();
        java.util.Calendar c = java.util.Calendar.getInstance();

        c.set(Calendar.HOUR_OF_DAY, 0);
        c.setTimeInMillis(0);
        if (tablaModelo != null) {

            for (int i = 0; i < tablaModelo.getRowCount(); i++) {
                c.add(Calendar.MILLISECOND, (int) FechaFormato.parse((tablaModelo.getValueAt(i, columna).toString().equals("") ? "00:00:00" : tablaModelo.getValueAt(i, columna).toString())).getTime());
            }
            return c.getTime();
        } else {
            return null;
        }
    }

    /**
     * Sums every model row of the first column named "subtotal" (case-insensitive), and returns 0
     * when no column has that name.
     */
    public double getSumaSubTotal() {
        TableModel tablaModelo = _tabla.getModel();
        if (tablaModelo != null) {
            double suma = 0;
            for (int j = 0; j < _tabla.getColumnCount(); j++) {
                if (tablaModelo.getColumnName(j).equalsIgnoreCase("subtotal")) {
                    for (int i = 0; i < tablaModelo.getRowCount(); i++) {
                        suma += valor(tablaModelo.getValueAt(i, j));
                    }
                    _ColumnaTotal = j;
                    return suma;
                }
            }
            return 0;
        } else {
            return 0;
        }
    }

    /**
     * Same approach as getSumaSubTotal, for the column named "total".
     */
    public double getSumaTotal() {
        TableModel tablaModelo = _tabla.getModel();
        if (tablaModelo != null) {
            double suma = 0;
            for (int j = 0; j < _tabla.getColumnCount(); j++) {
                if (tablaModelo.getColumnName(j).equalsIgnoreCase("total")) {
                    for (int i = 0; i < tablaModelo.getRowCount(); i++) {
                        suma += valor(tablaModelo.getValueAt(i, j));
                    }
                    _ColumnaTotal = j;
                    return suma;
                }
            }
            return 0;
        } else {
            return 0;
        }
    }

    /**
     * Same approach, for the column named "importe".
     */
    public double getSumaImporte() {
        TableModel tablaModelo = _tabla.getModel();
        if (tablaModelo != null) {
            double suma = 0;
            for (int j = 0; j < _tabla.getColumnCount(); j++) {
                if (tablaModelo.getColumnName(j).equalsIgnoreCase("importe")) {
                    for (int i = 0; i < tablaModelo.getRowCount(); i++) {
                        suma += valor(tablaModelo.getValueAt(i, j));
                    }
                    _ColumnaTotal = j;
                    return suma;
                }
            }
            return 0;
        } else {
            return 0;
        }
    }

    /**
     * Same approach, for the column named "exento".
     */
    public double getSumaExento() {
        TableModel tablaModelo = _tabla.getModel();
        if (tablaModelo != null) {
            double suma = 0;
            for (int j = 0; j < _tabla.getColumnCount(); j++) {
                if (tablaModelo.getColumnName(j).equalsIgnoreCase("exento")) {
                    for (int i = 0; i < tablaModelo.getRowCount(); i++) {
                        suma += valor(tablaModelo.getValueAt(i, j));
                    }
                    _ColumnaTotal = j;
                    return suma;
                }
            }
            return 0;
        } else {
            return 0;
        }
    }

    /**
     * Same approach, for the column named "convertido".
     */
    public double getSumaConvertido() {
        TableModel tablaModelo = _tabla.getModel();
        if (tablaModelo != null) {
            double suma = 0;
            for (int j = 0; j < _tabla.getColumnCount(); j++) {
                if (tablaModelo.getColumnName(j).equalsIgnoreCase("convertido")) {
                    for (int i = 0; i < tablaModelo.getRowCount(); i++) {
                        suma += valor(tablaModelo.getValueAt(i, j));
                    }
                    _ColumnaTotal = j;
                    return suma;
                }
            }
            return 0;
        } else {
            return 0;
        }
    }

    /**
     * Same approach, for the column named "saldo".
     */
    public double getSumaSaldo() {
        TableModel tablaModelo = _tabla.getModel();
        if (tablaModelo != null) {
            double suma = 0;
            for (int j = 0; j < _tabla.getColumnCount(); j++) {
                if (tablaModelo.getColumnName(j).equalsIgnoreCase("saldo")) {
                    for (int i = 0; i < tablaModelo.getRowCount(); i++) {
                        suma += valor(tablaModelo.getValueAt(i, j));
                    }
                    _ColumnaTotal = j;
                    return suma;
                }
            }
            return 0;
        } else {
            return 0;
        }
    }

    /**
     * Same approach, for the column named "diferencia".
     */
    public double getSumaDiferencia() {
        TableModel tablaModelo = _tabla.getModel();
        if (tablaModelo != null) {
            double suma = 0;
            for (int j = 0; j < _tabla.getColumnCount(); j++) {
                if (tablaModelo.getColumnName(j).equalsIgnoreCase("diferencia")) {
                    for (int i = 0; i < tablaModelo.getRowCount(); i++) {
                        suma += valor(tablaModelo.getValueAt(i, j));
                    }
                    _ColumnaTotal = j;
                    return suma;
                }
            }
            return 0;
        } else {
            return 0;
        }
    }

    /**
     * The name must be "importe ml" with exactly one space, in any case.
     */
    public double getSumaImporteML() {
        TableModel tablaModelo = _tabla.getModel();
        if (tablaModelo != null) {
            double suma = 0;
            for (int j = 0; j < _tabla.getColumnCount(); j++) {
                if (tablaModelo.getColumnName(j).equalsIgnoreCase("importe ml")) {
                    for (int i = 0; i < tablaModelo.getRowCount(); i++) {
                        suma += valor(tablaModelo.getValueAt(i, j));
                    }
                    _ColumnaTotal = j;
                    return suma;
                }
            }
            return 0;
        } else {
            return 0;
        }
    }

    /**
     * The name must be "importe me" with exactly one space, in any case.
     */
    public double getSumaImporteME() {
        TableModel tablaModelo = _tabla.getModel();
        if (tablaModelo != null) {
            double suma = 0;
            for (int j = 0; j < _tabla.getColumnCount(); j++) {
                if (tablaModelo.getColumnName(j).equalsIgnoreCase("importe me")) {
                    for (int i = 0; i < tablaModelo.getRowCount(); i++) {
                        suma += valor(tablaModelo.getValueAt(i, j));
                    }
                    _ColumnaTotal = j;
                    return suma;
                }
            }
            return 0;
        } else {
            return 0;
        }
    }

    /**
     * Same approach, for the column named "impuesto".
     */
    public double getSumaImpuesto() {
        TableModel tablaModelo = _tabla.getModel();
        if (tablaModelo != null) {
            double suma = 0;
            for (int j = 0; j < _tabla.getColumnCount(); j++) {
                if (tablaModelo.getColumnName(j).equalsIgnoreCase("impuesto")) {
                    for (int i = 0; i < tablaModelo.getRowCount(); i++) {
                        suma += valor(tablaModelo.getValueAt(i, j));
                    }
                    _ColumnaTotal = j;
                    return suma;
                }
            }
            return 0;
        } else {
            return 0;
        }
    }

    /**
     * Same approach, for the column named "comision".
     */
    public double getSumaComision() {
        TableModel tablaModelo = _tabla.getModel();
        if (tablaModelo != null) {
            double suma = 0;
            for (int j = 0; j < _tabla.getColumnCount(); j++) {
                if (tablaModelo.getColumnName(j).equalsIgnoreCase("comision")) {
                    for (int i = 0; i < tablaModelo.getRowCount(); i++) {
                        suma += valor(tablaModelo.getValueAt(i, j));
                    }
                    _ColumnaTotal = j;
                    return suma;
                }
            }
            return 0;
        } else {
            return 0;
        }
    }

    /**
     * Same approach, for the column named "descuento".
     */
    public double getSumaDescuento() {
        TableModel tablaModelo = _tabla.getModel();
        if (tablaModelo != null) {
            double suma = 0;
            for (int j = 0; j < _tabla.getColumnCount(); j++) {
                if (tablaModelo.getColumnName(j).equalsIgnoreCase("descuento")) {
                    for (int i = 0; i < tablaModelo.getRowCount(); i++) {
                        suma += valor(tablaModelo.getValueAt(i, j));
                    }
                    _ColumnaTotal = j;
                    return suma;
                }
            }
            return 0;
        } else {
            return 0;
        }
    }

    /**
     * Same approach, for the column named "consumo".
     */
    public double getSumaConsumo() {
        TableModel tablaModelo = _tabla.getModel();
        if (tablaModelo != null) {
            double suma = 0;
            for (int j = 0; j < _tabla.getColumnCount(); j++) {
                if (tablaModelo.getColumnName(j).equalsIgnoreCase("consumo")) {
                    for (int i = 0; i < tablaModelo.getRowCount(); i++) {
                        suma += valor(tablaModelo.getValueAt(i, j));
                    }
                    _ColumnaTotal = j;
                    return suma;
                }
            }
            return 0;
        } else {
            return 0;
        }
    }

    /**
     * Sums only the selected visible rows in the column named "consumo" found at load time. If the
     * last load had no such column, the index is not valid and reading throws.
     */
    public double getSumaConsumoSeleccionados() {
        double _suma = 0;
        for (int i = 0; i < _tabla.getSelectedRows().length; i++) {
            _suma += valor(_tabla.getValueAt(_tabla.getSelectedRows()[i], _ColumnaConsumo));
        }
        return _suma;
    }

    /**
     * The argument is used as the model row, and the result is that row's value in the "cantidad"
     * column, not a total. Returns 0 when no such column exists.
     */
    public double getCantidad(int columna) {
        TableModel tablaModelo = _tabla.getModel();
        if (tablaModelo != null) {
            double suma = 0;
            for (int j = 0; j < _tabla.getColumnCount(); j++) {
                if (tablaModelo.getColumnName(j).equalsIgnoreCase("cantidad")) {
                    suma = valor(tablaModelo.getValueAt(columna, j));
                    _ColumnaTotal = j;
                    return suma;
                }
            }
            return 0;
        } else {
            return 0;
        }
    }

    /**
     * Returns the selected row's text from the "fecha" column, or "" when no column has that name.
     * If several columns match, the last one wins.
     */
    public String getFecha() {
        String Fecha = "";
        TableModel tablaModelo = _tabla.getModel();
        if (tablaModelo == null) {
            DateFormat hoy = new SimpleDateFormat("dd-MM-yyyy");
            Fecha = hoy.format(new java.util.Date());
        }
        for (int j = 0; j < _tabla.getColumnCount(); j++) {

            if (tablaModelo.getColumnName(j).equalsIgnoreCase("fecha")) {
                Fecha = String.valueOf(_tabla.getValueAt(_tabla.getSelectedRow(), j));
            }
        }
        return Fecha;
    }

    /**
     * Selected visible rows only, using the "cargo" index found at load time.
     */
    public double getSumaCargosSeleccionados() {
        double _suma = 0;
        for (int i = 0; i < _tabla.getSelectedRows().length; i++) {
            _suma += valor(_tabla.getValueAt(_tabla.getSelectedRows()[i], _ColumnaCargo));
        }
        return _suma;
    }

    /**
     * All model rows of the first column named "cargo".
     */
    public double getSumaCargos() {
        TableModel tablaModelo = _tabla.getModel();
        if (tablaModelo != null) {
            double suma = 0;
            for (int j = 0; j < _tabla.getColumnCount(); j++) {
                if (tablaModelo.getColumnName(j).equalsIgnoreCase("cargo")) {
                    for (int i = 0; i < tablaModelo.getRowCount(); i++) {
                        suma += valor(tablaModelo.getValueAt(i, j));
                    }
                    _ColumnaTotal = j;
                    return suma;
                }
            }
            return 0;
        } else {
            return 0;
        }
    }

    /**
     * Selected visible rows only, using the "abono" index found at load time.
     */
    public double getSumaAbonosSeleccionados() {
        double _suma = 0;
        for (int i = 0; i < _tabla.getSelectedRows().length; i++) {
            _suma += valor(_tabla.getValueAt(_tabla.getSelectedRows()[i], _ColumnaAbono));
        }
        return _suma;
    }

    /**
     * All model rows of the first column named "abono".
     */
    public double getSumaAbonos() {
        TableModel tablaModelo = _tabla.getModel();
        if (tablaModelo != null) {
            double suma = 0;
            for (int j = 0; j < _tabla.getColumnCount(); j++) {
                if (tablaModelo.getColumnName(j).equalsIgnoreCase("abono")) {
                    for (int i = 0; i < tablaModelo.getRowCount(); i++) {
                        suma += valor(tablaModelo.getValueAt(i, j));
                    }
                    _ColumnaTotal = j;
                    return suma;
                }
            }
            return 0;
        } else {
            return 0;
        }
    }

    /**
     * Uses the view rows of the selection. Since reordering is off, _columna is both the view and
     * the model column index.
     */
    public double getSumaRenglonesSeleccionados(int _columna) {
        double _suma = 0;
        for (int i = 0; i < _tabla.getSelectedRows().length; i++) {
            _suma += valor(_tabla.getValueAt(_tabla.getSelectedRows()[i], _columna));
        }
        return _suma;
    }

    /**
     * Reads the column in _ColumnaTotal for each selected row.
     */
    public double getSumaRenglonesSeleccionadosTotal() {
        double _suma = 0;
        for (int i = 0; i < _tabla.getSelectedRows().length; i++) {
            _suma += valor(_tabla.getValueAt(_tabla.getSelectedRows()[i], _ColumnaTotal));
        }
        return _suma;
    }

    /**
     * Uses the "subtotal" index found at load time.
     */
    public double getSumaRenglonesSeleccionadosSubTotal() {
        double _suma = 0;
        for (int i = 0; i < _tabla.getSelectedRows().length; i++) {
            _suma += valor(_tabla.getValueAt(_tabla.getSelectedRows()[i], _ColumnaSubTotal));
        }
        return _suma;
    }

    /**
     * Uses the "importe" index found at load time.
     */
    public double getSumaRenglonesSeleccionadosImporte() {
        double _suma = 0;
        for (int i = 0; i < _tabla.getSelectedRows().length; i++) {
            _suma += valor(_tabla.getValueAt(_tabla.getSelectedRows()[i], _ColumnaImporte));
        }
        return _suma;
    }

    /**
     * Uses the "saldo" index found at load time.
     */
    public double getSumaRenglonesSeleccionadosSaldo() {
        double _suma = 0;
        for (int i = 0; i < _tabla.getSelectedRows().length; i++) {
            _suma += valor(_tabla.getValueAt(_tabla.getSelectedRows()[i], _ColumnaSaldo));
        }
        return _suma;
    }

    /**
     * Takes effect on the next getDatos, after the name-based widths, and is then discarded.
     */
    public void setColumnaTamano(int columna, int tamano) {
        columnaTamano.add(new clsColumnaTamano(columna, tamano));
    }

    /**
     * Returns -1 when no cell is selected.
     */
    public int getColumnaSeleccionada() {
        return _tabla.getSelectedColumn();
    }

    public String getColumnaSeleccionadaNombre() {
        return _tabla.getColumnName(_tabla.getSelectedColumn());
    }

    /**
     * Reads column 0 of each selected row as an int, in ascending view order. Text that is not an
     * integer throws.
     */
    public int[] getRenglonesSeleccionados() {
        int[] _IdSeleccionados = new int[_tabla.getSelectedRows().length];
        for (int i = 0; i < _tabla.getSelectedRows().length; i++) {
            _IdSeleccionados[i] = Integer.valueOf(_tabla.getValueAt(_tabla.getSelectedRows()[i], 0).toString());
        }
        return _IdSeleccionados;
    }

    /**
     * Joins column 0 of the selected rows with commas, for example "4,7,9". substring(1) drops the
     * leading comma, so at least one row must be selected.
     */
    public String getRenglonesSeleccionadosStr() {
        String Respuesta = "";
        for (int i = 0; i < _tabla.getSelectedRows().length; i++) {
            Respuesta = Respuesta + "," + _tabla.getValueAt(_tabla.getSelectedRows()[i], 0).toString();
        }
        return Respuesta.substring(1);
    }

    /**
     * Same as above for any column; it also needs at least one selected row.
     */
    public String getRenglonesSeleccionadosStr(int _columna) {
        String Respuesta = "";
        for (int i = 0; i < _tabla.getSelectedRows().length; i++) {
            Respuesta = Respuesta + "," + _tabla.getValueAt(_tabla.getSelectedRows()[i], _columna).toString();
        }
        return Respuesta.substring(1);
    }

    /**
     * The array matches the selection size. If no column has the name, it is returned full of
     * nulls.
     */
    public String[] getRenglonesSeleccionadosStr(String _columna) {
        String[] Respuesta = new String[_tabla.getSelectedRows().length];
        TableModel tablaModelo = _tabla.getModel();
        for (int j = 0; j < _tabla.getColumnCount(); j++) {
            if (tablaModelo.getColumnName(j).equalsIgnoreCase(_columna)) {
                for (int i = 0; i < _tabla.getSelectedRows().length; i++) {
                    Respuesta[i] = _tabla.getValueAt(_tabla.getSelectedRows()[i], j).toString();
                }
                return Respuesta;
            }
        }
        return Respuesta;
    }

    /**
     * Like getRenglonesSeleccionados, but reads the given column instead of column 0.
     */
    public int[] getRenglonesSeleccionados(int _columna) {
        int[] _IdSeleccionados = new int[_tabla.getSelectedRows().length];
        for (int i = 0; i < _tabla.getSelectedRows().length; i++) {
            _IdSeleccionados[i] = Integer.valueOf(_tabla.getValueAt(_tabla.getSelectedRows()[i], _columna).toString());
        }
        return _IdSeleccionados;
    }

    /**
     * Commas are removed, so "1,250.00" gives 1250.0.
     */
    public double[] getRenglonesSeleccionadosDouble(int _columna) {
        double[] _IdSeleccionados = new double[_tabla.getSelectedRows().length];
        for (int i = 0; i < _tabla.getSelectedRows().length; i++) {
            _IdSeleccionados[i] = Double.valueOf(_tabla.getValueAt(_tabla.getSelectedRows()[i], _columna).toString().replaceAll(",", ""));
        }
        return _IdSeleccionados;
    }

    /**
     * Commas are not removed here, so grouped numbers throw NumberFormatException.
     */
    public double[] getRenglonesSeleccionadosDouble(String _columna) {
        double[] Respuesta = new double[_tabla.getSelectedRows().length];
        TableModel tablaModelo = _tabla.getModel();
        for (int j = 0; j < _tabla.getColumnCount(); j++) {
            if (tablaModelo.getColumnName(j).equalsIgnoreCase(_columna)) {
                for (int i = 0; i < _tabla.getSelectedRows().length; i++) {
                    Respuesta[i] = Double.valueOf(_tabla.getValueAt(_tabla.getSelectedRows()[i], j).toString());
                }
                return Respuesta;
            }
        }
        return Respuesta;
    }

    /**
     * Covers every visible row in the current sort and filter order, not the model order.
     */
    public double[] getRenglonesDouble(int _columna) {
        double[] _IdSeleccionados = new double[_tabla.getRowCount()];
        for (int i = 0; i < _tabla.getRowCount(); i++) {
            _IdSeleccionados[i] = Double.valueOf(_tabla.getValueAt(i, _columna).toString().replaceAll(",", ""));
        }
        return _IdSeleccionados;
    }

    /**
     * Reads the column in _ColumnaTotal, with commas removed.
     */
    public double[] getRenglonesSeleccionadosDoubleTotal() {
        double[] _IdSeleccionados = new double[_tabla.getSelectedRows().length];
        for (int i = 0; i < _tabla.getSelectedRows().length; i++) {
            _IdSeleccionados[i] = Double.valueOf(_tabla.getValueAt(_tabla.getSelectedRows()[i], _ColumnaTotal).toString().replaceAll(",", ""));
        }
        return _IdSeleccionados;
    }

    /**
     * Text of the given column for each selected row; a null cell throws.
     */
    public String[] getRenglonesSeleccionadosString(int _columna) {
        String[] _IdSeleccionados = new String[_tabla.getSelectedRows().length];
        for (int i = 0; i < _tabla.getSelectedRows().length; i++) {
            _IdSeleccionados[i] = _tabla.getValueAt(_tabla.getSelectedRows()[i], _columna).toString();
        }
        return _IdSeleccionados;
    }

    /**
     * Text of every visible row, in view order.
     */
    public String[] getRenglonesString(int _columna) {
        String[] _IdSeleccionados = new String[_tabla.getRowCount()];
        for (int i = 0; i < _tabla.getRowCount(); i++) {
            _IdSeleccionados[i] = _tabla.getValueAt(i, _columna).toString();
        }
        return _IdSeleccionados;
    }

    /**
     * Text from the column in _ColumnaTotal for each selected row.
     */
    public String[] getRenglonesSeleccionadosStringTotal() {
        String[] _IdSeleccionados = new String[_tabla.getSelectedRows().length];
        for (int i = 0; i < _tabla.getSelectedRows().length; i++) {
            _IdSeleccionados[i] = _tabla.getValueAt(_tabla.getSelectedRows()[i], _ColumnaTotal).toString();
        }
        return _IdSeleccionados;
    }

    /**
     * equals(true) autoboxes to Boolean.TRUE, so only a Boolean true cell gives true. A null cell
     * throws.
     */
    public boolean[] getRenglonesSeleccionadosBool(int _columna) {
        boolean[] _IdSeleccionados = new boolean[_tabla.getSelectedRows().length];
        for (int i = 0; i < _tabla.getSelectedRows().length; i++) {
            _IdSeleccionados[i] = (_tabla.getValueAt(_tabla.getSelectedRows()[i], _columna).equals(true));
        }
        return _IdSeleccionados;
    }

    /**
     * Read by getDatos for row height, widths and icon sizes, so set it before loading.
     */
    public void setTipoLetra(Font letra) {
        this._tipoLetra = letra;
    }

    /**
     * A value above 0 overrides the font-based row height on the next load.
     */
    public void setAltoColumna(int _AltoColumna) {
        this._AltoColumna = _AltoColumna;
    }

    public int getAltoColumna() {
        return _AltoColumna;
    }

    /**
     * A value above 0 sets the header height on the next load.
     */
    public void setAltoColumnaEncabezado(int _AltoColumna) {
        this._AltoColumnaEncabezado = _AltoColumna;
    }

    public int getAltoColumnaEncabezado() {
        return _AltoColumnaEncabezado;
    }

    /**
     * Sends focus to the inner table so key events reach it; requires a loaded table.
     */
    @Override
    public void requestFocus() {
        this._tabla.requestFocus();
    }

    public String getColumnaNombre(int columna) {
        return _tabla.getColumnName(columna);
    }

    public JTable getTabla() {
        return this._tabla;
    }

    @Override
    public void tableChanged(TableModelEvent e) {
    }

    /**
     * Pairs a model column index with a preferred width in pixels, applied by getDatos.
     */
    class clsColumnaTamano {

        private int columna;
        private int tamano;

        public clsColumnaTamano(int _columna, int _tamano) {
            this.columna = _columna;
            this.tamano = _tamano;
        }

        public int getColumna() {
            return columna;
        }

        public int getTamano() {
            return tamano;
        }
    }

    /**
     * A coloring rule. prepareRenderer compares valor with the text of the cell in columna, and
     * uses color when they match or when the cell is Boolean.TRUE.
     */
    class clsColumnaColor {

        private int columna;
        /**
         * Defaults to "", so a rule built without text matches cells whose text is empty.
         */
        private String valor = "";
        private double ValorNumerico = 0;
        private Color color;
        private Color colorTexto = Color.BLACK;

        public clsColumnaColor(int _columna, Color color) {
            this.columna = _columna;
            this.color = color;
        }

        public clsColumnaColor(int _columna, Color _color, Color _colorTexto) {
            this.columna = _columna;
            this.color = _color;
            this.colorTexto = _colorTexto;
        }

        public clsColumnaColor(int _columna, Color _color, double ValorNumerico) {
            this.columna = _columna;
            this.color = _color;
            this.ValorNumerico = ValorNumerico;
        }

        public clsColumnaColor(int _columna, Color color, String _valor) {
            this.columna = _columna;
            this.color = color;
            this.valor = _valor;
        }

        public int getColumna() {
            return columna;
        }

        public Color getColor() {
            return color;
        }

        public Color getColorTexto() {
            return colorTexto;
        }

        public String getValor() {
            return valor;
        }

    }

    /**
     * Point in this component's coordinates, delegated to the inner table; returns -1 below the
     * last row.
     */
    public int rowAtPoint(Point point) {
        return _tabla.rowAtPoint(point);

    }

    public int columnAtPoint(Point point) {
        return _tabla.columnAtPoint(point);
    }

    /**
     * Takes a view row index.
     */
    public boolean isRowSelected(int row) {
        return _tabla.isRowSelected(row);

    }

    public void changeSelection(int rowIndex, int columnIndex, boolean toggle, boolean extend) {

        _tabla.changeSelection(rowIndex, columnIndex, false, false);
    }

    public int getColumnCount() {
        return _tabla.getColumnCount();
    }

    /**
     * True only for BigDecimal columns; Integer columns return false.
     */
    public boolean getColumnaNumerica(int Columna) {

        return modelo.getColumnClass(Columna).getName().equals("java.math.BigDecimal");
    }
    
    /**
     * Returns the index of the first BigDecimal column. It returns 0 both when column 0 is that
     * column and when there is none.
     */
    public int getColumnaNumericaPrimera()
    {
        int respuesta = 0;
        for (int i = 0; i < modelo.getColumnCount(); i++) {
            if (modelo.getColumnClass(i).getName().equals("java.math.BigDecimal"))
            {
                respuesta = i;
                break;
            }
        }
        return respuesta;
    }
}
