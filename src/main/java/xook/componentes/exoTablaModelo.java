/*
 * Serves the rows of one JDBC ResultSet as a Swing table model. Each constructor stores the
 * connection and either a query or a procedure name, then calls getTabla, which runs it and keeps
 * the column labels. Cells are read by moving the ResultSet cursor to the requested row, so every
 * read and write shares one cursor. The row count and column classes are worked out on first use
 * and cached. Edits are written back through the ResultSet, and destroy closes it.
 */
package xook.componentes;

import zenvaza.componentes.Tema;

import java.io.File;
import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JOptionPane;
import javax.swing.table.AbstractTableModel;

import xook.sia.basedatos.conexion;

public class exoTablaModelo extends AbstractTableModel {

    private Tema tema;
    private exoDesktop Escritorio;
    private conexion _DBconexion = null;
    private String _consulta = null;
    private String _procedimiento = null;
    private ResultSet rs;
    private List colNames = null;
    private List colClasses = null;
    /**
     * -1 means the rows have not been counted yet; getRowCount fills it on its first call.
     */
    private int rowCount = -1;
    private int _Columna = 0;
    private NumberFormat df;
    private File _Archivo;

    public exoTablaModelo(exoDesktop Escritorio, Tema tema, conexion DBconexion, String consulta) {
        super();
        _DBconexion = DBconexion;
        this.Escritorio = Escritorio;
        this.tema = tema;
        _consulta = consulta;
        df = NumberFormat.getInstance(new Locale("es", "MX"));
        df.setMaximumFractionDigits(2);
        df.setMinimumFractionDigits(2);
        getTabla();
    }

    public exoTablaModelo(exoDesktop Escritorio, Tema tema, conexion DBconexion, String consulta, String procedimiento) {
        super();
        _DBconexion = DBconexion;
        this.Escritorio = Escritorio;
        // The query is set to null here, so getTabla always takes the procedure branch for this
        // constructor.
        _consulta = null;
        _procedimiento = procedimiento;
        df = NumberFormat.getInstance(new Locale("es", "MX"));
        df.setMaximumFractionDigits(2);
        df.setMinimumFractionDigits(2);
        getTabla();
    }

    private void getTabla() {
        try {

            if (_consulta != null) {
                rs = _DBconexion.exeQuery(_consulta);
            } else {
                // Autocommit is off while the procedure runs; if an exception skips the reset
                // after it, the catch rolls back and the finally block turns autocommit on again.
                _DBconexion.getConexion().setAutoCommit(false);
                // The procedure name is placed into the call escape as given, and parameter 1 is
                // its return value; a scrollable statement is requested so getRowCount and
                // getValueAt can jump between rows.
                CallableStatement proc = _DBconexion.getConexion().prepareCall("{ ? = call " + _procedimiento + " }", ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
                proc.registerOutParameter(1, java.sql.Types.OTHER);
                proc.execute();
                // The return value is registered as OTHER and cast to ResultSet, so the procedure
                // must return something the driver hands back as a ResultSet.
                rs = (ResultSet) proc.getObject(1);
                proc.close();
                _DBconexion.getConexion().setAutoCommit(true);
            }

            ResultSetMetaData rsmd = null;
            rsmd = rs.getMetaData();

            // Get number of columns for the query.
            int colCount = rsmd.getColumnCount();

            // Create the list for the column names.
            colNames = new ArrayList();
            // Table columns are numbered from 0 but JDBC from 1, so
            // adjust the count when reading meta-data.
            for (int i = 0; i < colCount; i++) {
                // Store each column name.
                String colLabel = rsmd.getColumnLabel(i + 1);
                colNames.add(colLabel);
            }
        } catch (SQLException ex) {
            try {
                if (!_DBconexion.getConexion().getAutoCommit()) {
                    _DBconexion.getConexion().rollback();
                }
            } catch (SQLException exRollback) {
                System.out.println("Problemas al deshacer Transaccion a default. " + exRollback.toString());
            }

            // Errors are only shown to the user, not thrown. The model is then left with no columns
            // and no rows.
            colNames = new ArrayList();
            // A row count of 0 keeps getRowCount from moving a cursor that may not exist.
            rowCount = 0;
            JOptionPane.showMessageDialog(null, "Error al obtener las cabeceras de las columnas" + "\n" + ex.toString());
        } finally {
            // This runs on success and failure alike, and also after the query branch, where
            // autocommit was not changed here.
            try {
                if (!_DBconexion.getConexion().getAutoCommit()) {
                    _DBconexion.getConexion().setAutoCommit(true);
                }
            } catch (SQLException ex) {
                System.out.println("Problemas al restaurar Transaccion a default. " + ex.toString());
            }
        }
    }

    public ResultSet getResultSet() {
        return rs;
    }

    @Override
    public int getRowCount() {
        if (rowCount == -1) {
            try {
                // Jumping to the last row gives the count: with 25 rows, getRow returns 25. If
                // this fails, rowCount stays -1, so the method returns -1 and tries again on the
                // next call.
                rs.last();
                rowCount = rs.getRow();
            } catch (SQLException e) {
                JOptionPane.showMessageDialog(null, "Error al Obtener conteo de renglones \n" + e.toString());
            }
        }
        return rowCount;
    }

    @Override
    public int getColumnCount() {
        return colNames.size();
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        try {
            // Table indexes start at 0 and JDBC indexes at 1: row 0, column 2 reads absolute(1)
            // and getObject(3). Errors are shown in a dialog and give null.
            rs.absolute(rowIndex + 1);
            return rs.getObject(columnIndex + 1);
        } catch (SQLException e) {

            JOptionPane.showMessageDialog(null, "Error al obtener el valor" + "\n" + e.toString());
        }

        return null;
    }

    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        // Every cell is editable, but setValueAt only writes String, BigDecimal and Boolean
        // values; any other type leaves the row buffer unchanged before updateRow.
        return true;
    }

