/*
 * Contract for the activities container model: cached login data and whether reservations are
 * offered; its listener declares no callbacks.
 */
package com.Zaltalin.TgApp.V2.ActivitiesV2.Model.ContainerTab;

public interface IActivitiesContainerV2Model {
    interface onFinishedListener {
    }

    public int getIdCenter();

    public String getToken();

    public boolean isHasReservations();
}
