/*
 * Looks up the two views of a PlacesAdapter grid cell by id and assigns them into a
 * PlacesAdapter.ViewHolder, failing if either id is missing. unbind nulls both fields and throws
 * IllegalStateException on a second call.
 */
package com.Zaltalin.TgApp.V2.ActivitiesV2.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

public class PlacesAdapter$ViewHolder_ViewBinding implements Unbinder {
    private PlacesAdapter.ViewHolder target;

    @UiThread
    public PlacesAdapter$ViewHolder_ViewBinding(PlacesAdapter.ViewHolder target, View source) {
        this.target = target;

        target.contenedor = Utils.findRequiredViewAsType(source, R.id.contenedor, "field 'contenedor'", RelativeLayout.class);
        target.calendar_day_gridcell = Utils.findRequiredViewAsType(source, R.id.calendar_day_gridcell, "field 'calendar_day_gridcell'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PlacesAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so a repeated unbind hits the guard above.
        this.target = null;

        target.contenedor = null;
        target.calendar_day_gridcell = null;
    }
}
