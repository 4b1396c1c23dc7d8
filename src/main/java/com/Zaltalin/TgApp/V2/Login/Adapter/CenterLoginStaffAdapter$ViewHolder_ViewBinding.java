/*
 * Fills the staff adapter's holder title field from a row view, and clears it again. The
 * constructor looks up the required title view by id and casts it, failing if the layout lacks it.
 * unbind may run only once; a second call throws because the target is already cleared.
 */
package com.Zaltalin.TgApp.V2.Login.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

public class CenterLoginStaffAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CenterLoginStaffAdapter.ViewHolder target;

  @UiThread
  public CenterLoginStaffAdapter$ViewHolder_ViewBinding(CenterLoginStaffAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.txt_titulo_centro = Utils.findRequiredViewAsType(source, R.id.txt_titulo_centro, "field 'txt_titulo_centro'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CenterLoginStaffAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes the guard above reject any later unbind call.
    this.target = null;

    target.txt_titulo_centro = null;
  }
}
