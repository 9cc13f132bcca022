/*
 * Shows a dialog for editing an HTML document in a JTextPane, with a toolbar, Edit and Style
 * menus, and a side list of variables, filled from a database query, whose entries can be inserted
 * into the text. The full constructor stores the theme, connection and desktop before
 * initComponents reads them, installs a document filter, loads the caller's HTML, then registers
 * undo tracking and builds the menus before showing the dialog. Edits feed one UndoManager that is
 * shared by the undo listener and the Undo and Redo actions. Closing through the Archivo menu sets
 * the flag read by getEstatus, and getTexto returns the pane's current HTML. The desktop's glass
 * pane is shown while the dialog is open and hidden again when it closes.
 */
package xook.componentes;

import zenvaza.componentes.Tema;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.UndoableEditEvent;
import javax.swing.event.UndoableEditListener;
import javax.swing.text.AbstractDocument;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultEditorKit;
import javax.swing.text.Document;
import javax.swing.text.JTextComponent;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;
import javax.swing.text.StyledEditorKit;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLEditorKit;
import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;
import javax.swing.undo.UndoManager;

import xook.sia.basedatos.conexion;
import xook.sia.mensaje.msgError;

/**
 * A JDialog whose widgets are built by initComponents; the public constructors finish the wiring,
 * and callers read the result through getTexto and getEstatus once the dialog has closed.
 */
public class exoEditorHTML extends JDialog {

    private Tema tema;
    private conexion _DBconexion;
    /**
     * Desktop component whose top-level JFrame's glass pane is shown while this dialog is open; it
     * stays null with the no-argument constructor.
     */
    private exoDesktop Escritorio;
    /**
     * Starts false and is set true only by the "Guardar y Salir" item; the window's close button
     * leaves it false, and "NO Guardar y Salir" sets it to false.
     */
    private boolean _boolGuardar = false;
    /**
     * The pane's styled document viewed as an AbstractDocument, so the constructors can attach the
     * document filter and the undo listener to it.
     */
    AbstractDocument doc;
    /**
     * Limit handed to the exoEditorHTMLFiltro document filter installed in both constructors.
     */
    static final int MAX_CHARACTERS = 300;
    /**
     * The text pane's actions keyed by their Action.NAME value; createActionTable fills it and
     * getActionByName reads it while the Edit menu is built.
     */
    HashMap<Object, Action> actions;
    /**
     * Created in createEditMenu; the undo listener and each of the two actions call into both, so
     * both must exist before the first undoable edit arrives.
     */
    private UndoAction undoAction;
    private RedoAction redoAction;
    /**
     * Single history shared by MyUndoableEditListener, which adds edits, and by UndoAction and
     * RedoAction, which step through it.
     */
    protected UndoManager undo = new UndoManager();

    /** Retorna el objeto HTML  */
    public String getTexto() {
        // Returns the whole document as serialized by the pane's editor kit, which is the HTML kit
        // because initComponents sets the content type to text/html.
        return textPane.getText();
    }

       /** Retorna el estado de actualizaciones del objeto
     *  true = al aplicar cambios se modificó el objeto
     *  false = al cerrar manualmente el objeto */
    public boolean getEstatus() {
        // Meaningful only after the dialog has closed: true means the user chose to save, so the
        // caller should take getTexto.
        return _boolGuardar;
    }

