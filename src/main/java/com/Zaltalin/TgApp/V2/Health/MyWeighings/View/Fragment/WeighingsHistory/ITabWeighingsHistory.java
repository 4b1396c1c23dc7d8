/*
 * Operations the weighings history tab offers its presenter: set up views and listeners, toggle
 * progress and the load-more button, show a list or an error, scroll, and open one weighing.
 */
package com.Zaltalin.TgApp.V2.Health.MyWeighings.View.Fragment.WeighingsHistory;

import android.view.View;

import com.Zaltalin.TgApp.V2.Health.MyWeighings.Dbo.Weighings;

import java.util.ArrayList;

public interface ITabWeighingsHistory
{
    void initComponents(View layout);

    void setListener();

    void setFont();

    void showProgressBar();

    void hideProgressBar();

    void setDataView(ArrayList<Weighings> itemsMyWeighings);

    void scrollToPosition(int position);

    void showButton();

    void hideButton();

    void showError(String messageError);

    void navigateToMyWeighingsFragment(Weighings weighings);
}
