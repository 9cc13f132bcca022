// Sustituto del SDK del lector de huellas (no hay lector ni SDK en un registro): solo lo que usa frmAutoriza.
package com.digitalpersona.onetouch;

/** Muestra tomada por el lector: la imagen de la huella tal como llega. */
public class DPFPSample {

    private final byte[] datos;

    public DPFPSample(byte[] datos) {
        this.datos = datos;
    }

    public byte[] getDatos() {
        return datos;
    }
}
