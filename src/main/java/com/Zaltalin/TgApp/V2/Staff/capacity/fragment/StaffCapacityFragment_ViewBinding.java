/*
 * Binds the views of the capacity screen's layout to fields of StaffCapacityFragment and wires its
 * accept and cancel buttons to the fragment's handlers. The constructor looks up each required
 * view in the source view by resource id, checks that it is of the field's type, and puts it in
 * that field. It then installs debouncing click listeners that call back into the fragment. unbind
 * may run at most once after construction: it nulls every bound field and detaches both listeners,
 * so the fragment stops holding the views.
 */
package com.Zaltalin.TgApp.V2.Staff.capacity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.Funciones.CustomNumberPickerV2;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Staff.common.dateselector.DateSelector;

public class StaffCapacityFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are written here. unbind sets it to null, and that null marks the
     * bindings as already cleared.
     */
    private StaffCapacityFragment target;

    /**
     * Kept only so unbind can remove the accept button's listener; view2131362026 does the same
     * for the cancel button.
     */
    private View view2131362025;
    private View view2131362026;

    @UiThread
    public StaffCapacityFragment_ViewBinding(final StaffCapacityFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if source has no view with this id or the view is not of
        // the given class. The quoted string names the field in that error message.
        target.roomsRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_capacity_fragment_rooms, "field 'roomsRecyclerView'", RecyclerView.class);
        target.buttonsHelpTextView = Utils.findRequiredViewAsType(source, R.id.textview_capacity_fragment_buttons_help, "field 'buttonsHelpTextView'", TextView.class);
        target.peopleNumberTextView = Utils.findRequiredViewAsType(source, R.id.textview_capacity_fragment_people_number, "field 'peopleNumberTextView'", TextView.class);
        target.roomNameTextView = Utils.findRequiredViewAsType(source, R.id.textview_capacity_fragment_room_name, "field 'roomNameTextView'", TextView.class);
        target.saveChangesTextView = Utils.findRequiredViewAsType(source, R.id.textview_capacity_fragment_save_changes, "field 'saveChangesTextView'", TextView.class);
        target.timeClassTextView = Utils.findRequiredViewAsType(source, R.id.textview_capacity_fragment_time_class, "field 'timeClassTextView'", TextView.class);
        target.numberEditText = Utils.findRequiredViewAsType(source, R.id.edittext_capacity_fragment_number, "field 'numberEditText'", EditText.class);
        target.infoMessageTextView = Utils.findRequiredViewAsType(source, R.id.textview_capacity_fragment_info_message, "field 'infoMessageTextView'", TextView.class);
        target.saveByTextView = Utils.findRequiredViewAsType(source, R.id.textview_capacity_fragment_save_by, "field 'saveByTextView'", TextView.class);
        target.roomFilterPicker = Utils.findRequiredViewAsType(source, R.id.customnumberpicker_capacity_fragment_room_filter, "field 'roomFilterPicker'", CustomNumberPickerV2.class);
        target.pickerContainer = Utils.findRequiredViewAsType(source, R.id.constraintLayout_capacity_fragment_picker_container, "field 'pickerContainer'", ConstraintLayout.class);
        target.setCapacityContainer = Utils.findRequiredViewAsType(source, R.id.constraintLayout_capacity_fragment_set_capacity_container, "field 'setCapacityContainer'", ConstraintLayout.class);
        target.roomListContainer = Utils.findRequiredViewAsType(source, R.id.relativelayout_capacity_fragment_room_list_container, "field 'roomListContainer'", RelativeLayout.class);
        target.progressBarContainer = Utils.findRequiredViewAsType(source, R.id.constraintLayout_capacity_fragment_progressbar_container, "field 'progressBarContainer'", ConstraintLayout.class);
        target.dateSelector = Utils.findRequiredViewAsType(source, R.id.dateselector_capacity_fragment, "field 'dateSelector'", DateSelector.class);

        View onSaveAttendesButtonViewClicked;
        // The accept button is not stored in the fragment, only in view2131362025, because it is
        // needed here just for its click listener.
        onSaveAttendesButtonViewClicked = Utils.findRequiredView(source, R.id.button_capacity_fragment_accept, "method 'onSaveAttendesButtonClicked'");
        view2131362025 = onSaveAttendesButtonViewClicked;
        // DebouncingOnClickListener drops further clicks until the current one has been handled
        // and the main loop has run again, so a quick double tap calls the handler once.
        onSaveAttendesButtonViewClicked.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // This uses the final constructor parameter rather than this.target, so the
                // callback would still reach the fragment after unbind nulls the field. That is
                // why unbind detaches the listeners.
                target.onSaveAttendesButtonClicked();
            }
        });
        View onCancelAttendesButtonViewClicked;
        onCancelAttendesButtonViewClicked = Utils.findRequiredView(source, R.id.button_capacity_fragment_cancel, "method 'onCancelAttendesButtonClicked'");
        view2131362026 = onCancelAttendesButtonViewClicked;
        onCancelAttendesButtonViewClicked.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelAttendesButtonClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        StaffCapacityFragment target = this.target;
        // A second call throws here instead of passing silently, because the first call cleared
        // target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so any later call trips the guard above.
        this.target = null;

        target.roomsRecyclerView = null;
        target.buttonsHelpTextView = null;
        target.peopleNumberTextView = null;
        target.roomNameTextView = null;
        target.saveChangesTextView = null;
        target.timeClassTextView = null;
        target.numberEditText = null;
        target.infoMessageTextView = null;
        target.saveByTextView = null;
        target.roomFilterPicker = null;
        target.pickerContainer = null;
        target.setCapacityContainer = null;
        target.roomListContainer = null;
        target.progressBarContainer = null;
        target.dateSelector = null;

        // Removing the listeners drops the buttons' references to the anonymous listeners, which
        // hold the fragment.
        view2131362025.setOnClickListener(null);
        view2131362025 = null;
        view2131362026.setOnClickListener(null);
        view2131362026 = null;
    }
}
