/*
 * Pairs a numeric muscle-group id with its display name. The id is held as an int here, while
 * Model_TestFuerza stores its group id as a string.
 */
package com.Zaltalin.TgApp.Salud.TestFuerza;

public class Model_GruposMusculares {
    private int idGrupoMuscular;
    private String grupoMuscular;

    public Model_GruposMusculares(int idGrupoMuscular, String grupoMuscular) {
        this.idGrupoMuscular = idGrupoMuscular;
        this.grupoMuscular = grupoMuscular;
    }

    public int getIdGrupoMuscular() {
        return idGrupoMuscular;
    }

    public void setIdGrupoMuscular(int idGrupoMuscular) {
        this.idGrupoMuscular = idGrupoMuscular;
    }

    public String getGrupoMuscular() {
        return grupoMuscular;
    }

    public void setGrupoMuscular(String grupoMuscular) {
        this.grupoMuscular = grupoMuscular;
    }
}
