/*
 * Fills the title, subtitle and list fields of a TabRewardsFragment from its root view and clears
 * them again on unbind. Each id must exist in the layout with the declared type, or the lookup
 * fails while the fragment is being built.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.RewardsStaff.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

public class TabRewardsFragment_ViewBinding implements Unbinder {

    private TabRewardsFragment target;

    @UiThread
    public TabRewardsFragment_ViewBinding(TabRewardsFragment target, View source) {
        this.target = target;
        target.tv_titleRewards = Utils.findRequiredViewAsType(source, R.id.tv_titleRewards, "field 'tv_titleRewards'", TextView.class);
        target.tv_subtitleRewards = Utils.findRequiredViewAsType(source, R.id.tv_subtitleRewards, "field 'tv_subtitleRewards'", TextView.class);
        target.lv_rewards = Utils.findRequiredViewAsType(source, R.id.lv_rewards, "field 'lv_rewards'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TabRewardsFragment target = this.target;
        // A binding can be cleared only once; after this line any later unbind throws instead of
        // nulling fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tv_titleRewards = null;
        target.tv_subtitleRewards = null;
        target.lv_rewards = null;
    }
}
