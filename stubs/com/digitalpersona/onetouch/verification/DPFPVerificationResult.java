// Sustituto del SDK del lector de huellas (no hay lector ni SDK en un registro): solo lo que usa frmAutoriza.
package com.digitalpersona.onetouch.verification;

/** Resultado de comparar una muestra con una plantilla. */
public class DPFPVerificationResult {

    private final boolean verificada;

    public DPFPVerificationResult(boolean verificada) {
        this.verificada = verificada;
    }

    public boolean isVerified() {
        return verificada;
    }
}