    /** Creates new form exoEditorHTML */
    public exoEditorHTML() {
        // JDialog's no-argument constructor runs implicitly here, so this dialog is modeless and
        // the setVisible call at the end returns at once.
        initComponents();

        // Sin escritorio no hay ventana principal que cubrir
        if (Escritorio != null) {
            ((JFrame) SwingUtilities.getWindowAncestor(Escritorio)).getGlassPane().setVisible(true);
        }

        //Associate the textpane and toolbar buttons
        btnCopiar.addActionListener(new DefaultEditorKit.CopyAction());
        // The toolbar buttons run the editor kit's text actions; because the buttons are not
        // focusable, the text pane keeps the focus, and these actions fall back on the focused
        // text component when the event source is not one.
        btnCortar.addActionListener(new DefaultEditorKit.CutAction());
        btnPegar.addActionListener(new DefaultEditorKit.PasteAction());
        btnNegrita.addActionListener(new StyledEditorKit.BoldAction());
        btnItalica.addActionListener(new StyledEditorKit.ItalicAction());
        //Configura el panel de limitacion de caracteres
        StyledDocument styledDoc = textPane.getStyledDocument();
        // JTextPane normally supplies a DefaultStyledDocument, an AbstractDocument subclass, so
        // the filter branch is taken; the else branch ends the whole JVM, not only this dialog.
        if (styledDoc instanceof AbstractDocument) {
            doc = (AbstractDocument) styledDoc;
            doc.setDocumentFilter(new exoEditorHTMLFiltro(MAX_CHARACTERS));
        } else {
            System.err.println("El texto del documento no es Abstracto");
            System.exit(-1);
        }
        //-------------------------------------
        doc.addUndoableEditListener(new MyUndoableEditListener());
        // Must be filled before createEditMenu, which looks up cut, copy, paste and select-all in
        // this table.
        actions = createActionTable(textPane);
        //Create the edit menu
        JMenu editMenu = createEditMenu();
        JMenu styleMenu = createStyleMenu();
        mb.add(editMenu);
        mb.add(styleMenu);

        // Centers the dialog using its packed size; for example, a 1920x1080 screen and a 700x400
        // dialog give x = 960 - 350 = 610 and y = 540 - 200 = 340.
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        setLocation(screenSize.width / 2 - (this.getWidth() / 2), screenSize.height / 2 - (this.getHeight() / 2));
        setVisible(true);
    }

public exoEditorHTML( exoDesktop Escritorio, String _documento, Tema tema, conexion DBconexion, String Consulta) {
        // Passing true makes the dialog modal, so the setVisible call at the end of this
        // constructor blocks until the dialog is disposed; by the time the caller gets the object
        // back, getTexto and getEstatus already hold the final result.
        super(JOptionPane.getFrameForComponent(Escritorio),true);
        this.tema=tema;
        this._DBconexion = DBconexion;
        // These assignments must come before initComponents, which passes tema to the themed label
        // and button and passes the connection to the variables list.
        this.Escritorio = Escritorio;
        /** Creates new form exoEditorHTML */
        initComponents();

        ((JFrame) SwingUtilities.getWindowAncestor(Escritorio)).getGlassPane().setVisible(true);
                //Associate the textpane and toolbar buttons
        btnCopiar.addActionListener(new DefaultEditorKit.CopyAction());
        btnCortar.addActionListener(new DefaultEditorKit.CutAction());
        btnPegar.addActionListener(new DefaultEditorKit.PasteAction());
        btnNegrita.addActionListener(new StyledEditorKit.BoldAction());
        btnItalica.addActionListener(new StyledEditorKit.ItalicAction());
        //Configura el panel de limitacion de caracteres
        StyledDocument styledDoc = textPane.getStyledDocument();
        if (styledDoc instanceof AbstractDocument) {
            doc = (AbstractDocument) styledDoc;
            doc.setDocumentFilter(new exoEditorHTMLFiltro(MAX_CHARACTERS));
        } else {
            System.err.println("El texto del documento no es Abstracto");
            System.exit(-1);
        }
    //-------------------------------------
        //asigna el contenido del editor
        //Inserta un documento HTML-rtf previemente guardado, antes de registrar los cambios que se pueden deshacer
        textPane.setText(_documento);
        // Registering the listener after setText keeps Undo from stepping back to the form's
        // default text; the listener's calls on undoAction and redoAction rely on createEditMenu,
        // just below, creating both before the user's first edit.
        doc.addUndoableEditListener(new MyUndoableEditListener());
        actions = createActionTable(textPane);
        //Create the edit menu
        JMenu editMenu = createEditMenu();
        JMenu styleMenu = createStyleMenu();
        mb.add(editMenu);
        mb.add(styleMenu);
        // The caller's query replaces the default one set in initComponents before getDatos is
        // called, so the list works from the caller's query.
        lstVariables.setConsulta(Consulta);
        lstVariables.getDatos();
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        setLocation(screenSize.width / 2 - (this.getWidth() / 2), screenSize.height / 2 - (this.getHeight() / 2));
        setVisible(true);
    }
    /** This method is called from within the constructor to
     * initialize the form.
     */
@SuppressWarnings("unchecked")
    private void initComponents() {//GEN-BEGIN:initComponents

        // Creates every widget, sets the default HTML body and lays out the pane, the variables
        // panel and the toolbar; it reads tema and _DBconexion, so those fields need to be set
        // before it runs.
        jScrollPane2 = new JScrollPane();
        textPane = new JTextPane();
        exoPanel1 = new exoPanel();
        lstVariables = new exoLista();
        jLabel47 = new exoEtiqueta(tema);
        btnInsertar = new exoBoton(tema);
        barraHerramientas = new JToolBar();
        btnCortar = new JButton();
        btnCopiar = new JButton();
        btnPegar = new JButton();
        btnPegarImagen = new JButton();
        jSeparator1 = new JToolBar.Separator();
        btnNegrita = new JButton();
        btnItalica = new JButton();
        mb = new JMenuBar();
        jMenu1 = new JMenu();
        jMenuItem1 = new JMenuItem();
        jMenuItem3 = new JMenuItem();
        jMenuItem2 = new JMenuItem();

        // The window's close button disposes the dialog without touching _boolGuardar, and every
        // dispose fires windowClosed, which hides the glass pane.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Editor de Documentos");
        addWindowListener(new WindowAdapter() {
            public void windowClosed(WindowEvent evt) {
                formWindowClosed(evt);
            }
        });

        // Setting the content type first installs the HTML editor kit and document, so the setText
        // call below is parsed as HTML and the casts to HTMLEditorKit and HTMLDocument in
        // btnPegarImagenActionPerformed hold.
        textPane.setContentType("text/html");
        // Placeholder shown when the no-argument constructor is used; the full constructor
        // replaces it with the caller's document.
        textPane.setText("<html>\r\n  <head>\r\n\r\n  </head>\r\n  <body>\r\n    <p style=\"margin-top: 0\">\r\n      \rInformacion del contrato\n    </p>\r\n  </body>\r\n</html>\r\n");
        jScrollPane2.setViewportView(textPane);

        lstVariables.setConexion( _DBconexion );
        lstVariables.setConsulta( "SELECT ID, DESCRIPCION FROM RH_CONTRATO_VARIABLE ORDER BY DESCRIPCION" );

        jLabel47.setFont(new Font("Tahoma", 0, 14));
        jLabel47.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel47.setText("Variables");

        btnInsertar.setIcon(new ImageIcon(getClass().getResource("/xook/sia/imagen/3Dpaloma16.png")));
        btnInsertar.setText("Insertar");
        btnInsertar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnInsertarActionPerformed(evt);
            }
        });

        GroupLayout exoPanel1Layout = new GroupLayout(exoPanel1);
        exoPanel1.setLayout(exoPanel1Layout);
        exoPanel1Layout.setHorizontalGroup(
            exoPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(exoPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(exoPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(btnInsertar, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(lstVariables, GroupLayout.DEFAULT_SIZE, 140, Short.MAX_VALUE)
                    .addComponent(jLabel47, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        // Stacks the label (20 px), the list and the button (30 px) at the top of the panel with
        // no gaps between them, leaving at least 265 px of growable space below.
        exoPanel1Layout.setVerticalGroup(
            exoPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(exoPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel47, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(lstVariables, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(btnInsertar, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(265, Short.MAX_VALUE))
        );

        barraHerramientas.setRollover(true);

        btnCortar.setIcon(new ImageIcon(getClass().getResource("/xook/sia/imagen/cortar.gif")));
        btnCortar.setToolTipText("Cortar");
        btnCortar.setBorderPainted(false);
        btnCortar.setFocusable(false);
        btnCortar.setHorizontalTextPosition(SwingConstants.CENTER);
        btnCortar.setVerticalTextPosition(SwingConstants.BOTTOM);
        barraHerramientas.add(btnCortar);

        btnCopiar.setIcon(new ImageIcon(getClass().getResource("/xook/sia/imagen/reporte_16.png")));
        btnCopiar.setToolTipText("Copiar");
        btnCopiar.setBorderPainted(false);
        btnCopiar.setFocusable(false);
        btnCopiar.setHorizontalTextPosition(SwingConstants.CENTER);
        btnCopiar.setVerticalTextPosition(SwingConstants.BOTTOM);
        barraHerramientas.add(btnCopiar);

        btnPegar.setIcon(new ImageIcon(getClass().getResource("/xook/sia/imagen/pegar.gif")));
        btnPegar.setToolTipText("Pegar");
        btnPegar.setBorderPainted(false);
        btnPegar.setFocusable(false);
        btnPegar.setHorizontalTextPosition(SwingConstants.CENTER);
        btnPegar.setVerticalTextPosition(SwingConstants.BOTTOM);
        barraHerramientas.add(btnPegar);

        btnPegarImagen.setIcon(new ImageIcon(getClass().getResource("/xook/sia/imagen/pegar.gif")));
        btnPegarImagen.setToolTipText("Pegar logo Empresa");
        btnPegarImagen.setBorderPainted(false);
        btnPegarImagen.setFocusable(false);
        btnPegarImagen.setHorizontalTextPosition(SwingConstants.CENTER);
        btnPegarImagen.setVerticalTextPosition(SwingConstants.BOTTOM);
        btnPegarImagen.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnPegarImagenActionPerformed(evt);
            }
        });
        barraHerramientas.add(btnPegarImagen);
        barraHerramientas.add(jSeparator1);

        btnNegrita.setIcon(new ImageIcon(getClass().getResource("/xook/sia/imagen/Bold_icon.png")));
        btnNegrita.setToolTipText("Negritas");
        btnNegrita.setBorderPainted(false);
        btnNegrita.setFocusable(false);
        btnNegrita.setHorizontalTextPosition(SwingConstants.CENTER);
        btnNegrita.setVerticalTextPosition(SwingConstants.BOTTOM);
        barraHerramientas.add(btnNegrita);

        btnItalica.setIcon(new ImageIcon(getClass().getResource("/xook/sia/imagen/Italic_icon.png")));
        btnItalica.setToolTipText("Italica");
        btnItalica.setBorderPainted(false);
        btnItalica.setFocusable(false);
        btnItalica.setHorizontalTextPosition(SwingConstants.CENTER);
        btnItalica.setVerticalTextPosition(SwingConstants.BOTTOM);
        barraHerramientas.add(btnItalica);

        jMenu1.setText("Archivo");

        jMenuItem1.setText("Guardar y Salir");
        jMenuItem1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItem1ActionPerformed(evt);
            }
        });
        jMenu1.add(jMenuItem1);

        jMenuItem3.setText("NO Guardar y Salir");
        jMenuItem3.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItem3ActionPerformed(evt);
            }
        });
        jMenu1.add(jMenuItem3);

        jMenuItem2.setText("Exportar archivo HTML");
        jMenuItem2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItem2ActionPerformed(evt);
            }
        });
        jMenu1.add(jMenuItem2);

        mb.add(jMenu1);

        setJMenuBar(mb);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addComponent(jScrollPane2, GroupLayout.DEFAULT_SIZE, 542, Short.MAX_VALUE)
                .addGap(0, 0, 0)
                .addComponent(exoPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
            .addComponent(barraHerramientas, GroupLayout.DEFAULT_SIZE, 702, Short.MAX_VALUE)
        );
        // The toolbar is fixed at 25 px on top; the text pane and the variables panel share the
        // remaining height side by side.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addComponent(barraHerramientas, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(exoPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jScrollPane2, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 346, Short.MAX_VALUE)))
        );

        // Sizes the dialog from the layouts before the constructors read getWidth and getHeight to
        // center it.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * The flag is set before dispose because dispose fires windowClosed and, with the modal
     * constructor, lets the caller resume and read getEstatus.
     */
    private void jMenuItem1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMenuItem1ActionPerformed
        // Guardar y Salir
        _boolGuardar = true;
        dispose();
}//GEN-LAST:event_jMenuItem1ActionPerformed

    /**
     * Asks for a target file, then writes the document through the editor kit as a byte stream
     * when the content type ends in /rtf, or as text through the pane's writer otherwise; with the
     * text/html type set in initComponents, the second branch runs. Cancelling returns early, and
     * the finally block still restores the default cursor.
     */
    private void jMenuItem2ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMenuItem2ActionPerformed
        // boton Exportar
        try {
            String type = textPane.getContentType();
            JFileChooser fc = new JFileChooser(System.getProperty("./"));

            exoFiltroArchivos filtroHTML = new exoFiltroArchivos("html", "Archivos HTML");
            fc.addChoosableFileFilter(filtroHTML);
            fc.setFileFilter(filtroHTML);

            if (fc.showSaveDialog(this) != JFileChooser.APPROVE_OPTION) {
                return;
            }

            File archivo = fc.getSelectedFile();
            // Opening the stream creates or truncates the chosen file at once, before any content
            // is written.
            OutputStream os = new BufferedOutputStream(new FileOutputStream(archivo));
            this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            Document _doc = textPane.getDocument();
            int length = _doc.getLength();

            if (type.endsWith("/rtf")) {
                try {
                    textPane.getEditorKit().write(os, _doc, 0, length);
                    os.close();
                } catch (BadLocationException e) {
                }
            } else {
                // OutputStreamWriter without a charset encodes with the platform default, and
                // closing the writer also closes the buffered stream beneath it.
                Writer w = new OutputStreamWriter(os);
                textPane.write(w);
                w.close();
            }
            // Any IOException from writing or closing skips this message and shows the error
            // message below instead.
            new msgError(Escritorio, tema, "<HTML><P STYLE='FONT-SIZE:0.40in; COLOR:BLACK; '>Archivo " + archivo.toString() + " creado correctamente</P>" +
                    "<BR><P STYLE='FONT-SIZE:0.18in; BACKGROUND-COLOR:YELLOW; COLOR:BLUE'></P></HTML>");
        } catch (IOException ex) {
            new msgError(Escritorio, tema, "<HTML><P STYLE='FONT-SIZE:0.40in; COLOR:RED; '>Error al crear Archivo</P>" +
                    "<BR><P STYLE='FONT-SIZE:0.18in; BACKGROUND-COLOR:YELLOW; COLOR:BLUE'>" +
                    "Mensaje: " + ex.getMessage() + "<BR>" +
                    "Descripcion: " + ex.toString() + "<BR></P></HTML>");
        } finally {
            this.setCursor(Cursor.getDefaultCursor());
        }
    }//GEN-LAST:event_jMenuItem2ActionPerformed

    /**
     * Replaces the current selection with the text of the list's selected entry, as its toString
     * gives it, or inserts that text at the caret when nothing is selected.
     */
    private void btnInsertarActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnInsertarActionPerformed
        textPane.replaceSelection(lstVariables.getSelectedItem().toString());
    }//GEN-LAST:event_btnInsertarActionPerformed

    private void jMenuItem3ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMenuItem3ActionPerformed
        _boolGuardar = false;
        dispose();
    }//GEN-LAST:event_jMenuItem3ActionPerformed

    private void btnPegarImagenActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnPegarImagenActionPerformed
        try {
            // Looks up one fixed row, for company 1 with description logo; only the first row
            // returned is used.
            ResultSet rs = _DBconexion.exeQuery("SELECT IMAGEN FROM CONF_EMPRESA_IMAGEN WHERE ID_CONF_EMPRESA = 1 AND DESCRIPCION = 'logo'");
            if( rs.next() ) {
                // A row whose IMAGEN is null is skipped without any message; only a missing row
                // shows the message below.
                if( rs.getBytes("IMAGEN") != null ) {
                    // Like the pictures pasted in exoEditor, the logo is saved in the working folder and
                    // appended at the end of the document as an IMG that loads it, so the editor shows it
                    // and getTexto() and the exported file keep it.
                    FileOutputStream fout = new FileOutputStream("logo");
                    // Any earlier file of the same name is overwritten.
                    fout.write(rs.getBytes("IMAGEN"));
                    fout.close();
                    HTMLEditorKit kit = (HTMLEditorKit) textPane.getEditorKit();
                    // Inserts at the document's end with pop and push depths of 0, so the tag is
                    // added at that position without closing or opening surrounding elements.
                    kit.insertHTML((HTMLDocument) textPane.getDocument(), textPane.getDocument().getLength(), "<IMG SRC='file:./logo'>", 0, 0, HTML.Tag.IMG);
                }
            }else {
                new msgError(Escritorio, tema, "<HTML><P STYLE='text-align:center; FONT-SIZE:0.30in; COLOR:RED; '>No contamos con una imagen definida como logo</P>" +
						"<BR><P STYLE='text-align:center; FONT-SIZE:0.18in; BACKGROUND-COLOR:YELLOW; COLOR:BLUE'></P></HTML>");
            }
        } catch (BadLocationException | IOException ex) {
            // File and insertion errors only reach the log, while database errors get a message
            // dialog.
            Logger.getLogger(exoEditorHTML.class.getName()).log(Level.SEVERE, null, ex);
        } catch ( SQLException ex) {
            new msgError(Escritorio, tema, "<HTML><P STYLE='text-align:center; FONT-SIZE:0.30in; COLOR:RED; '>Error al obtener datos</P>" +
						   "<BR><P STYLE='text-align:center; FONT-SIZE:0.18in; BACKGROUND-COLOR:YELLOW; COLOR:BLUE'>Mensaje: " + ex.getMessage() + "<BR>Estado: " + ex.getSQLState() + "<BR>Descripcion: " + ex.toString() + "<BR></P></HTML>");
        }
    }//GEN-LAST:event_btnPegarImagenActionPerformed

    /**
     * Runs after every dispose, whether from the menu items or the close button, and hides the
     * glass pane shown by the constructors; the null check covers the no-argument constructor,
     * where Escritorio is never set.
     */
    private void formWindowClosed(WindowEvent evt) {//GEN-FIRST:event_formWindowClosed
        if (Escritorio != null) {
            ((JFrame) SwingUtilities.getWindowAncestor(Escritorio)).getGlassPane().setVisible(false);
        }
    }//GEN-LAST:event_formWindowClosed

  

    /**
     * Receives every undoable edit from the document, stores it in the shared UndoManager, then
     * refreshes both actions so that their enabled state and label match the new history.
     */
    protected class MyUndoableEditListener
            implements UndoableEditListener {

        public void undoableEditHappened(UndoableEditEvent e) {
            //Record undoable edit
            undo.addEdit(e.getEdit());
            undoAction.updateUndoState();
            redoAction.updateRedoState();
        }
    }

    /**
     * Routes insert, remove and attribute-change notifications to a single handler,
     * displayEditInfo.
     */
    protected class MyDocumentListener
            implements DocumentListener {

        public void insertUpdate(DocumentEvent e) {
            displayEditInfo(e);
        }

        public void removeUpdate(DocumentEvent e) {
            displayEditInfo(e);
        }

        public void changedUpdate(DocumentEvent e) {
            displayEditInfo(e);
        }

        private void displayEditInfo(DocumentEvent e) {
        }
    }

    /**
     * Puts the two history actions first, then cut, copy, paste and select-all taken from the
     * pane's own action table, so createActionTable must already have filled actions.
     */
    protected JMenu createEditMenu() {
        JMenu menu = new JMenu("Edicion");

        //Undo and redo are actions of our own creation.
        undoAction = new UndoAction();
        menu.add(undoAction);

        redoAction = new RedoAction();
        menu.add(redoAction);

        menu.addSeparator();

        //These actions comes from the default editor kit.
        //Get the ones we want and stick them in the menu.
        menu.add(getActionByName(DefaultEditorKit.cutAction));
        menu.add(getActionByName(DefaultEditorKit.copyAction));
        menu.add(getActionByName(DefaultEditorKit.pasteAction));

        menu.addSeparator();

        menu.add(getActionByName(DefaultEditorKit.selectAllAction));
        return menu;
    }

    /**
     * Each item is a StyledEditorKit action that applies its attribute to the focused text pane's
     * selection and to the attributes used for further typing.
     */
    protected JMenu createStyleMenu() {
        JMenu menu = new JMenu("Estilo");
        Action action = new StyledEditorKit.BoldAction();
        // "Name" is the value of Action.NAME, so this replaces the action's built-in label with
        // the text shown in the menu.
        action.putValue("Name", "Negrita");
        menu.add(action);

        action = new StyledEditorKit.ItalicAction();
        action.putValue("Name", "Inclinada");
        menu.add(action);

        action = new StyledEditorKit.UnderlineAction();
        action.putValue("Name", "Subrayada");
        menu.add(action);

        menu.addSeparator();

        menu.add(new StyledEditorKit.FontSizeAction("12", 12));
        menu.add(new StyledEditorKit.FontSizeAction("14", 14));
        menu.add(new StyledEditorKit.FontSizeAction("18", 18));

        menu.addSeparator();

        menu.add(new StyledEditorKit.FontFamilyAction("Serif",
                "Serif"));
        menu.add(new StyledEditorKit.FontFamilyAction("SansSerif",
                "SansSerif"));

        menu.addSeparator();

        menu.add(new StyledEditorKit.ForegroundAction("Rojo",
                Color.red));
        menu.add(new StyledEditorKit.ForegroundAction("Verde",
                Color.green));
        menu.add(new StyledEditorKit.ForegroundAction("Azul",
                Color.blue));
        menu.add(new StyledEditorKit.ForegroundAction("Negro",
                Color.black));
        return menu;
    }

    /**
     * Returns length slots, of which only indexes 0 to 5 are filled; length must be at least 6 or
     * the assignments throw ArrayIndexOutOfBoundsException, and any larger value leaves the extra
     * slots null.
     */
    protected SimpleAttributeSet[] initAttributes(int length) {
        SimpleAttributeSet[] attrs =
                new SimpleAttributeSet[length];

        attrs[0] = new SimpleAttributeSet();
        StyleConstants.setFontFamily(attrs[0], "SansSerif");
        StyleConstants.setFontSize(attrs[0], 16);

        // Each variant copies the base set, so it starts as SansSerif 16 and changes one
        // attribute; attrs[3], for example, is SansSerif at 20 points and neither bold nor italic,
        // and attrs[5] is an unchanged copy.
        attrs[1] = new SimpleAttributeSet(attrs[0]);
        StyleConstants.setBold(attrs[1], true);

        attrs[2] = new SimpleAttributeSet(attrs[0]);
        StyleConstants.setItalic(attrs[2], true);

        attrs[3] = new SimpleAttributeSet(attrs[0]);
        StyleConstants.setFontSize(attrs[3], 20);

        attrs[4] = new SimpleAttributeSet(attrs[0]);
        StyleConstants.setFontSize(attrs[4], 12);

        attrs[5] = new SimpleAttributeSet(attrs[0]);
        return attrs;
    }

    /**
     * Keys each action by its Action.NAME value; when two actions share a name, the later one in
     * the array replaces the earlier.
     */
    private HashMap<Object, Action> createActionTable(JTextComponent textComponent) {
        HashMap<Object, Action> actions = new HashMap<Object, Action>();
        Action[] actionsArray = textComponent.getActions();
        for (int i = 0; i < actionsArray.length; i++) {
            Action a = actionsArray[i];
            actions.put(a.getValue(Action.NAME), a);
        }
        return actions;
    }

    private Action getActionByName(String name) {
        return actions.get(name);
    }

    /**
     * Menu action that steps the shared UndoManager back one edit; it starts disabled because the
     * history begins empty.
     */
    class UndoAction extends AbstractAction {

        public UndoAction() {
            setEnabled(false);
        }

        public void actionPerformed(ActionEvent e) {
            try {
                // A failure is printed, and the states below are still refreshed.
                undo.undo();
            } catch (CannotUndoException ex) {
                System.out.println("Unable to undo: " + ex);
                ex.printStackTrace();
            }
            updateUndoState();
            // Undoing makes a redo possible, so the Redo item's state is refreshed as well.
            redoAction.updateRedoState();
        }

        protected void updateUndoState() {
            // Shows the UndoManager's description of the next undo as the menu label, and falls
            // back to "Deshacer" and disables the item when there is nothing to undo.
            if (undo.canUndo()) {
                setEnabled(true);
                putValue(Action.NAME, undo.getUndoPresentationName());
            } else {
                setEnabled(false);
                putValue(Action.NAME, "Deshacer");
            }
        }
    }

    /**
     * Mirror of UndoAction in the forward direction; after a redo it also refreshes Undo, since
     * the redone edit can be undone again.
     */
    class RedoAction extends AbstractAction {

        public RedoAction() {
            setEnabled(false);
        }

        public void actionPerformed(ActionEvent e) {
            try {
                undo.redo();
            } catch (CannotRedoException ex) {
                System.out.println("Unable to redo: " + ex);
                ex.printStackTrace();
            }
            updateRedoState();
            undoAction.updateUndoState();
        }

        protected void updateRedoState() {
            if (undo.canRedo()) {
                setEnabled(true);
                // Like updateUndoState, with "Rehacer" as the label when nothing can be redone.
                putValue(Action.NAME, undo.getRedoPresentationName());
            } else {
                setEnabled(false);
                putValue(Action.NAME, "Rehacer");
            }
        }
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JToolBar barraHerramientas;
    private JButton btnCopiar;
    private JButton btnCortar;
    private exoBoton btnInsertar;
    private JButton btnItalica;
    private JButton btnNegrita;
    private JButton btnPegar;
    private JButton btnPegarImagen;
    private exoPanel exoPanel1;
    private exoEtiqueta jLabel47;
    private JMenu jMenu1;
    private JMenuItem jMenuItem1;
    private JMenuItem jMenuItem2;
    private JMenuItem jMenuItem3;
    private JScrollPane jScrollPane2;
    private JToolBar.Separator jSeparator1;
    private exoLista lstVariables;
    private JMenuBar mb;
    private JTextPane textPane;
    // End of variables declaration//GEN-END:variables

}
