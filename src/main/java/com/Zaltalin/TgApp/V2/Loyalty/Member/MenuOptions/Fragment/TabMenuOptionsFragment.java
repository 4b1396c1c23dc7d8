/*
 * Shows the loyalty rewards menu as a list and opens the screen for whichever option is tapped. A
 * presenter created in onCreateView loads the options and calls back into setDataMenuOptions or a
 * navigate method, and taps go from onItemClick to the presenter. Loading follows tab visibility:
 * setMenuVisibility may run before the view exists, so the flag is remembered and replayed once
 * the presenter is created.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.MenuOptions.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Loyalty.Member.AttendClub.Activity.ContainerAttendClubActivity;
import com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Activity.ContainerInviteFriendsActivity;
import com.Zaltalin.TgApp.V2.Loyalty.Member.LevelUp.Activity.LevelUpActivity;
import com.Zaltalin.TgApp.V2.Loyalty.Member.MenuOptions.Adapter.MenuOptionsAdapter;
import com.Zaltalin.TgApp.V2.Loyalty.Member.MenuOptions.Data.MenuOptions;
import com.Zaltalin.TgApp.V2.Loyalty.Member.MenuOptions.Presenter.ITabMenuOptionsPresenter;
import com.Zaltalin.TgApp.V2.Loyalty.Member.MenuOptions.Presenter.TabMenuOptionsPresenterImpl;
import com.Zaltalin.TgApp.V2.Loyalty.Member.MenuOptions.View.ITabMenuOptions;
import com.Zaltalin.TgApp.V2.Loyalty.Member.RecommendApp.Activity.RecommendAppActivity;
import com.Zaltalin.TgApp.V2.Loyalty.Member.WriteYourReview.Activity.ContainerWriteYourReviewActivity;

import java.util.List;

public class TabMenuOptionsFragment extends Fragment implements ITabMenuOptions, AdapterView.OnItemClickListener {

    /**
     * Filled by ButterKnife.bind in onCreateView and null before that.
     */
    @BindView(R.id.lv_menu_options)
    ListView lv_menu_options;

    private ITabMenuOptionsPresenter presenter;
    /**
     * Last value passed to setMenuVisibility; it lets onCreateView start loading when the tab
     * became visible before the view and presenter existed.
     */
    private boolean visibleFragment = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ClassApplication.getInstance().logAnalyticsEvent("View_Loyalty_Premios", null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_tab_menu_options_royalti, container, false);
        ButterKnife.bind(this, rootView);
        lv_menu_options.setOnItemClickListener(this);
        // A new presenter is created each time the view is inflated, and setMenuVisibility tests
        // it for null to know whether the view is ready.
        presenter = new TabMenuOptionsPresenterImpl(this);
        // Example: the tab is shown first, so setMenuVisibility(true) ran with presenter still
        // null and only set the flag, and loading starts here instead.
        if (visibleFragment) {
            onCreate();
        }
        return rootView;
    }

    /**
     * Starts a load of the menu options through the presenter, and runs again each time the tab
     * becomes visible.
     */
    private void onCreate() {
        presenter.onResume();
    }

    @Override
    public void setDataMenuOptions(List<MenuOptions> itemsMenuOptions) {
        // Replaces the adapter on every load, so the list shows only the latest options.
        lv_menu_options.setAdapter(new MenuOptionsAdapter(getActivity(), itemsMenuOptions));
    }

    @Override
    public void openDrawerLayout() {
    }

    @Override
    public void navigateToInviteFriend() {
        Intent intent = new Intent(getActivity(), ContainerInviteFriendsActivity.class);
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
    }

    @Override
    public void navigateToAttendsClub() {
        Intent intent = new Intent(getActivity(), ContainerAttendClubActivity.class);
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
    }

    @Override
    public void navigateToOpinions() {
        Intent intent = new Intent(getActivity(), ContainerWriteYourReviewActivity.class);
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
    }

    @Override
    public void navigateToUpLevel() {
        Intent intent = new Intent(getActivity(), LevelUpActivity.class);
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
    }

    @Override
    public void navigateToRecommendApp() {
        RecommendAppActivity.start(getActivity());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reads the item from the list's adapter by position, then leaves the choice of screen to
        // the presenter.
        MenuOptions menuOptions = (MenuOptions) lv_menu_options.getAdapter().getItem(position);
        presenter.onItemClick(menuOptions);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // An exception from the presenter's teardown is dropped so super.onDestroy still runs.
        try {
            presenter.onDestroy();
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    @Override
    public void setMenuVisibility(boolean visible) {
        super.setMenuVisibility(visible);
        this.visibleFragment = visible;
        // Reloads only when the tab is visible and the view has been created; otherwise the flag
        // alone carries the request over to onCreateView.
        if (visible && presenter != null)
            onCreate();
    }
}
