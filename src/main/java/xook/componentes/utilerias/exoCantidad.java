/*
 * Shows a modal, undecorated on-screen keypad that collects a number, or a masked code, and hands
 * it back to the caller once the dialog closes. Each constructor builds the widgets, sets the
 * prompt, binds keyboard keys, centers the window and finally calls setVisible(true). Because the
 * dialog is modal, that call blocks, so the caller's new-expression returns only after Aceptar,
 * Enter or Escape disposes the dialog; only then should it read getRespuesta, getName or
 * getPassword. Every button handler and key action goes through setCantidad, which either appends
 * to the visible field or, in password mode, shows an asterisk and keeps the real character in
 * _strPassword.
 */
package xook.componentes.utilerias;

import zenvaza.componentes.Tema;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import xook.componentes.exoBoton;
import xook.componentes.exoDesktop;
import xook.componentes.exoEtiqueta;
import xook.componentes.exoPanelDegradado;

public class exoCantidad extends JDialog
{
	/**
	 * Theme passed to every exoBoton, panel and label created in initComponents, so it has to be
	 * assigned before that call.
	 */
	private Tema tema;
	/**
	 * Desktop the dialog was opened from; its enclosing frame becomes the modal owner.
	 */
	private exoDesktop Escritorio;
	/**
	 * When true, setCantidad shows one asterisk per key and stores the real character in
	 * _strPassword; only the second constructor sets it.
	 */
	boolean _password = false;
        /**
         * Real characters typed in password mode, grown one character per key press and emptied by
         * C; stays empty outside password mode.
         */
        String _strPassword = "";

