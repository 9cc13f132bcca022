/*
 * Static image helpers. toBufferedImage turns any Image into an opaque RGB BufferedImage, resize
 * stretches one to a given size, and salvarImagen passes the clipboard image through
 * toBufferedImage to write a JPEG.
 */
package xook.componentes.utilerias;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;

/**
 * Conversion, escalado y guardado de imagenes.
 */
public class imagen {

    public static BufferedImage toBufferedImage(Image _imagen) {
        // Una imagen con transparencia se copia sin ella, como las demas, para poder guardarla como jpg
        if (_imagen instanceof BufferedImage && !((BufferedImage) _imagen).getColorModel().hasAlpha()) {
            // The same instance is returned, not a copy, so drawing on the result also changes the
            // argument.
            return (BufferedImage) _imagen;
        }
        // ImageIcon espera a que la imagen termine de cargarse
        _imagen = new ImageIcon(_imagen).getImage();
        // Width and height are -1 while still unknown, and BufferedImage rejects sizes below 1,
        // hence the floor of 1. Transparent pixels end up black on the new RGB image.
        BufferedImage destino = new BufferedImage(Math.max(1, _imagen.getWidth(null)), Math.max(1, _imagen.getHeight(null)), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = destino.createGraphics();
        g.drawImage(_imagen, 0, 0, null);
        g.dispose();
        return destino;
    }

    public static BufferedImage resize(BufferedImage _imagen, int ancho, int alto) throws IOException {
        // The result is exactly ancho by alto with no aspect ratio kept, so 64x32 into 32x32
        // halves only the width. Sizes below 1 make BufferedImage throw IllegalArgumentException.
        BufferedImage destino = new BufferedImage(ancho, alto, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = destino.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.drawImage(_imagen, 0, 0, ancho, alto, null);
        g.dispose();
        return destino;
    }

    /**
     * Guarda la imagen del portapapeles como ./<nombre>.jpg
     */
    public static void salvarImagen(String nombre) throws IOException {
        try {
            Image contenido = (Image) Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.imageFlavor);
            if (!ImageIO.write(toBufferedImage(contenido), "jpg", new File("./" + nombre + ".jpg"))) {
                throw new IOException("No se pudo guardar " + nombre + ".jpg");
            }
        } catch (UnsupportedFlavorException | IllegalStateException ex) {
            // A clipboard with no image and a clipboard that cannot be opened both surface as
            // IOException.
            throw new IOException("No hay imagen en el portapapeles", ex);
        }
    }
}
