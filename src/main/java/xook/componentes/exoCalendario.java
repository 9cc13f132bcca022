/*
 * Shows one month as a Swing panel with a title label, a row of seven weekday headers and a grid
 * of 6 by 7 day cells that holds the day numbers. The constructor stores the theme, builds every
 * component and its GroupLayout in initComponents, maps the cells into _arreglo, and then fills
 * the grid with the current month. _carga(anio, mes) blanks the whole grid and refills it for any
 * month. The title text is separate from the grid and is changed only through setMesDescripcion.
 * The order of steps matters: the labels need the theme, the array needs the built cells, and
 * filling needs the array.
 */
package xook.componentes;

import zenvaza.componentes.Tema;

import java.awt.Component;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.swing.JPanel;
import javax.swing.SwingConstants;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

/**
 * Extends JPanel so the calendar can be placed in any Swing container; its own GroupLayout stacks
 * the title, the header row and the grid container from top to bottom.
 */
public class exoCalendario extends JPanel
{
	/**
	 * Theme handed to every exoEtiqueta built in initComponents; it has to be assigned before that
	 * method runs, because the labels read this field when they are constructed.
	 */
	private Tema tema;        
	// Day cells indexed as [week][weekday], Sunday first.
	protected exoPanelTransparente[][] _arreglo;
        
	/**
	 * The steps run in a fixed order. The theme comes first because initComponents passes it to
	 * the labels. The components come next. The lookup array follows, because its slots would
	 * otherwise hold null fields. The current month is filled last, since filling indexes that
	 * array.
	 */
	public exoCalendario(Tema tema)
	{
		// JPanel's no-argument constructor starts with a FlowLayout, which initComponents replaces
		// with a GroupLayout.
		super();
		this.tema = tema;
		initComponents();
		// Six rows cover the worst case: a 31-day month whose 1st falls on a Saturday reaches
		// linear index 36, which is row 5, column 1.
		_arreglo=new exoPanelTransparente[6][7];
		// Each line fills one column of the array from the six cells of one weekday, so
		// _arreglo[r][c] is the same object the grid layout places in row r, column c. Reassigning
		// one of the public cell fields later changes neither this array nor the layout.
		_arreglo[0][0]=domingo1;_arreglo[1][0]=domingo2;_arreglo[2][0]=domingo3;_arreglo[3][0]=domingo4;_arreglo[4][0]=domingo5;_arreglo[5][0]=domingo6;
		_arreglo[0][1]=lunes1;_arreglo[1][1]=lunes2;_arreglo[2][1]=lunes3;_arreglo[3][1]=lunes4;_arreglo[4][1]=lunes5;_arreglo[5][1]=lunes6;
		_arreglo[0][2]=martes1;_arreglo[1][2]=martes2;_arreglo[2][2]=martes3;_arreglo[3][2]=martes4;_arreglo[4][2]=martes5;_arreglo[5][2]=martes6;
		_arreglo[0][3]=miercoles1;_arreglo[1][3]=miercoles2;_arreglo[2][3]=miercoles3;_arreglo[3][3]=miercoles4;_arreglo[4][3]=miercoles5;_arreglo[5][3]=miercoles6;
		_arreglo[0][4]=jueves1;_arreglo[1][4]=jueves2;_arreglo[2][4]=jueves3;_arreglo[3][4]=jueves4;_arreglo[4][4]=jueves5;_arreglo[5][4]=jueves6;
		_arreglo[0][5]=viernes1;_arreglo[1][5]=viernes2;_arreglo[2][5]=viernes3;_arreglo[3][5]=viernes4;_arreglo[4][5]=viernes5;_arreglo[5][5]=viernes6;
		_arreglo[0][6]=sabado1;_arreglo[1][6]=sabado2;_arreglo[2][6]=sabado3;_arreglo[3][6]=sabado4;_arreglo[4][6]=sabado5;_arreglo[5][6]=sabado6;
		// Fills the grid with the current month at once, so a new panel shows numbers without the
		// caller having to call _carga.
		_carga();
	}
	
