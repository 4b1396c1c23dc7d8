/*
 * Contract for the AADD detail presenter: lifecycle calls, click handling, OK and cancel handlers
 * for the list and hours dialogs that receive the picked position with its item list, and requests
 * to recover dialog data.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection.Presenter;

import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.CalendarDetailsDbo;

import java.util.ArrayList;

public interface IAADDDetailPresenter {

    void onResume(CalendarDetailsDbo aadd);

    void onDestroy();

    void onClickListener(int id);

    void onOkButtonClikDialogList(int positionSelectPicker, ArrayList<CalendarDetailsDbo> itemsAADD);

    void onCancelButtonClickDialogList();

    void onOkButtonClickDialogHours(int positionSelectPicker, ArrayList<CalendarDetailsDbo> itemsAADD);

    void onCancelButtonClickDialogHours();

    void navigateToDialogAADD(int idDialogSelect);

    void navigateToDialogHour(int idDialogSelect);

    void recoverDataItemsAADDHours(String name, int idDialogSelect);

    void recoverAllDataItemsAADD();
}
