/*
 * Wires the views of StaffCheckingFragmentV2 to its annotated fields and its delete-filter click
 * handler, then undoes that wiring. The constructor looks up every view under the given root and
 * fails when a required view is missing from the layout. The unbind method nulls the same fields
 * and removes the click listener, and it may run only once per binding.
 */
package com.Zaltalin.TgApp.V2.Staff.checkingV2.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Staff.common.dateselector.DateSelector;

public class StaffCheckingFragmentV2_ViewBinding implements Unbinder {
  private StaffCheckingFragmentV2 target;

  /**
   * Kept so unbind can detach the click listener from the same view it was attached to.
   */
  private View view2131363036;

  @UiThread
  public StaffCheckingFragmentV2_ViewBinding(final StaffCheckingFragmentV2 target, View source) {
    this.target = target;

    View view;
    target.lessonRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_staff_checking_select_lesson, "field 'lessonRecyclerView'", RecyclerView.class);
    target.progressBarContainer = Utils.findRequiredViewAsType(source, R.id.constraintLayout_staff_checking_select_lesson_progressbar_container, "field 'progressBarContainer'", ConstraintLayout.class);
    target.dateSelector = Utils.findRequiredViewAsType(source, R.id.dateselector_staff_checking_select_lesson, "field 'dateSelector'", DateSelector.class);
    target.errorContainer = Utils.findRequiredView(source, R.id.staff_error_container, "field 'errorContainer'");
    target.errorSubtitle = Utils.findRequiredViewAsType(source, R.id.staff_error_subtitle, "field 'errorSubtitle'", TextView.class);
    target.filtersContainter = Utils.findRequiredViewAsType(source, R.id.container_filters_lessons, "field 'filtersContainter'", LinearLayout.class);
    target.container_filter_header = Utils.findRequiredView(source, R.id.container_filter_header, "field 'container_filter_header'");
    view = Utils.findRequiredView(source, R.id.iv_delete_filter, "method 'onDeleteFilterClick'");
    view2131363036 = view;
    // The debouncing listener drops clicks that arrive in quick succession, so onDeleteFilterClick
    // is not fired repeatedly by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteFilterClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StaffCheckingFragmentV2 target = this.target;
    // A second unbind on the same binding throws, since the target was already nulled by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lessonRecyclerView = null;
    target.progressBarContainer = null;
    target.dateSelector = null;
    target.errorContainer = null;
    target.errorSubtitle = null;
    target.filtersContainter = null;
    target.container_filter_header = null;

    // Removing the listener drops the anonymous class's reference to the fragment, so the view no
    // longer keeps it reachable.
    view2131363036.setOnClickListener(null);
    view2131363036 = null;
  }
}
