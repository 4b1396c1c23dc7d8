/*
 * Second container contract: a toolbar title plus one navigation call per menu section. Only four
 * calls take a parameter: health takes an origin string, while control capacity, reservations and
 * VIP activities each take a URL.
 */
package com.Zaltalin.TgApp.V2.SeccionUsuario.View;

public interface IViewContainerV2 {
    void setTileToolbar(String title);

    void navigateToMindplaces();

    void navigateToAwards();

    void navigateToHealth(String origin);

    void navigateToMyQuestionaire();

    void navigateToPaymentServices();

    void navigateToNotifications();

    void navigateToFreeWorkout();

    void navigateToVirtualClass();

    void navigateToLoyalty();

    void navigateToActivities();

    void navigateToShedule();

    void navigateToControlCapacity(String urlControlCapacity);

    void navigateToDiet();

    void navigateToReservations(String reservationURL);

    void navigateToActivityVips(String secundaryReservationURL);

    void navigateToTraining();
}
