/*
 * Runs data adjustments on DOC_CORTE rows of one fixed date that belong to sale headers of type
 * 12, building each SQL statement by string concatenation and sending it through the conexion
 * given to the constructor. procesa moves the amounts of cobro 2 to 6 rows on status-2 headers
 * onto the first cobro-1 row of a status-6 header. cambia replaces the sale detail of status-2
 * headers paid only by positive cobro-1 rows with one randomly drawn product and refreshes their
 * DOC_CORTE amount. ajustaImporte folds several positive cobro-1 rows of one header into the row
 * with the highest ID.
 */
package xook.componentes.utilerias;

import java.sql.ResultSet;
import java.sql.SQLException;

import xook.componentes.exoDesktop;
import xook.sia.basedatos.conexion;

public class clsAjusta {
    
    /**
     * Connection wrapper passed to the constructor; every query, update and stored-procedure call
     * in this class goes through it.
     */
    private conexion _DBconexion;
    private exoDesktop Escritorio;
    
    /** Creates a new instance of clsAjusta */
    public clsAjusta(conexion DBconexion) {
        this._DBconexion = DBconexion;
    }
    
    /**
     * For each cobro 2 to 6 row, inserts a copy under the status-6 header, relabels the original
     * row as cobro 1, and lowers the status-6 row by the same amount.
     */
    public void procesa() throws java.sql.SQLException {
        // The date is written into the SQL text, so only DOC_CORTE rows dated that day are read or
        // changed.
        String _FECHA = "2009-06-17";
        String _strINSERTA_TCF = "", _strACTUALIZA_EST = "", _strACTUALIZA_DIFERENCIA = "";
        String _str_REGISTROS_TSF = " SELECT DOC_CORTE.* "+
        " FROM DOC_CORTE INNER JOIN DOC_VENTA_ENCABEZADO ON "+
        "\tDOC_VENTA_ENCABEZADO.ID = ID_DOC_ENCABEZADO "+
        "\tAND DOC_VENTA_ENCABEZADO.ID_DOC_ESTATUS = 2 "+
        "\tAND DOC_VENTA_ENCABEZADO.ID_DOC_TIPO = 12 "+
        " WHERE DOC_CORTE.FECHA = '"+_FECHA+"' AND ID_DOC_COBRO IN( 2, 3, 4, 5, 6)";
        
        
        ResultSet _rs_REGISTROS_TSF = _DBconexion.exeQuery(_str_REGISTROS_TSF);
        
        String _str_REGISTROS_ECF = " SELECT DOC_CORTE.* "+
        " FROM DOC_CORTE INNER JOIN DOC_VENTA_ENCABEZADO ON "+
        "\tDOC_VENTA_ENCABEZADO.ID = ID_DOC_ENCABEZADO "+
        "\tAND DOC_VENTA_ENCABEZADO.ID_DOC_ESTATUS = 6 "+
        "\tAND DOC_VENTA_ENCABEZADO.ID_DOC_TIPO = 12 "+
        " WHERE DOC_CORTE.FECHA = '"+_FECHA+"' AND ID_DOC_COBRO = 1";
        ResultSet _rs_REGISTROS_ECF = null;
        
        while(_rs_REGISTROS_TSF.next()) {
            
            // The ECF query runs again for every TSF row, so each check sees the IMPORTE left by
            // the previous iteration's update; with no ORDER BY, the database decides which
            // cobro-1 row comes first.
            _rs_REGISTROS_ECF = _DBconexion.exeQuery(_str_REGISTROS_ECF);
            if(_rs_REGISTROS_ECF.next()) {
                // This break ends the whole loop, not just the current row. For example, an ECF
                // amount of 50 against a TSF amount of 80 stops all processing, while 100 against
                // 80 goes on.
                if(_rs_REGISTROS_ECF.getDouble("IMPORTE") < _rs_REGISTROS_TSF.getDouble("IMPORTE")) {
                    break;
                }else {
                    // The new row takes the TSF row's cobro type, date and amount, written twice,
                    // but the ECF row's header ID. No column list is given, so the values must
                    // follow the table's own column order.
                    _strINSERTA_TCF = "INSERT INTO DOC_CORTE VALUES("+
                    + _rs_REGISTROS_TSF.getInt("ID_DOC_COBRO")+", '"
                    + _rs_REGISTROS_TSF.getDate("FECHA")+"', "
                    + _rs_REGISTROS_ECF.getInt("ID_DOC_ENCABEZADO")+", "
                    + _rs_REGISTROS_TSF.getDouble("IMPORTE")+", "
                    + _rs_REGISTROS_TSF.getDouble("IMPORTE")+")";
                    
                    _DBconexion.exeInsert(_strINSERTA_TCF);
                    // Each statement is printed to standard output after it has been executed.
                    System.out.println(_strINSERTA_TCF);
                    
                    // Finds the TSF row by cobro, date, header and amount, and also requires
                    // RECIBIDO to equal that amount; the matching row becomes cobro 1.
                    _strACTUALIZA_EST = " UPDATE DOC_CORTE"+
                    " SET ID_DOC_COBRO = 1 "+
                    " WHERE "+
                    "\tID_DOC_COBRO \t\t= "+_rs_REGISTROS_TSF.getInt("ID_DOC_COBRO")+
                    "\tAND FECHA \t\t= '"+_rs_REGISTROS_TSF.getDate("FECHA")+"'"+
                    "\tAND ID_DOC_ENCABEZADO \t= "+_rs_REGISTROS_TSF.getInt("ID_DOC_ENCABEZADO")+
                    "\tAND IMPORTE \t\t= "+_rs_REGISTROS_TSF.getDouble("IMPORTE")+
                    "\tAND RECIBIDO\t\t= "+_rs_REGISTROS_TSF.getDouble("IMPORTE");
                    
                    _DBconexion.exeUpdate(_strACTUALIZA_EST);
                    System.out.println(_strACTUALIZA_EST);
                    
                    // Both SET expressions read the old IMPORTE in the same UPDATE. With IMPORTE
                    // 100 and a TSF amount of 80, the ECF row ends with IMPORTE 20 and RECIBIDO
                    // 20.
                    _strACTUALIZA_DIFERENCIA = " UPDATE DOC_CORTE"+
                    " SET "+
                    "\tIMPORTE = IMPORTE  - "+_rs_REGISTROS_TSF.getDouble("IMPORTE")+", "+
                    "\tRECIBIDO = IMPORTE - "+_rs_REGISTROS_TSF.getDouble("IMPORTE")+
                    " WHERE "+
                    "\tID_DOC_COBRO \t\t= "+_rs_REGISTROS_ECF.getInt("ID_DOC_COBRO")+
                    "\tAND FECHA \t\t= '"+_rs_REGISTROS_ECF.getDate("FECHA")+"'"+
                    "\tAND ID_DOC_ENCABEZADO \t= "+_rs_REGISTROS_ECF.getInt("ID_DOC_ENCABEZADO")+
                    "\tAND IMPORTE \t\t= "+_rs_REGISTROS_ECF.getDouble("IMPORTE")+
                    "\tAND RECIBIDO\t\t= "+_rs_REGISTROS_ECF.getDouble("RECIBIDO");
                    
                    _DBconexion.exeUpdate(_strACTUALIZA_DIFERENCIA);
                    System.out.println(_strACTUALIZA_DIFERENCIA);
                }
            }
        }
    }
    
