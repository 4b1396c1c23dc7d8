/*
 * Connects the fragment's list field to its view: the constructor finds R.id.lv_menu_options in
 * the inflated layout, failing if it is absent or not a ListView, and unbind clears the field
 * again.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.MenuOptions.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

public class TabMenuOptionsFragment_ViewBinding implements Unbinder {
    private TabMenuOptionsFragment target;

    @UiThread
    public TabMenuOptionsFragment_ViewBinding(TabMenuOptionsFragment target, View source) {
        this.target = target;

        target.lv_menu_options = Utils.findRequiredViewAsType(source, R.id.lv_menu_options, "field 'lv_menu_options'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TabMenuOptionsFragment target = this.target;
        // Because target is cleared first, a second unbind throws instead of repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lv_menu_options = null;
    }
}
