/*
 * Lists the member's achievements and opens a detail screen for the one tapped. onCreate binds the
 * toolbar with ButterKnife, finds the widgets, then reads the "ListaLogros" parcelable list from
 * the launching intent. procesarDatosListViewLogros copies each Model_ArrayLogros_WS into the
 * items list, feeds it to Adapter_Listado_Logros, and installs a click listener. On a tap, a
 * one-element list is sent under "ListaLogroSelect" to Activity_Logro_Conseguido when the
 * percentage is exactly 100, or to Activity_Logro_Progreso otherwise.
 */
package com.Zaltalin.TgApp.Premios.Logros;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Adapter.Adapter_Listado_Logros;
import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.Premios.Model_ArrayLogros_WS;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;

import java.util.ArrayList;

public class ListadoLogros extends TgBaseActivity
{
	private Context context;
	private Typeface tradeGothicFont;

	@BindView(R.id.toolbar)
	Toolbar toolbar;

	private TextView                txt_titulo_list_logros;
	private ListView                list_logros;
	/**
	 * items backs the adapter, listItemSelect holds just the tapped entry for the next screen, and
	 * listDatosLogros is the raw list from the intent.
	 */
	private ArrayList               items,listItemSelect,listDatosLogros;
	private Adapter_Listado_Logros  adapter;

