// Sustituto del SDK del lector de huellas (no hay lector ni SDK en un registro): solo lo que usa frmAutoriza.
package com.digitalpersona.onetouch;

import com.digitalpersona.onetouch.capture.DPFPCapture;
import com.digitalpersona.onetouch.processing.DPFPFeatureExtraction;
import com.digitalpersona.onetouch.processing.DPFPImageQualityException;
import com.digitalpersona.onetouch.verification.DPFPVerification;

/** Punto de entrada: las fabricas de captura, extraccion, plantillas y verificacion. */
public class DPFPGlobal {

    /** Crea los objetos del lector. */
    public static class Fabrica {

        public DPFPCapture createCapture() {
            return new DPFPCapture();
        }

        public DPFPFeatureExtraction createFeatureExtraction() {
            return new DPFPFeatureExtraction();
        }

        public DPFPVerification createVerification() {
            return new DPFPVerification();
        }

        /** Una plantilla guardada es la imagen de la huella registrada. */
        public DPFPTemplate createTemplate(byte[] datos) {
            try {
                return new DPFPTemplate(DPFPFeatureExtraction.rasgos(datos));
            } catch (DPFPImageQualityException ex) {
                throw new IllegalArgumentException("Plantilla de huella ilegible", ex);
            }
        }
    }

    private static final Fabrica FABRICA = new Fabrica();

    public static Fabrica getCaptureFactory() {
        return FABRICA;
    }

    public static Fabrica getFeatureExtractionFactory() {
        return FABRICA;
    }

    public static Fabrica getVerificationFactory() {
        return FABRICA;
    }

    public static Fabrica getTemplateFactory() {
        return FABRICA;
    }
}
