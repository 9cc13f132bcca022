/*
 * A background thread that drives a waiting screen. Its constructor installs a glass pane on the
 * frame that holds the desktop and shows it at once. The thread then rewrites the pane's message
 * label about once a second until detener clears the flag and hides the pane. setMensaje appends
 * text that the next refresh displays.
 */
package xook.componentes.espera;

import zenvaza.componentes.Tema;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import xook.componentes.exoDesktop;

public class clsEspera extends Thread {
    //VARIABLES DE CONFIGURACION
    private Tema tema;
    
    //VARIABLES DE REFERENCIA
    private exoDesktop Escritorio;

    //BANDERAS DE CONFIGURACION
    private volatile boolean continuar=true;

    private int contador=0;
    private String Mensaje="Espere un momento...";
    
    //VENTANAS
    private xkGlassPaneEspera _GlassPaneCarga;

    private pnAviso Avisos;

    public clsEspera(exoDesktop Escritorio,Tema tema) {
        this.tema = tema;
        this.Escritorio = Escritorio;

        // The desktop must already sit inside a JFrame, because the cast and setGlassPane run
        // right after this line.
        _GlassPaneCarga = new xkGlassPaneEspera(tema);
        ((JFrame)SwingUtilities.getWindowAncestor(Escritorio)).setGlassPane(_GlassPaneCarga);

        Avisos=_GlassPaneCarga.getAvisos();

        _GlassPaneCarga.mostrar(true);
    }

    public void detener(){
        continuar=false;
        _GlassPaneCarga.mostrar(false);
    }

    @Override
    public void run(){
        // The flag is checked only between sleeps, so the loop ends up to about one second after
        // detener.
        while(continuar){
            try {
                sleep(1000);
                    // The html wrapper lets the label wrap long messages across lines.
                    Avisos.tfMensaje.setText("<html>"+Mensaje+"</html>");
            } catch (InterruptedException ex) {
                // An interrupt hides the pane but leaves continuar true, so the loop keeps
                // running; only detener ends it.
                _GlassPaneCarga.mostrar(false);
                System.out.println("Problemas en tiempo de espera");
                System.out.println(ex.toString());
            }
        }
    }

    
    /**
     * @return the Mensaje
     */
    public String getMensaje() {
        return Mensaje;
    }

    /**
     * @param Mensaje texto que se agrega al mensaje actual
     */
    public void setMensaje(String Mensaje) {
        // Appends rather than replaces: after setMensaje("Cargando") the text reads "Espere un
        // momento... Cargando".
        this.Mensaje=this.Mensaje+" "+Mensaje;
    }
 

}
