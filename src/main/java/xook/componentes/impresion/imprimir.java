package xook.componentes.impresion;

import zenvaza.componentes.Tema;

import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.print.PrinterException;
import java.beans.PropertyVetoException;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.print.attribute.HashPrintServiceAttributeSet;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.print.attribute.PrintServiceAttributeSet;
import javax.print.attribute.standard.PrinterName;
import javax.swing.ImageIcon;
import javax.swing.JInternalFrame;
import javax.swing.JScrollPane;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRExporterParameter;
import net.sf.jasperreports.engine.JRRuntimeException;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperPrintManager;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.design.JRDesignQuery;
import net.sf.jasperreports.engine.design.JasperDesign;
import net.sf.jasperreports.engine.export.JRPrintServiceExporter;
import net.sf.jasperreports.engine.export.JRPrintServiceExporterParameter;
import net.sf.jasperreports.engine.xml.JRXmlLoader;
import net.sf.jasperreports.swing.JRViewer;

import xook.componentes.exoDesktop;
import xook.componentes.exoTab;
import xook.componentes.xkTab.xkTabPane;
import xook.sia.basedatos.conexion;
import xook.sia.mensaje.msgError;

/**
 * Clase imprimir() - Esta Clase es utilizada para imprimir y visualizar 
 * reportes en pestañas [xkTab] o en Ventanas Internas [JInternalFrame]
 * Asi como para abrir un PDF segun un reporte ( Factura )
 * 
 */
public class imprimir {

    /**
     * Declaracion de Variables
     *
     */
    private Tema tema;
    /**
     * These three fields are overwritten at the start of every report method, so they always hold
     * the values from the most recent call. listaImpresora uses Escritorio as set there.
     */
    private conexion _DBconexion;
    private exoDesktop Escritorio;

    /**
     * Map<String,Object> - Es utilizado para enviar los parametros o filtros
     * que
     * serán utilizados al momento de generar, visualizar o imprimir reportes
     *
     *
     */
    Map<String, Object> parametros = new HashMap<>();
    /**
     * These hold the design, the compiled report and the filled print of the most recent call.
     * Each report method replaces all three.
     */
    JasperDesign disenio;
    JasperReport reporte;
    JasperPrint impresion;
    JRViewer preliminar;
    JRDesignQuery query;

    /**
     * imprimirReporteTab() - Funcion para generar el reporte a traves de una
     * consulta
     * a XML
     *
     * @param Escritorio = recibe el escritorio desktop para poder ser anexado
     * la vista del reporte
     * @param tema = Recibe la configuracion de la interfaz grafica
     * @param DBconexion = Recibe la conexion con la base de datos, esto es
     * necesario
     * para como parametro del reporte.
     * @param _id = Es un parametro que el reporte utiliza.
     * @param _id_reporte = Id del archivo del reporte.
     * @param Tab = Es necesario reibir la pestaña para asignarle el reporte al
     * ser vizualizado.
     * @throws SQLException
     * @throws IOException
     * @throws JRException
     * @throws PrinterException
     */
    public void imprimirReporteTab( exoDesktop Escritorio, Tema tema, conexion DBconexion
            , int _id, int _id_reporte, xkTabPane Tab)
            throws SQLException, IOException, JRException, PrinterException {
        // All report methods follow the same flow. They copy the stored design and its subreports
        // to files in the working directory, load and compile the design, and fill it with the
        // parameters below over the database connection. This method then shows the result in a
        // new tab of Tab.
        this.tema = tema;
        _DBconexion = DBconexion;
        this.Escritorio = Escritorio;

        // If the query returns several rows, each one overwrites reporte.jrxml and the last one
        // wins. If it returns no row, nothing is written, and the load further down reads whatever
        // reporte.jrxml is already in the working directory, or fails if there is none.
        ResultSet rs = this._DBconexion.exeQuery("SELECT ARCHIVOXML FROM RPT_ENCABEZADO WHERE ID = " + _id_reporte);
        while (rs.next()) {
            InputStream entrada = rs.getBinaryStream("ARCHIVOXML");
            byte[] bt = entrada.readAllBytes();
            // The name is relative, so the file lands in the process working directory and is
            // replaced on every call.
            FileOutputStream fout = new FileOutputStream("reporte.jrxml");
            DataOutputStream dout = new DataOutputStream(fout);
            dout.write(bt, 0, bt.length);
            fout.close();
        }

        //Proceso para sacar y guardar los subreportes
        rs = _DBconexion.exeQuery("SELECT NOMBRE, REPORTE FROM RPT_SUBREPORTE WHERE ID_RPT_ENCABEZADO = " + _id_reporte);
        // Each subreport is saved under its NOMBRE value, relative to the working directory,
        // before the fill runs. An existing file with the same name is replaced.
        while (rs.next()) {
            InputStream entrada = rs.getBinaryStream("REPORTE");
            byte[] bt = entrada.readAllBytes();
            FileOutputStream fout = new FileOutputStream(rs.getString("NOMBRE"));
            DataOutputStream dout = new DataOutputStream(fout);
            dout.write(bt, 0, bt.length);
            fout.close();
        }

        // parametros is a field, so keys put by an earlier call on the same instance stay in the
        // map and are passed again unless overwritten here. This includes _LOGO, _IDS and
        // _ID_RH_EMPLEADO.
        parametros.put("_ID", _id);
        ResultSet rsImagen = _DBconexion.exeQuery("SELECT IMAGEN FROM CONF_EMPRESA_IMAGEN WHERE ID_CONF_EMPRESA = 1 AND DESCRIPCION = 'logo'");
        // The logo is optional. Without a matching row this call does not set _LOGO.
        if (rsImagen.next()) {
            // The stream comes from the result set and is only read later, when fillReport runs.
            parametros.put("_LOGO", rsImagen.getBinaryStream("IMAGEN"));
        }
        parametros.put("_EMPRESA", _DBconexion.strSP("SELECT NOMBRE FROM CONF_EMPRESA WHERE ID = 1"));
        disenio = JRXmlLoader.load("reporte.jrxml");
        reporte = JasperCompileManager.compileReport(disenio);
        java.sql.Connection con = _DBconexion.getConexion();
        // The configuration string is split on commas into language and country, e.g. "es,MX"
        // gives new Locale("es", "MX"). Fewer than two parts throws
        // ArrayIndexOutOfBoundsException. Parts are not trimmed, so "es, MX" gives the country "
        // MX".
        String[] region = _DBconexion.strSP("SELECT CADENA FROM CFG_DOCUMENTO WHERE ID = 164").split(",");
        Locale _Locale = new Locale(region[0], region[1]);
        // REPORT_LOCALE is the JasperReports built-in parameter that sets the locale used for
        // formatting during the fill.
        parametros.put("REPORT_LOCALE", _Locale);
        // The connection is handed to the fill so the query inside the design runs against the
        // same database.
        impresion = JasperFillManager.fillReport(reporte, parametros, con);
        JRViewer _JRvisor = new JRViewer(impresion);
        Tab.addTab("Preliminar", new ImageIcon(getClass().getResource("/xook/sia/imagen/reporte_16.png")), new JScrollPane(_JRvisor));
        // The tab just added is the last one, so its header at getTabCount() - 1 is replaced with
        // an exoTab. Tab's parent must be an xkTabPane, or the cast on the next line throws
        // ClassCastException. The parent's last tab is selected first, then the new report tab
        // inside Tab.
        Tab.setTabComponentAt(Tab.getTabCount() - 1, new exoTab(Tab, tema));
        ((xkTabPane) Tab.getParent()).setSelectedIndex(((xkTabPane) Tab.getParent()).getTabCount() - 1);
        Tab.setSelectedIndex(Tab.getTabCount() - 1);
        
    }

