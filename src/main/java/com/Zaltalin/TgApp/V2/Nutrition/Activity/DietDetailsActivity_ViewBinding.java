/*
 * Looks up the diet screen's views in a layout root, stores them in the matching fields of a
 * DietDetailsActivity, and clears those fields again on unbind. The one-argument constructor
 * passes the activity's window decor view as the root to the two-argument constructor, which does
 * every lookup. The binding keeps the activity in its single field until unbind. unbind must run
 * at most once, after construction.
 */
package com.Zaltalin.TgApp.V2.Nutrition.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Staff.common.calendar_weekly_selector.CalendarWeekSelector;
import com.Zaltalin.TgApp.V2.Staff.common.dateselector.DateSelector;

public class DietDetailsActivity_ViewBinding implements Unbinder
{
	/**
	 * Null after unbind, and unbind uses that null to detect a second call.
	 */
	private DietDetailsActivity target;

	@UiThread
	public DietDetailsActivity_ViewBinding( DietDetailsActivity target )
	{
		// Uses the whole window as the search root, so views are only found once the activity's
		// content view has been set.
		this( target, target.getWindow().getDecorView() );
	}

	/**
	 * Each lookup goes through Utils.findRequiredViewAsType, which throws an exception quoting the
	 * field description when the id is absent or the view has another type, so the layout must
	 * contain every id listed here.
	 */
	@UiThread
	public DietDetailsActivity_ViewBinding( DietDetailsActivity target, View source )
	{
		this.target = target;


		// Toolbar
		target.toolbar = Utils.findRequiredViewAsType( source, R.id.toolbar, "field 'toolbar'", Toolbar.class );

		// Calendar week selector
		target.calendarweek = Utils.findRequiredViewAsType( source, R.id.calendarweek, "field 'calendarweek'", CalendarWeekSelector.class );

		// Date selector
		target.dateselector = Utils.findRequiredViewAsType( source, R.id.dateselector, "field 'dateselector'", DateSelector.class );

		// Titulo agua
		target.txt_titleWater = Utils.findRequiredViewAsType( source, R.id.txt_titleWater, "field 'txt_titleWater'", TextView.class );

		// Numero de vasos de agua
		target.txt_waterValue = Utils.findRequiredViewAsType( source, R.id.txt_waterValue, "field 'txt_waterValue'", TextView.class );

		// Vasos de agua
		target.check_glassOfWater1 = Utils.findRequiredViewAsType( source, R.id.check_glassOfWater1, "field 'check_glassOfWater1'", ImageView.class );
		// The eight glass images are bound one by one to separate fields, so adding a glass needs
		// a new field, a new lookup here and a new null-out in unbind.
		target.check_glassOfWater2 = Utils.findRequiredViewAsType( source, R.id.check_glassOfWater2, "field 'check_glassOfWater2'", ImageView.class );
		target.check_glassOfWater3 = Utils.findRequiredViewAsType( source, R.id.check_glassOfWater3, "field 'check_glassOfWater3'", ImageView.class );
		target.check_glassOfWater4 = Utils.findRequiredViewAsType( source, R.id.check_glassOfWater4, "field 'check_glassOfWater4'", ImageView.class );
		target.check_glassOfWater5 = Utils.findRequiredViewAsType( source, R.id.check_glassOfWater5, "field 'check_glassOfWater5'", ImageView.class );
		target.check_glassOfWater6 = Utils.findRequiredViewAsType( source, R.id.check_glassOfWater6, "field 'check_glassOfWater6'", ImageView.class );
		target.check_glassOfWater7 = Utils.findRequiredViewAsType( source, R.id.check_glassOfWater7, "field 'check_glassOfWater7'", ImageView.class );
		target.check_glassOfWater8 = Utils.findRequiredViewAsType( source, R.id.check_glassOfWater8, "field 'check_glassOfWater8'", ImageView.class );

		// ListView dieta
		target.lv_diet = Utils.findRequiredViewAsType( source, R.id.lv_diet, "field 'lv_diet'", ListView.class );

		// Container change diet
		target.container_changeDiet = Utils.findRequiredViewAsType( source, R.id.container_changeDiet, "field 'container_changeDiet'", RelativeLayout.class );
		target.check_changeDiet = Utils.findRequiredViewAsType( source, R.id.check_changeDiet, "field 'check_changeDiet'", CheckBox.class );
		target.tv_diet = Utils.findRequiredViewAsType( source, R.id.tv_diet, "field 'tv_diet'", TextView.class );

	}


	/**
	 * Nulls every field bound in the constructor so the activity no longer holds the views; a
	 * field added there must be cleared here too.
	 */
	@CallSuper
	@Override
	public void unbind()
	{
		DietDetailsActivity target = this.target;
		// The first call nulls target just below, so any repeated call throws instead of clearing
		// again.
		if ( target == null ) throw new IllegalStateException( "Bindings already cleared." );
		// The local copy keeps the activity reachable for the field resets that follow.
		this.target = null;

		target.toolbar = null;

		target.calendarweek = null;

		target.dateselector = null;

		target.txt_titleWater = null;

		target.txt_waterValue = null;

		target.check_glassOfWater1 = null;
		target.check_glassOfWater2 = null;
		target.check_glassOfWater3 = null;
		target.check_glassOfWater4 = null;
		target.check_glassOfWater5 = null;
		target.check_glassOfWater6 = null;
		target.check_glassOfWater7 = null;
		target.check_glassOfWater8 = null;

		target.lv_diet = null;

		target.container_changeDiet = null;
		target.check_changeDiet = null;
		target.tv_diet = null;

	}
}