    @Override
    public void setValueAt(Object _Valor, int rowIndex, int columnIndex) {
        try {
            rs.absolute(rowIndex + 1);
            if (_Valor instanceof String) {
                // The update methods change the ResultSet row buffer, and updateRow below writes it
                // to this row, so the edit stays when the cursor moves to paint other rows.
                rs.updateString(columnIndex + 1, (String) _Valor);
            }
            if (_Valor instanceof BigDecimal) {
                rs.updateBigDecimal(columnIndex + 1, (BigDecimal) _Valor);
            }
            if (_Valor instanceof Boolean) {
                rs.updateBoolean(columnIndex + 1, ((Boolean) _Valor).booleanValue());
            }
            rs.updateRow();
            fireTableCellUpdated(rowIndex, columnIndex);

        } catch (SQLException ex) {
            Logger.getLogger(exoTablaModelo.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Takes a 1-based JDBC column, unlike setValueAt, and writes to whatever row the cursor last
     * moved to. It fires no table event, and SQL errors go to the caller.
     */
    public void setValueDB(int _Columna, Object _Valor) throws SQLException {
        if (_Valor instanceof String) {
            rs.updateString(_Columna, (String) _Valor);
        }
        if (_Valor instanceof BigDecimal) {
            rs.updateBigDecimal(_Columna, (BigDecimal) _Valor);
        }
        if (_Valor instanceof Boolean) {
            rs.updateBoolean(_Columna, ((Boolean) _Valor).booleanValue());
        }

        rs.updateRow();
    }

    @Override
    public String getColumnName(int column) {
        return (String) colNames.get(column);
    }

    @Override
    public Class getColumnClass(int columnIndex) {

        Class c = null;
        // Classes are read from the metadata once and cached; a class that cannot be loaded, or a
        // metadata error, is skipped without notice.
        if (colClasses == null) {
            List classes = new ArrayList();
            ResultSetMetaData md = null;
            try {
                md = rs.getMetaData();

                // Get number of columns for the query.
                int colCount = md.getColumnCount();

                // Table columns are numbered from 0 but JDBC from 1,
                // so adjust the count when reading meta-data.
                for (int i = 0; i < colCount; i++) {
                    try {
                        // Get name of class for each column.
                        String className = md.getColumnClassName(i + 1);
                        // Convert the name to a Class.
                        c = Class.forName(className);

                        // Store the class in the list.
                        classes.add(c);
                    } catch (ClassNotFoundException e) {
                    }
                }
            } catch (SQLException e) {
            }
            colClasses = classes;
        }

        // An index beyond the cached list throws IndexOutOfBoundsException.
        c = (Class) colClasses.get(columnIndex);

        return c;
    }

    /**
     * Closes the ResultSet, ignoring close errors, and drops it; later cell reads then have no
     * ResultSet to use.
     */
    public void destroy() {
        if (rs != null) {
            try {
                rs.close();
            } catch (SQLException e) {
            }
        }
        rs = null;
    }
}
