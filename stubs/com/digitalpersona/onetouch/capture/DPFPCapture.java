// Sustituto del SDK del lector de huellas (no hay lector ni SDK en un registro): solo lo que usa frmAutoriza.
package com.digitalpersona.onetouch.capture;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import com.digitalpersona.onetouch.DPFPCaptureFeedback;
import com.digitalpersona.onetouch.DPFPSample;
import com.digitalpersona.onetouch.capture.event.DPFPDataAdapter;
import com.digitalpersona.onetouch.capture.event.DPFPDataEvent;
import com.digitalpersona.onetouch.capture.event.DPFPImageQualityAdapter;
import com.digitalpersona.onetouch.capture.event.DPFPImageQualityEvent;
import com.digitalpersona.onetouch.capture.event.DPFPReaderStatusAdapter;
import com.digitalpersona.onetouch.capture.event.DPFPReaderStatusEvent;
import com.digitalpersona.onetouch.capture.event.DPFPSensorAdapter;
import com.digitalpersona.onetouch.capture.event.DPFPSensorEvent;
import com.digitalpersona.onetouch.processing.DPFPFeatureExtraction;
import com.digitalpersona.onetouch.processing.DPFPImageQualityException;

/**
 * Captura del lector. No hay lector: la muestra es el archivo que nombra la propiedad huella.muestra.
 * Mientras la captura corre, cada vez que ese archivo aparece o cambia llega como un dedo puesto en
 * el sensor. Sin la propiedad nunca llega un dedo.
 */
public class DPFPCapture {

    private final List<DPFPDataAdapter> datos = new CopyOnWriteArrayList<>();
    private final List<DPFPReaderStatusAdapter> estados = new CopyOnWriteArrayList<>();
    private final List<DPFPSensorAdapter> sensores = new CopyOnWriteArrayList<>();
    private final List<DPFPImageQualityAdapter> calidades = new CopyOnWriteArrayList<>();
    private volatile Thread lector;

    public void addDataListener(DPFPDataAdapter l) {
        datos.add(l);
    }

    public void addReaderStatusListener(DPFPReaderStatusAdapter l) {
        estados.add(l);
    }

    public void addSensorListener(DPFPSensorAdapter l) {
        sensores.add(l);
    }

    public void addImageQualityListener(DPFPImageQualityAdapter l) {
        calidades.add(l);
    }

    /**
     * The OneTouch SDK captures from an attached reader. This stub instead starts a daemon thread
     * that polls, every 100 ms, the file named by the huella.muestra property, and it starts
     * nothing when that property is unset.
     */
    public synchronized void startCapture() {
        String archivo = System.getProperty("huella.muestra");
        if (lector != null || archivo == null) {
            return;
        }
        Path ruta = Paths.get(archivo);
        lector = new Thread(() -> lee(ruta), "lector de huellas");
        lector.setDaemon(true);
        lector.start();
    }

    public synchronized void stopCapture() {
        if (lector != null) {
            lector.interrupt();
            lector = null;
        }
    }

    private boolean corriendo() {
        return lector == Thread.currentThread();
    }

    private void lee(Path ruta) {
        estados.forEach(l -> l.readerConnected(new DPFPReaderStatusEvent()));
        byte[] anterior = null;
        while (corriendo()) {
            try {
                byte[] muestra = Files.exists(ruta) ? Files.readAllBytes(ruta) : null;
                if (muestra != null && !Arrays.equals(muestra, anterior)) {
                    anterior = muestra;
                    entrega(muestra);
                }
                Thread.sleep(100);
            } catch (IOException ex) {
                anterior = null;
            } catch (InterruptedException ex) {
                return;
            }
        }
    }

    private void entrega(byte[] muestra) {
        sensores.forEach(l -> l.fingerTouched(new DPFPSensorEvent()));
        DPFPCaptureFeedback calidad = DPFPCaptureFeedback.CAPTURE_FEEDBACK_GOOD;
        try {
            DPFPFeatureExtraction.rasgos(muestra);
        } catch (DPFPImageQualityException ex) {
            calidad = DPFPCaptureFeedback.CAPTURE_FEEDBACK_POOR;
        }
        DPFPImageQualityEvent evento = new DPFPImageQualityEvent(calidad);
        calidades.forEach(l -> l.onImageQuality(evento));
        if (corriendo()) {
            DPFPDataEvent dato = new DPFPDataEvent(new DPFPSample(muestra));
            datos.forEach(l -> l.dataAcquired(dato));
        }
        sensores.forEach(l -> l.fingerGone(new DPFPSensorEvent()));
    }
}
