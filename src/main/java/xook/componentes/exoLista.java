/*
 * Drop-down that shows descriptions while keeping a matching id and an optional auxiliary value
 * for each row. Three combo boxes are kept aligned by index: lstPadre is the only one laid out and
 * visible, lstHijo holds ids and lstAuxiliar holds auxiliary values, and lstPadre's item listener
 * copies its selected index to the other two. Rows come either from setDatos one at a time or from
 * getDatos, which fills all three from a query run on the connection or from a result set stored
 * beforehand. The connection and query, or a result set, must be set before getDatos is called.
 */
package xook.componentes;

import zenvaza.componentes.Tema;

import java.awt.Color;
import java.awt.event.ItemEvent;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;

import javax.swing.GroupLayout;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JPanel;
import javax.swing.JTextField;

import xook.sia.basedatos.conexion;
import xook.sia.mensaje.msgError;

public class exoLista extends JPanel
{
    private Tema tema;

    private String _consulta;
    private conexion _DBconexion;
    private exoDesktop Escritorio;
    private JInternalFrame _parentInternalFrame;
    private JFrame _parentFrame;
    private ResultSet rsPersonalizado;

    /**
     * The three lists must hold the same number of items in the same order, because selection is
     * synced by index alone.
     */
    private JComboBox lstAuxiliar;
    private JComboBox lstHijo;
    private JComboBox lstPadre;
    /**
     * Counts only the rows loaded by getDatos; setDatos does not change it.
     */
    private int Contador=0;

    /**
     * Creates new form exoLista
     */
    public exoLista()
    {
        initComponents();
        // The combo's editor component is cast to JTextField to colour it yellow; the editor is
        // shown only when the list is editable.
        JTextField text=(JTextField)lstPadre.getEditor().getEditorComponent();
        text.setBackground(Color.YELLOW);
    }

    public void setFramePadre(JInternalFrame parent)
    {
        _parentInternalFrame = parent;
    }

    public void setFramePadre(JFrame parent)
    {
        _parentFrame = parent;
    }

    public void setDatos(String _object, int _indice)
    {
        // lstPadre is appended last because adding its first item selects it and fires the
        // listener, which needs index 0 to exist already in the other two lists; rows added here
        // get a blank auxiliary value.
        lstAuxiliar.addItem("");
        lstHijo.addItem(String.valueOf(_indice));
        lstPadre.addItem(_object);
    }

    public ResultSet getRsPersonalizado()
    {
        return rsPersonalizado;
    }

    public void setRsPersonalizado(ResultSet rsPersonalizado)
    {
        this.rsPersonalizado = rsPersonalizado;
    }

    public void getDatos()
    {
        ResultSet _rs;
        boolean _existe_auxiliar = false;
        try
        {
            // All three lists and the count are cleared first, so each call replaces the rows
            // rather than appending to them.
            Contador=0;
            lstAuxiliar.removeAllItems();
            lstHijo.removeAllItems();
            lstPadre.removeAllItems();

            //Para no buscar 2 veces el Result set, si ya lo tenemos lo utilizamos.
            if(rsPersonalizado == null)
            {
                // With no stored result set the query runs on the connection; a null connection
                // raises an exception that lands in the general Exception branch below.
                _rs = _DBconexion.exeQuery(_consulta);
            }else{
                // A stored result set is read from its current cursor position and is not rewound,
                // so once a call has read it to the end, a later call gets no rows from it.
                _rs = rsPersonalizado;
            }
            ResultSetMetaData _rsmd = _rs.getMetaData();
            // Column names are compared in upper case, so a column named auxiliar or Auxiliar also
            // selects the auxiliary mode.
            for(int i=1; i<=_rsmd.getColumnCount(); i++)
            {
                if(_rsmd.getColumnName(i).toUpperCase().equals("AUXILIAR"))
                {
                    _existe_auxiliar = true;
                    break;

                }
            }
            if(_existe_auxiliar)
            {
                // When AUXILIAR is present this loop reads every row and leaves the cursor at the
                // end, so the loop below adds nothing; otherwise only the loop below runs, with
                // blank auxiliary values.
                while(_rs.next())
                {
                    lstAuxiliar.addItem(_rs.getString("AUXILIAR"));
                    // Each row needs ID and DESCRIPCION columns; if one is missing, a SQLException
                    // is reported below and the rows read so far stay in the lists.
                    lstHijo.addItem(_rs.getString("ID"));
                    lstPadre.addItem(_rs.getString("DESCRIPCION"));
                    Contador++;
                }
            }

            while(_rs.next())
            {
                lstAuxiliar.addItem("");
                lstHijo.addItem(_rs.getString("ID"));
                lstPadre.addItem(_rs.getString("DESCRIPCION"));
                Contador++;
            }
            lstPadre.setRenderer(new ArcListRenderer());

        } catch (SQLException ex)
        {
            // SQL failures are logged to standard output and also shown to the user with the SQL
            // state; other exceptions produce only the dialog.
            System.out.println("================================================");
            System.out.println("Al obtener datos: "+ ex.toString());
            System.out.println("================================================");
            new msgError(Escritorio, tema,
                "<HTML><P STYLE='text-align:center; FONT-SIZE:0.40in; COLOR:RED; '>Error al obtener Consulta, Posible perdida de conexion</P><BR>"
                + "<P STYLE='text-align:center; FONT-SIZE:0.18in; BACKGROUND-COLOR:YELLOW; COLOR:BLUE'>Mensaje: " + ex.getMessage()
                + "<BR>Estado: " + ex.getSQLState()
                + "<BR>Descripcion: " + ex.toString() + "<BR></P></HTML>");
        }
        catch (Exception ex)
        {
            new msgError(Escritorio, tema,
                "<HTML><P STYLE='text-align:center; FONT-SIZE:0.40in; COLOR:RED; '>Error al obtener Consulta</P><BR>"
                + "<P STYLE='text-align:center; FONT-SIZE:0.18in; BACKGROUND-COLOR:YELLOW; COLOR:BLUE'>Mensaje: " + ex.getMessage()
                + "<BR>Descripcion: " + ex.toString() + "<BR></P></HTML>");
        }
    }

