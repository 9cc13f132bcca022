/*
 * Receives clicks on a table cell button, with row and column.
 */
package xook.componentes;

public interface exoTablaBotonListener {

      public  void exoTablaBotonClicked(int fila, int columna);

}