    /**
     * For every header found by the query below, swaps its whole sale detail for one unit of a
     * random HELADO DE product, but only when the header's subtotal covers that product's price.
     */
    public void cambia() throws java.sql.SQLException {
        String _FECHA = "2009-06-17";
        
        // Registros de cobro 1 con importe mayor a 0 sin otros tipos de cobro en la fecha
        String _str_REGISTROS_ESF = " SELECT DOC_CORTE.* "+
        " FROM DOC_CORTE INNER JOIN DOC_VENTA_ENCABEZADO ON "+
        "\tDOC_VENTA_ENCABEZADO.ID = ID_DOC_ENCABEZADO "+
        "\tAND DOC_VENTA_ENCABEZADO.ID_DOC_ESTATUS = 2 "+
        "\tAND DOC_VENTA_ENCABEZADO.ID_DOC_TIPO = 12 "+
        " WHERE "+
        " DOC_CORTE.FECHA = '"+_FECHA+"' AND ID_DOC_COBRO IN( 1) AND IMPORTE > 0 "+
        " AND ID_DOC_ENCABEZADO NOT IN( SELECT ID_DOC_ENCABEZADO FROM DOC_CORTE WHERE FECHA = '"+_FECHA+"' AND ID_DOC_COBRO NOT IN( 1 ) ) ";
        
        
        ResultSet _rs_REGISTROS_ESF = _DBconexion.exeQuery(_str_REGISTROS_ESF);
        
        while(_rs_REGISTROS_ESF.next()) {
            double _importe = 0;
            double _precio = 0;
            
            // The subtotal is read through a stored function before any detail is deleted, so it
            // reflects the header's original lines.
            _importe = _DBconexion.doubleSP("SELECT SP_DOC_VENTA_ENCABEZADO_SELECT_SUBTOTAL("+_rs_REGISTROS_ESF.getString("ID_DOC_ENCABEZADO")+")");
            // ORDER BY RANDOM() LIMIT 1 draws a new product for each header, so headers can end up
            // with different products; if no price row exists, the header is skipped.
            ResultSet _rsPrecio =  _DBconexion.exeQuery("SELECT ID_INV_PRODUCTO, PRECIO FROM INV_PRECIO_PRODUCTO WHERE ID_INV_PRODUCTO IN(SELECT ID FROM INV_PRODUCTO WHERE DESCRIPCION LIKE 'HELADO DE%') ORDER BY RANDOM() LIMIT 1");
            if(_rsPrecio.next()){
                _precio = _rsPrecio.getDouble("PRECIO");
                // For example, a subtotal of 45 with a price of 30 rewrites the header, while a
                // price of 50 leaves it unchanged.
                if(_importe >= _precio) {
                    // The delete procedure is called once for each detail row of the header, which
                    // removes all of its lines.
                    _DBconexion.exeQuery("SELECT SP_DOC_VENTA_DETALLE_DELETE(ID) FROM DOC_VENTA_DETALLE WHERE ID_DOC_VENTA_ENCABEZADO = "+_rs_REGISTROS_ESF.getString("ID_DOC_ENCABEZADO"));
                    // Inserts a single detail line for the header and the drawn product, with the
                    // product's price as the last argument.
                    _DBconexion.intSP("SELECT sp_doc_venta_detalle_insert( "+
                    _rs_REGISTROS_ESF.getString("ID_DOC_ENCABEZADO")+", "+
                    _rsPrecio.getString("ID_INV_PRODUCTO")+", "+
                    "1, "+
                    "0, "+
                    _precio+")");
                    // This runs after the new line is inserted, so the total function sees only
                    // that line; only this DOC_CORTE row, matched by its ID, gets the total as
                    // both IMPORTE and RECIBIDO.
                    _DBconexion.exeUpdate("UPDATE DOC_CORTE SET IMPORTE = (SP_DOC_VENTA_ENCABEZADO_TOTAL_SELECT(ID_DOC_ENCABEZADO)), RECIBIDO = (SP_DOC_VENTA_ENCABEZADO_TOTAL_SELECT(ID_DOC_ENCABEZADO)) WHERE ID = "+_rs_REGISTROS_ESF.getString("ID"));
                    _DBconexion.exeUpdate("UPDATE DOC_VENTA_ENCABEZADO SET PROPINA = 0 WHERE ID = "+_rs_REGISTROS_ESF.getString("ID_DOC_ENCABEZADO") );
                }
            }
        }
    }
    
