/*
 * Looks up display names of providers, clients, employees and banks, and the first or last date
 * recorded for them in purchase, sale, expense and movement tables. Every method builds its SQL as
 * text, runs it through the connection's exeQuery and reads at most the first row. Each method
 * starts from a default result, an empty string for names and null for dates, and replaces it only
 * when a row comes back. Integer ids are joined into the text as digits, and document-type
 * descriptions go through escaparTexto first.
 */
package xook.componentes.busqueda;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;

import javax.swing.JInternalFrame;

import xook.sia.basedatos.conexion;

public class buscaNombre{

    /**
     * Variables de referencia
     */
    private conexion DBconexion;
    private JInternalFrame _padre;

    /**
     *
     * @param _padre Ventana que contiene la clase
     * @param _conexion Conexion a la BD
     */
    public buscaNombre(JInternalFrame _padre,conexion _conexion) {
        this.DBconexion = _conexion;
    }

    public buscaNombre(conexion _conexion) {
        this.DBconexion = _conexion;
    }

    // Duplica las comillas simples para usar el texto dentro de un literal SQL
    private static String escaparTexto(String texto) {
        // Doubling the apostrophe keeps a quote inside the description from ending the SQL
        // literal: O'Brien becomes O''Brien. Null stays null, and string concatenation then writes
        // the word null between the quotes.
        return texto == null ? null : texto.replace("'", "''");
    }

    /**
     *
     * @param idProveedor
     * @return Nombre completo del proveedor
     * @throws java.sql.SQLException
     */
    public String getProveedor(int idProveedor) throws SQLException {
        // Stays empty when no provider has this id.
        String respuesta="";
        ResultSet rs = DBconexion.exeQuery("SELECT * FROM proveedor where id = " + idProveedor);
        if (rs.next()) {
            // The three name parts are trimmed and joined by single spaces, so "Ana ", "Ruiz" and
            // "Lopez " give "Ana Ruiz Lopez". A null column throws NullPointerException at trim.
            respuesta = rs.getString("nombre").trim() + " " + rs.getString("paterno").trim() + " " + rs.getString("materno").trim();
        }
        return respuesta;
    }

    public String getCliente(int idCliente) throws SQLException {
        String respuesta="";
        // Same lookup as getProveedor, but against the client table.
        ResultSet rs = DBconexion.exeQuery("SELECT * FROM cliente where id = " + idCliente);
        if (rs.next()) {
            respuesta = rs.getString("nombre").trim() + " " + rs.getString("paterno").trim() + " " + rs.getString("materno").trim();
        }
        return respuesta;
    }

    public String getEmpleado(int idEmpleado) throws SQLException {
        String respuesta="";
        // Same lookup, against the employee table.
        ResultSet rs = DBconexion.exeQuery("SELECT * FROM rh_empleado where id = " + idEmpleado);
        if (rs.next()) {
            respuesta = rs.getString("nombre").trim() + " " + rs.getString("paterno").trim() + " " + rs.getString("materno").trim();
        }
        return respuesta;
    }

     public String getBanco(int idBanco) throws SQLException {
        String respuesta = "";
        ResultSet rs = DBconexion.exeQuery("SELECT * FROM fin_banco where id = " + idBanco);
        if (rs.next()) {
            // Banks have a single description column instead of three name parts.
            respuesta = rs.getString("descripcion").trim();
        }
        return respuesta;
    }

    public Date getFechaPrimeraCompra(int idProveedor, String tipoDocumento) throws SQLException {
        Date respuesta=null;
        // Takes the earliest purchase date among headers whose document type has the given
        // description. The alias is MAXFECHA even though this is a MIN, and the read below depends
        // on that alias. An aggregate without GROUP BY yields one row even when nothing matches,
        // with a SQL NULL value.
        ResultSet rs = DBconexion.exeQuery("SELECT MIN(FECHA) AS MAXFECHA "
                + "FROM DOC_COMPRA_ENCABEZADO " 
                + "INNER JOIN DOC_TIPO "
                + "ON DOC_TIPO.ID = DOC_COMPRA_ENCABEZADO.ID_DOC_TIPO "
                + "AND DOC_TIPO.DESCRIPCION = '" + escaparTexto(tipoDocumento) + "' "
                + "WHERE ID_PROVEEDOR = " + idProveedor);
        if (rs.next()) {
            // getDate returns a java.sql.Date, which is a subclass of java.util.Date, or null when
            // the aggregate was NULL.
            respuesta = rs.getDate("MAXFECHA");
        }
        return respuesta;
    }

