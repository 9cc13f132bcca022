/*
 * A movable panel with a title bar and an HTML editor pane that shows rows fetched by a
 * configurable SQL query. The constructor builds the components first, then hooks the title bar so
 * a press records where the pointer grabbed it and each drag moves the whole panel by the
 * pointer's travel. Refrescar runs Consulta on the shared connection, joins each row's DATOS
 * column with line breaks, appends Informacion and wraps the result in html tags; an SQLException
 * opens an error message on the desktop instead. paintComponent applies the Transparente alpha
 * while the panel's own background is painted.
 */
package xook.componentes;

import zenvaza.componentes.Tema;

import java.awt.AlphaComposite;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.LayoutStyle;

import xook.sia.basedatos.conexion;
import xook.sia.mensaje.msgError;

public class xkFrameInterno extends JPanel {

    /**
     * Theme handed to every themed child component and to the error message built in Refrescar.
     */
    private Tema tema;
    /**
     * Connection used only by Refrescar to run Consulta.
     */
    private conexion _DBconexion;
    /**
     * Used only as the owner of the error message shown when the query fails.
     */
    private exoDesktop Escritorio;
    /**
     * Alpha used in paintComponent, where 1 means fully opaque; AlphaComposite.derive accepts only
     * values from 0 to 1 and throws IllegalArgumentException outside that range.
     */
    private float Transparente = 1;
    /**
     * Pointer position inside the title bar at the moment of the press, in title bar coordinates;
     * read by the drag handler.
     */
    private int px;
    private int py;
    /**
     * The query must return a column named DATOS, which is the only column Refrescar reads.
     */
    private String Consulta = "Select 1";
    private JFrame _Padre;
    /**
     * Kept in step with the title label by setTitulo; the label starts with the same text.
     */
    private String Titulo = "Titulo";
    /**
     * HTML fragment appended after the query rows on every refresh.
     */
    private String Informacion = "";
    private JEditorPane Editor;
    private exoBoton btnTituloClose;
    private exoBoton btnTituloRefresca;
    private JScrollPane jScrollPane1;
    private exoEtiqueta lbTitulo;
    private exoPanelDegradado pnTitulo;

    public xkFrameInterno(exoDesktop Escritorio, Tema tema, conexion DBconexion) {
        this.tema = tema;
        this._DBconexion = DBconexion;
        this.Escritorio = Escritorio;

        // Must run before the listeners below are added, because pnTitulo is null until
        // initComponents creates it.
        initComponents();
        // Allow dragging the panel by its title bar
        pnTitulo.addMouseListener(new MouseAdapter() {

            @Override
            public void mousePressed(MouseEvent me) {
                px = me.getX();
                py = me.getY();
            }
        });
        pnTitulo.addMouseMotionListener(new MouseMotionAdapter() {

            @Override
            public void mouseDragged(MouseEvent me) {
                // The title bar moves with the panel, so event coordinates stay relative to the
                // grab point and each event adds only the travel since the last move; e.g. panel
                // at (100,50), pressed at (30,5), dragged to (40,8) gives a new location of
                // (110,53).
                setLocation(getX() + me.getX() - px, getY() + me.getY() - py);
            }
        });
        setVisible(true);
    }

