/*
 * Links the text and icon views of one option row in the filter list to the row holder's fields,
 * and later clears them. The constructor looks up both views by id in the row view. unbind nulls
 * them, and a second call throws IllegalStateException.
 */
package com.Zaltalin.TgApp.V2.Common.Component;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

public class FilterView$FilterAdapter$FilterOptionViewHolder_ViewBinding implements Unbinder {
  private FilterView.FilterAdapter.FilterOptionViewHolder target;

  @UiThread
  public FilterView$FilterAdapter$FilterOptionViewHolder_ViewBinding(FilterView.FilterAdapter.FilterOptionViewHolder target,
      View source) {
    this.target = target;

    // If the id is absent or the view has another type, the lookup fails and the quoted field name
    // is used in the error.
    target.tv_filter_view_option = Utils.findRequiredViewAsType(source, R.id.tv_filter_view_option, "field 'tv_filter_view_option'", TextView.class);
    target.iv_filter_view_option = Utils.findRequiredViewAsType(source, R.id.iv_filter_view_option, "field 'iv_filter_view_option'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterView.FilterAdapter.FilterOptionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated unbind hits the null check above.
    this.target = null;

    target.tv_filter_view_option = null;
    target.iv_filter_view_option = null;
  }
}
