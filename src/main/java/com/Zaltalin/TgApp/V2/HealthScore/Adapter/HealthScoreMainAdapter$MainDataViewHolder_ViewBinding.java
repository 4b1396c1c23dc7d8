/*
 * Binds the main score holder's text views, two progress bars and a CircleMultiProgressBar from
 * the source view. It also routes debounced clicks on the questionnaires icon to
 * onPendingQuestionnairesClick. The constructor binds everything, and unbind nulls every field and
 * removes the icon's listener, throwing if called twice.
 */
package com.Zaltalin.TgApp.V2.HealthScore.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Component.CircleMultiProgressBar;

public class HealthScoreMainAdapter$MainDataViewHolder_ViewBinding implements Unbinder {
  private HealthScoreMainAdapter.MainDataViewHolder target;

  /**
   * Keeps the questionnaires icon so unbind can remove its listener after the holder's field has
   * been cleared.
   */
  private View view7f0b00ff;

  @UiThread
  public HealthScoreMainAdapter$MainDataViewHolder_ViewBinding(
      final HealthScoreMainAdapter.MainDataViewHolder target, View source) {
    this.target = target;

    View view;
    target.tv_health_score_value = Utils.findRequiredViewAsType(source,
        R.id.tv_health_score_value, "field 'tv_health_score_value'", TextView.class);
    // One lookup serves both the field and the click handler: the view is found once, then
    // castView checks that it is an ImageView before it is assigned.
    view = Utils.findRequiredView(source, R.id.iv_health_score_questionnaires,
        "field 'iv_health_score_questionnaires' and method 'onPendingQuestionnairesClick'");
    target.iv_health_score_questionnaires = Utils.castView(view,
        R.id.iv_health_score_questionnaires, "field 'iv_health_score_questionnaires'",
        ImageView.class);
    // The same view object is stored here and in the holder field, so the listener set below is
    // the one that unbind later removes.
    view7f0b00ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPendingQuestionnairesClick();
      }
    });
    // The negative and positive progress bars are separate required views, so both ids must be
    // present in the layout.
    target.pb_ages_comparison_negative = Utils.findRequiredViewAsType(source,
        R.id.pb_ages_comparison_negative, "field 'pb_ages_comparison_negative'", ProgressBar.class);
    target.pb_ages_comparison_positive = Utils.findRequiredViewAsType(source,
        R.id.pb_ages_comparison_positive, "field 'pb_ages_comparison_positive'", ProgressBar.class);
    target.tv_ages_comparison_value = Utils.findRequiredViewAsType(source,
        R.id.tv_ages_comparison_value, "field 'tv_ages_comparison_value'", TextView.class);
    target.tv_metabolic_age_value = Utils.findRequiredViewAsType(source,
        R.id.tv_metabolic_age_value, "field 'tv_metabolic_age_value'", TextView.class);
    target.tv_biological_age_value = Utils.findRequiredViewAsType(source,
        R.id.tv_biological_age_value, "field 'tv_biological_age_value'", TextView.class);
    // The custom progress component is type-checked like the standard widgets and fails at bind
    // time if the id refers to another view class.
    target.circle_multi_progress_bars = Utils.findRequiredViewAsType(source,
        R.id.circle_multi_progress_bars, "field 'circle_multi_progress_bars'",
        CircleMultiProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthScoreMainAdapter.MainDataViewHolder target = this.target;
    // The null check guards against a double unbind, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_health_score_value = null;
    target.iv_health_score_questionnaires = null;
    target.pb_ages_comparison_negative = null;
    target.pb_ages_comparison_positive = null;
    target.tv_ages_comparison_value = null;
    target.tv_metabolic_age_value = null;
    target.tv_biological_age_value = null;
    target.circle_multi_progress_bars = null;

    // Clearing the listener drops the anonymous class's reference to the holder captured at bind
    // time.
    view7f0b00ff.setOnClickListener(null);
    view7f0b00ff = null;
  }
}
