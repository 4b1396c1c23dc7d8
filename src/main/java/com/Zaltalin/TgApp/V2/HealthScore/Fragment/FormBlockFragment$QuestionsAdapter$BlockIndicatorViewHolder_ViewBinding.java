/*
 * Connects the block indicator holder to its layout: the constructor finds the required
 * LinearLayout by id inside the given source view and stores it on the holder. unbind then drops
 * both that field and the held target.
 */
package com.Zaltalin.TgApp.V2.HealthScore.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

public class FormBlockFragment$QuestionsAdapter$BlockIndicatorViewHolder_ViewBinding implements Unbinder {
  private FormBlockFragment.QuestionsAdapter.BlockIndicatorViewHolder target;

  @UiThread
  public FormBlockFragment$QuestionsAdapter$BlockIndicatorViewHolder_ViewBinding(FormBlockFragment.QuestionsAdapter.BlockIndicatorViewHolder target, View source) {
    this.target = target;

    target.container_block_indicators = Utils.findRequiredViewAsType(source, R.id.container_block_indicators, "field 'container_block_indicators'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FormBlockFragment.QuestionsAdapter.BlockIndicatorViewHolder target = this.target;
    // The target is nulled on the first unbind, so any second call fails here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container_block_indicators = null;
  }
}
