/*
 * Connects TabMenuOptionsFragment's list field to the lv_menu_options view inside a root view, and
 * clears it again on unbind.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.MenuOptionsStaff.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

public class TabMenuOptionsFragment_ViewBinding  implements Unbinder {
    private TabMenuOptionsFragment target;

    @UiThread
    public TabMenuOptionsFragment_ViewBinding(TabMenuOptionsFragment target, View source) {
        this.target = target;
        // Throws if the source has no view with this id, instead of leaving the field null.
        target.lv_menu_options = Utils.findRequiredViewAsType(source, R.id.lv_menu_options, "field 'lv_menu_options'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TabMenuOptionsFragment target = this.target;
        // Clearing target first makes a second unbind throw rather than run twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lv_menu_options = null;
    }
}
