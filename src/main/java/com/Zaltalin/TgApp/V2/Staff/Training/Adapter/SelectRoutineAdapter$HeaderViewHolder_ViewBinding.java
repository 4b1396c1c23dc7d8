/*
 * Connects a SelectRoutineAdapter.HeaderViewHolder to the header row. The two header text views
 * and the delete-filter icon are assigned to the holder's fields, and debounced taps on the icon
 * call onDeleteFilterClick. The icon is also kept in its own field, so unbind can remove the
 * listener. unbind then nulls every field it set, and it throws if it is called a second time.
 */
package com.Zaltalin.TgApp.V2.Staff.Training.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

public class SelectRoutineAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private SelectRoutineAdapter.HeaderViewHolder target;

  private View view2131363036;

  @UiThread
  public SelectRoutineAdapter$HeaderViewHolder_ViewBinding(
      final SelectRoutineAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    View view;
    target.tv_header_1 = Utils.findRequiredViewAsType(source, R.id.tv_header_1, "field 'tv_header_1'", TextView.class);
    target.tv_header_2 = Utils.findRequiredViewAsType(source, R.id.tv_header_2, "field 'tv_header_2'", TextView.class);
    // The icon is both a holder field and a click source, so one lookup is cast for the field and
    // the same view is reused for the listener.
    view = Utils.findRequiredView(source, R.id.iv_delete_filter, "field 'iv_delete_filter' and method 'onDeleteFilterClick'");
    target.iv_delete_filter = Utils.castView(view, R.id.iv_delete_filter, "field 'iv_delete_filter'", ImageView.class);
    view2131363036 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteFilterClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectRoutineAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_header_1 = null;
    target.tv_header_2 = null;
    target.iv_delete_filter = null;

    view2131363036.setOnClickListener(null);
    view2131363036 = null;
  }
}