    /**
     * imprimirReporteEscritorio() - Funcion para generar el reporte a traves de una
     * consulta
     * a XML
     *
     * @param Escritorio = recibe el escritorio desktop para poder ser anexado
     * la vista del reporte
     * @param tema = Recibe la configuracion de la interfaz grafica
     * @param DBconexion = Recibe la conexion con la base de datos, esto es
     * necesario
     * para como parametro del reporte.
     * @param _id = Es un parametro que el reporte utiliza.
     * @param _id_reporte = Id del archivo del reporte.
     * @throws SQLException
     * @throws IOException
     * @throws JRException
     * @throws PrinterException
     */
    public void imprimirReporteEscritorio(exoDesktop Escritorio, Tema tema, conexion DBconexion, int _id, int _id_reporte)
            throws SQLException, IOException, JRException, PrinterException, PropertyVetoException {
        // This uses the same load, compile and fill as imprimirReporteTab, but shows the result in
        // a new internal frame on Escritorio.
        this.tema = tema;
        _DBconexion = DBconexion;
        this.Escritorio = Escritorio;

        // As in imprimirReporteTab, no row here means reporte.jrxml left from an earlier call is
        // loaded.
        ResultSet rs = _DBconexion.exeQuery("SELECT ARCHIVOXML FROM RPT_ENCABEZADO WHERE ID = " + _id_reporte);
        while (rs.next()) {
            InputStream entrada = rs.getBinaryStream("ARCHIVOXML");
            byte[] bt = entrada.readAllBytes();
            FileOutputStream fout = new FileOutputStream("reporte.jrxml");
            DataOutputStream dout = new DataOutputStream(fout);
            dout.write(bt, 0, bt.length);
            fout.close();
        }

        //Proceso para sacar y guardar los subreportes
        rs = _DBconexion.exeQuery("SELECT NOMBRE, REPORTE FROM RPT_SUBREPORTE WHERE ID_RPT_ENCABEZADO = " + _id_reporte);
        while (rs.next()) {
            InputStream entrada = rs.getBinaryStream("REPORTE");
            byte[] bt = entrada.readAllBytes();
            FileOutputStream fout = new FileOutputStream(rs.getString("NOMBRE"));
            DataOutputStream dout = new DataOutputStream(fout);
            dout.write(bt, 0, bt.length);
            fout.close();
        }

        // Keys from earlier calls on this instance are still in parametros and are passed along
        // too.
        parametros.put("_ID", _id);
        ResultSet rsImagen = _DBconexion.exeQuery("SELECT IMAGEN FROM CONF_EMPRESA_IMAGEN WHERE ID_CONF_EMPRESA = 1 AND DESCRIPCION = 'logo'");
        if (rsImagen.next()) {
            parametros.put("_LOGO", rsImagen.getBinaryStream("IMAGEN"));
        }
        parametros.put("_EMPRESA", _DBconexion.strSP("SELECT NOMBRE FROM CONF_EMPRESA WHERE ID = 1"));
        disenio = JRXmlLoader.load("reporte.jrxml");
        reporte = JasperCompileManager.compileReport(disenio);
        java.sql.Connection con = _DBconexion.getConexion();
        // This needs the same "language,country" format. Fewer than two parts throws before the
        // fill.
        String[] region = _DBconexion.strSP("SELECT CADENA FROM CFG_DOCUMENTO WHERE ID = 164").split(",");
        Locale _Locale = new Locale(region[0], region[1]);
        parametros.put("REPORT_LOCALE", _Locale);
        impresion = JasperFillManager.fillReport(reporte, parametros, con);
        JRViewer _JRvisor = new JRViewer(impresion);
        JInternalFrame _Visor = new JInternalFrame();
        _Visor.setFrameIcon(new ImageIcon(getClass().getResource("/xook/sia/imagen/logo32.jpg")));
        _Visor.setResizable(true);
        _Visor.getContentPane().add(_JRvisor);
        _Visor.validate();
        _Visor.setVisible(true);
        _Visor.setMaximizable(true);
        _Visor.setClosable(true);
        // 600 x 400 is only the initial size. The frame stays resizable and maximizable.
        _Visor.setSize(new Dimension(600, 400));
        Escritorio.add(_Visor);
        // Selection is requested only after the frame is on the desktop. A vetoed selection throws
        // PropertyVetoException to the caller.
        _Visor.setSelected(true);
    
    }
    
    
    
