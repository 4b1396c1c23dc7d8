/*
 * Shows a checkable, expandable list of activity groups for filtering the Activities tab, with a
 * filter button, a progress bar and an empty state. A presenter created in onCreateView drives the
 * view through the IFilterActivitiesTab callbacks, and checkbox and button clicks are passed back
 * to it. Between onStart and onStop the fragment is registered on the shared Otto bus, which
 * delivers new groups, reset requests and visibility changes. Applying a filter switches the
 * container's pager to its first page and posts the selected groups on the same bus.
 */
package com.Zaltalin.TgApp.V2.ActivitiesV2.View.Fragment.FilterTab;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Adapter.FilterTabAdapter;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.ExpandableRecyclerView.GroupDbo;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.ExpandableRecyclerView.MultiCheckActivity;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Presenter.FilterTab.FilterActivitiesTabPresenterImpl;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Presenter.FilterTab.IFilterActivitiesTabPresenter;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Utils.EventsBooking;
import com.Zaltalin.TgApp.V2.ActivitiesV2.View.Fragment.ContainerTab.ActivitiesContainerV2Fragment;
import com.Zaltalin.TgApp.V2.Application.GlobalBus;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.FontChangeCrawler;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.FontFunctions;
import com.squareup.otto.Subscribe;
import com.thoughtbot.expandablecheckrecyclerview.listeners.OnCheckChildClickListener;
import com.thoughtbot.expandablecheckrecyclerview.models.CheckedExpandableGroup;

import java.util.List;

