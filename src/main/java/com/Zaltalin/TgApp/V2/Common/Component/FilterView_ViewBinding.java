/*
 * Binds FilterView's header, apply button and option list fields to views found by id in the
 * source view. Clicks on the apply button go to onApplyFilterClick, which hands a copy of the
 * current selection to the listener. The one-argument constructor uses the FilterView itself as
 * the source. unbind clears every field and the click listener, and may run only once.
 */
package com.Zaltalin.TgApp.V2.Common.Component;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

public class FilterView_ViewBinding implements Unbinder {
  private FilterView target;

  /**
   * Kept so that unbind can still detach the click listener after button_apply_filter has been
   * nulled on the target.
   */
  private View buttonApplyFilterView;

  @UiThread
  public FilterView_ViewBinding(FilterView target) {
    this(target, target);
  }

  @UiThread
  public FilterView_ViewBinding(final FilterView target, View source) {
    this.target = target;

    View view;
    target.container_header = Utils.findRequiredView(source, R.id.container_header, "field 'container_header'");
    target.tv_header_1 = Utils.findRequiredViewAsType(source, R.id.tv_header_1, "field 'tv_header_1'", TextView.class);
    target.tv_header_2 = Utils.findRequiredViewAsType(source, R.id.tv_header_2, "field 'tv_header_2'", TextView.class);
    // Looked up once and cast separately, so the same reference serves both the field and the
    // click binding.
    view = Utils.findRequiredView(source, R.id.button_apply_filter, "field 'button_apply_filter' and method 'onApplyFilterClick'");
    target.button_apply_filter = Utils.castView(view, R.id.button_apply_filter, "field 'button_apply_filter'", Button.class);
    buttonApplyFilterView = view;
    // DebouncingOnClickListener ignores clicks that follow in quick succession, so rapid taps
    // don't apply the filter twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onApplyFilterClick();
      }
    });
    target.recyclerview_filter_options = Utils.findRequiredViewAsType(source, R.id.recyclerview_filter_options, "field 'recyclerview_filter_options'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container_header = null;
    target.tv_header_1 = null;
    target.tv_header_2 = null;
    target.button_apply_filter = null;
    target.recyclerview_filter_options = null;

    // Detaching the listener stops a later click from reaching a FilterView whose bound fields are
    // now null.
    buttonApplyFilterView.setOnClickListener(null);
    buttonApplyFilterView = null;
  }
}
