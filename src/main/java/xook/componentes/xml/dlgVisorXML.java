/*
 * Modal dialog that shows an XML document as a tree. The constructor builds the themed header,
 * scroll area and exit button in initComponents, binds Escape to dispose, and centers the dialog
 * on screen. It then fills the scroll pane with a JTree over an xkModelo built from the
 * InputSource, drawn by xkCellRenderer. setVisible(true) is the last step, and because the dialog
 * is modal it blocks the caller until the dialog closes.
 */
package xook.componentes.xml;

import zenvaza.componentes.Tema;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.io.IOException;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;

import org.xml.sax.InputSource;

import xook.componentes.exoBoton;
import xook.componentes.exoDesktop;
import xook.componentes.exoEtiqueta;
import xook.componentes.exoPanel;
import xook.componentes.exoPanelDegradado;

@SuppressWarnings({"serial"})
public class dlgVisorXML extends JDialog{
	private exoBoton btnSalir;
	private JScrollPane Scroll;
	private exoPanel exoPanel1;
	private exoPanelDegradado exoPanelDegradado1;
	private exoEtiqueta jLabel2;
	private exoEtiqueta jLabel4;
	// Assigned before initComponents, because that method passes it to the constructor of each exo
	// component.
	private Tema tema;

	public dlgVisorXML(exoDesktop Escritorio,
			Tema tema,InputSource _ruta) throws IOException, Exception {
		// The owner is the frame that contains the desktop, and true makes the dialog modal.
		super(JOptionPane.getFrameForComponent(Escritorio), true);
		this.tema=tema;
		// Must run first: it creates Scroll and calls pack, and the centering and tree steps below
		// depend on both.
		initComponents();
        KeyStroke ESCAPATE = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        Action action_ESCAPATE = new AbstractAction()
        {
            public void actionPerformed(ActionEvent e)
            {
                    dispose();
            }
        };
    
        // permite cerrar el JDialog con la tecla ESC
        this.getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(ESCAPATE, "ESCAPATE");
        // Pairs with the input-map key "ESCAPATE" above, so pressing Escape anywhere in the window
        // runs dispose.
        this.getRootPane().getActionMap().put("ESCAPATE", action_ESCAPATE);

        Dimension pantalla = Toolkit.getDefaultToolkit().getScreenSize();
		// Centering uses the packed size; for example, a 1920-wide screen and a dialog packed to
		// 427 wide give x = 960 - 213 = 747.
		this.setLocation((pantalla.width/2 - this.getWidth()/2), (pantalla.height/2 - this.getHeight()/2));
        // Any exception thrown while building the model leaves the constructor before the dialog
        // is shown.
        JTree  arbol = new JTree(new xkModelo(_ruta));
        xkCellRenderer renderizado= new xkCellRenderer();
        
        arbol.setCellRenderer(renderizado);
        Scroll.setViewportView(arbol);
		this.setVisible(true);
	}

