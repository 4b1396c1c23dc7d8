/*
 * Fills the five image fields of one EditExerciseAdapter header-row holder from a header row view,
 * and clears them in unbind. A missing id or a view of another class makes the lookup throw. The
 * binder can be unbound once; a second call throws.
 */
package com.Zaltalin.TgApp.V2.Training.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

public class EditExerciseAdapter$ViewHolderHeader_ViewBinding implements Unbinder {
  private EditExerciseAdapter.ViewHolderHeader target;

  @UiThread
  public EditExerciseAdapter$ViewHolderHeader_ViewBinding(EditExerciseAdapter.ViewHolderHeader target,
      View source) {
    // Stored so unbind can null the same holder's fields.
    this.target = target;

    // Each icon field must exist in the header layout, otherwise the holder's construction throws.
    target.iv_value1 = Utils.findRequiredViewAsType(source, R.id.iv_value1, "field 'iv_value1'", ImageView.class);
    target.iv_value2 = Utils.findRequiredViewAsType(source, R.id.iv_value2, "field 'iv_value2'", ImageView.class);
    target.iv_value3 = Utils.findRequiredViewAsType(source, R.id.iv_value3, "field 'iv_value3'", ImageView.class);
    target.iv_value4 = Utils.findRequiredViewAsType(source, R.id.iv_value4, "field 'iv_value4'", ImageView.class);
    target.iv_value5 = Utils.findRequiredViewAsType(source, R.id.iv_value5, "field 'iv_value5'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditExerciseAdapter.ViewHolderHeader target = this.target;
    // Target is cleared first, so repeating unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_value1 = null;
    target.iv_value2 = null;
    target.iv_value3 = null;
    target.iv_value4 = null;
    target.iv_value5 = null;
  }
}
