/*
 * Shows a modal dialog that asks for approval from an employee who is allowed to authorize, either
 * by user name and password or by a fingerprint read on a OneTouch reader. The constructor builds
 * the layout, binds Escape to close, centres the window and reads a configuration value that
 * decides whether the reader's listeners are registered and capture is started. Then it shows the
 * dialog. Every outcome writes estatus, _intRespuesta, _ID_RH_EMPLEADO and Autorizado and then
 * disposes, so a caller reads the result through the getters once the constructor returns. Reader
 * events are passed to the Swing event thread with invokeLater before process touches the dialog.
 */
package zenvaza.componentes;

import com.digitalpersona.onetouch.DPFPCaptureFeedback;
import com.digitalpersona.onetouch.DPFPDataPurpose;
import com.digitalpersona.onetouch.DPFPFeatureSet;
import com.digitalpersona.onetouch.DPFPGlobal;
import com.digitalpersona.onetouch.DPFPSample;
import com.digitalpersona.onetouch.DPFPTemplate;
import com.digitalpersona.onetouch.capture.DPFPCapture;
import com.digitalpersona.onetouch.capture.event.DPFPDataAdapter;
import com.digitalpersona.onetouch.capture.event.DPFPDataEvent;
import com.digitalpersona.onetouch.capture.event.DPFPImageQualityAdapter;
import com.digitalpersona.onetouch.capture.event.DPFPImageQualityEvent;
import com.digitalpersona.onetouch.capture.event.DPFPReaderStatusAdapter;
import com.digitalpersona.onetouch.capture.event.DPFPReaderStatusEvent;
import com.digitalpersona.onetouch.capture.event.DPFPSensorAdapter;
import com.digitalpersona.onetouch.capture.event.DPFPSensorEvent;
import com.digitalpersona.onetouch.processing.DPFPFeatureExtraction;
import com.digitalpersona.onetouch.processing.DPFPImageQualityException;
import com.digitalpersona.onetouch.verification.DPFPVerification;
import com.digitalpersona.onetouch.verification.DPFPVerificationResult;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

import xook.componentes.exoBoton;
import xook.componentes.exoDesktop;
import xook.componentes.exoEtiqueta;
import xook.componentes.exoPanel;
import xook.componentes.exoPanelDegradado;
import xook.sia.basedatos.conexion;
import xook.sia.mensaje.msgError;

/**
 * A caller only needs to construct it and then query getRespuesta, isAutorizado or
 * getID_RH_EMPLEADO, because the constructor does not return until the dialog is gone.
 */
public class frmAutoriza extends JDialog {
    
    //Variables
    private Tema tema;
    private exoDesktop Escritorio;
    private conexion conexion;
    /**
     * Holds the authorizing employee's ID as text after a success and null otherwise, and is what
     * the overridden getName returns.
     */
    private String estatus  = null;
    /**
     * Stays -1 until an authorization succeeds, then becomes 1, and every refusal path sets it
     * back to -1.
     */
    private int _intRespuesta = -1;
    /**
     * Employee ID of whoever authorized, -1 before any attempt or after a refusal.
     */
    private int _ID_RH_EMPLEADO = -1;
    /**
     * Same outcome as _intRespuesta in boolean form, true only on the two success paths or through
     * setAutorizado.
     */
    private boolean Autorizado = false;
    // Empleados que pueden autorizar: los del departamento configurado o con el privilegio 33,
    // por contrasena o por huella
    private static final String PRIVILEGIADOS = "( ID_RH_DEPARTAMENTO IN( SELECT ARRAY_A_REGISTRO::BIGINT FROM ARRAY_A_REGISTRO(CAST('{' || (SELECT CADENA::VARCHAR FROM CFG_DOCUMENTO WHERE ID = 39) || '}' as VARCHAR[])) ) " +
            "or id in(select id_rh_empleado from rh_empleado_privilegio where id_rh_privilegio = 33) )";
    
    private DPFPTemplate template;
    /**
     * Used by process to compare one captured feature set against one stored template per call.
     */
    private DPFPVerification verificator = DPFPGlobal.getVerificationFactory().createVerification();
    /**
     * Created for every dialog even when the reader is disabled, and dispose calls stopCapture on
     * it whether or not Arranca ever ran.
     */
    private DPFPCapture capturer = DPFPGlobal.getCaptureFactory().createCapture();
    /**
     * Holds the features of the last sample, or null when extractFeatures rejected its quality.
     */
    public DPFPFeatureSet featuresverificacion;
    
