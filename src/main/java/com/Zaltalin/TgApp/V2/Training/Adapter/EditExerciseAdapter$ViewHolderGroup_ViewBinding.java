/*
 * Fills the ten view fields of one EditExerciseAdapter series-row holder from a row view, and
 * nulls them again in unbind. The fields are four value texts, the edit and save icons, and the
 * four tappable value containers. Each lookup throws if the id is absent or the view has another
 * class. In that case the holder is left partly filled, and the adapter's try in getView catches
 * the exception. unbind may run only once per binder.
 */
package com.Zaltalin.TgApp.V2.Training.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

public class EditExerciseAdapter$ViewHolderGroup_ViewBinding implements Unbinder {
  private EditExerciseAdapter.ViewHolderGroup target;

  @UiThread
  public EditExerciseAdapter$ViewHolderGroup_ViewBinding(EditExerciseAdapter.ViewHolderGroup target,
      View source) {
    // Stored so unbind can clear the same holder's fields.
    this.target = target;

    target.tv_value1 = Utils.findRequiredViewAsType(source, R.id.tv_value1, "field 'tv_value1'", TextView.class);
    target.tv_value2 = Utils.findRequiredViewAsType(source, R.id.tv_value2, "field 'tv_value2'", TextView.class);
    target.tv_value3 = Utils.findRequiredViewAsType(source, R.id.tv_value3, "field 'tv_value3'", TextView.class);
    target.tv_value4 = Utils.findRequiredViewAsType(source, R.id.tv_value4, "field 'tv_value4'", TextView.class);
    target.iv_edit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'iv_edit'", ImageView.class);
    target.iv_save = Utils.findRequiredViewAsType(source, R.id.iv_save, "field 'iv_save'", ImageView.class);
    // The containers are the click targets the adapter wires for editing, separate from the texts
    // inside them.
    target.container_value1 = Utils.findRequiredViewAsType(source, R.id.container_value1, "field 'container_value1'", RelativeLayout.class);
    target.container_value2 = Utils.findRequiredViewAsType(source, R.id.container_value2, "field 'container_value2'", RelativeLayout.class);
    target.container_value3 = Utils.findRequiredViewAsType(source, R.id.container_value3, "field 'container_value3'", RelativeLayout.class);
    target.container_value4 = Utils.findRequiredViewAsType(source, R.id.container_value4, "field 'container_value4'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditExerciseAdapter.ViewHolderGroup target = this.target;
    // Throws on a repeated unbind because the target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder no longer references the row's views.
    target.tv_value1 = null;
    target.tv_value2 = null;
    target.tv_value3 = null;
    target.tv_value4 = null;
    target.iv_edit = null;
    target.iv_save = null;
    target.container_value1 = null;
    target.container_value2 = null;
    target.container_value3 = null;
    target.container_value4 = null;
  }
}
