/*
 * A Swing panel that pairs a formatting toolbar with an HTML text pane, and that lets the user
 * insert images saved as numbered files. Both constructors build the widgets through
 * initComponents, then attach Swing's stock copy, cut, paste, bold and italic actions to the
 * toolbar buttons; the image button is wired inside initComponents. Each inserted image's file
 * name is recorded in a shared list. _TextoString rewrites the local file references to cid:
 * references, so a caller can read the HTML together with _Imagenes to pair each reference with
 * its file.
 */
package xook.componentes;

import zenvaza.componentes.Tema;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.io.StringReader;
import java.util.Vector;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultEditorKit;
import javax.swing.text.Document;
import javax.swing.text.StyledEditorKit;
import javax.swing.text.html.HTMLEditorKit;

import xook.componentes.utilerias.imagen;
import xook.sia.mensaje.msgError;

public class exoEditor extends JPanel
{

    private Tema tema;
    private exoDesktop Escritorio;
    /**
     * Number used in the next image's file name; it advances only after kit.read returns, so
     * successful inserts get distinct names.
     */
    int _contador = 0;
    /**
     * File names of inserted images in insertion order, for example correo0.jpg then correo1.jpg;
     * it is never cleared, even by setText.
     */
    Vector<String> _Imagenes;

    public exoEditor()
    {
        _Imagenes = new Vector<String>();
        initComponents();
        // These actions find their target as the focused text component, because the button is not
        // one; the buttons are made non-focusable in initComponents so a click leaves focus in
        // textPane.
        btnCopiar.addActionListener(new DefaultEditorKit.CopyAction());
        btnCortar.addActionListener(new DefaultEditorKit.CutAction());
        btnPegar.addActionListener(new DefaultEditorKit.PasteAction());
        btnNegrita.addActionListener(new StyledEditorKit.BoldAction());
        btnItalica.addActionListener(new StyledEditorKit.ItalicAction());
    }

    /**
     * Escritorio and tema are only passed to msgError when an image insert fails; the no-argument
     * constructor leaves both null.
     */
    public exoEditor(exoDesktop Escritorio, Tema tema)
    {
        this.Escritorio = Escritorio;
        this.tema = tema;
        _Imagenes = new Vector<String>();
        initComponents();

        btnCopiar.addActionListener(new DefaultEditorKit.CopyAction());
        btnCortar.addActionListener(new DefaultEditorKit.CutAction());
        btnPegar.addActionListener(new DefaultEditorKit.PasteAction());
        btnNegrita.addActionListener(new StyledEditorKit.BoldAction());
        btnItalica.addActionListener(new StyledEditorKit.ItalicAction());
    }