	/**
	 * Scratch fields overwritten on every loop pass; after the loop they hold only the last
	 * achievement's values.
	 */
	private String                  idSocio,dia,mes,anio,idProgreso,nombreSocio,canjeado,codigo,porcentaje,
									titulo,fechaFinalizado,conPremio,idPremioPlantilla,subTipo,cuenta,rutaFoto,
									logroConseguido,descripcion;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_activity_listado_logros);

		ClassApplication.getInstance().logAnalyticsEvent("View_Logros_PremiosPorLogros", null);

		context = getApplicationContext();
		tradeGothicFont = Typeface.createFromAsset(context.getAssets(), "fonts/tradegothicltstd_bdcn20.otf");

		try
		{
			// Must run before setToolbar, because toolbar is injected by this binding and would
			// otherwise be null.
			ButterKnife.bind(this, this);
			setToolbar();

			initWidgetPrincipales();
			items = new ArrayList();
			listItemSelect = new ArrayList();

			// If the extra is missing this is null, and the size() call in
			// procesarDatosListViewLogros throws. That error is caught there, so no adapter is set
			// and the list stays empty.
			listDatosLogros = this.getIntent().getParcelableArrayListExtra("ListaLogros");

			procesarDatosListViewLogros(listDatosLogros);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	/**
	 * METODO QUE CONFIGURA LA CABECERA
	 */
	private void cabecera()
	{

		int titleId = this.getResources().getIdentifier("action_bar_title", "id", "android");
		TextView titleActionBar = (TextView)this.findViewById(titleId);
		titleActionBar.setTextColor(this.getResources().getColor(R.color.t_Cabecera));
		Funciones.setFont(context, titleActionBar);

		String title = this.getResources().getString(R.string.txt_cabecera_activity_listado_logros);

		this.getActionBar().setTitle(title);
		this.getActionBar().setIcon(new ColorDrawable(this.getResources().getColor(android.R.color.transparent)));

		getActionBar().setHomeButtonEnabled(true);
		getActionBar().setDisplayShowHomeEnabled(true);
		this.getActionBar().setBackgroundDrawable(this.getResources().getDrawable(R.color.f_Cabecera_tg));

		this.getActionBar().setDisplayHomeAsUpEnabled(true);
	}
	private void setToolbar()
	{
		TextView titleToolbar = (TextView)toolbar.findViewById(R.id.toolbar_title);
		Funciones.setFont(this, titleToolbar);
		titleToolbar.setText(this.getResources().getString(R.string.txt_cabecera_activity_listado_logros).toUpperCase());
		titleToolbar.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sizeTitleToolbar));

		toolbar.setTitle("");
		setSupportActionBar(toolbar);
		ActionBar ab = getSupportActionBar();
		if(ab!=null)
		{
			ab.setHomeAsUpIndicator(R.drawable.ic_back);
			ab.setDisplayHomeAsUpEnabled(true);
		}
	}

	private void initWidgetPrincipales()
	{
		txt_titulo_list_logros = (TextView)this.findViewById(R.id.txt_titulo_list_logros);
		txt_titulo_list_logros.setTypeface(tradeGothicFont,Typeface.ITALIC);

		list_logros = (ListView)this.findViewById(R.id.list_logros);
	}
	/**
	 * METODO QUE PROCESA LOS DATOS DE LOS LOGROS Y LOS MUESTRA EN UN LIST VIEW
	 */
	private void procesarDatosListViewLogros(ArrayList listDatos)
	{
		try
		{
			//RECORREMOS LOS DATOS RECIBIDOS
			for (int i=0;i<listDatos.size();i++)
			{
				// Every element must be a Model_ArrayLogros_WS. A ClassCastException stops the
				// whole loop, and the catch at the end then leaves the list without an adapter.
				Model_ArrayLogros_WS datosLogros = (Model_ArrayLogros_WS)listDatos.get(i);

				idSocio = datosLogros.getIdSocio();
				dia = datosLogros.getD();
				mes = datosLogros.getM();
				anio = datosLogros.getY();

				idProgreso = datosLogros.getIdProgreso();
				nombreSocio = datosLogros.getNombreSocio();
				canjeado = datosLogros.getCanjeado();
				codigo = datosLogros.getCodigo();
				porcentaje = datosLogros.getPorcentaje();
				titulo = datosLogros.getTitulo();
				fechaFinalizado = datosLogros.getFechaFinalizado();
				conPremio = datosLogros.getConPremio();
				idPremioPlantilla = datosLogros.getIdPremioPlantilla();
				subTipo = datosLogros.getSubTipo();
				cuenta = datosLogros.getCuenta();
				rutaFoto = datosLogros.getRutaFoto();
				logroConseguido = datosLogros.getLogroConseguido();
				descripcion=datosLogros.getDescripcion();

				// A new model is built from the extracted values instead of reusing datosLogros.
				// The argument order must match the constructor exactly, or values end up in the
				// wrong fields.
				items.add(new Model_ArrayLogros_WS
				(idSocio,dia,mes,anio,idProgreso,nombreSocio,canjeado,codigo,
				porcentaje,titulo,fechaFinalizado,conPremio,idPremioPlantilla,
				subTipo,cuenta,rutaFoto,logroConseguido,descripcion));
			}
			// The adapter is created only after the loop has finished, so it sees the full list at
			// once.
			adapter = new Adapter_Listado_Logros(this, items);
			list_logros.setAdapter(adapter);

			//PROCESAR LA LISTA
			list_logros.setOnItemClickListener(new AdapterView.OnItemClickListener()
			{
				@Override
				public void onItemClick(AdapterView<?> parent, View arg1, int pos, long id)
				{
					try
					{
						// The same list object is reused on every tap, so it is cleared first to
						// make sure only the current item is passed on.
						listItemSelect.clear();

						Model_ArrayLogros_WS model = (Model_ArrayLogros_WS) list_logros.getAdapter().getItem(pos);
						listItemSelect.add(model);

						// The percentage arrives as a string. Something like "75.5" or an empty
						// value throws NumberFormatException, which is caught below, and the tap
						// then does nothing.
						int valPorcentaje = Integer.parseInt(model.getPorcentaje());

						//PORCENTAJE COMPLETO
						if(valPorcentaje==100)
						{
							Intent goConseguido = new Intent(ListadoLogros.this, Activity_Logro_Conseguido.class);
							// Both destinations read the same extra key, holding a list with one
							// element.
							goConseguido.putParcelableArrayListExtra("ListaLogroSelect", listItemSelect);
							startActivity(goConseguido);
							overridePendingTransition(R.anim.left_in, R.anim.left_out);
						}
						else //PORCENTAJE DIFERENTE A 100
						{
							//GOTO - PROGRESO
							Intent goProgreso = new Intent(ListadoLogros.this, Activity_Logro_Progreso.class);
							goProgreso.putParcelableArrayListExtra("ListaLogroSelect", listItemSelect);
							startActivity(goProgreso);
							overridePendingTransition(R.anim.left_in, R.anim.left_out);
						}

					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
				}
			});
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// The Up arrow closes this screen, using the right-hand animation pair to mirror the
		// left-hand one used when opening details.
		if(item.getItemId() == android.R.id.home)
		{
			finish();
			overridePendingTransition(R.anim.right_in, R.anim.right_out);
			return true;

		}
		else
		{
			return super.onOptionsItemSelected(item);
		}
	}
	@Override
	public void onDestroy()
	{
		super.onDestroy();
	}
}