	/**
	 * Opens a numeric entry dialog whose field starts at "0" and returns only after the user
	 * closes it. Example: pressing 2 then 5 leaves the text "025", which getRespuesta parses as
	 * 25.0.
	 */
	public exoCantidad(exoDesktop Escritorio,Tema tema,String _Mensaje)
	{
             // getFrameForComponent walks up from the desktop to its Frame, and the true flag
             // makes the dialog modal, which is what later lets setVisible block.
             super(JOptionPane.getFrameForComponent(Escritorio), true);
             // Must come before initComponents, because every themed widget receives tema when it
             // is constructed there.
             this.tema = tema;
             this.Escritorio = Escritorio;
	     // Creates lbMensaje, tfCantidad and the keypad, then packs the dialog, so the label
	     // exists for the next line and the size is known for centering.
	     initComponents();
             lbMensaje.setText(_Mensaje);
             // Keys are bound on the root pane because the field itself is disabled and cannot
             // take typing.
             teclados();
             
             // Centers on the screen size reported by Toolkit using integer division: a 1920x1080
             // screen and a 300x400 dialog give the corner (960-150, 540-200) = (810, 340).
             Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
	     this.setLocation( screenSize.width/2-getWidth()/2, screenSize.height/2-getHeight()/2);
	     // Must stay last: on a modal dialog this call blocks until dispose, so any statement
	     // placed after it would run only once the user has finished.
	     this.setVisible(true);
	}
        /**
         * Same dialog as the first constructor, but with _password true the field starts empty and
         * shows asterisks while the real characters go to getPassword; with false it behaves like
         * the first constructor.
         */
        public exoCantidad(exoDesktop Escritorio,Tema tema,String _Mensaje,boolean _password)
	{
	     super(JOptionPane.getFrameForComponent(Escritorio), true);
	     this.tema = tema;
             this.Escritorio = Escritorio;
	     initComponents();
             lbMensaje.setText(_Mensaje);
             // Assigned before teclados and setVisible so that the very first key press already
             // sees the chosen mode.
             this._password=_password;
             if(_password)
             {
                 // Clears the initial "0" so the field shows only one asterisk per key, e.g. three
                 // presses show "***".
                 tfCantidad.setText("");
                 tfCantidad.setEnabled(false);                 
             }
             teclados();
             // Centering and the blocking setVisible follow the same order, and for the same
             // reasons, as in the first constructor.
             Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
	     this.setLocation( screenSize.width/2-getWidth()/2, screenSize.height/2-getHeight()/2);
	     this.setVisible(true);
	}
        /**
         * Overrides Component.getName, so anything that asks this dialog for its component name
         * gets the raw field text instead, e.g. "025", or "***" in password mode.
         */
        public String getName()
	{
	    return tfCantidad.getText();
	}
	/**
	 * Parses the field text with Double.valueOf, so the text must be a valid double. It throws
	 * NumberFormatException when C has left the field empty, when it holds two points such as
	 * "1.2.3", or when it holds asterisks in password mode.
	 */
	public Double getRespuesta()
	{
	    return Double.valueOf(tfCantidad.getText());
	}
        /**
         * Returns the unmasked characters collected in password mode, e.g. keys 4, 0, 7 give
         * "407". It is empty if no key was pressed, after C, or outside password mode.
         */
        public String getPassword()
	{
	    return _strPassword;
	}
        /**
         * Creates every widget with the theme, wires each button to its handler, lays out the
         * gradient panel and the content pane with GroupLayout, and packs the dialog. The
         * constructors call it before anything reads a widget.
         */
        private void initComponents()
        {
            // The field starts as "0" and disabled, so digits are appended after that zero, and
            // only setCantidad and the C handler change its text.
            tfCantidad = new JTextField();
            btnPunto = new exoBoton(tema);
            btn4 = new exoBoton(tema);
            btn5 = new exoBoton(tema);
            btn6 = new exoBoton(tema);
            btn0 = new exoBoton(tema);
            btn3 = new exoBoton(tema);
            btn7 = new exoBoton(tema);
            btnLimpia = new exoBoton(tema);
            btn8 = new exoBoton(tema);
            btn9 = new exoBoton(tema);
            btn1 = new exoBoton(tema);
            btnAceptar = new exoBoton(tema);
            btn2 = new exoBoton(tema);
            exoPanelDegradado1 = new exoPanelDegradado(tema);
            lbMensaje = new exoEtiqueta(tema);

            // DISPOSE_ON_CLOSE ends the modal wait in the same way an explicit dispose() call
            // does.
            setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
            setTitle("Cantidad");
            // setUndecorated has to run before pack() makes the dialog displayable; Swing rejects
            // it afterward with IllegalComponentStateException.
            setUndecorated(true);

            // Large bold right-aligned digits make the field read like a calculator display.
            tfCantidad.setFont(new java.awt.Font("Tahoma", 1, 48));
            tfCantidad.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
            tfCantidad.setText("0");
            // Disabled so the user cannot type or paste into it; all input comes through the
            // buttons and key bindings, which keeps the password mask in place.
            tfCantidad.setEnabled(false);

            btnPunto.setMnemonic('0');
            // Appends a literal point; this button is the only way to enter one, because teclados
            // binds no key for the point.
            btnPunto.setText(".");
            btnPunto.setFont(new java.awt.Font("Times New Roman", 1, 18));
            btnPunto.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    btnPuntoActionPerformed(evt);
                }
            });

            btn4.setMnemonic('4');
            btn4.setText("4");
            btn4.setFont(new java.awt.Font("Times New Roman", 1, 18));
            btn4.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    btn4ActionPerformed(evt);
                }
            });

            btn5.setMnemonic('5');
            btn5.setText("5");
            btn5.setFont(new java.awt.Font("Times New Roman", 1, 18));
            btn5.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    btn5ActionPerformed(evt);
                }
            });

            btn6.setMnemonic('6');
            btn6.setText("6");
            btn6.setFont(new java.awt.Font("Times New Roman", 1, 18));
            btn6.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    btn6ActionPerformed(evt);
                }
            });

            btn0.setMnemonic('0');
            btn0.setText("0");
            btn0.setFont(new java.awt.Font("Times New Roman", 1, 18));
            btn0.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    btn0ActionPerformed(evt);
                }
            });

            btn3.setMnemonic('3');
            btn3.setText("3");
            btn3.setFont(new java.awt.Font("Times New Roman", 1, 18));
            btn3.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    btn3ActionPerformed(evt);
                }
            });

            btn7.setMnemonic('7');
            btn7.setText("7");
            btn7.setFont(new java.awt.Font("Times New Roman", 1, 18));
            btn7.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    btn7ActionPerformed(evt);
                }
            });

            btnLimpia.setMnemonic('0');
            // C clears both the field and the hidden password directly, without going through
            // setCantidad.
            btnLimpia.setText("C");
            btnLimpia.setFont(new java.awt.Font("Times New Roman", 1, 18));
            btnLimpia.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    btnLimpiaActionPerformed(evt);
                }
            });

            btn8.setMnemonic('8');
            btn8.setText("8");
            btn8.setFont(new java.awt.Font("Times New Roman", 1, 18));
            btn8.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    btn8ActionPerformed(evt);
                }
            });

            btn9.setMnemonic('9');
            btn9.setText("9");
            btn9.setFont(new java.awt.Font("Times New Roman", 1, 18));
            btn9.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    btn9ActionPerformed(evt);
                }
            });

            btn1.setMnemonic('1');
            btn1.setText("1");
            btn1.setFont(new java.awt.Font("Times New Roman", 1, 18));
            btn1.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    btn1ActionPerformed(evt);
                }
            });

            // getResource returns null when this image is not on the classpath, so the image must
            // be packaged at this absolute path.
            btnAceptar.setIcon(new ImageIcon(getClass().getResource("/xook/sia/imagen/aceptar24.png")));            
            btnAceptar.setMnemonic('0');
            btnAceptar.setText("ACEPTAR");
            btnAceptar.setFont(new java.awt.Font("Times New Roman", 1, 18));
            btnAceptar.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
            btnAceptar.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    btnAceptarActionPerformed(evt);
                }
            });

            btn2.setMnemonic('2');
            btn2.setText("2");
            btn2.setFont(new java.awt.Font("Times New Roman", 1, 18));
            btn2.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    btn2ActionPerformed(evt);
                }
            });

            lbMensaje.setFont(new java.awt.Font("Tahoma", 1, 18));
            lbMensaje.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);

            // Inner layout: the message label spans the gradient panel between the container gaps,
            // at a fixed height of 38.
            javax.swing.GroupLayout exoPanelDegradado1Layout = new javax.swing.GroupLayout(exoPanelDegradado1);
            exoPanelDegradado1.setLayout(exoPanelDegradado1Layout);
            exoPanelDegradado1Layout.setHorizontalGroup(
                exoPanelDegradado1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(exoPanelDegradado1Layout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(lbMensaje, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addContainerGap())
            );
            exoPanelDegradado1Layout.setVerticalGroup(
                exoPanelDegradado1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(lbMensaje, javax.swing.GroupLayout.PREFERRED_SIZE, 38, javax.swing.GroupLayout.PREFERRED_SIZE)
            );

            javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
            getContentPane().setLayout(layout);
            // Horizontal layout: the field and Aceptar stretch across the full width. The keypad
            // is one column holding 1, 4, 7 and 0 next to the pairs 2-3, 5-6, 8-9 and point-C,
            // with zero gaps between keys.
            layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(tfCantidad)
                .addComponent(btnAceptar, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(layout.createSequentialGroup()
                    .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING, false)
                        .addComponent(exoPanelDegradado1, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addGroup(layout.createSequentialGroup()
                            .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                .addComponent(btn4, javax.swing.GroupLayout.PREFERRED_SIZE, 70, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addComponent(btn7, javax.swing.GroupLayout.PREFERRED_SIZE, 70, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addComponent(btn1, javax.swing.GroupLayout.PREFERRED_SIZE, 70, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addComponent(btn0, javax.swing.GroupLayout.PREFERRED_SIZE, 73, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGap(0, 0, 0)
                            .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                .addGroup(layout.createSequentialGroup()
                                    .addComponent(btn5, javax.swing.GroupLayout.PREFERRED_SIZE, 73, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addGap(0, 0, 0)
                                    .addComponent(btn6, javax.swing.GroupLayout.DEFAULT_SIZE, 76, Short.MAX_VALUE))
                                .addGroup(layout.createSequentialGroup()
                                    .addComponent(btn8, javax.swing.GroupLayout.PREFERRED_SIZE, 73, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addGap(0, 0, 0)
                                    .addComponent(btn9, javax.swing.GroupLayout.DEFAULT_SIZE, 76, Short.MAX_VALUE))
                                .addGroup(layout.createSequentialGroup()
                                    .addComponent(btn2, javax.swing.GroupLayout.PREFERRED_SIZE, 73, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addGap(0, 0, 0)
                                    .addComponent(btn3, javax.swing.GroupLayout.PREFERRED_SIZE, 76, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addGroup(layout.createSequentialGroup()
                                    .addComponent(btnPunto, javax.swing.GroupLayout.PREFERRED_SIZE, 73, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addGap(0, 0, 0)
                                    .addComponent(btnLimpia, javax.swing.GroupLayout.PREFERRED_SIZE, 73, javax.swing.GroupLayout.PREFERRED_SIZE)))))
                    .addGap(0, 0, Short.MAX_VALUE))
            );

            // Gives all twelve keypad buttons one common width, overriding the mixed 70, 73 and 76
            // sizes listed above.
            layout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new java.awt.Component[] {btn0, btn1, btnPunto, btnLimpia, btn2, btn3, btn4, btn5, btn6, btn7, btn8, btn9});

            // Vertical layout, top to bottom: message panel, a 58-pixel field, four key rows (1 2
            // 3, 4 5 6, 7 8 9, 0 . C) and a 46-pixel Aceptar bar.
            layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addComponent(exoPanelDegradado1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGap(0, 0, 0)
                    .addComponent(tfCantidad, javax.swing.GroupLayout.PREFERRED_SIZE, 58, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGap(0, 0, 0)
                    .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                        .addGroup(layout.createSequentialGroup()
                        .addComponent(btn1, javax.swing.GroupLayout.PREFERRED_SIZE, 65, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(0, 0, 0)
                        .addComponent(btn4, javax.swing.GroupLayout.PREFERRED_SIZE, 61, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(0, 0, 0)
                        .addComponent(btn7, javax.swing.GroupLayout.PREFERRED_SIZE, 62, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(0, 0, 0)
                        .addComponent(btn0, javax.swing.GroupLayout.DEFAULT_SIZE, 65, Short.MAX_VALUE)
                        
                        
                        )
                        .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                            .addComponent(btn2, javax.swing.GroupLayout.DEFAULT_SIZE, 65, Short.MAX_VALUE)
                            .addComponent(btn3, javax.swing.GroupLayout.PREFERRED_SIZE, 63, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(0, 0, 0)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                            .addComponent(btn6, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(btn5, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(0, 0, 0)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                            .addComponent(btn9, javax.swing.GroupLayout.PREFERRED_SIZE, 61, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(btn8, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(0, 0, 0)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                            .addComponent(btnPunto, javax.swing.GroupLayout.DEFAULT_SIZE, 65, Short.MAX_VALUE)
                            .addComponent(btnLimpia, javax.swing.GroupLayout.DEFAULT_SIZE, 65, Short.MAX_VALUE)))) 
                    .addGap(0, 0, 0)
                    .addComponent(btnAceptar, javax.swing.GroupLayout.PREFERRED_SIZE, 46, javax.swing.GroupLayout.PREFERRED_SIZE))
            );

            // Gives the twelve keys one shared height as well, so the rows line up whatever
            // heights were listed above.
            layout.linkSize(javax.swing.SwingConstants.VERTICAL, new java.awt.Component[] {btn0, btn1, btnPunto, btnLimpia, btn2, btn3, btn4, btn5, btn6, btn7, btn8, btn9});

            // Sizes the dialog from the layout; the constructors need this before they read
            // getWidth and getHeight to center it.
            pack();
        }
       
        /**
         * Each digit handler only forwards its digit to setCantidad, so the masking and appending
         * rules live in one place.
         */
        private void btn1ActionPerformed(java.awt.event.ActionEvent evt) 
        {
            setCantidad("1");
        }
        private void btn2ActionPerformed(java.awt.event.ActionEvent evt) 
        {
            setCantidad("2");
        }
        private void btn3ActionPerformed(java.awt.event.ActionEvent evt) 
        {
            setCantidad("3");
        }
        private void btn7ActionPerformed(java.awt.event.ActionEvent evt) 
        {
            setCantidad("7");
        }
        private void btn8ActionPerformed(java.awt.event.ActionEvent evt) 
        {
            setCantidad("8");
        }
        private void btn9ActionPerformed(java.awt.event.ActionEvent evt) 
        {
            setCantidad("9");
        }
        private void btn4ActionPerformed(java.awt.event.ActionEvent evt) 
        {
            setCantidad("4");
        }
        private void btn5ActionPerformed(java.awt.event.ActionEvent evt) 
        {
            setCantidad("5");
        }
        private void btn6ActionPerformed(java.awt.event.ActionEvent evt) 
        {
            setCantidad("6");
        }
        private void btn0ActionPerformed(java.awt.event.ActionEvent evt) 
        {
            setCantidad("0");
        }
        /**
         * Accepting only disposes the dialog; the typed text stays in tfCantidad, so the getters
         * still work after the blocked constructor returns.
         */
        private void btnAceptarActionPerformed(java.awt.event.ActionEvent evt) 
        {                                           
            this.dispose();    
        }  
        private void btnPuntoActionPerformed(java.awt.event.ActionEvent evt) 
        {
            setCantidad(".");
        }
        /**
         * Same effect as setCantidad("c"), which is what the C key binding calls.
         */
        private void btnLimpiaActionPerformed(java.awt.event.ActionEvent evt) 
        {
            tfCantidad.setText("");
            _strPassword = "";
        }
        /**
         * Central entry point for buttons and keys. "c" or "C" clears both the field and
         * _strPassword; in password mode it shows one asterisk and keeps the real character;
         * otherwise it appends the character to the visible text. Example: starting from "0", the
         * keys . and 5 give "0.5", and after C the key 7 gives "7".
         */
        private void setCantidad(String numero)
        {
            // Compared case-insensitively, so the lowercase string sent by the C key action
            // reaches the clear branch.
            if(numero.equalsIgnoreCase("c"))
            {
                tfCantidad.setText("");
                _strPassword = "";
            }
            else if (_password)
            {
                // Only asterisks are written to the visible field, so its text never shows the
                // code; getName returns these asterisks in this mode.
                tfCantidad.setText( tfCantidad.getText()+"*" );
                _strPassword = _strPassword+numero;
            }else
                 tfCantidad.setText( tfCantidad.getText()+ numero );
        }
        /**
         * Registers bindings that fire while the dialog window has focus. They are needed because
         * the field is disabled and no button has to hold focus for a key to work.
         */
        private void teclados()
	{
             final javax.swing.KeyStroke ESCAPATE = javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_ESCAPE, 0);
             final javax.swing.KeyStroke num_0 = javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_0, 0);
             final javax.swing.KeyStroke num_1 = javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_1, 0);
             final javax.swing.KeyStroke num_2 = javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_2, 0);
             final javax.swing.KeyStroke num_3 = javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_3, 0);
             final javax.swing.KeyStroke num_4 = javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_4, 0);
             final javax.swing.KeyStroke num_5 = javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_5, 0);
             final javax.swing.KeyStroke num_6 = javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_6, 0);
             final javax.swing.KeyStroke num_7 = javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_7, 0);
             final javax.swing.KeyStroke num_8 = javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_8, 0);
             final javax.swing.KeyStroke num_9 = javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_9, 0);
             
             // Numeric keypad keys get their own keystrokes but reuse the top-row Action objects,
             // so both sets of keys behave the same way.
             final javax.swing.KeyStroke num_0p = javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_NUMPAD0, 0);
             final javax.swing.KeyStroke num_1p = javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_NUMPAD1, 0);
             final javax.swing.KeyStroke num_2p = javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_NUMPAD2, 0);
             final javax.swing.KeyStroke num_3p = javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_NUMPAD3, 0);
             final javax.swing.KeyStroke num_4p = javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_NUMPAD4, 0);
             final javax.swing.KeyStroke num_5p = javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_NUMPAD5, 0);
             final javax.swing.KeyStroke num_6p = javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_NUMPAD6, 0);
             final javax.swing.KeyStroke num_7p = javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_NUMPAD7, 0);
             final javax.swing.KeyStroke num_8p = javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_NUMPAD8, 0);
             final javax.swing.KeyStroke num_9p = javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_NUMPAD9, 0);
             // Enter and Escape are both bound to dispose, so either key ends the modal wait and
             // leaves the current text readable.
             final javax.swing.KeyStroke ENTER = javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_ENTER, 0);
             
             // C with no modifier clears the entry.
             final javax.swing.KeyStroke letra_c = javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_C, 0);
             
             // Each anonymous AbstractAction calls back into this dialog, so it acts on the
             // dialog's mode as it stands at the moment the key is pressed.
             Action action_ESCAPATE = new AbstractAction() {
             public void actionPerformed(ActionEvent e) {dispose();}};
             Action action_0 = new AbstractAction() {
             public void actionPerformed(ActionEvent e) {setCantidad("0");}};
             Action action_1 = new AbstractAction() {
             public void actionPerformed(ActionEvent e) {setCantidad("1");}};
             Action action_2 = new AbstractAction() {
             public void actionPerformed(ActionEvent e) {setCantidad("2");}};
             Action action_3 = new AbstractAction() {
             public void actionPerformed(ActionEvent e) {setCantidad("3");}};
             Action action_4 = new AbstractAction() {
             public void actionPerformed(ActionEvent e) {setCantidad("4");}};
             Action action_5 = new AbstractAction() {
             public void actionPerformed(ActionEvent e) {setCantidad("5");}};
             Action action_6 = new AbstractAction() {
             public void actionPerformed(ActionEvent e) {setCantidad("6");}};
             Action action_7 = new AbstractAction() {
             public void actionPerformed(ActionEvent e) {setCantidad("7");}};
             Action action_8 = new AbstractAction() {
             public void actionPerformed(ActionEvent e) {setCantidad("8");}};
             Action action_9 = new AbstractAction() {
             public void actionPerformed(ActionEvent e) {setCantidad("9");}};
             Action action_ENTER = new AbstractAction() {
             public void actionPerformed(ActionEvent e) {dispose();}};
             Action action_C = new AbstractAction() {
             public void actionPerformed(ActionEvent e) {setCantidad("c");}};
            
             // Each binding pairs an InputMap entry (keystroke to name) with an ActionMap entry
             // (name to action); both halves are required, or the key does nothing.
             getRootPane().getInputMap(javax.swing.JComponent.WHEN_IN_FOCUSED_WINDOW).put(ESCAPATE, "ESCAPATE");
             getRootPane().getActionMap().put("ESCAPATE", action_ESCAPATE);
             getRootPane().getInputMap(javax.swing.JComponent.WHEN_IN_FOCUSED_WINDOW).put(num_0, "num_0");
             getRootPane().getActionMap().put("num_0", action_0);
             getRootPane().getInputMap(javax.swing.JComponent.WHEN_IN_FOCUSED_WINDOW).put(num_1, "num_1");
             getRootPane().getActionMap().put("num_1", action_1);
             getRootPane().getInputMap(javax.swing.JComponent.WHEN_IN_FOCUSED_WINDOW).put(num_2, "num_2");
             getRootPane().getActionMap().put("num_2", action_2);
             getRootPane().getInputMap(javax.swing.JComponent.WHEN_IN_FOCUSED_WINDOW).put(num_3, "num_3");
             getRootPane().getActionMap().put("num_3", action_3);
             getRootPane().getInputMap(javax.swing.JComponent.WHEN_IN_FOCUSED_WINDOW).put(num_4, "num_4");
             getRootPane().getActionMap().put("num_4", action_4);
             getRootPane().getInputMap(javax.swing.JComponent.WHEN_IN_FOCUSED_WINDOW).put(num_5, "num_5");
             getRootPane().getActionMap().put("num_5", action_5);
             getRootPane().getInputMap(javax.swing.JComponent.WHEN_IN_FOCUSED_WINDOW).put(num_6, "num_6");
             getRootPane().getActionMap().put("num_6", action_6);
             getRootPane().getInputMap(javax.swing.JComponent.WHEN_IN_FOCUSED_WINDOW).put(num_7, "num_7");
             getRootPane().getActionMap().put("num_7", action_7);
             getRootPane().getInputMap(javax.swing.JComponent.WHEN_IN_FOCUSED_WINDOW).put(num_8, "num_8");
             getRootPane().getActionMap().put("num_8", action_8);
             getRootPane().getInputMap(javax.swing.JComponent.WHEN_IN_FOCUSED_WINDOW).put(num_9, "num_9");
             getRootPane().getActionMap().put("num_9", action_9);
             
             // Keypad names carry a p suffix so they do not replace the top-row names in the
             // ActionMap, even though they point to the same actions.
             getRootPane().getInputMap(javax.swing.JComponent.WHEN_IN_FOCUSED_WINDOW).put(num_0p, "num_0p");
             getRootPane().getActionMap().put("num_0p", action_0);
             getRootPane().getInputMap(javax.swing.JComponent.WHEN_IN_FOCUSED_WINDOW).put(num_1p, "num_1p");
             getRootPane().getActionMap().put("num_1p", action_1);
             getRootPane().getInputMap(javax.swing.JComponent.WHEN_IN_FOCUSED_WINDOW).put(num_2p, "num_2p");
             getRootPane().getActionMap().put("num_2p", action_2);
             getRootPane().getInputMap(javax.swing.JComponent.WHEN_IN_FOCUSED_WINDOW).put(num_3p, "num_3p");
             getRootPane().getActionMap().put("num_3p", action_3);
             getRootPane().getInputMap(javax.swing.JComponent.WHEN_IN_FOCUSED_WINDOW).put(num_4p, "num_4p");
             getRootPane().getActionMap().put("num_4p", action_4);
             getRootPane().getInputMap(javax.swing.JComponent.WHEN_IN_FOCUSED_WINDOW).put(num_5p, "num_5p");
             getRootPane().getActionMap().put("num_5p", action_5);
             getRootPane().getInputMap(javax.swing.JComponent.WHEN_IN_FOCUSED_WINDOW).put(num_6p, "num_6p");
             getRootPane().getActionMap().put("num_6p", action_6);
             getRootPane().getInputMap(javax.swing.JComponent.WHEN_IN_FOCUSED_WINDOW).put(num_7p, "num_7p");
             getRootPane().getActionMap().put("num_7p", action_7);
             getRootPane().getInputMap(javax.swing.JComponent.WHEN_IN_FOCUSED_WINDOW).put(num_8p, "num_8p");
             getRootPane().getActionMap().put("num_8p", action_8);
             getRootPane().getInputMap(javax.swing.JComponent.WHEN_IN_FOCUSED_WINDOW).put(num_9p, "num_9p");
             getRootPane().getActionMap().put("num_9p", action_9);
             getRootPane().getInputMap(javax.swing.JComponent.WHEN_IN_FOCUSED_WINDOW).put(ENTER, "ENTER");
             getRootPane().getActionMap().put("ENTER", action_ENTER);
             
             getRootPane().getInputMap(javax.swing.JComponent.WHEN_IN_FOCUSED_WINDOW).put(letra_c, "letra_c");
             getRootPane().getActionMap().put("letra_c", action_C);
             
	}
    // <editor-fold defaultstate="collapsed" desc=" Variables declaration - no modificar//GEN-BEGIN:variables ">
    private exoBoton btn0;
    /**
     * Widget fields are assigned only in initComponents and stay null until then, so no
     * constructor step may touch them before that call.
     */
    private exoBoton btn1;
    private exoBoton btnPunto;
    private exoBoton btnLimpia;
    private exoBoton btn2;
    private exoBoton btn3;
    private exoBoton btn4;
    private exoBoton btn5;
    private exoBoton btn6;
    private exoBoton btn7;
    private exoBoton btn8;
    private exoBoton btn9;
    private exoBoton btnAceptar;
    private exoPanelDegradado exoPanelDegradado1;
    private exoEtiqueta lbMensaje;
    /**
     * Visible entry text, read by getName and getRespuesta.
     */
    private JTextField tfCantidad;
    // End of variables declaration//GEN-END:variables
    
}
