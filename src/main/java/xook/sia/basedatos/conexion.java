/*
 * Wraps one JDBC Connection, opened from a URL and credentials, and runs SQL on it either as
 * literal text or with ? values bound by position. The query methods return scrollable, updatable
 * ResultSets whose statement closes once the result set is closed, so the caller owns and must
 * close the result set. The update methods close their statement before returning the row count.
 * The single-value helpers read column 1 of the first row only. It also hands out fixed row colors
 * and a number format for tables.
 */
package xook.sia.basedatos;

import java.awt.Color;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.text.DecimalFormat;

/**
 * Conexion JDBC que reciben los componentes.
 */
public class conexion {

    private final Connection _conexion;
    private final Color ColorRenglonFondo = new Color(255, 102, 0);
    private final Color ColorRenglonTexto = new Color(255, 255, 255);
    /**
     * Two decimals with grouping: 1234.5 formats as "1,234.50" and 0 as "0.00". The same instance
     * is shared with every caller of the getter.
     */
    private final DecimalFormat TablaFormatoNumerico = new DecimalFormat("#,##0.00");

    public conexion(String url, String usuario, String password) throws SQLException {
        _conexion = DriverManager.getConnection(url, usuario, password);
    }

    public Connection getConexion() {
        return _conexion;
    }

    /**
     * Cada llamada abre su propio cursor, desplazable y actualizable.
     */
    public ResultSet exeQuery(String sql) throws SQLException {
        Statement st = _conexion.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_UPDATABLE);
        // With closeOnCompletion, closing the returned ResultSet also closes this Statement, which
        // is never stored anywhere else.
        st.closeOnCompletion();
        return st.executeQuery(sql);
    }

    /**
     * Como exeQuery, con los valores de los ? como parametros; el servidor les da el tipo segun
     * donde aparecen, como a un literal escrito en la consulta.
     */
    public ResultSet exeQuery(String sql, Object... parametros) throws SQLException {
        PreparedStatement st = prepara(_conexion.prepareStatement(sql, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_UPDATABLE), parametros);
        st.closeOnCompletion();
        return st.executeQuery();
    }

    /**
     * JDBC parameters count from 1, hence i + 1. Every value is bound as Types.OTHER, whatever its
     * Java type. With no values the statement is returned unchanged.
     */
    private static PreparedStatement prepara(PreparedStatement st, Object... parametros) throws SQLException {
        for (int i = 0; i < parametros.length; i++) {
            st.setObject(i + 1, parametros[i], Types.OTHER);
        }
        return st;
    }

    public int exeUpdate(String sql) throws SQLException {
        try (Statement st = _conexion.createStatement()) {
            return st.executeUpdate(sql);
        }
    }

    /** Como exeUpdate, con los valores de los ? como parametros. */
    public int exeUpdate(String sql, Object... parametros) throws SQLException {
        try (PreparedStatement st = prepara(_conexion.prepareStatement(sql), parametros)) {
            return st.executeUpdate();
        }
    }

    /**
     * Only delegates to exeUpdate, so it returns the affected row count, not a generated key.
     */
    public int exeInsert(String sql) throws SQLException {
        return exeUpdate(sql);
    }

    public int intSP(String sql) throws SQLException {
        try (ResultSet rs = exeQuery(sql)) {
            // Returns 0 when the query yields no rows, and getInt also gives 0 for an SQL NULL, so
            // the two cases look the same.
            return rs.next() ? rs.getInt(1) : 0;
        }
    }

    /** Como intSP, con los valores de los ? como parametros. */
    public int intSP(String sql, Object... parametros) throws SQLException {
        try (ResultSet rs = exeQuery(sql, parametros)) {
            return rs.next() ? rs.getInt(1) : 0;
        }
    }

    public String strSP(String sql) throws SQLException {
        try (ResultSet rs = exeQuery(sql)) {
            // Returns null both when there is no row and when the first column holds NULL.
            return rs.next() ? rs.getString(1) : null;
        }
    }

    public double doubleSP(String sql) throws SQLException {
        try (ResultSet rs = exeQuery(sql)) {
            // As with intSP, no rows and a NULL value both give 0.
            return rs.next() ? rs.getDouble(1) : 0;
        }
    }

    public Color getColorRenglonFondo() {
        return ColorRenglonFondo;
    }


    public Color getColorRenglonTexto() {
        return ColorRenglonTexto;
    }


    public DecimalFormat getTablaFormatoNumerico() {
        return TablaFormatoNumerico;
    }

}
