/*
 * Contract the activities tab view uses to drive its presenter: the lifecycle calls onCreate,
 * onResume and onDestroy, plus user events for changing the date, clicks, item selection and group
 * filtering.
 */
package com.Zaltalin.TgApp.V2.ActivitiesV2.Presenter.ActivitiesTab;

import android.os.Bundle;
import android.view.View;

import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.ExpandableRecyclerView.GroupDbo;

import java.util.Date;
import java.util.List;

public interface IActivitiesTabPresenter {

    void onCreate(View rootView, Bundle savedInstanceState, String origin);

    void onDestroy();

    void onResume();

    void onChangedDate(Date date);

    void onClick(int idItem);

    void onItemClickSelected(int position);

    void filterData(List<GroupDbo> activitiesGroup);

}
