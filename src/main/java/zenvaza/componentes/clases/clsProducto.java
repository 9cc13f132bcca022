package zenvaza.componentes.clases;

public class clsProducto {

    int Numero = -1;
    int Tipo = -1;
    int NumeroAlmacen = -1;
    int NumeroUbicacion = -1;
    int Precios = 0;
    int Relacionados = 0;
    String Codigo = "";
    String Almacen = "";
    String Ubicacion = "";
    String Descripcion = "";

    Double Existencia = 0.0d;
    Double Pedido = 0.0d;
    Double Disponible = 0.0d;

    boolean PrecioAbierto = false;
    boolean Importacion = false;
    boolean Anticipo = false;
    boolean Equipo = false;
    boolean Control = false;
    boolean Acumula = false;
    boolean BaseCompra = false;

    
    public clsProducto(int Numero, int Tipo, int NumeroAlmacen, int NumeroUbicacion, int Precios, int Relacionados, String Codigo, String Almacen, String Ubicacion, String Descripcion, Double Existencia, Double Pedido, Double Disponible, boolean PrecioAbierto, boolean Importacion, boolean Anticipo, boolean Equipo, boolean Control, boolean Acumula, boolean BaseCompra) {
        this.Numero = Numero;
        this.Tipo = Tipo;
        this.NumeroAlmacen = NumeroAlmacen;
        this.NumeroUbicacion = NumeroUbicacion;
        this.Precios = Precios;
        this.Relacionados = Relacionados;
        this.Codigo = Codigo;
        this.Almacen = Almacen;
        this.Ubicacion = Ubicacion;
        this.Descripcion = Descripcion;
        this.Existencia = Existencia;
        this.Pedido = Pedido;
        this.Disponible = Disponible;
        this.PrecioAbierto = PrecioAbierto;
        this.Importacion = Importacion;
        this.Anticipo = Anticipo;
        this.Equipo = Equipo;
        this.Control = Control;
        this.Acumula = Acumula;
        this.BaseCompra = BaseCompra;
    }

    
    /**
     * @return the Numero
     */
    public int getNumero() {
        return Numero;
    }

    /**
     * @return the Tipo
     */
    public int getTipo() {
        return Tipo;
    }

    /**
     * @return the NumeroAlmacen
     */
    public int getNumeroAlmacen() {
        return NumeroAlmacen;
    }

    /**
     * @return the NumeroUbicacion
     */
    public int getNumeroUbicacion() {
        return NumeroUbicacion;
    }

    /**
     * @return the Precios
     */
    public int getPrecios() {
        return Precios;
    }

    /**
     * @return the Relacionados
     */
    public int getRelacionados() {
        return Relacionados;
    }

    /**
     * @return the Codigo
     */
    public String getCodigo() {
        return Codigo;
    }

    /**
     * @return the Descripcion
     */
    public String getDescripcion() {
        return Descripcion;
    }

    /**
     * @return the Almacen
     */
    public String getAlmacen() {
        return Almacen;
    }

    /**
     * @return the Ubicacion
     */
    public String getUbicacion() {
        return Ubicacion;
    }

    /**
     * @return the Existencia
     */
    public Double getExistencia() {
        return Existencia;
    }

    /**
     * @return the Pedido
     */
    public Double getPedido() {
        return Pedido;
    }

    /**
     * @return the Disponible
     */
    public Double getDisponible() {
        return Disponible;
    }

    /**
     * @return the PrecioAbierto
     */
    public boolean isPrecioAbierto() {
        return PrecioAbierto;
    }

    /**
     * @return the Importacion
     */
    public boolean isImportacion() {
        return Importacion;
    }

    /**
     * @return the Anticipo
     */
    public boolean isAnticipo() {
        return Anticipo;
    }

    /**
     * @return the Equipo
     */
    public boolean isEquipo() {
        return Equipo;
    }

    /**
     * @return the Control
     */
    public boolean isControl() {
        return Control;
    }

    /**
     * @return the Acumula
     */
    public boolean isAcumula() {
        return Acumula;
    }

    /**
     * @return the BaseCompra
     */
    public boolean isBaseCompra() {
        return BaseCompra;
    }

    /**
     * @param Numero the Numero to set
     */
    public void setNumero(int Numero) {
        this.Numero = Numero;
    }

    /**
     * @param Tipo the Tipo to set
     */
    public void setTipo(int Tipo) {
        this.Tipo = Tipo;
    }

    /**
     * @param NumeroAlmacen the NumeroAlmacen to set
     */
    public void setNumeroAlmacen(int NumeroAlmacen) {
        this.NumeroAlmacen = NumeroAlmacen;
    }

    /**
     * @param NumeroUbicacion the NumeroUbicacion to set
     */
    public void setNumeroUbicacion(int NumeroUbicacion) {
        this.NumeroUbicacion = NumeroUbicacion;
    }

    /**
     * @param Precios the Precios to set
     */
    public void setPrecios(int Precios) {
        this.Precios = Precios;
    }

    /**
     * @param Relacionados the Relacionados to set
     */
    public void setRelacionados(int Relacionados) {
        this.Relacionados = Relacionados;
    }

    /**
     * @param Codigo the Codigo to set
     */
    public void setCodigo(String Codigo) {
        this.Codigo = Codigo;
    }

    /**
     * @param Descripcion the Descripcion to set
     */
    public void setDescripcion(String Descripcion) {
        this.Descripcion = Descripcion;
    }

    /**
     * @param Almacen the Almacen to set
     */
    public void setAlmacen(String Almacen) {
        this.Almacen = Almacen;
    }

    /**
     * @param Ubicacion the Ubicacion to set
     */
    public void setUbicacion(String Ubicacion) {
        this.Ubicacion = Ubicacion;
    }

    /**
     * @param Existencia the Existencia to set
     */
    public void setExistencia(Double Existencia) {
        this.Existencia = Existencia;
    }

    /**
     * @param Pedido the Pedido to set
     */
    public void setPedido(Double Pedido) {
        this.Pedido = Pedido;
    }

    /**
     * @param Disponible the Disponible to set
     */
    public void setDisponible(Double Disponible) {
        this.Disponible = Disponible;
    }

    /**
     * @param PrecioAbierto the PrecioAbierto to set
     */
    public void setPrecioAbierto(boolean PrecioAbierto) {
        this.PrecioAbierto = PrecioAbierto;
    }

    /**
     * @param Importacion the Importacion to set
     */
    public void setImportacion(boolean Importacion) {
        this.Importacion = Importacion;
    }

    /**
     * @param Anticipo the Anticipo to set
     */
    public void setAnticipo(boolean Anticipo) {
        this.Anticipo = Anticipo;
    }

    /**
     * @param Equipo the Equipo to set
     */
    public void setEquipo(boolean Equipo) {
        this.Equipo = Equipo;
    }

    /**
     * @param Control the Control to set
     */
    public void setControl(boolean Control) {
        this.Control = Control;
    }

    /**
     * @param Acumula the Acumula to set
     */
    public void setAcumula(boolean Acumula) {
        this.Acumula = Acumula;
    }

    /**
     * @param BaseCompra the BaseCompra to set
     */
    public void setBaseCompra(boolean BaseCompra) {
        this.BaseCompra = BaseCompra;
    }
}
