// Sustituto del SDK del lector de huellas (no hay lector ni SDK en un registro): solo lo que usa frmAutoriza.
package com.digitalpersona.onetouch.verification;

import com.digitalpersona.onetouch.DPFPFeatureSet;
import com.digitalpersona.onetouch.DPFPTemplate;

/**
 * Compara los rasgos de la muestra con los de la plantilla por su correlacion; coinciden desde 0.9.
 */
public class DPFPVerification {

    private static final double UMBRAL = 0.9;

    public DPFPVerificationResult verify(DPFPFeatureSet muestra, DPFPTemplate plantilla) {
        double[] a = muestra.getRasgos();
        double[] b = plantilla.getRasgos();
        double correlacion = 0;
        for (int i = 0; i < a.length; i++) {
            correlacion += a[i] * b[i] / a.length;
        }
        return new DPFPVerificationResult(correlacion >= UMBRAL);
    }
}
