// Sustituto del SDK del lector de huellas (no hay lector ni SDK en un registro): solo lo que usa frmAutoriza.
package com.digitalpersona.onetouch.capture.event;

/** Escucha la calidad de cada muestra. */
public abstract class DPFPImageQualityAdapter {

    public void onImageQuality(DPFPImageQualityEvent e) {
    }
}
