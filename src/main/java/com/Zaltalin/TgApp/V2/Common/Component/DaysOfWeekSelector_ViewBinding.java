/*
 * Binds DaysOfWeekSelector's seven day views and their clicks. For each id, it finds the required
 * view, casts it to TextView for the matching field and sets a debouncing click listener. That
 * listener forwards to the selector's onDayNClick method for the same day position. Each view is
 * also kept in a field of this binding. unbind nulls the selector's fields and removes every
 * listener it added.
 */
package com.Zaltalin.TgApp.V2.Common.Component;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

public class DaysOfWeekSelector_ViewBinding implements Unbinder {
  private DaysOfWeekSelector target;

  /**
   * Each bound day view is kept here so unbind can later detach the click listener set on it.
   */
  private View view2131363873;

  private View view2131363874;

  private View view2131363875;

  private View view2131363876;

  private View view2131363877;

  private View view2131363878;

  private View view2131363879;

  @UiThread
  public DaysOfWeekSelector_ViewBinding(DaysOfWeekSelector target) {
    // Searches the selector itself as the root view for the day views.
    this(target, target);
  }

  @UiThread
  public DaysOfWeekSelector_ViewBinding(final DaysOfWeekSelector target, View source) {
    this.target = target;

    View view;
    // Fails if the view is absent or not a TextView; the same view object serves both the field
    // and the click listener.
    view = Utils.findRequiredView(source, R.id.tv_day_1, "field 'tv_day_1' and method 'onDay1Click'");
    target.tv_day_1 = Utils.castView(view, R.id.tv_day_1, "field 'tv_day_1'", TextView.class);
    view2131363873 = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks before forwarding; this one
    // toggles position 0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDay1Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_day_2, "field 'tv_day_2' and method 'onDay2Click'");
    target.tv_day_2 = Utils.castView(view, R.id.tv_day_2, "field 'tv_day_2'", TextView.class);
    view2131363874 = view;
    // Forwards to onDay2Click, which toggles position 1.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDay2Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_day_3, "field 'tv_day_3' and method 'onDay3Click'");
    target.tv_day_3 = Utils.castView(view, R.id.tv_day_3, "field 'tv_day_3'", TextView.class);
    view2131363875 = view;
    // Forwards to onDay3Click, which toggles position 2.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDay3Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_day_4, "field 'tv_day_4' and method 'onDay4Click'");
    target.tv_day_4 = Utils.castView(view, R.id.tv_day_4, "field 'tv_day_4'", TextView.class);
    view2131363876 = view;
    // Forwards to onDay4Click, which toggles position 3.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDay4Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_day_5, "field 'tv_day_5' and method 'onDay5Click'");
    target.tv_day_5 = Utils.castView(view, R.id.tv_day_5, "field 'tv_day_5'", TextView.class);
    view2131363877 = view;
    // Forwards to onDay5Click, which toggles position 4.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDay5Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_day_6, "field 'tv_day_6' and method 'onDay6Click'");
    target.tv_day_6 = Utils.castView(view, R.id.tv_day_6, "field 'tv_day_6'", TextView.class);
    view2131363878 = view;
    // Forwards to onDay6Click, which toggles position 5.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDay6Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_day_7, "field 'tv_day_7' and method 'onDay7Click'");
    target.tv_day_7 = Utils.castView(view, R.id.tv_day_7, "field 'tv_day_7'", TextView.class);
    view2131363879 = view;
    // Forwards to onDay7Click, which toggles position 6, the last day shown.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDay7Click();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DaysOfWeekSelector target = this.target;
    // Calling unbind twice throws, since target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the selector's fields makes any later use of a day view through them fail instead
    // of reaching a detached view.
    target.tv_day_1 = null;
    target.tv_day_2 = null;
    target.tv_day_3 = null;
    target.tv_day_4 = null;
    target.tv_day_5 = null;
    target.tv_day_6 = null;
    target.tv_day_7 = null;

    // Removes each click listener so the views no longer call into the selector after unbind, then
    // drops the binding's own references.
    view2131363873.setOnClickListener(null);
    view2131363873 = null;
    view2131363874.setOnClickListener(null);
    view2131363874 = null;
    view2131363875.setOnClickListener(null);
    view2131363875 = null;
    view2131363876.setOnClickListener(null);
    view2131363876 = null;
    view2131363877.setOnClickListener(null);
    view2131363877 = null;
    view2131363878.setOnClickListener(null);
    view2131363878 = null;
    view2131363879.setOnClickListener(null);
    view2131363879 = null;
  }
}
