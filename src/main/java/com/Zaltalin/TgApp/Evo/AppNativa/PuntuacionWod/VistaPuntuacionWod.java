/*
 * Lets the user pick a date and one option from a four-entry list, then opens
 * VistaPuntuacionWodDetalle with both choices. onCreate builds the action bar header, finds the
 * widgets, prepares the date formatter and the time captured at startup, and calls cargarDatos.
 * cargarDatos fills the list adapter and then attaches the click listeners. Tapping the date field
 * or its container opens a dialog with a date picker, and the chosen or default date is written
 * into edit_fecha as text. The check button passes that text, plus the id and title of the
 * selected list item, as intent extras.
 */
package com.Zaltalin.TgApp.Evo.AppNativa.PuntuacionWod;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.Zaltalin.TgApp.Evo.AppNativa.Adapter.Adapter_AppNativa_ListEncuestaFinEntrenoWod;
import com.Zaltalin.TgApp.Evo.AppNativa.Wod.Model_ListEncuestaFinEntrenoWod;
import com.Zaltalin.TgApp.Funciones.CustomDatePicker;
import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class VistaPuntuacionWod extends TgBaseActivity {
	
	
	///VARIABLES//////////////////////
	private Context context;
	private TextView txt_titulo_banner_default;
	private TextView txt_subtitulo_banner_default;
	private TextView txt_cabecera_detalle;
	private ListView  list_criterios_busqueda;
	/**
	 * A raw list of Model_ListEncuestaFinEntrenoWod. It must be created in onCreate before
	 * cargarDatos runs, and it is shared with the adapter and the check-button loop.
	 */
	private ArrayList items;
	private Adapter_AppNativa_ListEncuestaFinEntrenoWod adapter;
	private TextView  edit_fecha;
	private RelativeLayout contenedor_fecha;
	
	//Buttons
	private Button btn_comprobar_fecha;
	
	private ScrollView scrollView_TabSubPestana1;
	
	//Control de fechas
    private SimpleDateFormat formatter;
    /**
     * Captured once in onCreate. Cancelling the date dialog writes this moment, not the time the
     * cancel happens.
     */
    private Calendar now;
	
	
	@Override
	public void onCreate(Bundle saveInstance) {
		super.onCreate(saveInstance);
		setContentView(R.layout.fragment_activity_app_nativa_vista_puntuacion_wod);

		// The order matters: widgets must be found before cargarDatos uses the list and buttons.
		// formatter and now must also exist before any date dialog can be cancelled.
		try {

			//Objeto context
            context = getApplicationContext();

            //Actionbar
            cabecera();
			
			//Iniciar variables
			initWidgetPrincipales();
			
			//Array
			items           = new ArrayList<>();

			//Control de fechas
            Locale loc = new Locale("spa", "ESP");
            // The pattern gives a zero-padded day and month with the year, separated by " / ". The
            // picker's own output pads only the month.
            String pattern = "dd / MM / yyyy";
            formatter = new SimpleDateFormat( pattern, loc );
            now = Calendar.getInstance();
			
			//Cargar datos
			cargarDatos();

		} catch (Exception e) {
            e.printStackTrace();
		}
		
	}


	private void cabecera() {

		try {

			// This screen uses the platform ActionBar (getActionBar), not a support toolbar. If no
			// bar exists the calls throw, and the exception is caught below.
			int titleId = getResources().getIdentifier("action_bar_title", "id", "android");
			TextView titleActionBar = (TextView) findViewById(titleId);
			Funciones.setFont(context, titleActionBar);
			String title = getResources().getString(R.string.txt_cabecera_entrenos);
			getActionBar().setTitle(title);
			getActionBar().setIcon(new ColorDrawable(getResources().getColor(
					android.R.color.transparent)));
			getActionBar().setBackgroundDrawable(
					getResources().getDrawable(R.color.f_Cabecera_tg));
			getActionBar().setDisplayHomeAsUpEnabled(true);

		} catch (Exception e) {
            e.printStackTrace();

		}
	}
	
	private void initWidgetPrincipales()
	{
		
		try {
		
			//Textview
			txt_titulo_banner_default      = (TextView) findViewById(R.id.txt_titulo_banner_default);
			Funciones.setFont(context, txt_titulo_banner_default);
			txt_subtitulo_banner_default   = (TextView) findViewById(R.id.txt_subtitulo_banner_default);
			Funciones.setFont(context, txt_subtitulo_banner_default);
			//Campo de fecha
			edit_fecha           = (TextView)findViewById(R.id.edit_fecha);
			Funciones.setFont(context, edit_fecha);
			txt_cabecera_detalle = (TextView)findViewById(R.id.txt_cabecera_detalle);
			Funciones.setFont(context, txt_cabecera_detalle);
			//List
			list_criterios_busqueda            = (ListView)findViewById(R.id.list_criterios_busqueda);
			//Button
			btn_comprobar_fecha = (Button)findViewById(R.id.btn_comprobar_fecha);
			Funciones.setFont(context, btn_comprobar_fecha);
			//ScrollView
			scrollView_TabSubPestana1 = (ScrollView)findViewById(R.id.scrollView_TabSubPestana1);
			//Relative Layout
			contenedor_fecha = (RelativeLayout)findViewById(R.id.contenedor_fecha);
			
		} catch (Exception e) {
            e.printStackTrace();

		}
	}
	
	
	
	/**
	 * Cargar datos
	 */
	private void cargarDatos() 
	{
		try {
			
			items.clear();
			
			// There are four options with ids "-1", "0", "1" and "2". The string id, not the list
			// position, is what gets sent to the detail screen.
			items.add(new Model_ListEncuestaFinEntrenoWod("",getResources().getString(R.string.txt_list_fin_entreno_wod_todos),"-1",0));
			items.add(new Model_ListEncuestaFinEntrenoWod("",getResources().getString(R.string.txt_list_fin_entreno_wod_opcion2),"0", 1));
			items.add(new Model_ListEncuestaFinEntrenoWod("",getResources().getString(R.string.txt_list_fin_entreno_wod_opcion1),"1", 2));
			items.add(new Model_ListEncuestaFinEntrenoWod("",getResources().getString(R.string.txt_list_fin_entreno_wod_opcion3),"2", 3));
			
			//Adaptador
			adapter = new Adapter_AppNativa_ListEncuestaFinEntrenoWod(VistaPuntuacionWod.this, items);
			 
			list_criterios_busqueda.setAdapter(adapter);
			// This is called after setAdapter so the adapter already holds the four rows.
			Funciones.justifyListViewHeightBasedOnChildren(list_criterios_busqueda);
			
			
			// Listeners are attached only at the end of cargarDatos. If anything above throws, the
			// button and date fields get no click handlers.
			listener();
			
			
		} catch (Exception e) {
            e.printStackTrace();

		}
	}


	private void listener() {

		btn_comprobar_fecha.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				try {
					
					// Only an empty date is rejected. Any non-empty text came from the picker or
					// from the cancel default.
					if (edit_fecha.getText().toString().equals("")) {
						
						Toast.makeText(context, getResources().getString(R.string.msg_sin_fecha), Toast.LENGTH_SHORT).show();
						
					}else{
						
						//Obtenemos id select
						String valId     = "";
						String valTitulo = "";
						// The loop keeps the last item whose getRespuestaSelect() equals "true".
						// If none matches, valId and valTitulo stay empty strings and are still
						// sent.
						for (int i = 0; i < items.size(); i++) {
							
							Model_ListEncuestaFinEntrenoWod item = (Model_ListEncuestaFinEntrenoWod)items.get(i);
							
							if (item.getRespuestaSelect().equals("true")) {
								valId     = item.getId();
								valTitulo = item.getTitulo();
							}
						}
					
						//Abrir otro pantalla con el puntuacion de wod del tipo cargado
						Intent intent = new Intent(VistaPuntuacionWod.this, VistaPuntuacionWodDetalle.class);
						// All three extras are plain strings. The date is sent exactly as
						// displayed, in whichever format produced it.
						intent.putExtra("IdSelect", valId);
						intent.putExtra("FechaSelect", edit_fecha.getText().toString());
						intent.putExtra("Titulo",valTitulo);
						startActivity(intent);
						// overridePendingTransition must follow startActivity to replace the
						// default animation for this transition.
						overridePendingTransition(R.anim.left_in, R.anim.left_out);

					}
					
					
				} catch (Exception e) {
                    e.printStackTrace();

				}
				
			}
		});

		edit_fecha.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				try {
					showDatePicker();
				} catch (Exception e) {
					e.printStackTrace();

				}

			}
		});

		contenedor_fecha.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				try {
					showDatePicker();
				} catch (Exception e) {
                    e.printStackTrace();

				}
				
			}
		});
	
	
	}


	/**
	 * Muestra modal para selector de fechas
	 */
	public void showDatePicker()
	{
		// A new dialog and new views are built on every call, so the confirm button disabled below
		// is enabled again the next time the dialog opens.
		final Dialog dialog = new Dialog(this);
		
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The layout is inflated with a null parent because the dialog provides the window it is
		// placed in.
		@SuppressLint("InflateParams") View view      = inflater.inflate(R.layout.datepicker_layout, null);
	  
	    final CustomDatePicker dpStartDate = (CustomDatePicker)view.findViewById(R.id.dpStartDate);

		Button btn_validar_fecha = (Button)view.findViewById(R.id.btn_validar_fecha);
		Funciones.setFont(context, btn_validar_fecha);
		Button btn_cancelar_fecha = (Button)view.findViewById(R.id.btn_cancelar_fecha);
		Funciones.setFont(context, btn_cancelar_fecha);
	    TextView txt_title_cabecera_alert= (TextView)view.findViewById(R.id.txt_title_cabecera_alert);
		Funciones.setFont(context, txt_title_cabecera_alert);

		// Touches outside the dialog do not dismiss it, so the user has to press confirm or
		// cancel.
		dialog.setCanceledOnTouchOutside(false);

	    dialog.setContentView(view);
	    Funciones.setFont(VistaPuntuacionWod.this, txt_title_cabecera_alert);
		dialog.getWindow().setBackgroundDrawableResource(R.color.background_activity_generico);
		txt_title_cabecera_alert.setText(getResources().getString(R.string.txt_select_fecha_modal_calendario));
		Funciones.setFont(VistaPuntuacionWod.this, txt_title_cabecera_alert);

		// Setting today as the maximum prevents choosing a future date.
		dpStartDate.setMaxDate(new Date().getTime());


		btn_validar_fecha.setOnClickListener(new View.OnClickListener() {
			@SuppressLint("SetTextI18n")
			@Override
			public void onClick(View v) {
				try {

					// The button is disabled first so a second tap cannot run the handler again
					// before the dialog closes.
					btn_validar_fecha.setEnabled(false);
					
					int startYear   = dpStartDate.getYear();  
					// getMonth is zero-based, so 1 is added. For example, month index 2 becomes 3.
					int startMonth  = dpStartDate.getMonth() + 1;  
					int startDay    = dpStartDate.getDayOfMonth();
					
					//Mostrar si caso que el valor del mes sea menor a 10 le asignar el 0
					if (startMonth < 10){
						edit_fecha.setText(startDay + " / 0" + startMonth + " / " + startYear);
					}else{
						edit_fecha.setText(startDay + " / " +  startMonth + " / " + startYear);
					}
					dialog.dismiss();
					
				} catch (Exception e) {
                    e.printStackTrace();

				}
				
			}
		});
	    
	    btn_cancelar_fecha.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					// Cancelling still fills the field, with the startup time in the formatter's
					// pattern. After a cancel, the empty-date check on the button will not fire.
					edit_fecha.setText(formatter.format(now.getTime()));
					dialog.dismiss(); 
				} catch (Exception e) {
                    e.printStackTrace();

				}
			}
		});
	    
	    dialog.show();
	}
	
	
	/**
	 * Cambia el divisor del NumberPicker por un drawable propio
	 * @param np
	 */
	@SuppressLint("DefaultLocale")
	private void setDividerColor(NumberPicker np) 
	{
		// Reflection looks through NumberPicker's declared fields for the one named
		// "mSelectionDivider" and replaces its drawable. The loop stops after the first match, and
		// nothing happens if no field has that name.
		java.lang.reflect.Field[] numberPickerFields = NumberPicker.class.getDeclaredFields();
	    for (Field field : numberPickerFields) 
	    {
	        if (field.getName().equals("mSelectionDivider"))
	        {
	            field.setAccessible(true);
	            try
	            {
	            	field.set(np, getResources().getDrawable(R.drawable.customdivider_datepicker));
	            } 
	            catch (IllegalArgumentException e) 
	            {
	            	e.printStackTrace();
	            } 
	            catch (Resources.NotFoundException e) {
		            e.printStackTrace();
		        } 
	            catch (IllegalAccessException e) 
	            {
	            	e.printStackTrace();
	            }
	            break;
	        }
	    }
	}
	
	
	//Menu Top
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returning true without inflating anything leaves the menu empty apart from the home
		// arrow.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		boolean devolver = true;

		// The home arrow enabled in cabecera closes the screen, the same as the back key.
		if (id == android.R.id.home) {

			finish();

		} else {

			devolver = super.onOptionsItemSelected(item);
		}

		return devolver;
	}



	@Override
	public void onBackPressed() {

		try {

			// The activity finishes directly instead of calling super.onBackPressed.
			finish();

		} catch (Exception e) {
            e.printStackTrace();

		}
	}

	
	@Override
	public void onResume() {
		super.onResume();
		
	}
	
	@Override
	public void onStop() {
		super.onStop();

	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();

	}

	
}
