/*
 * Pairs a web name with a Centros object describing a center, as a plain data holder with no logic
 * of its own.
 */
package com.Zaltalin.TgApp.V2.Login.Data;

import com.Zaltalin.TgApp.Custom.InicioSesion.Centros;

public class InfoCenter {

    private String nombreWEB;

    /**
     * This field is public, so callers can read or replace it directly as well as through the
     * accessors.
     */
    public Centros objDatosCentro;

    public InfoCenter(){}

    public InfoCenter(String nombreWEB, Centros objDatosCentro) {
        this.nombreWEB = nombreWEB;
        this.objDatosCentro = objDatosCentro;
    }

    public String getNombreWEB() {
        return nombreWEB;
    }

    public void setNombreWEB(String nombreWEB) {
        this.nombreWEB = nombreWEB;
    }

    public Centros getObjDatosCentro() {
        return objDatosCentro;
    }

    public void setObjDatosCentro(Centros objDatosCentro) {
        this.objDatosCentro = objDatosCentro;
    }
}
