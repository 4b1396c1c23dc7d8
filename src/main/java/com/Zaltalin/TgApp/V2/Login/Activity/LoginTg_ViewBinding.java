/*
 * Fills the nine view fields of a LoginTg by looking up each id in a source view, and clears them
 * again on unbind. The one-argument constructor uses the window's decor view as source, so the
 * content view must already be set. unbind may run only once: it clears the stored target first,
 * so a second call throws IllegalStateException.
 */
package com.Zaltalin.TgApp.V2.Login.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

public class LoginTg_ViewBinding implements Unbinder {
  private LoginTg target;

  @UiThread
  public LoginTg_ViewBinding(LoginTg target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginTg_ViewBinding(LoginTg target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, when the id is absent or the view is
    // not of the given class. The LoginTg fields are package-visible so they can be assigned from
    // here.
    target.iv_backgroundView = Utils.findRequiredViewAsType(source, R.id.iv_backgroundView, "field 'iv_backgroundView'", ImageView.class);
    target.iv_logo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'iv_logo'", ImageView.class);
    target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", EditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    target.btn_login_users = Utils.findRequiredViewAsType(source, R.id.btn_login_users, "field 'btn_login_users'", Button.class);
    target.btn_createAccount = Utils.findRequiredViewAsType(source, R.id.btn_createAccount, "field 'btn_createAccount'", Button.class);
    target.btn_login_staff = Utils.findRequiredViewAsType(source, R.id.btn_login_staff, "field 'btn_login_staff'", Button.class);
    target.btn_firstTime = Utils.findRequiredViewAsType(source, R.id.btn_firstTime, "field 'btn_firstTime'", Button.class);
    target.txt_forgetPassword = Utils.findRequiredViewAsType(source, R.id.txt_forgetPassword, "field 'txt_forgetPassword'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginTg target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, any LoginTg method that touches a view field throws
    // NullPointerException.
    target.iv_backgroundView = null;
    target.iv_logo = null;
    target.et_email = null;
    target.et_password = null;
    target.btn_login_users = null;
    target.btn_createAccount = null;
    target.btn_login_staff = null;
    target.btn_firstTime = null;
    target.txt_forgetPassword = null;
  }
}
