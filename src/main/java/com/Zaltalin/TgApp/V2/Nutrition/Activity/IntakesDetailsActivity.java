/*
 * Shows one menu item's name, calories and preparation text, plus its protein, carbohydrate and
 * fat amounts as text and as circular progress graphs. onCreate inflates the layout, binds the
 * annotated fields, styles the toolbar and text, and creates the presenter. onResume hands the
 * Menu parcelable from the ITEM_MENU extra to the presenter. setDataView, part of IIntakesDetails,
 * fills the views from a Menu, scaling each nutrient through convertValueGraph before loadGraph
 * animates it.
 */
package com.Zaltalin.TgApp.V2.Nutrition.Activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.method.ScrollingMovementMethod;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Funciones.CircularProgressBar;
import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Nutrition.Data.Menu;
import com.Zaltalin.TgApp.V2.Nutrition.Presenter.IIntakesDetailsPresenter;
import com.Zaltalin.TgApp.V2.Nutrition.Presenter.IntakesDetailsPresenterImpl;
import com.Zaltalin.TgApp.V2.Nutrition.View.IIntakesDetails;

import java.text.DecimalFormat;

public class IntakesDetailsActivity extends TgBaseActivity implements IIntakesDetails
{

	//-----------------------------------------------------------------------------------------
	// Data members
	//-----------------------------------------------------------------------------------------

	private IIntakesDetailsPresenter presenter;

	/**
	 * Package-visible so IntakesDetailsActivity_ViewBinding, in the same package, can assign and
	 * clear them; they stay null until ButterKnife.bind runs in onCreate.
	 */
	@BindView( R.id.toolbar ) Toolbar toolbar;
	@BindView( R.id.tv_titleFood ) TextView tv_titleFood;
	@BindView( R.id.tv_kcalValue ) TextView tv_kcalValue;
	@BindView( R.id.tv_titlePreparation ) TextView tv_titlePreparation;
	@BindView( R.id.tv_descriptionPreparation ) TextView tv_descriptionPreparation;
	@BindView( R.id.tv_proteinValue ) TextView tv_proteinValue;
	@BindView( R.id.tv_titleProteinGraph ) TextView tv_titleProteinGraph;
	@BindView( R.id.proteinGraph ) CircularProgressBar proteinGraph;
	@BindView( R.id.tv_hidrateValue ) TextView tv_hidrateValue;
	@BindView( R.id.tv_titleHidratesGraph ) TextView tv_titleHidratesGraph;
	@BindView( R.id.hidrates_Graph ) CircularProgressBar hidrates_Graph;
	@BindView( R.id.tv_fatValue ) TextView tv_fatValue;
	@BindView( R.id.tv_titleFatGraph ) TextView tv_titleFatGraph;
	@BindView( R.id.fat_Graph ) CircularProgressBar fat_Graph;


	//-----------------------------------------------------------------------------------------
	// Ciclo de vida
	//-----------------------------------------------------------------------------------------