    private void initComponents() {
        pnTitulo = new exoPanelDegradado(tema);
        btnTituloClose = new exoBoton(tema);
        lbTitulo = new exoEtiqueta(tema);
        btnTituloRefresca = new exoBoton(tema);
        jScrollPane1 = new JScrollPane();
        Editor = new JEditorPane();
        // Both icons are loaded from the classpath, so the image files must be present there when
        // the panel is built.
        btnTituloClose.setIcon(new ImageIcon(getClass().getResource("/xook/sia/imagen/cancela16.png")));
        btnTituloClose.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                btnTituloCloseActionPerformed(evt);
            }
        });
        lbTitulo.setFont(new Font("Tahoma", Font.BOLD, 12));
        lbTitulo.setText("Titulo");
        btnTituloRefresca.setIcon(new ImageIcon(getClass().getResource("/xook/sia/imagen/entradasalida24.png")));
        btnTituloRefresca.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                btnTituloRefrescaActionPerformed(evt);
            }
        });
        GroupLayout pnTituloLayout = new GroupLayout(pnTitulo);
        pnTitulo.setLayout(pnTituloLayout);
        // Label fixed at 144 px, then refresh and close buttons at their preferred widths, the row
        // aligned to the trailing edge.
        pnTituloLayout.setHorizontalGroup(pnTituloLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(GroupLayout.Alignment.TRAILING, pnTituloLayout.createSequentialGroup().addComponent(lbTitulo, GroupLayout.PREFERRED_SIZE, 144, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(btnTituloRefresca, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(btnTituloClose, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)));
        // All three title bar components are 20 px high and sit at the top of the bar.
        pnTituloLayout.setVerticalGroup(pnTituloLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(pnTituloLayout.createSequentialGroup().addGroup(pnTituloLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(btnTituloClose, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE).addComponent(lbTitulo, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE).addComponent(btnTituloRefresca, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
        // HTML content type so the markup produced by Refrescar is rendered rather than shown as
        // text.
        Editor.setContentType("text/html");
        jScrollPane1.setViewportView(Editor);
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(pnTitulo, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE));
        // Title bar is 20 px high with no gap above the scroll pane, which starts at 130 px and
        // takes any extra height.
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addComponent(pnTitulo, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE).addGap(0, 0, 0).addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 130, Short.MAX_VALUE)));
    }

    private void btnTituloCloseActionPerformed(ActionEvent evt) {
        // Only hides the panel; its query, text and position are kept and it can be shown again.
        this.setVisible(false);
    }

    private void btnTituloRefrescaActionPerformed(ActionEvent evt) {
        Refrescar();
    }

    public String getTitulo() {
        return Titulo;
    }

    public void setTitulo(String Titulo) {
        lbTitulo.setText(Titulo);
        this.Titulo = Titulo;
    }

    @Override
    protected void paintComponent(Graphics g) {
        Graphics2D g2 = (Graphics2D) g;
        g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        // The current composite is saved so it can be put back once the background has been
        // painted.
        AlphaComposite old = (AlphaComposite) g2.getComposite();
        // e.g. Transparente 0.5 paints the background half see-through over whatever lies beneath.
        g2.setComposite(AlphaComposite.SrcOver.derive(this.getTransparente()));
        super.paintComponent(g);
        g2.setComposite(old);
    }

    public float getTransparente() {
        return Transparente;
    }

    public void setTransparente(float Transparente) {
        this.Transparente = Transparente;
    }

    public String getInformacion() {
        return Informacion;
    }

    public void setInformacion(String Informacion) {
        this.Informacion = Informacion;
    }

    public String getConsulta() {
        return Consulta;
    }

    public void setConsulta(String Consulta) {
        this.Consulta = Consulta;
    }

    public void Refrescar() {
        // try-with-resources closes the ResultSet whether reading succeeds or throws.
        try (ResultSet rs_extra = _DBconexion.exeQuery(Consulta)) {
            String Datos = "";
            while (rs_extra.next()) {
                // Each row adds its DATOS value and a break; rows "A" and "B" give "A<br />B<br
                // />", and a null value becomes the text "null".
                Datos += rs_extra.getString("DATOS") + "<br />";
            }
            // Replaces the previous content each time; with no rows only Informacion is shown.
            Editor.setText("<html>" + Datos + Informacion + "</html>");
        } catch (SQLException ex) {
            // Only SQLException is caught; the editor keeps its previous content and the message
            // shows the text, SQL state and full description of the exception.
            new msgError(Escritorio, tema, "<HTML><FONT COLOR=RED SIZE='18'>Error al Traer Privilegio</FONT><HR>"
                    + "<P><FONT COLOR=RED>Mensaje: </FONT>" + ex.getMessage()
                    + "<BR><FONT COLOR=RED>Estado: </FONT>" + ex.getSQLState()
                    + "<BR><FONT COLOR=RED>Descripcion: </FONT>" + ex.toString()
                    + "<BR></P></HTML>");
        }
    }
}
