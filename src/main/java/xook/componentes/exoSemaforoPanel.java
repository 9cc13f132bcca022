/*
 * Lines up three lights, red, green and yellow from left to right, and chooses which one is lit
 * from a status number. setEstatus and the int constructor both go through AjustaColor, which
 * needs the lights built first. The no-argument constructor skips AjustaColor, so each light keeps
 * its default filled state until setEstatus is called, even though the status starts at -1.
 */
package xook.componentes;

import java.awt.Color;

import javax.swing.GroupLayout;
import javax.swing.JPanel;

public class exoSemaforoPanel extends JPanel {

    private int Estatus = -1;
    private exoSemaforo Amarillo;
    private exoSemaforo Rojo;
    private exoSemaforo Verde;

    public exoSemaforoPanel() {

        initComponents();
    }

    public exoSemaforoPanel(int estatus) {

        Estatus = estatus;

        initComponents();
        AjustaColor();

    }

    public int getEstatus() {
        return Estatus;
    }

    public void setEstatus(int Estatus) {
        this.Estatus = Estatus;

        AjustaColor();
    }

    private void AjustaColor() {
        // 1 lights red, 2 green, 3 yellow; any other value, such as the initial -1, turns all
        // three off.
        switch (Estatus) {
            case 1:
                Rojo.setOpaco(true);
                Verde.setOpaco(false);
                Amarillo.setOpaco(false);
                break;
            case 2:
                Rojo.setOpaco(false);
                Verde.setOpaco(true);
                Amarillo.setOpaco(false);
                break;
            case 3:
                Rojo.setOpaco(false);
                Verde.setOpaco(false);
                Amarillo.setOpaco(true);
                break;
            default:
                Rojo.setOpaco(false);
                Verde.setOpaco(false);
                Amarillo.setOpaco(false);
                break;


        }
    }

    private void initComponents() {
        Rojo = new exoSemaforo();
        Verde = new exoSemaforo();
        // Red keeps exoSemaforo's default red color; only the other two are recolored below.
        Amarillo = new exoSemaforo();

        this.setOpaque(false);
        Verde.setColor(new Color(0, 255, 0));
        Amarillo.setColor(new Color(255, 255, 0));
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // Each light is fixed at 20 pixels with zero gaps, giving a 60-pixel-wide row.
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addComponent(Rojo, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE).addGap(0, 0, 0).addComponent(Verde, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE).addGap(0, 0, 0).addComponent(Amarillo, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)));
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(Rojo, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE).addComponent(Verde, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE).addComponent(Amarillo, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)));

    }
}
