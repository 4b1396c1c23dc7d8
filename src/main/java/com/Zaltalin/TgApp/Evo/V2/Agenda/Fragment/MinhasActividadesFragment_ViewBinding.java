/*
 * Connects MinhasActividadesFragment's two annotated fields to views in the inflated layout and
 * disconnects them again. The constructor looks up each id as a required view of the given type;
 * unbind nulls the fields and its own target, so a second unbind throws instead of passing
 * silently.
 */
package com.Zaltalin.TgApp.Evo.V2.Agenda.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

public class MinhasActividadesFragment_ViewBinding implements Unbinder {
    private MinhasActividadesFragment target;

    @UiThread
    public MinhasActividadesFragment_ViewBinding(MinhasActividadesFragment target, View source) {
        this.target = target;

        target.lv_generic = Utils.findRequiredViewAsType(source, R.id.lv_generic, "field 'lv_generic'", ListView.class);
        target.pb_sync = Utils.findRequiredViewAsType(source, R.id.pb_sync, "field 'pb_sync'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MinhasActividadesFragment target = this.target;
        // A cleared target means unbind already ran; calling it again throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lv_generic = null;
        target.pb_sync = null;
    }
}
