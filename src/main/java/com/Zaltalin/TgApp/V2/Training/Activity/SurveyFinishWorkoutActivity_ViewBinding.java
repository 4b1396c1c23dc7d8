/*
 * Binds the activity's seven view fields to the views with matching resource ids under a root
 * view, and sets those fields back to null in unbind. Each lookup goes through
 * Utils.findRequiredViewAsType, which throws if the id is missing under the root or the view is
 * not of the requested class. So construction fails before any later field is set. The binder
 * keeps the target only until the first unbind.
 */
package com.Zaltalin.TgApp.V2.Training.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

public class SurveyFinishWorkoutActivity_ViewBinding implements Unbinder {
  private SurveyFinishWorkoutActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's content must already be set or the
   * required lookups fail.
   */
  @UiThread public SurveyFinishWorkoutActivity_ViewBinding(SurveyFinishWorkoutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SurveyFinishWorkoutActivity_ViewBinding(SurveyFinishWorkoutActivity target, View source) {
    // Kept so unbind can later null these same fields; the field order below has no effect beyond
    // which missing view is reported first.
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_subtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tv_subtitle'", TextView.class);
    target.tv_rateSession = Utils.findRequiredViewAsType(source, R.id.tv_rateSession, "field 'tv_rateSession'", TextView.class);
    target.iv_imgSurveyUnhappy = Utils.findRequiredViewAsType(source, R.id.iv_imgSurveyUnhappy, "field 'iv_imgSurveyUnhappy'", ImageView.class);
    target.iv_imgSurveyNormal = Utils.findRequiredViewAsType(source, R.id.iv_imgSurveyNormal, "field 'iv_imgSurveyNormal'", ImageView.class);
    target.iv_imgSurveyHappy = Utils.findRequiredViewAsType(source, R.id.iv_imgSurveyHappy, "field 'iv_imgSurveyHappy'", ImageView.class);
    target.btn_continue = Utils.findRequiredViewAsType(source, R.id.btn_continue, "field 'btn_continue'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SurveyFinishWorkoutActivity target = this.target;
    // A second unbind finds target already null and throws, so each binder can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the activity outlive its views without holding them.
    target.tv_title = null;
    target.tv_subtitle = null;
    target.tv_rateSession = null;
    target.iv_imgSurveyUnhappy = null;
    target.iv_imgSurveyNormal = null;
    target.iv_imgSurveyHappy = null;
    target.btn_continue = null;
  }
}
