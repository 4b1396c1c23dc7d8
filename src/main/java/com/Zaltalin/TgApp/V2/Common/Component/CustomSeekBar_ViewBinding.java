/*
 * Binds CustomSeekBar's three child views. The constructor finds the seek bar, label and
 * background view by id under source and assigns them to the target's fields, failing if one is
 * absent or of the wrong type. The one-argument form searches the target view itself. unbind nulls
 * the fields again.
 */
package com.Zaltalin.TgApp.V2.Common.Component;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

public class CustomSeekBar_ViewBinding implements Unbinder {
  private CustomSeekBar target;

  @UiThread
  public CustomSeekBar_ViewBinding(CustomSeekBar target) {
    this(target, target);
  }

  @UiThread
  public CustomSeekBar_ViewBinding(CustomSeekBar target, View source) {
    this.target = target;

    target.seek_bar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seek_bar'", SeekBar.class);
    target.tv_selected = Utils.findRequiredViewAsType(source, R.id.tv_selected, "field 'tv_selected'", TextView.class);
    target.view_seek_bar_bg = Utils.findRequiredView(source, R.id.view_seek_bar_bg, "field 'view_seek_bar_bg'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomSeekBar target = this.target;
    // A second unbind call throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.seek_bar = null;
    target.tv_selected = null;
    target.view_seek_bar_bg = null;
  }
}
