/*
 * Fills the CategoryViewHolder's icon, background and two text fields from the inflated row by
 * resource id, and nulls them on unbind. unbind may be called only once, because the target
 * reference is cleared before the fields.
 */
package com.Zaltalin.TgApp.V2.Health.MyWeighings.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

public class MyWeighingsAdapter$CategoryViewHolder_ViewBinding implements Unbinder {
  private MyWeighingsAdapter.CategoryViewHolder target;

  @UiThread
  public MyWeighingsAdapter$CategoryViewHolder_ViewBinding(
      MyWeighingsAdapter.CategoryViewHolder target, View source) {
    this.target = target;

    // The background and the icon are both looked up as ImageView. A layout whose view at either
    // id is another class makes this lookup throw.
    target.view_category_icon_bg = Utils.findRequiredViewAsType(source, R.id.view_category_icon_bg, "field 'view_category_icon_bg'", ImageView.class);
    target.tv_category_name = Utils.findRequiredViewAsType(source, R.id.tv_category_name, "field 'tv_category_name'", TextView.class);
    target.tv_category_score_value = Utils.findRequiredViewAsType(source, R.id.tv_category_score_value, "field 'tv_category_score_value'", TextView.class);
    target.iv_category_icon = Utils.findRequiredViewAsType(source, R.id.iv_category_icon, "field 'iv_category_icon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWeighingsAdapter.CategoryViewHolder target = this.target;
    // The target is read into a local before the field is cleared, so the fields below can still
    // be reached through it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_category_icon_bg = null;
    target.tv_category_name = null;
    target.tv_category_score_value = null;
    target.iv_category_icon = null;
  }
}
