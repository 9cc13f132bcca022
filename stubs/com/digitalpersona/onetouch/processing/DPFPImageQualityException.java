// Sustituto del SDK del lector de huellas (no hay lector ni SDK en un registro): solo lo que usa frmAutoriza.
package com.digitalpersona.onetouch.processing;

/** La muestra no sirve: no es una imagen o no tiene crestas. */
public class DPFPImageQualityException extends Exception {

    public DPFPImageQualityException(String mensaje) {
        super(mensaje);
    }
}
