/*
 * Presents a modal search dialog over the chart of accounts (con_catalogo joined with fin_moneda)
 * and returns the row the user picks. The constructor reads an input mask from CFG_DOCUMENTO,
 * builds the widgets around it, shows the desktop frame's glass pane and then shows itself.
 * Because the dialog is modal, setVisible does not return until the dialog is disposed, so the
 * caller reads getNumero, getCuenta and getDescripcion after the constructor returns. Enter in
 * either field, or the search button, fills tbCatalogo with a query. A double-click, Enter on the
 * table or the Seleccionar button copies the row's id, account and description into fields and
 * disposes the dialog, and closing the window hides the glass pane again.
 */
package xook.componentes;

import zenvaza.componentes.Tema;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.ParseException;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.text.MaskFormatter;

import xook.sia.basedatos.conexion;
import xook.sia.mensaje.msgError;

public class frmBuscaCuentaContable extends javax.swing.JDialog {

	private Tema tema;
	private conexion conexion;
	/**
	 * Holds only the mask lookup result, which is closed right after it is read.
	 */
	private ResultSet rs;
	
	private String cuenta;
	private String Descripcion;
	/**
	 * Stays -1 when the dialog is left through Salir or the close button, because every path that
	 * sets it also disposes the dialog. Callers can test getNumero() < 0 for nothing chosen;
	 * cuenta and Descripcion are "" after Salir but remain null after the close button.
	 */
	private int Numero = -1;
	/**
	 * Built from the CADENA pattern in the constructor. It stays null when that row is missing or
	 * the pattern fails to parse, and tfCuenta then receives null as its formatter.
	 */
	MaskFormatter mascara;
	
	/** Creates new form frmBuscaCuentaContable */
	public frmBuscaCuentaContable(exoDesktop Escritorio, Tema tema, conexion DBconexion) {
		// The owner is the frame that holds the desktop, so the modal dialog blocks that frame.
		super(JOptionPane.getFrameForComponent(Escritorio), true);
		this.tema= tema;
		this.conexion = DBconexion;
		
		try	{
			// Must run before initComponents, because tfCuenta is created with whatever mascara
			// holds at that moment.
			rs = conexion.exeQuery("SELECT CADENA FROM CFG_DOCUMENTO WHERE ID = 4");
			if(rs.next()) {
				mascara = new MaskFormatter(rs.getString("CADENA"));
			}
			rs.close();
		}catch(SQLException ex)	{
			
			// Errors are only shown in a message window; construction carries on without a mask.
			new msgError(Escritorio, tema, "<HTML><FONT COLOR=RED SIZE='18'>Error al Traer Privilegio</FONT><HR><P><FONT COLOR=RED>Mensaje: </FONT>" + ex.getMessage() + "<BR><FONT COLOR=RED>Estado: </FONT>" + ex.getSQLState() + "<BR><FONT COLOR=RED>Descripcion: </FONT>" +ex.toString()+"<BR></P></HTML>");
			
		}catch(ParseException ex)	{
			new msgError(Escritorio, tema, "<HTML><FONT COLOR=RED SIZE='18'>Error al Traer Privilegio</FONT><HR><P><FONT COLOR=RED>Mensaje: </FONT>" + ex.getMessage() + "<BR><FONT COLOR=RED>Descripcion: </FONT>" +ex.toString()+"<BR></P></HTML>");
		}
		
		
		initComponents();
		
		((JFrame) SwingUtilities.getWindowAncestor(Escritorio)).getGlassPane().setVisible(true);
		// Centres on the screen once pack has set the size; e.g. a 1920x1080 screen and a 600x400
		// dialog give location (660, 340).
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		setLocation(screenSize.width / 2 - getWidth() / 2, screenSize.height / 2 - getHeight() / 2);
		// Blocks here until dispose, since the dialog is modal; the owner's glass pane stays
		// visible the whole time.
		setVisible(true);
		
	}

	/**
	 * Returns the con_catalogo id of the chosen row, or -1 if none was chosen.
	 */
	public int getNumero() {
		return Numero;
	}
	
	public String getCuenta() {
		return this.cuenta;
	}

	public String getDescripcion() {
		return Descripcion;
	}