    //Components
    private exoBoton btnAutoriza;
    private exoBoton btnCancela;
    private exoPanel exoPanel1;
    private exoPanel exoPanel2;
    private exoPanelDegradado exoPanelDegradado1;
    private exoEtiqueta jLabel1;
    private exoEtiqueta jLabel2;
    private exoEtiqueta jLabel3;
    private exoEtiqueta jLabel4;
    private JPasswordField tfPassword;
    private JPasswordField tfUsuario;

    
    /**
     * Creates new form frmAutoriza
     */
    public frmAutoriza(exoDesktop Escritorio, Tema tema, conexion _conexion) {
        // The second argument makes the dialog modal, so setVisible(true) at the end of this
        // constructor blocks until dispose is called.
        super(JOptionPane.getFrameForComponent(Escritorio),true);
        this.tema = tema;
        this.Escritorio = Escritorio;
        this.conexion = _conexion;
        // Must run before the centring below, since getWidth and getHeight are only meaningful
        // after pack has sized the dialog.
        initComponents();
        //ESCAPE closes the dialog
        KeyStroke ESCAPATE = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
            Action action_ESCAPATE = new AbstractAction() {
                                   @Override
                                   public void actionPerformed(ActionEvent e) {
                                       dispose();
                                   }
                       };
        // WHEN_IN_FOCUSED_WINDOW makes Escape work whichever field has focus. Closing this way
        // leaves the result fields at their initial -1, null and false values.
        this.getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(ESCAPATE,"ESCAPATE");
        this.getRootPane().getActionMap().put("ESCAPATE", action_ESCAPATE);
        // Centres the packed dialog on the screen. For example, a 1366x768 screen and a 500x250
        // dialog give a location of (683-250, 384-125) = (433, 259).
        Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
                  this.setLocation((d.width/2) - (this.getWidth()/2),(d.height/2) - (this.getHeight()/2));
        
        // Configuration row 220 equal to 1 turns on the fingerprint path, and any other value
        // leaves only the password fields. On an SQL error a message is shown and the dialog still
        // opens with the password path.
        try {
            //AQUI ARRANCARA EL DISPOSITIVO
            if ( conexion.intSP("SELECT VALOR FROM CFG_DOCUMENTO WHERE ID = 220") == 1 ) {
                // init has to come before Arranca so that the listeners are in place before the
                // reader delivers any sample.
                this.init();
                this.Arranca();
            }
        }catch (SQLException ex) {
            new msgError(Escritorio, tema, "<HTML>" + 
                    "<P STYLE='text-align:center; FONT-SIZE:0.30in; COLOR:RED; '>Error al obtener datos de configuracion de dispositivo biometrico</P>" +
                    "<BR>" + "<P STYLE='text-align:center; FONT-SIZE:0.18in; BACKGROUND-COLOR:YELLOW; COLOR:BLUE'>Mensaje: " + ex.getMessage() + "<BR>Estado: " + ex.getSQLState() + "<BR>Descripcion: " + ex.toString() + "<BR></P>" +
                    "</HTML>");
        }
        // Blocks here because the dialog is modal, and returns only after one of the paths has
        // called dispose.
        this.setVisible(true);
    }

    @Override
    public String getName() {
        // Overrides the Swing component name with the authorization result, so it returns the
        // employee ID text on success and null otherwise.
        return estatus;
    }
    
    /**
     * Every exit (Cancela, Esc, the password paths, the close box and the fingerprint paths) ends
     * here, so the reader stops together with the dialog.
     */
    @Override
    public void dispose() {
        capturer.stopCapture();
        super.dispose();
    }

    public int getRespuesta() {
        return _intRespuesta;
    }
    
    public int getID_RH_EMPLEADO() {
        return _ID_RH_EMPLEADO;
    }
    
