/*
 * Extends the Swing tree model with table columns, so each tree node can be read, edited and
 * written as a row of cells.
 */
package xook.componentes.TablaArbol;

import javax.swing.tree.TreeModel;

public interface MyTreeTableModel extends TreeModel {

    int getColumnCount();
    
    String getColumnName(int column);
    
    Class<?> getColumnClass(int column);
    
    Object getValueAt(Object node, int column);
    
    boolean isCellEditable(Object node, int column);
    
    void setValueAt(Object aValue, Object node, int column);
}
