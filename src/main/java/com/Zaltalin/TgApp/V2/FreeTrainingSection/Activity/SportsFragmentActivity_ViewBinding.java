/*
 * Connects the @BindView fields of SportsFragmentActivity to the views in its layout and clears
 * them again. The one-argument constructor searches from the window's decor view. The two-argument
 * constructor looks up each id with ButterKnife's Utils.findRequiredViewAsType and writes the
 * result straight into the target's package-private fields. unbind nulls those fields and drops
 * the target, so each binding can be unbound only once.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

public class SportsFragmentActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound. unbind sets it to null and uses that to detect a second call.
     */
    private SportsFragmentActivity target;

    @UiThread
    public SportsFragmentActivity_ViewBinding(SportsFragmentActivity target) {
        // The decor view is the root of the whole window, so every id from setContentView can be
        // reached, provided the layout has already been set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SportsFragmentActivity_ViewBinding(SportsFragmentActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing under source or the view has a different class.
        // The quoted field name identifies the field in that error.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.iv_header = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'iv_header'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_subtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tv_subtitle'", TextView.class);
        target.tv_header = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tv_header'", TextView.class);
        target.iv_activity = Utils.findRequiredViewAsType(source, R.id.iv_activity, "field 'iv_activity'", ImageView.class);
        target.tv_title_activity = Utils.findRequiredViewAsType(source, R.id.tv_title_activity, "field 'tv_title_activity'", TextView.class);
        target.tv_subtitle_activity = Utils.findRequiredViewAsType(source, R.id.tv_subtitle_activity, "field 'tv_subtitle_activity'", TextView.class);
        target.iv_hour = Utils.findRequiredViewAsType(source, R.id.iv_hour, "field 'iv_hour'", ImageView.class);
        target.tv_title_hour = Utils.findRequiredViewAsType(source, R.id.tv_title_hour, "field 'tv_title_hour'", TextView.class);
        target.tv_subtitle_hour = Utils.findRequiredViewAsType(source, R.id.tv_subtitle_hour, "field 'tv_subtitle_hour'", TextView.class);
        target.iv_duraction = Utils.findRequiredViewAsType(source, R.id.iv_duraction, "field 'iv_duraction'", ImageView.class);
        target.tv_title_duration = Utils.findRequiredViewAsType(source, R.id.tv_title_duration, "field 'tv_title_duration'", TextView.class);
        target.tv_subtitle_duration = Utils.findRequiredViewAsType(source, R.id.tv_subtitle_duration, "field 'tv_subtitle_duration'", TextView.class);
        target.btn_add_exercise = Utils.findRequiredViewAsType(source, R.id.btn_add_exercise, "field 'btn_add_exercise'", Button.class);
        target.container_activity = Utils.findRequiredViewAsType(source, R.id.container_activity, "field 'container_activity'", LinearLayout.class);
        target.container_hour = Utils.findRequiredViewAsType(source, R.id.container_hour, "field 'container_hour'", LinearLayout.class);
        target.container_duration = Utils.findRequiredViewAsType(source, R.id.container_duration, "field 'container_duration'", LinearLayout.class);
        target.pb_receiving_data = Utils.findRequiredViewAsType(source, R.id.pb_receiving_data, "field 'pb_receiving_data'", ProgressBar.class);
    }

    /**
     * Any subclass that overrides unbind must call this version so the fields here are still
     * cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        SportsFragmentActivity target = this.target;
        // A second unbind throws IllegalStateException rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's references to its views, so any later use of these fields in the
        // activity finds null.
        target.toolbar = null;
        target.iv_header = null;
        target.tv_title = null;
        target.tv_subtitle = null;
        target.tv_header = null;
        target.iv_activity = null;
        target.tv_title_activity = null;
        target.tv_subtitle_activity = null;
        target.iv_hour = null;
        target.tv_title_hour = null;
        target.tv_subtitle_hour = null;
        target.iv_duraction = null;
        target.tv_title_duration = null;
        target.tv_subtitle_duration = null;
        target.btn_add_exercise = null;
        target.container_activity = null;
        target.container_hour = null;
        target.container_duration = null;
        target.pb_receiving_data = null;
    }
}