    /**
     * Builds three stacked panels: a header with icon and title, the user and password fields, and
     * a button bar. pack at the end fixes the dialog size.
     */
    private void initComponents() {
        exoPanel1 = new exoPanel();
        jLabel1 = new exoEtiqueta(tema);
        jLabel2 = new exoEtiqueta(tema);
        tfPassword = new JPasswordField();
        // The user name field is also a password field, so the typed user name is masked as well.
        // comprobacion reads both fields with getText.
        tfUsuario = new JPasswordField();
        exoPanelDegradado1 = new exoPanelDegradado(tema);
        btnAutoriza = new exoBoton(tema);
        btnCancela = new exoBoton(tema);
        exoPanel2 = new exoPanel();
        jLabel4 = new exoEtiqueta(tema);
        jLabel3 = new exoEtiqueta(tema);

        // The window's close box ends in the overridden dispose, which stops the reader and leaves
        // the result as it was.
        this.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        this.setTitle("Autorizacion");
        this.setResizable(false);
        jLabel1.setFont(new Font("Tahoma", 0, 14));
        jLabel1.setText(" Usuario");

        jLabel2.setFont(new Font("Tahoma", 0, 14));
        jLabel2.setText(" Contrase\u00f1a");

        // Enter in the password field submits the form, while Enter in the user field only moves
        // focus here.
        tfPassword.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                tfPasswordKeyPressed(evt);
            }
        });

        tfUsuario.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                tfUsuarioKeyPressed(evt);
            }
        });

        GroupLayout exoPanel1Layout = new GroupLayout(exoPanel1);
        exoPanel1.setLayout(exoPanel1Layout);
        exoPanel1Layout.setHorizontalGroup(
            exoPanel1Layout.createParallelGroup(GroupLayout.LEADING)
            .add(exoPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .add(exoPanel1Layout.createParallelGroup(GroupLayout.LEADING)
                    .add(jLabel1, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                    .add(GroupLayout.TRAILING, jLabel2, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE))
                .add(0, 0, 0)
                .add(exoPanel1Layout.createParallelGroup(GroupLayout.LEADING)
                    .add(tfUsuario, GroupLayout.DEFAULT_SIZE, 345, Short.MAX_VALUE)
                    .add(tfPassword))
                .addContainerGap())
        );
        exoPanel1Layout.setVerticalGroup(
            exoPanel1Layout.createParallelGroup(GroupLayout.LEADING)
            .add(exoPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .add(exoPanel1Layout.createParallelGroup(GroupLayout.LEADING)
                    .add(jLabel1, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                    .add(tfUsuario, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(exoPanel1Layout.createParallelGroup(GroupLayout.LEADING)
                    .add(jLabel2, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                    .add(tfPassword, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(48, Short.MAX_VALUE))
        );
        btnAutoriza.setIcon(new ImageIcon(getClass().getResource("/xook/sia/imagen/aceptar24.png")));
        btnAutoriza.setText("Autoriza");
        btnAutoriza.setFont(new Font("Tahoma", 1, 14));
        // The Autoriza button runs the same check as pressing Enter in the password field.
        btnAutoriza.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btnAutorizaActionPerformed(evt);
            }
        });

        btnCancela.setIcon(new ImageIcon(getClass().getResource("/xook/sia/imagen/cancela24.png")));
        btnCancela.setText("Cancela");
        btnCancela.setFont(new Font("Tahoma", 1, 14));
        btnCancela.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btnCancelaActionPerformed(evt);
            }
        });

        GroupLayout exoPanelDegradado1Layout = new GroupLayout(exoPanelDegradado1);
        exoPanelDegradado1.setLayout(exoPanelDegradado1Layout);
        exoPanelDegradado1Layout.setHorizontalGroup(
            exoPanelDegradado1Layout.createParallelGroup(GroupLayout.LEADING)
            .add(exoPanelDegradado1Layout.createSequentialGroup()
                .addContainerGap()
                .add(btnAutoriza, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .add(btnCancela, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        exoPanelDegradado1Layout.setVerticalGroup(
            exoPanelDegradado1Layout.createParallelGroup(GroupLayout.LEADING)
            .add(exoPanelDegradado1Layout.createSequentialGroup()
                .add(exoPanelDegradado1Layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(btnAutoriza, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                    .add(btnCancela, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE))
                .add(0, 0, Short.MAX_VALUE))
        );

        exoPanel2.setBackground(new Color(204, 204, 204));
        jLabel4.setFont(new Font("Tahoma", 0, 24));
        jLabel4.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel4.setText("Identificacion de Usuario");
        jLabel4.setBorder(null);
        jLabel4.setVerticalAlignment(SwingConstants.BOTTOM);

        jLabel3.setIcon(new ImageIcon(getClass().getResource("/xook/sia/imagen/usuario64.png")));
        jLabel3.setBorder(null);

        GroupLayout exoPanel2Layout = new GroupLayout(exoPanel2);
        exoPanel2.setLayout(exoPanel2Layout);
        exoPanel2Layout.setHorizontalGroup(
            exoPanel2Layout.createParallelGroup(GroupLayout.LEADING)
            .add(exoPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .add(jLabel3)
                .add(14, 14, 14)
                .add(jLabel4, GroupLayout.DEFAULT_SIZE, 367, Short.MAX_VALUE)
                .addContainerGap())
        );
        exoPanel2Layout.setVerticalGroup(
            exoPanel2Layout.createParallelGroup(GroupLayout.LEADING)
            .add(exoPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .add(exoPanel2Layout.createParallelGroup(GroupLayout.LEADING)
                    .add(jLabel3)
                    .add(jLabel4, GroupLayout.PREFERRED_SIZE, 61, GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );

        GroupLayout layout = new GroupLayout(this.getContentPane());
        this.getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(exoPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .add(exoPanelDegradado1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .add(exoPanel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        // The header keeps a fixed 75-pixel height, the field panel takes any extra height, and
        // the button bar stays at its preferred height.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .add(exoPanel2, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE)
                .add(0, 0, 0)
                .add(exoPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .add(0, 0, 0)
                .add(exoPanelDegradado1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );
        this.pack();
    } 

    private void tfPasswordKeyPressed(KeyEvent evt) {
        // Only Enter triggers the check. Other keys just type into the field.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) { comprobacion(); }
    } 

    private void tfUsuarioKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // Moves to the password field instead of submitting, so a user name alone never starts
            // a query.
            tfPassword.requestFocus();
        }
    } 

    private void btnAutorizaActionPerformed(ActionEvent evt) {
        comprobacion();
    } 

    private void btnCancelaActionPerformed(ActionEvent evt) {
        // Clears the result so the caller sees a refusal, then closes through dispose, which also
        // stops the reader.
        estatus = null;
        _intRespuesta = -1;
        Autorizado = false;
        this.dispose();
    } 

    /**
     * Allows one attempt per dialog. An empty user name keeps the dialog open, but a wrong
     * password or an unknown or non-privileged user shows a message and closes it with a refusal.
     * Only an SQL error leaves the dialog open for a retry.
     */
    private void comprobacion() {
        ResultSet rs = null;
        try {
            if ( !tfUsuario.getText().equals("") ) {
                // Single quotes in the user name are doubled before they are placed in the
                // literal, so a user name such as O'Neil is sent as 'O''Neil'. The PRIVILEGIADOS
                // condition limits the rows to employees who may authorize.
                rs = conexion.exeQuery("SELECT id, password FROM rh_empleado " + 
                        "WHERE usuario = '" + tfUsuario.getText().replace("'", "''") + "' " + 
                        "AND " + PRIVILEGIADOS);
                // Only the first returned row is checked. No row means the user is either unknown
                // or lacks the privilege, and the code does not tell these apart.
                if (rs.next()) {
                    // compareTo equal to 0 means the typed text exactly matches the stored
                    // password column, case included.
                    if ( tfPassword.getText().compareTo(rs.getString("password")) == 0 ) {
                        // The column is read as "ID" although the query selects id. JDBC column
                        // label lookup ignores case, so both names match.
                        estatus = rs.getString("ID");
                        _intRespuesta = 1;
                        _ID_RH_EMPLEADO = rs.getInt("ID");
                        Autorizado = true;
                        this.dispose();
                    }else{
                        new msgError(Escritorio, tema, "<HTML><FONT COLOR=RED SIZE='18'>Autorizacion Negada</FONT><HR><H1>Consulta Administrador</H1></HTML>");
                        estatus = null;
                        _intRespuesta = -1;
                        _ID_RH_EMPLEADO = -1;
                        Autorizado = false;
                        this.dispose();
                    }
                } else {
                    new msgError(Escritorio, tema, "<HTML><FONT COLOR=RED SIZE='18'>No se tienen los Privilegios Correctos</FONT><HR><H1>Consulta Administrador</H1></HTML>");
                    estatus = null;
                    _intRespuesta = -1;
                    _ID_RH_EMPLEADO = -1;
                    Autorizado = false;
                    this.dispose();
                }
            } else {
                // An empty user name only prompts and refocuses, without querying or closing the
                // dialog.
                new msgError(Escritorio, tema, "<HTML><FONT COLOR=GREEN SIZE=18>y el usuario?</FONT><HR></HTML>");
                tfUsuario.requestFocus();
            }
        } catch (SQLException ex) {
            new msgError(Escritorio, tema, "<HTML>" + 
                    "<FONT COLOR=RED SIZE='18'>Error en Consulta</FONT>" + 
                    "<HR>" + 
                    "<P><FONT COLOR=RED>Mensaje: </FONT>" + ex.getMessage() + "<BR>" + 
                    "<FONT COLOR=RED>Estado: </FONT>" + ex.getSQLState() + "<BR>" +
                    "<FONT COLOR=RED>Descripcion: </FONT>" + ex.toString() + "<BR>" + 
                    "</P></HTML>");
        }
    } 
    
    /**
     * Records a success for employee _ID, with the same effect as a correct password. For example,
     * _ID 42 sets estatus to "42", the answer to 1 and Autorizado to true, then closes the dialog.
     */
    public void _AutorizaHuella(int _ID) {
        estatus = String.valueOf(_ID);
        _intRespuesta = 1;
        _ID_RH_EMPLEADO = _ID;
        Autorizado = true;
        this.dispose();
    }
    
    /**
     * Records a refusal and closes the dialog, the same way a failed password check ends.
     */
    public void _NiegaHuella() {
        estatus = null;
        _intRespuesta = -1;
        _ID_RH_EMPLEADO = -1;
        Autorizado = false;
        this.dispose();
    }

    /**
     * @return the Autorizado
     */
    public boolean isAutorizado() {
        // Reports only the flag. Callers that need the employee should use getID_RH_EMPLEADO.
        return Autorizado;
    }

    /**
     * @param Autorizado the Autorizado to set
     */
    public void setAutorizado(boolean Autorizado) {
        // Changes only the flag. estatus, _intRespuesta and _ID_RH_EMPLEADO keep their values.
        this.Autorizado = Autorizado;
    }
    
    /**
     * Runs on the Swing event thread for each captured sample. It loads the stored template of
     * every privileged employee who has one and verifies the sample against each in turn. The
     * first match authorizes that employee, and if none match the attempt is refused and the
     * dialog closes.
     */
    protected void process(DPFPSample sample){
        //Verificación
        featuresverificacion = extractFeatures(sample, DPFPDataPurpose.DATA_PURPOSE_VERIFICATION);
        // A sample rejected for image quality is ignored without a message. The dialog stays open
        // and capture continues, so another touch can be tried.
        if (featuresverificacion != null) {
            //Obtenemos la lista de huellas
            ResultSet rs = null;
            try {
                // Queries again on every sample, so templates stored after the dialog opened are
                // included.
                rs = conexion.exeQuery("SELECT ID, NOMBRE, HUELLA FROM RH_EMPLEADO WHERE HUELLA IS NOT NULL AND " + PRIVILEGIADOS);
                while(rs.next()){
                    //Obtiene la cadena armada
                    byte templateBuffer[] = rs.getBytes("HUELLA");
                    //Crea una instancia del DPFPTemplateFactory para crear una nueva huella a partir de una serie de bytes que ya teniamos
                    DPFPTemplate referenceTemplate = DPFPGlobal.getTemplateFactory().createTemplate(templateBuffer);
                    //Compara la huella capturada contra la huella guardada
                    DPFPVerificationResult result = verificator.verify(featuresverificacion, referenceTemplate);
                    //Si la huella fue vericada entonces le dice que la huella coincide
                    if(result.isVerified()){
                        estatus = rs.getString("ID");
                        _intRespuesta = 1;
                        _ID_RH_EMPLEADO = rs.getInt("ID");
                        Autorizado = true;
                        // Stops the reader here before disposing, and dispose calls stopCapture
                        // again.
                        capturer.stopCapture();
                        this.dispose();
                        return;
                    }
                }
                //Si no fue verificada muestra la autorizacion negada
                new msgError(Escritorio, tema, "<HTML><FONT COLOR=RED SIZE='18'>Autorizacion Negada</FONT><HR><H1>Consulta Administrador</H1></HTML>");
                estatus = null;
                _intRespuesta = -1;
                _ID_RH_EMPLEADO = -1;
                Autorizado = false;
                capturer.stopCapture();
                this.dispose();
            }catch (SQLException ex) {
                new msgError(Escritorio, tema, "<HTML>" + 
                        "<P STYLE='text-align:center; FONT-SIZE:0.30in; COLOR:RED; '>Error al obtener datos de Identificacion</P>" +
                        "<BR>" + "<P STYLE='text-align:center; FONT-SIZE:0.18in; BACKGROUND-COLOR:YELLOW; COLOR:BLUE'>Mensaje: " + ex.getMessage() + "<BR>Descripcion: " + ex.toString() + "<BR></P>" +
                        "</HTML>");
            }
        }
    }
    
    protected DPFPFeatureSet extractFeatures(DPFPSample sample, DPFPDataPurpose purpose){
        // A new extractor is made for every sample, and no state is carried between calls.
        DPFPFeatureExtraction extractor = DPFPGlobal.getFeatureExtractionFactory().createFeatureExtraction();
        try {
           return extractor.createFeatureSet(sample, purpose);
        }catch (DPFPImageQualityException e) {
           return null;
        }
    }
    
    protected void Arranca() {
        // Starts delivering reader events to the listeners that init registered. Without that
        // earlier call, captured samples would reach no handler.
        capturer.startCapture();
        System.out.println("Using the fingerprint reader, scan your fingerprint.");
    }

    protected void init() {
        // Only this data listener affects the result. It hands each sample to process on the Swing
        // event thread through invokeLater.
        capturer.addDataListener(new DPFPDataAdapter() {
            @Override 
            public void dataAcquired(final DPFPDataEvent e) {
                SwingUtilities.invokeLater(new Runnable() { 
                    public void run() {
                        System.out.println("LA HUELLA FUE CAPTURADA");
                        // The event is final so the Runnable can use it after dataAcquired has
                        // returned.
                        process(e.getSample());
                    }
                });
            }
        });

        // Connection changes are only logged to standard output and do not change the dialog.
        capturer.addReaderStatusListener(new DPFPReaderStatusAdapter()
        {
            @Override 
            public void readerConnected(final DPFPReaderStatusEvent e)
            {
                SwingUtilities.invokeLater(new Runnable() { 
                    public void run() {
                        System.out.println("The fingerprint reader was connected.");
                    }
                });
            }

            @Override 
            public void readerDisconnected(final DPFPReaderStatusEvent e)
            {
                SwingUtilities.invokeLater(new Runnable() { 
                    public void run() {
                        System.out.println("The fingerprint reader was disconnected.");
                    }
                });
            }
        });

        // Finger touch and removal are logged only. A sample reaches process only through the data
        // listener.
        capturer.addSensorListener(new DPFPSensorAdapter()
        {
            @Override 
            public void fingerTouched(final DPFPSensorEvent e)
            {
                SwingUtilities.invokeLater(new Runnable() { 
                    public void run() {
                        System.out.println("The fingerprint reader was touched.");
                    }
                });
            }

            @Override 
            public void fingerGone(final DPFPSensorEvent e)
            {
                SwingUtilities.invokeLater(new Runnable() { 
                    public void run() {
                        System.out.println("The finger was removed from the fingerprint reader.");
                    }
                });
            }
        });

        // Quality feedback is logged only. The actual rejection happens in extractFeatures.
        capturer.addImageQualityListener(new DPFPImageQualityAdapter()
        {
            @Override 
            public void onImageQuality(final DPFPImageQualityEvent e)
            {
                SwingUtilities.invokeLater(new Runnable() { 
                    public void run() {
                        // Any feedback other than CAPTURE_FEEDBACK_GOOD is logged as poor quality.
                        if (e.getFeedback().equals(DPFPCaptureFeedback.CAPTURE_FEEDBACK_GOOD)) {
                            System.out.println("LA CALIDAD DE LA HUELLA ES BUENA");
                        } else {
                            System.out.println("LA CALIDAD DE LA HUELA ES POBRE");
                        }
                    }
                });
            }
        });
    }
    
}
