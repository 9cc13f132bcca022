/*
 * Shows a modal list of the statuses that apply to one document for one employee, and returns the
 * ID of the row the user picks. The constructor builds the widgets and asks the database which
 * module the document type belongs to. For module 1 it loads a SQL text from a resource, fills its
 * placeholders with the three IDs and hands it to the table. Double click, Enter or Seleccionar
 * store the hidden first-column value and dispose the dialog, while Salir, Escape or the window
 * button leave -1. Because the dialog is modal, setVisible blocks inside the constructor, so the
 * caller reads getRespuesta or getRespuestaId once construction returns.
 */
package xook.componentes.modulos;

import zenvaza.componentes.Tema;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.sql.SQLException;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;

import xook.componentes.exoBoton;
import xook.componentes.exoDesktop;
import xook.componentes.exoPanel;
import xook.componentes.exoTabla;
import xook.componentes.utilerias.archivos;
import xook.sia.basedatos.conexion;
import xook.sia.mensaje.msgError;

public class dlgEstatusListarGIP extends javax.swing.JDialog {
    private Tema tema;
    private conexion _DBconexion;
    private exoDesktop Escritorio;
    /**
     * Both answers start at the no-choice value, so any path that closes without a selection,
     * including the early return on a NullPointerException, reports "-1" and -1.
     */
    private String _StrRespuesta = "-1";
    private int _IntRespuesta = -1;

    private exoBoton btnSalir;
    private exoBoton btnSeleccionar;
    private exoPanel exoPanel1;
    private exoTabla exoTabla1;

    /** Crea un nuevo dialogo "dlgEstatusListarGIP" */
    public dlgEstatusListarGIP(exoDesktop Escritorio, Tema tema, conexion DBconexion, int _ID_RH_EMPLEADO, int _ID_DOC_TIPO, int _ID_DOCUMENTO) throws IOException {
        // The dialog is modal and owned by the frame that holds Escritorio; modality is what makes
        // the setVisible call at the end of the constructor wait until dispose.
        super(JOptionPane.getFrameForComponent(Escritorio), true);
        
        this.tema = tema;
        this._DBconexion = DBconexion;
        this.Escritorio = Escritorio;

        // initComponents ends with pack, so the width and height used for centring below are
        // already known.
        initComponents();

        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // Centres the dialog on the screen: a 1920x1080 screen and a 300x320 dialog give (960-150,
        // 540-160) = (810, 380).
        setLocation(new Point((screenSize.width / 2) - (getWidth() / 2), (screenSize.height / 2) - (getHeight() / 2)));
        
        //Tecla Escape cierra el dialogo
        final KeyStroke ESCAPATE = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        final Action action_ESCAPATE = new AbstractAction () {
            public void actionPerformed(ActionEvent e) {
                dispose();
            } 
        };

        // WHEN_IN_FOCUSED_WINDOW lets Escape close the dialog whatever has focus. Escape sets no
        // answer, so getRespuesta stays "-1" and getRespuestaId stays -1, as after Salir.
        getRootPane().getInputMap(javax.swing.JComponent.WHEN_IN_FOCUSED_WINDOW).put(ESCAPATE, "ESCAPATE");
        getRootPane().getActionMap().put("ESCAPATE",action_ESCAPATE);  

        try {
            String _strCadena = "";
            // Looks up the module of the document type; that number decides which query text is
            // used.
            int _ID_DOC_TIPO_MODULO = _DBconexion.intSP("SELECT ID_DOC_TIPO_MODULO FROM DOC_TIPO WHERE ID = " + _ID_DOC_TIPO);
            // Only module 1 has a query; any other value leaves the text empty, and that empty
            // string goes through the replacements and into the table unchanged.
            switch (_ID_DOC_TIPO_MODULO) {
                case 1:
                    _strCadena = new archivos(Escritorio).leer("/xook/componentes/consultas/EstatusDocumentoAdquisicion.sql");
                    break;
                default:
                    break;
            }

            // replaceAll treats its first argument as a regular expression, but these tokens hold
            // no special characters, so each occurrence is replaced literally: _ID_DOC_TIPO 12
            // turns every #ID_DOC_TIPO into 12. No token is a prefix of another, so the order of
            // the three calls does not matter.
            _strCadena = _strCadena.replaceAll("#ID_DOC_TIPO", String.valueOf(_ID_DOC_TIPO));
            _strCadena = _strCadena.replaceAll("#ID_RH_EMPLEADO", String.valueOf(_ID_RH_EMPLEADO));
            _strCadena = _strCadena.replaceAll("#ID_DOCUMENTO", String.valueOf(_ID_DOCUMENTO));

            exoTabla1.setConsulta(_strCadena);
            // Column 0 is the value returned as the answer; it is hidden from view but still read
            // by getValue(0).
            exoTabla1.setColumnaOculta(0);
            exoTabla1.setAjustaUltimaColumna(true);
            // Runs the query through the connection set in initComponents; both the connection and
            // the query must be in place before this call.
            exoTabla1.getDatos();
            exoTabla1.requestFocus();

            //Evento doble clic
            ((JTable)exoTabla1.getViewport().getView()).addMouseListener(new MouseAdapter() {
                public void mouseClicked(MouseEvent evt) {
                    if (evt.getClickCount() == 2) {
                        // A double click stores the cell both as text and as its parsed integer,
                        // then disposes, which ends the modal wait in the constructor.
                        _StrRespuesta = exoTabla1.getValue(0);
                        _IntRespuesta = Integer.valueOf(exoTabla1.getValue(0));
                        dispose();
                    }
                }
            });

            ((JTable)exoTabla1.getViewport().getView()).addKeyListener(new KeyAdapter() {
                public void keyPressed(KeyEvent evt) {
                    if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
                        // Enter reuses the button handler, which never reads its event, so null is
                        // passed.
                        btnSeleccionarActionPerformed(null);
                    }
                }
            });
        } catch(SQLException ex){
            new msgError(Escritorio, tema, "<HTML><FONT COLOR=RED SIZE='18'>Error al obtener Modulo</FONT><HR><P><FONT COLOR=RED>Mensaje: </FONT>"+ex.getMessage()+"<BR><FONT COLOR=RED>Estado: </FONT>"+ex.getSQLState()+"<BR><FONT COLOR=RED>Descripcion: </FONT>"+ex.toString()+"<BR></P></HTML>");
        }catch(NullPointerException ex){
            new msgError(Escritorio, tema, "<HTML><P STYLE='FONT-SIZE:0.40in; COLOR:RED; '>Este documento no esta configurado para trabajar en este Modulo</P><BR><P STYLE='FONT-SIZE:0.18in; BACKGROUND-COLOR:YELLOW; COLOR:BLUE'>Mensaje: "+ex.getMessage()+"<BR>Descripcion: "+ex.toString()+"<BR></P></HTML>");
            // -1 tells the caller nothing was chosen; the dialog is never shown.
            _IntRespuesta = -1;
            return;
        }

