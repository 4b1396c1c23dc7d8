/*
 * Binds the graph fragment's view fields to views in an inflated layout and clears them again. The
 * constructor looks up each view by id and casts it to the field's type. unbind nulls the same
 * fields and refuses to run twice. ButterKnife.bind in the fragment creates this object.
 */
package com.Zaltalin.TgApp.V2.Health.MyWeighings.View.Fragment.TabGraph;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;
import com.github.mikephil.charting.charts.LineChart;

public class TabGraphMyWeighingsFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment whose fields are being bound, and is null once unbind has run, which is how
   * a second unbind is detected.
   */
  private TabGraphMyWeighingsFragment target;

  @UiThread
  public TabGraphMyWeighingsFragment_ViewBinding(TabGraphMyWeighingsFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field description, if the id is missing from the
    // layout or the view is of another type, so a layout without one of these ids fails at bind
    // time.
    target.view = Utils.findRequiredViewAsType(source, R.id.view, "field 'view'", LinearLayout.class);
    target.graph = Utils.findRequiredViewAsType(source, R.id.graph, "field 'graph'", LineChart.class);
    target.message_container = Utils.findRequiredViewAsType(source, R.id.message_container, "field 'message_container'", RelativeLayout.class);

    target.tv_headerWeight = Utils.findRequiredViewAsType(source, R.id.tv_headerWeight, "field 'tv_headerWeight'", TextView.class);
    target.tv_weightValue = Utils.findRequiredViewAsType(source, R.id.tv_weightValue, "field 'tv_weightValue'", TextView.class);
    target.tv_weightUnit = Utils.findRequiredViewAsType(source, R.id.tv_weightUnit, "field 'tv_weightUnit'", TextView.class);

    target.tv_muscle= Utils.findRequiredViewAsType(source, R.id.tv_muscle, "field 'tv_muscle'", TextView.class);
    target.tv_muscleValue = Utils.findRequiredViewAsType(source, R.id.tv_muscleValue, "field 'tv_muscleValue'", TextView.class);
    target.tv_muscleUnit = Utils.findRequiredViewAsType(source, R.id.tv_muscleUnit, "field 'tv_muscleUnit'", TextView.class);

    target.tv_fat = Utils.findRequiredViewAsType(source, R.id.tv_fat, "field 'tv_fat'", TextView.class);
    target.tv_fatValue = Utils.findRequiredViewAsType(source, R.id.tv_fatValue, "field 'tv_fatValue'", TextView.class);
    target.tv_fatUnit = Utils.findRequiredViewAsType(source, R.id.tv_fatUnit, "field 'tv_fatUnit'", TextView.class);

    target.tv_water = Utils.findRequiredViewAsType(source, R.id.tv_water, "field 'tv_water'", TextView.class);
    target.tv_waterValue = Utils.findRequiredViewAsType(source, R.id.tv_waterValue, "field 'tv_waterValue'", TextView.class);
    target.tv_waterUnit = Utils.findRequiredViewAsType(source, R.id.tv_waterUnit, "field 'tv_waterUnit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabGraphMyWeighingsFragment target = this.target;
    // Read into a local first and cleared before the fields, so a repeated call throws instead of
    // nulling fields on a fragment already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Sets the same fields the constructor filled to null; afterwards any fragment method that
    // uses them throws a NullPointerException.
    target.view = null;
    target.graph = null;
    target.message_container = null;

    target.tv_headerWeight = null;
    target.tv_weightValue = null;
    target.tv_weightUnit = null;

    target.tv_muscle = null;
    target.tv_muscleValue = null;
    target.tv_muscleUnit = null;

    target.tv_fat = null;
    target.tv_fatValue = null;
    target.tv_fatUnit = null;

    target.tv_water = null;
    target.tv_waterValue = null;
    target.tv_waterUnit = null;
  }
}
