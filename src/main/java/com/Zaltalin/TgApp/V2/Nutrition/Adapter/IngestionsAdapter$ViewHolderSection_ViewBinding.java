/*
 * Connects the title and value text views of a section header row to an
 * IngestionsAdapter.ViewHolderSection by looking each one up by id in the inflated row. unbind
 * drops the holder reference before clearing its fields.
 */
package com.Zaltalin.TgApp.V2.Nutrition.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

public class IngestionsAdapter$ViewHolderSection_ViewBinding implements Unbinder {
  private IngestionsAdapter.ViewHolderSection target;

  @UiThread
  public IngestionsAdapter$ViewHolderSection_ViewBinding(IngestionsAdapter.ViewHolderSection target,
      View source) {
    this.target = target;

    target.txt_titulo_seccion = Utils.findRequiredViewAsType(source, R.id.txt_titulo_seccion, "field 'txt_titulo_seccion'", TextView.class);
    target.txt_valor_seccion = Utils.findRequiredViewAsType(source, R.id.txt_valor_seccion, "field 'txt_valor_seccion'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IngestionsAdapter.ViewHolderSection target = this.target;
    // A repeated unbind throws here because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_titulo_seccion = null;
    target.txt_valor_seccion = null;
  }
}
