/*
 * List row that marks a reward history section. It holds a date, a category and a position as
 * text, all replaceable through setters.
 */
package com.Zaltalin.TgApp.Premios.Recompensa;

import com.Zaltalin.TgApp.V2.Common.Data.Item;

public class SeccionListadoHistoricoRecompensa implements Item {

    private String fecha;
    private String categoria;
    private String puesto;

    public SeccionListadoHistoricoRecompensa(String fecha, String categoria, String puesto) {
        this.fecha = fecha;
        this.categoria = categoria;
        this.puesto = puesto;
    }

    /**
     * Returning true marks this Item as a section header, not an ordinary entry.
     */
    @Override
    public boolean isSecction() {
        return true;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public String getCategoria() {
        return categoria;
    }

    public void setCategoria(String categoria) {
        this.categoria = categoria;
    }

    public String getPuesto() {
        return puesto;
    }

    public void setPuesto(String puesto) {
        this.puesto = puesto;
    }
}