    /**
     * Uses the same header filter as cambia but keeps only headers with more than one positive
     * cobro-1 row, then runs three statements per header in an order that must not change: spread
     * the sum, zero all rows but the highest ID, and delete the zero rows.
     */
    public void ajustaImporte() throws java.sql.SQLException {
        String _FECHA = "2009-06-17";
        
        // Obtiene los encabezados con mas de un registro de cobro 1 con importe mayor a 0
        String _strImportesCeros = " SELECT DOC_CORTE.ID_DOC_ENCABEZADO, COUNT(DOC_CORTE.ID_DOC_ENCABEZADO) "+
        "FROM DOC_CORTE INNER JOIN DOC_VENTA_ENCABEZADO ON "+
        "  DOC_VENTA_ENCABEZADO.ID = ID_DOC_ENCABEZADO "+
        "  AND DOC_VENTA_ENCABEZADO.ID_DOC_ESTATUS = 2 "+
        "  AND DOC_VENTA_ENCABEZADO.ID_DOC_TIPO = 12 "+
        "  WHERE DOC_CORTE.FECHA = '"+_FECHA+"' AND ID_DOC_COBRO IN( 1 ) AND IMPORTE > 0 "+
        "AND ID_DOC_ENCABEZADO NOT IN( SELECT ID_DOC_ENCABEZADO FROM DOC_CORTE WHERE FECHA = '"+_FECHA+"' AND ID_DOC_COBRO NOT IN( 1 ) ) "+
        "GROUP BY DOC_CORTE.ID_DOC_ENCABEZADO "+
        "HAVING COUNT(DOC_CORTE.ID_DOC_ENCABEZADO) > 1";
        
        ResultSet _rsCeros = _DBconexion.exeQuery(_strImportesCeros);
        
        // Example: rows with ID 10 holding 30 and ID 12 holding 20 both become 50, row 10 is set
        // to 0 and deleted, and row 12 keeps 50. The SUM and MAX(ID) subqueries have no date
        // filter, so they cover the header's cobro-1 rows of every date, and the DELETE removes
        // any of those rows whose IMPORTE is 0.
        while(_rsCeros.next()) {
            // Asigna la suma de los importes de cobro 1 del encabezado a sus registros
            _DBconexion.exeUpdate("UPDATE DOC_CORTE "  +
            "SET IMPORTE = (SELECT SUM(IMPORTE) FROM DOC_CORTE WHERE ID_DOC_ENCABEZADO = "+_rsCeros.getString("ID_DOC_ENCABEZADO")+" AND ID_DOC_COBRO = 1) "+
            "WHERE ID_DOC_ENCABEZADO = "+_rsCeros.getString("ID_DOC_ENCABEZADO")+" AND ID_DOC_COBRO = 1");
            
            // Pone en 0 el importe de todos los registros excepto el de mayor ID
            _DBconexion.exeUpdate("UPDATE DOC_CORTE "  +
            "SET IMPORTE = 0 "+
            "WHERE ID_DOC_ENCABEZADO = "+_rsCeros.getString("ID_DOC_ENCABEZADO")+" AND ID_DOC_COBRO = 1 AND ID NOT IN (SELECT MAX(ID) FROM DOC_CORTE WHERE ID_DOC_ENCABEZADO = "+_rsCeros.getString("ID_DOC_ENCABEZADO")+" AND ID_DOC_COBRO = 1)");
            
            // Elimina los registros que quedaron con importe 0
            _DBconexion.exeUpdate("DELETE FROM DOC_CORTE "  +
            "WHERE ID_DOC_ENCABEZADO = "+_rsCeros.getString("ID_DOC_ENCABEZADO")+" AND ID_DOC_COBRO = 1 AND IMPORTE = 0");
            
        }
    }
}
