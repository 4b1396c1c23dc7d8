/*
 * Connects two views in the fragment's layout to its assign and generation click handlers, and
 * removes those connections on unbind.
 */
package com.Zaltalin.TgApp.V2.Staff.Training.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

public class StaffTrainingFragment_ViewBinding implements Unbinder {
  private StaffTrainingFragment target;

  private View view2131362194;

  private View view2131362239;

  @UiThread
  public StaffTrainingFragment_ViewBinding(final StaffTrainingFragment target, View source) {
    this.target = target;

    View view;
    // The lookup fails at bind time if the layout lacks this id, and the text names the handler in
    // that error.
    view = Utils.findRequiredView(source, R.id.container_assign, "method 'onAssignClick'");
    view2131362194 = view;
    // The binding library's debounced listener drops further taps until the main thread re-enables
    // clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAssignClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.container_generation, "method 'onGenerationClick'");
    view2131362239 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGenerationClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, and nulling target first is what lets that check work. Clearing the
    // listeners stops the views from calling back into the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131362194.setOnClickListener(null);
    view2131362194 = null;
    view2131362239.setOnClickListener(null);
    view2131362239 = null;
  }
}
