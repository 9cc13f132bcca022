/*
 * Loads a resource found through this class's own loader and returns its whole text as one string,
 * with every line ended by a newline character.
 */
package xook.componentes.utilerias;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;

import xook.componentes.exoDesktop;

public class archivos {
    
    private exoDesktop Escritorio;
    private String strQuery = "";
    private URL url;
    
    /** Creates a new instance of archivos */
    public archivos(exoDesktop _Escritorio) {
        this.Escritorio = _Escritorio;
    }
    
    public String leer(String _ruta) throws IOException {
        String linea = "";
        // Each call returns only the file it reads.
        strQuery = "";
        
        // getResource resolves a path starting with / from the classpath root and any other path
        // relative to this class's package; a resource that is not found gives null, so openStream
        // below throws NullPointerException.
        url = getClass().getResource(_ruta);
        
        try (BufferedReader breader = new BufferedReader(new InputStreamReader(url.openStream()))) {
            while((linea = breader.readLine()) != null) {
                // A resource with the lines a and b returns "a\nb\n", and an empty resource
                // returns "".
                strQuery = strQuery + linea + "\n";
            }
        }
        
        return strQuery;
    }
}
