/*
 * Static helpers that turn a Date, or a JXDatePicker's date, into text or numbers. The string
 * helpers wrap the formatted value in single quotes so it can be placed straight into a PostgreSQL
 * statement; two others extract the year or the month as an int. Each call builds a fresh
 * SimpleDateFormat and returns null, or -1 for the int helpers, when given null.
 */
package xook.componentes.utilerias;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.jdesktop.swingx.JXDatePicker;

public class fechas 
{    
    public static String getFechaPostgres(Date _tfFecha) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
         if(_tfFecha == null) return null;
        return "'"+formatter.format(_tfFecha)+"'";
    }
    public static String getFechaPostgresDate(Date _tfFecha) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
         if(_tfFecha == null) return null;
        return "'"+formatter.format(_tfFecha)+"'";
    }
    public static String getFechaHoraPostgres(Date _tfFecha) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        if(_tfFecha == null) return null;
        return "'"+formatter.format(_tfFecha)+"'";
    }
    public static String getFechaLarga(Date _tfFecha)
    {
        // Day and month names come from the default locale, and the result is quoted like the
        // others.
        SimpleDateFormat formatter = new SimpleDateFormat("EEEE dd MMMM yyyy");
         if(_tfFecha == null) return null;
        return "'"+formatter.format(_tfFecha)+"'";
    }
    public static String getFechaPostgres(JXDatePicker _tfFecha) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
         if(_tfFecha == null) return null;
        return "'"+formatter.format(_tfFecha.getDate())+"'";
    }
    public static String getFechaPostgres(JXDatePicker _tfFecha,String _Formato)
    {
        // Any SimpleDateFormat pattern is accepted; an invalid one throws IllegalArgumentException
        // here, before the null check runs.
        SimpleDateFormat formatter = new SimpleDateFormat(_Formato);
         if(_tfFecha == null) return null;
        return "'"+formatter.format(_tfFecha.getDate())+"'";
    }
    public static int getAnio(Date _tfFecha)
    {
         SimpleDateFormat formatter = new SimpleDateFormat("yyyy"); 
         if(_tfFecha == null) return -1;
         return Integer.valueOf(formatter.format(_tfFecha));
    }
    public static int getMes(Date _tfFecha)
    {
         SimpleDateFormat formatter = new SimpleDateFormat("MM"); 
         if(_tfFecha == null) return -1;
         // Formats to two digits and parses them back, e.g. "03" becomes 3.
         return Integer.valueOf(formatter.format(_tfFecha));
    }
}
