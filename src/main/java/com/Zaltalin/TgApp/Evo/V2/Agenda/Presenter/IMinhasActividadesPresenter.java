/*
 * Calls the my-activities list view makes on its presenter: lifecycle, opening a row, pressing its
 * action button and confirming a dialog.
 */
package com.Zaltalin.TgApp.Evo.V2.Agenda.Presenter;

import com.Zaltalin.TgApp.Evo.V2.Agenda.Data.Actividade;

public interface IMinhasActividadesPresenter {

    void onResume();

    void onDestroy();

    void onItemClickListener(Actividade actividade);

    void onButtonClickListener(int position, Actividade actividade);

    void onOkButtonClickDialog(int idAtividadeSessao, int status, Actividade actividade);

}
