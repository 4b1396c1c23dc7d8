/*
 * Wires each view of one activity row into the fields of an ActivitiesAdapter.ViewHolder, and
 * later clears them. The constructor runs once per holder, when ButterKnife.bind is called on it.
 * It looks up every field by its layout id inside the row view. unbind reverses this by nulling
 * the same fields, and it can succeed only once per instance.
 */
package com.Zaltalin.TgApp.V2.ActivitiesV2.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

public class ActivitiesAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder that receives the views. unbind sets it to null, which is how a second unbind call is
     * detected.
     */
    private ActivitiesAdapter.ViewHolder target;

    @UiThread
    public ActivitiesAdapter$ViewHolder_ViewBinding(ActivitiesAdapter.ViewHolder target, View source) {
        this.target = target;

        // view_status is only needed as a plain View, so it skips the type check that the other
        // lookups do. Every lookup fails if its id is missing from the inflated layout, and the
        // quoted field name appears in the error message.
        target.view_status = Utils.findRequiredView(source, R.id.view_status, "field 'view_status'");
        target.tv_hour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tv_hour'", TextView.class);
        target.ic_difficulty = Utils.findRequiredViewAsType(source, R.id.ic_difficulty, "field 'ic_difficulty'", ImageView.class);
        target.tv_tagDifficulty = Utils.findRequiredViewAsType(source, R.id.tv_tagDifficulty, "field 'tv_tagDifficulty'", TextView.class);
        target.separador_difficulty = Utils.findRequiredViewAsType(source, R.id.separador_difficulty, "field 'separador_difficulty'", RelativeLayout.class);
        target.ic_adaptiv = Utils.findRequiredViewAsType(source, R.id.ic_adaptiv, "field 'ic_adaptiv'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_room = Utils.findRequiredViewAsType(source, R.id.tv_room, "field 'tv_room'", TextView.class);
        target.tv_staff = Utils.findRequiredViewAsType(source, R.id.tv_staff, "field 'tv_staff'", TextView.class);
        target.tv_places = Utils.findRequiredViewAsType(source, R.id.tv_places, "field 'tv_places'", TextView.class);
        target.container_button = Utils.findRequiredViewAsType(source, R.id.container_button, "field 'container_button'", RelativeLayout.class);
        target.tv_action = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'tv_action'", TextView.class);
        target.iv_icon_streaming = Utils.findRequiredViewAsType(source, R.id.iv_icon_streaming, "field 'iv_icon_streaming'", ImageView.class);
        // The field iv_icon_premiun is filled from the id iv_icon_premium, so both spellings must
        // be kept in step when either is renamed.
        target.iv_icon_premiun = Utils.findRequiredViewAsType(source, R.id.iv_icon_premium, "field 'iv_icon_premiun'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivitiesAdapter.ViewHolder target = this.target;
        if (target == null) {
            // A second unbind lands here, because the first one already cleared target.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields are nulled, so any later call trips the guard above.
        this.target = null;

        target.view_status = null;
        target.tv_hour = null;
        target.ic_difficulty = null;
        target.tv_tagDifficulty = null;
        target.separador_difficulty = null;
        target.ic_adaptiv = null;
        target.tv_title = null;
        target.tv_room = null;
        target.tv_staff = null;
        target.tv_places = null;
        target.container_button = null;
        target.tv_action = null;
        target.iv_icon_streaming = null;
        target.iv_icon_premiun = null;
    }
}
