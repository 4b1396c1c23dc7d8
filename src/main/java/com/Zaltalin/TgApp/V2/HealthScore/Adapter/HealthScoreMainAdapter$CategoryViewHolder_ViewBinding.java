/*
 * Binds a category row's holder by finding its required views in the source view and assigning
 * them to the holder's fields. It also wires a debounced click on the row container to
 * onCategoryClick. The constructor does all binding, and unbind reverses it by clearing each field
 * and removing the click listener.
 */
package com.Zaltalin.TgApp.V2.HealthScore.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

public class HealthScoreMainAdapter$CategoryViewHolder_ViewBinding implements Unbinder {
  private HealthScoreMainAdapter.CategoryViewHolder target;

  /**
   * Keeps the clicked container so unbind can detach its listener later, since the holder has no
   * field for this view.
   */
  private View view7f0b00f6;

  @UiThread
  public HealthScoreMainAdapter$CategoryViewHolder_ViewBinding(
      final HealthScoreMainAdapter.CategoryViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view has another type,
    // so a layout missing any of these views fails here at bind time.
    target.tv_category_score_value =
        Utils.findRequiredViewAsType(source, R.id.tv_category_score_value,
            "field 'tv_category_score_value'", TextView.class);
    target.tv_category_name = Utils.findRequiredViewAsType(source, R.id.tv_category_name,
        "field 'tv_category_name'", TextView.class);
    target.iv_category_icon = Utils.findRequiredViewAsType(source, R.id.iv_category_icon,
        "field 'iv_category_icon'", ImageView.class);
    target.view_category_icon_bg = Utils.findRequiredViewAsType(source, R.id.view_category_icon_bg,
        "field 'view_category_icon_bg'", ImageView.class);
    // Only a plain View is needed for the arrow, so no type cast is checked.
    target.view_arrow = Utils.findRequiredView(source, R.id.view_arrow, "field 'view_arrow'");
    view = Utils.findRequiredView(source, R.id.container_category, "method 'onCategoryClick'");
    view7f0b00f6 = view;
    // The listener captures target, so the holder stays reachable from the view until unbind sets
    // the listener to null.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCategoryClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthScoreMainAdapter.CategoryViewHolder target = this.target;
    // A second unbind finds target already null and throws, so unbind must run at most once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_category_score_value = null;
    target.tv_category_name = null;
    target.iv_category_icon = null;
    target.view_category_icon_bg = null;
    target.view_arrow = null;

    // Detaching the listener releases the captured holder, so a recycled view can no longer call
    // onCategoryClick on a holder whose fields are null.
    view7f0b00f6.setOnClickListener(null);
    view7f0b00f6 = null;
  }
}
