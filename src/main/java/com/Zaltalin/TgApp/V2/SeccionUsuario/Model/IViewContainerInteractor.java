/*
 * Declares container-view lookups: origin tag, titles per option, reservation settings and
 * points-cache removal.
 */
package com.Zaltalin.TgApp.V2.SeccionUsuario.Model;

public interface IViewContainerInteractor {
    String getMainOrigen();
    String getTitle(int position);
    String getReservationType();
    String getReservationURL();
    void deleteCacheMemberPoints();
    void deleteCacheStaffPoints();

}
