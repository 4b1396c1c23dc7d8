/*
 * Fills the user adapter's holder container and title fields from a row view, and clears them
 * again. Each field is looked up by id as a required view and cast, so a row layout missing either
 * view fails at bind time. unbind may run only once; after it clears the target, a second call
 * throws.
 */
package com.Zaltalin.TgApp.V2.Login.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

public class CenterLoginUserAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CenterLoginUserAdapter.ViewHolder target;

  @UiThread
  public CenterLoginUserAdapter$ViewHolder_ViewBinding(CenterLoginUserAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.container_info = Utils.findRequiredViewAsType(source, R.id.container_info, "field 'container_info'", RelativeLayout.class);
    target.txt_titulo_centro = Utils.findRequiredViewAsType(source, R.id.txt_titulo_centro, "field 'txt_titulo_centro'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CenterLoginUserAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes the guard above reject any repeat call.
    this.target = null;

    target.container_info = null;
    target.txt_titulo_centro = null;
  }
}
