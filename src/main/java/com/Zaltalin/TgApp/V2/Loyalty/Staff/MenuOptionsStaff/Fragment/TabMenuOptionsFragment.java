/*
 * Shows the staff loyalty menu as a list and sends taps to other screens, acting as the view side
 * of a presenter. On view creation it binds the list, registers itself as the item click listener,
 * builds a presenter and asks it to load the menu. The presenter later hands the entries back
 * through setDataMenuOptions and, on a tap, decides which navigate method to call. The presenter
 * is created in onCreateView and released in onDestroy.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.MenuOptionsStaff.Fragment;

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
import com.Zaltalin.TgApp.V2.Loyalty.Staff.InteractionClubStaff.Activity.ContainerInteractionClub;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.InviteFriendsStaff.Activity.ContainerInviteFriendsActivity;
import com.Zaltalin.TgApp.V2.Loyalty.Member.MenuOptions.Adapter.MenuOptionsAdapter;
import com.Zaltalin.TgApp.V2.Loyalty.Member.MenuOptions.Data.MenuOptions;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.MenuOptionsStaff.Presenter.ITabMenuOptionsPresenter;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.MenuOptionsStaff.Presenter.TabMenuOptionsPresenterImpl;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.MenuOptionsStaff.View.ITabMenuOptions;

import java.util.List;

public class TabMenuOptionsFragment extends Fragment implements ITabMenuOptions, AdapterView.OnItemClickListener {


    /**
     * Created in onCreateView, so it stays null until the view has been built at least once.
     */
    private ITabMenuOptionsPresenter presenter;

    // Widgets
    @BindView(R.id.lv_menu_options)
    ListView lv_menu_options;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = null;
        rootView = inflater.inflate(R.layout.fragment_tab_menu_options_royalti, container, false);
        // Must run before the next line, since lv_menu_options is null until binding fills it.
        ButterKnife.bind(this, rootView);
        lv_menu_options.setOnItemClickListener(this);
        presenter = new TabMenuOptionsPresenterImpl(this);
        // Calling onResume here starts the menu load once per view creation, not on each fragment
        // resume.
        presenter.onResume();
        return rootView;
    }

    @Override
    public void setDataMenuOptions(List<MenuOptions> itemsMenuOptions) {
        // Replaces any previous adapter; onItemClick reads the tapped entry back from this
        // adapter.
        lv_menu_options.setAdapter(new MenuOptionsAdapter(getActivity(), itemsMenuOptions));
    }

    @Override
    public void navigateToInviteFriend() {
        try {
            Intent intent = new Intent(getActivity(), ContainerInviteFriendsActivity.class);
            startActivity(intent);
            // Applies the slide animation to the activity start that was just requested.
            getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void navigateToInteractionClub() {
        try {
            Intent intent = new Intent(getActivity(), ContainerInteractionClub.class);
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The entry comes from whatever adapter is currently set, looked up by the tapped
        // position.
        MenuOptions menuOptions = (MenuOptions) lv_menu_options.getAdapter().getItem(position);
        presenter.onItemClick(menuOptions);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        try {
            // Cancels the pending request and detaches the presenter's references; any exception,
            // for example when the presenter was never created, is ignored.
            presenter.onDestroy();
        } catch (Exception ex) {

        }
        super.onDestroy();
    }
}
