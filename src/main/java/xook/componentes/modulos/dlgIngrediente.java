/*
 * Shows a modal picker that lists the ingredient headers of one product that are not yet linked to
 * a given sale-detail line, and records the user's choice. The constructor configures exoTabla1
 * with a query, loads it, attaches mouse and key handlers, then shows the dialog. Because the
 * dialog is modal, the constructor returns only after the dialog is disposed. The Aceptar button,
 * a double-click or Enter stores the selected ID in _respuesta and the selected rows in
 * _respuestas. Salir or Escape leaves _respuesta at -1, so callers read
 * getRespuesta()/getRespuestas() once construction returns.
 */
package xook.componentes.modulos;

import zenvaza.componentes.Tema;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JOptionPane;
import javax.swing.JTable;

import xook.componentes.exoBoton;
import xook.componentes.exoDesktop;
import xook.componentes.exoPanelDegradado;
import xook.componentes.exoTabla;
import xook.sia.basedatos.conexion;
import xook.sia.mensaje.msgError;

public class dlgIngrediente extends javax.swing.JDialog
{
 private Tema tema;
 private conexion _DBconexion;
 private exoDesktop Escritorio;
 /**
  * A value of -1 means nothing was chosen; closing the window with its close box never changes it,
  * so -1 also covers that case.
  */
 private int _respuesta = -1;
 /**
  * Stays null unless a choice is accepted; then holds what exoTabla1.getRenglonesSeleccionados()
  * returned.
  */
 private int[] _respuestas;

 /**
  * _id_inv_producto limits the list to one product's headers, and _id_doc_venta_detalle excludes
  * headers already attached to that sale-detail line.
  */
 public dlgIngrediente(exoDesktop Escritorio, Tema tema,conexion DBconexion
                       ,int _id_inv_producto , int _id_doc_venta_detalle)
 {
  // The dialog is modal with the desktop's frame as owner, which is what makes setVisible(true) at
  // the end block the caller.
  super(JOptionPane.getFrameForComponent(Escritorio), true);
  this.tema = tema;
  this._DBconexion = DBconexion;
  this.Escritorio = Escritorio;

  // Runs after tema and _DBconexion are assigned, because initComponents passes both to the new
  // components.
  initComponents();
  java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
  // Centers the packed dialog on screen, e.g. a 1920x1080 screen and a 400x250 dialog give the
  // location (760, 415).
  setLocation((screenSize.width/2)-(this.getWidth()/2),(screenSize.height/2)-(this.getHeight()/2));

  // Both ids are ints concatenated into the SQL, and the NOT IN subquery drops every header ID
  // already present for this sale-detail id.
  exoTabla1.setConsulta(" SELECT ID, DESCRIPCION "
	                   + " FROM INV_INGREDIENTE_ENCABEZADO "
	                   + " WHERE ID_INV_PRODUCTO = " + _id_inv_producto
	                   +   " AND ID NOT IN(SELECT ID_INV_INGREDIENTE_ENCABEZADO "
	                                    + " FROM DOC_VENTA_DETALLE_INGREDIENTE "
	                                    + " WHERE ID_DOC_VENTA_DETALLE = " + _id_doc_venta_detalle + ")");

  // Column 0 (ID) is hidden but still read by getValue(0) when a choice is stored, and column 1
  // (DESCRIPCION) gets the visible width.
  exoTabla1.setColumnaOculta(0);
  exoTabla1.setColumnaTamano(1,370);

  exoTabla1.setAjustaUltimaColumna(true);

  // The query and column settings are given before getDatos loads the rows.
  exoTabla1.getDatos();
  exoTabla1.requestFocus();
  // Comes after getDatos because it attaches listeners to the JTable found in exoTabla1's
  // viewport.
  setAjusteTabla();
  // Blocks here until one of the handlers calls dispose().
  setVisible(true);
 }

 /**
  * Is -1 after Salir, Escape or closing the window, and otherwise is the ID column of the selected
  * row.
  */
 public int getRespuesta()
 {
  return _respuesta;
 }

