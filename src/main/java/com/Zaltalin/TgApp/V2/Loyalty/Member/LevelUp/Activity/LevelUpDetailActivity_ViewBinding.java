/*
 * Binds LevelUpDetailActivity's annotated fields to the views of its layout and releases them
 * again. Construction looks up each field by ID, and unbind nulls the same fields so the activity
 * no longer references its views.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.LevelUp.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

public class LevelUpDetailActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which makes a second unbind throw.
     */
    private LevelUpDetailActivity target;

    @UiThread
    public LevelUpDetailActivity_ViewBinding(LevelUpDetailActivity target) {
        // Searches from the window's decor view, so the content layout must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LevelUpDetailActivity_ViewBinding(LevelUpDetailActivity target, View source) {
        this.target = target;

        // Each typed lookup throws if the ID is absent or the view has another class; the quoted
        // name only labels that error.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tv_titleHeaderPointer = Utils.findRequiredViewAsType(source, R.id.tv_titleHeaderPointer, "field 'tv_titleHeaderPointer'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_valueCategoryPoints = Utils.findRequiredViewAsType(source, R.id.tv_valueCategoryPoints, "field 'tv_valueCategoryPoints'", TextView.class);
        target.tv_titleNextLevel = Utils.findRequiredViewAsType(source, R.id.tv_titleNextLevel, "field 'tv_titleNextLevel'", TextView.class);
        target.tv_valueNextLevel = Utils.findRequiredViewAsType(source, R.id.tv_valueNextLevel, "field 'tv_valueNextLevel'", TextView.class);
        target.tv_titleTimeLeft = Utils.findRequiredViewAsType(source, R.id.tv_titleTimeLeft, "field 'tv_titleTimeLeft'", TextView.class);
        target.tv_valueTimeLeft = Utils.findRequiredViewAsType(source, R.id.tv_valueTimeLeft, "field 'tv_valueTimeLeft'", TextView.class);
        target.iv_user_level_up = Utils.findRequiredViewAsType(source, R.id.iv_user_level_up, "field 'iv_user_level_up'", ImageView.class);
        // The field container_next_level is declared as a plain View, so only its presence is
        // checked and any view class is accepted.
        target.container_next_level = Utils.findRequiredView(source, R.id.container_next_level, "field 'container_next_level'");
        target.tv_maxLevelMsg = Utils.findRequiredViewAsType(source, R.id.tv_maxLevelMsg, "field 'tv_maxLevelMsg'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LevelUpDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields marks the binding as released, so a repeated call
        // fails at the check above.
        this.target = null;
        target.toolbar = null;
        target.tv_titleHeaderPointer = null;
        target.tv_title = null;
        target.tv_valueCategoryPoints = null;
        target.tv_titleNextLevel = null;
        target.tv_valueNextLevel = null;
        target.tv_titleTimeLeft = null;
        target.tv_valueTimeLeft = null;
        target.iv_user_level_up = null;
        target.container_next_level = null;
        target.tv_maxLevelMsg = null;
    }
}
