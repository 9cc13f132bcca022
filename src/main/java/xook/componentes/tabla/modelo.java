/*
 * Copies a JDBC ResultSet into a DefaultTableModel all at once in the constructor. Column names
 * come from the metadata labels, and each column's Java class is loaded from the driver-reported
 * class name. When the model is marked editable, only BigDecimal columns accept edits. The
 * ResultSet is kept and handed back after being read to its end.
 */
package xook.componentes.tabla;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;

import javax.swing.table.DefaultTableModel;

public class modelo extends DefaultTableModel
{
    private final ResultSetMetaData metaData;
   private java.util.List colClasses = null;
   private java.sql.ResultSet rs;
   private boolean Editable = false;

    public modelo(ResultSet rs, boolean Editable) throws
                                                 SQLException,
                                                 ClassNotFoundException
    {
       this.rs = rs;
       this.Editable = Editable;
        metaData = rs.getMetaData();

       colClasses = new java.util.ArrayList();

       int NumeroColumnas = metaData.getColumnCount();

        for (int IndiceColumna = 1; IndiceColumna <= NumeroColumnas; IndiceColumna++)
        {
            addColumn(metaData.getColumnLabel(IndiceColumna));

            String className =  metaData.getColumnClassName(IndiceColumna);

            // Throws ClassNotFoundException if the reported class cannot be loaded, and the
            // constructor then fails.
            colClasses.add(Class.forName(className));
        }

        // One buffer serves every row, because DefaultTableModel.addRow(Object[]) copies it into a
        // new row vector.
        Object[] renglon = new Object[NumeroColumnas];

        // DESPLEGAR LOS COMPONENTES DEL RESULTSET
        while(rs.next())
        {
            for(int i = 0; i < NumeroColumnas;i++)
            {
             renglon[i] = rs.getObject(i + 1);
            }

           addRow(renglon);
       }
    }

    // devolver el objeto Class que representa la columna
   public Class getColumnClass(int columna)
    {
       // Takes a 0-based index and matches metadata column index + 1.
       return (Class)colClasses.get(columna);
   }

   /**
    * For example, a NUMERIC column mapped to BigDecimal is editable only when Editable is true,
    * and every other column never is.
    */
   public boolean isCellEditable(int row, int column)
    {
    if( Editable)
    {
     if( getColumnClass(column) == String.class )
     {
      return false;
     }
     else
     {
      if( getColumnClass(column) == java.math.BigDecimal.class )
      {
       return true;
      }
      else
      {
       return false;
      }
     }
    }
    else
    {
     return false;
    }
   }

   public java.sql.ResultSet getResultSet()
   {
    // The constructor's loop has already moved it past its last row.
    return rs;
   }
}
