/*
 * Connects InductionAssistantActivity's view fields to the views in its layout, and later
 * disconnects them. The one-argument constructor searches the whole window, and the two-argument
 * constructor searches a given root view. Each id is looked up and its type is checked, and
 * construction fails if a view is missing or has the wrong class. unbind nulls every field and can
 * run only once.
 */
package com.Zaltalin.TgApp.V2.Induction.View.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

public class InductionAssistantActivity_ViewBinding implements Unbinder {
  private InductionAssistantActivity target;

  @UiThread
  public InductionAssistantActivity_ViewBinding(InductionAssistantActivity target) {
    // The decor view covers the whole window, so any id in the layout set by setContentView is
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InductionAssistantActivity_ViewBinding(InductionAssistantActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the id is absent or the view is not
    // a CoordinatorLayout.
    target.view = Utils.findRequiredViewAsType(source, R.id.view, "field 'view'", CoordinatorLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.pb_sync = Utils.findRequiredViewAsType(source, R.id.pb_sync, "field 'pb_sync'", ProgressBar.class);
    target.btn_cancel_assistant = Utils.findRequiredViewAsType(source, R.id.btn_cancel_assistant, "field 'btn_cancel_assistant'", Button.class);
    target.iv_warning = Utils.findRequiredViewAsType(source, R.id.iv_warning, "field 'iv_warning'", ImageView.class);
    target.tv_titleWithoutData = Utils.findRequiredViewAsType(source, R.id.tv_titleWithoutData, "field 'tv_titleWithoutData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InductionAssistantActivity target = this.target;
    // A second unbind call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
    target.toolbar = null;
    target.recycler_view = null;
    target.pb_sync = null;
    target.btn_cancel_assistant = null;
    target.iv_warning = null;
    target.tv_titleWithoutData = null;
  }
}
