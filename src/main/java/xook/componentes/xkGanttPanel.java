/*
 * Shows a scrollable chart built from query rows: each row becomes a dark label holding
 * DESCRIPCION and, to its right, a bar whose width in pixels is VALOR and whose text is ETIQUETA.
 * setConexion and setConsulta must be called before getDatos, because the constructor sets neither
 * the connection nor a usable query. Each getDatos call builds a fresh panel and puts it in the
 * scroll pane in place of the previous one. A fixed header row with two labels sits above the
 * scroll pane.
 */
package xook.componentes;

import zenvaza.componentes.Tema;

import java.awt.Color;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import xook.sia.basedatos.conexion;

public class xkGanttPanel extends javax.swing.JPanel {

    private Tema tema;
    private conexion _DBconexion;
    private exoDesktop Escritorio;    
    /**
     * The query must return the columns DESCRIPCION, ETIQUETA and VALOR, all read by getDatos.
     */
    private String _Consulta="";
    private JPanel Panel;
    private exoEtiqueta jLabel1;
    private exoEtiqueta jLabel2;
    private JPanel jPanel2;
    private JScrollPane jScrollPane1;
    public xkGanttPanel(Tema tema) {
        this.tema = tema;
        initComponents();
    }
    
    public void setConexion(conexion DBconexion){
        this._DBconexion=DBconexion;
    }
    
    public void setConsulta(String Consulta) {
        this._Consulta=Consulta;
    }

    /**
     * Runs the query and lays out one row per record; any SQLException is passed to the caller.
     */
    public void getDatos() throws SQLException {
        ResultSet rs = _DBconexion.exeQuery(_Consulta);
        // x stays at 10 for every row while y moves down 25 per row (20 px high plus a 5 px gap),
        // so the third row sits at y=60.
        int x = 10;
        int y = 10;
        JPanel Panel=new JPanel();
        Panel.setName("panelComponente");
        while (rs.next()){
            
           JLabel Etiqueta=new JLabel(" " + rs.getString("DESCRIPCION"));
           Etiqueta.setBackground(new Color(51,51,51));
           Etiqueta.setForeground(Color.yellow);
           Etiqueta.setOpaque(true);
           Panel.add(Etiqueta);
           // Absolute bounds place the description label from x=10 to x=210.
           Etiqueta.setBounds(x, y, 200, 20);
           xkGanttEtiqueta EtiquetaGannt=new xkGanttEtiqueta();
           EtiquetaGannt.setColor(Color.yellow);
           EtiquetaGannt.setText(rs.getString("ETIQUETA"));
           Panel.add(EtiquetaGannt);
           // The bar starts at x=220, 10 px after the label, and is VALOR pixels wide, so a VALOR
           // of 0 draws nothing.
           EtiquetaGannt.setBounds(x + 210, y, rs.getInt("VALOR"), 20);
           
           y += 25;
        }
        rs.close();
        Panel.setLayout(null);
        Panel.setBackground(new Color(153,153,153));
        javax.swing.GroupLayout jPanel2Layout = new javax.swing.GroupLayout(Panel);
        Panel.setLayout(jPanel2Layout);
        // The gaps give the panel a preferred width of 397 and a preferred height of y, so the
        // scroll pane can reach the last row; four rows leave y at 110, 5 px below the last row's
        // bottom at 105.
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 397, Short.MAX_VALUE)
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, y, Short.MAX_VALUE)
        );
        // Shows the newly built panel, leaving the earlier one out of view.
        jScrollPane1.setViewportView(Panel);
    }
    
    private void initComponents() {
        jPanel2 = new JPanel();
        jLabel1 = new exoEtiqueta(tema);
        jLabel2 = new exoEtiqueta(tema);
        jScrollPane1 = new JScrollPane();
        Panel = new JPanel();

        // Dark header behind the two column titles.
        jPanel2.setBackground(new Color(51, 51, 51));

        jLabel1.setText("Descripcion");

        jLabel2.setText("Avances");

        javax.swing.GroupLayout jPanel2Layout = new javax.swing.GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        // The first title is fixed at 114 px and the second takes the remaining width.
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addComponent(jLabel1, javax.swing.GroupLayout.PREFERRED_SIZE, 114, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jLabel2, javax.swing.GroupLayout.DEFAULT_SIZE, 499, Short.MAX_VALUE))
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jLabel1, javax.swing.GroupLayout.DEFAULT_SIZE, 23, Short.MAX_VALUE)
            .addComponent(jLabel2, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        Panel.setBackground(new Color(153, 153, 153));
        // Null layout, so the panel stays empty until getDatos builds its rows.
        Panel.setLayout(null);
        jScrollPane1.setViewportView(Panel);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jPanel2, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(jScrollPane1)
        );
        // Header at its preferred height with no gap, then the scroll pane starting at 329 px and
        // taking any extra height.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(jPanel2, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 329, Short.MAX_VALUE))
        );
    }
}
