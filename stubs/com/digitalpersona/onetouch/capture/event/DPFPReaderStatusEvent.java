// Sustituto del SDK del lector de huellas (no hay lector ni SDK en un registro): solo lo que usa frmAutoriza.
package com.digitalpersona.onetouch.capture.event;

/** Aviso del lector. */
public class DPFPReaderStatusEvent {
}
