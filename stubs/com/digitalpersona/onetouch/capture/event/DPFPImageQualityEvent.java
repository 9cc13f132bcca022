// Sustituto del SDK del lector de huellas (no hay lector ni SDK en un registro): solo lo que usa frmAutoriza.
package com.digitalpersona.onetouch.capture.event;

import com.digitalpersona.onetouch.DPFPCaptureFeedback;

/** Calidad de la muestra recien tomada. */
public class DPFPImageQualityEvent {

    private final DPFPCaptureFeedback calidad;

    public DPFPImageQualityEvent(DPFPCaptureFeedback calidad) {
        this.calidad = calidad;
    }

    public DPFPCaptureFeedback getFeedback() {
        return calidad;
    }
}
