/*
 * Checks the name and date lookups by ID against hand-inserted rows in every table they read. Each
 * table is truncated first, so the first insert in each gets ID 1, which is the ID passed to the
 * lookups. The expected values show that names are trimmed and joined with single spaces, that a
 * missing ID gives "", and that dates come back as ISO text. Earliest and latest dates are taken
 * per provider, client or employee, limited to the named document type where one is given.
 */
package xook.componentes.busqueda;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import xook.componentes.PruebaBase;

public class buscaNombreTest extends PruebaBase {

    @Test
    public void nombresYFechasPorId() throws Exception {
        // RESTART IDENTITY makes each first insert get ID 1. RH_MOVIMIENTO_DETALLE below refers to
        // headers 1 and 2 by that numbering.
        limpia("PROVEEDOR", "CLIENTE", "RH_EMPLEADO", "FIN_BANCO", "DOC_TIPO", "DOC_COMPRA_ENCABEZADO", "DOC_VENTA_ENCABEZADO",
                "CON_GASTO_ENCABEZADO", "CON_GASTO_DETALLE", "FIN_MOVIMIENTO_ENCABEZADO", "RH_MOVIMIENTO_ENCABEZADO", "RH_MOVIMIENTO_DETALLE");
        // ' ACME ' with padding must come back as "ACME SA CV", and 'BANCO NORTE ' as "BANCO
        // NORTE".
        cx.exeUpdate("INSERT INTO PROVEEDOR (NOMBRE, PATERNO, MATERNO) VALUES (' ACME ', 'SA', 'CV')");
        cx.exeUpdate("INSERT INTO CLIENTE (NOMBRE, PATERNO, MATERNO) VALUES ('ANA', 'LOPEZ', 'RUIZ')");
        cx.exeUpdate("INSERT INTO RH_EMPLEADO (NOMBRE, PATERNO, MATERNO) VALUES ('LUIS', 'MORA', 'DIAZ')");
        cx.exeUpdate("INSERT INTO FIN_BANCO (DESCRIPCION) VALUES ('BANCO NORTE ')");
        // Las notas (tipo 2) caen fuera de las fechas de las facturas y no cuentan al pedir FACTURA
        cx.exeUpdate("INSERT INTO DOC_TIPO (ID, DESCRIPCION) VALUES (1, 'FACTURA'), (2, 'NOTA')");
        cx.exeUpdate("INSERT INTO DOC_COMPRA_ENCABEZADO (FECHA, ID_DOC_TIPO, ID_PROVEEDOR) VALUES ('2024-01-10', 1, 1), ('2024-03-05', 1, 1), ('2023-06-01', 2, 1), ('2024-12-01', 2, 1)");
        cx.exeUpdate("INSERT INTO DOC_VENTA_ENCABEZADO (FECHA, ID_DOC_TIPO, ID_CLIENTE) VALUES ('2024-02-01', 1, 1), ('2024-02-20', 1, 1), ('2023-06-01', 2, 1), ('2024-12-01', 2, 1)");
        cx.exeUpdate("INSERT INTO CON_GASTO_ENCABEZADO (FECHA, ID_RH_EMPLEADO) VALUES ('2024-04-01', 1), ('2024-04-09', 1)");
        // The only gasto detail is dated 2023-12-31, yet the expected last gasto for the provider
        // is 2024-03-05, a date that appears only in the purchase headers, so that lookup also
        // spans the provider's FACTURA purchases.
        cx.exeUpdate("INSERT INTO CON_GASTO_DETALLE (FECHA, ID_PROVEEDOR) VALUES ('2023-12-31', 1)");
        cx.exeUpdate("INSERT INTO FIN_MOVIMIENTO_ENCABEZADO (FECHA, ID_RH_EMPLEADO) VALUES ('2024-05-02', 1), ('2024-06-15', 1)");
        // These headers carry no employee; the detail rows tie both to employee 1, and the
        // expected dates are 2024-07-01 and 2024-08-01.
        cx.exeUpdate("INSERT INTO RH_MOVIMIENTO_ENCABEZADO (FECHA) VALUES ('2024-07-01'), ('2024-08-01')");
        cx.exeUpdate("INSERT INTO RH_MOVIMIENTO_DETALLE (ID_RH_MOVIMIENTO_ENCABEZADO, ID_RH_EMPLEADO) VALUES (1, 1), (2, 1)");

        buscaNombre b = new buscaNombre(cx);
        assertEquals("ACME SA CV", b.getProveedor(1));
        assertEquals("ANA LOPEZ RUIZ", b.getCliente(1));
        assertEquals("LUIS MORA DIAZ", b.getEmpleado(1));
        assertEquals("BANCO NORTE", b.getBanco(1));
        // No client 9 exists; the lookup returns "" rather than null.
        assertEquals("", b.getCliente(9));
        assertEquals("2024-01-10", b.getFechaPrimeraCompra(1, "FACTURA").toString());
        assertEquals("2024-03-05", b.getFechaUltimaCompra(1, "FACTURA").toString());
        assertEquals("2024-02-01", b.getFechaPrimeraVenta(1, "FACTURA").toString());
        assertEquals("2024-02-20", b.getFechaUltimaVenta(1, "FACTURA").toString());
        assertEquals("2024-04-01", b.getFechaPrimerGasto(1).toString());
        assertEquals("2024-04-09", b.getFechaUltimoGasto(1).toString());
        assertEquals("2023-12-31", b.getFechaPrimerGastoProveedor(1, "FACTURA").toString());
        assertEquals("2024-03-05", b.getFechaUltimoGastoProveedor(1, "FACTURA").toString());
        assertEquals("2024-05-02", b.getFechaPrimerMovimiento(1).toString());
        assertEquals("2024-06-15", b.getFechaUltimoMovimiento(1).toString());
        assertEquals("2024-07-01", b.getFechaPrimerMovimientoEmpleado(1).toString());
        assertEquals("2024-08-01", b.getFechaUltimoMovimientoEmpleado(1).toString());
    }
}