    public Date getFechaUltimaCompra(int idProveedor, String tipoDocumento) throws SQLException {
        Date respuesta = null;

        // Same as getFechaPrimeraCompra but takes MAX, giving the latest purchase date.
        ResultSet rs = DBconexion.exeQuery("SELECT MAX(FECHA) AS MAXFECHA "
                + "FROM DOC_COMPRA_ENCABEZADO "
                + "INNER JOIN DOC_TIPO "
                + "ON DOC_TIPO.ID = DOC_COMPRA_ENCABEZADO.ID_DOC_TIPO "
                + "AND DOC_TIPO.DESCRIPCION = '" + escaparTexto(tipoDocumento) + "' "
                + "WHERE ID_PROVEEDOR = " + idProveedor);
        if (rs.next()) {
            respuesta = rs.getDate("MAXFECHA");
        }
        return respuesta;
    }
    
    public Date getFechaPrimeraVenta(int idCliente, String tipoDocumento) throws SQLException {
        Date respuesta = null;

        // Earliest sale date for the client, limited to the given document type.
        ResultSet rs = DBconexion.exeQuery("SELECT MIN(FECHA) AS MAXFECHA "
                + "FROM DOC_VENTA_ENCABEZADO "
                + "INNER JOIN DOC_TIPO "
                + "ON DOC_TIPO.ID = DOC_VENTA_ENCABEZADO.ID_DOC_TIPO "
                + "AND DOC_TIPO.DESCRIPCION = '" + escaparTexto(tipoDocumento) + "' "
                + "WHERE ID_CLIENTE = " + idCliente);
        if (rs.next()) {
            respuesta = rs.getDate("MAXFECHA");
        }
        return respuesta;
    }
    
     public Date getFechaUltimaVenta(int idCliente, String tipoDocumento) throws SQLException {
        Date respuesta = null;

        // Latest sale date for the client, limited to the given document type.
        ResultSet rs = DBconexion.exeQuery("SELECT MAX(FECHA) AS MAXFECHA "
                + "FROM DOC_VENTA_ENCABEZADO "
                + "INNER JOIN DOC_TIPO "
                + "ON DOC_TIPO.ID = DOC_VENTA_ENCABEZADO.ID_DOC_TIPO "
                + "AND DOC_TIPO.DESCRIPCION = '" + escaparTexto(tipoDocumento) + "' "
                + "WHERE ID_CLIENTE = " + idCliente);
        if (rs.next()) {
            respuesta = rs.getDate("MAXFECHA");
        }
        return respuesta;
    }
    
    public Date getFechaPrimerGasto(int idEmpleado) throws SQLException {
        Date respuesta = null;

        // Expense headers are filtered only by employee, with no document-type filter.
        ResultSet rs = DBconexion.exeQuery("SELECT MIN(FECHA) AS MAXFECHA FROM CON_GASTO_ENCABEZADO "
                                         + "WHERE ID_RH_EMPLEADO = "+idEmpleado);
        if (rs.next()) {
            respuesta = rs.getDate("MAXFECHA");
        }
        return respuesta;
    }
    
    public Date getFechaUltimoGasto(int idEmpleado) throws SQLException {
        Date respuesta = null;

        // Latest expense date for the employee.
        ResultSet rs = DBconexion.exeQuery("SELECT MAX(FECHA) AS MAXFECHA FROM CON_GASTO_ENCABEZADO "
                                         + "WHERE ID_RH_EMPLEADO = "+idEmpleado);
        if (rs.next()) {
            respuesta = rs.getDate("MAXFECHA");
        }
        return respuesta;
    }
    
    public Date getFechaPrimerGastoProveedor(int idProveedor, String tipoDocumento) throws SQLException {
        Date respuesta = null;

        // Combines two minima: purchases of the given type, and expense detail lines that name the
        // provider. The outer MIN ignores the NULL that comes from a branch with no rows. If there
        // are no purchases but there are expenses, the result is the earliest expense date. The
        // result is null only when both branches are empty.
        ResultSet rs = DBconexion.exeQuery("SELECT MIN(MAXFECHA) AS MAXFECHA "
                + "FROM "
                + " (SELECT MIN(FECHA) AS MAXFECHA "
                + "FROM DOC_COMPRA_ENCABEZADO "
                + "INNER JOIN DOC_TIPO "
                + "ON DOC_TIPO.ID = DOC_COMPRA_ENCABEZADO.ID_DOC_TIPO "
                + "AND DOC_TIPO.DESCRIPCION = '" + escaparTexto(tipoDocumento) + "' "
                + "WHERE ID_PROVEEDOR = " + idProveedor + " "
                + "UNION ALL "
                + " SELECT MIN(FECHA) AS MAXFECHA "
                + "FROM CON_GASTO_DETALLE "
                + "WHERE ID_PROVEEDOR = " + idProveedor + " )AS TEMP ");
        if (rs.next()) {
            respuesta = rs.getDate("MAXFECHA");
        }
        return respuesta;
    }
    
