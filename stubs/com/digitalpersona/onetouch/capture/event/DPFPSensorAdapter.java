// Sustituto del SDK del lector de huellas (no hay lector ni SDK en un registro): solo lo que usa frmAutoriza.
package com.digitalpersona.onetouch.capture.event;

/** Escucha el dedo sobre el sensor. */
public abstract class DPFPSensorAdapter {

    public void fingerTouched(DPFPSensorEvent e) {
    }

    public void fingerGone(DPFPSensorEvent e) {
    }
}
