/*
 * Shows a message that blinks between green and red. A Swing Timer, started when the panel is
 * added to a displayed hierarchy, repaints it every tiempoEspera milliseconds. Each paint flips
 * the colour by counting paints.
 */
package xook.componentes;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;
import javax.swing.Timer;

public class pnNotificacion extends JPanel {
	
    private int count;
    private Timer animator;
	private String Mensaje = "";
	/**
	 * Read only in addNotify, so a change takes effect the next time the panel is added, not on a
	 * running timer.
	 */
	private int tiempoEspera = 1000;
    
    /**
     * Crea el panel de notificaciones
     */
    public pnNotificacion() {
        setPreferredSize(new Dimension(100, 40));
        setBackground(Color.black);
    }
    
    public void addNotify() {
        super.addNotify();
        animator = new Timer(tiempoEspera, animatorTask);
        animator.start();
    }

    // The timer stops with the panel; addNotify starts a new one when it is shown again.
    public void removeNotify() {
        animator.stop();
        super.removeNotify();
    }
    
    public void paintComponent(Graphics g) {
        super.paintComponent(g);
        // Any repaint, not only the timer's, advances count and so flips the colour.
        count ++;
        if (count % 2 == 0)
            g.setColor(Color.green);
        else
            g.setColor(Color.red);
		// The baseline sits the font size plus 10 pixels down, e.g. 22 for a 12-point font.
		g.drawString(Mensaje, 10, getFont().getSize() + 10);

    }
    
    private ActionListener animatorTask = new ActionListener() {
		public void actionPerformed(ActionEvent e) {
			repaint();
		}
    };

	public String getMensaje() {
		return Mensaje;
	}

	public void setMensaje(String Mensaje) {
		this.Mensaje = Mensaje;
	}

	public int getTiempoEspera() {
		return tiempoEspera;
	}

	public void setTiempoEspera(int tiempoEspera) {
		this.tiempoEspera = tiempoEspera;
	}

}
