/*
 * Declares what a booking activity details screen exposes to the code that drives it. This covers
 * setting titles, texts, colors and fonts, and showing or hiding sections such as staff, places,
 * legend, free, occupied and reserved places, credits and the virtual-class hour. It also covers
 * filling and updating a grid of BookingPlaces, and showing progress bars, dialogs, snackbars and
 * toasts. Finally, it can close the screen with an int and hand a SendCalendarData to the calendar
 * flow.
 */
package com.Zaltalin.TgApp.V2.ActivitiesV2.View.Activity;

import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.BookingPlaces;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.SendCalendarData;

import java.util.ArrayList;

public interface IActivitiesDetailsV2 {

    void initComponents();
    void setToolbar();
    void setMargins(int left, int top, int right, int bottom);
    void setFont();
    /**
     * Status and image colors arrive as Strings, while setButtonColor takes an int, so the two
     * kinds of color value cannot be swapped.
     */
    void setViewStatusColor(String color);
    void setActivityTitle(String activityTitle);
    void setImgAADD(String color);
    void bottomEventClickListener();
    void setDescription(String description);
    void setDifficulty(String difficulty);
    void setDuration(String duration);
    void setPlaces(String places);
    void setRoom(String room);
    void setStaff(String staff);
    void setTime(String time);
    void setButtonText(String text);
    void setButtonColor(int color);
    void showSnackbar(String text);
    void finishView(int result);
    void setDialogMessage(String message);
    void showToast(String message);
    void adjustGridviewSize(int columnsPlaces);
    void addCalendarReminder(SendCalendarData sendCalendarData);
    void showProgressBar();
    void hideProgressBar();
    void hideActionButton();
    void showActionButton();
    void setFullScroll();
    void hideProgressDialog();
    void showProgressErrorDialog();
    void hideStaffContainer();
    void hideContainerPlaces();
    void gridviewEventClickListener();
    void hideContainerLegend();
    void hideContainerPlacesFree();
    void hideContainerOccupiedPlaces();
    void hideContainerReservedPlace();
    void showContainerPlaces();
    void showContainerLegend();
    /**
     * The grid receives its data as a whole list here.
     */
    void setDataGridViewPosts(ArrayList<BookingPlaces> dataGridViewPosts);
    void showProgressDialog(String message);
    void hidePlacesContainer();
    void showStaffContainer();
    /**
     * Takes only an index, not new data, unlike setDataGridViewPosts, which takes the full list.
     */
    void updateDataGridViewPosts(int position);
    void showStreaming();
    /**
     * isToday is passed through to the view, which picks the cancel-premium text from it.
     */
    void showCancelPremiumText(boolean isToday);
    /**
     * urlCredits is shown as given. The view does not parse it.
     */
    void showConfirmBuyCredits(final String urlCredits);
    void setDescriptionPremiunCanBook();
    void showHourAccessVirtualClassContainer();
    void showCredits();
    void showContainerPlacesFree();
    void showContainerOccupiedPlaces();
    void showContainerReservedPlace();
    void showPlacesContainer();
}