public class FilterActivitiesTabFragment extends Fragment
                                        implements IFilterActivitiesTab, View.OnClickListener {

    @BindView(R.id.tv_header)
    TextView tv_header;
    @BindView(R.id.view)
    CoordinatorLayout view;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.container_button)
    RelativeLayout container_button;
    @BindView(R.id.container_recycler)
    RelativeLayout container_recycler;
    @BindView(R.id.container_header)
    RelativeLayout container_header;
    @BindView(R.id.container_not_data)
    FrameLayout container_not_data;
    @BindView(R.id.btn_filter)
    Button btn_filter;
    @BindView(R.id.pb_sync)
    ProgressBar pb_sync;
    /**
     * Created per view in onCreateView and shut down in onDestroyView.
     */
    private IFilterActivitiesTabPresenter presenter;
    /**
     * Null until the presenter first supplies items; update and setNewGroupActivitiesAvailable use
     * that to tell whether a list has been shown yet.
     */
    private FilterTabAdapter adapter;

    public FilterActivitiesTabFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_filter_tab_activities_v2, container, false);

        presenter = new FilterActivitiesTabPresenterImpl(this);
        presenter.onCreate(rootView);

        // recycler_view is only filled once initComponents binds the root view, so this setup
        // needs that binding to have happened during presenter.onCreate.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recycler_view.setLayoutManager(layoutManager);
        // The divider orientation is taken from the layout manager just set, which is vertical for
        // a default LinearLayoutManager.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recycler_view.getContext(),((LinearLayoutManager) recycler_view.getLayoutManager()).getOrientation());
        Drawable dr=  getContext().getResources().getDrawable(R.drawable.white_divider_recyclerview);
        dividerItemDecoration.setDrawable(dr);
        recycler_view.addItemDecoration(dividerItemDecoration);

        return rootView;
    }

    /**
     * This method initilize all components that requires an initilization
     */
    @Override
    public void initComponents(View view) {
        ButterKnife.bind(this, view);
    }

    /**
     * This method set the font
     */
    @Override
    public void setFont() {
        FontChangeCrawler fontChanger = FontFunctions.getDefaultFontChangeCrawler(getActivity());
        // Fonts are replaced only under the bound CoordinatorLayout, so this needs initComponents
        // to have run.
        fontChanger.replaceFonts(this.view);
    }

    /**
     * This method initilize all listener
     */
    @Override
    public void listener() {
        btn_filter.setOnClickListener(this);
    }

    /**
     * This method show a message with Snackbar
     */
    @Override
    public void showSnackbar(String message) {
        Snackbar.make(this.view, message, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * This method show the progressbar
     */
    @Override
    public void showProgressBar() {
        this.pb_sync.setVisibility(View.VISIBLE);
    }

    /**
     * This method hide the progressbar
     */
    @Override
    public void hideProgressBar() {
        // INVISIBLE keeps the bar's space in the layout, so the content does not shift when it
        // toggles.
        this.pb_sync.setVisibility(View.INVISIBLE);
    }

    /**
     * This method set the recycler view
     * @param items
     */
    @Override
    public void setRecyclerView(List<MultiCheckActivity> items) {
        // Each call replaces the adapter, dropping earlier check state; each child checkbox toggle
        // is sent to the presenter with its group and its index within that group.
        adapter = new FilterTabAdapter(getActivity(),items);
        recycler_view.setAdapter(adapter);
        adapter.setChildClickListener(new OnCheckChildClickListener() {
            @Override
            public void onCheckChildCLick(View view, boolean checked, CheckedExpandableGroup group, int childIndex) {
                presenter.onChildClickListener(checked,group,childIndex);
            }
        });
    }

    /**
     * This method show the container button
     */
    @Override
    public void showContainerButton() {
        container_button.setVisibility(View.VISIBLE);
    }

    /**
     * This method hide the container button
     */
    @Override
    public void hideContainerButton() {
        // INVISIBLE here, while isVisibleFilters uses GONE when there is no data.
        container_button.setVisibility(View.INVISIBLE);
    }

    @Override
    public void filterActivity(List<GroupDbo> activityGroupSelected) {
        // Relies on the container's static pager being set, which holds only while the container's
        // view exists; page 0 is the Activities page.
        ActivitiesContainerV2Fragment.pager.setCurrentItem(0);
        GlobalBus.getBus().post(new EventsBooking.FragmentActivitiesGroup(activityGroupSelected));
    }

    /**
     * This method get the finish of reservation process with EventsBooking and
     * check if the filter must be reset
     * @param filterActivities
     */
    @Subscribe
    @Override
    public void isResetFilter(EventsBooking.FilterActivities filterActivities) {
        // Otto calls this only while the fragment is registered, between onStart and onStop.
        presenter.resetFilter(filterActivities.isResetFilter());
    }

    /**
     * This method get the finish of GroupActivities with EventsBooking and set the new
     * group activity
     * @param groupActivities
     */
    @Subscribe
    @Override
    public void setNewGroupActivitiesAvailable(EventsBooking.GroupActivities groupActivities) {
        // A non-null adapter means a list was already built, so old checks are reset before the
        // new groups are passed on; on the first delivery there is nothing to reset.
        if(adapter!=null)
            presenter.resetFilter(true);
        presenter.setGroupActivitiesAvailable(groupActivities.getGroupActivities());
    }

    /**
     * This method check if there is activities and if it is visible by
     * the activity's fragment
     * @param dataFilters
     */
    @Subscribe
    @Override
    public void isVisibleFilters(EventsBooking.DataFilters dataFilters) {
        // The true branch leaves container_button as it was, so showing the button stays with the
        // presenter; the false branch hides it along with the header and the list.
        if(dataFilters.getVisibleFilters()) {
            container_header.setVisibility(View.VISIBLE);
            container_recycler.setVisibility(View.VISIBLE);
            container_not_data.setVisibility(View.GONE);
        }else{
            container_button.setVisibility(View.GONE);
            container_header.setVisibility(View.GONE);
            container_recycler.setVisibility(View.GONE);
            container_not_data.setVisibility(View.VISIBLE);
        }
    }

    /**
     * This method reset the filter
     */
    @Override
    public void update() {
        // Before the first list is shown there are no choices to clear.
        if(adapter!=null)
            adapter.clearChoices();
    }

    /**
     * This method get the click in any button or text and pass with the
     * presenter
     */
    @Override
    public void onClick(View v) {
        // In this file only btn_filter is given this listener, so the id passed on is that
        // button's.
        presenter.onClickListener(v.getId());
    }

    @Override
    public void onStart() {
        super.onStart();
        try{
            // Otto throws if this object is already registered; the error is printed and ignored.
            GlobalBus.getBus().register(this);
        }catch (Exception ex){ ex.printStackTrace(); }
    }

    @Override
    public void onStop() {
        super.onStop();
        try{
            GlobalBus.getBus().unregister(this);
        }catch (Exception ex){ ex.printStackTrace(); }
    }

    @Override
    public void onDestroyView() {
        try{
            // onStop has already unregistered by this point in a normal teardown, so Otto throws
            // here and the error is caught.
            GlobalBus.getBus().unregister(this);
        }catch (Exception ex){ ex.printStackTrace(); }
        // The presenter is shut down before the view hierarchy goes away.
        presenter.onDestroy();
        super.onDestroyView();
    }
}
