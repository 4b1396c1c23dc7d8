/*
 * Carries three flags, one for each optional tutorial page: reservations, diets and awards.
 * ContainerTutorialsLoginUser adds a page for each true flag. The no-argument constructor leaves
 * all three false, which produces no pages there.
 */
package com.Zaltalin.TgApp.V2.Tutorials.Data;

public class TutorialsPermissions {

    private boolean reservations;
    private boolean diets;
    private boolean awards;

    public TutorialsPermissions() {
    }

    public TutorialsPermissions(boolean reservations, boolean diets, boolean awards) {
        this.reservations = reservations;
        this.diets = diets;
        this.awards = awards;
    }

    public boolean isReservations() {
        return reservations;
    }

    public void setReservations(boolean reservations) {
        this.reservations = reservations;
    }

    public boolean isDiets() {
        return diets;
    }

    public void setDiets(boolean diets) {
        this.diets = diets;
    }

    public boolean isAwards() {
        return awards;
    }

    public void setAwards(boolean awards) {
        this.awards = awards;
    }
}
