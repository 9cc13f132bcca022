package xook.componentes;

import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics2D;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.BeforeClass;

import xook.componentes.ejemplo.frmEjemplo;
import xook.sia.basedatos.conexion;
import zenvaza.componentes.Tema;

/**
 * Base de las pruebas: el esquema xook_prueba recien cargado, una conexion real, un Tema y un
 * exoDesktop dentro de un JFrame.
 */
public abstract class PruebaBase {

    protected static conexion cx;
    protected static Tema tema;
    protected static exoDesktop Escritorio;
    protected static JFrame ventana;
    private static final List<Thread> vigilantes = new ArrayList<>();
    private static final List<Throwable> errores = java.util.Collections.synchronizedList(new ArrayList<>());

    @BeforeClass
    public static void preparaBase() throws Exception {
        if (cx != null) {
            return;
        }
        conexion admin = frmEjemplo.getConexion("public");
        admin.exeUpdate("DROP SCHEMA IF EXISTS xook_prueba CASCADE");
        frmEjemplo.cargaEsquema(admin, "xook_prueba");
        admin.getConexion().close();
        cx = frmEjemplo.getConexion("xook_prueba");
        tema = new Tema();
        SwingUtilities.invokeAndWait(() -> {
            ventana = new JFrame("Pruebas");
            Escritorio = new exoDesktop();
            ventana.setContentPane(Escritorio);
            ventana.setSize(900, 600);
            ventana.setVisible(true);
        });
    }

    /** Corre en el hilo de Swing y espera. */
    protected static void enSwing(Runnable accion) throws Exception {
        SwingUtilities.invokeAndWait(accion);
    }

    /** Espera hasta 10 segundos a que se cumpla la condicion. */
    protected static void espera(java.util.function.BooleanSupplier condicion) throws InterruptedException {
        for (int i = 0; i < 200 && !condicion.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
    }

    /** Muestra el componente en una ventana interna del escritorio. */
    protected static void muestra(Component componente) throws Exception {
        enSwing(() -> {
            JInternalFrame interna = new JInternalFrame("Prueba", true, true);
            interna.add(componente);
            interna.setSize(700, 400);
            Escritorio.add(interna);
            interna.setVisible(true);
            interna.validate();
        });
    }

    /** Pinta el componente ya mostrado, a su tamano, en una imagen. */
    protected static BufferedImage pinta(JComponent componente) throws Exception {
        BufferedImage[] imagen = new BufferedImage[1];
        enSwing(() -> {
            imagen[0] = new BufferedImage(componente.getWidth(), componente.getHeight(), BufferedImage.TYPE_INT_ARGB);
            Graphics2D g = imagen[0].createGraphics();
            componente.paint(g);
            g.dispose();
        });
        return imagen[0];
    }

    /** Los componentes de la clase dada dentro del contenedor, en orden. */
    protected static <T extends Component> List<T> busca(Container c, Class<T> clase) {
        List<T> lista = new ArrayList<>();
        for (Component h : c.getComponents()) {
            if (clase.isInstance(h)) {
                lista.add(clase.cast(h));
            }
            if (h instanceof Container) {
                lista.addAll(busca((Container) h, clase));
            }
        }
        return lista;
    }

    /** El boton con el texto dado dentro del contenedor. */
    protected static AbstractButton boton(Container c, String texto) {
        return busca(c, AbstractButton.class).stream().filter(b -> texto.equals(b.getText())).findFirst().orElseThrow();
    }

    /** Oprime Enter sobre el componente, entregandolo a sus KeyListener. */
    protected static void enter(JComponent c) {
        java.awt.event.KeyEvent e = new java.awt.event.KeyEvent(c, java.awt.event.KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, java.awt.event.KeyEvent.VK_ENTER, '\n');
        for (java.awt.event.KeyListener l : c.getKeyListeners()) {
            l.keyPressed(e);
        }
    }

    /** Oprime la tecla como lo hace Swing con los atajos, desde el componente dado. */
    protected static void tecla(JComponent c, int codigo) {
        SwingUtilities.processKeyBindings(new java.awt.event.KeyEvent(c, java.awt.event.KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, codigo, java.awt.event.KeyEvent.CHAR_UNDEFINED));
    }

    /** Texto del primer JLabel de la ventana (el de msgError). */
    protected static String texto(Container c) {
        return busca(c, javax.swing.JLabel.class).get(0).getText();
    }

    @After
    public void detieneVigilantes() {
        synchronized (vigilantes) {
            vigilantes.forEach(Thread::interrupt);
            vigilantes.clear();
        }
        if (!errores.isEmpty()) {
            Throwable t = errores.get(0);
            errores.clear();
            throw new AssertionError("Fallo dentro de un dialogo", t);
        }
    }

    /** Vacia las tablas y reinicia sus secuencias. */
    protected static void limpia(String... tablas) throws SQLException {
        cx.exeUpdate("TRUNCATE " + String.join(", ", tablas) + " RESTART IDENTITY");
    }

    /**
     * Cuando aparece una ventana de la clase dada, corre la accion en el hilo de Swing y la cierra.
     * Se llama antes de abrir el dialogo modal, que bloquea al hilo de la prueba.
     */
    protected static <T extends Window> void alAbrir(Class<T> clase, Consumer<T> accion) {
        alAbrir(clase, w -> true, accion);
    }

    /** Como alAbrir, solo para la ventana que cumple la condicion. */
    protected static <T extends Window> void alAbrir(Class<T> clase, java.util.function.Predicate<T> cual, Consumer<T> accion) {
        Thread hilo = new Thread(() -> {
            long limite = System.currentTimeMillis() + 20000;
            while (System.currentTimeMillis() < limite) {
                for (Window w : Window.getWindows()) {
                    if (clase.isInstance(w) && w.isShowing() && cual.test(clase.cast(w))) {
                        try {
                            Thread.sleep(150);
                            SwingUtilities.invokeAndWait(() -> {
                                try {
                                    accion.accept(clase.cast(w));
                                } catch (Throwable t) {
                                    errores.add(t);
                                } finally {
                                    if (w.isShowing()) {
                                        w.dispose();
                                    }
                                }
                            });
                        } catch (InterruptedException ex) {
                            return;
                        } catch (Exception ex) {
                            throw new RuntimeException(ex);
                        }
                        return;
                    }
                }
                try {
                    Thread.sleep(50);
                } catch (InterruptedException ex) {
                    return;
                }
            }
        });
        hilo.setDaemon(true);
        synchronized (vigilantes) {
            vigilantes.add(hilo);
        }
        hilo.start();
    }
}
