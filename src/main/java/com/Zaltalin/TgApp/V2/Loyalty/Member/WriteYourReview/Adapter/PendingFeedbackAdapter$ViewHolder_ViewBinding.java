/*
 * Connects a PendingFeedbackAdapter.ViewHolder to one inflated row. The constructor looks up three
 * child views by id and stores them in the holder's fields, and unbind sets those fields back to
 * null. Binding must happen first, and unbind can run only once per instance, because it clears
 * the stored target and a second call throws.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.WriteYourReview.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PendingFeedbackAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PendingFeedbackAdapter.ViewHolder target;

  @UiThread
  public PendingFeedbackAdapter$ViewHolder_ViewBinding(PendingFeedbackAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the requested
    // class, and the message names the quoted field.
    target.iv_item_1 = Utils.findRequiredViewAsType(source, R.id.iv_item_1, "field 'iv_item_1'", CircleImageView.class);
    target.tv_title_item_1 = Utils.findRequiredViewAsType(source, R.id.tv_title_item_1, "field 'tv_title_item_1'", TextView.class);
    target.tv_value_item_1 = Utils.findRequiredViewAsType(source, R.id.tv_value_item_1, "field 'tv_value_item_1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PendingFeedbackAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so a repeat call fails loudly rather than doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_item_1 = null;
    target.tv_title_item_1 = null;
    target.tv_value_item_1 = null;
  }
}
