/*
 * Operations the activity details view calls on its presenter: lifecycle, showing the action
 * button, handling its click and confirming a dialog.
 */
package com.Zaltalin.TgApp.Evo.V2.Agenda.Presenter;

import com.Zaltalin.TgApp.Evo.V2.Agenda.Data.Actividade;

public interface IActivitiesDetailsPresenter {

    void onResume(Actividade actividade);

    void onDestroy();

    void showActionButton(Actividade actividade);

    void onClickListener(int id, int status);

    void onOkButtonClickDialog(int idAtividadeSessao, int status, Actividade actividade);

}
