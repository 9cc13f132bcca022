package xook.componentes;

import java.awt.Adjustable;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.text.NumberFormat;
import java.util.Locale;

import javax.swing.GroupLayout;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JViewport;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;
import javax.swing.table.TableColumnModel;

import xook.sia.basedatos.conexion;

/**
 * Esta clase funciona como el exoTabla pero tiene la opcion de mostrar la sumatoria de las columnas numericas.
 * Para obtener los datos de la tabla se debe de llamar al metodo getDatos.
 * Para obtener el valor de una columna se debe de llamar al metodo getValue.
 * Para ocultar una columna se debe de llamar al metodo setColumnaOculta, espeficicando cual es la columna que se quiere ocultar.
 *
 */
public class exoTablaFooter extends JPanel implements TableColumnModelListener {

    private AdjustmentListener listener;
    private NumberFormat df;
    private JPanel PanelTotales;
    private JScrollPane scroll;
    private xook.componentes.exoTabla table;

    public exoTablaFooter() {
        initComponents();
        // Totals use the Mexican Spanish locale with exactly two decimals, so a sum of 1234.5
        // shows as "1,234.50".
        df = NumberFormat.getInstance(new Locale("es", "MX"));
        df.setMaximumFractionDigits(2);
        df.setMinimumFractionDigits(2);
        listener = new MyAdjustmentListener();
        // Both listeners copy the table's horizontal scroll position to the totals strip, so each
        // total stays under its column while the table scrolls sideways.
        table.getViewport().addChangeListener(new ScrollEscucha());
        table.getHorizontalScrollBar().addAdjustmentListener(listener);
    }

    /**
     * Este metodo sirve para obtener los datos de la tabla.
     * Ademas se remueven y se vuelven a crear los cuadros de totales, con las
     * sumatorias de las columnas donde son campos numericos.
     */
    public void getDatos() {
        table.getDatos();
        // This footer listens to the table's column model so that resizing and moving columns are
        // mirrored in the totals row.
        table._tabla.getColumnModel().addColumnModelListener(this);
        // The totals are rebuilt from scratch with one box per column, in column order.
        // columnMarginChanged and columnMoved find boxes by that index.
        PanelTotales.removeAll();
        for (int i = 0; i < table.getColumnCount(); i++) {
            if (table.getColumnaNumerica(i)) {
                JTextField Cuadro = new JTextField(df.format(table.getSumaColumna(i)));
                Cuadro.setHorizontalAlignment(JTextField.RIGHT);
                PanelTotales.add(Cuadro);
            } else {
                // Non-numeric columns get an empty box so that the boxes after it stay under their
                // columns.
                JTextField Cuadro = new JTextField("");
                PanelTotales.add(Cuadro);
            }
        }
        // The strip starts after the table's row-number column, so each box sits under its column.
        scroll.setRowHeaderView(javax.swing.Box.createRigidArea(new Dimension(table.getRowHeader().getPreferredSize().width, 0)));
        // Sizes the new boxes to the current column widths right away, without waiting for a
        // resize event.
        columnMarginChanged(new ChangeEvent(table._tabla.getColumnModel()));
    }

    /**
     * Con este metodo se puede asignar una consulta para hacer la conexion a al DB.
     * @param Consulta
     */
    public void setConsulta(String Consulta) {
        table.setConsulta(Consulta);
    }

    /**
     * Este metodo sirve para asignar una instancia de conexion a la base de datos.
     * @param DBconexion
     */
    public void setConexion(conexion DBconexion) {
        table.setConexion(DBconexion);
    }

    /**
     * Este metodo sirve para poder ocultar una columna especificada.
     * @param Columna
     */
    public void setColumnaOculta(int Columna) {
        table.setColumnaOculta(Columna);
    }

    /**
     * Este metodo sirve para poder asignar un ancho en pixeles de una columna especificada.
     * @param Columna
     * @param Tamano
     */
    public void setColumnaTamano(int Columna, int Tamano) {
        table.setColumnaTamano(Columna, Tamano);
    }

