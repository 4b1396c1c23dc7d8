/*
 * Calls the reservations view makes: lifecycle with the activity, button clicks by view id, and
 * grid item taps.
 */
package com.Zaltalin.TgApp.Evo.V2.Agenda.Presenter;

import com.Zaltalin.TgApp.Evo.V2.Agenda.Data.Actividade;

public interface IReservationsPresenter {

    void onResume(Actividade actividade);

    void onDestroy();

    void onClickListener(int id);

    void onItemClickListener(int position);

}
