/*
 * Plays an MP3 file through the Java Media Framework: the constructor passes the path to
 * PlaySound, which turns it into a file URL, prints that URL, then creates and starts a Player.
 */
package xook.componentes.utilerias;

import java.io.File;

import javax.media.Manager;
import javax.media.MediaLocator;
import javax.media.Player;

public class reproduceMP3 {

    public reproduceMP3(String _strRutaMP3){
        PlaySound(_strRutaMP3);
    }

    // Reproducir archivo MP3
    static void PlaySound(String _strRutaMP3) {
        try {
            File archivo = new File(_strRutaMP3);
            System.out.println( archivo.toURL().toExternalForm() );
            Player player = Manager.createPlayer(new MediaLocator(archivo.toURL()));
            player.start();
        } catch (Exception ex) {
            // Any failure, from URL conversion to player creation, ends here with only a printed
            // message and no rethrow.
            System.out.println("Can't Play");
        }
    }

    public static void main(String[] args) {
        new reproduceMP3("C:\\ProyectoSIA\\audios\\bienvenido_01.mp3");
    }
}
