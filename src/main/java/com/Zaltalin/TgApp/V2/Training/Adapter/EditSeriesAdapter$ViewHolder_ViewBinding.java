/*
 * Binds the three TextViews of an EditSeriesAdapter.ViewHolder to the views with matching ids in a
 * row, and releases them on unbind. The constructor fills the holder's fields through
 * Utils.findRequiredViewAsType, which throws if a view is absent or is not a TextView. unbind
 * nulls those fields and can succeed only once.
 */
package com.Zaltalin.TgApp.V2.Training.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

public class EditSeriesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EditSeriesAdapter.ViewHolder target;

  @UiThread
  public EditSeriesAdapter$ViewHolder_ViewBinding(EditSeriesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_valueLeft = Utils.findRequiredViewAsType(source, R.id.tv_valueLeft, "field 'tv_valueLeft'", TextView.class);
    target.tv_valueCenter = Utils.findRequiredViewAsType(source, R.id.tv_valueCenter, "field 'tv_valueCenter'", TextView.class);
    target.tv_valueRight = Utils.findRequiredViewAsType(source, R.id.tv_valueRight, "field 'tv_valueRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditSeriesAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so the holder's fields are released
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_valueLeft = null;
    target.tv_valueCenter = null;
    target.tv_valueRight = null;
  }
}
