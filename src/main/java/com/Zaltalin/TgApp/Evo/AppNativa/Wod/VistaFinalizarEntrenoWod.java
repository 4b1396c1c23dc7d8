/*
 * Runs the screen where a user closes out a WOD session by entering rounds, repetitions, a rest
 * time and free-text observations, and by choosing one of three survey options. onCreate styles
 * the action bar, binds the widgets, reads the series id from the intent and the token from the
 * "DatosLoginEvo" preferences, then fills the list and attaches the click handlers. Rest time is
 * set only through an hour/minute picker dialog that writes "HH:MM:00" into its field. Saving
 * checks the fields in order, then sends everything in the query string of a Volley POST tagged
 * with tareaFinalizarEntreno. A "true" success reply closes the screen, and onDestroy cancels
 * requests still queued under that tag.
 */
package com.Zaltalin.TgApp.Evo.AppNativa.Wod;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import com.Zaltalin.TgApp.Evo.AppNativa.Adapter.Adapter_AppNativa_ListEncuestaFinEntrenoWod;
import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.Funciones.ModalCargandoGenerico;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONObject;

public class VistaFinalizarEntrenoWod extends TgBaseActivity
{

    /**
     * hh and mm hold the picked hours and minutes converted to seconds, and tiempoSegundos holds
     * their sum. All three are written only by the picker's confirm button, so 1 h 30 min gives
     * 3600 + 1800 = 5400.
     */
    private int hh, mm, tiempoSegundos, valHora, valMinutos, valSegundos, h, m, s;
    private Context context;
    private SharedPreferences prefsDatosLoginEvo;
    /**
     * The URL stays empty until the save button reads it from resources, just before it sends the
     * request.
     */
    private String tokenEvo, urlFinalizarEntreno = "";
    /**
     * One tag serves both for queueing the request and for cancelling it in onDestroy, so the two
     * must stay equal.
     */
    private String tareaFinalizarEntreno = "tareaFinalizarEntreno";
    private TextView txt_titulo_banner_default, txt_subtitulo_banner_default, txt_cabecera_detalle, txt_series,
            txt_repeticiones, txt_descanso, txt_cabecera_detalle_listado;
    private ListView list_encuesta_entreno_wod;
    private Button btn_guardar;
    private String valSeries = "";
    private String valRepeticiones = "";
    private String valDescanso = "";
    /**
     * Comes from the "IdSerie" intent extra and is sent as the IdSerie query parameter. If the
     * extra is absent, this is null and the URL carries the text "null".
     */
    private String valIdSerie = "";
    private EditText edit_valSeries, edit_valRepeticiones, edit_observaciones;
    /**
     * A TextView rather than an EditText, because its value is typed by the picker dialog, not by
     * the keyboard.
     */
    private TextView edit_valDescanso;
    private Adapter_AppNativa_ListEncuestaFinEntrenoWod adapter;
    /**
     * A raw list of Model_ListEncuestaFinEntrenoWod items shared with the adapter. The save
     * handler reads selection state from these same objects.
     */
    private ArrayList items;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_activity_app_nativa_wod_finalizar_entreno);
        try
        {
            // Must be set before cabecera and initWidgetPrincipales, because both pass it to
            // Funciones.setFont.
            context = getApplicationContext();
            // Keeps the soft keyboard closed when the screen opens, even though the screen
            // contains text inputs.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

            cabecera();
            initWidgetPrincipales();
            // Created before cargarDatos, which clears and fills it. Any exception thrown earlier
            // in this block skips the rest, so the list and the listeners would be missing.
            items = new ArrayList();

            valIdSerie = getIntent().getStringExtra("IdSerie");
            prefsDatosLoginEvo = getSharedPreferences("DatosLoginEvo", Context.MODE_PRIVATE);
            // Falls back to an empty string, so with no stored login the request is sent with an
            // empty Id parameter.
            tokenEvo = prefsDatosLoginEvo.getString("Token", "");
            cargarDatos();

        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    private void cabecera()
    {
        try
        {

            // Looks up the platform's own action bar title view by name. getIdentifier returns 0
            // when no such id exists.
            int titleId = getResources().getIdentifier("action_bar_title", "id", "android");
            TextView titleActionBar = (TextView) findViewById(titleId);

            Funciones.setFont(context, titleActionBar);
            String title = getResources().getString(R.string.txt_cabecera_wod);
            getActionBar().setTitle(title);
            // A transparent drawable replaces the activity icon, so no icon shows beside the
            // title.
            getActionBar().setIcon(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
            getActionBar().setBackgroundDrawable(getResources().getDrawable(R.color.f_Cabecera_tg));
            // The up arrow arrives as android.R.id.home in onOptionsItemSelected, which closes the
            // screen.
            getActionBar().setDisplayHomeAsUpEnabled(true);

        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    private void initWidgetPrincipales()
    {
        try
        {
            txt_titulo_banner_default = (TextView) findViewById(R.id.txt_titulo_banner_default);
            Funciones.setFont(context, txt_titulo_banner_default);

            txt_subtitulo_banner_default = (TextView) findViewById(R.id.txt_subtitulo_banner_default);
            Funciones.setFont(context, txt_subtitulo_banner_default);

            edit_observaciones = (EditText) findViewById(R.id.edit_observaciones);
            Funciones.setFont(context, edit_observaciones);

            txt_cabecera_detalle = (TextView) findViewById(R.id.txt_cabecera_detalle);
            Funciones.setFont(context, txt_cabecera_detalle);

            txt_series = (TextView) findViewById(R.id.txt_series);
            Funciones.setFont(context, txt_series);
            edit_valSeries = (EditText) findViewById(R.id.edit_valSeries);
            Funciones.setFont(context, edit_valSeries);

            txt_repeticiones = (TextView) findViewById(R.id.txt_repeticiones);
            Funciones.setFont(context, txt_repeticiones);
            edit_valRepeticiones = (EditText) findViewById(R.id.edit_valRepeticiones);
            Funciones.setFont(context, edit_valRepeticiones);

            txt_descanso = (TextView) findViewById(R.id.txt_descanso);
            Funciones.setFont(context, txt_descanso);
            edit_valDescanso = (TextView) findViewById(R.id.edit_valDescanso);
            Funciones.setFont(context, edit_valDescanso);

            txt_cabecera_detalle_listado = (TextView) findViewById(R.id.txt_cabecera_detalle_listado);
            Funciones.setFont(context, txt_cabecera_detalle_listado);

            list_encuesta_entreno_wod = (ListView) findViewById(R.id.list_encuesta_entreno_wod);

            btn_guardar = (Button) findViewById(R.id.btn_guardar);
            Funciones.setFont(context, btn_guardar);

        } catch (Exception e)
        {
            e.printStackTrace();

        }
    }

    /*Carga de datos*/
    private void cargarDatos()
    {
        try
        {

            // Clearing first means that a repeated call rebuilds exactly three rows instead of
            // adding to them.
            items.clear();

            // Three fixed options. The third constructor argument is "1", "0" and "2" in display
            // order.
            items.add(new Model_ListEncuestaFinEntrenoWod("", getResources().getString(R.string.txt_list_fin_entreno_wod_opcion1), "1"));
            items.add(new Model_ListEncuestaFinEntrenoWod("", getResources().getString(R.string.txt_list_fin_entreno_wod_opcion2), "0"));
            items.add(new Model_ListEncuestaFinEntrenoWod("", getResources().getString(R.string.txt_list_fin_entreno_wod_opcion3), "2"));

            adapter = new Adapter_AppNativa_ListEncuestaFinEntrenoWod(this, items);
            list_encuesta_entreno_wod.setAdapter(adapter);
            // Height is computed after the adapter is set, so the rows exist to be measured.
            Funciones.justifyListViewHeightBasedOnChildren(list_encuesta_entreno_wod);

            // Handlers are attached only after the list and adapter exist, so a failure earlier in
            // this method leaves both buttons without handlers.
            listener();

        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    private void listener()
    {

        edit_valDescanso.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                try
                {
                    showNumberPickerTiempo();
                } catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        });

        btn_guardar.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                try
                {

                    // Validation stops at the first empty field, in the order series, repetitions,
                    // rest, and shows that field's toast. Only emptiness is checked here.
                    valSeries = edit_valSeries.getText().toString();

                    if (valSeries.equals(""))
                    {
                        Toast.makeText(context, getResources().getString(R.string.msg_insertar_series_fin_entreno_wod), Toast.LENGTH_SHORT).show();
                    } else
                    {
                        valRepeticiones = edit_valRepeticiones.getText().toString();

                        if (valRepeticiones.equals(""))
                        {

                            Toast.makeText(context, getResources().getString(R.string.msg_insertar_repeticiones_fin_entreno_wod), Toast.LENGTH_SHORT).show();

                        } else
                        {
                            valDescanso = edit_valDescanso.getText().toString();
                            if (valDescanso.equals(""))
                            {

                                Toast.makeText(context, getResources().getString(R.string.msg_insertar_descanso_fin_entreno_wod), Toast.LENGTH_SHORT).show();
                            } else
                            {

                                // Stays "0" when no item reports itself as selected. Otherwise the
                                // first selected item in list order supplies the id.
                                String valIdTipoPesoWodSelect = "0";

                                for (int i = 0; i < items.size(); i++)
                                {
                                    Model_ListEncuestaFinEntrenoWod item = (Model_ListEncuestaFinEntrenoWod) items.get(i);
                                    // Selection is kept as the string "true" in each model, so it
                                    // is compared as text, not as a boolean.
                                    if (item.getRespuestaSelect().equals("true"))
                                    {
                                        valIdTipoPesoWodSelect = item.getId();
                                        break;
                                    }
                                }

                                urlFinalizarEntreno = getResources().getString(R.string.url_finalizar_entreno_wod);

                                // Observations may be empty; only the three checked fields are
                                // required. The last argument is always "false" from this screen.
                                llamadaFinalizarEntreno(urlFinalizarEntreno, tokenEvo, valIdSerie, valSeries, edit_observaciones.getText().toString(),
                                        valRepeticiones, valDescanso, valIdTipoPesoWodSelect, "false");

                            }
                        }
                    }

                } catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        });
    }

    /*Llamada para finalizar el entreno WOD*/
    private void llamadaFinalizarEntreno(String valUrl, String valToken, String valIdSerie, String valRound, String valObservaciones, String valRepeticiones, String valDuracion, String valTipoPesoWod, String valFlCrossfit)
    {
        try
        {
            // Every value is concatenated raw except observations, which are UTF-8 URL-encoded, so
            // "muy bien" becomes "muy+bien". The rest time goes as shown in the field, for example
            // "01:30:00", and the token travels as Id.
            String url = valUrl + "Id=" + valToken + "&IdSerie=" + valIdSerie + "&rounds=" + valRound + "&Observacao=" + URLEncoder.encode(valObservaciones, "UTF-8") + "&repeticoes=" + valRepeticiones + "&tempo=" + valDuracion + "&TIPO_PESO_WOD=" + valTipoPesoWod + "&fl_crossfit%20=" + valFlCrossfit;

            // The JSON body stays empty; the data the server receives is all in the query string
            // built above.
            JSONObject params = new JSONObject();
            try
            {
                // Wrapped separately so that a failure in the loading-modal helper is only printed
                // and the request is still built and queued.
                ModalCargandoGenerico.modalCargandoContextStop(VistaFinalizarEntrenoWod.this);
            } catch (Exception e)
            {
                e.printStackTrace();
            }
            JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, url, params, new Response.Listener<JSONObject>()
            {
                @Override
                public void onResponse(JSONObject response)
                {
                    /*Quitamos modal cargando*/
                    try
                    {
                        // pd is a static dialog on the helper class, so it is checked for null.
                        // Errors while dismissing it are swallowed, so the reply is still
                        // processed.
                        if (ModalCargandoGenerico.pd != null)
                        {
                            ModalCargandoGenerico.pd.dismiss();
                        }
                    } catch (Exception e)
                    {
                    }

                    try
                    {

                        // A missing "success" key throws and is printed. Any value other than
                        // "true" leaves the screen open with no message.
                        if (response.getString("success").equals("true"))
                        {
                            finish();
                        }

                    } catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener()
            {
                @Override
                public void onErrorResponse(VolleyError error)
                {
                    /*Quitamos modal cargando*/
                    try
                    {
                        if (ModalCargandoGenerico.pd != null)
                        {
                            ModalCargandoGenerico.pd.dismiss();
                        }
                    } catch (Exception e)
                    {
                    }

                    try
                    {

                        // Any network or HTTP error shows one generic message taken from the login
                        // error resource; the error details are not used.
                        Toast.makeText(VistaFinalizarEntrenoWod.this, getResources().getString(R.string.msg_exception1_login), Toast.LENGTH_SHORT).show();

                    } catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            });


            // Each attempt may wait 60 seconds. Retry count and backoff multiplier keep Volley's
            // defaults, so a slow server can hold the request longer than one timeout.
            int socketTimeout = 60000;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            jsonObjReq.setRetryPolicy(policy);

            // The tag ties this request to the cancelAll call in onDestroy.
            ClassApplication.getInstance().addToRequestQueue(jsonObjReq, tareaFinalizarEntreno);

        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /*Procesa los datos finalizar WOD*/
    private void procesarDatosFinalizarWod(String valDatos)
    {
        try
        {
            // Applies the same rule as the network callback: the activity finishes only when
            // "success" reads as "true", and bad JSON is printed.
            JSONObject jsonResponse = new JSONObject(valDatos);

            if (jsonResponse.getString("success").equals("true"))
            {

                finish();

            }

        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /*ventana modal tiempo*/
    public void showNumberPickerTiempo()
    {

        final NumberPicker timePicker_HoraIni;
        final NumberPicker timePicker_MinutosIni;
        Button btn_validar_fecha;
        Button btn_cancelar_fecha;

        final Dialog dialog = new Dialog(this);
        // Must run before setContentView, because window features cannot be requested after
        // content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so the dialog takes the view as its content just as it is.
        View view = inflater.inflate(R.layout.numberpicker_tiempo_layout, null);

        timePicker_HoraIni = (NumberPicker) view.findViewById(R.id.timePicker_HoraIni);
        // Hours run from 0 to 24, and with wrapping off, scrolling stops at each end instead of
        // looping.
        timePicker_HoraIni.setMaxValue(24);
        timePicker_HoraIni.setMinValue(0);
        timePicker_HoraIni.setWrapSelectorWheel(false);


        // Both pickers get the custom divider and text color through reflection; if the private
        // fields are missing, they keep the default look.
        setDividerColor(timePicker_HoraIni);
        setNumberPickerTextColor(timePicker_HoraIni, getResources().getColor(R.color.color_txt_title_menu_list_text), timePicker_HoraIni);

        timePicker_MinutosIni = (NumberPicker) view.findViewById(R.id.timePicker_MinutosIni);
        timePicker_MinutosIni.setMaxValue(59);
        timePicker_MinutosIni.setMinValue(0);
        timePicker_MinutosIni.setWrapSelectorWheel(false);

        setDividerColor(timePicker_MinutosIni);
        setNumberPickerTextColor(timePicker_MinutosIni, getResources().getColor(R.color.color_txt_title_menu_list_text), timePicker_MinutosIni);

        btn_validar_fecha = (Button) view.findViewById(R.id.btn_validar_fecha);
        Funciones.setFont(context, btn_validar_fecha);

        btn_cancelar_fecha = (Button) view.findViewById(R.id.btn_cancelar_fecha);
        Funciones.setFont(context, btn_cancelar_fecha);

        TextView txt_title_cabecera_alert = (TextView) view.findViewById(R.id.txt_title_cabecera_alert);
        Funciones.setFont(context, txt_title_cabecera_alert);


        // Touching outside does nothing, so the dialog closes only through one of its two buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);

        // Applied again with the activity as context, after the view is placed in the dialog.
        Funciones.setFont(VistaFinalizarEntrenoWod.this, txt_title_cabecera_alert);

        dialog.getWindow().setBackgroundDrawableResource(R.color.background_activity_generico);

        btn_validar_fecha.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                try
                {

                    // Seconds are always 0. Picking 2 h 5 min stores tiempoSegundos = 7200 + 300 =
                    // 7500 and shows "02:05:00".
                    valHora = timePicker_HoraIni.getValue();
                    valMinutos = timePicker_MinutosIni.getValue();
                    valSegundos = 0;

                    hh = valHora * 3600;
                    mm = valMinutos * 60;

                    tiempoSegundos = hh + mm + valSegundos;

                    String valorHora, valorMinutos, valorSegundos;

                    // Values below 10 get a leading zero so each part has two digits; 24 stays
                    // "24".
                    if (valHora < 10)
                    {
                        valorHora = "0" + String.valueOf(valHora);
                    } else
                    {
                        valorHora = String.valueOf(valHora);
                    }

                    if (valMinutos < 10)
                    {
                        valorMinutos = "0" + String.valueOf(valMinutos);
                    } else
                    {
                        valorMinutos = String.valueOf(valMinutos);
                    }

                    if (valSegundos < 10)
                    {
                        valorSegundos = "0" + String.valueOf(valSegundos);
                    } else
                    {
                        valorSegundos = String.valueOf(valSegundos);
                    }

                    edit_valDescanso.setText(valorHora + ":" + valorMinutos + ":" + valorSegundos);

                    dialog.dismiss();
                } catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        });

        btn_cancelar_fecha.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                try
                {

                    // These locals hide the fields, so cancelling leaves hh, mm and tiempoSegundos
                    // unchanged. It still writes the pickers' current values into the rest field.
                    int valHora = timePicker_HoraIni.getValue();
                    int valMinutos = timePicker_MinutosIni.getValue();
                    int valSegundos = 0;

                    String valorHora, valorMinutos, valorSegundos;

                    if (valHora < 10)
                    {
                        valorHora = "0" + String.valueOf(valHora);
                    } else
                    {
                        valorHora = String.valueOf(valHora);
                    }

                    if (valMinutos < 10)
                    {
                        valorMinutos = "0" + String.valueOf(valMinutos);
                    } else
                    {
                        valorMinutos = String.valueOf(valMinutos);
                    }

                    if (valSegundos < 10)
                    {
                        valorSegundos = "0" + String.valueOf(valSegundos);
                    } else
                    {
                        valorSegundos = String.valueOf(valSegundos);
                    }

                    edit_valDescanso.setText(valorHora + ":" + valorMinutos + ":" + valorSegundos);

                    dialog.dismiss();
                } catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        });

        dialog.show();
    }

    private void setDividerColor(NumberPicker picker)
    {
        // Scans the fields NumberPicker declares for the private divider drawable and swaps in the
        // custom one. If no field has that name, nothing changes.
        Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        for (Field pf : pickerFields)
        {
            if (pf.getName().equals("mSelectionDivider"))
            {
                pf.setAccessible(true);
                try
                {
                    // Each reflection failure is printed, and the loop still ends at the break
                    // because only one field can match the name.
                    pf.set(picker, getResources().getDrawable(R.drawable.customdivider_datepicker));
                } catch (IllegalArgumentException e)
                {
                    e.printStackTrace();
                } catch (Resources.NotFoundException e)
                {
                    e.printStackTrace();
                } catch (IllegalAccessException e)
                {
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    public static boolean setNumberPickerTextColor(NumberPicker numberPicker, int color, NumberPicker numpicker)
    {
        // Walks the picker's children to find its EditText, which is the number input.
        final int count = numberPicker.getChildCount();
        for (int i = 0; i < count; i++)
        {
            View child = numberPicker.getChildAt(i);
            if (child instanceof EditText)
            {
                try
                {
                    // The field is looked up on the runtime class of the third argument but read
                    // from the first. Both callers here pass the same picker for both.
                    Field selectorWheelPaintField = numpicker.getClass().getDeclaredField("mSelectorWheelPaint");
                    selectorWheelPaintField.setAccessible(true);
                    ((Paint) selectorWheelPaintField.get(numberPicker)).setColor(color);
                    ((EditText) child).setTextColor(color);
                    // Redraws so that the new paint color applies to the wheel numbers at once.
                    numberPicker.invalidate();
                    // Returns after the first EditText child is recolored. A reflection error is
                    // printed and the loop moves on to later children.
                    return true;
                } catch (NoSuchFieldException e)
                {
                    e.printStackTrace();
                } catch (IllegalAccessException e)
                {
                    e.printStackTrace();
                } catch (IllegalArgumentException e)
                {
                    e.printStackTrace();
                }
            }
        }
        // Reached when there is no EditText child, or when every attempt on one threw.
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Returning true with nothing inflated gives an empty options menu, while up navigation
        // still works.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        boolean ok = true;
        switch (item.getItemId())
        {
            case android.R.id.home:
                finish();
                break;
            default:
                // Other item ids go to the base activity, and its result is returned.
                ok = super.onOptionsItemSelected(item);
        }
        return ok;
    }

    @Override
    public void onBackPressed()
    {
        try
        {

            // Only finishes the activity, with no call to super.onBackPressed.
            finish();

        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume()
    {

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
        super.onDestroy();
        try
        {
            // Cancelling by tag keeps Volley from delivering a late reply or error to this
            // finished activity. The call runs after super.onDestroy, and a failure to reach the
            // queue is only printed.
            ClassApplication.getInstance().getRequestQueue().cancelAll(tareaFinalizarEntreno);
        } catch (Exception e)
        {
            e.printStackTrace();
        }

    }
}