    /**
     * This works like imprimirReporteEscritorio, with _IDS passed as an extra report parameter.
     * _IDS then stays in parametros for later calls on this instance.
     */
    public void imprimirReporteEscritorioIds(exoDesktop Escritorio, Tema tema, conexion DBconexion, int _id,String _IDS, int _id_reporte)
            throws SQLException, IOException, JRException, PrinterException, PropertyVetoException {
        this.tema = tema;
        _DBconexion = DBconexion;
        this.Escritorio = Escritorio;

        // No row here means reporte.jrxml left from an earlier call is loaded.
        ResultSet rs = _DBconexion.exeQuery("SELECT ARCHIVOXML FROM RPT_ENCABEZADO WHERE ID = " + _id_reporte);
        while (rs.next()) {
            InputStream entrada = rs.getBinaryStream("ARCHIVOXML");
            byte[] bt = entrada.readAllBytes();
            FileOutputStream fout = new FileOutputStream("reporte.jrxml");
            DataOutputStream dout = new DataOutputStream(fout);
            dout.write(bt, 0, bt.length);
            fout.close();
        }

        //Proceso para sacar y guardar los subreportes
        rs = _DBconexion.exeQuery("SELECT NOMBRE, REPORTE FROM RPT_SUBREPORTE WHERE ID_RPT_ENCABEZADO = " + _id_reporte);
        while (rs.next()) {
            InputStream entrada = rs.getBinaryStream("REPORTE");
            byte[] bt = entrada.readAllBytes();
            FileOutputStream fout = new FileOutputStream(rs.getString("NOMBRE"));
            DataOutputStream dout = new DataOutputStream(fout);
            dout.write(bt, 0, bt.length);
            fout.close();
        }

        parametros.put("_ID", _id);
        parametros.put("_IDS", _IDS);
        
        
        ResultSet rsImagen = _DBconexion.exeQuery("SELECT IMAGEN FROM CONF_EMPRESA_IMAGEN WHERE ID_CONF_EMPRESA = 1 AND DESCRIPCION = 'logo'");
        if (rsImagen.next()) {
            parametros.put("_LOGO", rsImagen.getBinaryStream("IMAGEN"));
        }
        parametros.put("_EMPRESA", _DBconexion.strSP("SELECT NOMBRE FROM CONF_EMPRESA WHERE ID = 1"));
        disenio = JRXmlLoader.load("reporte.jrxml");
        reporte = JasperCompileManager.compileReport(disenio);
        java.sql.Connection con = _DBconexion.getConexion();
       
        // This needs the same "language,country" format as the other methods.
        String[] region = _DBconexion.strSP("SELECT CADENA FROM CFG_DOCUMENTO WHERE ID = 164").split(",");
        Locale _Locale = new Locale(region[0], region[1]);
        parametros.put("REPORT_LOCALE", _Locale);
        impresion = JasperFillManager.fillReport(reporte, parametros, con);
        JRViewer _JRvisor = new JRViewer(impresion);
        JInternalFrame _Visor = new JInternalFrame();
        _Visor.setFrameIcon(new ImageIcon(getClass().getResource("/xook/sia/imagen/logo32.jpg")));
        _Visor.setResizable(true);
        _Visor.getContentPane().add(_JRvisor);
        _Visor.validate();
        _Visor.setVisible(true);
        _Visor.setMaximizable(true);
        _Visor.setClosable(true);
        _Visor.setSize(new Dimension(600, 400));
        Escritorio.add(_Visor);
        // Selection comes after the frame is added to the desktop. A veto throws
        // PropertyVetoException.
        _Visor.setSelected(true);
    
    }

