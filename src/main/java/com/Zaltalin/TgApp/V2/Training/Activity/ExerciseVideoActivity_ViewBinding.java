/*
 * Connects every widget field of ExerciseVideoActivity to the view with the matching id under a
 * source view, and sets all of them back to null in unbind. The fields cover the toolbar and video
 * area, a floating action menu with three buttons, a statistics section, and a muscle group
 * section. The statistics section has a history list, a progress bar, a bar chart and a no-data
 * container, and the muscle group section has its own no-data container. The constructors are
 * marked for the UI thread and need the layout in place, because each lookup requires its view to
 * exist. unbind is allowed only once.
 */
package com.Zaltalin.TgApp.V2.Training.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TabHost;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.Funciones.TextureVideoView;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Component.CustomProgressTab;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.github.mikephil.charting.charts.BarChart;

@SuppressWarnings("UnusedDeclaration")
public class ExerciseVideoActivity_ViewBinding implements Unbinder {
  private ExerciseVideoActivity target;

  @UiThread
  public ExerciseVideoActivity_ViewBinding(ExerciseVideoActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExerciseVideoActivity_ViewBinding(ExerciseVideoActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class, and names the
    // field in the error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.frame_layout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frame_layout'", FrameLayout.class);
    // The ViewPager and the TabHost are bound separately and are not linked to each other here.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tabHost = Utils.findRequiredViewAsType(source, R.id.tabHost, "field 'tabHost'", TabHost.class);
    // The player must be declared in the layout as the custom TextureVideoView under this id, or
    // the lookup fails.
    target.player = Utils.findRequiredViewAsType(source, R.id.player, "field 'player'", TextureVideoView.class);
    target.iv_imgExercise = Utils.findRequiredViewAsType(source, R.id.iv_imgExercise, "field 'iv_imgExercise'", ImageView.class);
    // The menu and its action buttons are types from the com.getbase floating action button
    // library.
    target.menu_fab = Utils.findRequiredViewAsType(source, R.id.menu_fab, "field 'menu_fab'", FloatingActionsMenu.class);
    // This is a custom tab component from the app's common component package.
    target.custom_progress_tab_exercices = Utils.findRequiredViewAsType(source, R.id.custom_progress_tab_exercices, "field 'custom_progress_tab_exercices'", CustomProgressTab.class);
    target.img_arrow_exercise = Utils.findRequiredViewAsType(source, R.id.img_arrow_exercise, "field 'img_arrow_exercise'", ImageView.class);
    target.tv_titleExerciseHeader = Utils.findRequiredViewAsType(source, R.id.tv_titleExerciseHeader, "field 'tv_titleExerciseHeader'", TextView.class);
    // Statistics widgets: the scroll view, its header, the history list and the sync progress bar.
    target.scrollView_Statistics = Utils.findRequiredViewAsType(source, R.id.scrollView_Statistics, "field 'scrollView_Statistics'", ScrollView.class);
    target.tv_titleHeaderStatistics = Utils.findRequiredViewAsType(source, R.id.tv_titleHeaderStatistics, "field 'tv_titleHeaderStatistics'", TextView.class);
    target.lv_statisticsHistory = Utils.findRequiredViewAsType(source, R.id.lv_statisticsHistory, "field 'lv_statisticsHistory'", ListView.class);
    target.pb_sync = Utils.findRequiredViewAsType(source, R.id.pb_sync, "field 'pb_sync'", ProgressBar.class);
    // The chart is a BarChart from the com.github.mikephil charting library.
    target.barchart_statistics = Utils.findRequiredViewAsType(source, R.id.barchart_statistics, "field 'barchart_statistics'", BarChart.class);
    target.tv_noDataStadistics = Utils.findRequiredViewAsType(source, R.id.tv_noDataStadistics, "field 'tv_noDataStadistics'", TextView.class);
    // The statistics container is a LinearLayout and its no-data counterpart is a RelativeLayout,
    // each bound by its own id.
    target.container_stadistics = Utils.findRequiredViewAsType(source, R.id.container_stadistics, "field 'container_stadistics'", LinearLayout.class);
    target.container_noDataStadistics = Utils.findRequiredViewAsType(source, R.id.container_noDataStadistics, "field 'container_noDataStadistics'", RelativeLayout.class);
    // Muscle group widgets, with their own no-data text and container.
    target.iv_bodyPart = Utils.findRequiredViewAsType(source, R.id.iv_bodyPart, "field 'iv_bodyPart'", ImageView.class);
    target.tv_titleHeader = Utils.findRequiredViewAsType(source, R.id.tv_titleHeader, "field 'tv_titleHeader'", TextView.class);
    target.tv_muscle = Utils.findRequiredViewAsType(source, R.id.tv_muscle, "field 'tv_muscle'", TextView.class);
    target.tv_groupMuscle = Utils.findRequiredViewAsType(source, R.id.tv_groupMuscle, "field 'tv_groupMuscle'", TextView.class);
    target.tv_noDataGroupMuscle = Utils.findRequiredViewAsType(source, R.id.tv_noDataGroupMuscle, "field 'tv_noDataGroupMuscle'", TextView.class);
    // As in the statistics section, the no-data container is a RelativeLayout and the content
    // container is a LinearLayout.
    target.container_noDataGroupMuscle = Utils.findRequiredViewAsType(source, R.id.container_noDataGroupMuscle, "field 'container_noDataGroupMuscle'", RelativeLayout.class);
    target.container_groupMuscle = Utils.findRequiredViewAsType(source, R.id.container_groupMuscle, "field 'container_groupMuscle'", LinearLayout.class);
    // The three action buttons are bound by their own ids, separately from the menu field.
    target.actionButton_showDetailsRoutine = Utils.findRequiredViewAsType(source, R.id.actionButton_showDetailsRoutine, "field 'actionButton_showDetailsRoutine'", FloatingActionButton.class);
    target.actionButton_finishRoutine = Utils.findRequiredViewAsType(source, R.id.actionButton_finishRoutine, "field 'actionButton_finishRoutine'", FloatingActionButton.class);
    target.actionButton_finishSession = Utils.findRequiredViewAsType(source, R.id.actionButton_finishSession, "field 'actionButton_finishSession'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExerciseVideoActivity target = this.target;
    // Calling unbind a second time throws, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so this object no longer references the
    // activity.
    this.target = null;

    // All 28 fields assigned in the constructor are set back to null, so the activity no longer
    // holds the views.
    target.toolbar = null;
    target.frame_layout = null;
    target.viewPager = null;
    target.tabHost = null;
    target.player = null;
    target.iv_imgExercise = null;
    target.menu_fab = null;
    target.custom_progress_tab_exercices = null;
    target.img_arrow_exercise = null;
    target.tv_titleExerciseHeader = null;
    target.scrollView_Statistics = null;
    target.tv_titleHeaderStatistics = null;
    target.lv_statisticsHistory = null;
    target.pb_sync = null;
    target.barchart_statistics = null;
    target.tv_noDataStadistics = null;
    target.container_stadistics = null;
    target.container_noDataStadistics = null;
    target.iv_bodyPart = null;
    target.tv_titleHeader = null;
    target.tv_muscle = null;
    target.tv_groupMuscle = null;
    target.tv_noDataGroupMuscle = null;
    target.container_noDataGroupMuscle = null;
    target.container_groupMuscle = null;
    target.actionButton_showDetailsRoutine = null;
    target.actionButton_finishRoutine = null;
    target.actionButton_finishSession = null;
  }
}
