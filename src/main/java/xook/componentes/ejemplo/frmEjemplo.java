/*
 * Runs a small PostgreSQL demo. main opens one connection whose URL selects the schema, and
 * creates and seeds that schema on the first run. It then builds a frame with a desktop on the
 * Swing event thread and opens the status table in an internal window, sharing that same
 * connection.
 */
package xook.componentes.ejemplo;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;

import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.SwingUtilities;

import xook.componentes.exoDesktop;
import xook.componentes.exoTabla;
import xook.sia.basedatos.conexion;
import zenvaza.componentes.Tema;

/**
 * Ejemplo: una ventana con su escritorio y un exoTabla con los estatus de la base de datos.
 * La conexion sale de las propiedades bd.url, bd.esquema, bd.usuario y bd.password.
 */
public class frmEjemplo {

    public static conexion getConexion(String esquema) throws SQLException {
        return new conexion(System.getProperty("bd.url", "jdbc:postgresql://localhost:5432/test") + "?currentSchema=" + esquema,
                System.getProperty("bd.usuario", "postgres"), System.getProperty("bd.password", ""));
    }

    /**
     * Crea el esquema y sus tablas con el archivo esquema.sql.
     */
    public static void cargaEsquema(conexion cx, String esquema) throws SQLException, IOException {
        try (InputStream archivo = frmEjemplo.class.getResourceAsStream("/xook/sia/basedatos/esquema.sql");
                Statement st = cx.getConexion().createStatement()) {
            // CREATE SCHEMA throws SQLException when the schema already exists, so main calls this
            // only after checking information_schema.
            st.execute("CREATE SCHEMA " + esquema);
            // Setting the search path first makes the script's unqualified table names land in the
            // new schema.
            st.execute("SET search_path TO " + esquema);
            // The whole script, read as UTF-8, is sent in a single execute call.
            st.execute(new String(archivo.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /**
     * Abre en el escritorio una ventana interna con el exoTabla de DOC_ESTATUS.
     */
    public static exoTabla abreTabla(exoDesktop Escritorio, Tema tema, conexion cx) {
        exoTabla tabla = new exoTabla();
        tabla.setConexion(cx);
        tabla.setConsulta("SELECT ID, DESCRIPCION, OBSERVACION FROM DOC_ESTATUS ORDER BY ORDEN, ID");
        tabla.getDatos();
        JInternalFrame ventana = new JInternalFrame("Estatus", true, true, true, true);
        ventana.add(tabla);
        ventana.setSize(600, 300);
        // A JInternalFrame starts hidden, so it is shown after being added to the desktop.
        Escritorio.add(ventana);
        ventana.setVisible(true);
        return tabla;
    }

    public static void main(String[] args) throws Exception {
        String esquema = System.getProperty("bd.esquema", "xook");
        conexion cx = getConexion(esquema);
        PreparedStatement existe = cx.getConexion().prepareStatement("SELECT 1 FROM information_schema.schemata WHERE schema_name = ?");
        existe.setString(1, esquema);
        // Seeding happens only when the schema was missing, so rows in an existing schema are left
        // as they are.
        if (!existe.executeQuery().next()) {
            cargaEsquema(cx, esquema);
            try (PreparedStatement ps = cx.getConexion().prepareStatement("INSERT INTO DOC_ESTATUS (ID, DESCRIPCION, OBSERVACION, ORDEN) VALUES (?, ?, ?, ?)")) {
                String[] estatus = {"CAPTURADO", "AUTORIZADO", "CANCELADO"};
                // ID and ORDEN are both the position plus one; for i = 1 the row is 2, AUTORIZADO,
                // "Documento autorizado", 2.
                for (int i = 0; i < estatus.length; i++) {
                    ps.setInt(1, i + 1);
                    ps.setString(2, estatus[i]);
                    ps.setString(3, "Documento " + estatus[i].toLowerCase());
                    ps.setInt(4, i + 1);
                    ps.executeUpdate();
                }
            }
        }
        // The database work above runs on the main thread before this; the Swing components are
        // built on the event dispatch thread.
        SwingUtilities.invokeLater(() -> {
            JFrame ventana = new JFrame("Componentes");
            exoDesktop Escritorio = new exoDesktop();
            ventana.setContentPane(Escritorio);
            ventana.setSize(800, 500);
            ventana.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            ventana.setVisible(true);
            abreTabla(Escritorio, new Tema(), cx);
        });
    }
}
