/*
 * ButterKnife binder for SelectionTypeOfSurveyDownloadAppActivity that assigns its seven view
 * fields from the layout and clears them on unbind. Each lookup is by resource id under a root
 * view, and each except container_view is cast to its declared widget type. Any missing id or
 * wrong type makes binding throw, naming the field, so the layout must keep these ids. After
 * unbind the activity's fields are null, and a second unbind throws.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

public class SelectionTypeOfSurveyDownloadAppActivity_ViewBinding implements Unbinder {
  private SelectionTypeOfSurveyDownloadAppActivity target;

  @UiThread
  public SelectionTypeOfSurveyDownloadAppActivity_ViewBinding(
      SelectionTypeOfSurveyDownloadAppActivity target) {
    // Defaults the search root to the window's decor view, which holds the content the activity
    // has set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectionTypeOfSurveyDownloadAppActivity_ViewBinding(
      SelectionTypeOfSurveyDownloadAppActivity target, View source) {
    this.target = target;

    // container_view is taken as a plain View; it is the font-replacement root and the Snackbar
    // anchor.
    target.container_view = Utils.findRequiredView(source, R.id.container_view, "field 'container_view'");
    target.iv_closeView = Utils.findRequiredViewAsType(source, R.id.iv_closeView, "field 'iv_closeView'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_subtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tv_subtitle'", TextView.class);
    target.btn_user = Utils.findRequiredViewAsType(source, R.id.btn_user, "field 'btn_user'", Button.class);
    target.btn_staff = Utils.findRequiredViewAsType(source, R.id.btn_staff, "field 'btn_staff'", Button.class);
    target.btn_anybody = Utils.findRequiredViewAsType(source, R.id.btn_anybody, "field 'btn_anybody'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectionTypeOfSurveyDownloadAppActivity target = this.target;
    // target doubles as the bound marker: it is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the activity's references to its views once bindings are released.
    target.container_view = null;
    target.iv_closeView = null;
    target.tv_title = null;
    target.tv_subtitle = null;
    target.btn_user = null;
    target.btn_staff = null;
    target.btn_anybody = null;
  }
}
