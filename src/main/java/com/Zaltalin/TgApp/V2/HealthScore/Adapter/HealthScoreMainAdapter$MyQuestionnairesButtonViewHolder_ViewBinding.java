/*
 * Binds the single button of the my-questionnaires holder and sends its debounced clicks to
 * onMyQuestionnairesClick. The constructor looks up and type-checks the button. unbind, which may
 * run only once, nulls the holder's field and detaches the listener.
 */
package com.Zaltalin.TgApp.V2.HealthScore.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

public class HealthScoreMainAdapter$MyQuestionnairesButtonViewHolder_ViewBinding implements Unbinder {
  private HealthScoreMainAdapter.MyQuestionnairesButtonViewHolder target;

  private View view7f0b0103;

  @UiThread
  public HealthScoreMainAdapter$MyQuestionnairesButtonViewHolder_ViewBinding(
      final HealthScoreMainAdapter.MyQuestionnairesButtonViewHolder target, View source) {
    this.target = target;

    View view;
    // The button is found once for both its field and its click handler, and castView then checks
    // that it is a Button.
    view = Utils.findRequiredView(source, R.id.button_my_questionnaires,
        "field 'button_my_questionnaires' and method 'onMyQuestionnairesClick'");
    target.button_my_questionnaires = Utils.castView(view, R.id.button_my_questionnaires,
        "field 'button_my_questionnaires'", Button.class);
    // Kept separately because unbind clears the holder's field before it removes this listener.
    view7f0b0103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyQuestionnairesClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthScoreMainAdapter.MyQuestionnairesButtonViewHolder target = this.target;
    // Throws on a repeated unbind, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.button_my_questionnaires = null;

    // Removing the listener drops the captured holder reference held by the button.
    view7f0b0103.setOnClickListener(null);
    view7f0b0103 = null;
  }
}
