/*
 * Activates one inactive extra table (a DOC_MESA row with EXTRA true and ACTIVA false) under a
 * description the user types, and returns that row's ID. Agrega reads the text through msgEntrada,
 * runs one UPDATE that picks a single candidate row through a LIMIT 1 subquery, reports whether a
 * row was free, and then looks the ID up by the new description.
 */
package xook.componentes.modulos;

import zenvaza.componentes.Tema;

import java.sql.SQLException;

import xook.componentes.exoDesktop;
import xook.sia.basedatos.conexion;
import xook.sia.mensaje.msgEntrada;
import xook.sia.mensaje.msgError;

/**
 * Clase utilizada para activar una mesa Extra con la descripcion capturada,
 * devuelve el ID de la mesa con esa descripcion
 *
 */
public class clsAgregaMesaExtra {

    public static int Agrega(exoDesktop Escritorio, Tema tema, conexion _DBconexion) throws SQLException {
        String _respuesta = new msgEntrada(Escritorio, tema, "").getRespuesta();
        int _Actualizada = 0;

        // An empty answer skips the update and shows no message, so _Actualizada stays 0 and the
        // method returns 0.
        if (!_respuesta.equals("")) {
            // The answer is bound twice: as DESCRIPCION, and left-padded with zeros to five
            // characters as ORDEN, so "7" stores ORDEN "00007". The outer EXTRA/ACTIVA conditions
            // repeat the subquery's, so the chosen row is only updated while it is still inactive.
            _Actualizada = _DBconexion.exeUpdate(" UPDATE DOC_MESA "
                    + "SET DESCRIPCION = ?, "
                    + "ORDEN = LPAD(?, 5, '0'), "
                    + "ACTIVA = TRUE "
                    + "WHERE EXTRA = TRUE "
                    + "AND ACTIVA = FALSE "
                    + "AND ID = ( "
                    + "SELECT ID "
                    + "FROM DOC_MESA "
                    + "WHERE EXTRA = TRUE "
                    + "AND ACTIVA = FALSE "
                    + "LIMIT 1 "
                    + ")", _respuesta, _respuesta);

            // The update count picks the message: 0 means no free extra row was found. Both
            // outcomes are shown through msgError.
            if (_Actualizada == 0) {
                new msgError(Escritorio, tema, "<HTML><FONT COLOR=GREEN SIZE='18'>No hay Mesas Disponibles</FONT><HR></HTML>");
            } else {
                new msgError(Escritorio, tema, "<HTML><FONT COLOR=GREEN SIZE='18'>Mesa Agregada</FONT><HR></HTML>");
            }
        }

        // Sin mesa activada no hay ID que devolver
        return _Actualizada == 0 ? 0 : _DBconexion
                .intSP("SELECT ID FROM DOC_MESA WHERE DESCRIPCION = ?", _respuesta);
    }
}
