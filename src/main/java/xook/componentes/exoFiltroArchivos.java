package xook.componentes;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Filtro del selector de archivos: las carpetas y los archivos con la extension dada.
 */
public class exoFiltroArchivos extends FileFilter {

    private final String extension;
    private final String descripcion;

    public exoFiltroArchivos(String extension, String descripcion) {
        this.extension = extension;
        this.descripcion = descripcion;
    }

    @Override
    public boolean accept(File archivo) {
        return archivo.isDirectory() || archivo.getName().toLowerCase().endsWith("." + extension.toLowerCase());
    }

    @Override
    public String getDescription() {
        return descripcion + " (*." + extension + ")";
    }
}