    /**
     * imprimirReporte() - Funcion para generar el reporte a traves de una
     * consulta
     * a XML
     *
     * @param Escritorio = recibe el escritorio desktop para poder ser anexado
     * la vista del reporte
     * @param tema = Recibe la configuracion de la interfaz grafica
     * @param DBconexion = Recibe la conexion con la base de datos, esto es
     * necesario
     * para como parametro del reporte.
     * @param _id = Es un parametro que el reporte utiliza.
     * @param _id_reporte = Id del archivo del reporte.
     * @param _directo = Si la impresion se va hacer directamente o no, si no es
     * asi se abre un previo antes de imprimir
     * @throws SQLException
     * @throws IOException
     * @throws JRException
     * @throws PrinterException
     */
    public void imprimirReporte(exoDesktop Escritorio, Tema tema, conexion DBconexion, int _id, int _id_reporte
            , boolean _directo, String _Impresora, int NumeroCopias)
            throws SQLException, IOException, JRException, PrinterException {
        // This fills the report and sends it to a printer instead of showing a preview inside the
        // application.
        this.tema = tema;
        _DBconexion = DBconexion;
        this.Escritorio = Escritorio;

        // No row here means reporte.jrxml left from an earlier call is loaded.
        ResultSet rs = this._DBconexion.exeQuery("SELECT ARCHIVOXML FROM RPT_ENCABEZADO WHERE ID = " + _id_reporte);
        while (rs.next()) {
            InputStream entrada = rs.getBinaryStream("ARCHIVOXML");
            byte[] bt = entrada.readAllBytes();
            FileOutputStream fout = new FileOutputStream("reporte.jrxml");
            DataOutputStream dout = new DataOutputStream(fout);
            dout.write(bt, 0, bt.length);
            fout.close();
        }

        //Proceso para sacar y guardar los subreportes
        rs = _DBconexion.exeQuery("SELECT NOMBRE, REPORTE FROM RPT_SUBREPORTE WHERE ID_RPT_ENCABEZADO = " + _id_reporte);
        while (rs.next()) {
            InputStream entrada = rs.getBinaryStream("REPORTE");
            byte[] bt = entrada.readAllBytes();
            FileOutputStream fout = new FileOutputStream(rs.getString("NOMBRE"));
            DataOutputStream dout = new DataOutputStream(fout);
            dout.write(bt, 0, bt.length);
            fout.close();
        }

        parametros.put("_ID", _id);
        ResultSet rsImagen = _DBconexion.exeQuery("SELECT IMAGEN FROM CONF_EMPRESA_IMAGEN WHERE ID_CONF_EMPRESA = 1 AND DESCRIPCION = 'logo'");
        if (rsImagen.next()) {
            parametros.put("_LOGO", rsImagen.getBinaryStream("IMAGEN"));
        }
        parametros.put("_EMPRESA", _DBconexion.strSP("SELECT NOMBRE FROM CONF_EMPRESA WHERE ID = 1"));
        disenio = JRXmlLoader.load("reporte.jrxml");
        reporte = JasperCompileManager.compileReport(disenio);
        java.sql.Connection con = _DBconexion.getConexion();
        // This needs the same "language,country" format. Fewer than two parts throws before
        // anything prints.
        String[] region = _DBconexion.strSP("SELECT CADENA FROM CFG_DOCUMENTO WHERE ID = 164").split(",");
        Locale _Locale = new Locale(region[0], region[1]);
        parametros.put("REPORT_LOCALE", _Locale);
        impresion = JasperFillManager.fillReport(reporte, parametros, con);
        //Verificacion de dispositivo de impresion
        if (_directo) {
            // With _directo, an empty _Impresora means the default printer with no dialog. Any
            // other value is looked up as a printer name by impresor. _Impresora must not be null
            // on this path. One job is sent per copy, so a NumeroCopias of zero or less prints
            // nothing.
            if (_Impresora.equals("")) {
                for (int i = 0; i < NumeroCopias; i++) {
                    JasperPrintManager.printReport(impresion, false);
                }
            } else {
                for (int i = 0; i < NumeroCopias; i++) {
                    impresor(impresion, _Impresora);
                }
            }
        } else {
            // Without _directo the print dialog is shown once. _Impresora and NumeroCopias are
            // ignored, and the copy count is whatever is chosen in the dialog.
            JasperPrintManager.printReport(impresion, true);
        }
    }
    /**
     * imprimirReporteEmpleado() - Funcion para generar el reporte a traves de una
     * consulta
     * a XML
     *
     * @param Escritorio = recibe el escritorio desktop para poder ser anexado
     * la vista del reporte
     * @param tema = Recibe la configuracion de la interfaz grafica
     * @param DBconexion = Recibe la conexion con la base de datos, esto es
     * necesario
     * para como parametro del reporte.
     * @param _id = Es un parametro que el reporte utiliza.
     * @param _id_reporte = Id del archivo del reporte.
     * @param _directo = Si la impresion se va hacer directamente o no, si no es
     * asi se abre un previo antes de imprimir
     * @throws SQLException
     * @throws IOException
     * @throws JRException
     * @throws PrinterException
     */
    public void imprimirReporteEmpleado(exoDesktop Escritorio, Tema tema, conexion DBconexion, int _id, int _id_reporte
            , boolean _directo, String _Impresora,int _id_rh_empleado)
            throws SQLException, IOException, JRException, PrinterException {
        // This works like imprimirReporte, with _ID_RH_EMPLEADO added, but direct printing always
        // sends exactly one job.
        this.tema = tema;
        _DBconexion = DBconexion;
        this.Escritorio = Escritorio;

        ResultSet rs = this._DBconexion.exeQuery("SELECT ARCHIVOXML FROM RPT_ENCABEZADO WHERE ID = " + _id_reporte);
        while (rs.next()) {
            InputStream entrada = rs.getBinaryStream("ARCHIVOXML");
            byte[] bt = entrada.readAllBytes();
            FileOutputStream fout = new FileOutputStream("reporte.jrxml");
            DataOutputStream dout = new DataOutputStream(fout);
            dout.write(bt, 0, bt.length);
            fout.close();
        }

        //Proceso para sacar y guardar los subreportes
        rs = _DBconexion.exeQuery("SELECT NOMBRE, REPORTE FROM RPT_SUBREPORTE WHERE ID_RPT_ENCABEZADO = " + _id_reporte);
        while (rs.next()) {
            InputStream entrada = rs.getBinaryStream("REPORTE");
            byte[] bt = entrada.readAllBytes();
            FileOutputStream fout = new FileOutputStream(rs.getString("NOMBRE"));
            DataOutputStream dout = new DataOutputStream(fout);
            dout.write(bt, 0, bt.length);
            fout.close();
        }

        parametros.put("_ID", _id);
        // This key stays in parametros after the call, so later calls on this instance also pass
        // it.
        parametros.put("_ID_RH_EMPLEADO", _id_rh_empleado);
        ResultSet rsImagen = _DBconexion.exeQuery("SELECT IMAGEN FROM CONF_EMPRESA_IMAGEN WHERE ID_CONF_EMPRESA = 1 AND DESCRIPCION = 'logo'");
        if (rsImagen.next()) {
            parametros.put("_LOGO", rsImagen.getBinaryStream("IMAGEN"));
        }
        parametros.put("_EMPRESA", _DBconexion.strSP("SELECT NOMBRE FROM CONF_EMPRESA WHERE ID = 1"));
        disenio = JRXmlLoader.load("reporte.jrxml");
        reporte = JasperCompileManager.compileReport(disenio);
        java.sql.Connection con = _DBconexion.getConexion();
        String[] region = _DBconexion.strSP("SELECT CADENA FROM CFG_DOCUMENTO WHERE ID = 164").split(",");
        Locale _Locale = new Locale(region[0], region[1]);
        parametros.put("REPORT_LOCALE", _Locale);
        impresion = JasperFillManager.fillReport(reporte, parametros, con);
        //Verificacion de dispositivo de impresion
        if (_directo) {
            // An empty name means the default printer without a dialog. _Impresora must not be
            // null when _directo is true.
            if (_Impresora.equals("")) {
                JasperPrintManager.printReport(impresion, false);
            } else {
                impresor(impresion, _Impresora);
            }
        } else {

            // _Impresora is ignored here. The print dialog decides printer and copies.
            JasperPrintManager.printReport(impresion, true);

        }
    }

