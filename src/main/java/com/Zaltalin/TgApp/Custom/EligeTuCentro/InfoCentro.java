/*
 * Plain data holder that pairs a web name string with a Centros object, each read and written
 * through its own getter and setter.
 */
package com.Zaltalin.TgApp.Custom.EligeTuCentro;

import com.Zaltalin.TgApp.Custom.InicioSesion.Centros;

public class InfoCentro {
    private String nombreWEB;
    public Centros objDatosCentro;

    public InfoCentro() {
    }

    /**
     * Only the web name is set here; objDatosCentro keeps its null default until setObjDatosCentro
     * is called.
     */
    public InfoCentro(String nombreWEB) {
        this.nombreWEB=nombreWEB;
        this.objDatosCentro=objDatosCentro;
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
