package com.Zaltalin.TgApp.Evo.AppNativa.Encomendas;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Evo.AppNativa.Adapter.Adapter_AppNativa_ListadoProductosEncomendas;
import com.Zaltalin.TgApp.Funciones.CustomDatePicker;
import com.Zaltalin.TgApp.Funciones.CustomNumberPicker;
import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.android.volley.Cache;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.StringRequest;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**********************************************************************************************************************
 * ACTIVITY VISTA ENCOMENDAS
 *
 * Vista de las encomendas del cliente, permite ver las encomendas que se han pedido y hacer encomendas de nuevos
 * productos del gimnasio
 *
 **********************************************************************************************************************/
public class VistaEncomendas extends TgBaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    // Context de la clase
    private Context context;

    private SharedPreferences prefsDatosLoginEvo;
    /**
     * This is read from preferences in onResume, so it is empty until then.
     */
    private String tokenEvo;

    // Scroll la vista, el fecth de productos y el progressbar del numberpicker
    private ScrollView scrollView_TabSubPestana1;
    private ProgressBar pb_datos_productos, pb_datos_numberpicker;

    // Formato de fecha y fecha actual
    private SimpleDateFormat formatter;
    private Calendar now;

    // Textview cabeceras Historico Encomendas
    private TextView txt_cabecera_detalle, txt_cabecera_2_detalle, txt_cabecera_3_detalle, txt_cabecera_4_detalle;
    private ListView list_pedidos; // ListView del historico encomendas
    private ArrayList items; // ArrayList del historico encomendas
    private Button btn_guardar; // Boton para guardar la encomenda

    // Textview seleccionado select fecha
    private TextView edit_fecha;

    // Cantidad del pago select cantidad
    private EditText edit_cantidad;

    // Adapter del historico encomendas
    private Adapter_AppNativa_ListadoProductosEncomendas adapter;

    // Numberpiker de los productos disponibles select productos
    private CustomNumberPicker numberpikcer_productos;

    // ArraP del numberpicker de los productos disponibles a comprar
    private String[] productosDisponibles;
    private ArrayList itemsProductosDisponibles;

    // Contenedor de la fecha que abre el Alert modal del calendario
    private RelativeLayout contenedor_edit_fecha;

    // Webserver Productos historico encomendas
    private String urlGetProductos = "";
    private String urlProductos;
    private String tareaGetProductos = "tareaGetProductos";
    /**
     * This is always sent as the apenasMes parameter of the history request.
     */
    private String apenasMes="true";

    // Productos para select cantidad
    private String urlGetProductosDisponibles = "";
    private String urlProductosDisponibles;
    private String tareaGetProductosDisponibles = "tareaGetProductosDisponibles";

    // Guardar productos de la encomenda
    private String urlGuardarProducto = "";
    private String tareaGuardarProducto = "tareaGuardarProducto";

    /**
     * Inicializacion de la actividad: variables, cabecera y widgets
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_activity_app_nativa_vista_encomendas);

        try {
            // Contexto de la aplicacion, usado para fuentes y mensajes en pantalla
            context = getApplicationContext();
            // The keyboard stays hidden on entry, so it does not cover the form before the user
            // taps the quantity field.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            ButterKnife.bind(this,this);
            cabecera();
            initWidgetPrincipales();

            items = new ArrayList();
            itemsProductosDisponibles = new ArrayList();

            // Formato de fecha con locale fijo spa / ESP
            Locale loc = new java.util.Locale("spa", "ESP");
            // The locale is fixed, so the date text does not depend on the device language. The
            // pattern with spaces matches what the date picker writes into edit_fecha.
            formatter = new SimpleDateFormat("dd / MM / yyyy", loc);
            // Fecha actual
            now = Calendar.getInstance();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //************************  cabecera  *********************************
    /**
     * Configuracion de la Cabecer
     */
    private void cabecera() {
        try {

            TextView titleToolbar = (TextView) toolbar.findViewById(R.id.toolbar_title);
            Funciones.setFont(this, titleToolbar);
            titleToolbar.setText(getResources().getString(R.string.txt_cabecera_encomendas).toUpperCase());
            // getDimension returns pixels, so the size is set in pixel units.
            titleToolbar.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sizeTitleToolbar));
            toolbar.setTitle("");
            setSupportActionBar(toolbar);

            ActionBar ab = getSupportActionBar();
            if (ab != null) {
                ab.setHomeAsUpIndicator(R.drawable.ic_back);
                ab.setDisplayHomeAsUpEnabled(true);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //************************  inicializar principales  *********************************
    /**
     * Inicializamos todas las variables de la pantalla
     * Scrollview inicial
     * Fecth de datos pantalla
     * Seleccion de fecha y cantidad de la encomenda
     * Numberpicker de productos disponibles
     * Tabla historico Encomendas
     */
    private void initWidgetPrincipales() {
        try {
            pb_datos_numberpicker = (ProgressBar) findViewById(R.id.pb_datos_numberpicker);
            pb_datos_productos = (ProgressBar) findViewById(R.id.pb_datos_productos);
            scrollView_TabSubPestana1 = (ScrollView) findViewById(R.id.scrollView_TabSubPestana1);

            txt_cabecera_detalle = (TextView) findViewById(R.id.txt_cabecera_detalle);
            Funciones.setFont(context, txt_cabecera_detalle);
            txt_cabecera_2_detalle = (TextView) findViewById(R.id.txt_cabecera_2_detalle);
            Funciones.setFont(context, txt_cabecera_2_detalle);
            txt_cabecera_3_detalle = (TextView) findViewById(R.id.txt_cabecera_3_detalle);
            Funciones.setFont(context, txt_cabecera_3_detalle);
            txt_cabecera_4_detalle = (TextView) findViewById(R.id.txt_cabecera_4_detalle);
            Funciones.setFont(context, txt_cabecera_4_detalle);
            // list_pedidos
            list_pedidos = (ListView) findViewById(R.id.list_pedidos);

            // Boton de guardar la encomenda
            btn_guardar = (Button) findViewById(R.id.btn_guardar);
            Funciones.setFont(context, btn_guardar);

            // Cantidad y fecha de la encomenda
            edit_cantidad = (EditText) findViewById(R.id.edit_cantidad);
            Funciones.setFont(context, edit_cantidad);
            edit_fecha = (TextView) findViewById(R.id.edit_fecha);
            Funciones.setFont(context, edit_fecha);
            contenedor_edit_fecha = (RelativeLayout) findViewById(R.id.contenedor_edit_fecha);

            numberpikcer_productos = (CustomNumberPicker) findViewById(R.id.numberpikcer_productos);
            setDividerColorNumPickerProductos(numberpikcer_productos);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Converts dp to pixels for the current screen density. For example, 10 dp at density 2.0
     * gives 20 px; the cast to int truncates any fraction.
     */
    private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
    //************************  Calendario Popup  *********************************
    /**
     * Alert Modal para la seleccion de Fecha, personalizacion de los botones
     * Calendario: wheel, color default...
     */
    public void showDatePicker() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);


        // Vista del Layout modal
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.datepicker_layout, null);

        // Datepicker - CustomDatePicker
        final CustomDatePicker dpStartDate = (CustomDatePicker) view.findViewById(R.id.dpStartDate);

        // Botonera Calendar y titulo
        final Button btn_validar_fecha = (Button) view.findViewById(R.id.btn_validar_fecha);
        Funciones.setFont(context, btn_validar_fecha);
        Button btn_cancelar_fecha = (Button) view.findViewById(R.id.btn_cancelar_fecha);
        Funciones.setFont(context, btn_cancelar_fecha);
        TextView txt_title_cabecera_alert = (TextView) view.findViewById(R.id.txt_title_cabecera_alert);
        Funciones.setFont(context, txt_title_cabecera_alert);

        // The dialog can only be closed with its two buttons, so every way out sets the date
        // field.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        Funciones.setFont(this, txt_title_cabecera_alert);
        // Fondo del Alert Modal
        dialog.getWindow().setBackgroundDrawableResource(R.color.background_activity_generico);

        txt_title_cabecera_alert.setText(getResources().getString(R.string.txt_select_fecha_modal_calendario));
        Funciones.setFont(this, txt_title_cabecera_alert);
        /******************   Adding functionality to the button  ****************/
        btn_validar_fecha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The button is disabled as soon as it is clicked, so a second tap cannot
                    // write the date again before the dialog closes. Each dialog is newly built,
                    // so the button is enabled again the next time the picker opens.
                    btn_validar_fecha.setEnabled(false);
                    int startYear = dpStartDate.getYear();
                    int startMonth = dpStartDate.getMonth();
                    int startDay = dpStartDate.getDayOfMonth();
                    // El mes del picker empieza en 0
                    if (startMonth < 9) {
                        edit_fecha.setText(startDay + " / 0" + (startMonth + 1) + " / " + startYear);
                    } else {
                        edit_fecha.setText(startDay + " / " + (startMonth + 1) + " / " + startYear);
                    }
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        btn_cancelar_fecha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Cancelling does not leave the field untouched: it overwrites the field with
                    // today's date in the fixed format. So after the first cancel, the "no date"
                    // check on save no longer blocks.
                    edit_fecha.setText(formatter.format(now.getTime()));
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        dialog.show();
    }

    //************************  DATE PICKER  *********************************
    private void setDividerColor(NumberPicker picker) {
        // NumberPicker has no public method for the divider drawable, so its private
        // "mSelectionDivider" field is set through reflection. If the field does not exist, the
        // loop ends without changing anything.
        Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        for (Field pf : pickerFields) {
            if (pf.getName().equals("mSelectionDivider")) {
                pf.setAccessible(true);
                try {
                    pf.set(picker, ContextCompat.getDrawable(context, R.drawable.customdivider_datepicker));
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    //************************  NUMBER PICKER PRODUCTOS  *********************************

    private void setDividerColorNumPickerProductos(NumberPicker picker) {
        // This uses the same reflection as setDividerColor but with the grey divider drawable. The
        // lookup goes through NumberPicker.class, so it works on the CustomNumberPicker subclass.
        Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        for (Field pf : pickerFields) {
            if (pf.getName().equals("mSelectionDivider")) {
                pf.setAccessible(true);
                try {
                    pf.set(picker, ContextCompat.getDrawable(context, R.drawable.customdivider_datepicker_gris));
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    //************************  LLAMADA - WEBSERVER MIDDLE  *********************************
    /**
     * Metodo generico para llamada de GET
     * Este metodo se utiliza para obtener los productos del historico encomendas
     *
     * Usa la cache de la llamada:
     * Generamos la Url en funcion de parametros pasados por la llamada para la busqueda de datos
     * del historico de encomendas
     * Si no existe en cache tendremos que llamar al WS
     * Peticion de datos esperando un JSONArray en retorno:
     * Se muestra el ProgressBar durante la peticion; al recibir la respuesta se oculta y
     * se lanza el metodo de procesar datos
     *
     *  En caso de error se muestra un mensaje en pantalla.
     *
     * @param valUrl        Url de aceso al WS
     * @param valToken      Parametro token del usuario
     * @param valApenasMes  Parametro apenasMes del WS
     */
    private void llamadaGetProductos(String valUrl, String valToken, String valApenasMes) {
        try {

            // This exact string is both the cache key and the request URL.
            // procesarDatosGuardarProducto and the refresh menu remove the cache entry by this
            // field, so the key has to be built the same way every time, or the stale list will
            // stay.
            urlProductos = valUrl + "Id=" + valToken
                         + "&apenasMes="+ valApenasMes;

            Cache cache = ClassApplication.getInstance().getRequestQueue().getCache();
            Cache.Entry entry = cache.get(urlProductos);

            // When the cache has an entry, it is parsed and shown right away and no network
            // request is made. So the list only changes once the entry has been removed (after a
            // save or a manual refresh) or Volley has evicted it.
            if (entry != null) {

                try {
                    String data = new String(entry.data, "UTF-8");
                    JSONArray json = new JSONArray(data);
                    procesarDatosGetProductos(json);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {

                JSONObject jsonObject = new JSONObject();

                // Mostramos el progressbar de los productos
                pb_datos_productos.setVisibility(View.VISIBLE);
                JsonArrayRequest jsonObjReq = new JsonArrayRequest(
                        urlProductos,
                        new Response.Listener<JSONArray>() {
                            @Override
                            public void onResponse(JSONArray response) {
                                try {
                                    pb_datos_productos.setVisibility(View.INVISIBLE);
                                    procesarDatosGetProductos(response);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                try {
                                    pb_datos_productos.setVisibility(View.INVISIBLE);
                                    Toast.makeText(VistaEncomendas.this, getResources().getString(R.string.msg_exception1_login), Toast.LENGTH_SHORT).show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });

                int socketTimeout = 60000; // 60 seconds
                // The socket timeout is 60 s, with one retry and a backoff multiplier of 1. So the
                // second attempt also waits 60 s, and it can take about two minutes before the
                // error toast appears.
                RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1);
                jsonObjReq.setRetryPolicy(policy);

                // Add the request to the RequestQueue.
                ClassApplication.getInstance().addToRequestQueue(jsonObjReq, tareaGetProductos);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //************************  PROCESAR DATOS  *********************************
    /**
     * Procesamos e introducimos los datos del WS en la tabla para mostrarla
     *
     * Introducimos los parametros del JSONArray en el ArrayList del la lista de historico encomendas
     *
     * @param jsArrayDatos Jsonarray de productos del historico encomendas
     */
    private void procesarDatosGetProductos(JSONArray jsArrayDatos) {
        try {
            // The list is cleared first, so a reload replaces the history instead of adding to it.
            // A new adapter is set every time.
            items.clear();
            for (int i = 0; i < jsArrayDatos.length(); i++) {
                JSONObject jsonObj = jsArrayDatos.getJSONObject(i);
                // getString throws if any of these keys is missing. The outer catch then leaves
                // only the rows parsed so far, and the adapter below is not updated.
                items.add(new Model_ListProductosEncomendas(
                        jsonObj.getString("ID_PRODUTO_ENCOMENDA"),
                        jsonObj.getString("ID_PRODUTO"),
                        jsonObj.getString("DS_ITEM_ESTOQUE"),
                        jsonObj.getString("QUANTIDADE"),
                        jsonObj.getString("DT_RETIRADA"),
                        jsonObj.getString("DT_REQUISICAO"),
                        jsonObj.getString("CLIENTE"),
                        jsonObj.getString("STATUS")
                ));
            }
            adapter = new Adapter_AppNativa_ListadoProductosEncomendas(this, items);
            list_pedidos.setAdapter(adapter);
            // A ListView placed inside a ScrollView does not measure all of its rows by itself, so
            // its height is set to fit every child. Without this the history list would only show
            // part of its items.
            Funciones.justifyListViewHeightBasedOnChildren(list_pedidos);

            // A scroll of zero distance; it moves nothing.
            scrollView_TabSubPestana1.smoothScrollBy(0, 0);

            // Asignamos los listeners
            listener();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //************************  LLAMADA - WEBSERVER MIDDLE  *********************************
    /**
     * Metodo generico para llamada de GET
     * Este metodo se utiliza para obtener la lista de productos que se pueden encomendar
     *
     * Usa la cache de la llamada:
     * Generamos la Url en funcion de parametros pasados por la llamada para la busqueda de datos
     * Si no existe en cache tendremos que llamar al WS
     * Peticion de datos esperando un JSONArray en retorno:
     * Se muestra el ProgressBar durante la peticion; al recibir la respuesta se oculta y
     * se lanza el metodo de procesar datos
     *
     *  En caso de error se muestra un mensaje en pantalla.
     *
     * @param valUrl        Url de aceso al WS
     * @param valToken      Parametro token del usuario
     */
    private void llamadaGetProductosDisponibles(String valUrl, String valToken) {
        try {
            urlProductosDisponibles = valUrl + "Id=" + valToken ;

            Cache cache = ClassApplication.getInstance().getRequestQueue().getCache();
            Cache.Entry entry = cache.get(urlProductosDisponibles);

            if (entry != null) {

                try {
                    String data = new String(entry.data, "UTF-8");
                    JSONArray json = new JSONArray(data);
                    procesarDatosGetProductosDisponibles(json);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {

                JSONObject jsonObject = new JSONObject();

                // Mostramos el progressbar del numberpicker
                pb_datos_numberpicker.setVisibility(View.VISIBLE);
                JsonArrayRequest jsonObjReq = new JsonArrayRequest(
                        urlProductosDisponibles,
                        new Response.Listener<JSONArray>() {
                            @Override
                            public void onResponse(JSONArray response) {
                                try {
                                    pb_datos_numberpicker.setVisibility(View.INVISIBLE);
                                    procesarDatosGetProductosDisponibles(response);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                try {
                                    pb_datos_numberpicker.setVisibility(View.INVISIBLE);
                                    Toast.makeText(VistaEncomendas.this, getResources().getString(R.string.msg_exception1_login), Toast.LENGTH_SHORT).show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });

                int socketTimeout = 60000; // 60 seconds
                RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1);
                jsonObjReq.setRetryPolicy(policy);

                // Add the request to the RequestQueue.
                ClassApplication.getInstance().addToRequestQueue(jsonObjReq, tareaGetProductosDisponibles);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //************************  PROCESAR DATOS  *********************************
    /**
     * Procesamos e introducimos los datos del WS en el numberpiker de los productos disponibles.
     *
     * @param jsArrayDatos Jsonarray de productos disponibles
     */
    private void procesarDatosGetProductosDisponibles(JSONArray jsArrayDatos) {
        try {
            itemsProductosDisponibles.clear();

            if (jsArrayDatos.length() != 0 ) {
                // One label per product, so each picker value v (1..length) shows
                // productosDisponibles[v-1]. For example, 3 products give values 1..3 and labels
                // at indexes 0..2.
                productosDisponibles = new String[jsArrayDatos.length()];
            } else {
                // With an empty response the array gets 100 slots and all of them stay null. The
                // max value set below is then 0, which is less than the min of 1. The picker's
                // behaviour with that range and these displayed values depends on NumberPicker.
                productosDisponibles = new String[100];
            }

            for (int i = 0; i < jsArrayDatos.length(); i++) {
                JSONObject jsonObj = jsArrayDatos.getJSONObject(i);
                itemsProductosDisponibles.add(new Model_ArrayProductosDisponibles(
                        jsonObj.getString("ID_FILIAL"),
                        jsonObj.getString("CODIGO"),
                        jsonObj.getString("PRECO"),
                        jsonObj.getString("ID_ITEM_ESTOQUE"),
                        jsonObj.getString("DS_ITEM_ESTOQUE")
                ));

                // The displayed label has the same position i as the model added just above. This
                // keeps the label shown at picker value i+1 matched to the product that will be
                // saved.
                productosDisponibles[i] = jsonObj.getString("DS_ITEM_ESTOQUE");
            }
            numberpikcer_productos.setDisplayedValues(null);
            numberpikcer_productos.setMinValue(1);
            // The max equals the number of products, so every value maps to one entry of
            // itemsProductosDisponibles (value - 1). The list is cleared above and refilled in the
            // same order, which keeps that mapping aligned after a reload.
            numberpikcer_productos.setMaxValue(jsArrayDatos.length());
            numberpikcer_productos.setDisplayedValues(productosDisponibles);
            numberpikcer_productos.setWrapSelectorWheel(true);

            // Asignamos los listeners
            listener();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //************************  LISTENER  *********************************
    /**
     * Listener para la seleccion de fecha.
     *      Alert Modal del Calendario cuando se haga click encima de la fecha
     *
     * Llamada a la ejecucion de Guardar Productos.
     */
    private void listener() {

        contenedor_edit_fecha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    showDatePicker();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        edit_fecha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    showDatePicker();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        btn_guardar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    String valProductoSelect = "";
                    // The date is checked first, then the quantity; only the first missing field
                    // gets a toast. The quantity is sent as typed, with no numeric check.
                    if (!edit_fecha.getText().toString().equals("")) {
                        if (!edit_cantidad.getText().toString().equals("")) {
                            // Guardamos la compra del producto seleccionado
                            int productoSelect = numberpikcer_productos.getValue();
                            // The picker range starts at 1 (setMinValue(1)), so the selected value
                            // is shifted down by one to index itemsProductosDisponibles. This
                            // relies on the list and the picker being filled from the same
                            // response. If no product has been loaded yet, get() throws; the outer
                            // catch swallows it and nothing is sent.
                            Model_ArrayProductosDisponibles item = (Model_ArrayProductosDisponibles) itemsProductosDisponibles.get(productoSelect-1);
                            valProductoSelect = item.getId_item_estoque();
                            urlGuardarProducto = getResources().getString(R.string.url_guardar_producto_encomenda);
                            llamadaGuardarProducto(urlGuardarProducto, tokenEvo, valProductoSelect, edit_cantidad.getText().toString(), edit_fecha.getText().toString());
                        } else {
                            Toast.makeText(context, getResources().getString(R.string.msg_sin_cantidad_encomendas), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(context, getResources().getString(R.string.msg_sin_fecha_encomandas), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //************************  LLAMADA - WEBSERVER MIDDLE  *********************************
    /**
     * Metodo generico para llamada de GET
     * Este metodo para guardar los productos.
     *
     * Generamos la Url en funcion de parametros pasados por la llamada para guardar los productos
     *
     *  Peticion de datos en un string y esperamos un string en retorno:
     *  Retornamos un listener que realiza una llamada de respuesta por parte del WS
     *  Si retornamos una respuesta se lanza el procesar datos del guardar productos
     *
     *  En caso de error se muestra un mensaje en pantalla.
     *
     * @param valUrl                Url de aceso al WS
     * @param valToken              Parametro token del usuario
     * @param valIdProducto         Id del producto a guardar
     * @param valCantidad           Cantidad actual del producto
     * @param valFecha              Fecha de retirada del producto
     */
    private void llamadaGuardarProducto(String valUrl, String valToken, String valIdProducto, String valCantidad, String valFecha) {
        try {
            String url = valUrl + "Id=" + valToken
                    + "&IdProduto=" + valIdProducto
                    + "&Quantidade=" + valCantidad
                    + "&DataRetirada=" + valFecha.replace(" ", "");

            // Peticion GET
            StringRequest jsonObjReq = new StringRequest(
                    Request.Method.GET, url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            procesarDatosGuardarProducto(response);
                                }
                            },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            try {
                                Toast.makeText(VistaEncomendas.this, getResources().getString(R.string.msg_exception1_login), Toast.LENGTH_SHORT).show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });

            int socketTimeout = 60000; // 60 seconds
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1);
            jsonObjReq.setRetryPolicy(policy);

            // Add the request to the RequestQueue.
            ClassApplication.getInstance().addToRequestQueue(jsonObjReq, tareaGuardarProducto);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //************************  PROCESAR DATOS  *********************************
    /**
     * Metodo para borrar la cache de historico encomendas y llamar a la recarga de datos.
     *
     * Una vez guardado correctamente en la base de datos recargamos la tabla.
     * Borramos la cache del webservice get datos de hisotirco encomendas.
     * Borramos la lista.
     * Llamamos al webservice del hisotrico encomendas.
     *
     * @param datos Response del guardar productos
     */
    private void procesarDatosGuardarProducto(String datos) {
        try {
            JSONObject obj = new JSONObject(datos);

            // Only a response with "sucesso" equal to "true" refreshes the list. Any other value,
            // a missing key or a body that is not JSON leaves the screen unchanged and shows no
            // message.
            if (obj.getString("sucesso").equals("true")) {

                // Borramos la cache del historico encomendas
                try {
                    // The history entry is removed from the cache before the reload. Without this,
                    // llamadaGetProductos would hit the cache and show the list as it was before
                    // the save.
                    ClassApplication.getInstance().getRequestQueue().getCache().remove(urlProductos);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    items.clear();
                    // The adapter is removed while the new request runs, so the old rows are not
                    // shown as if they were current.
                    list_pedidos.setAdapter(null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                urlGetProductos = getResources().getString(R.string.url_get_productos_encomendas);
                llamadaGetProductos(urlGetProductos, tokenEvo, apenasMes);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //************************  GESTION EVENTOS MENU CABECERA  *********************************
    /**
     * Metodos para añadir el menu a la cabecera y gestionar el evento del menu en la cabecera.
     *
     * Añadimos un item en la cabecera con el evento para actualizar los datos del historico encomendas:
     * Borramos la cache del webservice get datos de hisotirco encomendas y del select cantidad.
     * Llamamos al webservice de obtener productos para que actualice la lista de historico encomendas.
     * Llamamos al webservice de obtener productos diponibles para la encomenda.
     *
     * @param menu menu de la cabecera
     * @return MENU CABECERA
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Item para actualizar los datos
        MenuItem itemBlog = menu.add(0, R.id.actualizar_datos, 1, R.string.actualizar_datos);
        itemBlog.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        itemBlog.setIcon(R.drawable.ic_actualizar_datos);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home and refresh are consumed here; any other item goes to the base class.
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
            return true;
        }else if(id == R.id.actualizar_datos){
            try{
                // Both cache entries are removed before the calls below, so both of them go to the
                // network. Each remove is in its own try, so a failure on one (for example, a key
                // that is still null before the first load) does not skip the other.
                ClassApplication.getInstance().getRequestQueue().getCache().remove(urlProductos);
            }catch(Exception e){
                e.printStackTrace();
            }

            try{
                ClassApplication.getInstance().getRequestQueue().getCache().remove(urlProductosDisponibles);
            }catch(Exception e){
                e.printStackTrace();
            }

            try{
                urlGetProductos = getResources().getString(R.string.url_get_productos_encomendas);
                llamadaGetProductos(urlGetProductos, tokenEvo, apenasMes);

                urlGetProductosDisponibles = getResources().getString(R.string.url_get_productos_disponibles);
                llamadaGetProductosDisponibles(urlGetProductosDisponibles, tokenEvo);
            }catch(Exception e){
                e.printStackTrace();
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    //************************  BOTON NATIVO  *********************************
    @Override
    public void onBackPressed() {
        try {
            // Calling finish() directly closes only this screen, without the default back handling
            // of the base activity.
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //************************  CICLO DE VIDA  *****************************************************
    @Override
    public void onResume() {
        super.onResume();
        try {
            // Obtener datos del loguin
            prefsDatosLoginEvo = getSharedPreferences("DatosLoginEvo", Context.MODE_PRIVATE);
            tokenEvo = prefsDatosLoginEvo.getString("Token", "");

            //Call GET historico encomendas
            urlGetProductos = getResources().getString(R.string.url_get_productos_encomendas);
            // Both lists are requested on every resume. Repeated resumes are served from the
            // cache, so they do not hit the network again until the entries are removed.
            llamadaGetProductos(urlGetProductos, tokenEvo, apenasMes);

            //Call productos disponiles seleccion cantidad productos
            urlGetProductosDisponibles = getResources().getString(R.string.url_get_productos_disponibles);
            llamadaGetProductosDisponibles(urlGetProductosDisponibles, tokenEvo);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        try {
            // Only the two list requests are cancelled by tag. A save request that is still
            // running is not cancelled by this code, and its callbacks can run after the activity
            // is gone.
            ClassApplication.getInstance().getRequestQueue().cancelAll(tareaGetProductosDisponibles);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(tareaGetProductos);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
