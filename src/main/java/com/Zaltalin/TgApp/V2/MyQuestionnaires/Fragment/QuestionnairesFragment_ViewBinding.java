/*
 * Assigns the fragment's view fields from the inflated layout and later clears them, acting as the
 * Unbinder that QuestionnairesFragment stores. The constructor looks up each id under the source
 * view with a type check; unbind drops the fragment reference and nulls every field, and a second
 * call throws.
 */
package com.Zaltalin.TgApp.V2.MyQuestionnaires.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class QuestionnairesFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private QuestionnairesFragment target;

  @UiThread
  public QuestionnairesFragment_ViewBinding(QuestionnairesFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is absent under source or the view is not
    // of the requested class; the quoted text names the field in that message.
    target.pb_sync = Utils.findRequiredViewAsType(source, R.id.pb_sync, "field 'pb_sync'", ProgressBar.class);
    target.sv_view = Utils.findRequiredViewAsType(source, R.id.sv_view, "field 'sv_view'", ScrollView.class);
    target.iv_user_background = Utils.findRequiredViewAsType(source, R.id.iv_user_background, "field 'iv_user_background'", ImageView.class);
    // The photo is requested as CircleImageView, so the layout's view with this id must be of that
    // type.
    target.iv_user_photo = Utils.findRequiredViewAsType(source, R.id.iv_user_photo, "field 'iv_user_photo'", CircleImageView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_subtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tv_subtitle'", TextView.class);
    target.container_questionnaries_answered = Utils.findRequiredViewAsType(source, R.id.container_questionnaries_answered, "field 'container_questionnaries_answered'", RelativeLayout.class);
    target.tv_questionnaries_answered = Utils.findRequiredViewAsType(source, R.id.tv_questionnaries_answered, "field 'tv_questionnaries_answered'", TextView.class);
    target.container_pending_questionnaries = Utils.findRequiredViewAsType(source, R.id.container_pending_questionnaries, "field 'container_pending_questionnaries'", RelativeLayout.class);
    target.tv_pending_questionnaries = Utils.findRequiredViewAsType(source, R.id.tv_pending_questionnaries, "field 'tv_pending_questionnaries'", TextView.class);
    target.container_optionsQuestionnaries = Utils.findRequiredViewAsType(source, R.id.container_optionsQuestionnaries, "field 'container_optionsQuestionnaries'", RelativeLayout.class);
    target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionnairesFragment target = this.target;
    // A second unbind fails here rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field lets the old view tree be released while the fragment instance lives
    // on, and makes stray view calls fail with NullPointerException.
    target.pb_sync = null;
    target.sv_view = null;
    target.iv_user_background = null;
    target.iv_user_photo = null;
    target.tv_user_name = null;
    target.tv_title = null;
    target.tv_subtitle = null;
    target.container_questionnaries_answered = null;
    target.tv_questionnaries_answered = null;
    target.container_pending_questionnaries = null;
    target.tv_pending_questionnaries = null;
    target.container_optionsQuestionnaries = null;
    target.tv_noData = null;
  }
}
