package xook.componentes.test;

import java.io.File;

public class xkImprimePostscritp {
    
    /**
     * Nothing to initialise; the instance only carries the print method.
     */
    public xkImprimePostscritp() {
    }
    
    public void _Imprime() {
        
        File _archivo = new File("");
        
    }
}
