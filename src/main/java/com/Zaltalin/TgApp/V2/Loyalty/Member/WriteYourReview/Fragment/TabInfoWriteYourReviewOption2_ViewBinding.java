/*
 * Connects a TabInfoWriteYourReviewOption2 fragment to its layout. The constructor finds four
 * views by id and stores them in the fragment's fields, and unbind sets them to null. Only one
 * unbind per instance is allowed, because it clears the stored target and a repeat call throws.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.WriteYourReview.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

public class TabInfoWriteYourReviewOption2_ViewBinding implements Unbinder {
  private TabInfoWriteYourReviewOption2 target;

  @UiThread
  public TabInfoWriteYourReviewOption2_ViewBinding(TabInfoWriteYourReviewOption2 target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view is not of the requested class, and the
    // message names the quoted field.
    target.iv_header = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'iv_header'", ImageView.class);
    target.tv_valuePoints = Utils.findRequiredViewAsType(source, R.id.tv_valuePoints, "field 'tv_valuePoints'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_subtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tv_subtitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabInfoWriteYourReviewOption2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_header = null;
    target.tv_valuePoints = null;
    target.tv_title = null;
    target.tv_subtitle = null;
  }
}
