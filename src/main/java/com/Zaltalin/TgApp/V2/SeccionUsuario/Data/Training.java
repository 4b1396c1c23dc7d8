/*
 * Mutable holder for a member's training summary: calories, objective text, objective image URL
 * and objective id. Every value, including calories and the id, is held as a String. Any field not
 * set stays null.
 */
package com.Zaltalin.TgApp.V2.SeccionUsuario.Data;

/**
 * Training information of the member (infoEntreno of getInfoUsuario).
 */
public class Training {
    private String caloriesTraining;
    private String objetive;
    private String imgObjectiveURL;
    private String idObjective;

    public String getCaloriesTraining() {
        return caloriesTraining;
    }

    public void setCaloriesTraining(String caloriesTraining) {
        this.caloriesTraining = caloriesTraining;
    }

    public String getObjetive() {
        return objetive;
    }

    public void setObjetive(String objetive) {
        this.objetive = objetive;
    }

    public String getImgObjectiveURL() {
        return imgObjectiveURL;
    }

    public void setImgObjectiveURL(String imgObjectiveURL) {
        this.imgObjectiveURL = imgObjectiveURL;
    }

    public String getIdObjective() {
        return idObjective;
    }

    public void setIdObjective(String idObjective) {
        this.idObjective = idObjective;
    }
}
