/*
 * Declares the reservation URL getters and removal of the cached member-points response.
 */
package com.Zaltalin.TgApp.V2.SeccionUsuario.Model;

public interface IViewContainerV2Model {
    String getReservationURL();
    String getSecundaryReservationURL();
    void deleteCacheMemberPoints();
}
