/*
 * Shows a modal list of every row in DOC_ESTATUS, ordered by ID, and returns the ID the user
 * picks. The constructor builds the widgets, runs the fixed query into the table and wires double
 * click and Enter. Seleccionar, Enter and double click store the hidden first-column value and
 * dispose the dialog, while Salir, Escape or the window button leave "-1" and -1. Because the
 * dialog is modal, setVisible blocks inside the constructor, so callers read getRespuesta or
 * getRespuestaId after it returns.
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
import xook.componentes.exoPanelDegradado;
import xook.componentes.exoTabla;
import xook.sia.basedatos.conexion;
import xook.sia.mensaje.msgError;

public class dlgEstatusListarTotal extends javax.swing.JDialog {
    private Tema tema;
    private conexion _DBconexion;
    
    private exoDesktop Escritorio;

    /**
     * Both answers start at the no-choice value, so every close without a selection, including the
     * early return, reports "-1" and -1.
     */
    private String _StrRespuesta = "-1";
    private int _IntRespuesta = -1;

    private exoBoton btnSalir;
    private exoBoton btnSeleccionar;
    private exoPanelDegradado exoPanelDegradado1;
    private exoTabla exoTabla1;

    /** Crea un nuevo dialogo "dlgEstatusListarTotal" */
    public dlgEstatusListarTotal(exoDesktop Escritorio, Tema tema, conexion DBconexion, int _ID_RH_EMPLEADO) {
        // The dialog is modal and owned by the frame that holds Escritorio, which makes the final
        // setVisible wait until dispose.
        super(JOptionPane.getFrameForComponent(Escritorio), true);
        
        this.tema = tema;
        this._DBconexion = DBconexion;
        this.Escritorio = Escritorio;

        initComponents();

        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // Centres the already packed dialog: a 1366x768 screen and a 300x340 dialog give (683-150,
        // 384-170) = (533, 214).
        setLocation(new Point((screenSize.width / 2) - (getWidth() / 2), (screenSize.height / 2) - (getHeight() / 2)));
        
        //Tecla Escape cierra el dialogo
        final KeyStroke ESCAPATE = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        final Action action_ESCAPATE = new AbstractAction () {
            public void actionPerformed(ActionEvent e) {
                dispose();
            } 
        };

        // Escape works from any focused component and leaves the answers unset: "-1" and -1, as
        // after Salir.
        getRootPane().getInputMap(javax.swing.JComponent.WHEN_IN_FOCUSED_WINDOW).put(ESCAPATE, "ESCAPATE");
        getRootPane().getActionMap().put("ESCAPATE",action_ESCAPATE);  

        try {
            // The query is fixed, so every status is listed, sorted by ID; column 0 (ID) is the
            // answer, and hiding it leaves DESCRIPCION as the visible, stretched column.
            exoTabla1.setConsulta("SELECT ID, DESCRIPCION FROM DOC_ESTATUS ORDER BY ID");
            exoTabla1.setColumnaOculta(0);
            exoTabla1.setAjustaUltimaColumna(true);
            // Needs the connection set in initComponents before it runs.
            exoTabla1.getDatos();
            exoTabla1.requestFocus();

            //Evento doble clic
            ((JTable)exoTabla1.getViewport().getView()).addMouseListener(new MouseAdapter() {
                public void mouseClicked(MouseEvent evt) {
                    if (evt.getClickCount() == 2) {
                        // A double click stores the cell as text and as its parsed integer, then
                        // disposes, which ends the modal wait.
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
        } catch(NullPointerException ex){
            new msgError(Escritorio, tema, "<HTML><P STYLE='FONT-SIZE:0.40in; COLOR:RED; '>Este documento no esta configurado para trabajar en este Modulo</P><BR><P STYLE='FONT-SIZE:0.18in; BACKGROUND-COLOR:YELLOW; COLOR:BLUE'>Mensaje: "+ex.getMessage()+"<BR>Descripcion: "+ex.toString()+"<BR></P></HTML>");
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
     * Returns the chosen ID, or -1 after Salir, the null case, Escape or the window button.
     */
    public int getRespuestaId() {
        return this._IntRespuesta;
    }

    @SuppressWarnings("unchecked")                        
    private void initComponents() {
        exoPanelDegradado1 = new exoPanelDegradado(tema);
        btnSeleccionar = new exoBoton(tema);
        btnSalir = new exoBoton(tema);
        exoTabla1 = new exoTabla();

        // Closing from the window frame only disposes, so the answers stay at -1.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Cambia Estatus");

        btnSeleccionar.setIcon(new ImageIcon(getClass().getResource("/xook/sia/imagen/aceptar24.png"))); // NOI18N
        btnSeleccionar.setText("Seleccionar");
        btnSeleccionar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSeleccionarActionPerformed(evt);
            }
        });

        btnSalir.setIcon(new ImageIcon(getClass().getResource("/xook/sia/imagen/salir24.png"))); // NOI18N
        btnSalir.setText("Salir");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });

        GroupLayout exoPanelDegradado1Layout = new GroupLayout(exoPanelDegradado1);
        exoPanelDegradado1.setLayout(exoPanelDegradado1Layout);
        // The buttons are 111 wide and kept at least 64 apart by a gap that absorbs any extra
        // width.
        exoPanelDegradado1Layout.setHorizontalGroup(
            exoPanelDegradado1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(exoPanelDegradado1Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(btnSeleccionar, GroupLayout.PREFERRED_SIZE, 111, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 64, Short.MAX_VALUE)
                .addComponent(btnSalir, GroupLayout.PREFERRED_SIZE, 111, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        // A zero-minimum gap above the 30-high buttons pushes them to the bottom of the panel.
        exoPanelDegradado1Layout.setVerticalGroup(
            exoPanelDegradado1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, exoPanelDegradado1Layout.createSequentialGroup()
                .addGap(0, 0, Short.MAX_VALUE)
                .addGroup(exoPanelDegradado1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(btnSalir, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                    .addComponent(btnSeleccionar, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)))
        );

        // Set after the layout but still inside initComponents, so the connection is in place
        // before the constructor calls getDatos.
        exoTabla1.setConexion(_DBconexion);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(exoPanelDegradado1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(exoTabla1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        // The table stretches vertically from 279, and the button panel keeps its preferred height
        // with no gap between them.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(exoTabla1, GroupLayout.DEFAULT_SIZE, 279, Short.MAX_VALUE)
                .addGap(0, 0, 0)
                .addComponent(exoPanelDegradado1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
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
            // are both stored before dispose hands control back to the caller.
            _StrRespuesta = exoTabla1.getValue(0);
            _IntRespuesta = Integer.valueOf(exoTabla1.getValue(0));
            dispose();
        }catch(NullPointerException | IndexOutOfBoundsException ex) {
            new msgError(Escritorio, tema, "<HTML><P STYLE='FONT-SIZE:0.40in; COLOR:RED; '>Se debe seleccionar un Estatus</P><BR><P STYLE='FONT-SIZE:0.18in; BACKGROUND-COLOR:YELLOW; COLOR:BLUE'>Mensaje: "+ex.getMessage()+"<BR>Descripcion: "+ex.toString()+"<BR></P></HTML>");
        }

    }                        
}