    public int getAuxiliar()
    {
        // Returns -1 when nothing is selected; otherwise the selected text must parse as an
        // integer, or NumberFormatException propagates.
        if(lstAuxiliar.getSelectedItem() != null)
        {
            return Integer.valueOf(lstAuxiliar.getSelectedItem().toString());
        } else
        {
            return -1;
        }
    }

    public int getIndice()
    {
        if(lstHijo.getSelectedItem() != null)
        {
            return Integer.valueOf(lstHijo.getSelectedItem().toString());
        } else
        {
            return -1;
        }
    }

    public void setIndice(int _id)
    {
        // Ids are stored as strings, so the number is converted before the lookup; copying the
        // index to lstPadre then fires its listener, which aligns lstAuxiliar as well.
        lstHijo.setSelectedItem(String.valueOf(_id));
        lstPadre.setSelectedIndex(lstHijo.getSelectedIndex());
    }

    public Object getSelectedItem()
    {
        return lstPadre.getSelectedItem();
    }

    @Override
    public void requestFocus()
    {
        lstPadre.requestFocus();
    }

    public void setConsulta(String consulta)
    {
        this._consulta = consulta;
    }

    public String getConsulta()
    {
        return _consulta;
    }

    public void setConexion(conexion DBconexion)
    {
        this._DBconexion = DBconexion;
    }

    public conexion getConexion()
    {
        return _DBconexion;
    }

    public String getValue()
    {
        // Throws NullPointerException when nothing is selected, unlike getIndice, which returns
        // -1.
        return lstPadre.getSelectedItem().toString();
    }

    public void setSelectedIndex(int i)
    {
        lstPadre.setSelectedIndex(i);
    }

    public void setSelectedItem(String _id)
    {
        // Finds the row by its id string in lstHijo and selects the same position in lstPadre; an
        // empty list gives index -1, which clears the selection.
        lstHijo.setSelectedItem(_id);
        int posicion = lstHijo.getSelectedIndex();
        lstPadre.setSelectedIndex(posicion);


    }

    public void setSelectedValue(String _descripcion)
    {
        lstPadre.setSelectedItem(_descripcion);
    }

    @Override
    public void setEnabled(boolean b)
    {
        // Only the visible list is toggled, and isEnabled below reports that list's state rather
        // than the panel's.
        lstPadre.setEnabled(b);
    }

    @Override
    public boolean isEnabled()
    {
        return lstPadre.isEnabled();
    }

    public void remover()
    {
        Contador=0;
        lstAuxiliar.removeAllItems();
        lstHijo.removeAllItems();
        lstPadre.removeAllItems();
    }

    public JComboBox getComponente()
    {
        // Returns the hidden id list, not the visible one.
        return lstHijo;
    }

    public JComboBox getComponentePadre()
    {
        return lstPadre;
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents()
    {

        lstHijo = new javax.swing.JComboBox<>();
        // Heavyweight popups are used, so the drop-downs can appear above heavyweight components.
        lstHijo.setLightWeightPopupEnabled(false);
        lstAuxiliar = new javax.swing.JComboBox<>();
        lstAuxiliar.setLightWeightPopupEnabled(false);
        lstPadre = new javax.swing.JComboBox<>();
        lstPadre.setLightWeightPopupEnabled(false);

        lstHijo.setName("ListaHijo"); // NOI18N

        lstAuxiliar.setName("ListaAuxiliar"); // NOI18N

        setBackground(new Color(0, 153, 255));
        setName("pnlPrincipal"); // NOI18N

        lstPadre.setName("ListaPadre"); // NOI18N
        lstPadre.addItemListener(new java.awt.event.ItemListener()
        {
            public void itemStateChanged(ItemEvent evt)
            {
                lstPadreItemStateChanged(evt);
            }
        });

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // Only lstPadre is added to the layout; the id and auxiliary lists are never displayed.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(lstPadre, 0, 129, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(lstPadre)
        );
    }// </editor-fold>//GEN-END:initComponents

    private void lstPadreItemStateChanged(ItemEvent evt)//GEN-FIRST:event_lstPadreItemStateChanged
    {//GEN-HEADEREND:event_lstPadreItemStateChanged
        // Runs for both deselection and selection events, and copying the same index twice has no
        // further effect; an index beyond the end of either hidden list makes setSelectedIndex
        // throw IllegalArgumentException, which is why the three lists must stay aligned.
        lstHijo.setSelectedIndex(lstPadre.getSelectedIndex());
        lstAuxiliar.setSelectedIndex(lstPadre.getSelectedIndex());
    }//GEN-LAST:event_lstPadreItemStateChanged

    public int getItemCount()
    {
        return Contador;
    }

}
