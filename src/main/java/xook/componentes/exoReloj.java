/*
 * Shows today's date and the current time in two labels, refreshed by a Swing timer once a second.
 * The constructor builds the labels before starting the timer because each tick writes to them.
 * Until the first tick, about a second in, the labels show their placeholder text. Ticks run on
 * the event thread, so the labels are updated there.
 */
package xook.componentes;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.Timer;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

/**
 * @usage General Clock in Panel
 */
public class exoReloj extends JPanel {
    Date fecha;
    Timer m_t;
    SimpleDateFormat formateador;


    /**
     * Creates a new instance of exoReloj
     */
    public exoReloj() {
        initComponents();

        formateador = new SimpleDateFormat("dd/MM/yyyy");

        // 1000 ms is both the repeat delay and the wait before the first tick, since the timer's
        // initial delay defaults to it.
        m_t = new Timer(1000, new ClockTickAction());
        m_t.start();
    }

    // The clock stops when the panel leaves its window and runs again when it comes back.
    public void addNotify() {
        super.addNotify();
        m_t.start();
    }

    public void removeNotify() {
        m_t.stop();
        super.removeNotify();
    }

    private class ClockTickAction implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            // A fresh Date on each tick, so the date line rolls over at midnight within a second.
            lbFecha.setText(formateador.format(new Date()));

            Calendar now = Calendar.getInstance();
            int hora = now.get(Calendar.HOUR_OF_DAY); // Current hour
            int minuto = now.get(Calendar.MINUTE); // Current minute
            int segundo = now.get(Calendar.SECOND); // Current second

            // Fields are not zero-padded: 9:05:07 shows as 9:5:7.
            lbTiempo.setText("" + hora + ":" + minuto + ":" + segundo);


        }
    }

    private JLabel lbFecha;
    private JLabel lbTiempo;

    private void initComponents() {
        lbTiempo = new JLabel();
        lbFecha = new JLabel();

        lbTiempo.setBackground(new Color(0, 0, 0));
        lbTiempo.setForeground(new Color(255, 204, 0));
        lbTiempo.setFont(new Font("Tahoma", 0, 36));
        lbTiempo.setHorizontalAlignment(SwingConstants.CENTER);
        lbTiempo.setText("tiempo");
        lbTiempo.setOpaque(true);

        lbFecha.setBackground(new Color(0, 0, 0));
        lbFecha.setForeground(new Color(255, 204, 0));
        lbFecha.setFont(new Font("Tahoma", 0, 24));
        lbFecha.setHorizontalAlignment(SwingConstants.CENTER);
        lbFecha.setText("fecha");
        lbFecha.setOpaque(true);

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // Both labels stretch with the panel's width from a 263-pixel preferred width.
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.LEADING)
                        .add(lbFecha, GroupLayout.DEFAULT_SIZE, 263, Short.MAX_VALUE)
                        .add(lbTiempo, GroupLayout.DEFAULT_SIZE, 263, Short.MAX_VALUE)
        );
        // The date keeps its preferred height and the time label takes any extra height, with a
        // preferred 53.
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.LEADING)
                        .add(layout.createSequentialGroup()
                                .add(lbFecha)
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(lbTiempo, GroupLayout.DEFAULT_SIZE, 53, Short.MAX_VALUE))
        );
    }

}
