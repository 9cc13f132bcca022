// Sustituto del SDK del lector de huellas (no hay lector ni SDK en un registro): solo lo que usa frmAutoriza.
package com.digitalpersona.onetouch;

/** Calidad de la muestra que informa el lector. */
public enum DPFPCaptureFeedback {
    CAPTURE_FEEDBACK_GOOD, CAPTURE_FEEDBACK_POOR
}
