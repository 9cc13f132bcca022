// Sustituto del SDK del lector de huellas (no hay lector ni SDK en un registro): solo lo que usa frmAutoriza.
package com.digitalpersona.onetouch;

/** Plantilla guardada de una huella (RH_EMPLEADO.HUELLA): la imagen registrada y sus rasgos. */
public class DPFPTemplate extends DPFPFeatureSet {

    public DPFPTemplate(double[] rasgos) {
        super(rasgos);
    }
}
