/*
 * Looks up the intake detail views in a layout root, assigns them to the package-visible fields of
 * an IntakesDetailsActivity, and nulls them on unbind. The one-argument constructor uses the
 * activity's window decor view as the root. The two-argument constructor does every lookup through
 * Utils.findRequiredViewAsType, which throws when an id is missing or the view has another type.
 * unbind may run once; a second call throws.
 */
package com.Zaltalin.TgApp.V2.Nutrition.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.Funciones.CircularProgressBar;
import com.Zaltalin.TgApp.R;

public class IntakesDetailsActivity_ViewBinding implements Unbinder
{
	/**
	 * Holds the activity until unbind; afterwards it is null and serves as the already-unbound
	 * marker.
	 */
	private IntakesDetailsActivity target;

	@UiThread
	public IntakesDetailsActivity_ViewBinding( IntakesDetailsActivity target )
	{
		// The decor view only contains the screen's views after setContentView, which
		// IntakesDetailsActivity.onCreate calls before binding.
		this( target, target.getWindow().getDecorView() );
	}

	@UiThread
	public IntakesDetailsActivity_ViewBinding( IntakesDetailsActivity target, View source )
	{
		this.target = target;


		// Toolbar
		target.toolbar = Utils.findRequiredViewAsType( source, R.id.toolbar, "field 'toolbar'", Toolbar.class );

		// Titulo de la comida
		target.tv_titleFood = Utils.findRequiredViewAsType( source, R.id.tv_titleFood, "field 'tv_titleFood'", TextView.class );

		// Valor calorico
		target.tv_kcalValue = Utils.findRequiredViewAsType( source, R.id.tv_kcalValue, "field 'tv_kcalValue'", TextView.class );

		// Proteinas
		target.proteinGraph = Utils.findRequiredViewAsType( source, R.id.proteinGraph, "field 'proteinGraph'", CircularProgressBar.class );
		// Each nutrient needs its graph, value and title views; a missing id throws here before
		// the remaining fields are assigned.
		target.tv_proteinValue = Utils.findRequiredViewAsType( source, R.id.tv_proteinValue, "field 'tv_proteinValue'", TextView.class );
		target.tv_titleProteinGraph = Utils.findRequiredViewAsType( source, R.id.tv_titleProteinGraph, "field 'tv_titleProteinGraph'", TextView.class );

		// Hidratos
		target.hidrates_Graph = Utils.findRequiredViewAsType( source, R.id.hidrates_Graph, "field 'hidrates_Graph'", CircularProgressBar.class );
		target.tv_hidrateValue = Utils.findRequiredViewAsType( source, R.id.tv_hidrateValue, "field 'tv_hidrateValue'", TextView.class );
		target.tv_titleHidratesGraph = Utils.findRequiredViewAsType( source, R.id.tv_titleHidratesGraph, "field 'tv_titleHidratesGraph'", TextView.class );

		// Grasas
		target.fat_Graph = Utils.findRequiredViewAsType( source, R.id.fat_Graph, "field 'fat_Graph'", CircularProgressBar.class );
		target.tv_fatValue = Utils.findRequiredViewAsType( source, R.id.tv_fatValue, "field 'tv_fatValue'", TextView.class );
		target.tv_titleFatGraph = Utils.findRequiredViewAsType( source, R.id.tv_titleFatGraph, "field 'tv_titleFatGraph'", TextView.class );

		// Preparacion
		target.tv_titlePreparation = Utils.findRequiredViewAsType( source, R.id.tv_titlePreparation, "field 'tv_titlePreparation'", TextView.class );

		// Descripcion preparacion
		target.tv_descriptionPreparation = Utils.findRequiredViewAsType( source, R.id.tv_descriptionPreparation, "field 'tv_descriptionPreparation'", TextView.class );
	}


	/**
	 * Every field assigned in the constructor is reset here so the activity stops referencing its
	 * views; keep both lists in step when adding a view.
	 */
	@CallSuper
	@Override
	public void unbind()
	{
		IntakesDetailsActivity target = this.target;
		// The first call nulls target just below, so a repeated call throws IllegalStateException.
		if ( target == null ) throw new IllegalStateException( "Bindings already cleared." );
		this.target = null;

		target.toolbar = null;

		target.tv_titleFood = null;

		target.tv_kcalValue = null;

		target.proteinGraph = null;
		target.tv_proteinValue = null;
		target.tv_titleProteinGraph = null;

		target.hidrates_Graph = null;
		target.tv_hidrateValue = null;
		target.tv_titleHidratesGraph = null;

		target.fat_Graph = null;
		target.tv_fatValue = null;
		target.tv_titleFatGraph = null;

		target.tv_titlePreparation = null;

		target.tv_descriptionPreparation = null;
	}
}
