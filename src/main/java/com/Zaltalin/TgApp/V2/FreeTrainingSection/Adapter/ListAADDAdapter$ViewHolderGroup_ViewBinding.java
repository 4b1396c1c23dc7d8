/*
 * Binds the views of an activity row to a group holder. The constructor looks up each required
 * view by id in the inflated row and stores it in a holder field, and unbind sets those fields
 * back to null. Calls must come in that order, and unbind may run only once, because the first
 * unbind drops the target reference.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

public class ListAADDAdapter$ViewHolderGroup_ViewBinding implements Unbinder {
  /**
   * The holder being filled. The constructor sets it and unbind nulls it, which is how a repeated
   * unbind is detected.
   */
  private ListAADDAdapter.ViewHolderGroup target;

  @UiThread
  public ListAADDAdapter$ViewHolderGroup_ViewBinding(ListAADDAdapter.ViewHolderGroup target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception if the id is absent from the row or the view
    // has another type, and the quoted text names the field in that error.
    target.tv_hour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tv_hour'", TextView.class);
    target.ic_difficulty = Utils.findRequiredViewAsType(source, R.id.ic_difficulty, "field 'ic_difficulty'", ImageView.class);
    target.container_difficulty = Utils.findRequiredViewAsType(source, R.id.container_difficulty, "field 'container_difficulty'", RelativeLayout.class);
    target.ic_adaptiv = Utils.findRequiredViewAsType(source, R.id.ic_adaptiv, "field 'ic_adaptiv'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_subtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tv_subtitle'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    // Only a plain View is needed for the colour stripe, so the untyped lookup is used.
    target.view_colorDifficulty = Utils.findRequiredView(source, R.id.view_colorDifficulty, "field 'view_colorDifficulty'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ListAADDAdapter.ViewHolderGroup target = this.target;
    // A second unbind fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_hour = null;
    target.ic_difficulty = null;
    target.container_difficulty = null;
    target.ic_adaptiv = null;
    target.tv_title = null;
    target.tv_subtitle = null;
    target.tv_status = null;
    target.view_colorDifficulty = null;
  }
}
