/*
 * Connects the GraphViewHolder's ring chart and five text fields to the views of the inflated
 * graph row by resource id, and releases them on unbind. Each lookup casts to the declared widget
 * class, so the ring view in the layout must be a CircleMultiProgressBar. A second unbind throws.
 */
package com.Zaltalin.TgApp.V2.Health.MyWeighings.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Component.CircleMultiProgressBar;

public class MyWeighingsAdapter$GraphViewHolder_ViewBinding implements Unbinder {
  private MyWeighingsAdapter.GraphViewHolder target;

  @UiThread
  public MyWeighingsAdapter$GraphViewHolder_ViewBinding(MyWeighingsAdapter.GraphViewHolder target,
      View source) {
    this.target = target;

    // The custom CircleMultiProgressBar is fetched with the same typed lookup as the plain
    // TextViews.
    target.circle_multi_progress_bars = Utils.findRequiredViewAsType(source, R.id.circle_multi_progress_bars, "field 'circle_multi_progress_bars'", CircleMultiProgressBar.class);
    target.tv_fatTitle = Utils.findRequiredViewAsType(source, R.id.tv_fatTitle, "field 'tv_fatTitle'", TextView.class);
    target.tv_muscTitle = Utils.findRequiredViewAsType(source, R.id.tv_muscTitle, "field 'tv_muscTitle'", TextView.class);
    target.tv_otherTitle = Utils.findRequiredViewAsType(source, R.id.tv_otherTitle, "field 'tv_otherTitle'", TextView.class);
    target.tv_weightValue = Utils.findRequiredViewAsType(source, R.id.tv_weightValue, "field 'tv_weightValue'", TextView.class);
    target.tv_unitTitle = Utils.findRequiredViewAsType(source, R.id.tv_unitTitle, "field 'tv_unitTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWeighingsAdapter.GraphViewHolder target = this.target;
    // A cleared target means the bindings were already released, and that is reported as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circle_multi_progress_bars = null;
    target.tv_fatTitle = null;
    target.tv_muscTitle = null;
    target.tv_otherTitle = null;
    target.tv_weightValue = null;
    target.tv_unitTitle = null;
  }
}