	/**
	 * Creates the widgets, wires their listeners and lays them out, and hands the connection to
	 * tbCatalogo so it can run the search queries.
	 */
	private void initComponents()	{
		//////////////////////// ****** instancia ******  //////////////////////
		jFrame1 = new javax.swing.JFrame();
		exoPanel1 = new exoPanel(tema);
		jLabel3 = new exoEtiqueta(tema);
		tfCuenta = new javax.swing.JFormattedTextField(mascara);
		jLabel4 = new exoEtiqueta(tema);
		tfDescripcion = new javax.swing.JTextField();
		exoBotonBuscar1 = new exoBoton(tema);
		chkAfectables = new javax.swing.JCheckBox();
		exoPanelDegradado1 = new exoPanelDegradado(tema);
		btnSeleccionar = new exoBoton(tema);
		btnSalir = new exoBoton(tema);
		tbCatalogo = new exoTabla();

		///////////////////// ****** Jform inicial & cierre *****  //////////////////////
		

		org.jdesktop.layout.GroupLayout jFrame1Layout = new org.jdesktop.layout.GroupLayout(jFrame1.getContentPane());
		jFrame1.getContentPane().setLayout(jFrame1Layout);
		jFrame1Layout.setHorizontalGroup(
			jFrame1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
			.add(0, 400, Short.MAX_VALUE)
		);
		jFrame1Layout.setVerticalGroup(
			jFrame1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
			.add(0, 300, Short.MAX_VALUE)
		);
		// DISPOSE_ON_CLOSE makes windowClosed fire. Salir, Seleccionar, table selection and the
		// close button all end in dispose, so each of them reaches formWindowClosed.
		this.setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		this.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosed(java.awt.event.WindowEvent evt) {
				formWindowClosed(evt);
			}
		});

		

		////////////////////// ****** EXOPANNEL 1 *****  ////////////////////


		jLabel3.setText(" Cuenta");

		tfCuenta.addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyPressed(java.awt.event.KeyEvent evt) {
				tfCuentaKeyPressed(evt);
			}
		});

		jLabel4.setText(" Desccripcion");

		tfDescripcion.setFont(new java.awt.Font("Times New Roman", 0, 12));
		tfDescripcion.addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyPressed(java.awt.event.KeyEvent evt) {
				tfDescripcionKeyPressed(evt);
			}
		});

		exoBotonBuscar1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/xook/sia/imagen/busca16.png")));
		exoBotonBuscar1.setName("exoBotonBuscar1");
		exoBotonBuscar1.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				exoBotonBuscar1ActionPerformed(evt);
			}
		});

		// Ticked by default, so searches start limited to rows with CLASIFICACION = 4 until the
		// user unticks it.
		chkAfectables.setSelected(true);
		chkAfectables.setText("Afectables");
		chkAfectables.setForeground(java.awt.Color.white);
		chkAfectables.setBorderPainted(true);
		chkAfectables.setOpaque(false);

		org.jdesktop.layout.GroupLayout exoPanel1Layout = new org.jdesktop.layout.GroupLayout(exoPanel1);
		exoPanel1.setLayout(exoPanel1Layout);
		exoPanel1Layout.setHorizontalGroup(
			exoPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
			.add(exoPanel1Layout.createSequentialGroup()
			.addContainerGap()
			.add(exoPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING, false)
			.add(chkAfectables, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
			.add(exoPanel1Layout.createSequentialGroup()
			.add(jLabel3, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 50, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
			.add(0, 0, 0)
			.add(tfCuenta, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 140, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)))
			.add(0, 0, 0)
			.add(jLabel4, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 80, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
			.add(0, 0, 0)
			.add(tfDescripcion, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 187, Short.MAX_VALUE)
			.add(0, 0, 0)
			.add(exoBotonBuscar1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 30, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
			.addContainerGap())
		);
		exoPanel1Layout.setVerticalGroup(
			exoPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
			.add(org.jdesktop.layout.GroupLayout.TRAILING, exoPanel1Layout.createSequentialGroup()
			.addContainerGap()
			.add(exoPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
			.add(jLabel3, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 20, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
			.add(tfCuenta, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 20, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
			.add(jLabel4, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 20, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
			.add(tfDescripcion, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 20, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
			.add(exoBotonBuscar1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 20, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
			.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
			.add(chkAfectables, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 20, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
			.addContainerGap(org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);

		///////////////////// ****** EXOPANNELDEGRADADO1 *****  //////////////////////

	
		btnSeleccionar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/xook/sia/imagen/aceptar24.png")));
		btnSeleccionar.setText("Seleccionar");
		btnSeleccionar.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnSeleccionarActionPerformed(evt);
			}
		});

		btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/xook/sia/imagen/salir24.png")));
		btnSalir.setText("Salir");
		btnSalir.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnSalirActionPerformed(evt);
			}
		});

		org.jdesktop.layout.GroupLayout exoPanelDegradado1Layout = new org.jdesktop.layout.GroupLayout(exoPanelDegradado1);
		exoPanelDegradado1.setLayout(exoPanelDegradado1Layout);
		exoPanelDegradado1Layout.setHorizontalGroup(
			exoPanelDegradado1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
			.add(exoPanelDegradado1Layout.createSequentialGroup()
			.addContainerGap()
			.add(btnSeleccionar, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 100, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
			.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
			.add(btnSalir, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 100, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
			.addContainerGap())
		);
		exoPanelDegradado1Layout.setVerticalGroup(
			exoPanelDegradado1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
			.add(org.jdesktop.layout.GroupLayout.TRAILING, exoPanelDegradado1Layout.createSequentialGroup()
			.add(0, 0, Short.MAX_VALUE)
			.add(exoPanelDegradado1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
			.add(btnSeleccionar, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 30, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
			.add(btnSalir, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 30, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)))
		);

		////////////////////////////  *****Exo------Tabla ******  ////////////////////////

		tbCatalogo.setConexion(conexion);

		///////////////////////////// **** iniciar frmBuscaCuentaContable *****  ///////////////////////
		org.jdesktop.layout.GroupLayout layout = new org.jdesktop.layout.GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(
			layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
			.add(exoPanel1, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
			.add(exoPanelDegradado1, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
			.add(tbCatalogo, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
		);
		// The table takes all extra height (preferred 227), while the search panel and the button
		// panel keep their preferred heights.
		layout.setVerticalGroup(
			layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
			.add(layout.createSequentialGroup()
			.add(exoPanel1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
			.add(0, 0, 0)
			.add(tbCatalogo, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 227, Short.MAX_VALUE)
			.add(0, 0, 0)
			.add(exoPanelDegradado1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
		);

		this.pack();
	}

	/**
	 * Enter runs a description search with the trimmed text and moves focus into the table, so the
	 * user can pick a row with Enter.
	 */
	private void tfDescripcionKeyPressed(java.awt.event.KeyEvent evt)	{
		if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER)	{
			cargaCuentasXDescripcion(tfDescripcion.getText().trim());
			tbCatalogo.requestFocus();
		}
	}

	private void tfCuentaKeyPressed(java.awt.event.KeyEvent evt)	{
		if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER)	{
			// An untouched masked field still holds dots, dashes and placeholder spaces. Stripping
			// them detects an empty account, e.g. " .  -  " becomes "", in which case focus moves
			// on to the description field instead of searching.
			if(tfCuenta.getText().replaceAll("\\.", "").replaceAll("-", "").trim().equals("")) {
				tfDescripcion.requestFocus();
			} else {
				cargaCuentasXCuenta(tfCuenta.getText().trim());
				tbCatalogo.requestFocus();
			}
		}
	}

	/**
	 * Clears only the text results; Numero keeps -1.
	 */
	private void btnSalirActionPerformed(java.awt.event.ActionEvent evt)	{
		cuenta = "";
		Descripcion = "";
		this.dispose();
	}

	/**
	 * Indexes 0, 1 and 2 follow the SELECT order id, cuenta, descripcion; the id text is parsed to
	 * an int for Numero.
	 */
	private void btnSeleccionarActionPerformed(java.awt.event.ActionEvent evt)	{
		this.cuenta = tbCatalogo.getValue(1);
		this.Descripcion = tbCatalogo.getValue(2);
		this.Numero = Integer.valueOf(tbCatalogo.getValue(0));
		this.dispose();
	}

	/**
	 * The search button always searches by description and ignores tfCuenta.
	 */
	private void exoBotonBuscar1ActionPerformed(java.awt.event.ActionEvent evt)	{
		cargaCuentasXDescripcion(tfDescripcion.getText().trim());
	}

	/**
	 * The dialog's owner is the desktop's frame, so this hides the same glass pane the constructor
	 * showed.
	 */
	private void formWindowClosed(java.awt.event.WindowEvent evt)	{
		((JFrame) SwingUtilities.getWindowAncestor(this)).getGlassPane().setVisible(false);
	}

	// Duplica las comillas simples para usar el texto dentro de un literal SQL
	private static String escapaComillas(String valor)	{
		return valor == null ? null : valor.replace("'", "''");
	}

	/**
	 * Prefix match on the account code, with dots and spaces removed and case folded on both
	 * sides. For example, "1101.01" becomes LIKE '110101%' and matches "1101.01.001"; dashes are
	 * not removed here. The text passes through escapaComillas before it is spliced in.
	 */
	public void cargaCuentasXCuenta(String strCuenta)	{
		String strQuery = "select con_catalogo.id, con_catalogo.cuenta, con_catalogo.descripcion, fin_moneda.simbolo2 moneda from con_catalogo inner join fin_moneda on fin_moneda.id = con_catalogo.id_fin_moneda WHERE UPPER(REPLACE(REPLACE(con_catalogo.CUENTA,'.',''), ' ', '')) LIKE LTRIM(RTRIM(UPPER(REPLACE(REPLACE('" + escapaComillas(strCuenta) + "%','.',''), ' ', ''))))" + (chkAfectables.isSelected() ? " AND con_catalogo.CLASIFICACION = 4" : "") + " ORDER BY con_catalogo.CUENTA";

		tbCatalogo.setConsulta(strQuery);
		// The id column is hidden from view but stays in the result, so the selection code can
		// still read it with getValue(0).
		tbCatalogo.setColumnaOculta(0);
		tbCatalogo.setColumnaTamano(1, 100);

		tbCatalogo.setAjustaUltimaColumna(true);
		// Runs the query; setAjusteTabla then attaches the selection listeners to the JTable in
		// tbCatalogo's viewport.
		tbCatalogo.getDatos();

		setAjusteTabla();
	}

	/**
	 * Case-insensitive contains match on the description, although the parameter is named
	 * strCuenta. For example, "caja" becomes LIKE '%CAJA%'; an empty field gives '%%' and lists
	 * every account, still subject to the Afectables filter.
	 */
	public void cargaCuentasXDescripcion(String strCuenta)	{
		String strQuery = "select con_catalogo.id, con_catalogo.cuenta, con_catalogo.descripcion, fin_moneda.simbolo2 moneda from con_catalogo inner join fin_moneda on fin_moneda.id = con_catalogo.id_fin_moneda WHERE UPPER(con_catalogo.DESCRIPCION) LIKE LTRIM(RTRIM(UPPER('%" + escapaComillas(strCuenta) + "%')))" + (chkAfectables.isSelected() ? " AND con_catalogo.CLASIFICACION = 4": "") + " ORDER BY CUENTA";

		tbCatalogo.setConsulta(strQuery);
		tbCatalogo.setColumnaOculta(0);
		tbCatalogo.setColumnaTamano(1, 100);

		tbCatalogo.setAjustaUltimaColumna(true);
		tbCatalogo.getDatos();
		setAjusteTabla();
	}

	/**
	 * Gives the table the same selection as Seleccionar through a double-click or Enter, and lets
	 * Escape send focus back to the account field for another search.
	 */
	private void setAjusteTabla()	{
		((JTable) tbCatalogo.getViewport().getView()).addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseClicked(java.awt.event.MouseEvent evt) {
				if (evt.getClickCount() == 2) {
					
					cuenta = tbCatalogo.getValue(1);
					Descripcion = tbCatalogo.getValue(2);
					Numero = Integer.valueOf(tbCatalogo.getValue(0));
					
					dispose();
				}
			}
		});

		((JTable) tbCatalogo.getViewport().getView()).addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyPressed(java.awt.event.KeyEvent evt) {
				if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER)	{
					
					cuenta = tbCatalogo.getValue(1);
					Descripcion = tbCatalogo.getValue(2);
					Numero = Integer.valueOf(tbCatalogo.getValue(0));
					
					dispose();
				}
				
				// Escape does not close the dialog; it only moves focus back to tfCuenta.
				if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ESCAPE) {
					tfCuenta.requestFocus();
				}
			}
		});
	}
	
	// Declaración de Variables
	private javax.swing.JCheckBox chkAfectables;
	private exoBoton btnSalir;
	private exoBoton btnSeleccionar;
	private exoBoton exoBotonBuscar1;
	private exoPanel exoPanel1;
	private exoPanelDegradado exoPanelDegradado1;
	private javax.swing.JFrame jFrame1;
	private exoEtiqueta jLabel3;
	private exoEtiqueta jLabel4;
	private exoTabla tbCatalogo;
	private javax.swing.JFormattedTextField tfCuenta;
	private javax.swing.JTextField tfDescripcion;
	// Fin de declaracion de variables

}
