/*
 * Mutable set of twelve boolean menu-option flags, filled once by a positional constructor and
 * then read or changed through one is/set pair per flag. Each field carries a get prefix, so
 * accessors read as isGetX and setGetX. No flag depends on another and nothing is validated, and
 * without an equals override two instances compare by identity.
 */
package com.Zaltalin.TgApp.V2.Main.Data;

public class PermissionMenuCustomOptions {

    /**
     * Field names keep their get prefix; under JavaBeans naming, isGetInitCustom exposes a
     * property called getInitCustom, not initCustom.
     */
    private boolean getInitCustom;
    private boolean getKnowUsCustom;
    private boolean getActivitiesCustom;
    private boolean getTrainingCustom;
    private boolean getNewsCustom;
    private boolean getPromotionsCustom;
    private boolean getClubCustom;
    private boolean getContactCustom;
    private boolean getNotificationsCustom;
    private boolean getReservationsCustom;
    private boolean getVirtualOfficeCustom;
    private boolean getGofitplus;

    /**
     * All twelve booleans are positional and of one type, so a call that swaps two arguments
     * compiles and silently moves a flag; the order here matches the field order above.
     */
    public PermissionMenuCustomOptions(
            boolean initCustom,
            boolean knowUsCustom,
            boolean activitiesCustom,
            boolean trainingCustom,
            boolean newsCustom,
            boolean promotionsCustom,
            boolean clubCustom,
            boolean contactCustom,
            boolean notificationsCustom,
            boolean reservationsCustom,
            boolean virtualOfficeCustom,
            boolean gofitplus) {
        // Each parameter drops the get prefix, e.g. initCustom lands in getInitCustom and
        // gofitplus in getGofitplus.
        this.getInitCustom = initCustom;
        this.getKnowUsCustom = knowUsCustom;
        this.getActivitiesCustom = activitiesCustom;
        this.getTrainingCustom = trainingCustom;
        this.getNewsCustom = newsCustom;
        this.getPromotionsCustom = promotionsCustom;
        this.getClubCustom = clubCustom;
        this.getContactCustom = contactCustom;
        this.getNotificationsCustom = notificationsCustom;
        this.getReservationsCustom = reservationsCustom;
        this.getVirtualOfficeCustom = virtualOfficeCustom;
        this.getGofitplus = gofitplus;
    }

    public boolean isGetInitCustom() {
        return getInitCustom;
    }

    /**
     * Setters change only this instance's flag and do no checks; callers holding the same object
     * see the change.
     */
    public void setGetInitCustom(boolean getInitCustom) {
        this.getInitCustom = getInitCustom;
    }

    public boolean isGetKnowUsCustom() {
        return getKnowUsCustom;
    }

    public void setGetKnowUsCustom(boolean getKnowUsCustom) {
        this.getKnowUsCustom = getKnowUsCustom;
    }

    public boolean isGetActivitiesCustom() {
        return getActivitiesCustom;
    }

    public void setGetActivitiesCustom(boolean getActivitiesCustom) {
        this.getActivitiesCustom = getActivitiesCustom;
    }

    /**
     * Fourth argument, after activitiesCustom and before newsCustom.
     */
    public boolean isGetTrainingCustom() {
        return getTrainingCustom;
    }

    public void setGetTrainingCustom(boolean getTrainingCustom) {
        this.getTrainingCustom = getTrainingCustom;
    }

    public boolean isGetNewsCustom() {
        return getNewsCustom;
    }

    public void setGetNewsCustom(boolean getNewsCustom) {
        this.getNewsCustom = getNewsCustom;
    }

    public boolean isGetPromotionsCustom() {
        return getPromotionsCustom;
    }

    public void setGetPromotionsCustom(boolean getPromotionsCustom) {
        this.getPromotionsCustom = getPromotionsCustom;
    }

    public boolean isGetClubCustom() {
        return getClubCustom;
    }

    public void setGetClubCustom(boolean getClubCustom) {
        this.getClubCustom = getClubCustom;
    }

    public boolean isGetContactCustom() {
        return getContactCustom;
    }

    public void setGetContactCustom(boolean getContactCustom) {
        this.getContactCustom = getContactCustom;
    }

    public boolean isGetNotificationsCustom() {
        return getNotificationsCustom;
    }

    public void setGetNotificationsCustom(boolean getNotificationsCustom) {
        this.getNotificationsCustom = getNotificationsCustom;
    }

    /**
     * Reservations flag is the tenth constructor argument, directly before virtualOfficeCustom.
     */
    public boolean isGetReservationsCustom() {
        return getReservationsCustom;
    }

    public void setGetReservationsCustom(boolean getReservationsCustom) {
        this.getReservationsCustom = getReservationsCustom;
    }

    public boolean isGetVirtualOfficeCustom() {
        return getVirtualOfficeCustom;
    }

    public void setGetVirtualOfficeCustom(boolean getVirtualOfficeCustom) {
        this.getVirtualOfficeCustom = getVirtualOfficeCustom;
    }

    /**
     * Last constructor argument; read back unchanged unless setGetGofitplus is called.
     */
    public boolean isGetGofitplus() {
        return getGofitplus;
    }

    public void setGetGofitplus(boolean getGofitplus) {
        this.getGofitplus = getGofitplus;
    }
}