    @SuppressWarnings("unchecked")
    private void initComponents()
    {

        barraHerramientas = new JToolBar();
        btnCortar = new JButton();
        btnCopiar = new JButton();
        btnPegar = new JButton();
        btnPegarImagen = new JButton();
        jSeparator1 = new JToolBar.Separator();
        btnNegrita = new JButton();
        btnItalica = new JButton();
        jScrollPane1 = new JScrollPane();
        textPane = new JTextPane();

        barraHerramientas.setRollover(true);
        btnCortar.setIcon(new ImageIcon(getClass().getResource("/xook/sia/imagen/cortar.gif"))); // NOI18N
        btnCortar.setBorderPainted(false);
        btnCortar.setFocusable(false);
        btnCortar.setHorizontalTextPosition(SwingConstants.CENTER);
        btnCortar.setVerticalTextPosition(SwingConstants.BOTTOM);
        barraHerramientas.add(btnCortar);
        btnCopiar.setIcon(new ImageIcon(getClass().getResource("/xook/sia/imagen/reporte_16.png"))); // NOI18N
        btnCopiar.setBorderPainted(false);
        btnCopiar.setFocusable(false);
        btnCopiar.setHorizontalTextPosition(SwingConstants.CENTER);
        btnCopiar.setVerticalTextPosition(SwingConstants.BOTTOM);
        barraHerramientas.add(btnCopiar);
        btnPegar.setIcon(new ImageIcon(getClass().getResource("/xook/sia/imagen/pegar.gif"))); // NOI18N
        btnPegar.setBorderPainted(false);
        btnPegar.setFocusable(false);
        btnPegar.setHorizontalTextPosition(SwingConstants.CENTER);
        btnPegar.setVerticalTextPosition(SwingConstants.BOTTOM);
        barraHerramientas.add(btnPegar);
        btnPegarImagen.setIcon(new ImageIcon(getClass().getResource("/xook/sia/imagen/pegar.gif"))); // NOI18N
        btnPegarImagen.setBorderPainted(false);
        btnPegarImagen.setFocusable(false);
        btnPegarImagen.setHorizontalTextPosition(SwingConstants.CENTER);
        btnPegarImagen.setVerticalTextPosition(SwingConstants.BOTTOM);
        btnPegarImagen.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                btnPegarImagenActionPerformed(evt);
            }
        });
        barraHerramientas.add(btnPegarImagen);
        barraHerramientas.add(jSeparator1);
        btnNegrita.setIcon(new ImageIcon(getClass().getResource("/xook/sia/imagen/Bold_icon.png"))); // NOI18N
        btnNegrita.setBorderPainted(false);
        btnNegrita.setFocusable(false);
        btnNegrita.setHorizontalTextPosition(SwingConstants.CENTER);
        btnNegrita.setVerticalTextPosition(SwingConstants.BOTTOM);
        barraHerramientas.add(btnNegrita);
        btnItalica.setIcon(new ImageIcon(getClass().getResource("/xook/sia/imagen/Italic_icon.png"))); // NOI18N
        btnItalica.setBorderPainted(false);
        btnItalica.setFocusable(false);
        btnItalica.setHorizontalTextPosition(SwingConstants.CENTER);
        btnItalica.setVerticalTextPosition(SwingConstants.BOTTOM);
        barraHerramientas.add(btnItalica);

        // Setting text/html installs an HTMLEditorKit, which the cast in
        // btnPegarImagenActionPerformed depends on, and makes setText parse its input as HTML.
        textPane.setContentType("text/html");
        jScrollPane1.setViewportView(textPane);

        // The toolbar is held at its preferred height of 25 with no gap above the scroll pane,
        // which takes the remaining height; both stretch horizontally from 464.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(Alignment.LEADING)
                .addComponent(barraHerramientas, GroupLayout.DEFAULT_SIZE, 464, Short.MAX_VALUE)
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 464, Short.MAX_VALUE));
        layout.setVerticalGroup(
                layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addComponent(barraHerramientas, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 274, Short.MAX_VALUE)));
    }

    /**
     * Saves an image under the current counter, then builds an IMG fragment for that file and
     * parses it into the document at the caret. With _contador at 2 the fragment is <IMG
     * SRC='file:./correo2.jpg'>, correo2.jpg is added to _Imagenes and the counter becomes 3.
     */
    private void btnPegarImagenActionPerformed(ActionEvent evt)
    {
        try
        {
            // Only the base name is passed here, while the tag and the list below both append
            // .jpg, so the two must stay in step.
            imagen.salvarImagen("correo" + _contador);
            HTMLEditorKit kit = (HTMLEditorKit) textPane.getEditorKit();
            Document doc = textPane.getDocument();
            StringReader reader = new StringReader(
                    "<IMG SRC='file:./correo" + _contador + ".jpg'></IMG>");

            // The name is recorded before kit.read runs, so if read throws, the name stays in the
            // list but the counter is not advanced.
            _Imagenes.add("correo" + _contador + ".jpg");
            // HTMLEditorKit.read parses the fragment and inserts it at the caret offset, throwing
            // BadLocationException if that offset is not valid in the document.
            kit.read(reader, doc, textPane.getCaretPosition());
            _contador++;
        }
        catch (BadLocationException ex)
        {
            // The failure is shown in an HTML message built from the exception text, and the
            // insert stops without changing the counter.
            new msgError(Escritorio, tema, "<HTML>" +
                    "<P STYLE='FONT-SIZE:0.40in; COLOR:RED; '>Error crear archivos, mala localizacion</P>" +
                    "<BR>" +
                    "<P STYLE='FONT-SIZE:0.18in; BACKGROUND-COLOR:YELLOW; COLOR:BLUE'>" +
                    "Mensaje: " + ex.getMessage() + "<BR>Descripcion: " + ex.toString() +
                    "<BR>" +
                    "</P>" +
                    "</HTML>");
        }
        catch (IOException ex)
        {
            new msgError(Escritorio, tema, "<HTML>" +
                    "<P STYLE='FONT-SIZE:0.40in; COLOR:RED; '>Error IO al crear archivos</P>" +
                    "<BR>" +
                    "<P STYLE='FONT-SIZE:0.18in; BACKGROUND-COLOR:YELLOW; COLOR:BLUE'>" +
                    "Mensaje: " + ex.getMessage() + "<BR>Descripcion: " + ex.toString() +
                    "<BR>" +
                    "</P>" +
                    "</HTML>");
        }

    }
    private JToolBar barraHerramientas;
    private JButton btnCopiar;
    private JButton btnCortar;
    private JButton btnItalica;
    private JButton btnNegrita;
    private JButton btnPegar;
    private JButton btnPegarImagen;
    private JScrollPane jScrollPane1;
    private JToolBar.Separator jSeparator1;
    private JTextPane textPane;

    /**
     * Returns the pane's live document, so edits made through it show in the editor.
     */
    public Document _TextoDocumento()
    {
        return textPane.getDocument();
    }

    public String _TextoString()
    {
        // Turns each file:./ prefix written by the image insert into cid:, so that
        // SRC='file:./correo0.jpg' becomes SRC='cid:correo0.jpg'. replaceAll reads its first
        // argument as a regular expression.
        return textPane.getText().replaceAll("file:./", "cid:");
    }

    /**
     * Returns the list itself rather than a copy, so changes a caller makes to it affect later
     * calls.
     */
    public Vector<String> _Imagenes()
    {
        return _Imagenes;
    }

    /**
     * Replaces the whole content, parsed as HTML, but leaves _Imagenes and the counter as they
     * are.
     */
    public void setText( String Texto )
    {
        textPane.setText( Texto );
    }

    public Tema getTema()
    {
        return tema;
    }

    public void setTema(Tema tema)
    {
        this.tema = tema;
    }

    public exoDesktop getEscritorio()
    {
        return Escritorio;
    }

    public void setEscritorio(exoDesktop Escritorio)
    {
        this.Escritorio = Escritorio;
    }
}
