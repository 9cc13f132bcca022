/*
 * Builds one HTML string from a list of report queries: each row of the outer query supplies a
 * TITULO and a CONSULTA, and the CONSULTA text is run and drawn as a styled table under a bold
 * title. Header cells come from the result's column names; numeric columns are right-aligned and
 * formatted, and all other values are shown as text.
 */
package xook.componentes.utilerias;

import zenvaza.componentes.Tema;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

import xook.componentes.exoDesktop;
import xook.sia.basedatos.conexion;

public class clsTablaHTML {
    
    private Tema tema;
    private conexion _DBconexion;
    private exoDesktop Escritorio;
    
    /**
     * Creates a new instance of clsTablaHTML
     */
    public clsTablaHTML(exoDesktop Escritorio, Tema _tema, conexion value) {
        this._DBconexion = value;
    }
    
    public String getTabla(String _strConsulta, int _tamanoLetra) throws java.sql.SQLException {
        String strConsulta = "", respuesta = "";
        // The US locale fixes comma grouping and a dot decimal separator, so 1234.5 prints as
        // 1,234.50 on any machine.
        NumberFormat nf = NumberFormat.getNumberInstance(new Locale("en","US"));
        final DecimalFormat df = (DecimalFormat)nf;
        df.applyPattern("#,##0.00");
        
        ResultSet rs, rsDetalle;
        
        rs = _DBconexion.exeQuery(_strConsulta);
        while(rs.next()) {
            strConsulta = rs.getString("CONSULTA");
            // The title's font size is read from CFG_DOCUMENTO row 139 for every outer row,
            // separately from _tamanoLetra, which sizes the table.
            respuesta += "<P STYLE='font-size:"+_DBconexion.intSP("SELECT VALOR FROM CFG_DOCUMENTO WHERE ID = 139")+"px; '><b>"+rs.getString("TITULO")+"</b></P><br><hr>";
            rsDetalle = _DBconexion.exeQuery(strConsulta);
            ResultSetMetaData rsmd = rsDetalle.getMetaData();
            
            int columnas = rsmd.getColumnCount();
            respuesta += "<TABLE STYLE='font-size:"+_tamanoLetra+"px; border-width: 1px; border-spacing: 2px; border-style: outset; border-color: gray; border-collapse: collapse; background-color: white;'>";
            respuesta += "<THEAD>";
            respuesta += "<TR>";
            for(int i=0; i<columnas; i++) {
                respuesta += "<TH STYLE='font-size:"+_tamanoLetra+"px; border-width: 1px; padding: 5px; border-style: solid; border-color: white; background-color: yellow;'>";
                // JDBC column indexes start at 1, so i+1 maps the zero-based loop counter onto
                // them.
                respuesta += rsmd.getColumnName(i+1);
                respuesta += "</TH>";
            }
            respuesta += "</TR>";
            respuesta += "</THEAD>";
            respuesta += "<TBODY>";
            while(rsDetalle.next()) {
                respuesta += "<TR>";
                for(int j=0; j<columnas; j++) {
                    // Only a type name exactly equal to lowercase "numeric" gets number
                    // formatting; integer and other types go to the text branch.
                    if(rsmd.getColumnTypeName(j+1).compareTo("numeric")==0) {
                        respuesta += "<TD STYLE='font-size:"+_tamanoLetra+"px; color:white; border-width: 1px; padding: 5px; border-style: solid; border-color: white; background-color: green;' align='right'>"+df.format(rsDetalle.getDouble(j+1))+"</TD>";
                    }else {
                        // A SQL NULL is added to the string as the text null.
                        respuesta += "<TD STYLE='font-size:"+_tamanoLetra+"px; color:white; border-width: 1px; padding: 5px; border-style: solid; border-color: white; background-color: green;' align='left'>"+rsDetalle.getString(j+1)+"</TD>";
                    }
                }
                respuesta += "</TR>";
            }
            // Each detail result set is closed before the next outer row runs its own query.
            rsDetalle.close();
            respuesta += "</TBODY>";
            respuesta += "</TABLE>";
            respuesta += "<BR>";
        }
        rs.close();
        return respuesta;
    }
}