	@Override
	public void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		// The layout must be set before binding, because the lookups search the window's decor
		// view and throw on any missing id.
		setContentView( R.layout.activity_intakes_details_v2 );
		ButterKnife.bind( this, this );
		setToolbar();
		setFont();
		// Created last, once the views exist; onResume and onDestroy use it without a null check,
		// relying on onCreate having run first.
		presenter = new IntakesDetailsPresenterImpl( this );
	}


	@Override
	public void onResume()
	{
		try
		{
			// Runs on every resume, so returning to the screen re-reads the same intent extra. A
			// missing extra passes null, and any exception here, such as a failed cast, is printed
			// and super.onResume still runs.
			presenter.onResume( ( Menu ) getIntent().getParcelableExtra( "ITEM_MENU" ) );
		}
		catch ( Exception e )
		{
			e.printStackTrace();
		}

		super.onResume();
	}


	@Override
	public void onStop()
	{
		super.onStop();
	}


	@Override
	public void onDestroy()
	{
		presenter.onDestroy();
		super.onDestroy();
	}


	// ----------------------------------------------------------------------------------------
	// Metodos de IIntakesDetails.
	// ----------------------------------------------------------------------------------------

	@Override
	public void setToolbar()
	{
		TextView titleToolbar = ( TextView ) toolbar.findViewById( R.id.toolbar_title );
		Funciones.setFont( IntakesDetailsActivity.this, titleToolbar );
		titleToolbar.setText( getResources().getString( R.string.txt_cabecera_action_bar_dietas ).toUpperCase() );
		// getDimension already returns pixels for the current density, so the size is applied in
		// COMPLEX_UNIT_PX to avoid scaling it a second time.
		titleToolbar.setTextSize( TypedValue.COMPLEX_UNIT_PX, getResources().getDimension( R.dimen.sizeTitleToolbar ) );
		// An empty title keeps the toolbar from drawing the activity label next to the custom
		// toolbar_title text.
		toolbar.setTitle( "" );
		setSupportActionBar( toolbar );

		// Cargamos el botón atrás
		ActionBar ab = getSupportActionBar();
		if ( ab != null )
		{
			ab.setHomeAsUpIndicator( R.drawable.ic_back );
			ab.setDisplayHomeAsUpEnabled( true );
		}
	}


	@Override
	public void setFont()
	{
		Funciones.setFont( IntakesDetailsActivity.this, tv_titleFood );
		Funciones.setFont( IntakesDetailsActivity.this, tv_kcalValue );
		Funciones.setFont( IntakesDetailsActivity.this, tv_proteinValue );
		Funciones.setFont( IntakesDetailsActivity.this, tv_titleProteinGraph );
		Funciones.setFont( IntakesDetailsActivity.this, tv_hidrateValue );
		Funciones.setFont( IntakesDetailsActivity.this, tv_titleHidratesGraph );
		Funciones.setFont( IntakesDetailsActivity.this, tv_fatValue );
		Funciones.setFont( IntakesDetailsActivity.this, tv_titleFatGraph );
		Funciones.setFont( IntakesDetailsActivity.this, tv_titlePreparation );
		Funciones.setFont( IntakesDetailsActivity.this, tv_descriptionPreparation );
	}


	@Override
	public void setDataView( Menu itemMenu )
	{
		// A null name throws here; the scrolling movement method lets a long title scroll inside
		// its view.
		tv_titleFood.setText( itemMenu.getNombre().toUpperCase() );
		tv_titleFood.setMovementMethod( new ScrollingMovementMethod() );
		tv_kcalValue.setText( itemMenu.getKcals() );
		tv_descriptionPreparation.setText( itemMenu.getPreparacion() );
		tv_descriptionPreparation.setMovementMethod( new ScrollingMovementMethod() );
		// The labels show the value scaled by convertValueGraph, not the raw amount: a protein
		// value of "1.5" is shown as "15 g" and animated to 15.
		tv_proteinValue.setText( convertValueGraph( itemMenu.getProteinas() ) + " g" );
		tv_hidrateValue.setText( convertValueGraph( itemMenu.getHidratos() ) + " g" );
		tv_fatValue.setText( convertValueGraph( itemMenu.getGrasas() ) + " g" );
		// convertValueGraph runs again for each graph; when it returns an empty string the label
		// reads " g" and loadGraph leaves that graph unanimated.
		loadGraph( proteinGraph, convertValueGraph( itemMenu.getProteinas() ) );
		loadGraph( hidrates_Graph, convertValueGraph( itemMenu.getHidratos() ) );
		loadGraph( fat_Graph, convertValueGraph( itemMenu.getGrasas() ) );
	}


	/*---------------------------------------------------------------------------+**
	** Método base                                                               **
	** Este metodo sirve para incrementar por 10 el valor del                    **
	** gramaje de cada nutriente con el fin de situarlo en la                    **
	** gráfica que lo muestra                                                    **
	**---------------------------------------------------------------------------*/
	private String convertValueGraph( String value )
	{
		// Stays empty when parsing fails, for example on null or non-numeric input; that empty
		// result later makes Integer.parseInt in loadGraph throw.
		String result = "";
		try
		{
			double convertValue = Double.parseDouble( value ) * 10;
			// The pattern has no fractional digits and no grouping, so the scaled value is rounded
			// to a whole number with half-even rounding: "0.44" gives 4.4 and then "4", and "2.25"
			// gives 22.5 and then "22".
			DecimalFormat formatter = new DecimalFormat( "##" );
			result = formatter.format( convertValue );
		}
		catch ( Exception e )
		{
			e.printStackTrace();
		}

		return result;
	}


	/*---------------------------------------------------------------------------+**
	** Método base                                                               **
	** Carga barra de progreso                                                   **
	**---------------------------------------------------------------------------*/
	private void loadGraph( CircularProgressBar graph, String value )
	{
		try
		{
			//Controlamos el tamaño según que dispositivo
			ViewGroup.LayoutParams layoutParams = graph.getLayoutParams();
			layoutParams.width = (int) getResources().getDimension( R.dimen.circularprogressbar_ficha_dietas_width );
			layoutParams.height = (int) getResources().getDimension( R.dimen.circularprogressbar_ficha_dietas_height );
			graph.setLayoutParams( layoutParams );

			// Integer.parseInt rejects an empty string and values beyond the int range. Such an
			// exception is swallowed by the empty catch, so the graph is resized but not animated.
			graph.animateProgressTo( 0, Integer.parseInt( value ), new CircularProgressBar.ProgressAnimationListener()
			{
				@Override
				public void onAnimationStart()
				{

				}


				@Override
				public void onAnimationProgress( int progress )
				{

				}


				@Override
				public void onAnimationFinish()
				{

				}
			} );
		}
		catch ( Exception e )
		{

		}
	}


	//--------------------------------------------------------------------------------
	//   Se controla el evento del boton de la action bar
	//--------------------------------------------------------------------------------

	@Override
	public boolean onOptionsItemSelected( MenuItem item )
	{
		boolean result;
		// This id comes from the up arrow enabled in setToolbar; it finishes this activity and
		// returns true to consume the event, while other items go to the superclass.
		if ( item.getItemId() == android.R.id.home )
		{
			finish();
			result = true;
		}
		else
		{
			result = super.onOptionsItemSelected( item );
		}

		return result;
	}


}
