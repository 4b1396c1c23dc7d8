/*
 * Binds TabMyWeighingsFragment's five view fields from the root view passed to initComponents and
 * nulls them again on unbind. Each lookup fails immediately, naming the field, when an id is
 * missing or has the wrong type.
 */
package com.Zaltalin.TgApp.V2.Health.MyWeighings.View.Fragment.MyWeighings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

public class TabMyWeighingsFragment_ViewBinding implements Unbinder {
    private TabMyWeighingsFragment target;

    @UiThread
    public TabMyWeighingsFragment_ViewBinding(TabMyWeighingsFragment target, View source) {
        this.target = target;

        // The quoted name appears in the error when R.id.view is absent or isn't a RelativeLayout.
        target.view = Utils.findRequiredViewAsType(source, R.id.view, "field 'view'", RelativeLayout.class);
        target.rv_main_content = Utils.findRequiredViewAsType(source, R.id.rv_main_content, "field 'rv_main_content'", RecyclerView.class);
        target.btn_container = Utils.findRequiredViewAsType(source, R.id.btn_container, "field 'btn_container'", LinearLayout.class);
        target.btn_cancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btn_cancel'", Button.class);
        target.btn_accept = Utils.findRequiredViewAsType(source, R.id.btn_accept, "field 'btn_accept'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TabMyWeighingsFragment target = this.target;
        // A second unbind throws, because target is cleared on the first call before the fields
        // are nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.view = null;
        target.rv_main_content = null;
        target.btn_container = null;
        target.btn_cancel = null;
        target.btn_accept = null;
    }
}