	private void initComponents() {
		
		exoPanelDegradado1 = new exoPanelDegradado(tema);
		
		btnSalir = new exoBoton(tema);
		Scroll = new JScrollPane();
		exoPanel1 = new exoPanel(tema);
		jLabel4 = new exoEtiqueta(tema);
		jLabel2 = new exoEtiqueta(tema);
		// The window's close button, Salir and Escape therefore all end in dispose.
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		setTitle("Visor de Comprobate Fiscal Digital");
		{
			// The icon comes from the classpath; if the resource is missing, getResource returns
			// null and the ImageIcon constructor throws, which aborts the dialog.
			btnSalir.setIcon(new ImageIcon(getClass().getResource("/zenvaza/imagen3/salir24.png")));
			btnSalir.setText("Salir");
			btnSalir.setName("btnSalir");
			
			btnSalir.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					btnSalirActionPerformed(evt);
				}
			});
		}
		GroupLayout exoPanelDegradado1Layout = new GroupLayout(exoPanelDegradado1);
		exoPanelDegradado1.setLayout(exoPanelDegradado1Layout);
		// Pins the button to the right edge at a fixed 98 px width; the stretchable leading gap
		// takes up any extra width.
		exoPanelDegradado1Layout.setHorizontalGroup(exoPanelDegradado1Layout.createParallelGroup()
		    .addGroup(GroupLayout.Alignment.TRAILING, exoPanelDegradado1Layout.createSequentialGroup()
		        .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
		        .addComponent(btnSalir, GroupLayout.PREFERRED_SIZE, 98, GroupLayout.PREFERRED_SIZE)
		        .addContainerGap()));
		// The button is a fixed 30 px high, and the gap with zero minimum above it keeps it at the
		// bottom.
		exoPanelDegradado1Layout.setVerticalGroup(exoPanelDegradado1Layout.createParallelGroup()
		    .addGroup(GroupLayout.Alignment.TRAILING, exoPanelDegradado1Layout.createSequentialGroup()
		        .addGap(0, 0, Short.MAX_VALUE)
		        .addComponent(btnSalir, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)));
		
		exoPanel1.setBackground(new java.awt.Color(204,204,204));
		
		jLabel4.setFont(new java.awt.Font("Tahoma",0,24));
		jLabel4.setHorizontalAlignment(SwingConstants.RIGHT);
		jLabel4.setText("Visor XML");
		jLabel4.setBorder(null);
		jLabel4.setVerticalAlignment(SwingConstants.BOTTOM);
		
		jLabel2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/xook/sia/imagen/xml64.png")));
		jLabel2.setBorder(null);
		GroupLayout exoPanel1Layout = new GroupLayout(exoPanel1);
		exoPanel1.setLayout(exoPanel1Layout);
		// Icon, then a 14 px gap, then the title label, which prefers 329 px and grows; its RIGHT
		// alignment keeps the text at the right edge.
		exoPanel1Layout.setHorizontalGroup(exoPanel1Layout.createParallelGroup()
		    .addGroup(exoPanel1Layout.createSequentialGroup()
		        .addContainerGap()
		        .addComponent(jLabel2)
		        .addGap(14, 14, 14)
		        .addComponent(jLabel4, GroupLayout.DEFAULT_SIZE, 329, Short.MAX_VALUE)
		        .addContainerGap()));
		exoPanel1Layout.setVerticalGroup(exoPanel1Layout.createParallelGroup()
		    .addGroup(exoPanel1Layout.createSequentialGroup()
		        .addContainerGap()
		        .addGroup(exoPanel1Layout.createParallelGroup()
		            .addComponent(jLabel2)
		            .addComponent(jLabel4, GroupLayout.PREFERRED_SIZE, 61, GroupLayout.PREFERRED_SIZE))
		        .addContainerGap()));
		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		// All three rows span the full dialog width, and Scroll prefers 427 px.
		layout.setHorizontalGroup(layout.createParallelGroup()
		    .addComponent(exoPanelDegradado1, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
		    .addComponent(Scroll, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 427, Short.MAX_VALUE)
		    .addComponent(exoPanel1, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
		// Stacks the 75 px header, the tree area (267 px preferred, and the only row that grows)
		// and the button bar; zero gaps keep them flush.
		layout.setVerticalGroup(layout.createParallelGroup()
		    .addGroup(layout.createSequentialGroup()
		        .addComponent(exoPanel1, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE)
		        .addGap(0, 0, 0)
		        .addComponent(Scroll, GroupLayout.DEFAULT_SIZE, 267, Short.MAX_VALUE)
		        .addGap(0, 0, 0)
		        .addComponent(exoPanelDegradado1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)));
		// Sizes the dialog from these preferred sizes, which the constructor's centering
		// arithmetic then uses.
		pack();
		
	}
	private void btnSalirActionPerformed(ActionEvent evt) {
		dispose();
	}
}
