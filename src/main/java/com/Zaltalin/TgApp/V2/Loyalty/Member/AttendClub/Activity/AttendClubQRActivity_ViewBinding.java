/*
 * Finds the views of an AttendClubQRActivity's layout, stores them in its fields, and routes taps
 * on the positive button to onButtonClick. unbind clears those fields and the listener. The
 * one-argument constructor searches the window's decor view. The two-argument constructor does the
 * lookups, and each one throws if its id is missing or the view has the wrong type. An instance
 * can be unbound only once, because a second unbind throws.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.AttendClub.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

public class AttendClubQRActivity_ViewBinding implements Unbinder {
    private AttendClubQRActivity target;
    /**
     * Kept apart from target.btn_positive so that unbind can still reach the button and detach its
     * listener after the target's fields are nulled.
     */
    private View btnPositiveView;

    @UiThread
    public AttendClubQRActivity_ViewBinding(AttendClubQRActivity target) {
        // The decor view is the root of the whole window, so every id in the activity's content
        // view is found under it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AttendClubQRActivity_ViewBinding(final AttendClubQRActivity target, View source) {
        this.target = target;

        target.pb_loading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pb_loading'", ProgressBar.class);
        View view = Utils.findRequiredView(source, R.id.btn_positive, "field 'btn_positive' and method 'onButtonClick'");
        target.btn_positive = Utils.castView(view, R.id.btn_positive, "field 'btn_positive'", Button.class);
        btnPositiveView = view;
        // The debouncing listener collapses rapid repeated taps into a single doClick, so
        // onButtonClick does not fire twice for one double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButtonClick();
            }
        });
        target.btn_negative = Utils.findRequiredViewAsType(source, R.id.btn_negative, "field 'btn_negative'", Button.class);
        target.tv_subtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tv_subtitle'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.iv_check_success = Utils.findRequiredViewAsType(source, R.id.iv_check_success, "field 'iv_check_success'", ImageView.class);
        target.container_root = Utils.findRequiredView(source, R.id.container_root, "field 'container_root'");
    }

    @Override
    @CallSuper
    public void unbind() {
        AttendClubQRActivity target = this.target;
        // target is nulled on the first call, so a repeated unbind fails fast here instead of
        // nulling fields that have already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pb_loading = null;
        target.btn_positive = null;
        target.btn_negative = null;
        target.tv_subtitle = null;
        target.tv_title = null;
        target.iv_check_success = null;
        target.container_root = null;

        // Removing the listener drops the button's reference to the anonymous class, which holds
        // the activity.
        btnPositiveView.setOnClickListener(null);
        btnPositiveView = null;
    }
}
