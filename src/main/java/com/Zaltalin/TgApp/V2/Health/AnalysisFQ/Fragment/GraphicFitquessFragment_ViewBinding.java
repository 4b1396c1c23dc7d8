/*
 * Binds the views of GraphicFitquessFragment's inflated layout to the fragment's fields and later
 * releases them. The constructor looks up each view by id in source, casts it to the field's type
 * and assigns it. unbind must then be called once to null every field, so the fragment stops
 * holding the view tree. Both steps are marked to run on the UI thread, in that order.
 */
package com.Zaltalin.TgApp.V2.Health.AnalysisFQ.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;
import com.github.mikephil.charting.charts.LineChart;

public class GraphicFitquessFragment_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null afterwards marks the binding as cleared.
   */
  private GraphicFitquessFragment target;

  @UiThread
  public GraphicFitquessFragment_ViewBinding(GraphicFitquessFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view has another type;
    // the quoted text names the field in that error.
    target.view = Utils.findRequiredViewAsType(source, R.id.view, "field 'view'", LinearLayout.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    // graph is an MPAndroidChart LineChart, so the layout must declare that class under
    // R.id.graph.
    target.graph = Utils.findRequiredViewAsType(source, R.id.graph, "field 'graph'", LineChart.class);
    target.pg_sync = Utils.findRequiredViewAsType(source, R.id.pg_sync, "field 'pg_sync'", ProgressBar.class);
    target.tv_testFQLowerBodyStrength = Utils.findRequiredViewAsType(source, R.id.tv_testFQLowerBodyStrength, "field 'tv_testFQLowerBodyStrength'", TextView.class);
    target.tv_valueTestFQLowerBodyStrength = Utils.findRequiredViewAsType(source, R.id.tv_valueTestFQLowerBodyStrength, "field 'tv_valueTestFQLowerBodyStrength'", TextView.class);
    target.tv_testFQUpperBodyStrength = Utils.findRequiredViewAsType(source, R.id.tv_testFQUpperBodyStrength, "field 'tv_testFQUpperBodyStrength'", TextView.class);
    target.tv_valueTestFQUpperBodyStrength = Utils.findRequiredViewAsType(source, R.id.tv_valueTestFQUpperBodyStrength, "field 'tv_valueTestFQUpperBodyStrength'", TextView.class);
    target.tv_testFQExplosiveLegPower = Utils.findRequiredViewAsType(source, R.id.tv_testFQExplosiveLegPower, "field 'tv_testFQExplosiveLegPower'", TextView.class);
    target.tv_valueTestFQExplosiveLegPower = Utils.findRequiredViewAsType(source, R.id.tv_valueTestFQExplosiveLegPower, "field 'tv_valueTestFQExplosiveLegPower'", TextView.class);
    target.tv_testFQMotorSensoryControl = Utils.findRequiredViewAsType(source, R.id.tv_testFQMotorSensoryControl, "field 'tv_testFQMotorSensoryControl'", TextView.class);
    target.tv_valueTestFQMotorSensoryControl = Utils.findRequiredViewAsType(source, R.id.tv_valueTestFQMotorSensoryControl, "field 'tv_valueTestFQMotorSensoryControl'", TextView.class);
    target.message_container = Utils.findRequiredViewAsType(source, R.id.message_container, "field 'message_container'", RelativeLayout.class);
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
  }

  /**
   * Subclasses overriding this must call super so these fields are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    GraphicFitquessFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a second call hits the exception above
    // instead of repeating the work.
    this.target = null;

    // Each of the fifteen fields set in the constructor is reset here, and a field added there
    // must also be cleared here.
    target.view = null;
    target.toolbar_title = null;
    target.iv_back = null;
    target.graph = null;
    target.pg_sync = null;
    target.tv_testFQLowerBodyStrength = null;
    target.tv_valueTestFQLowerBodyStrength = null;
    target.tv_testFQUpperBodyStrength = null;
    target.tv_valueTestFQUpperBodyStrength = null;
    target.tv_testFQExplosiveLegPower = null;
    target.tv_valueTestFQExplosiveLegPower = null;
    target.tv_testFQMotorSensoryControl = null;
    target.tv_valueTestFQMotorSensoryControl = null;
    target.message_container = null;
    target.tv_message = null;
  }
}
