/*
 * Connects the user-tab fragment's view fields to views in its inflated layout and releases them
 * again. The constructor looks up each view by resource id under the source view and assigns it to
 * the matching field on the target. unbind clears the same fields and drops the target reference,
 * so it can succeed only once per binding, and only after construction.
 */
package com.Zaltalin.TgApp.V2.SeccionUsuario.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Component.CircleMultiProgressBar;
import com.Zaltalin.TgApp.V2.Common.Component.MyGridView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements Unbinder so the owner can clear every bound field with a single unbind call.
 */
public class UserTabFragmentV2_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the binding as already
   * released.
   */
  private UserTabFragmentV2 target;

  /**
   * Must run on the UI thread. Every lookup is a required one: if an id is absent under source, or
   * the view has a different type, ButterKnife throws IllegalStateException naming the quoted
   * field. A layout missing any of these views therefore fails here at bind time rather than with
   * a later null pointer.
   */
  @UiThread
  public UserTabFragmentV2_ViewBinding(UserTabFragmentV2 target, View source) {
    this.target = target;

    // The layout id ends in _TabSubPestana1 while the field is scrollView; the field name and the
    // id need not match, but the id must exist in the inflated layout.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView_TabSubPestana1, "field 'scrollView'", NestedScrollView.class);
    // Fields filled with findRequiredView keep the plain View type and are used for header and
    // card containers. The others are cast to the declared widget class, including the
    // CircleMultiProgressBar, MyGridView and CircleImageView types.
    target.item_header = Utils.findRequiredView(source, R.id.item_header, "field 'item_header'");
    target.iv_imgUser = Utils.findRequiredViewAsType(source, R.id.iv_imgUser, "field 'iv_imgUser'", CircleImageView.class);
    target.tv_userName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tv_userName'", TextView.class);
    target.tv_centerName = Utils.findRequiredViewAsType(source, R.id.tv_centerName, "field 'tv_centerName'", TextView.class);
    target.item_healtscore = Utils.findRequiredView(source, R.id.item_healtscore, "field 'item_healtscore'");
    target.tv_health_score_value = Utils.findRequiredViewAsType(source, R.id.tv_health_score_value, "field 'tv_health_score_value'", TextView.class);
    target.tv_health_score_label = Utils.findRequiredViewAsType(source, R.id.tv_health_score_label, "field 'tv_health_score_label'", TextView.class);
    target.tv_metabolic_age_value = Utils.findRequiredViewAsType(source, R.id.tv_metabolic_age_value, "field 'tv_metabolic_age_value'", TextView.class);
    target.tv_biological_age_value = Utils.findRequiredViewAsType(source, R.id.tv_biological_age_value, "field 'tv_biological_age_value'", TextView.class);
    target.iv_health_score_questionnaires = Utils.findRequiredViewAsType(source, R.id.iv_health_score_questionnaires, "field 'iv_health_score_questionnaires'", ImageView.class);
    target.circle_multi_progress_bars = Utils.findRequiredViewAsType(source, R.id.circle_multi_progress_bars, "field 'circle_multi_progress_bars'", CircleMultiProgressBar.class);
    target.item_assistant = Utils.findRequiredView(source, R.id.item_assistant, "field 'item_assistant'");
    target.progressBar_item_home_assistant = Utils.findRequiredViewAsType(source, R.id.progressBar_item_home_assistant, "field 'progressBar_item_home_assistant'", ProgressBar.class);
    target.textView_assistant_progress_percent = Utils.findRequiredViewAsType(source, R.id.textView_assistant_progress_percent, "field 'textView_assistant_progress_percent'", TextView.class);
    target.textView_assistant_progress_tasks = Utils.findRequiredViewAsType(source, R.id.textView_assistant_progress_tasks, "field 'textView_assistant_progress_tasks'", TextView.class);
    target.textView_card = Utils.findRequiredViewAsType(source, R.id.textView_card, "field 'textView_card'", TextView.class);
    target.item_training = Utils.findRequiredView(source, R.id.item_training, "field 'item_training'");
    target.container_top_menu = Utils.findRequiredViewAsType(source, R.id.container_top_menu, "field 'container_top_menu'", LinearLayout.class);
    target.item_last_weight = Utils.findRequiredView(source, R.id.item_last_weight, "field 'item_last_weight'");
    target.gridview_bottom_menu = Utils.findRequiredViewAsType(source, R.id.gridview_bottom_menu, "field 'gridview_bottom_menu'", MyGridView.class);
    target.pb_sync = Utils.findRequiredViewAsType(source, R.id.pb_sync, "field 'pb_sync'", ProgressBar.class);
    target.textView_home_last_weight_weight = Utils.findRequiredViewAsType(source, R.id.textView_home_last_weight_weight, "field 'textView_home_last_weight_weight'", TextView.class);
    target.textView_home_last_weight_grease = Utils.findRequiredViewAsType(source, R.id.textView_home_last_weight_grease, "field 'textView_home_last_weight_grease'", TextView.class);
    target.textView_home_last_weight_muscle = Utils.findRequiredViewAsType(source, R.id.textView_home_last_weight_muscle, "field 'textView_home_last_weight_muscle'", TextView.class);
    target.textView_card_last_weight = Utils.findRequiredViewAsType(source, R.id.textView_card_last_weight, "field 'textView_card_last_weight'", TextView.class);
    target.textViewBottomLeft = Utils.findRequiredViewAsType(source, R.id.textViewBottomLeft, "field 'textViewBottomLeft'", TextView.class);
    target.textViewBottomMiddle = Utils.findRequiredViewAsType(source, R.id.textViewBottomMiddle, "field 'textViewBottomMiddle'", TextView.class);
    target.textViewBottomRight = Utils.findRequiredViewAsType(source, R.id.textViewBottomRight, "field 'textViewBottomRight'", TextView.class);
    target.textView_home_training_today = Utils.findRequiredViewAsType(source, R.id.textView_home_training_today, "field 'textView_home_training_today'", TextView.class);
    target.textView_card_training = Utils.findRequiredViewAsType(source, R.id.textView_card_training, "field 'textView_card_training'", TextView.class);
    // This FrameLayout field is bound to the id button_plans_credits. Renaming the layout id only
    // requires changing this lookup; renaming the field requires changing it here and in unbind.
    target.frame_plans_credits = Utils.findRequiredViewAsType(source, R.id.button_plans_credits, "field 'frame_plans_credits'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserTabFragmentV2 target = this.target;
    // A second call, or a call after the bindings were already cleared, throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference to the fragment first; the local copy keeps the fragment
    // reachable for the assignments below.
    this.target = null;

    target.scrollView = null;
    target.item_header = null;
    target.iv_imgUser = null;
    target.tv_userName = null;
    target.tv_centerName = null;
    target.item_healtscore = null;
    target.tv_health_score_value = null;
    target.tv_health_score_label = null;
    target.tv_metabolic_age_value = null;
    target.tv_biological_age_value = null;
    target.iv_health_score_questionnaires = null;
    target.circle_multi_progress_bars = null;
    target.item_assistant = null;
    target.progressBar_item_home_assistant = null;
    target.textView_assistant_progress_percent = null;
    target.textView_assistant_progress_tasks = null;
    target.textView_card = null;
    target.item_training = null;
    target.container_top_menu = null;
    target.item_last_weight = null;
    target.gridview_bottom_menu = null;
    target.pb_sync = null;
    target.textView_home_last_weight_weight = null;
    target.textView_home_last_weight_grease = null;
    target.textView_home_last_weight_muscle = null;
    target.textView_card_last_weight = null;
    target.textViewBottomLeft = null;
    target.textViewBottomMiddle = null;
    target.textViewBottomRight = null;
    target.textView_home_training_today = null;
    target.textView_card_training = null;
    target.frame_plans_credits = null;
  }
}
