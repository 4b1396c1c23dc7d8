/*
 * Binds the four value TextViews and the four RelativeLayout containers of an
 * EditSeriesDetailCalendarAdapter.ViewHolderGroup to the views with matching ids in a detail row,
 * and releases them on unbind. Each lookup goes through Utils.findRequiredViewAsType, which throws
 * if the view is absent or is not of the requested class, and names the field in its message. The
 * binding keeps the holder in target until unbind. unbind nulls all eight fields and rejects a
 * second call with IllegalStateException.
 */
package com.Zaltalin.TgApp.V2.Training.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

public class EditSeriesDetailCalendarAdapter$ViewHolderGroup_ViewBinding implements Unbinder {
  private EditSeriesDetailCalendarAdapter.ViewHolderGroup target;

  @UiThread
  public EditSeriesDetailCalendarAdapter$ViewHolderGroup_ViewBinding(EditSeriesDetailCalendarAdapter.ViewHolderGroup target,
      View source) {
    this.target = target;

    // Text fields are bound before containers. Either kind fails here if the detail row layout
    // lacks the id, so every id bound below must exist in that layout.
    target.tv_value1 = Utils.findRequiredViewAsType(source, R.id.tv_value1, "field 'tv_value1'", TextView.class);
    target.tv_value2 = Utils.findRequiredViewAsType(source, R.id.tv_value2, "field 'tv_value2'", TextView.class);
    target.tv_value3 = Utils.findRequiredViewAsType(source, R.id.tv_value3, "field 'tv_value3'", TextView.class);
    target.tv_value4 = Utils.findRequiredViewAsType(source, R.id.tv_value4, "field 'tv_value4'", TextView.class);
    target.container_value1 = Utils.findRequiredViewAsType(source, R.id.container_value1, "field 'container_value1'", RelativeLayout.class);
    target.container_value2 = Utils.findRequiredViewAsType(source, R.id.container_value2, "field 'container_value2'", RelativeLayout.class);
    target.container_value3 = Utils.findRequiredViewAsType(source, R.id.container_value3, "field 'container_value3'", RelativeLayout.class);
    target.container_value4 = Utils.findRequiredViewAsType(source, R.id.container_value4, "field 'container_value4'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditSeriesDetailCalendarAdapter.ViewHolderGroup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so any later unbind hits the check above and
    // cannot touch the holder again.
    this.target = null;

    target.tv_value1 = null;
    target.tv_value2 = null;
    target.tv_value3 = null;
    target.tv_value4 = null;
    target.container_value1 = null;
    target.container_value2 = null;
    target.container_value3 = null;
    target.container_value4 = null;
  }
}
