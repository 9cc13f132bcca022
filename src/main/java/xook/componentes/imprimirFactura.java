/*
 * Prints an invoice with JasperReports from a layout stored in the database. imprimir copies the
 * main report XML from RPT_ENCABEZADO, plus each file listed in RPT_SUBREPORTE, into the working
 * directory. It then loads and compiles reporte.xml, fills it over the program's JDBC connection
 * with the invoice id as parameter "id", and prints it. The report used is the RPT_ENCABEZADO row
 * whose id equals the VALOR stored under CFG_DOCUMENTO id 35.
 */
package xook.componentes;

import zenvaza.componentes.Tema;

import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JFrame;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperPrintManager;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.design.JRDesignQuery;
import net.sf.jasperreports.engine.design.JasperDesign;
import net.sf.jasperreports.engine.xml.JRXmlLoader;
import net.sf.jasperreports.swing.JRViewer;

import xook.sia.basedatos.conexion;
import xook.sia.mensaje.msgError;

/**
 * clase creada para preimpresion de la factura
 */
public class imprimirFactura {
    
    /**Variables Globales**/
    
    private Tema tema;
    private conexion _DBconexion;
    private exoDesktop Escritorio;
    
    
    /**
     * Kept between calls, so "id" is overwritten each time imprimir runs.
     */
    Map<String, Object> parametros = new HashMap<String, Object>();
    JasperDesign disenio;
    JasperReport reporte;
    JasperPrint impresion;
            
    JRViewer preliminar;
    JRDesignQuery query;
    private JFrame _parent;
    
    public void imprimir(exoDesktop Escritorio, Tema tema, conexion DBconexion, int _id) throws SQLException {
        this.tema = tema;
        this._DBconexion = DBconexion;
        this.Escritorio = Escritorio;
        
        // An SQLException from this first query reaches the caller; SQL errors inside the try
        // below are caught there instead.
        ResultSet rs = _DBconexion.exeQuery("SELECT ARCHIVOXML FROM RPT_ENCABEZADO WHERE ID = (SELECT VALOR FROM CFG_DOCUMENTO WHERE ID = 35)");
        
        try	{
            while(rs.next()) {
                InputStream entrada = rs.getBinaryStream("ARCHIVOXML");
                byte[] bt = entrada.readAllBytes();
            
                /**se define la ruta del reporte**/
            
                FileOutputStream fout = new FileOutputStream("reporte.xml");
                DataOutputStream dout = new DataOutputStream(fout);
            
                dout.write(bt, 0, bt.length);
                fout.close();
            
            }
        
            rs = _DBconexion.exeQuery("SELECT NOMBRE, REPORTE FROM RPT_SUBREPORTE WHERE ID_RPT_ENCABEZADO = (SELECT VALOR FROM CFG_DOCUMENTO WHERE ID = 35)");
            while(rs.next()) {
                InputStream entrada = rs.getBinaryStream("REPORTE");
                byte[] bt = entrada.readAllBytes();
            
                /**se define la ruta del reporte**/
            
                FileOutputStream fout = new FileOutputStream(rs.getString("NOMBRE"));
                DataOutputStream dout = new DataOutputStream(fout);
            
                dout.write(bt, 0, bt.length);
                fout.close();
            
            }
        }catch (IOException ex) {
		// Copy errors only show a message; the method still goes on to load reporte.xml from disk.
		new msgError(Escritorio, tema, "Error en Archivo de Reporte");
        }catch (SQLException ex) {
		new msgError(Escritorio, tema, "Error al ejecutar consulta");		
        }
        
    	/**Recibe parametro de clase llamadora**/
        parametros.put("id", _id);
        
        /**prepara el reporte*/
        
        try
        {
            disenio = JRXmlLoader.load("reporte.xml");
            reporte = JasperCompileManager.compileReport(disenio);
            
            /**se obtiene la conexion a la base de datos*/
            Connection con = _DBconexion.getConexion();
        
            /**se imprime el reporte**/
            impresion = JasperFillManager.fillReport(reporte, parametros, con);
            // The true argument has JasperReports show the print dialog before printing.
            JasperPrintManager.printReport(impresion, true);
        
        } catch (JRException ex) {
            // Report errors are only printed as a stack trace; the caller gets no exception.
            ex.printStackTrace();
        }
    
    }
}
