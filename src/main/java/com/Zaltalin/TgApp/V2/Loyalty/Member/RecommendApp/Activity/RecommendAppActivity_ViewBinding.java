/*
 * Assigns each view field of RecommendAppActivity by looking up its id under a root view, and
 * unbind nulls those fields again so the activity no longer holds them.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.RecommendApp.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

public class RecommendAppActivity_ViewBinding implements Unbinder {
  private RecommendAppActivity target;

  @UiThread
  public RecommendAppActivity_ViewBinding(RecommendAppActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommendAppActivity_ViewBinding(RecommendAppActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a wrong type raises an error that names the field
    // with the given string.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Looked up untyped because the field is declared as a plain View.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.iv_logo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'iv_logo'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_subtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tv_subtitle'", TextView.class);
    target.iv_reader_qr = Utils.findRequiredViewAsType(source, R.id.iv_reader_qr, "field 'iv_reader_qr'", ImageView.class);
    target.tv_chrono_title = Utils.findRequiredViewAsType(source, R.id.tv_chrono_title, "field 'tv_chrono_title'", TextView.class);
    target.tv_chrono = Utils.findRequiredViewAsType(source, R.id.tv_chrono, "field 'tv_chrono'", TextView.class);
    target.tv_question = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tv_question'", TextView.class);
    target.tv_answer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tv_answer'", TextView.class);
    target.pb_sync = Utils.findRequiredViewAsType(source, R.id.pb_sync, "field 'pb_sync'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendAppActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are nulled, so this binding no longer
    // holds the activity.
    this.target = null;

    target.toolbar = null;
    target.view = null;
    target.iv_logo = null;
    target.tv_title = null;
    target.tv_subtitle = null;
    target.iv_reader_qr = null;
    target.tv_chrono_title = null;
    target.tv_chrono = null;
    target.tv_question = null;
    target.tv_answer = null;
    target.pb_sync = null;
  }
}
