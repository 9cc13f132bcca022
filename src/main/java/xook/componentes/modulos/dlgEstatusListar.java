/*
 * Modal picker that lists the statuses a document can move to and hands back the value in the
 * hidden first column of the chosen row. The constructor dims the owner frame with its glass pane.
 * It then picks an SQL text, either by a fixed document type or by the type's module read from
 * DOC_TIPO, and fills in the #ID_DOC_TIPO, #ID_RH_EMPLEADO and #ID_DOCUMENTO markers. Finally it
 * loads the table and shows itself, blocking until closed. A double-click, Enter or Seleccionar
 * store the chosen value in _StrRespuesta and _IntRespuesta, Salir and Escape leave "-1"/-1, and
 * the caller reads both through getRespuesta and getRespuestaId once the constructor returns.
 */
package xook.componentes.modulos;

import zenvaza.componentes.Tema;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.io.IOException;
import java.sql.SQLException;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

import xook.componentes.exoBoton;
import xook.componentes.exoDesktop;
import xook.componentes.exoEtiqueta;
import xook.componentes.exoPanel;
import xook.componentes.exoPanelDegradado;
import xook.componentes.exoTabla;
import xook.componentes.utilerias.archivos;
import xook.sia.basedatos.conexion;
import xook.sia.mensaje.msgError;

public class dlgEstatusListar extends JDialog {

    private Tema tema;
    private conexion _DBconexion;
    private exoDesktop Escritorio;
    /**
     * Text form of the answer. It starts as "-1", so a caller that reads it after the dialog
     * closed without a choice gets "-1".
     */
    private String _StrRespuesta = "-1";
    /**
     * Numeric form of the same cell. It is always set together with _StrRespuesta, and -1 means
     * nothing was chosen.
     */
    private int _IntRespuesta = -1;

