// Sustituto del SDK del lector de huellas (no hay lector ni SDK en un registro): solo lo que usa frmAutoriza.
package com.digitalpersona.onetouch.capture.event;

import com.digitalpersona.onetouch.DPFPSample;

/** Llega una muestra del lector. */
public class DPFPDataEvent {

    private final DPFPSample muestra;

    public DPFPDataEvent(DPFPSample muestra) {
        this.muestra = muestra;
    }

    public DPFPSample getSample() {
        return muestra;
    }
}
