/*
 * Shows the staff rewards tab: a title, a subtitle and a list of rewards. onCreateView inflates
 * the layout, binds the views, applies fonts, registers the click listener and creates the
 * presenter, which receives this fragment as its ITabRewards view. The presenter's onResume and
 * onDestroy are called from the matching lifecycle methods. Data and errors come back through
 * setDataRewards and onError. A tapped row is passed to the presenter, and navigateToRewardsDetail
 * opens the detail screen with that reward.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.RewardsStaff.Fragment;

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
import com.Zaltalin.TgApp.V2.Loyalty.Staff.RewardsStaff.Activity.RewardsDetailActivity;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.RewardsStaff.Adapter.RewardsAdapter;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.RewardsStaff.Data.Rewards;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.RewardsStaff.Presenter.ITabRewardsPresenter;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.RewardsStaff.Presenter.TabRewardsPresenterImpl;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.RewardsStaff.View.ITabRewards;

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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must come before setFont and listener, because both use fields filled by
        // ButterKnife.bind.
        View rootView = inflater.inflate(R.layout.fragment_tab_points_loyalti, container, false);
        ButterKnife.bind(this, rootView);
        setFont();
        listener();

        presenter = new TabRewardsPresenterImpl(this);

        return rootView;
    }

    @Override
    public void setFont() {
        Funciones.setFont(getActivity(), tv_titleRewards);
        Funciones.setFont(getActivity(), tv_subtitleRewards);
    }

    @Override
    public void listener() {
        lv_rewards.setOnItemClickListener(this);
    }

    @Override
    public void setDataRewards(List<Rewards> itemsRewards) {
        // A new adapter replaces the old one on each call, so the list shows only the latest
        // items.
        lv_rewards.setAdapter(new RewardsAdapter(getActivity(), itemsRewards));
    }

    @Override
    public void onError() {
        Toast.makeText(getActivity(), getResources().getString(R.string.error_generic_loyalti), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void navigateToRewardsDetail(Rewards itemRewards) {
        try {
            Intent intent = new Intent(getActivity(), RewardsDetailActivity.class);
            // Rewards is Parcelable, so the whole object travels in the Intent under the key
            // "ITEM_REWARDS".
            intent.putExtra("ITEM_REWARDS", itemRewards);
            startActivity(intent);
            // The animation is set right after startActivity so that it applies to this
            // transition. An exception here, such as getActivity being null after the fragment is
            // detached, is printed and no navigation happens.
            getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // getItem reads the list the adapter was built with, so the position maps to the same
        // reward shown in that row.
        Rewards itemRewards = (Rewards) lv_rewards.getAdapter().getItem(position);
        presenter.onItemClick(itemRewards);
    }

    @Override
    public void onResume() {
        // The presenter is told about the resume before the superclass call.
        presenter.onResume();
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        try {
            // Any exception is swallowed so that super.onDestroy always runs, including when
            // presenter is still null because onCreateView never ran.
            presenter.onDestroy();
        } catch (Exception e) {
        }
        super.onDestroy();
    }
}
