/*
 * Binds the one date text view of a section holder when it is built and clears it on unbind. A
 * second unbind throws, because the first one nulls the target.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

public class ListAADDAdapter$ViewHolderSection_ViewBinding implements Unbinder {
  private ListAADDAdapter.ViewHolderSection target;

  @UiThread
  public ListAADDAdapter$ViewHolderSection_ViewBinding(ListAADDAdapter.ViewHolderSection target,
      View source) {
    this.target = target;

    // The layout id is txt_fecha while the field is called date, and the quoted field name is what
    // a missing-view error reports.
    target.date = Utils.findRequiredViewAsType(source, R.id.txt_fecha, "field 'date'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListAADDAdapter.ViewHolderSection target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.date = null;
  }
}