    /**
     * imprimirReportePDF() - Funcion para generar el reporte a traves de una
     * consulta
     * a XML, en este caso se genera un PDF y ser llamado con un OPEN
     *
     * @param Escritorio = recibe el escritorio desktop para poder ser anexado
     * la vista del reporte
     * @param tema = Recibe la configuracion de la interfaz grafica
     * @param DBconexion = Recibe la conexion con la base de datos, esto es
     * necesario
     * para como parametro del reporte.
     * @param _id = Es un parametro que el reporte utiliza.
     * @param _id_reporte = Id del archivo del reporte.
     * @param _directo = Si es necesario abrir un visor para el PDF o directo la
     * apertura.
     * @param _folio = Nombre del REPORTE.PDF
     */
    public void imprimirReportePDF(exoDesktop Escritorio, Tema tema, conexion DBconexion, int _id, int _id_reporte, boolean _directo, String _folio)
            throws SQLException, IOException, JRException, PrinterException, FileNotFoundException, JRRuntimeException {
        // This fills the report and writes it to _folio + ".pdf". With _directo it also opens the
        // file in the system viewer.
        this.tema = tema;
        _DBconexion = DBconexion;
        this.Escritorio = Escritorio;

        ResultSet rs = _DBconexion.exeQuery("SELECT ARCHIVOXML FROM RPT_ENCABEZADO WHERE ID = " + _id_reporte);
        while (rs.next()) {
            InputStream entrada = rs.getBinaryStream("ARCHIVOXML");
            byte[] bt = entrada.readAllBytes();
            FileOutputStream fout = new FileOutputStream("reporte.jrxml");
            DataOutputStream dout = new DataOutputStream(fout);
            dout.write(bt, 0, bt.length);
            fout.close();
        }
        //Proceso para sacar y guardar los subreportes
        rs = _DBconexion.exeQuery("SELECT NOMBRE, REPORTE FROM RPT_SUBREPORTE WHERE ID_RPT_ENCABEZADO = " + _id_reporte);
        while (rs.next()) {
            InputStream entrada = rs.getBinaryStream("REPORTE");
            byte[] bt = entrada.readAllBytes();
            FileOutputStream fout = new FileOutputStream(rs.getString("NOMBRE"));
            DataOutputStream dout = new DataOutputStream(fout);
            dout.write(bt, 0, bt.length);
            fout.close();
        }
        //Asignacion de Parametros al Reporte
        parametros.put("_ID", _id);
        ResultSet rsImagen = _DBconexion.exeQuery("SELECT IMAGEN FROM CONF_EMPRESA_IMAGEN WHERE ID_CONF_EMPRESA = 1 AND DESCRIPCION = 'logo'");
        if (rsImagen.next()) {
            parametros.put("_LOGO", rsImagen.getBinaryStream("IMAGEN"));
        }
        parametros.put("_EMPRESA", _DBconexion.strSP("SELECT NOMBRE FROM CONF_EMPRESA WHERE ID = 1"));
        disenio = JRXmlLoader.load("reporte.jrxml");
        reporte = JasperCompileManager.compileReport(disenio);
        java.sql.Connection con = _DBconexion.getConexion();
        // This needs the same "language,country" format. Fewer than two parts throws before the
        // PDF is written.
        String[] region = _DBconexion.strSP("SELECT CADENA FROM CFG_DOCUMENTO WHERE ID = 164").split(",");
        Locale _Locale = new Locale(region[0], region[1]);
        parametros.put("REPORT_LOCALE", _Locale);
        impresion = JasperFillManager.fillReport(reporte, parametros, con);
        // The PDF path is relative to the working directory, e.g. _folio "A-15" gives "A-15.pdf",
        // and an existing file is replaced. It is written before any viewer starts, and with
        // _directo false this file is the only result.
        JasperExportManager.exportReportToPdfFile(impresion, _folio + ".pdf");
        if (_directo) {
            // Abrir el PDF
            try {
                // The OS is picked by substrings of the lower-cased os.name: "win" first, then
                // "nux" or "nix", then "mac". The Desktop API is used only when none of these
                // match.
                String Sistema = System.getProperty("os.name").toLowerCase();
                if (Sistema.contains("win")) {
                    // Lo muestra en windows
                    Runtime.getRuntime().exec(new String[]{"rundll32", "url.dll,FileProtocolHandler", _folio + ".pdf"});
                } else if (Sistema.contains("nux") || Sistema.contains("nix")) {
                    // exec starts the viewer and returns without waiting for it. A failure to
                    // launch surfaces as an exception caught below.
                    Runtime.getRuntime().exec(new String[]{"thunar", _folio + ".pdf"});
                } else if (Sistema.contains("mac")) {
                    Runtime.getRuntime().exec(new String[]{"/usr/bin/open", _folio + ".pdf"});
                } else if (Desktop.isDesktopSupported()) {
                    Desktop.getDesktop().open(new File(_folio + ".pdf"));
                }
            } catch (Exception ex) {
                // Any exception while opening is shown in msgError and not rethrown. The PDF file
                // remains on disk.
                new msgError(Escritorio, tema, "<HTML><FONT COLOR=RED SIZE='24'>Error al Abrir Factura PDF</FONT>"
                        + "<HR>"
                        + "<P>"
                        + "<FONT COLOR=RED>Mensaje: </FONT>" + ex.getMessage()
                        + "<BR><FONT COLOR=RED>Descripcion: </FONT>" + ex.toString()
                        + "<BR>"
                        + "</P>"
                        + "</HTML>");

            }
        }
    }
    /**
     * imprimirReportePDFIds() - Funcion para generar el reporte a traves de una
     * consulta
     * a XML, en este caso se genera un PDF y ser llamado con un OPEN
     *
     * @param Escritorio = recibe el escritorio desktop para poder ser anexado
     * la vista del reporte
     * @param tema = Recibe la configuracion de la interfaz grafica
     * @param DBconexion = Recibe la conexion con la base de datos, esto es
     * necesario
     * para como parametro del reporte.
     * @param _id = Es un parametro que el reporte utiliza.
     * @param _id_reporte = Id del archivo del reporte.
     * @param _directo = Si es necesario abrir un visor para el PDF o directo la
     * apertura.
     * @param _folio = Nombre del REPORTE.PDF
     */
    public void imprimirReportePDFIds(exoDesktop Escritorio, Tema tema, conexion DBconexion, int _id,String _ids, int _id_reporte, boolean _directo, String _folio)
            throws SQLException, IOException, JRException, PrinterException, FileNotFoundException, JRRuntimeException {
        // This works like imprimirReportePDF, with _ids passed as _IDS. That key stays in
        // parametros for later calls on this instance.
        this.tema = tema;
        _DBconexion = DBconexion;
        this.Escritorio = Escritorio;

        ResultSet rs = _DBconexion.exeQuery("SELECT ARCHIVOXML FROM RPT_ENCABEZADO WHERE ID = " + _id_reporte);
        while (rs.next()) {
            InputStream entrada = rs.getBinaryStream("ARCHIVOXML");
            byte[] bt = entrada.readAllBytes();
            FileOutputStream fout = new FileOutputStream("reporte.jrxml");
            DataOutputStream dout = new DataOutputStream(fout);
            dout.write(bt, 0, bt.length);
            fout.close();
        }
        //Proceso para sacar y guardar los subreportes
        rs = _DBconexion.exeQuery("SELECT NOMBRE, REPORTE FROM RPT_SUBREPORTE WHERE ID_RPT_ENCABEZADO = " + _id_reporte);
        while (rs.next()) {
            InputStream entrada = rs.getBinaryStream("REPORTE");
            byte[] bt = entrada.readAllBytes();
            FileOutputStream fout = new FileOutputStream(rs.getString("NOMBRE"));
            DataOutputStream dout = new DataOutputStream(fout);
            dout.write(bt, 0, bt.length);
            fout.close();
        }
        //Asignacion de Parametros al Reporte
        parametros.put("_ID", _id);
        parametros.put("_IDS", _ids);
        ResultSet rsImagen = _DBconexion.exeQuery("SELECT IMAGEN FROM CONF_EMPRESA_IMAGEN WHERE ID_CONF_EMPRESA = 1 AND DESCRIPCION = 'logo'");
        if (rsImagen.next()) {
            parametros.put("_LOGO", rsImagen.getBinaryStream("IMAGEN"));
        }
        parametros.put("_EMPRESA", _DBconexion.strSP("SELECT NOMBRE FROM CONF_EMPRESA WHERE ID = 1"));
        disenio = JRXmlLoader.load("reporte.jrxml");
        reporte = JasperCompileManager.compileReport(disenio);
        java.sql.Connection con = _DBconexion.getConexion();
        String[] region = _DBconexion.strSP("SELECT CADENA FROM CFG_DOCUMENTO WHERE ID = 164").split(",");
        Locale _Locale = new Locale(region[0], region[1]);
        parametros.put("REPORT_LOCALE", _Locale);
        impresion = JasperFillManager.fillReport(reporte, parametros, con);
        // The file goes to _folio + ".pdf" in the working directory and replaces any file with
        // that name.
        JasperExportManager.exportReportToPdfFile(impresion, _folio + ".pdf");
        if (_directo) {
            // Abrir el PDF
            try {
                String Sistema = System.getProperty("os.name").toLowerCase();
                if (Sistema.contains("win")) {
                    // Lo muestra en windows
                    Runtime.getRuntime().exec(new String[]{"rundll32", "url.dll,FileProtocolHandler", _folio + ".pdf"});
                } else if (Sistema.contains("nux") || Sistema.contains("nix")) {
                    Runtime.getRuntime().exec(new String[]{"thunar", _folio + ".pdf"});
                } else if (Sistema.contains("mac")) {
                    Runtime.getRuntime().exec(new String[]{"/usr/bin/open", _folio + ".pdf"});
                } else if (Desktop.isDesktopSupported()) {
                    Desktop.getDesktop().open(new File(_folio + ".pdf"));
                }
            } catch (Exception ex) {
                // Opening errors are shown here and not rethrown. The exported PDF stays on disk.
                new msgError(Escritorio, tema, "<HTML><FONT COLOR=RED SIZE='24'>Error al Abrir Factura PDF</FONT>"
                        + "<HR>"
                        + "<P>"
                        + "<FONT COLOR=RED>Mensaje: </FONT>" + ex.getMessage()
                        + "<BR><FONT COLOR=RED>Descripcion: </FONT>" + ex.toString()
                        + "<BR>"
                        + "</P>"
                        + "</HTML>");

            }
        }
    }