    /**
     * The three IDs only choose the query and fill its markers. Any other value passes through
     * unchanged into the SQL text.
     */
    public dlgEstatusListar(exoDesktop Escritorio, Tema tema, conexion DBconexion, int _ID_RH_EMPLEADO, int _ID_DOC_TIPO, int _ID_DOCUMENTO) throws IOException {
        // true makes the dialog modal, so setVisible(true) at the end of the constructor blocks
        // the caller until dispose.
        super(JOptionPane.getFrameForComponent(Escritorio), true);
        this.tema = tema;
        this._DBconexion = DBconexion;
        this.Escritorio = Escritorio;
        initComponents();

        ((JFrame) SwingUtilities.getWindowAncestor(this)).getGlassPane().setVisible(true);

        // Centres using the size set by pack() in initComponents. For example, a 380x250 dialog on
        // a 1366x768 screen lands at (493, 259).
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        this.setLocation((screenSize.width / 2) - (this.getWidth() / 2), (screenSize.height / 2) - (this.getHeight() / 2));

        // Escape is bound on the root pane with WHEN_IN_FOCUSED_WINDOW, so it works whichever
        // child has focus. It only disposes the dialog and leaves the answers as they are, which
        // is "-1"/-1 when nothing was chosen.
        KeyStroke ESCAPATE = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        Action action_ESCAPATE = new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                dispose();
            }
        };

        getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(ESCAPATE, "ESCAPATE");
        getRootPane().getActionMap().put("ESCAPATE", action_ESCAPATE);

        try {
            String _strCadena = "";

            // Three document types use their own query files whatever their module. They are
            // tested before the module lookup, so for example type 1051 reads the Tarea file
            // without querying DOC_TIPO.
            if (_ID_DOC_TIPO == 1051) {
                _strCadena = new archivos(Escritorio).leer("/xook/componentes/consultas/EstatusDocumentoTarea.sql");
            } else if (_ID_DOC_TIPO == 1102) {
                _strCadena = new archivos(Escritorio).leer("/xook/componentes/consultas/EstatusDocumentoMttoOrden.sql");
            } else if (_ID_DOC_TIPO == 1105) {
                _strCadena = new archivos(Escritorio).leer("/xook/componentes/consultas/EstatusClienteConsignacion.sql");
            } else {
                // Every other type is routed by DOC_TIPO.MODULO, with the type ID concatenated
                // into the SQL. Modules 18 and 332 share the same Venta file.
                switch (_DBconexion.intSP("SELECT MODULO FROM DOC_TIPO WHERE ID = " + _ID_DOC_TIPO)) {
                    case 11:
                        _strCadena = new archivos(Escritorio).leer("/xook/componentes/consultas/EstatusDocumentoFinanzas.sql");
                    break;
                    case 16:
                        _strCadena = new archivos(Escritorio).leer("/xook/componentes/consultas/EstatusDocumentoInventarios.sql");
                    break;
                    case 18:
                        _strCadena = new archivos(Escritorio).leer("/xook/componentes/consultas/EstatusDocumentoVenta.sql");
                    break;
                    case 22:
                        _strCadena = new archivos(Escritorio).leer("/xook/componentes/consultas/EstatusDocumentoCompra.sql");
                    break;
                    case 47:
                        _strCadena = new archivos(Escritorio).leer("/xook/componentes/consultas/EstatusDocumentoVentaDirecta.sql");
                    break;
                    case 83:
                        _strCadena = new archivos(Escritorio).leer("/xook/componentes/consultas/EstatusDocumentoProduccion.sql");
                    break;
                    case 95:
                        _strCadena = new archivos(Escritorio).leer("/xook/componentes/consultas/EstatusDocumentoGasto.sql");
                    break;
                    case 102:
                        _strCadena = new archivos(Escritorio).leer("/xook/componentes/consultas/EstatusDocumentoCRM.sql");
                    break;
                    case 135:
                        _strCadena = new archivos(Escritorio).leer("/xook/componentes/consultas/EstatusDocumentoProyecto.sql");
                    break;
                    case 332:
                        _strCadena = new archivos(Escritorio).leer("/xook/componentes/consultas/EstatusDocumentoVenta.sql");
                    break;
                    case 347:
                        _strCadena = new archivos(Escritorio).leer("/xook/componentes/consultas/EstatusDocumentoNomina.sql");
                    break;
                    case 480:
                        _strCadena = new archivos(Escritorio).leer("/xook/componentes/consultas/EstatusDocumentoPagoImpuesto.sql");
                    break;
                    case 1046:
                        _strCadena = new archivos(Escritorio).leer("/xook/componentes/consultas/EstatusDocumentoLogistica.sql");
                    break;
                    // Any module without a file falls back to an inline query. It lists the ID,
                    // description and observation of the statuses not linked to abs(type) in
                    // DOC_TIPO_CONTABILIZA. This query has no markers, so the replacements below
                    // leave it unchanged.
                    default:
                        _strCadena = "SELECT DOC_ESTATUS.ID, DOC_ESTATUS.DESCRIPCION, OBSERVACION FROM DOC_ESTATUS WHERE ID NOT IN(SELECT ID_DOC_ESTATUS FROM DOC_TIPO_CONTABILIZA WHERE ID_DOC_TIPO = ABS(" + _ID_DOC_TIPO + ")) ORDER BY ORDEN";
                    break;
                }
            }

            // replaceAll takes a regular expression, but '#', letters and '_' match literally
            // here, so every copy of each marker is replaced. #ID_DOC_TIPO is replaced first
            // without touching #ID_DOCUMENTO, because the two differ after "#ID_DOC". For type
            // 1102, employee 7 and document 55, the markers become 1102, 7 and 55.
            _strCadena = _strCadena.replaceAll("#ID_DOC_TIPO", String.valueOf(_ID_DOC_TIPO));
            _strCadena = _strCadena.replaceAll("#ID_RH_EMPLEADO", String.valueOf(_ID_RH_EMPLEADO));
            _strCadena = _strCadena.replaceAll("#ID_DOCUMENTO", String.valueOf(_ID_DOCUMENTO));

            exoTabla1.setConsulta(_strCadena);
            // Column 0 holds the value that becomes the answer. It is hidden from the user but is
            // still read by the selection handlers.
            exoTabla1.setColumnaOculta(0);
            exoTabla1.setAjustaUltimaColumna(true);
            // Loads the rows using the connection set in initComponents and the query set just
            // above.
            exoTabla1.getDatos();

            exoTabla1.requestFocus();

            ((JTable) exoTabla1.getViewport().getView()).addMouseListener(new java.awt.event.MouseAdapter() {
                    public void mouseClicked(java.awt.event.MouseEvent evt) {
                    // A double-click stores the first column of the selected row and closes the
                    // dialog. Integer.valueOf needs that cell to hold an integer string, so "12"
                    // yields 12.
                    if (evt.getClickCount() == 2) {
                        _StrRespuesta = exoTabla1.getValue(0);
                        _IntRespuesta = Integer.valueOf(exoTabla1.getValue(0));
                        dispose();
                    }
                }
            });

            ((JTable) exoTabla1.getViewport().getView()).addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    // Enter reuses the Seleccionar handler. It passes null because the handler
                    // never reads its event.
                    if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
                        btnSeleccionarActionPerformed(null);
                    }
                }
            });
        } catch (SQLException ex) {
            new msgError(Escritorio, tema, "<HTML><FONT COLOR=RED SIZE='18'>Error al obtener Modulo</FONT><HR>"
                    + "<P>"
                    + "<FONT COLOR=RED>Mensaje: </FONT>" + ex.getMessage() + "<BR>"
                    + "<FONT COLOR=RED>Estado: </FONT>" + ex.getSQLState() + "<BR>"
                    + "<FONT COLOR=RED>Descripcion: </FONT>" + ex.toString() + "<BR>"
                    + "</P></HTML>");
        } catch (NullPointerException ex) {
            new msgError(Escritorio, tema, "<HTML><FONT COLOR=RED SIZE='18'>Error al Traer Privilegio</FONT><HR>"
                + "<P>"
                    + "<FONT COLOR=RED>Mensaje: </FONT>" + ex.getMessage() + "<BR>"
                    + "<FONT COLOR=RED>Descripcion: </FONT>" + ex.toString() + "<BR>"
                + "</P></HTML>");
            _IntRespuesta = -1;
            ((JFrame) SwingUtilities.getWindowAncestor(this)).getGlassPane().setVisible(false);
            return;
        }

        // Blocks until a selection, Salir, Escape or the window box disposes the dialog. After
        // that, the getters hold the outcome.
        setVisible(true);
    }

    /**
     * Read after the constructor returns: the first-column text of the chosen row, or "-1" when
     * none was chosen.
     */
    public String getRespuesta() {
        return _StrRespuesta;
    }

    /**
     * Same choice as an int, or -1 when nothing was chosen or the NullPointerException branch ran.
     */
    public int getRespuestaId() {
        return _IntRespuesta;
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        exoPanelDegradado1 = new exoPanelDegradado(tema);
        btnSeleccionar = new exoBoton(tema);
        btnSalir = new exoBoton(tema);
        exoTabla1 = new exoTabla();
        exoPanel1 = new exoPanel(tema);
        jLabel4 = new exoEtiqueta(tema);
        jLabel1 = new exoEtiqueta(tema);

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Cambia Estatus");
        // windowClosed fires after dispose, which every closing path here uses, so the glass pane
        // shown in the constructor is hidden again.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosed(java.awt.event.WindowEvent evt) {
                formWindowClosed(evt);
            }
        });

        btnSeleccionar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/xook/sia/imagen/aceptar24.png"))); // NOI18N
        btnSeleccionar.setText("Seleccionar");
        // The button and the Enter key share one handler.
        btnSeleccionar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSeleccionarActionPerformed(evt);
            }
        });

        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/xook/sia/imagen/salir24.png"))); // NOI18N
        btnSalir.setText("Salir");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout exoPanelDegradado1Layout = new javax.swing.GroupLayout(exoPanelDegradado1);
        exoPanelDegradado1.setLayout(exoPanelDegradado1Layout);
        // Both buttons are 111 pixels wide. The gap between them, at least 135, takes any extra
        // width, so Seleccionar sits left and Salir sits right.
        exoPanelDegradado1Layout.setHorizontalGroup(
            exoPanelDegradado1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(exoPanelDegradado1Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(btnSeleccionar, javax.swing.GroupLayout.PREFERRED_SIZE, 111, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 135, Short.MAX_VALUE)
                .addComponent(btnSalir, javax.swing.GroupLayout.PREFERRED_SIZE, 111, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        exoPanelDegradado1Layout.setVerticalGroup(
            exoPanelDegradado1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, exoPanelDegradado1Layout.createSequentialGroup()
                .addGap(0, 0, Short.MAX_VALUE)
                .addGroup(exoPanelDegradado1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(btnSeleccionar, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(btnSalir, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE))
            )
        );

        // The table gets the connection before the constructor sets its query and calls getDatos.
        exoTabla1.setConexion(_DBconexion);
        exoTabla1.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N

        exoPanel1.setBackground(new java.awt.Color(204, 204, 204));

        jLabel4.setFont(new java.awt.Font("Tahoma", 0, 24)); // NOI18N
        jLabel4.setBorder(null);
        jLabel4.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        jLabel4.setText("Estatus Disponibles");
        jLabel4.setVerticalAlignment(javax.swing.SwingConstants.BOTTOM);

        jLabel1.setBorder(null);
        jLabel1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/xook/sia/imagen/checklist64.png"))); // NOI18N

        javax.swing.GroupLayout exoPanel1Layout = new javax.swing.GroupLayout(exoPanel1);
        exoPanel1.setLayout(exoPanel1Layout);
        exoPanel1Layout.setHorizontalGroup(
            exoPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(exoPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel1)
                .addGap(14, 14, 14)
                .addComponent(jLabel4, javax.swing.GroupLayout.DEFAULT_SIZE, 279, Short.MAX_VALUE)
                .addContainerGap())
        );
        exoPanel1Layout.setVerticalGroup(
            exoPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(exoPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(exoPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel1)
                    .addComponent(jLabel4, javax.swing.GroupLayout.PREFERRED_SIZE, 61, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(exoPanelDegradado1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(exoTabla1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(exoPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        // The header is fixed at 75 pixels and the button strip keeps its preferred height. The
        // table starts at 147 pixels and takes any extra height.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(exoPanel1, javax.swing.GroupLayout.PREFERRED_SIZE, 75, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(exoTabla1, javax.swing.GroupLayout.DEFAULT_SIZE, 147, Short.MAX_VALUE)
                .addGap(0, 0, 0)
                .addComponent(exoPanelDegradado1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
        );

        // Fixes the dialog size that the constructor uses to centre it.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Resets both answers to the no-selection values before closing.
     */
    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        _StrRespuesta = "-1";
        _IntRespuesta = -1;
        dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    /**
     * Reads the first column of the selected row. A NullPointerException or
     * IndexOutOfBoundsException from that read is reported as "a status must be selected". In that
     * case the dialog stays open so the user can try again.
     */
    private void btnSeleccionarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSeleccionarActionPerformed
        try {
            _StrRespuesta = exoTabla1.getValue(0);
            _IntRespuesta = Integer.valueOf(exoTabla1.getValue(0));
            dispose();
        } catch (NullPointerException | IndexOutOfBoundsException ex) {
            new msgError(Escritorio, tema, "<HTML><P STYLE='FONT-SIZE:0.40in; COLOR:RED; '>Se debe seleccionar un Estatus</P><BR>"
                    + "<P STYLE='FONT-SIZE:0.18in; BACKGROUND-COLOR:YELLOW; COLOR:BLUE'>"
                    + "Mensaje: " + ex.getMessage() + "<BR>"
                    + "Descripcion: " + ex.toString() + "<BR>"
                    + "</P></HTML>");
        }
    }//GEN-LAST:event_btnSeleccionarActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private exoBoton btnSalir;
    private exoBoton btnSeleccionar;
    private exoPanel exoPanel1;
    private exoPanelDegradado exoPanelDegradado1;
    private exoTabla exoTabla1;
    private exoEtiqueta jLabel1;
    private exoEtiqueta jLabel4;
    // End of variables declaration//GEN-END:variables

    private void formWindowClosed(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowClosed
        ((JFrame) SwingUtilities.getWindowAncestor(this)).getGlassPane().setVisible(false);
    }//GEN-LAST:event_formWindowClosed
}