    public Date getFechaUltimoGastoProveedor(int idProveedor, String tipoDocumento) throws SQLException {
        Date respuesta = null;

        // Mirror of getFechaPrimerGastoProveedor using MAX in both branches and in the outer
        // query.
        ResultSet rs = DBconexion.exeQuery("SELECT MAX(MAXFECHA) AS MAXFECHA "
                + "FROM "
                + " (SELECT MAX(FECHA) AS MAXFECHA "
                + "FROM DOC_COMPRA_ENCABEZADO "
                + "INNER JOIN DOC_TIPO "
                + "ON DOC_TIPO.ID = DOC_COMPRA_ENCABEZADO.ID_DOC_TIPO "
                + "AND DOC_TIPO.DESCRIPCION = '" + escaparTexto(tipoDocumento) + "' "
                + "WHERE ID_PROVEEDOR = " + idProveedor + " "
                + "UNION ALL "
                + " SELECT MAX(FECHA) AS MAXFECHA "
                + "FROM CON_GASTO_DETALLE "
                + "WHERE ID_PROVEEDOR = " + idProveedor + " )AS TEMP ");
        if (rs.next()) {
            respuesta = rs.getDate("MAXFECHA");
        }
        return respuesta;
    }
    
    public Date getFechaPrimerMovimiento(int idEmpleado) throws SQLException {
        Date respuesta = null;

        // Earliest financial movement header for the employee.
        ResultSet rs = DBconexion.exeQuery("SELECT MIN(FECHA) AS MAXFECHA FROM FIN_MOVIMIENTO_ENCABEZADO "
                                         + "WHERE ID_RH_EMPLEADO = "+idEmpleado);
        if (rs.next()) {
            respuesta = rs.getDate("MAXFECHA");
        }
        return respuesta;
    }
    
    public Date getFechaUltimoMovimiento(int idEmpleado) throws SQLException {
        Date respuesta = null;

        // Latest financial movement header for the employee.
        ResultSet rs = DBconexion.exeQuery("SELECT MAX(FECHA) AS MAXFECHA FROM FIN_MOVIMIENTO_ENCABEZADO "
                                         + "WHERE ID_RH_EMPLEADO = "+idEmpleado);
        if (rs.next()) {
            respuesta = rs.getDate("MAXFECHA");
        }
        return respuesta;
    }
    
    public Date getFechaPrimerMovimientoEmpleado(int idEmpleado) throws SQLException {
        Date respuesta = null;

        // The employee is matched on the detail lines and the date is taken from their header. A
        // header with several lines for the same employee repeats in the join, but the minimum
        // does not change.
        ResultSet rs = DBconexion.exeQuery("SELECT MIN(FECHA) AS MAXFECHA "
                                        + "FROM RH_MOVIMIENTO_ENCABEZADO "
                                        + "INNER JOIN RH_MOVIMIENTO_DETALLE "
                                        + "ON RH_MOVIMIENTO_DETALLE.ID_RH_MOVIMIENTO_ENCABEZADO = RH_MOVIMIENTO_ENCABEZADO.ID "
                                         + "WHERE RH_MOVIMIENTO_DETALLE.ID_RH_EMPLEADO = "+idEmpleado);
        if (rs.next()) {
            respuesta = rs.getDate("MAXFECHA");
        }
        return respuesta;
    }
    
    public Date getFechaUltimoMovimientoEmpleado(int idEmpleado) throws SQLException {
        Date respuesta = null;

        // Same join as the method above, taking the latest header date instead.
        ResultSet rs = DBconexion.exeQuery("SELECT MAX(FECHA) AS MAXFECHA "
                                         + "FROM RH_MOVIMIENTO_ENCABEZADO "
                                         + "INNER JOIN RH_MOVIMIENTO_DETALLE "
                                         + "ON RH_MOVIMIENTO_DETALLE.ID_RH_MOVIMIENTO_ENCABEZADO = RH_MOVIMIENTO_ENCABEZADO.ID "
                                         + "WHERE RH_MOVIMIENTO_DETALLE.ID_RH_EMPLEADO = "+idEmpleado);
        if (rs.next()) {
            respuesta = rs.getDate("MAXFECHA");
        }
        return respuesta;
    }
}
