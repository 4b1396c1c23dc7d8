/*
 * Shows the member's loyalty rewards as a list and passes user actions to a presenter.
 * onCreateView inflates the layout, binds the three views with ButterKnife, applies fonts, sets
 * the list click listener, and only then creates the presenter with this fragment as its
 * ITabRewards view. The presenter calls back into setDataRewards, onError or
 * navigateToRewardsDetail. List taps go the other way, through onItemClick to
 * presenter.onItemClick. onResume and onDestroy are forwarded to the presenter.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.Rewards.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Rewards.Activity.RewardsDetailActivity;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Rewards.Adapter.RewardsAdapter;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Rewards.Data.Rewards;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Rewards.Presenter.ITabRewardsPresenter;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Rewards.Presenter.TabRewardsPresenterImpl;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Rewards.View.ITabRewards;

import java.util.List;

public class TabRewardsFragment extends Fragment implements ITabRewards, AdapterView.OnItemClickListener {

    @BindView(R.id.tv_titleRewards)
    TextView tv_titleRewards;

    @BindView(R.id.tv_subtitleRewards)
    TextView tv_subtitleRewards;

    @BindView(R.id.lv_rewards)
    ListView lv_rewards;

    private ITabRewardsPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Logs the screen-view analytics event once for each fragment creation, not on every
        // resume, and sends no parameter bundle.
        ClassApplication.getInstance().logAnalyticsEvent("View_Loyalty_Recompensas", null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_tab_points_loyalti, container, false);
        // Binding must come before setFont and listener, because both read the bound fields, which
        // are null until this call fills them.
        ButterKnife.bind(this, rootView);
        setFont();
        listener();
        // The presenter is created here, so a new one is made each time the view is recreated;
        // onItemClick, onResume and onDestroy all depend on this field being set.
        presenter = new TabRewardsPresenterImpl(this);
        return rootView;
    }

    @Override
    public void setFont() {
        Funciones.setFont(this.getActivity(), tv_titleRewards);
        Funciones.setFont(this.getActivity(), tv_subtitleRewards);
    }

    @Override
    public void listener() {
        lv_rewards.setOnItemClickListener(this);
    }

    @Override
    public void setDataRewards(List<Rewards> itemsRewards) {
        // Each call builds a new adapter, which replaces whatever list was shown before.
        lv_rewards.setAdapter(new RewardsAdapter(this.getActivity(), itemsRewards));
    }

    @Override
    public void onError() {
        Toast.makeText(this.getActivity(), this.getResources().getString(R.string.error_generic_loyalti), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void openDrawerLayout() {

    }

    @Override
    public void navigateToRewardsDetail(Rewards itemRewards) {
        // Any exception raised while building or starting the intent, for example from
        // getRewardsLevel().toString(), is printed and no screen opens; it does not crash the app.
        try {
            Intent intent = new Intent(getActivity(), RewardsDetailActivity.class);
            // The detail activity receives the reward under ITEM_REWARDS and its level as text
            // under REWARDS_LEVEL.
            intent.putExtra("ITEM_REWARDS", itemRewards);
            intent.putExtra("REWARDS_LEVEL", itemRewards.getRewardsLevel().toString());
            startActivity(intent);
            // This must run after startActivity so that the slide animation applies to the
            // transition just started.
            this.getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item is read from the current adapter at the tapped position, so it always comes
        // from the list most recently passed to setDataRewards.
        Rewards itemRewards = (Rewards) lv_rewards.getAdapter().getItem(position);
        presenter.onItemClick(itemRewards);
    }

    @Override
    public void onResume() {
        // The presenter is notified before the framework's own resume work runs.
        presenter.onResume();
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Exceptions from presenter teardown are swallowed so that super.onDestroy is still
        // reached; Fragment requires that super call.
        try {
            presenter.onDestroy();
        } catch (Exception ex) {

        }
        super.onDestroy();
    }
}
