// Sustituto del SDK del lector de huellas (no hay lector ni SDK en un registro): solo lo que usa frmAutoriza.
package com.digitalpersona.onetouch.capture.event;

/** Escucha la conexion del lector. */
public abstract class DPFPReaderStatusAdapter {

    public void readerConnected(DPFPReaderStatusEvent e) {
    }

    public void readerDisconnected(DPFPReaderStatusEvent e) {
    }
}
