/*
 * Connects a DetailExercise to the views of its inflated layout. The constructor looks up each
 * view id under source, checks its type, and stores it in the matching field of target. Those
 * fields hold titles, values, lists, chronometer images and text, video controls and several
 * containers. unbind then sets every one of those fields to null and detaches this binding, so it
 * can run only once.
 */
package com.Zaltalin.TgApp.V2.Training.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

public class DetailExercise_ViewBinding implements Unbinder {
  /**
   * This stays non-null from construction until unbind, and null marks that the bindings are
   * already cleared.
   */
  private DetailExercise target;

  /**
   * This must run on the main thread because it reads the view hierarchy, and source must be the
   * root holding all these ids.
   */
  @UiThread
  public DetailExercise_ViewBinding(DetailExercise target, View source) {
    this.target = target;

    // findRequiredViewAsType finds the id inside source and casts it to the given class. A missing
    // view or a wrong type throws, and the quoted field name appears only in that error message.
    target.tv_titleExercise = Utils.findRequiredViewAsType(source, R.id.tv_titleExercise, "field 'tv_titleExercise'", TextView.class);
    target.tv_title1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tv_title1'", TextView.class);
    target.tv_value1 = Utils.findRequiredViewAsType(source, R.id.tv_value1, "field 'tv_value1'", TextView.class);
    target.tv_title2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tv_title2'", TextView.class);
    target.tv_value2 = Utils.findRequiredViewAsType(source, R.id.tv_value2, "field 'tv_value2'", TextView.class);
    target.tv_title3 = Utils.findRequiredViewAsType(source, R.id.tv_title3, "field 'tv_title3'", TextView.class);
    target.tv_value3 = Utils.findRequiredViewAsType(source, R.id.tv_value3, "field 'tv_value3'", TextView.class);
    // The declared classes differ per view, so container_details must be a LinearLayout in the
    // layout while container_footer must be a RelativeLayout.
    target.container_details = Utils.findRequiredViewAsType(source, R.id.container_details, "field 'container_details'", LinearLayout.class);
    target.container_footer = Utils.findRequiredViewAsType(source, R.id.container_footer, "field 'container_footer'", RelativeLayout.class);
    // The two ListViews, lv_editExercise and lv_moreDetails, are bound like the other views, and
    // their content is not handled here.
    target.lv_editExercise = Utils.findRequiredViewAsType(source, R.id.lv_editExercise, "field 'lv_editExercise'", ListView.class);
    target.tv_titleLongClick = Utils.findRequiredViewAsType(source, R.id.tv_titleLongClick, "field 'tv_titleLongClick'", TextView.class);
    target.tv_add = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tv_add'", TextView.class);
    target.ic_add = Utils.findRequiredViewAsType(source, R.id.ic_add, "field 'ic_add'", ImageView.class);
    target.iv_imgBackgroundListViewSeries = Utils.findRequiredViewAsType(source, R.id.iv_imgBackgroundListViewSeries, "field 'iv_imgBackgroundListViewSeries'", ImageView.class);
    target.container_legendListview = Utils.findRequiredViewAsType(source, R.id.container_legendListview, "field 'container_legendListview'", LinearLayout.class);
    target.lv_moreDetails = Utils.findRequiredViewAsType(source, R.id.lv_moreDetails, "field 'lv_moreDetails'", ListView.class);
    // Three separate image views make up the chronometer backdrop, and each of them is required.
    target.iv_bgChrono = Utils.findRequiredViewAsType(source, R.id.iv_bgChrono, "field 'iv_bgChrono'", ImageView.class);
    target.iv_bgChronoDark = Utils.findRequiredViewAsType(source, R.id.iv_bgChronoDark, "field 'iv_bgChronoDark'", ImageView.class);
    target.iv_bgCircleDark = Utils.findRequiredViewAsType(source, R.id.iv_bgCircleDark, "field 'iv_bgCircleDark'", ImageView.class);
    // The play and pause icons sit next to their container. All three are required, even if only
    // one icon shows at a time.
    target.container_controlVideo = Utils.findRequiredViewAsType(source, R.id.container_controlVideo, "field 'container_controlVideo'", RelativeLayout.class);
    target.ic_pause = Utils.findRequiredViewAsType(source, R.id.ic_pause, "field 'ic_pause'", ImageView.class);
    target.ic_play = Utils.findRequiredViewAsType(source, R.id.ic_play, "field 'ic_play'", ImageView.class);
    // container_type1 and container_type2 are both required, whichever one the fragment later
    // displays.
    target.container_type1 = Utils.findRequiredViewAsType(source, R.id.container_type1, "field 'container_type1'", RelativeLayout.class);
    target.tv_chronoDuration = Utils.findRequiredViewAsType(source, R.id.tv_chronoDuration, "field 'tv_chronoDuration'", TextView.class);
    target.container_type2 = Utils.findRequiredViewAsType(source, R.id.container_type2, "field 'container_type2'", RelativeLayout.class);
    target.tv_valueChrono1 = Utils.findRequiredViewAsType(source, R.id.tv_valueChrono1, "field 'tv_valueChrono1'", TextView.class);
    target.tv_separadorXChrono = Utils.findRequiredViewAsType(source, R.id.tv_separadorXChrono, "field 'tv_separadorXChrono'", TextView.class);
    target.tv_valueChrono2 = Utils.findRequiredViewAsType(source, R.id.tv_valueChrono2, "field 'tv_valueChrono2'", TextView.class);
    // If a lookup fails partway, the fields assigned before it keep their views, and the rest stay
    // unset.
    target.container_btnObservations = Utils.findRequiredViewAsType(source, R.id.container_btnObservations, "field 'container_btnObservations'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailExercise target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so a repeated call is rejected at
    // once.
    this.target = null;

    // Nulling each field drops the fragment's hold on views that belong to a destroyed hierarchy.
    target.tv_titleExercise = null;
    target.tv_title1 = null;
    target.tv_value1 = null;
    target.tv_title2 = null;
    target.tv_value2 = null;
    target.tv_title3 = null;
    target.tv_value3 = null;
    target.container_details = null;
    target.container_footer = null;
    target.lv_editExercise = null;
    target.tv_titleLongClick = null;
    target.tv_add = null;
    target.ic_add = null;
    target.iv_imgBackgroundListViewSeries = null;
    target.container_legendListview = null;
    target.lv_moreDetails = null;
    target.iv_bgChrono = null;
    target.iv_bgChronoDark = null;
    target.iv_bgCircleDark = null;
    target.container_controlVideo = null;
    target.ic_pause = null;
    target.ic_play = null;
    target.container_type1 = null;
    target.tv_chronoDuration = null;
    target.container_type2 = null;
    target.tv_valueChrono1 = null;
    target.tv_separadorXChrono = null;
    target.tv_valueChrono2 = null;
    target.container_btnObservations = null;
  }
}
