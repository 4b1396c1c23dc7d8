/*
 * Connects MyActivityNoSourceV2Fragment to its layout. The constructor fills tv_message_sync and
 * routes clicks on the synchronize button to onClickSynchronize, and unbind releases both so the
 * fragment no longer holds views.
 */
package com.Zaltalin.TgApp.V2.MyActivity.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

public class MyActivityNoSourceV2Fragment_ViewBinding implements Unbinder {
  private MyActivityNoSourceV2Fragment target;

  /**
   * Kept so that unbind can detach the click listener from the same button.
   */
  private View viewBtnSynchronize;

  @UiThread
  public MyActivityNoSourceV2Fragment_ViewBinding(final MyActivityNoSourceV2Fragment target, View source) {
    this.target = target;

    View view;
    target.tv_message_sync = Utils.findRequiredViewAsType(source, R.id.tv_message_sync, "field 'tv_message_sync'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_synchronize_google_fit, "method 'onClickSynchronize'");
    viewBtnSynchronize = view;
    // DebouncingOnClickListener ignores clicks that follow too closely on one already handled, so
    // rapid taps do not start several synchronize requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSynchronize();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyActivityNoSourceV2Fragment target = this.target;
    // Clearing target first makes a second unbind fail with this exception instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_message_sync = null;

    viewBtnSynchronize.setOnClickListener(null);
    viewBtnSynchronize = null;
  }
}
