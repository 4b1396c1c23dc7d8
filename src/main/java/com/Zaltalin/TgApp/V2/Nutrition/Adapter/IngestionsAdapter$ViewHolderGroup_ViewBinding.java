/*
 * Connects the three views of a food-block row to an IngestionsAdapter.ViewHolderGroup, and later
 * releases them. ButterKnife.bind(this, view) in the holder's constructor finds this class by its
 * name. The constructor looks up each view by id and stores it in a holder field. unbind clears
 * those fields and the holder reference, and only the first call succeeds.
 */
package com.Zaltalin.TgApp.V2.Nutrition.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

public class IngestionsAdapter$ViewHolderGroup_ViewBinding implements Unbinder {
  private IngestionsAdapter.ViewHolderGroup target;

  @UiThread
  public IngestionsAdapter$ViewHolderGroup_ViewBinding(IngestionsAdapter.ViewHolderGroup target,
      View source) {
    this.target = target;

    // Each lookup fails, naming the quoted field, if the row has no view of that id or the view is
    // of another type.
    target.txt_titulo_bloque = Utils.findRequiredViewAsType(source, R.id.txt_titulo_bloque, "field 'txt_titulo_bloque'", TextView.class);
    target.switch_activar_alimento = Utils.findRequiredViewAsType(source, R.id.switch_activar_alimento, "field 'switch_activar_alimento'", CompoundButton.class);
    target.contenedor_btn_intercambiar = Utils.findRequiredViewAsType(source, R.id.contenedor_btn_intercambiar, "field 'contenedor_btn_intercambiar'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IngestionsAdapter.ViewHolderGroup target = this.target;
    // A second unbind stops here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_titulo_bloque = null;
    target.switch_activar_alimento = null;
    target.contenedor_btn_intercambiar = null;
  }
}
