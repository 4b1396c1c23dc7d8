/*
 * Maps a platform id to an icon int as a mutable pair; the empty constructor leaves both at 0
 * until they are set.
 */
package com.Zaltalin.TgApp.V2.Calendar.Data;

public class SessionIcon {
    private int idPlaform;
    private int icon;

    public SessionIcon(){}

    public SessionIcon(int idPlaform, int icon) {
        this.idPlaform = idPlaform;
        this.icon = icon;
    }

    public int getIdPlaform() {
        return idPlaform;
    }

    public void setIdPlaform(int idPlaform) {
        this.idPlaform = idPlaform;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }
}