        // Blocks here until dispose, because the dialog is modal.
        setVisible(true);
    }

    /**
     * Returns the chosen ID as the text read from the table, or "-1" when nothing was chosen.
     */
    public String getRespuesta() {
        return this._StrRespuesta;
    }

    /**
     * Returns the chosen ID, or -1 after Salir, an unconfigured document, Escape or the window
     * button.
     */
    public int getRespuestaId() {
        return this._IntRespuesta;
    }

    /**
     * Builds the table and buttons, links the table to the connection and lays them out; the
     * constructor relies on the connection being set here before it calls getDatos.
     */
    private void initComponents() {
        exoPanel1 = new exoPanel(tema);
        exoTabla1 = new exoTabla();
        btnSalir = new exoBoton(tema);
        btnSeleccionar = new exoBoton(tema);

        // Closing from the window frame only disposes, so the answers keep their -1 defaults.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Cambia Estatus");

        exoTabla1.setConexion(_DBconexion);

        btnSalir.setIcon(new ImageIcon(getClass().getResource("/xook/sia/imagen/salir24.png"))); // NOI18N
        btnSalir.setText("Salir");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });

        btnSeleccionar.setIcon(new ImageIcon(getClass().getResource("/xook/sia/imagen/aceptar24.png"))); // NOI18N
        btnSeleccionar.setText("Seleccionar");
        btnSeleccionar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSeleccionarActionPerformed(evt);
            }
        });

        GroupLayout exoPanel1Layout = new GroupLayout(exoPanel1);
        exoPanel1.setLayout(exoPanel1Layout);
        // The table is fixed at 266 wide; the two 111-wide buttons sit under it, pushed to the
        // left and right edges by a stretchable gap.
        exoPanel1Layout.setHorizontalGroup(
            exoPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(exoPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(exoPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(exoTabla1, GroupLayout.PREFERRED_SIZE, 266, GroupLayout.PREFERRED_SIZE)
                    .addGroup(exoPanel1Layout.createSequentialGroup()
                        .addComponent(btnSeleccionar, GroupLayout.PREFERRED_SIZE, 111, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(btnSalir, GroupLayout.PREFERRED_SIZE, 111, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        // Only the table grows vertically, starting from 237; the 30-high buttons stay at the
        // bottom.
        exoPanel1Layout.setVerticalGroup(
            exoPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, exoPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(exoTabla1, GroupLayout.DEFAULT_SIZE, 237, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(exoPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(btnSalir, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                    .addComponent(btnSeleccionar, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(exoPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(exoPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        pack();
    }

    /**
     * Sets the no-choice values explicitly before closing, so Salir always yields "-1" and -1.
     */
    private void btnSalirActionPerformed(ActionEvent evt) {
        _StrRespuesta = "-1";
        _IntRespuesta = -1;
        dispose();
    }

    private void btnSeleccionarActionPerformed(ActionEvent evt) {
        // With no row selected, reading the selection fails; that is reported as no status chosen, and
        // the dialog stays open for another try.
        try{
            // Reads the hidden first column of the selected row; the text and its parsed integer
            // are both stored before dispose returns control to the caller.
            _StrRespuesta = exoTabla1.getValue(0);
            _IntRespuesta = Integer.valueOf(exoTabla1.getValue(0));
            dispose();
        }catch(NullPointerException | IndexOutOfBoundsException ex) {
            new msgError(Escritorio, tema, "<HTML><P STYLE='FONT-SIZE:0.40in; COLOR:RED; '>Se debe seleccionar un Estatus</P><BR><P STYLE='FONT-SIZE:0.18in; BACKGROUND-COLOR:YELLOW; COLOR:BLUE'>Mensaje: "+ex.getMessage()+"<BR>Descripcion: "+ex.toString()+"<BR></P></HTML>");
        }

    }
}
