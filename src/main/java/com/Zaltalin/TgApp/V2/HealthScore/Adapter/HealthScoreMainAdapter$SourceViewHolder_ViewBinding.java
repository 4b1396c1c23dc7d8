/*
 * Binds a source row holder's score text, title and divider, and routes debounced clicks on the
 * form container to onFormClick. The container has no field on the holder and is kept only for its
 * listener. unbind clears the three fields and the listener, and it may run only once.
 */
package com.Zaltalin.TgApp.V2.HealthScore.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

public class HealthScoreMainAdapter$SourceViewHolder_ViewBinding implements Unbinder {
  private HealthScoreMainAdapter.SourceViewHolder target;

  /**
   * The clickable form container is stored only here, because unbind needs it to remove the
   * listener.
   */
  private View view7f0b00f3;

  @UiThread
  public HealthScoreMainAdapter$SourceViewHolder_ViewBinding(
      final HealthScoreMainAdapter.SourceViewHolder target, View source) {
    this.target = target;

    View view;
    target.tv_source_score_value =
        Utils.findRequiredViewAsType(source, R.id.tv_source_score_value,
            "field 'tv_source_score_value'", TextView.class);
    target.tv_source_title = Utils.findRequiredViewAsType(source, R.id.tv_source_title,
        "field 'tv_source_title'", TextView.class);
    // The divider is bound as a plain View, so no type check applies to it.
    target.view_divider = Utils.findRequiredView(source, R.id.view_divider, "field 'view_divider'");
    // The description string names only the method, because this view is bound for its click alone
    // and is not assigned to any holder field.
    view = Utils.findRequiredView(source, R.id.container_form, "method 'onFormClick'");
    view7f0b00f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFormClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthScoreMainAdapter.SourceViewHolder target = this.target;
    // A null target means the bindings were already cleared, so a second unbind throws instead of
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_source_score_value = null;
    target.tv_source_title = null;
    target.view_divider = null;

    // Detaching the listener ensures a later click cannot reach onFormClick on a holder whose
    // fields are null.
    view7f0b00f3.setOnClickListener(null);
    view7f0b00f3 = null;
  }
}
