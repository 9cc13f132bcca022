/*
 * Declares one no-argument method, _Imprime, which only creates a File object for an empty path.
 */
package xook.componentes.test;

import java.io.File;

public class xkImprimePostscript {
    
    public xkImprimePostscript() {
    }
    
    public void _Imprime() {
        
        File _archivo = new File("");
        
    }
}
