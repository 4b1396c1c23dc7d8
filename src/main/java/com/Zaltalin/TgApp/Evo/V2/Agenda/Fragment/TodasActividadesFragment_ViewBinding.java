/*
 * Connects TodasActividadesFragment's six annotated fields to views in the inflated layout and
 * disconnects them again. The constructor looks up each id in the source view as a required view
 * of the stated type, with the field name as text for the error message, and is marked to run on
 * the UI thread. unbind reads the target, throws if bindings are already cleared, then nulls its
 * own reference before nulling the six fields, so a repeated unbind fails loudly. Subclasses that
 * override unbind must call super, as @CallSuper requires.
 */
package com.Zaltalin.TgApp.Evo.V2.Agenda.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Staff.common.calendar_weekly_selector.CalendarWeekSelector;
import com.Zaltalin.TgApp.V2.Staff.common.dateselector.DateSelector;

public class TodasActividadesFragment_ViewBinding implements Unbinder {

    private TodasActividadesFragment target;

    @UiThread
    public TodasActividadesFragment_ViewBinding(TodasActividadesFragment target, View source) {
        this.target = target;

        // Each lookup is required and checked by type, so a missing id or a widget of another
        // class fails here, during binding.
        target.calendarweek = Utils.findRequiredViewAsType(source, R.id.calendarweek, "field 'calendarweek'", CalendarWeekSelector.class);
        target.dateselector = Utils.findRequiredViewAsType(source, R.id.dateselector, "field 'dateselector'", DateSelector.class);
        target.tv_available = Utils.findRequiredViewAsType(source, R.id.tv_available, "field 'tv_available'", TextView.class);
        target.toggleBtn_selectMinhasActividades = Utils.findRequiredViewAsType(source, R.id.toggleBtn_selectMinhasActividades, "field 'toggleBtn_selectMinhasActividades'", ToggleButton.class);
        target.lv_generic = Utils.findRequiredViewAsType(source, R.id.lv_generic, "field 'lv_generic'", ListView.class);
        target.pb_sync = Utils.findRequiredViewAsType(source, R.id.pb_sync, "field 'pb_sync'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TodasActividadesFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is cleared before the fields, so even a partial clear marks the
        // binding as used.
        this.target = null;

        target.calendarweek = null;
        target.dateselector = null;
        target.tv_available = null;
        target.toggleBtn_selectMinhasActividades = null;
        target.lv_generic = null;
        target.pb_sync = null;
    }
}