 public int[] getRespuestas()
 {
  return _respuestas;
 }
 private void initComponents()
 {
  exoPanelDegradado3 = new exoPanelDegradado(tema);
  btnAceptar1 = new exoBoton(tema);
  btnSalir = new exoBoton(tema);
  exoTabla1 = new exoTabla();

  setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
  setTitle("Preparación");

  btnAceptar1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/xook/sia/imagen/aceptar24.png"))); // NOI18N
  btnAceptar1.setText("Aceptar");
  btnAceptar1.addActionListener(new java.awt.event.ActionListener()
  {
   public void actionPerformed(java.awt.event.ActionEvent evt)
   {
    btnAceptar1ActionPerformed(evt);
   }
  });

  btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/xook/sia/imagen/salir24.png"))); // NOI18N
  btnSalir.setText("Salir");
  btnSalir.addActionListener(new java.awt.event.ActionListener()
  {
   public void actionPerformed(java.awt.event.ActionEvent evt)
   {
    btnSalirActionPerformed(evt);
   }
  });

  javax.swing.GroupLayout exoPanelDegradado3Layout = new javax.swing.GroupLayout(exoPanelDegradado3);
  exoPanelDegradado3.setLayout(exoPanelDegradado3Layout);
  exoPanelDegradado3Layout.setHorizontalGroup(
	  exoPanelDegradado3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
	  .addGroup(exoPanelDegradado3Layout.createSequentialGroup()
	            .addContainerGap()
	            .addComponent(btnAceptar1, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
	            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 180, Short.MAX_VALUE)
	            .addComponent(btnSalir, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
	            .addContainerGap())
  );
  exoPanelDegradado3Layout.setVerticalGroup(
	  exoPanelDegradado3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
	  .addGroup(exoPanelDegradado3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
	            .addComponent(btnAceptar1, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
	            .addComponent(btnSalir, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE))
  );

  // Uses the connection stored by the constructor before initComponents ran.
  exoTabla1.setConexion(_DBconexion);
  exoTabla1.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N

  javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
  getContentPane().setLayout(layout);
  layout.setHorizontalGroup(
	  layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
	  .addComponent(exoTabla1,javax.swing.GroupLayout.DEFAULT_SIZE,400,Short.MAX_VALUE)
	  .addComponent(exoPanelDegradado3,javax.swing.GroupLayout.DEFAULT_SIZE
					  ,javax.swing.GroupLayout.DEFAULT_SIZE,Short.MAX_VALUE)
  );
  layout.setVerticalGroup(
	  layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
	  .addGroup(layout.createSequentialGroup()
	            .addComponent(exoTabla1, javax.swing.GroupLayout.DEFAULT_SIZE, 220, Short.MAX_VALUE)
	            .addGap(0, 0, 0)
	            .addComponent(exoPanelDegradado3
			                ,javax.swing.GroupLayout.PREFERRED_SIZE
					,javax.swing.GroupLayout.DEFAULT_SIZE
					,javax.swing.GroupLayout.PREFERRED_SIZE))
  );
  // Sizes the dialog from the layout's preferred sizes, and the constructor's centering reads that
  // size.
  pack();
 }

 private void btnAceptar1ActionPerformed(java.awt.event.ActionEvent evt)
 {
  try
  {
   // Reads the hidden ID column of the selected row, and Integer.valueOf fails if that text is not
   // an integer.
   _respuesta = Integer.valueOf(exoTabla1.getValue(0));
   _respuestas = exoTabla1.getRenglonesSeleccionados();
   dispose();
  }
  catch(IndexOutOfBoundsException ex)
  {
   // An IndexOutOfBoundsException while reading the selection is treated as "nothing chosen"; the
   // dialog stays open and _respuesta keeps its earlier value.
   new msgError(Escritorio,tema,"<HTML><P STYLE='text-align:center; FONT-SIZE:0.40in; COLOR:RED; '>Selecciona una Opcion</P></HTML>");
  }
 }

 private void btnSalirActionPerformed(java.awt.event.ActionEvent evt)
 {
  // _respuestas is not touched, so it remains null unless a choice was stored earlier.
  _respuesta = -1;
  dispose();
 }

 /**
  * Gives the table keyboard and mouse shortcuts that mirror the two buttons.
  */
 private void setAjusteTabla()
 {
  ((JTable)exoTabla1.getViewport().getView()).addMouseListener(new MouseAdapter()
  {
   public void mouseClicked(MouseEvent evt)
   {
    // A double-click accepts the selected row the same way Aceptar does, but without its message
    // for an empty selection.
    if( evt.getClickCount() == 2)
    {
     _respuesta = Integer.valueOf(exoTabla1.getValue(0));
     _respuestas = exoTabla1.getRenglonesSeleccionados();
     dispose();
    }
   }
  });

  ((JTable)exoTabla1.getViewport().getView()).addKeyListener(new KeyAdapter()
  {
   public void keyPressed(KeyEvent evt)
   {
    try
    {
     // Escape discards the choice like Salir.
     if(evt.getKeyCode() == KeyEvent.VK_ENTER)
     {
      // Enter takes the same steps as Aceptar.
      _respuesta = Integer.valueOf(exoTabla1.getValue(0));
      _respuestas = exoTabla1.getRenglonesSeleccionados();
      dispose();
     }
     else if( evt.getKeyCode() == KeyEvent.VK_ESCAPE)
     {
      _respuesta = -1;
      _respuestas = null;
      dispose();
     }
    }
    catch(IndexOutOfBoundsException ex)
    {
     // Besides the prompt, the message shows the exception's text and class for diagnosis.
     new msgError(Escritorio,tema,"<HTML><P STYLE='text-align:center; FONT-SIZE:0.40in; COLOR:RED; '>Selecciona una Opcion</P>"
	                     + "<BR><P STYLE='text-align:center; FONT-SIZE:0.18in; BACKGROUND-COLOR:YELLOW; COLOR:BLUE'>Mensaje: " + ex.getMessage()
		             + "<BR>Descripcion: " + ex.toString() + "<BR></P></HTML>");
    }
   }
  });
 }

 private xook.componentes.exoBoton btnAceptar1;
 private xook.componentes.exoBoton btnSalir;
 private xook.componentes.exoPanelDegradado exoPanelDegradado3;
 private xook.componentes.exoTabla exoTabla1;
}