	/**
	 * Creates the title, the seven header labels and the 42 cells, and gives each cell a
	 * background colour and a preferred size. It then lays out the cells inside superficie, and
	 * the labels plus superficie inside this panel. Every component it touches is stored in a
	 * field, so it must run before anything reads those fields.
	 */
	private void initComponents()
	{
		// All eight labels receive the same theme object; the order of creation here has no effect
		// on where they appear, which the layouts below decide.
		lbMes = new exoEtiqueta(tema);
		lbMes1 = new exoEtiqueta(tema);
		lbMes2 = new exoEtiqueta(tema);
		lbMes3 = new exoEtiqueta(tema);
		lbMes4 = new exoEtiqueta(tema);
		lbMes5 = new exoEtiqueta(tema);
		lbMes6 = new exoEtiqueta(tema);
		lbMes7 = new exoEtiqueta(tema);
		superficie = new exoPanel();
		// The cells are created in no calendar order; their position comes only from the
		// superficie layout and from the _arreglo mapping in the constructor.
		domingo1 = new exoPanelTransparente();
		lunes1 = new exoPanelTransparente();
		martes1 = new exoPanelTransparente();
		miercoles1 = new exoPanelTransparente();
		jueves1 = new exoPanelTransparente();
		viernes1 = new exoPanelTransparente();
		sabado1 = new exoPanelTransparente();
		viernes2 = new exoPanelTransparente();
		sabado2 = new exoPanelTransparente();
		domingo2 = new exoPanelTransparente();
		lunes2 = new exoPanelTransparente();
		martes2 = new exoPanelTransparente();
		miercoles2 = new exoPanelTransparente();
		jueves2 = new exoPanelTransparente();
		domingo3 = new exoPanelTransparente();
		martes3 = new exoPanelTransparente();
		miercoles3 = new exoPanelTransparente();
		jueves3 = new exoPanelTransparente();
		lunes3 = new exoPanelTransparente();
		viernes3 = new exoPanelTransparente();
		sabado3 = new exoPanelTransparente();
		martes4 = new exoPanelTransparente();
		sabado4 = new exoPanelTransparente();
		lunes4 = new exoPanelTransparente();
		viernes4 = new exoPanelTransparente();
		domingo4 = new exoPanelTransparente();
		jueves4 = new exoPanelTransparente();
		miercoles4 = new exoPanelTransparente();
		viernes5 = new exoPanelTransparente();
		lunes5 = new exoPanelTransparente();
		martes5 = new exoPanelTransparente();
		miercoles5 = new exoPanelTransparente();
		jueves5 = new exoPanelTransparente();
		sabado5 = new exoPanelTransparente();
		domingo5 = new exoPanelTransparente();
		viernes6 = new exoPanelTransparente();
		sabado6 = new exoPanelTransparente();
		lunes6 = new exoPanelTransparente();
		martes6 = new exoPanelTransparente();
		domingo6 = new exoPanelTransparente();
		jueves6 = new exoPanelTransparente();
		miercoles6 = new exoPanelTransparente();

		// Font style 0 is Font.PLAIN. The title starts as "MES" and keeps that text until
		// setMesDescripcion replaces it, because neither _carga overload touches it.
		lbMes.setFont(new java.awt.Font("Tahoma", 0, 14));
		lbMes.setHorizontalAlignment(SwingConstants.CENTER);
		lbMes.setText("MES");

		// The seven headers run from DOMINGO to SABADO, matching columns 0 to 6 of _arreglo and
		// the DAY_OF_WEEK numbering (Sunday = 1) that _carga relies on.
		lbMes1.setFont(new java.awt.Font("Tahoma", 0, 14));
		lbMes1.setHorizontalAlignment(SwingConstants.CENTER);
		lbMes1.setText("DOMINGO");

		lbMes2.setFont(new java.awt.Font("Tahoma", 0, 14));
		lbMes2.setHorizontalAlignment(SwingConstants.CENTER);
		lbMes2.setText("LUNES");

		lbMes3.setFont(new java.awt.Font("Tahoma", 0, 14));
		lbMes3.setHorizontalAlignment(SwingConstants.CENTER);
		lbMes3.setText("MARTES");

		lbMes4.setFont(new java.awt.Font("Tahoma", 0, 14));
		lbMes4.setHorizontalAlignment(SwingConstants.CENTER);
		lbMes4.setText("MIERCOLES");

		lbMes5.setFont(new java.awt.Font("Tahoma", 0, 14));
		lbMes5.setHorizontalAlignment(SwingConstants.CENTER);
		lbMes5.setText("JUEVES");

		lbMes6.setFont(new java.awt.Font("Tahoma", 0, 14));
		lbMes6.setHorizontalAlignment(SwingConstants.CENTER);
		lbMes6.setText("VIERNES");

		lbMes7.setFont(new java.awt.Font("Tahoma", 0, 14));
		lbMes7.setHorizontalAlignment(SwingConstants.CENTER);
		lbMes7.setText("SABADO");

		// The domingo and sabado cells get the (255, 51, 51) background and the other five weekday
		// columns get (51, 255, 51); whether the colour shows depends on how exoPanelTransparente
		// paints itself.
		domingo1.setBackground(new java.awt.Color(255, 51, 51));

		// A GroupLayout holding nothing but a gap gives the otherwise empty cell a preferred size
		// of 102 by 68 pixels, a minimum of 0 and room to grow to Short.MAX_VALUE; the same
		// pattern repeats for every cell below.
		GroupLayout domingo1Layout = new GroupLayout(domingo1);
		domingo1.setLayout(domingo1Layout);
		domingo1Layout.setHorizontalGroup(
			domingo1Layout.createParallelGroup(GroupLayout.LEADING).add(0, 102, Short.MAX_VALUE)
		);
		domingo1Layout.setVerticalGroup(
			domingo1Layout.createParallelGroup(GroupLayout.LEADING).add(0, 68, Short.MAX_VALUE)
		);

		lunes1.setBackground(new java.awt.Color(51, 255, 51));

		GroupLayout lunes1Layout = new GroupLayout(lunes1);
		lunes1.setLayout(lunes1Layout);
		lunes1Layout.setHorizontalGroup(
			lunes1Layout.createParallelGroup(GroupLayout.LEADING).add(0, 102, Short.MAX_VALUE)
		);
		lunes1Layout.setVerticalGroup(
			lunes1Layout.createParallelGroup(GroupLayout.LEADING).add(0, 68, Short.MAX_VALUE)
		);

		martes1.setBackground(new java.awt.Color(51, 255, 51));

		GroupLayout martes1Layout = new GroupLayout(martes1);
		martes1.setLayout(martes1Layout);
		martes1Layout.setHorizontalGroup(
			martes1Layout.createParallelGroup(GroupLayout.LEADING).add(0, 102, Short.MAX_VALUE)
		);
		martes1Layout.setVerticalGroup(
			martes1Layout.createParallelGroup(GroupLayout.LEADING).add(0, 68, Short.MAX_VALUE)
		);

		miercoles1.setBackground(new java.awt.Color(51, 255, 51));

		GroupLayout miercoles1Layout = new GroupLayout(miercoles1);
		miercoles1.setLayout(miercoles1Layout);
		miercoles1Layout.setHorizontalGroup(
			miercoles1Layout.createParallelGroup(GroupLayout.LEADING).add(0, 102, Short.MAX_VALUE)
		);
		miercoles1Layout.setVerticalGroup(
			miercoles1Layout.createParallelGroup(GroupLayout.LEADING).add(0, 68, Short.MAX_VALUE)
		);

		jueves1.setBackground(new java.awt.Color(51, 255, 51));

		GroupLayout jueves1Layout = new GroupLayout(jueves1);
		jueves1.setLayout(jueves1Layout);
		jueves1Layout.setHorizontalGroup(
			jueves1Layout.createParallelGroup(GroupLayout.LEADING).add(0, 102, Short.MAX_VALUE)
		);
		jueves1Layout.setVerticalGroup(
			jueves1Layout.createParallelGroup(GroupLayout.LEADING).add(0, 68, Short.MAX_VALUE)
		);

		viernes1.setBackground(new java.awt.Color(51, 255, 51));

		GroupLayout viernes1Layout = new GroupLayout(viernes1);
		viernes1.setLayout(viernes1Layout);
		viernes1Layout.setHorizontalGroup(
			viernes1Layout.createParallelGroup(GroupLayout.LEADING).add(0, 102, Short.MAX_VALUE)
		);
		viernes1Layout.setVerticalGroup(
			viernes1Layout.createParallelGroup(GroupLayout.LEADING).add(0, 68, Short.MAX_VALUE)
		);

		// Every sabado cell asks for 108 pixels of width instead of 102, just as the Saturday
		// header asks for 112 against 106 for the other headers.
		sabado1.setBackground(new java.awt.Color(255, 51, 51));

		GroupLayout sabado1Layout = new GroupLayout(sabado1);
		sabado1.setLayout(sabado1Layout);
		sabado1Layout.setHorizontalGroup(
			sabado1Layout.createParallelGroup(GroupLayout.LEADING).add(0, 108, Short.MAX_VALUE)
		);
		sabado1Layout.setVerticalGroup(
			sabado1Layout.createParallelGroup(GroupLayout.LEADING).add(0, 68, Short.MAX_VALUE)
		);

		viernes2.setBackground(new java.awt.Color(51, 255, 51));

		GroupLayout viernes2Layout = new GroupLayout(viernes2);
		viernes2.setLayout(viernes2Layout);
		viernes2Layout.setHorizontalGroup(
			viernes2Layout.createParallelGroup(GroupLayout.LEADING).add(0, 102, Short.MAX_VALUE)
		);
		viernes2Layout.setVerticalGroup(
			viernes2Layout.createParallelGroup(GroupLayout.LEADING).add(0, 68, Short.MAX_VALUE)
		);

		sabado2.setBackground(new java.awt.Color(255, 51, 51));

		GroupLayout sabado2Layout = new GroupLayout(sabado2);
		sabado2.setLayout(sabado2Layout);
		sabado2Layout.setHorizontalGroup(
			sabado2Layout.createParallelGroup(GroupLayout.LEADING).add(0, 108, Short.MAX_VALUE)
		);
		sabado2Layout.setVerticalGroup(
			sabado2Layout.createParallelGroup(GroupLayout.LEADING).add(0, 68, Short.MAX_VALUE)
		);

		domingo2.setBackground(new java.awt.Color(255, 51, 51));

		GroupLayout domingo2Layout = new GroupLayout(domingo2);
		domingo2.setLayout(domingo2Layout);
		domingo2Layout.setHorizontalGroup(
			domingo2Layout.createParallelGroup(GroupLayout.LEADING).add(0, 102, Short.MAX_VALUE)
		);
		domingo2Layout.setVerticalGroup(
			domingo2Layout.createParallelGroup(GroupLayout.LEADING).add(0, 68, Short.MAX_VALUE)
		);

		lunes2.setBackground(new java.awt.Color(51, 255, 51));

		GroupLayout lunes2Layout = new GroupLayout(lunes2);
		lunes2.setLayout(lunes2Layout);
		lunes2Layout.setHorizontalGroup(
			lunes2Layout.createParallelGroup(GroupLayout.LEADING).add(0, 102, Short.MAX_VALUE)
		);
		lunes2Layout.setVerticalGroup(
			lunes2Layout.createParallelGroup(GroupLayout.LEADING).add(0, 68, Short.MAX_VALUE)
		);

		martes2.setBackground(new java.awt.Color(51, 255, 51));

		GroupLayout martes2Layout = new GroupLayout(martes2);
		martes2.setLayout(martes2Layout);
		martes2Layout.setHorizontalGroup(
			martes2Layout.createParallelGroup(GroupLayout.LEADING).add(0, 102, Short.MAX_VALUE)
		);
		martes2Layout.setVerticalGroup(
			martes2Layout.createParallelGroup(GroupLayout.LEADING).add(0, 68, Short.MAX_VALUE)
		);

		miercoles2.setBackground(new java.awt.Color(51, 255, 51));

		GroupLayout miercoles2Layout = new GroupLayout(miercoles2);
		miercoles2.setLayout(miercoles2Layout);
		miercoles2Layout.setHorizontalGroup(
			miercoles2Layout.createParallelGroup(GroupLayout.LEADING).add(0, 102, Short.MAX_VALUE)
		);
		miercoles2Layout.setVerticalGroup(
			miercoles2Layout.createParallelGroup(GroupLayout.LEADING).add(0, 68, Short.MAX_VALUE)
		);

		jueves2.setBackground(new java.awt.Color(51, 255, 51));

		GroupLayout jueves2Layout = new GroupLayout(jueves2);
		jueves2.setLayout(jueves2Layout);
		jueves2Layout.setHorizontalGroup(
			jueves2Layout.createParallelGroup(GroupLayout.LEADING).add(0, 102, Short.MAX_VALUE)
		);
		jueves2Layout.setVerticalGroup(
			jueves2Layout.createParallelGroup(GroupLayout.LEADING).add(0, 68, Short.MAX_VALUE)
		);

		domingo3.setBackground(new java.awt.Color(255, 51, 51));

		GroupLayout domingo3Layout = new GroupLayout(domingo3);
		domingo3.setLayout(domingo3Layout);
		domingo3Layout.setHorizontalGroup(
			domingo3Layout.createParallelGroup(GroupLayout.LEADING).add(0, 102, Short.MAX_VALUE)
		);
		domingo3Layout.setVerticalGroup(
			domingo3Layout.createParallelGroup(GroupLayout.LEADING).add(0, 68, Short.MAX_VALUE)
		);

		martes3.setBackground(new java.awt.Color(51, 255, 51));

		GroupLayout martes3Layout = new GroupLayout(martes3);
		martes3.setLayout(martes3Layout);
		martes3Layout.setHorizontalGroup(
			martes3Layout.createParallelGroup(GroupLayout.LEADING).add(0, 102, Short.MAX_VALUE)
		);
		martes3Layout.setVerticalGroup(
			martes3Layout.createParallelGroup(GroupLayout.LEADING).add(0, 68, Short.MAX_VALUE)
		);

		miercoles3.setBackground(new java.awt.Color(51, 255, 51));

		GroupLayout miercoles3Layout = new GroupLayout(miercoles3);
		miercoles3.setLayout(miercoles3Layout);
		miercoles3Layout.setHorizontalGroup(
			miercoles3Layout.createParallelGroup(GroupLayout.LEADING).add(0, 102, Short.MAX_VALUE)
		);
		miercoles3Layout.setVerticalGroup(
			miercoles3Layout.createParallelGroup(GroupLayout.LEADING).add(0, 68, Short.MAX_VALUE)
		);

		jueves3.setBackground(new java.awt.Color(51, 255, 51));

		GroupLayout jueves3Layout = new GroupLayout(jueves3);
		jueves3.setLayout(jueves3Layout);
		jueves3Layout.setHorizontalGroup(
			jueves3Layout.createParallelGroup(GroupLayout.LEADING).add(0, 102, Short.MAX_VALUE)
		);
		jueves3Layout.setVerticalGroup(
			jueves3Layout.createParallelGroup(GroupLayout.LEADING).add(0, 68, Short.MAX_VALUE)
		);

		lunes3.setBackground(new java.awt.Color(51, 255, 51));

		GroupLayout lunes3Layout = new GroupLayout(lunes3);
		lunes3.setLayout(lunes3Layout);
		lunes3Layout.setHorizontalGroup(
			lunes3Layout.createParallelGroup(GroupLayout.LEADING).add(0, 102, Short.MAX_VALUE)
		);
		lunes3Layout.setVerticalGroup(
			lunes3Layout.createParallelGroup(GroupLayout.LEADING).add(0, 68, Short.MAX_VALUE)
		);

		viernes3.setBackground(new java.awt.Color(51, 255, 51));

		GroupLayout viernes3Layout = new GroupLayout(viernes3);
		viernes3.setLayout(viernes3Layout);
		viernes3Layout.setHorizontalGroup(
			viernes3Layout.createParallelGroup(GroupLayout.LEADING).add(0, 102, Short.MAX_VALUE)
		);
		viernes3Layout.setVerticalGroup(
			viernes3Layout.createParallelGroup(GroupLayout.LEADING).add(0, 68, Short.MAX_VALUE)
		);

		sabado3.setBackground(new java.awt.Color(255, 51, 51));

		GroupLayout sabado3Layout = new GroupLayout(sabado3);
		sabado3.setLayout(sabado3Layout);
		sabado3Layout.setHorizontalGroup(
			sabado3Layout.createParallelGroup(GroupLayout.LEADING).add(0, 108, Short.MAX_VALUE)
		);
		sabado3Layout.setVerticalGroup(
			sabado3Layout.createParallelGroup(GroupLayout.LEADING).add(0, 68, Short.MAX_VALUE)
		);

		martes4.setBackground(new java.awt.Color(51, 255, 51));

		GroupLayout martes4Layout = new GroupLayout(martes4);
		martes4.setLayout(martes4Layout);
		martes4Layout.setHorizontalGroup(
			martes4Layout.createParallelGroup(GroupLayout.LEADING).add(0, 102, Short.MAX_VALUE)
		);
		martes4Layout.setVerticalGroup(
			martes4Layout.createParallelGroup(GroupLayout.LEADING).add(0, 68, Short.MAX_VALUE)
		);

		sabado4.setBackground(new java.awt.Color(255, 51, 51));

		GroupLayout sabado4Layout = new GroupLayout(sabado4);
		sabado4.setLayout(sabado4Layout);
		sabado4Layout.setHorizontalGroup(
			sabado4Layout.createParallelGroup(GroupLayout.LEADING).add(0, 108, Short.MAX_VALUE)
		);
		sabado4Layout.setVerticalGroup(
			sabado4Layout.createParallelGroup(GroupLayout.LEADING).add(0, 68, Short.MAX_VALUE)
		);

		lunes4.setBackground(new java.awt.Color(51, 255, 51));

		GroupLayout lunes4Layout = new GroupLayout(lunes4);
		lunes4.setLayout(lunes4Layout);
		lunes4Layout.setHorizontalGroup(
			lunes4Layout.createParallelGroup(GroupLayout.LEADING).add(0, 102, Short.MAX_VALUE)
		);
		lunes4Layout.setVerticalGroup(
			lunes4Layout.createParallelGroup(GroupLayout.LEADING).add(0, 68, Short.MAX_VALUE)
		);

		viernes4.setBackground(new java.awt.Color(51, 255, 51));

		GroupLayout viernes4Layout = new GroupLayout(viernes4);
		viernes4.setLayout(viernes4Layout);
		viernes4Layout.setHorizontalGroup(
			viernes4Layout.createParallelGroup(GroupLayout.LEADING).add(0, 102, Short.MAX_VALUE)
		);
		viernes4Layout.setVerticalGroup(
			viernes4Layout.createParallelGroup(GroupLayout.LEADING).add(0, 68, Short.MAX_VALUE)
		);

		domingo4.setBackground(new java.awt.Color(255, 51, 51));

		GroupLayout domingo4Layout = new GroupLayout(domingo4);
		domingo4.setLayout(domingo4Layout);
		domingo4Layout.setHorizontalGroup(
			domingo4Layout.createParallelGroup(GroupLayout.LEADING).add(0, 102, Short.MAX_VALUE)
		);
		domingo4Layout.setVerticalGroup(
			domingo4Layout.createParallelGroup(GroupLayout.LEADING).add(0, 68, Short.MAX_VALUE)
		);

		jueves4.setBackground(new java.awt.Color(51, 255, 51));

		GroupLayout jueves4Layout = new GroupLayout(jueves4);
		jueves4.setLayout(jueves4Layout);
		jueves4Layout.setHorizontalGroup(
			jueves4Layout.createParallelGroup(GroupLayout.LEADING).add(0, 102, Short.MAX_VALUE)
		);
		jueves4Layout.setVerticalGroup(
			jueves4Layout.createParallelGroup(GroupLayout.LEADING).add(0, 68, Short.MAX_VALUE)
		);

		miercoles4.setBackground(new java.awt.Color(51, 255, 51));

		GroupLayout miercoles4Layout = new GroupLayout(miercoles4);
		miercoles4.setLayout(miercoles4Layout);
		miercoles4Layout.setHorizontalGroup(
			miercoles4Layout.createParallelGroup(GroupLayout.LEADING).add(0, 102, Short.MAX_VALUE)
		);
		miercoles4Layout.setVerticalGroup(
			miercoles4Layout.createParallelGroup(GroupLayout.LEADING).add(0, 68, Short.MAX_VALUE)
		);

		viernes5.setBackground(new java.awt.Color(51, 255, 51));

		GroupLayout viernes5Layout = new GroupLayout(viernes5);
		viernes5.setLayout(viernes5Layout);
		viernes5Layout.setHorizontalGroup(
			viernes5Layout.createParallelGroup(GroupLayout.LEADING).add(0, 102, Short.MAX_VALUE)
		);
		viernes5Layout.setVerticalGroup(
			viernes5Layout.createParallelGroup(GroupLayout.LEADING).add(0, 68, Short.MAX_VALUE)
		);

		lunes5.setBackground(new java.awt.Color(51, 255, 51));

		GroupLayout lunes5Layout = new GroupLayout(lunes5);
		lunes5.setLayout(lunes5Layout);
		lunes5Layout.setHorizontalGroup(
			lunes5Layout.createParallelGroup(GroupLayout.LEADING).add(0, 102, Short.MAX_VALUE)
		);
		lunes5Layout.setVerticalGroup(
			lunes5Layout.createParallelGroup(GroupLayout.LEADING).add(0, 68, Short.MAX_VALUE)
		);

		martes5.setBackground(new java.awt.Color(51, 255, 51));

		GroupLayout martes5Layout = new GroupLayout(martes5);
		martes5.setLayout(martes5Layout);
		martes5Layout.setHorizontalGroup(
			martes5Layout.createParallelGroup(GroupLayout.LEADING).add(0, 102, Short.MAX_VALUE)
		);
		martes5Layout.setVerticalGroup(
			martes5Layout.createParallelGroup(GroupLayout.LEADING).add(0, 68, Short.MAX_VALUE)
		);

		miercoles5.setBackground(new java.awt.Color(51, 255, 51));

		GroupLayout miercoles5Layout = new GroupLayout(miercoles5);
		miercoles5.setLayout(miercoles5Layout);
		miercoles5Layout.setHorizontalGroup(
			miercoles5Layout.createParallelGroup(GroupLayout.LEADING).add(0, 102, Short.MAX_VALUE)
		);
		miercoles5Layout.setVerticalGroup(
			miercoles5Layout.createParallelGroup(GroupLayout.LEADING).add(0, 68, Short.MAX_VALUE)
		);

		jueves5.setBackground(new java.awt.Color(51, 255, 51));

		GroupLayout jueves5Layout = new GroupLayout(jueves5);
		jueves5.setLayout(jueves5Layout);
		jueves5Layout.setHorizontalGroup(
			jueves5Layout.createParallelGroup(GroupLayout.LEADING).add(0, 102, Short.MAX_VALUE)
		);
		jueves5Layout.setVerticalGroup(
			jueves5Layout.createParallelGroup(GroupLayout.LEADING).add(0, 68, Short.MAX_VALUE)
		);

		sabado5.setBackground(new java.awt.Color(255, 51, 51));

		GroupLayout sabado5Layout = new GroupLayout(sabado5);
		sabado5.setLayout(sabado5Layout);
		sabado5Layout.setHorizontalGroup(
			sabado5Layout.createParallelGroup(GroupLayout.LEADING).add(0, 108, Short.MAX_VALUE)
		);
		sabado5Layout.setVerticalGroup(
			sabado5Layout.createParallelGroup(GroupLayout.LEADING).add(0, 68, Short.MAX_VALUE)
		);

		domingo5.setBackground(new java.awt.Color(255, 51, 51));

		GroupLayout domingo5Layout = new GroupLayout(domingo5);
		domingo5.setLayout(domingo5Layout);
		domingo5Layout.setHorizontalGroup(
			domingo5Layout.createParallelGroup(GroupLayout.LEADING).add(0, 102, Short.MAX_VALUE)
		);
		domingo5Layout.setVerticalGroup(
			domingo5Layout.createParallelGroup(GroupLayout.LEADING).add(0, 68, Short.MAX_VALUE)
		);

		viernes6.setBackground(new java.awt.Color(51, 255, 51));

		GroupLayout viernes6Layout = new GroupLayout(viernes6);
		viernes6.setLayout(viernes6Layout);
		viernes6Layout.setHorizontalGroup(
			viernes6Layout.createParallelGroup(GroupLayout.LEADING).add(0, 102, Short.MAX_VALUE)
		);
		viernes6Layout.setVerticalGroup(
			viernes6Layout.createParallelGroup(GroupLayout.LEADING).add(0, 68, Short.MAX_VALUE)
		);

		sabado6.setBackground(new java.awt.Color(255, 51, 51));

		GroupLayout sabado6Layout = new GroupLayout(sabado6);
		sabado6.setLayout(sabado6Layout);
		sabado6Layout.setHorizontalGroup(
			sabado6Layout.createParallelGroup(GroupLayout.LEADING).add(0, 108, Short.MAX_VALUE)
		);
		sabado6Layout.setVerticalGroup(
			sabado6Layout.createParallelGroup(GroupLayout.LEADING).add(0, 68, Short.MAX_VALUE)
		);

		lunes6.setBackground(new java.awt.Color(51, 255, 51));

		GroupLayout lunes6Layout = new GroupLayout(lunes6);
		lunes6.setLayout(lunes6Layout);
		lunes6Layout.setHorizontalGroup(
			lunes6Layout.createParallelGroup(GroupLayout.LEADING).add(0, 102, Short.MAX_VALUE)
		);
		lunes6Layout.setVerticalGroup(
			lunes6Layout.createParallelGroup(GroupLayout.LEADING).add(0, 68, Short.MAX_VALUE)
		);

		martes6.setBackground(new java.awt.Color(51, 255, 51));

		GroupLayout martes6Layout = new GroupLayout(martes6);
		martes6.setLayout(martes6Layout);
		martes6Layout.setHorizontalGroup(
			martes6Layout.createParallelGroup(GroupLayout.LEADING).add(0, 102, Short.MAX_VALUE)
		);
		martes6Layout.setVerticalGroup(
			martes6Layout.createParallelGroup(GroupLayout.LEADING).add(0, 68, Short.MAX_VALUE)
		);

		domingo6.setBackground(new java.awt.Color(255, 51, 51));

		GroupLayout domingo6Layout = new GroupLayout(domingo6);
		domingo6.setLayout(domingo6Layout);
		domingo6Layout.setHorizontalGroup(
			domingo6Layout.createParallelGroup(GroupLayout.LEADING).add(0, 102, Short.MAX_VALUE)
		);
		domingo6Layout.setVerticalGroup(
			domingo6Layout.createParallelGroup(GroupLayout.LEADING).add(0, 68, Short.MAX_VALUE)
		);

		jueves6.setBackground(new java.awt.Color(51, 255, 51));

		GroupLayout jueves6Layout = new GroupLayout(jueves6);
		jueves6.setLayout(jueves6Layout);
		jueves6Layout.setHorizontalGroup(
			jueves6Layout.createParallelGroup(GroupLayout.LEADING).add(0, 102, Short.MAX_VALUE)
		);
		jueves6Layout.setVerticalGroup(
			jueves6Layout.createParallelGroup(GroupLayout.LEADING).add(0, 68, Short.MAX_VALUE)
		);

		miercoles6.setBackground(new java.awt.Color(51, 255, 51));

		GroupLayout miercoles6Layout = new GroupLayout(miercoles6);
		miercoles6.setLayout(miercoles6Layout);
		miercoles6Layout.setHorizontalGroup(
			miercoles6Layout.createParallelGroup(GroupLayout.LEADING).add(0, 102, Short.MAX_VALUE)
		);
		miercoles6Layout.setVerticalGroup(
			miercoles6Layout.createParallelGroup(GroupLayout.LEADING).add(0, 68, Short.MAX_VALUE)
		);

		// In the grid layout, the horizontal group places six sequential rows in parallel, each
		// putting its seven cells side by side with zero-width gaps. Vertically, the rows are
		// separated by related gaps, with a container gap above the first row and below the last.
		GroupLayout superficieLayout = new GroupLayout(superficie);
		superficie.setLayout(superficieLayout);
		// Every cell is added with DEFAULT_SIZE and a Short.MAX_VALUE maximum, so widening the
		// panel widens the cells instead of leaving empty space at the row's end.
		superficieLayout.setHorizontalGroup(
			superficieLayout.createParallelGroup(GroupLayout.LEADING)
				.add(superficieLayout.createSequentialGroup().add(domingo1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).add(0,
						0, 0).add(lunes1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).add(0, 0, 0).add(martes1,
						GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).add(0, 0, 0).add(miercoles1, GroupLayout.DEFAULT_SIZE,
						GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).add(0, 0, 0).add(jueves1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).add(0,
						0, 0).add(viernes1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).add(0, 0, 0).add(sabado1,
						GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
				.add(superficieLayout.createSequentialGroup().add(domingo2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).add(0,
						0, 0).add(lunes2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).add(0, 0, 0).add(martes2,
						GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).add(0, 0, 0).add(miercoles2, GroupLayout.DEFAULT_SIZE,
						GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).add(0, 0, 0).add(jueves2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).add(0,
						0, 0).add(viernes2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).add(0, 0, 0).add(sabado2,
						GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
				.add(superficieLayout.createSequentialGroup().add(domingo3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).add(0,
						0, 0).add(lunes3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).add(0, 0, 0).add(martes3,
						GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).add(0, 0, 0).add(miercoles3, GroupLayout.DEFAULT_SIZE,
						GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).add(0, 0, 0).add(jueves3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).add(0,
						0, 0).add(viernes3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).add(0, 0, 0).add(sabado3,
						GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
				.add(superficieLayout.createSequentialGroup().add(domingo4, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).add(0,
						0, 0).add(lunes4, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).add(0, 0, 0).add(martes4,
						GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).add(0, 0, 0).add(miercoles4, GroupLayout.DEFAULT_SIZE,
						GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).add(0, 0, 0).add(jueves4, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).add(0,
						0, 0).add(viernes4, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).add(0, 0, 0).add(sabado4,
						GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
				.add(superficieLayout.createSequentialGroup().add(domingo5, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).add(0,
						0, 0).add(lunes5, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).add(0, 0, 0).add(martes5,
						GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).add(0, 0, 0).add(miercoles5, GroupLayout.DEFAULT_SIZE,
						GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).add(0, 0, 0).add(jueves5, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).add(0,
						0, 0).add(viernes5, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).add(0, 0, 0).add(sabado5,
						GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
				.add(superficieLayout.createSequentialGroup().add(domingo6, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).add(0,
						0, 0).add(lunes6, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).add(0, 0, 0).add(martes6,
						GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).add(0, 0, 0).add(miercoles6, GroupLayout.DEFAULT_SIZE,
						GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).add(0, 0, 0).add(jueves6, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).add(0,
						0, 0).add(viernes6, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).add(0, 0, 0).add(sabado6,
						GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);
		// Within each row the cells share one parallel group, so a row is as tall as its tallest
		// cell; the order in which cells are listed inside a row does not affect placement.
		superficieLayout.setVerticalGroup(
			superficieLayout.createParallelGroup(GroupLayout.LEADING).add(
					superficieLayout.createSequentialGroup().addContainerGap().add(
							superficieLayout.createParallelGroup(GroupLayout.LEADING)
								.add(jueves1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.add(domingo1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.add(lunes1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.add(martes1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.add(miercoles1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.add(viernes1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.add(sabado1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)).addPreferredGap(LayoutStyle.RELATED).add(
							superficieLayout.createParallelGroup(GroupLayout.LEADING)
								.add(jueves2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.add(domingo2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.add(lunes2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.add(martes2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.add(miercoles2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.add(viernes2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.add(sabado2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)).addPreferredGap(LayoutStyle.RELATED).add(
							superficieLayout.createParallelGroup(GroupLayout.LEADING)
								.add(jueves3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.add(domingo3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.add(lunes3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.add(martes3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.add(miercoles3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.add(viernes3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.add(sabado3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)).addPreferredGap(LayoutStyle.RELATED).add(
							superficieLayout.createParallelGroup(GroupLayout.LEADING)
								.add(jueves4, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.add(domingo4, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.add(lunes4, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.add(martes4, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.add(miercoles4, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.add(viernes4, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.add(sabado4, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)).addPreferredGap(LayoutStyle.RELATED).add(
							superficieLayout.createParallelGroup(GroupLayout.LEADING)
								.add(jueves5, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.add(domingo5, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.add(lunes5, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.add(martes5, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.add(miercoles5, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.add(viernes5, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.add(sabado5, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)).addPreferredGap(LayoutStyle.RELATED).add(
							superficieLayout.createParallelGroup(GroupLayout.LEADING)
								.add(jueves6, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.add(domingo6, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.add(lunes6, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.add(martes6, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.add(miercoles6, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.add(viernes6, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.add(sabado6, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)).addContainerGap()));

		// In the outer layout, the grid container, the title (preferred width 748) and the header
		// sequence all span the same horizontal range. The headers use the same zero-width gaps as
		// the grid rows.
		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		layout.setHorizontalGroup(
			layout.createParallelGroup(GroupLayout.LEADING).add(
					layout.createParallelGroup(GroupLayout.TRAILING).add(GroupLayout.LEADING, superficie,
							GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).add(GroupLayout.LEADING, lbMes,
							GroupLayout.DEFAULT_SIZE, 748, Short.MAX_VALUE).add(
							GroupLayout.LEADING,
							layout.createSequentialGroup().add(lbMes1, GroupLayout.DEFAULT_SIZE, 106, Short.MAX_VALUE)
									.add(0, 0, 0).add(lbMes2, GroupLayout.DEFAULT_SIZE, 106, Short.MAX_VALUE).add(0, 0, 0)
									.add(lbMes3, GroupLayout.DEFAULT_SIZE, 106, Short.MAX_VALUE).add(0, 0, 0).add(lbMes4,
											GroupLayout.DEFAULT_SIZE, 106, Short.MAX_VALUE).add(0, 0, 0).add(lbMes5,
											GroupLayout.DEFAULT_SIZE, 106, Short.MAX_VALUE).add(0, 0, 0).add(lbMes6,
											GroupLayout.DEFAULT_SIZE, 106, Short.MAX_VALUE).add(0, 0, 0).add(lbMes7,
											GroupLayout.DEFAULT_SIZE, 112, Short.MAX_VALUE))));
		// Vertically the order is title, then the header row with no gap, a related gap, and
		// superficie. Only superficie is given a Short.MAX_VALUE maximum here, so it can take up
		// extra height.
		layout.setVerticalGroup(
			layout.createParallelGroup(GroupLayout.LEADING).add(
					layout.createSequentialGroup().add(lbMes).add(0, 0, 0).add(
							layout.createParallelGroup(GroupLayout.LEADING).add(lbMes1).add(lbMes2).add(lbMes3).add(lbMes4)
									.add(lbMes5).add(lbMes6).add(lbMes7)).addPreferredGap(LayoutStyle.RELATED).add(superficie, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE,
							Short.MAX_VALUE)));

		Component[] sizes = new Component[] { lbMes1, lbMes2, lbMes3, lbMes4, lbMes5, lbMes6, lbMes7 };
		// Axis 2 is the VERTICAL constant of this GroupLayout, so the seven headers are forced to
		// one shared height, the largest of their preferred heights.
		layout.linkSize(sizes, 2);

	}

	/**
	 * The public cells: the number suffix is the row from 1 to 6, and the name picks the column,
	 * domingo being column 0 and sabado column 6. They are the same objects stored in _arreglo.
	 */
	public exoPanelTransparente domingo1;
	public exoPanelTransparente lunes1;
	public exoPanelTransparente martes1;
	public exoPanelTransparente miercoles1;
	public exoPanelTransparente jueves1;
	public exoPanelTransparente viernes1;
	public exoPanelTransparente sabado1;
	public exoPanelTransparente domingo2;
	public exoPanelTransparente lunes2;
	public exoPanelTransparente martes2;
	public exoPanelTransparente miercoles2;
	public exoPanelTransparente jueves2;
	public exoPanelTransparente viernes2;
	public exoPanelTransparente sabado2;
	public exoPanelTransparente domingo3;
	public exoPanelTransparente lunes3;
	public exoPanelTransparente martes3;
	public exoPanelTransparente miercoles3;
	public exoPanelTransparente jueves3;
	public exoPanelTransparente viernes3;
	public exoPanelTransparente sabado3;
	public exoPanelTransparente domingo4;
	public exoPanelTransparente lunes4;
	public exoPanelTransparente martes4;
	public exoPanelTransparente miercoles4;
	public exoPanelTransparente jueves4;
	public exoPanelTransparente viernes4;
	public exoPanelTransparente sabado4;
	public exoPanelTransparente domingo5;
	public exoPanelTransparente lunes5;
	public exoPanelTransparente martes5;
	public exoPanelTransparente miercoles5;
	public exoPanelTransparente jueves5;
	public exoPanelTransparente viernes5;
	public exoPanelTransparente sabado5;
	public exoPanelTransparente domingo6;
	public exoPanelTransparente lunes6;
	public exoPanelTransparente martes6;
	public exoPanelTransparente miercoles6;
	public exoPanelTransparente jueves6;
	public exoPanelTransparente viernes6;
	public exoPanelTransparente sabado6;
	/**
	 * lbMes is the title above the headers; lbMes1 to lbMes7 are the weekday headers, despite
	 * their names.
	 */
	private exoEtiqueta lbMes;
	private exoEtiqueta lbMes1;
	private exoEtiqueta lbMes2;
	private exoEtiqueta lbMes3;
	private exoEtiqueta lbMes4;
	private exoEtiqueta lbMes5;
	private exoEtiqueta lbMes6;
	private exoEtiqueta lbMes7;
	/**
	 * superficie holds only the 42 cells and their GroupLayout.
	 */
	private exoPanel superficie;

	/**
	 * Sets only the title text. The grid is not refilled, so showing another month takes both this
	 * call and _carga(anio, mes), in either order.
	 */
	public void setMesDescripcion(String descripcion)
        {
            lbMes.setText(descripcion);
        }

        /**
         * Returns whatever the title shows now, which is "MES" until setMesDescripcion has been
         * called.
         */
        public String getMesDescripcion()
        {
            return lbMes.getText();
        }
        
    
    /**
     * Fills the grid with the days of the month that contains the current date, taken from a
     * GregorianCalendar in the default time zone and locale. Cells are not blanked first, so cells
     * before the 1st or after the last day keep any text they already held. The constructor calls
     * this on freshly created cells.
     */
    public void _carga()
	{
		GregorianCalendar cal= new GregorianCalendar();
		// Moving to the 1st keeps the year and month, so the DAY_OF_WEEK read below is the weekday
		// of the month's first day.
		cal.set(Calendar.DAY_OF_MONTH, 1);
		
		// nod is the length of this month, between 28 and 31, with leap years accounted for by the
		// calendar.
		int nod =cal.getActualMaximum(Calendar.DAY_OF_MONTH);
		// som is 1 for Sunday through 7 for Saturday whatever the locale's first day of the week,
		// which matches column 0 being Sunday.
		int som = cal.get(Calendar.DAY_OF_WEEK);
		// Days 1 to nod are written in order. The linear index rises by one per day, so each day
		// gets its own cell and no two days collide.
		for (int i =1  ;i<=nod;i++)
		{
			// Day i lands at linear index i + som - 2, so day 1 sits in column som - 1. For
			// example, a 31-day month starting on Saturday (som 7) puts day 1 at row 0, column 6;
			// day 2 at row 1, column 0; and day 31 at index 36, which is row 5, column 1.
			int row=(i+som-2)/7;
			int column=(i+som-2)%7;
			// The day number is passed to the cell as text through setTexto; how it is drawn is up
			// to the cell.
			_arreglo[row][column].setTexto(String.valueOf(i));
		}
		// Asks Swing to redraw the panel so the new numbers appear; layout sizes are not
		// recomputed by this call.
		repaint();
	}
	
	/**
	 * Shows month mes of year anio, where mes follows Calendar numbering (0 is January).
	 * GregorianCalendar is lenient by default, so an out-of-range month rolls over; for example,
	 * mes 12 becomes January of anio + 1.
	 */
	public void _carga(int anio,int mes)
	{ 
            // All 42 cells are blanked first, so that numbers from a previously shown month do not
            // remain in cells this month leaves empty.
            for (int n=0;n<6;n++)
            {
                for (int m=0;m<7;m++)
                {
                    _arreglo[n][m].setTexto("");
                }
            }
            // The calendar is built at day 1 of the requested month, so DAY_OF_WEEK below is the
            // weekday of the first day.
            GregorianCalendar cal= new GregorianCalendar(anio,mes,1);
            int nod =cal.getActualMaximum(Calendar.DAY_OF_MONTH);
            // som here is DAY_OF_WEEK plus one because the loop counts from 0. As a result, i +
            // som - 2 equals (i + 1) + DAY_OF_WEEK - 2, the same cell the no-argument overload
            // picks for day i + 1.
            int som = cal.get(Calendar.DAY_OF_WEEK)+1;
            for (int i =0  ;i<nod;i++)
            {
                // For example, a month starting on Tuesday (DAY_OF_WEEK 3) gives som 4, so i = 0
                // maps to index 2, row 0, column 2. The index divided by 7 is the row, and the
                // remainder is the column.
                int row = (i+som-2)/7;
                int column =(i+som-2)%7;
                // The label is i + 1 because i counts from 0. With nod at most 31 and the first
                // day at most Saturday, the index never exceeds 36, so it stays inside the 6 by 7
                // array.
                _arreglo[row][column].setTexto(String.valueOf(i+1));
            }
            // Requests a redraw so the blanked and refilled cells show their new text.
            repaint();
	}
	
    

		
}
