/*
 * Fills the five view fields of StaffSurveyRecommendsAppActivity from the laid-out view tree and
 * clears them again. The one-argument constructor searches the activity window's decor view by
 * delegating to the two-argument constructor, which performs every lookup. unbind sets the fields
 * back to null and can run only once per binding.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

public class StaffSurveyRecommendsAppActivity_ViewBinding implements Unbinder {
  private StaffSurveyRecommendsAppActivity target;

  @UiThread
  public StaffSurveyRecommendsAppActivity_ViewBinding(StaffSurveyRecommendsAppActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StaffSurveyRecommendsAppActivity_ViewBinding(StaffSurveyRecommendsAppActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in its message, when the id is missing from
    // the layout or the view is not of the expected class.
    target.iv_closeView = Utils.findRequiredViewAsType(source, R.id.iv_closeView, "field 'iv_closeView'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_subtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tv_subtitle'", TextView.class);
    target.lv_staff = Utils.findRequiredViewAsType(source, R.id.lv_staff, "field 'lv_staff'", ListView.class);
    target.btn_send = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'btn_send'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StaffSurveyRecommendsAppActivity target = this.target;
    // target is nulled before the fields are cleared, so any second unbind call hits this check
    // and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_closeView = null;
    target.tv_title = null;
    target.tv_subtitle = null;
    target.lv_staff = null;
    target.btn_send = null;
  }
}
