/*
 * Shows a modal keypad calculator over a desktop component and hands back the last committed total
 * once the dialog closes. The constructor builds the widgets and binds each key to an Action that
 * edits the display text or commits it. It reuses those same Actions as button listeners, then
 * blocks in setVisible until the dialog is disposed. _Resultado, _operador and _operacion form the
 * shared state. Digit actions only edit the display, while operator keys and Enter call _Operacion
 * to fold the display into _Resultado with the pending operator before storing the next one.
 * Operations chain left to right with no precedence, so 2 + 3 * 4 gives 20.
 */
package xook.componentes;

import zenvaza.componentes.Tema;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.KeyStroke;

/**
 * Calculadora modal operada con el teclado.
 *
 */
public class xkCalculadora extends JDialog {
	/**
	 * Colour theme passed to every button and to the label created in initComponents, so it must
	 * be assigned before initComponents runs.
	 */
	private Tema tema;
	/**
	 * Desktop the dialog is opened over; its enclosing frame becomes the dialog's owner.
	 */
	private exoDesktop Escritorio;
	/**
	 * Running total: the value committed by the last operator key or Enter, and what getRespuesta
	 * returns. Digits still being typed are not part of it until they are committed.
	 */
	private double _Resultado=0;
	/**
	 * Formatter used for every display of _Resultado, so the display always shows two decimals
	 * with grouping.
	 */
	private DecimalFormat df;
        /**
         * True on opening and after each successful commit, while the display shows a result. The
         * next digit or decimal point then replaces the text instead of appending, and Backspace
         * is ignored. A digit, the decimal point or Delete sets it back to false.
         */
        private boolean _operacion=true;
        /**
         * Pending operator: "/", "*", "-", "+" or empty. When it is empty, the next commit takes
         * the display value as the new total instead of combining it with the old one.
         */
        private String _operador="";
    /**
     * Crea una nueva instancia de la Calculadora.
     * @param Escritorio  escritorio sobre el que se muestra el dialogo
     * @param tema        tema de colores
     * @param Resultado     resultado inicial de la operacion para trabajar sobre el.
     */
    public xkCalculadora(exoDesktop Escritorio, Tema tema, double Resultado) {
        // The owner is the frame enclosing Escritorio, found by JOptionPane.getFrameForComponent.
        // The true flag makes the dialog modal, which is what makes the constructor block at
        // setVisible.
        super(JOptionPane.getFrameForComponent(Escritorio),true);
        this.tema = tema;
	this.Escritorio=Escritorio;
	// Starting total. If an operator is pressed before any digit, _Operacion reparses its
	// formatted display with no pending operator, so this number becomes the left operand. Typing
	// a digit first replaces it.
	this._Resultado=Resultado;
        // Comma groups and '.' is the decimal point whatever the locale: the decimal key types '.'
        // and _Operacion parses that form.
        df = new DecimalFormat("#,##0.00", DecimalFormatSymbols.getInstance(Locale.US));
        // Must run after tema is set and before tfValor is written, because it creates tfValor and
        // the themed buttons.
        initComponents();
        // Example: 1234.5 shows as "1,234.50". This text is what _Operacion later parses back as
        // an operand.
        tfValor.setText(df.format(_Resultado));
        // Every digit key follows the same pattern. When _operacion is true, the digit replaces
        // the shown result and starts a new entry; otherwise it is appended. With "12.00" shown
        // after a commit, pressing 3 then 4 gives "3" and then "34".
        Action action_VK_0 = new AbstractAction() {public void actionPerformed(ActionEvent e) {if(_operacion){tfValor.setText("0");_operacion=false;}else tfValor.setText(tfValor.getText()+"0");}};
        Action action_VK_1 = new AbstractAction() {public void actionPerformed(ActionEvent e) {if(_operacion){tfValor.setText("1");_operacion=false;}else tfValor.setText(tfValor.getText()+"1");}};
        Action action_VK_2 = new AbstractAction() {public void actionPerformed(ActionEvent e) {if(_operacion){tfValor.setText("2");_operacion=false;}else tfValor.setText(tfValor.getText()+"2");}};
        Action action_VK_3 = new AbstractAction() {public void actionPerformed(ActionEvent e) {if(_operacion){tfValor.setText("3");_operacion=false;}else tfValor.setText(tfValor.getText()+"3");}};
        Action action_VK_4 = new AbstractAction() {public void actionPerformed(ActionEvent e) {if(_operacion){tfValor.setText("4");_operacion=false;}else tfValor.setText(tfValor.getText()+"4");}};
        Action action_VK_5 = new AbstractAction() {public void actionPerformed(ActionEvent e) {if(_operacion){tfValor.setText("5");_operacion=false;}else tfValor.setText(tfValor.getText()+"5");}};
        Action action_VK_6 = new AbstractAction() {public void actionPerformed(ActionEvent e) {if(_operacion){tfValor.setText("6");_operacion=false;}else tfValor.setText(tfValor.getText()+"6");}};
        Action action_VK_7 = new AbstractAction() {public void actionPerformed(ActionEvent e) {if(_operacion){tfValor.setText("7");_operacion=false;}else tfValor.setText(tfValor.getText()+"7");}};
        Action action_VK_8 = new AbstractAction() {public void actionPerformed(ActionEvent e) {if(_operacion){tfValor.setText("8");_operacion=false;}else tfValor.setText(tfValor.getText()+"8");}};
        Action action_VK_9 = new AbstractAction() {public void actionPerformed(ActionEvent e) {if(_operacion){tfValor.setText("9");_operacion=false;}else tfValor.setText(tfValor.getText()+"9");}};
        // A fresh entry starts as "0." so the text stays a number Double.valueOf accepts. During
        // typing a point is appended, and text such as "1..5" fails to parse and falls into the
        // catch in _Operacion.
        Action action_VK_DECIMAL = new AbstractAction() {public void actionPerformed(ActionEvent e) {if(_operacion){tfValor.setText("0.");_operacion=false;}else tfValor.setText(tfValor.getText()+".");}};
        // Clears everything: total 0, empty display, no pending operator. _operacion becomes
        // false, so the next digit appends to the empty text. An operator or Enter pressed on the
        // empty display fails to parse and leaves _Resultado at 0.
        Action action_VK_DELETE = new AbstractAction() {public void actionPerformed(ActionEvent e) {_Resultado=0;tfValor.setText("");_operacion=false;_operador="";}};
        // Each operator key first commits the display with the previous operator and only then
        // records itself; swapping the two steps would apply the new operator to the old operand.
        // Example: 10, +, 5, then / computes 15 before storing "/".
        Action action_VK_DIVIDE = new AbstractAction() {public void actionPerformed(ActionEvent e) {_Operacion();_operador="/";}};
        Action action_VK_MULTIPLY = new AbstractAction() {public void actionPerformed(ActionEvent e) {_Operacion();_operador="*";}};
        // The total is the left operand and the entry typed next is the right one: 10, -, 4, Enter
        // gives 6.
        Action action_VK_SUBTRACT = new AbstractAction() {public void actionPerformed(ActionEvent e) {_Operacion();_operador="-";}};
        Action action_VK_ADD = new AbstractAction() {public void actionPerformed(ActionEvent e) {_Operacion();_operador="+";}};
        // Commits with the pending operator and then clears it, so a second Enter just reparses
        // the shown result into _Resultado.
        Action action_VK_ENTER = new AbstractAction() {public void actionPerformed(ActionEvent e) {_Operacion();_operador="";}};
        // Only edits an entry being typed, never a shown result. On empty text, substring(0, -1)
        // throws StringIndexOutOfBoundsException, which is swallowed, so Backspace does nothing.
        Action action_VK_BACK_SPACE = new AbstractAction() {public void actionPerformed(ActionEvent e) {if(!_operacion)try{tfValor.setText(tfValor.getText().substring(0,tfValor.getText().length()-1));}catch(StringIndexOutOfBoundsException ex){} }};
        // Closes without committing the entry being typed, so getRespuesta keeps the last
        // committed total. Disposing also ends the blocked setVisible call in the constructor.
        Action action_VK_ESCAPE = new AbstractAction() {public void actionPerformed(ActionEvent e) {dispose();}};
        // Bindings go into the root pane's default WHEN_FOCUSED input map under string names,
        // which the action map below resolves. Top-row digits and keypad digits share the same
        // names, so both run the same Action.
        getRootPane().getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_0,0),"VK_0");
        getRootPane().getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_1,0),"VK_1");
        getRootPane().getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_2,0),"VK_2");
        getRootPane().getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_3,0),"VK_3");
        getRootPane().getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_4,0),"VK_4");
        getRootPane().getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_5,0),"VK_5");
        getRootPane().getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_6,0),"VK_6");
        getRootPane().getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_7,0),"VK_7");
        getRootPane().getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_8,0),"VK_8");
        getRootPane().getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_9,0),"VK_9");
        // VK_DECIMAL is the numeric keypad point. It is the only key bound to the decimal action,
        // and no button triggers it.
        getRootPane().getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_DECIMAL,0),"VK_DECIMAL");
        getRootPane().getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_NUMPAD0,0),"VK_0");
        getRootPane().getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_NUMPAD1,0),"VK_1");
        getRootPane().getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_NUMPAD2,0),"VK_2");
        getRootPane().getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_NUMPAD3,0),"VK_3");
        getRootPane().getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_NUMPAD4,0),"VK_4");
        getRootPane().getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_NUMPAD5,0),"VK_5");
        getRootPane().getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_NUMPAD6,0),"VK_6");
        getRootPane().getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_NUMPAD7,0),"VK_7");
        getRootPane().getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_NUMPAD8,0),"VK_8");
        getRootPane().getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_NUMPAD9,0),"VK_9");
        // Delete, the four keypad operators, Enter, Backspace and Escape. Backspace and Escape
        // have no button, so they are reachable from the keyboard only.
        getRootPane().getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_DELETE,0),"VK_DELETE");
        getRootPane().getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_DIVIDE,0),"VK_DIVIDE");
        getRootPane().getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_MULTIPLY,0),"VK_MULTIPLY");
        getRootPane().getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_SUBTRACT,0),"VK_SUBTRACT");
        getRootPane().getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_ADD,0),"VK_ADD");
        getRootPane().getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER,0),"VK_ENTER");
        getRootPane().getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_BACK_SPACE,0),"VK_BACK_SPACE");
        getRootPane().getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE,0),"VK_ESCAPE");
        // Each name must match a string used in the input map above, otherwise the key stroke
        // finds no Action and does nothing.
        getRootPane().getActionMap().put("VK_0",action_VK_0);
        getRootPane().getActionMap().put("VK_1",action_VK_1);
        getRootPane().getActionMap().put("VK_2",action_VK_2);
        getRootPane().getActionMap().put("VK_3",action_VK_3);
        getRootPane().getActionMap().put("VK_4",action_VK_4);
        getRootPane().getActionMap().put("VK_5",action_VK_5);
        getRootPane().getActionMap().put("VK_6",action_VK_6);
        getRootPane().getActionMap().put("VK_7",action_VK_7);
        getRootPane().getActionMap().put("VK_8",action_VK_8);
        getRootPane().getActionMap().put("VK_9",action_VK_9);
        getRootPane().getActionMap().put("VK_DECIMAL",action_VK_DECIMAL);
        getRootPane().getActionMap().put("VK_DELETE",action_VK_DELETE);
        getRootPane().getActionMap().put("VK_DIVIDE",action_VK_DIVIDE);
        getRootPane().getActionMap().put("VK_MULTIPLY",action_VK_MULTIPLY);
        getRootPane().getActionMap().put("VK_SUBTRACT",action_VK_SUBTRACT);
        getRootPane().getActionMap().put("VK_ADD",action_VK_ADD);
        getRootPane().getActionMap().put("VK_ENTER",action_VK_ENTER);
        getRootPane().getActionMap().put("VK_BACK_SPACE",action_VK_BACK_SPACE);
        getRootPane().getActionMap().put("VK_ESCAPE",action_VK_ESCAPE);
        // The keys also work while a button holds the focus, and each button does what its key does.
        for (KeyStroke tecla : getRootPane().getInputMap().keys()) {
            // keys() returns only the bindings set directly in this map, so exactly the strokes
            // added above are copied into the WHEN_IN_FOCUSED_WINDOW map under the same action
            // names.
            getRootPane().getInputMap(javax.swing.JComponent.WHEN_IN_FOCUSED_WINDOW).put(tecla, getRootPane().getInputMap().get(tecla));
        }
        // Each button reuses its key's Action as an ActionListener, so a click and the key run the
        // same code on the same state. The C button uses the Delete action and = uses the Enter
        // action.
        btnCero.addActionListener(action_VK_0);
        btnUno.addActionListener(action_VK_1);
        btnDos.addActionListener(action_VK_2);
        btnTres.addActionListener(action_VK_3);
        btnCuatro.addActionListener(action_VK_4);
        btnCinco.addActionListener(action_VK_5);
        btnSeis.addActionListener(action_VK_6);
        btnSiete.addActionListener(action_VK_7);
        btnOcho.addActionListener(action_VK_8);
        btnNueve.addActionListener(action_VK_9);
        btnDivide.addActionListener(action_VK_DIVIDE);
        btnMultiplica.addActionListener(action_VK_MULTIPLY);
        btnResta.addActionListener(action_VK_SUBTRACT);
        btnSuma.addActionListener(action_VK_ADD);
        btnResulta.addActionListener(action_VK_ENTER);
        btnLimpia.addActionListener(action_VK_DELETE);
	// Screen size of the default toolkit, used to centre the dialog.
	Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // Uses the size fixed by pack() inside initComponents, which is why this comes after that
        // call. Example: a 200x300 dialog on a 1920x1080 screen lands at (860, 390).
        setLocation(screenSize.width/2 - getWidth()/2,screenSize.height/2-getHeight()/2);
        // Because the dialog is modal, this call blocks until the dialog is disposed by Escape or
        // by its close button. The constructor therefore returns only after use, and the caller
        // reads getRespuesta afterwards.
        setVisible(true);
    }
	
    /**
     * Returns the last committed total. An entry still being typed when the dialog closed is not
     * included.
     */
    public double getRespuesta(){return _Resultado;}
    /**
     * Replaces the total and shows it formatted. _operador and _operacion are left as they were,
     * so a pending operator still applies at the next commit.
     */
    public void setResultado(double Resultado){_Resultado=Resultado;tfValor.setText(df.format(_Resultado));}
    
    /**
     * Builds the display, the sixteen themed buttons and the icon header, lays them out with
     * GroupLayout and packs the dialog. It is called once, from the constructor, after tema is
     * set.
     */
    private void initComponents() {
        exoPanel1 = new exoPanel();
        tfValor = new javax.swing.JTextField();
        btnCuatro = new exoBoton(tema);
        btnCinco = new exoBoton(tema);
        btnSeis = new exoBoton(tema);
        btnSiete = new exoBoton(tema);
        btnCero = new exoBoton(tema);
        btnOcho = new exoBoton(tema);
        btnDivide = new exoBoton(tema);
        btnMultiplica = new exoBoton(tema);
        btnResta = new exoBoton(tema);
        btnUno = new exoBoton(tema);
        btnSuma = new exoBoton(tema);
        btnDos = new exoBoton(tema);
        btnResulta = new exoBoton(tema);
        btnNueve = new exoBoton(tema);
        btnLimpia = new exoBoton(tema);
        btnTres = new exoBoton(tema);
        exoPanel2 = new exoPanel();
        jLabel1 = new exoEtiqueta(tema);


        // Closing through the window frame disposes the dialog just as Escape does, which releases
        // the blocking setVisible in the constructor.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Calculadora");

        tfValor.setFont(new java.awt.Font("Tahoma", Font.BOLD, 18)); // NOI18N
        tfValor.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        // Disabled, so the field cannot take focus or typed text. Its contents change only through
        // the key and button actions.
        tfValor.setEnabled(false);

        // Every button gets a white background, its label and the same bold 18-point font as the
        // display.
        btnCuatro.setBackground(new java.awt.Color(255, 255, 255));
        btnCuatro.setText("4");
        btnCuatro.setFont(new java.awt.Font("Tahoma", Font.BOLD, 18));

        btnCinco.setBackground(new java.awt.Color(255, 255, 255));
        btnCinco.setText("5");
        btnCinco.setFont(new java.awt.Font("Tahoma", Font.BOLD, 18));

        btnSeis.setBackground(new java.awt.Color(255, 255, 255));
        btnSeis.setText("6");
        btnSeis.setFont(new java.awt.Font("Tahoma", Font.BOLD, 18));

        btnSiete.setBackground(new java.awt.Color(255, 255, 255));
        btnSiete.setText("7");
        btnSiete.setFont(new java.awt.Font("Tahoma", Font.BOLD, 18));

        btnCero.setBackground(new java.awt.Color(255, 255, 255));
        btnCero.setText("0");
        btnCero.setFont(new java.awt.Font("Tahoma", Font.BOLD, 18));

        btnOcho.setBackground(new java.awt.Color(255, 255, 255));
        btnOcho.setText("8");
        btnOcho.setFont(new java.awt.Font("Tahoma", Font.BOLD, 18));

        btnDivide.setBackground(new java.awt.Color(255, 255, 255));
        btnDivide.setText("/");
        btnDivide.setFont(new java.awt.Font("Tahoma", Font.BOLD, 18));

        btnMultiplica.setBackground(new java.awt.Color(255, 255, 255));
        btnMultiplica.setText("*");
        btnMultiplica.setFont(new java.awt.Font("Tahoma", Font.BOLD, 18));

        btnResta.setBackground(new java.awt.Color(255, 255, 255));
        btnResta.setText("-");
        btnResta.setFont(new java.awt.Font("Tahoma", Font.BOLD, 18));

        btnUno.setBackground(new java.awt.Color(255, 255, 255));
        btnUno.setText("1");
        btnUno.setFont(new java.awt.Font("Tahoma", Font.BOLD, 18));

        btnSuma.setBackground(new java.awt.Color(255, 255, 255));
        btnSuma.setText("+");
        btnSuma.setFont(new java.awt.Font("Tahoma", Font.BOLD, 18));

        btnDos.setBackground(new java.awt.Color(255, 255, 255));
        btnDos.setText("2");
        btnDos.setFont(new java.awt.Font("Tahoma", Font.BOLD, 18));

        // The = button commits the entry through the Enter action.
        btnResulta.setBackground(new java.awt.Color(255, 255, 255));
        btnResulta.setText("=");
        btnResulta.setFont(new java.awt.Font("Tahoma", Font.BOLD, 18));

        btnNueve.setBackground(new java.awt.Color(255, 255, 255));
        btnNueve.setText("9");
        btnNueve.setFont(new java.awt.Font("Tahoma", Font.BOLD, 18));

        // The C button clears through the Delete action.
        btnLimpia.setBackground(new java.awt.Color(255, 255, 255));
        btnLimpia.setText("C");
        btnLimpia.setFont(new java.awt.Font("Tahoma", Font.BOLD, 18));

        btnTres.setBackground(new java.awt.Color(255, 255, 255));
        btnTres.setText("3");
        btnTres.setFont(new java.awt.Font("Tahoma", Font.BOLD, 18));

        // Horizontal layout: digit buttons 30 px wide in rows 7-8-9, 4-5-6, 1-2-3 and 0-C-=, plus
        // a fourth column for the operators. The display spans the full width of that block
        // because the enclosing group is not resizable.
        javax.swing.GroupLayout exoPanel1Layout = new javax.swing.GroupLayout(exoPanel1);
        exoPanel1.setLayout(exoPanel1Layout);
        exoPanel1Layout.setHorizontalGroup(
            exoPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, exoPanel1Layout.createSequentialGroup()
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(exoPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING, false)
                    .addComponent(tfValor, javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(javax.swing.GroupLayout.Alignment.LEADING, exoPanel1Layout.createSequentialGroup()
                        .addGroup(exoPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                            .addGroup(exoPanel1Layout.createSequentialGroup()
                                .addComponent(btnSiete, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(btnOcho, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(btnNueve, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGroup(exoPanel1Layout.createSequentialGroup()
                                .addComponent(btnCuatro, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(btnCinco, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(btnSeis, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGroup(exoPanel1Layout.createSequentialGroup()
                                .addComponent(btnUno, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(btnDos, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(btnTres, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGroup(exoPanel1Layout.createSequentialGroup()
                                .addComponent(btnCero, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(btnLimpia, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(btnResulta, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(exoPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(btnSuma, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(btnResta, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(btnMultiplica, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(btnDivide, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE))))
                .addContainerGap())
        );
        // Vertical layout: the 30 px display, then four 30 px rows. From top to bottom, the
        // operator beside each row is /, *, - and +, next to 9, 6, 3 and the 0-C-= row.
        exoPanel1Layout.setVerticalGroup(
            exoPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(exoPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(tfValor, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(exoPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(btnSiete, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(btnOcho, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGroup(exoPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(btnNueve, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(btnDivide, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(exoPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(btnCuatro, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(btnCinco, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGroup(exoPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(btnSeis, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(btnMultiplica, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(exoPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(btnUno, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(btnDos, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGroup(exoPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(btnTres, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(btnResta, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(exoPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(btnCero, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGroup(exoPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(btnSuma, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(btnResulta, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(btnLimpia, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Grey header strip that holds only the icon label.
        exoPanel2.setBackground(new java.awt.Color(204, 204, 204));

        // The icon is loaded from an absolute classpath path, so the image must be packaged
        // alongside the classes.
        jLabel1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/xook/sia/imagen/suma64.png"))); // NOI18N

        javax.swing.GroupLayout exoPanel2Layout = new javax.swing.GroupLayout(exoPanel2);
        exoPanel2.setLayout(exoPanel2Layout);
        exoPanel2Layout.setHorizontalGroup(
            exoPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(exoPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel1)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // The header gives the label a fixed height of 61 px between container gaps.
        exoPanel2Layout.setVerticalGroup(
            exoPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(exoPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel1, javax.swing.GroupLayout.PREFERRED_SIZE, 61, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // The content pane stacks the header, 75 px high and stretched to full width, above the
        // keypad panel at its preferred size.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(exoPanel1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, Short.MAX_VALUE))
            .addComponent(exoPanel2, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addComponent(exoPanel2, javax.swing.GroupLayout.PREFERRED_SIZE, 75, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, Short.MAX_VALUE)
                .addComponent(exoPanel1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
        );

        // Sizes the dialog from the preferred sizes above. The constructor relies on this size
        // when it centres the dialog.
        pack();
    }

    /**
     * _Operacion commits the display. It parses the text and combines it with _Resultado using
     * _operador, or takes it as the new total when no operator is pending. It then shows the new
     * total and marks the display as a result. Example: _Resultado 15, _operador "*" and display
     * "4" give 60, shown as "60.00".
     */
    private void _Operacion(){
    	try{
	    	// The display carries DecimalFormat grouping commas, so they are stripped before
	    	// parsing: "1,234.50" becomes "1234.50". df always groups with ',' and uses '.' as the
	    	// decimal point, the same '.' the decimal key types.
	    	if (_operador.equals("/")) _Resultado=_Resultado/Double.valueOf(tfValor.getText().replaceAll(",",""));
	    	else if (_operador.equals("*")) _Resultado=_Resultado*Double.valueOf(tfValor.getText().replaceAll(",",""));
	    	else if (_operador.equals("-")) _Resultado=_Resultado-Double.valueOf(tfValor.getText().replaceAll(",",""));
	    	else if (_operador.equals("+")) _Resultado=_Resultado+Double.valueOf(tfValor.getText().replaceAll(",",""));
	    	else _Resultado=Double.valueOf(tfValor.getText().replaceAll(",",""));
	    	// Redisplays the total through df, so the text is back in the grouped form that the
	    	// next parse strips.
	    	tfValor.setText(df.format(_Resultado));
	    	// Set only when parsing succeeds, so the next digit starts a new entry; the catch
	    	// leaves the flag unchanged.
	    	_operacion=true; 
    	}catch (NumberFormatException ex) {
    		// On unparseable text, such as the empty display after Delete, the total drops to 0.
    		// The display, the flag and the operator that the calling action sets afterwards are
    		// not touched here.
    		_Resultado=0;
		}
    }

    // Variables declaration - do not modify
    private exoBoton btnCero;
    /**
     * Keypad buttons, each wired in the constructor to the Action of its matching key.
     */
    private exoBoton btnCinco;
    private exoBoton btnCuatro;
    private exoBoton btnDivide;
    private exoBoton btnDos;
    private exoBoton btnLimpia;
    private exoBoton btnMultiplica;
    private exoBoton btnNueve;
    private exoBoton btnOcho;
    private exoBoton btnResta;
    private exoBoton btnResulta;
    private exoBoton btnSeis;
    private exoBoton btnSiete;
    private exoBoton btnSuma;
    private exoBoton btnTres;
    private exoBoton btnUno;
    private exoPanel exoPanel1;
    private exoPanel exoPanel2;
    private exoEtiqueta jLabel1;
    /**
     * Shows either the entry being typed or the committed total formatted by df. _Operacion reads
     * its text back as the right operand.
     */
    private javax.swing.JTextField tfValor;
    // End of variables declaration//GEN-END:variables

}
