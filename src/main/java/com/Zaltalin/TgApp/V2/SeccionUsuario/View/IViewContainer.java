/*
 * Container that sets its toolbar title and opens each first-menu section. Awards take an origin
 * string, and reservations take a type plus a URL.
 */
package com.Zaltalin.TgApp.V2.SeccionUsuario.View;

public interface IViewContainer {
    void setTileToolbar(String title);

    void navigateToSchedule();

    void navigateToTrainFree();

    void navigateToCalendar();

    void navigateToAwards(String origen);

    void navigateToAchievements();

    void navigateToNutrition();

    void navigateToReservations(String reservationType, String reservationURL);

    void navigateToTrainNow();

    void navigateToHealth();

    void navigateToQueries();

    void navigateToNews();
}
