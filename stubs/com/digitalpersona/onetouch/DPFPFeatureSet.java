// Sustituto del SDK del lector de huellas (no hay lector ni SDK en un registro): solo lo que usa frmAutoriza.
package com.digitalpersona.onetouch;

/** Rasgos de una muestra: la imagen reducida a una rejilla de grises normalizada. */
public class DPFPFeatureSet {

    private final double[] rasgos;

    public DPFPFeatureSet(double[] rasgos) {
        this.rasgos = rasgos;
    }

    public double[] getRasgos() {
        return rasgos;
    }
}
