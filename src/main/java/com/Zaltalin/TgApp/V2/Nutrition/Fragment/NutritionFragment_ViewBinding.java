/*
 * Copies views from an inflated layout into the fields of a NutritionFragment, and later clears
 * them. The constructor takes the layout root, finds each child by resource id with Butter Knife's
 * Utils.findRequiredViewAsType, casts it to the field's type and assigns it to the fragment. The
 * lookup fails with an exception if an id is missing or the view has another type. unbind()
 * reverses this by setting the same fields to null and dropping its own reference to the fragment.
 * The intended order is one construction after the layout exists and one unbind when those views
 * are no longer used; a second unbind throws.
 */
package com.Zaltalin.TgApp.V2.Nutrition.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.Funciones.CircularProgressBar_GraficaDietas;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Staff.common.calendar_weekly_selector.CalendarWeekSelector;
import com.Zaltalin.TgApp.V2.Staff.common.dateselector.DateSelector;

public class NutritionFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are written. unbind() sets it to null, which marks the bindings as
     * cleared and makes any later unbind call fail.
     */
    private NutritionFragment target;

    /**
     * source must be a view whose hierarchy holds all 25 ids below. Fields are assigned one by one
     * in this order, so if a lookup fails partway, the fields before it stay set on the fragment
     * and the rest keep their old values.
     */
    @UiThread
    public NutritionFragment_ViewBinding(NutritionFragment target, View source) {
        this.target = target;

        // The description string only names the field in the error message when the lookup fails.
        // The class argument is the type the found view is cast to, here the app's own calendar
        // selector view.
        target.calendarweek = Utils.findRequiredViewAsType(source, R.id.calendarweek, "field 'calendarweek'", CalendarWeekSelector.class);
        target.dateselector = Utils.findRequiredViewAsType(source, R.id.dateselector, "field 'dateselector'", DateSelector.class);
        target.container_calendar = Utils.findRequiredViewAsType(source, R.id.container_calendar, "field 'container_calendar'", LinearLayout.class);
        target.txt_kcal_restantes = Utils.findRequiredViewAsType(source, R.id.txt_kcal_restantes, "field 'txt_kcal_restantes'", TextView.class);
        target.txt_val_kcal = Utils.findRequiredViewAsType(source, R.id.txt_val_kcal, "field 'txt_val_kcal'", TextView.class);
        target.txt_val_fecha_grafica = Utils.findRequiredViewAsType(source, R.id.txt_val_fecha_grafica, "field 'txt_val_fecha_grafica'", TextView.class);
        // The calorie chart is a custom view type, so the layout's element for grafica_calorias
        // must be that class or a subclass, or the cast fails.
        target.grafica_calorias = Utils.findRequiredViewAsType(source, R.id.grafica_calorias, "field 'grafica_calorias'", CircularProgressBar_GraficaDietas.class);
        target.txt_val_kcal_consumidas = Utils.findRequiredViewAsType(source, R.id.txt_val_kcal_consumidas, "field 'txt_val_kcal_consumidas'", TextView.class);
        target.txt_leyenda_kcal_consumidas = Utils.findRequiredViewAsType(source, R.id.txt_leyenda_kcal_consumidas, "field 'txt_leyenda_kcal_consumidas'", TextView.class);
        target.txt_val_kcal_quemadas = Utils.findRequiredViewAsType(source, R.id.txt_val_kcal_quemadas, "field 'txt_val_kcal_quemadas'", TextView.class);
        target.txt_leyenda_kcal_quemadas = Utils.findRequiredViewAsType(source, R.id.txt_leyenda_kcal_quemadas, "field 'txt_leyenda_kcal_quemadas'", TextView.class);
        target.txt_titulo_proteinas = Utils.findRequiredViewAsType(source, R.id.txt_titulo_proteinas, "field 'txt_titulo_proteinas'", TextView.class);
        target.txt_val_proteinas = Utils.findRequiredViewAsType(source, R.id.txt_val_proteinas, "field 'txt_val_proteinas'", TextView.class);
        target.txt_leyenda_proteinas = Utils.findRequiredViewAsType(source, R.id.txt_leyenda_proteinas, "field 'txt_leyenda_proteinas'", TextView.class);
        target.txt_titulo_carbohidratos = Utils.findRequiredViewAsType(source, R.id.txt_titulo_carbohidratos, "field 'txt_titulo_carbohidratos'", TextView.class);
        target.txt_val_carbohidratos = Utils.findRequiredViewAsType(source, R.id.txt_val_carbohidratos, "field 'txt_val_carbohidratos'", TextView.class);
        target.txt_leyenda_carbohidratos = Utils.findRequiredViewAsType(source, R.id.txt_leyenda_carbohidratos, "field 'txt_leyenda_carbohidratos'", TextView.class);
        target.txt_titulo_grasas = Utils.findRequiredViewAsType(source, R.id.txt_titulo_grasas, "field 'txt_titulo_grasas'", TextView.class);
        target.txt_val_grasas = Utils.findRequiredViewAsType(source, R.id.txt_val_grasas, "field 'txt_val_grasas'", TextView.class);
        target.txt_leyenda_grasas = Utils.findRequiredViewAsType(source, R.id.txt_leyenda_grasas, "field 'txt_leyenda_grasas'", TextView.class);
        // Only the view reference is stored here; no click listener is attached, so any handling
        // of this button is set up elsewhere.
        target.btn_ver_detalles = Utils.findRequiredViewAsType(source, R.id.btn_ver_detalles, "field 'btn_ver_detalles'", Button.class);
        target.container_main = Utils.findRequiredViewAsType(source, R.id.container_main, "field 'container_main'", RelativeLayout.class);
        target.container_withoutData = Utils.findRequiredViewAsType(source, R.id.container_withoutData, "field 'container_withoutData'", RelativeLayout.class);
        target.tv_titleWithoutData = Utils.findRequiredViewAsType(source, R.id.tv_titleWithoutData, "field 'tv_titleWithoutData'", TextView.class);
        target.tv_subtitleWithoutData = Utils.findRequiredViewAsType(source, R.id.tv_subtitleWithoutData, "field 'tv_subtitleWithoutData'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is read into a local before being set to null, so the rest of the method can
        // still reach the fragment.
        NutritionFragment target = this.target;
        // A null reference means unbind already ran, so calling it twice throws
        // IllegalStateException instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field the constructor assigned is nulled here, so the fragment keeps no references
        // to views of a layout it no longer uses. A binding added in the constructor needs a
        // matching line here.
        target.calendarweek = null;
        target.dateselector = null;
        target.container_calendar = null;
        target.txt_kcal_restantes = null;
        target.txt_val_kcal = null;
        target.txt_val_fecha_grafica = null;
        target.grafica_calorias = null;
        target.txt_val_kcal_consumidas = null;
        target.txt_leyenda_kcal_consumidas = null;
        target.txt_val_kcal_quemadas = null;
        target.txt_leyenda_kcal_quemadas = null;
        target.txt_titulo_proteinas = null;
        target.txt_val_proteinas = null;
        target.txt_leyenda_proteinas = null;
        target.txt_titulo_carbohidratos = null;
        target.txt_val_carbohidratos = null;
        target.txt_leyenda_carbohidratos = null;
        target.txt_titulo_grasas = null;
        target.txt_val_grasas = null;
        target.txt_leyenda_grasas = null;
        target.btn_ver_detalles = null;
        target.container_main = null;
        target.container_withoutData = null;
        target.tv_titleWithoutData = null;
        target.tv_subtitleWithoutData = null;
    }
}
