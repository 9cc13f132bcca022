// Sustituto del SDK del lector de huellas (no hay lector ni SDK en un registro): solo lo que usa frmAutoriza.
package com.digitalpersona.onetouch.processing;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

import com.digitalpersona.onetouch.DPFPDataPurpose;
import com.digitalpersona.onetouch.DPFPFeatureSet;
import com.digitalpersona.onetouch.DPFPSample;

/**
 * Extrae los rasgos de una imagen de huella: la reduce a 16x16 grises y los normaliza (media 0,
 * desviacion 1). Una imagen casi uniforme no tiene crestas y se rechaza por calidad.
 */
public class DPFPFeatureExtraction {

    private static final int LADO = 16;

    public DPFPFeatureSet createFeatureSet(DPFPSample muestra, DPFPDataPurpose proposito) throws DPFPImageQualityException {
        return new DPFPFeatureSet(rasgos(muestra.getDatos()));
    }

    public static double[] rasgos(byte[] imagen) throws DPFPImageQualityException {
        BufferedImage original;
        try {
            original = imagen == null ? null : ImageIO.read(new ByteArrayInputStream(imagen));
        } catch (IOException ex) {
            original = null;
        }
        if (original == null) {
            throw new DPFPImageQualityException("La muestra no es una imagen");
        }
        BufferedImage gris = new BufferedImage(LADO, LADO, BufferedImage.TYPE_BYTE_GRAY);
        Graphics2D g = gris.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.drawImage(original, 0, 0, LADO, LADO, null);
        g.dispose();
        double[] rasgos = new double[LADO * LADO];
        double media = 0;
        for (int i = 0; i < rasgos.length; i++) {
            rasgos[i] = gris.getRaster().getSample(i % LADO, i / LADO, 0);
            media += rasgos[i] / rasgos.length;
        }
        double varianza = 0;
        for (double r : rasgos) {
            varianza += (r - media) * (r - media) / rasgos.length;
        }
        if (Math.sqrt(varianza) < 8) {
            throw new DPFPImageQualityException("La muestra no tiene crestas");
        }
        for (int i = 0; i < rasgos.length; i++) {
            rasgos[i] = (rasgos[i] - media) / Math.sqrt(varianza);
        }
        return rasgos;
    }
}
