// Sustituto del SDK del lector de huellas (no hay lector ni SDK en un registro): solo lo que usa frmAutoriza.
package com.digitalpersona.onetouch;

/** Para que se extraen los rasgos de una muestra. */
public enum DPFPDataPurpose {
    DATA_PURPOSE_VERIFICATION
}