    /**
     * imprimirReportePDFEmpleado() - Funcion para generar el reporte a traves de una
     * consulta
     * a XML, en este caso se genera un PDF y ser llamado con un OPEN
     *
     * @param Escritorio = recibe el escritorio desktop para poder ser anexado
     * la vista del reporte
     * @param tema = Recibe la configuracion de la interfaz grafica
     * @param DBconexion = Recibe la conexion con la base de datos, esto es
     * necesario
     * para como parametro del reporte.
     * @param _id = Es un parametro que el reporte utiliza.
     * @param _id_reporte = Id del archivo del reporte.
     * @param _directo = Si es necesario abrir un visor para el PDF o directo la
     * apertura.
     * @param _folio = Nombre del REPORTE.PDF
     */
    public void imprimirReportePDFEmpleado(exoDesktop Escritorio, Tema tema, conexion DBconexion, int _id, int _id_reporte, boolean _directo, String _folio,int _id_rh_empleado)
            throws SQLException, IOException, JRException, PrinterException {
        // This works like imprimirReportePDF, with _ID_RH_EMPLEADO added. The viewer choice below
        // differs.
        this.tema = tema;
        _DBconexion = DBconexion;
        this.Escritorio = Escritorio;

        ResultSet rs = _DBconexion.exeQuery("SELECT ARCHIVOXML FROM RPT_ENCABEZADO WHERE ID = " + _id_reporte);
        while (rs.next()) {
            InputStream entrada = rs.getBinaryStream("ARCHIVOXML");
            byte[] bt = entrada.readAllBytes();
            FileOutputStream fout = new FileOutputStream("reporte.jrxml");
            DataOutputStream dout = new DataOutputStream(fout);
            dout.write(bt, 0, bt.length);
            fout.close();
        }
        
        //Proceso para sacar y guardar los subreportes
        rs = _DBconexion.exeQuery("SELECT NOMBRE, REPORTE FROM RPT_SUBREPORTE WHERE ID_RPT_ENCABEZADO = " + _id_reporte);
        while (rs.next()) {
            InputStream entrada = rs.getBinaryStream("REPORTE");
            byte[] bt = entrada.readAllBytes();
            FileOutputStream fout = new FileOutputStream(rs.getString("NOMBRE"));
            DataOutputStream dout = new DataOutputStream(fout);
            dout.write(bt, 0, bt.length);
            fout.close();
        }
        //Asignacion de Parametros al Reporte
        parametros.put("_ID", _id);
        parametros.put("_ID_RH_EMPLEADO", _id_rh_empleado);
        ResultSet rsImagen = _DBconexion.exeQuery("SELECT IMAGEN FROM CONF_EMPRESA_IMAGEN WHERE ID_CONF_EMPRESA = 1 AND DESCRIPCION = 'logo'");
        if (rsImagen.next()) {
            parametros.put("_LOGO", rsImagen.getBinaryStream("IMAGEN"));
        }
        parametros.put("_EMPRESA", _DBconexion.strSP("SELECT NOMBRE FROM CONF_EMPRESA WHERE ID = 1"));
        disenio = JRXmlLoader.load("reporte.jrxml");
        reporte = JasperCompileManager.compileReport(disenio);
        java.sql.Connection con = _DBconexion.getConexion();
        String[] region = _DBconexion.strSP("SELECT CADENA FROM CFG_DOCUMENTO WHERE ID = 164").split(",");
        Locale _Locale = new Locale(region[0], region[1]);
        parametros.put("REPORT_LOCALE", _Locale);
        impresion = JasperFillManager.fillReport(reporte, parametros, con);
        // The file is written before the viewer starts. With _directo false it is the only result.
        JasperExportManager.exportReportToPdfFile(impresion, _folio + ".pdf");
        if (_directo) {
            // Abrir el PDF
            try {
                String Sistema = System.getProperty("os.name").toLowerCase();
                if (Sistema.contains("win")) {
                    // Lo muestra en windows
                    Runtime.getRuntime().exec(new String[]{"rundll32", "url.dll,FileProtocolHandler", _folio + ".pdf"});
                } else if (Sistema.contains("mac")) {
                    // Only IOException is caught, so other failures propagate to the caller.
                    Runtime.getRuntime().exec(new String[]{"/usr/bin/open", _folio + ".pdf"});
                } else if (Sistema.contains("nux") || Sistema.contains("nix")) {
                    // Linux and Unix open it with the desktop's default program.
                    Runtime.getRuntime().exec(new String[]{"xdg-open", _folio + ".pdf"});
                } else if (Desktop.isDesktopSupported()) {
                    Desktop.getDesktop().open(new File(_folio + ".pdf"));
                }
            } catch (IOException ex) {
                new msgError(Escritorio, tema, "<HTML><FONT COLOR=RED SIZE='24'>Error al Abrir Factura PDF</FONT>"
                        + "<HR>"
                        + "<P>"
                        + "<FONT COLOR=RED>Mensaje: </FONT>" + ex.getMessage()
                        + "<BR><FONT COLOR=RED>Descripcion: </FONT>" + ex.toString()
                        + "<BR>"
                        + "</P>"
                        + "</HTML>");

            }
        }
    }

