/*
 * Binds the four header ImageViews of an EditSeriesDetailCalendarAdapter.ViewHolderHeader by id
 * when a header row is created, and releases them on unbind. findRequiredViewAsType throws if an
 * id is missing from the row or the view found is not an ImageView. After unbind the binding holds
 * no holder, and a second unbind throws IllegalStateException.
 */
package com.Zaltalin.TgApp.V2.Training.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

public class EditSeriesDetailCalendarAdapter$ViewHolderHeader_ViewBinding implements Unbinder {
  private EditSeriesDetailCalendarAdapter.ViewHolderHeader target;

  @UiThread
  public EditSeriesDetailCalendarAdapter$ViewHolderHeader_ViewBinding(EditSeriesDetailCalendarAdapter.ViewHolderHeader target,
      View source) {
    this.target = target;

    target.iv_value1 = Utils.findRequiredViewAsType(source, R.id.iv_value1, "field 'iv_value1'", ImageView.class);
    target.iv_value2 = Utils.findRequiredViewAsType(source, R.id.iv_value2, "field 'iv_value2'", ImageView.class);
    target.iv_value3 = Utils.findRequiredViewAsType(source, R.id.iv_value3, "field 'iv_value3'", ImageView.class);
    target.iv_value4 = Utils.findRequiredViewAsType(source, R.id.iv_value4, "field 'iv_value4'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditSeriesDetailCalendarAdapter.ViewHolderHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With target now null, a repeated unbind fails at the check above instead of nulling fields
    // twice.
    this.target = null;

    target.iv_value1 = null;
    target.iv_value2 = null;
    target.iv_value3 = null;
    target.iv_value4 = null;
  }
}
