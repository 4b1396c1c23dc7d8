/*
 * Holds five text values set through one constructor and read or replaced through getter and
 * setter pairs, with no shared state between members.
 */
package com.Zaltalin.TgApp.Evo.AppNativa.MiPerfil;

public class Model_ListadoContratos {

    /*Model de los datos registrados al realizar el servicio necesarios para las pantallas del APPNATIVA*/
    private String id_cliente_contrato;
    private String ds_contrato;
    private String link;
    private String id_contrato;
    private String id_cliente;

    /**
     * Parameters follow this class's field order, which is not the order of
     * Model_ContratosAssinar_WS: here link is third and id_cliente last, so arguments copied from
     * that constructor call would land in the wrong fields.
     */
    public Model_ListadoContratos(String id_cliente_contrato, String ds_contrato, String link, String id_contrato, String id_cliente) {
        this.id_cliente_contrato = id_cliente_contrato;
        this.ds_contrato = ds_contrato;
        this.link = link;
        this.id_contrato = id_contrato;
        this.id_cliente = id_cliente;
    }

    public String getId_cliente_contrato() {
        return id_cliente_contrato;
    }

    public void setId_cliente_contrato(String id_cliente_contrato) {
        this.id_cliente_contrato = id_cliente_contrato;
    }

    public String getDs_contrato() {
        return ds_contrato;
    }

    public void setDs_contrato(String ds_contrato) {
        this.ds_contrato = ds_contrato;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getId_contrato() {
        return id_contrato;
    }

    public void setId_contrato(String id_contrato) {
        this.id_contrato = id_contrato;
    }

    public String getId_cliente() {
        return id_cliente;
    }

    public void setId_cliente(String id_cliente) {
        this.id_cliente = id_cliente;
    }
}
