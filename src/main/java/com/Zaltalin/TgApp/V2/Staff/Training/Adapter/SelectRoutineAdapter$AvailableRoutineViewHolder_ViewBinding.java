/*
 * Connects a SelectRoutineAdapter.AvailableRoutineViewHolder to its row view. The constructor
 * looks up the routine name text and the select icon and stores them in the holder's fields. It
 * then attaches listeners that forward taps on the select and PDF icons, and long presses on the
 * row container, to the holder's handler methods. Each view that gets a listener is also kept in a
 * field here, so unbind can detach that listener later. unbind may run once; after it the holder's
 * fields are null, and a second call throws.
 */
package com.Zaltalin.TgApp.V2.Staff.Training.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

public class SelectRoutineAdapter$AvailableRoutineViewHolder_ViewBinding implements Unbinder {
  private SelectRoutineAdapter.AvailableRoutineViewHolder target;

  private View view2131363103;

  private View view2131363102;

  private View view2131362308;

  @UiThread
  public SelectRoutineAdapter$AvailableRoutineViewHolder_ViewBinding(
      final SelectRoutineAdapter.AvailableRoutineViewHolder target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with its description string if the id is missing from source, so a layout
    // without these ids cannot be bound.
    target.tv_routine_name = Utils.findRequiredViewAsType(source, R.id.tv_routine_name, "field 'tv_routine_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_routine_select, "field 'iv_routine_select' and method 'onSelectClick'");
    target.iv_routine_select = Utils.castView(view, R.id.iv_routine_select, "field 'iv_routine_select'", ImageView.class);
    view2131363103 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled on the main thread, so a quick double tap calls onSelectClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_routine_pdf, "method 'onViewPDFClick'");
    view2131363102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewPDFClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.container_routine, "method 'onRoutineLongClick'");
    view2131362308 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        // The handler's boolean is passed straight back to Android; true marks the long press as
        // consumed.
        return target.onRoutineLongClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectRoutineAdapter.AvailableRoutineViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so a repeat call is stopped by the exception
    // above.
    this.target = null;

    target.tv_routine_name = null;
    target.iv_routine_select = null;

    // Listeners are removed through the stored view references, since source itself is not kept.
    view2131363103.setOnClickListener(null);
    view2131363103 = null;
    view2131363102.setOnClickListener(null);
    view2131363102 = null;
    view2131362308.setOnLongClickListener(null);
    view2131362308 = null;
  }
}
