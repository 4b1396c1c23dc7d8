/*
 * Fills the ButtonViewHolder's five view fields by looking up each resource id in the inflated row
 * view, and empties them again on unbind. The constructor must run on the UI thread. After one
 * call to unbind, the holder's fields are null.
 */
package com.Zaltalin.TgApp.V2.Health.MyWeighings.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

public class MyWeighingsAdapter$ButtonViewHolder_ViewBinding implements Unbinder {
  private MyWeighingsAdapter.ButtonViewHolder target;

  @UiThread
  public MyWeighingsAdapter$ButtonViewHolder_ViewBinding(MyWeighingsAdapter.ButtonViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in its message, when the id is absent from
    // source or the view found is not the requested class, so a layout without any of these ids
    // fails here.
    target.tv_weighingTitle = Utils.findRequiredViewAsType(source, R.id.tv_weighingTitle, "field 'tv_weighingTitle'", TextView.class);
    target.tv_configurationTitle = Utils.findRequiredViewAsType(source, R.id.tv_configurationTitle, "field 'tv_configurationTitle'", TextView.class);
    target.btn_my_weighings = Utils.findRequiredViewAsType(source, R.id.btn_my_weighings, "field 'btn_my_weighings'", Button.class);
    target.btn_configurations = Utils.findRequiredViewAsType(source, R.id.btn_configurations, "field 'btn_configurations'", Button.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWeighingsAdapter.ButtonViewHolder target = this.target;
    // The null check makes a second unbind throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_weighingTitle = null;
    target.tv_configurationTitle = null;
    target.btn_my_weighings = null;
    target.btn_configurations = null;
    target.tv_date = null;
  }
}
