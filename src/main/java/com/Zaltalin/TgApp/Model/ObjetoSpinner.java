package com.Zaltalin.TgApp.Model;

/**
 * Pairs a numeric id with a display name for selection lists.
 */
public class ObjetoSpinner {
    private int id;
    private String nombre;

    public ObjetoSpinner(int id, String nombre) {
        this.id = id;
        this.nombre = nombre;
    }

    public int getId() {
        return id;
    }

    public String getNombre() {
        return nombre;
    }

    @Override
    public String toString() {
        // Returns only the name. Adapters that render items through toString, such as
        // ArrayAdapter, therefore show the name and not the id.
        return nombre;
    }
}
