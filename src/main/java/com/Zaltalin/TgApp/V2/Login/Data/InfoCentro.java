/*
 * Plain data holder that groups a web name, a Usuario object and an integracionDieta string. They
 * are set through the three-argument constructor or one at a time through setters, with no
 * validation.
 */
package com.Zaltalin.TgApp.V2.Login.Data;

/**
 * Contiene la informacion de un centro con los datos de usuario
 */
public class InfoCentro {

    private String nombreWEB;

    /**
     * This field is public, so it can be changed directly as well as through setObjDatosUsuario.
     */
    public Usuario objDatosUsuario;

    private String integracionDieta;

    /**
     * The no-argument constructor leaves all three fields null until the setters run.
     */
    public InfoCentro(){}

    public InfoCentro(String nombreWEB, Usuario objDatosUsuario, String integracionDieta) {
        this.nombreWEB = nombreWEB;
        this.objDatosUsuario = objDatosUsuario;
        this.integracionDieta = integracionDieta;
    }

    public String getNombreWEB() {
        return nombreWEB;
    }

    public void setNombreWEB(String nombreWEB) {
        this.nombreWEB = nombreWEB;
    }

    public Usuario getObjDatosUsuario() {
        return objDatosUsuario;
    }

    public void setObjDatosUsuario(Usuario objDatosUsuario) {
        this.objDatosUsuario = objDatosUsuario;
    }

    public String getIntegracionDieta() {
        return integracionDieta;
    }

    public void setIntegracionDieta(String integracionDieta) {
        this.integracionDieta = integracionDieta;
    }
}
