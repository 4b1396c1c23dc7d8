/*
 * Contract for the weighing tab presenter: lifecycle, button clicks, connecting to the scale, and
 * results returned from system screens and permission requests.
 */
package com.Zaltalin.TgApp.V2.Health.MyWeighings.Presenter.Tabs.TabMyWeighings;

import android.view.View;

import com.Zaltalin.TgApp.V2.Health.MyWeighings.Dbo.Weighings;

public interface ITabMyWeighingsPresenter {

    void onCreate(View rootView, Weighings myWeighings, String callFrom);

    void onDestroy();

    void onClickListener(int idButton);

    void connectWeighingMachine();

    void showError();

    void onActivityResult(int idRequest);

    void onRequestPermissionsResult();
}