    private void initComponents() {
        table = new exoTabla();
        scroll = new JScrollPane();
        PanelTotales = new JPanel();
        // The strip is a single row that only scrolls sideways. It shows no bar of its own: its
        // position is set by the table's scrollbar through the listeners.
        scroll.setHorizontalScrollBarPolicy(javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        scroll.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
        PanelTotales.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
        scroll.setViewportView(PanelTotales);
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // The table takes the extra space. The totals strip sits directly under it with no gap, at
        // a fixed preferred height of 24.
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(table, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(scroll, GroupLayout.DEFAULT_SIZE, 387, Short.MAX_VALUE));
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addComponent(table, GroupLayout.DEFAULT_SIZE, 53, Short.MAX_VALUE).addGap(0, 0, 0).addComponent(scroll, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)));
    }

    @Override
    public void columnMarginChanged(ChangeEvent e) {
        TableColumnModel tcm = table._tabla.getColumnModel();
        int columns = tcm.getColumnCount();
        for (int i = 0; i < columns; i++) {
            // This relies on getDatos having created at least as many boxes as the model has
            // columns. Box i corresponds to view column i.
            JTextField textField = (JTextField) PanelTotales.getComponent(i);
            Dimension d = textField.getPreferredSize();
            // Only the width is copied. The height stays the text field's own preferred height.
            d.width = tcm.getColumn(i).getWidth();
            textField.setPreferredSize(d);
        }
        // The relayout is queued on the event thread instead of running inside the listener
        // callback.
        SwingUtilities.invokeLater(new Runnable() {

            @Override
            public void run() {
                PanelTotales.revalidate();
            }
        });
    }

    /**
     * Metodo que sirve para visualizar el movimiento de la columna en la seccion footer.
     *
     * @param e TableColumnModelEvent
     */
    @Override
    public void columnMoved(TableColumnModelEvent e) {
        // Moves the box from the old index to the new one. When both indexes are equal, removing
        // and re-adding at the same index leaves the order unchanged.
        Component moved = PanelTotales.getComponent(e.getFromIndex());
        PanelTotales.remove(e.getFromIndex());
        PanelTotales.add(moved, e.getToIndex());
        PanelTotales.validate();
    }

    @Override
    public void columnAdded(TableColumnModelEvent e) {
    }

    @Override
    public void columnRemoved(TableColumnModelEvent e) {
    }

    @Override
    public void columnSelectionChanged(ListSelectionEvent e) {
    }

    /**
     * Metodo para obtener el viewport de la tabla.
     * @return JViewport
     */
    public JViewport getViewport() {
        return table.getViewport();
    }

    /**
     * Obtiene el valor de la columna indicada.
     *
     * @param Columna
     * @return
     */
    public String getValue(int Columna) {
        return table.getValue(Columna);
    }

    public void setFiltro(String text, int Columna) {
        table.setFiltro(text, Columna);
    }

    class MyAdjustmentListener implements AdjustmentListener {

        @Override
        public void adjustmentValueChanged(AdjustmentEvent evt) {

            Adjustable source = evt.getAdjustable();

            // Intermediate values are ignored while the thumb is being dragged. The footer catches
            // up once the drag ends.
            if (evt.getValueIsAdjusting()) {
                return;
            }

            int orient = source.getOrientation();
            if (orient == Adjustable.HORIZONTAL) {
                // Copying the pixel offset works because each box is as wide as its column.
                scroll.getHorizontalScrollBar().setValue(table.getHorizontalScrollBar().getValue());
            }
        }
    }

    class ScrollEscucha implements ChangeListener {

        @Override
        public void stateChanged(ChangeEvent e) {
            scroll.getHorizontalScrollBar().setValue(table.getHorizontalScrollBar().getValue());
        }
    }
}
