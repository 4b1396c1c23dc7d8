/*
 * Connects a SetupInterviewActivity to its layout views. The constructor looks up each required
 * view by id and stores it in the activity's fields. It also attaches debounced click listeners
 * that forward taps on the deselect icon and on the next button to the activity's handlers. unbind
 * reverses all of this by clearing the fields and listeners, and it may run only once per binding
 * because a second call throws IllegalStateException.
 */
package com.Zaltalin.TgApp.V2.Staff.Training.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Component.CustomSeekBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class SetupInterviewActivity_ViewBinding implements Unbinder {
  private SetupInterviewActivity target;

  /**
   * Kept only so that unbind can remove the listener from the deselect view; the next field below
   * serves the same purpose for the next button.
   */
  private View view2131363094;

  private View view2131362042;

  @UiThread
  public SetupInterviewActivity_ViewBinding(SetupInterviewActivity target) {
    // Uses the window's decor view as the search root, so every bound id may sit anywhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetupInterviewActivity_ViewBinding(final SetupInterviewActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws, naming the field or method in its message, when the id is
    // absent or the view has the wrong type. A layout missing any of these views therefore fails
    // here instead of leaving a null field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    target.container_loading = Utils.findRequiredView(source, R.id.container_loading, "field 'container_loading'");
    target.container_root = Utils.findRequiredView(source, R.id.container_root, "field 'container_root'");
    target.tv_header_1 = Utils.findRequiredViewAsType(source, R.id.tv_header_1, "field 'tv_header_1'", TextView.class);
    target.tv_header_2 = Utils.findRequiredViewAsType(source, R.id.tv_header_2, "field 'tv_header_2'", TextView.class);
    target.container_selected_member = Utils.findRequiredView(source, R.id.container_selected_member, "field 'container_selected_member'");
    target.tv_member_name = Utils.findRequiredViewAsType(source, R.id.tv_member_name, "field 'tv_member_name'", TextView.class);
    target.civ_member_photo = Utils.findRequiredViewAsType(source, R.id.civ_member_photo, "field 'civ_member_photo'", CircleImageView.class);
    target.csb_training = Utils.findRequiredViewAsType(source, R.id.csb_training, "field 'csb_training'", CustomSeekBar.class);
    view = Utils.findRequiredView(source, R.id.iv_member_deselect, "method 'onDeselectMemberClick'");
    view2131363094 = view;
    // DebouncingOnClickListener drops clicks that arrive right after one it has just handled, so a
    // quick double tap reaches onDeselectMemberClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeselectMemberClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_next, "method 'onNextClick'");
    view2131362042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target into a local and nulling the field before anything else is what makes a
    // repeated unbind fail fast with the exception.
    SetupInterviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the view fields stops the activity object from holding on to views of a layout that
    // is being torn down.
    target.toolbar = null;
    target.tv_toolbar_title = null;
    target.container_loading = null;
    target.container_root = null;
    target.tv_header_1 = null;
    target.tv_header_2 = null;
    target.container_selected_member = null;
    target.tv_member_name = null;
    target.civ_member_photo = null;
    target.csb_training = null;

    // Each anonymous listener holds the activity, so removing it breaks the link from the view
    // back to the activity before the reference is dropped.
    view2131363094.setOnClickListener(null);
    view2131363094 = null;
    view2131362042.setOnClickListener(null);
    view2131362042 = null;
  }
}