    /**
     * This prints one copy of _impresion on the service whose name equals _Impresora. Both the
     * page dialog and the print dialog are turned off.
     */
    public void impresor(JasperPrint _impresion, String _Impresora) throws JRException {

        PrintRequestAttributeSet printRequestAttributeSet = new HashPrintRequestAttributeSet();
        PrintServiceAttributeSet printServiceAttributeSet = new HashPrintServiceAttributeSet();
        // Nombre de la impresora - Printer Name
        PrinterName printerName = new PrinterName(_Impresora, Locale.getDefault());
        // The printer name is the only service attribute, so it alone selects the service. The
        // request attribute set is empty, which leaves job settings at their defaults. If no
        // service has that name, exportReport fails with JRException.
        printServiceAttributeSet.add(printerName);
        JRPrintServiceExporter exporter = new JRPrintServiceExporter();
        exporter.setParameter(JRExporterParameter.JASPER_PRINT, _impresion);
        exporter.setParameter(JRPrintServiceExporterParameter.PRINT_REQUEST_ATTRIBUTE_SET, printRequestAttributeSet);
        exporter.setParameter(JRPrintServiceExporterParameter.PRINT_SERVICE_ATTRIBUTE_SET, printServiceAttributeSet);
        exporter.setParameter(JRPrintServiceExporterParameter.DISPLAY_PAGE_DIALOG, Boolean.FALSE);
        exporter.setParameter(JRPrintServiceExporterParameter.DISPLAY_PRINT_DIALOG, Boolean.FALSE);
        exporter.exportReport();
    }

    /**
     * This lists every print service on the machine and offers the names in dlgImpresora. It uses
     * Escritorio from the last report method called on this instance, and before any such call
     * that field is null.
     */
    public void listaImpresora(JasperPrint _reporte) throws JRException, PrinterException {

        //Listado de Impresoras
        PrintService[] services = PrintServiceLookup.lookupPrintServices(null, null);
        // impresoras has the same length and order as services, so impresoras[i] names
        // services[i]. With no printers installed, both arrays are empty.
        String[] impresoras = new String[services.length];

        for (int i = 0; i < services.length; i++) {
            impresoras[i] = services[i].getName();
        }

        String impresora = new dlgImpresora(Escritorio, impresoras).getRespuesta();
        if (impresora != null) {
            impresor(_reporte, impresora);
        }
    }
}
