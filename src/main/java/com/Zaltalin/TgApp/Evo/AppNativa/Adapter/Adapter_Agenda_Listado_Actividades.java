/*
 * Backs a ListView with one day's agenda activities. Each row shows the time, title, enrolment
 * count and a check image, plus at most one action button chosen from the row's flags. Clicking a
 * button removes the cached agenda response from the Volley cache. It then sends a GET request
 * carrying the login token, the row's id and a flag or date. A successful answer starts a reload
 * of the agenda list, and the parsed JSON array replaces the adapter's rows and refreshes the
 * view. Binding a row writes shared fields (date, selected day, queue value), and the requests and
 * the reload read these afterwards.
 */
package com.Zaltalin.TgApp.Evo.AppNativa.Adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.Zaltalin.TgApp.Evo.AppNativa.Home.Model_ListadoActividades_Home;
import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.Funciones.ModalCargandoGenerico;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.android.volley.Cache;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.StringRequest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.StringTokenizer;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One instance feeds one list. Its rows are replaced in place by reloads started from its own
 * buttons, and the caller's list is never touched after construction.
 */
public class Adapter_Agenda_Listado_Actividades extends BaseAdapter {
    //Declaracion de variables
    private String[] DiasSemanaActual;
    private TareaInformarPresenciaTurma informarPresenciaTurma;
    /**
     * Rows currently displayed. getCount, getItem and getView read only this list, and it is
     * cleared and refilled only after a reload has parsed every element.
     */
    private ArrayList<Model_ListadoActividades_Home> _items;
    /**
     * Staging list filled while a reload response is parsed. Its contents reach _items only when
     * the whole array parses, so a bad element leaves the visible rows as they were.
     */
    private ArrayList<Model_ListadoActividades_Home> _itemsCopia;
    private LayoutInflater inflater;
    /**
     * Index into Funciones.getDiasSemana() for the selected day. It is taken from each bound row
     * and written back into every reloaded item, so the list keeps pointing at the same day.
     */
    private int diaSelect;
    private Context context;
    private String fecha;
    private String valFechaConvert;
    private String valFecha1Convert;
    private StringTokenizer st;
    private String fl_irei;
    private int meuAgendamento;
    private String valIdAgenda;
    private String valIdTurma;
    /**
     * Date sent as dataMes when joining and as dtAgendamento when reloading or clearing the cache.
     * getView sets it to the bound row's unconverted date, and a successful join or leave rebuilds
     * it as year/month/day.
     */
    private String valFecha;
    private String valFila;
    /**
     * "1" only when the row's fila text is exactly "true". This comparison is case-sensitive,
     * unlike the Boolean.parseBoolean used for the fila flag, so "True" sets fila to true but this
     * value to "0".
     */
    private String valFilaConvertida;


    private String urlParticipar = "";
    private String tareaParticipar = "tareaParticipar";

    private String urlNoParticipar = "";
    private String tareaNoParticipar = "tareaNoParticipar";

    private String urlPresenciaTurma = "";
    private String urlPresenciaAgendamento = "";

    private String urlInformarPresenciaAgendamento = "";
    private String tareaInformarPresenciaAgendamento = "tareaInformarPresenciaAgendamento";

    private String urlInformarPresenciaTurma = "";
    private String tareaInformarPresenciaTurma = "tarea";

    private String urlAgenda = "";
    private String tareaRefrescarInfo = "tareaRefrescarInfo";
    /**
     * Appended as take to the reload URL and to the cache key built in borrarCacheAgenda. Both
     * read this one field, so the key and the request URL stay equal.
     */
    private String valTake = "999";

    /**
     * Queue value sent as fila when joining: "0" while enrolment is below capacity, "1" when full.
     * getView sets it for each joinable row it binds, and the join click recomputes it.
     */
    private String valorFila = "";
    /**
     * Unconverted date of the last bound row. It is sent as dataMes when leaving and as data when
     * reporting class presence, and unlike valFecha it is not rebuilt after a join or leave.
     */
    private String valorFecha = "";

    private SharedPreferences prefsDatosLoginEvo;
    /**
     * Login token from the DatosLoginEvo preferences, sent as the id parameter of every request.
     * It is the empty string when the preference is missing.
     */
    private String tokenEvo;

    private boolean fl_nao_irei;
    private boolean participacao;
    private boolean permite_participar;
    private boolean fila;
    private int tipo;
    private Model_ListadoActividades_Home row;
    /**
     * The holder is a field rather than a view tag, so each getView call overwrites it with the
     * row being bound.
     */
    private ViewHolder holder;

    //Baseado en patron de diseño
    static class ViewHolder {
        TextView txt_valHora;
        TextView txt_valTitulo;
        TextView txt_valAsistencia;
        ImageView img_SelectorEstado;
        //Botones
        Button btn_participar;
        Button btn_no_participar;
        Button btn_no_notificacion;
        Button btn_notificacion;
        Button btn_salir_fila;
    }

    //Constructor
    public Adapter_Agenda_Listado_Actividades(Context context, ArrayList<Model_ListadoActividades_Home> _items) {
        this.context = context;
        // Copies the incoming list so that later reloads, which clear _items, leave the caller's
        // list untouched.
        this._items = new ArrayList<>();
        this._items.addAll(_items);

        this._itemsCopia = new ArrayList<>();

        try {
            prefsDatosLoginEvo = context.getSharedPreferences("DatosLoginEvo", Context.MODE_PRIVATE);
            tokenEvo = prefsDatosLoginEvo.getString("Token", "");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The request methods append "id=" directly after these strings, so the resource text
        // itself must end with the query separator. If one lookup throws, the URLs read before it
        // are kept and the rest stay "".
        try {
            this.urlParticipar = context.getResources().getString(R.string.url_agenda_participar);
            this.urlNoParticipar = context.getResources().getString(R.string.url_agenga_no_participar);
            this.urlInformarPresenciaAgendamento = context.getResources().getString(R.string.url_agenda_informar_presencia_agendamento);
            this.urlInformarPresenciaTurma = context.getResources().getString(R.string.url_agenda_informar_presencia_turma);
        } catch (Exception e) {
            e.printStackTrace();
        }

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return _items.size();
    }

    @Override
    public Object getItem(int position) {
        return _items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {

        // A new row is inflated on every call and the recycled view argument is not reused, so
        // each row gets fresh widgets and listeners.
        View vi = inflater.inflate(R.layout.row_item_list_agenda, null);

        // Any exception while binding is printed, and the partly bound view is still returned. An
        // example is a non-numeric tipo or meuAgendamento; if the failure comes before the state
        // checks, all buttons stay hidden.
        try {
            holder = new ViewHolder();
            final Model_ListadoActividades_Home row = (Model_ListadoActividades_Home) getItem(position);

            holder.txt_valHora = (TextView) vi.findViewById(R.id.txt_valHora);
            Funciones.setFont(context, holder.txt_valHora);

            holder.txt_valTitulo = (TextView) vi.findViewById(R.id.txt_valTitulo);
            Funciones.setFont(context, holder.txt_valTitulo);

            holder.txt_valAsistencia = (TextView) vi.findViewById(R.id.txt_valAsistencia);
            Funciones.setFont(context, holder.txt_valAsistencia);

            holder.img_SelectorEstado = (ImageView) vi.findViewById(R.id.img_SelectorEstado);

            holder.btn_participar = (Button) vi.findViewById(R.id.btn_participar);
            Funciones.setFont(context, holder.btn_participar);
            // Every action button starts INVISIBLE so the checks below reveal at most one of them.
            // INVISIBLE keeps their layout space, where GONE would not.
            holder.btn_participar.setVisibility(View.INVISIBLE);

            holder.btn_no_participar = (Button) vi.findViewById(R.id.btn_no_participar);
            Funciones.setFont(context, holder.btn_no_participar);
            holder.btn_no_participar.setVisibility(View.INVISIBLE);


            holder.btn_notificacion = (Button) vi.findViewById(R.id.btn_notificacion);
            Funciones.setFont(context, holder.btn_notificacion);
            holder.btn_notificacion.setVisibility(View.INVISIBLE);

            holder.btn_no_notificacion = (Button) vi.findViewById(R.id.btn_no_notificacion);
            Funciones.setFont(context, holder.btn_no_notificacion);
            holder.btn_no_notificacion.setVisibility(View.INVISIBLE);

            holder.btn_salir_fila = (Button) vi.findViewById(R.id.btn_salir_fila);
            Funciones.setFont(context, holder.btn_salir_fila);
            holder.btn_salir_fila.setVisibility(View.INVISIBLE);


            /**Cargamos datos**/
            if (holder.txt_valHora != null) {
                holder.txt_valHora.setText(row.getPeriodo());
            }
            if (holder.txt_valTitulo != null) {
                holder.txt_valTitulo.setText(row.getTitulo().toUpperCase());
            }
            if (holder.txt_valAsistencia != null) {
                // Shows enrolment as enrolled/capacity, for example "12/15".
                holder.txt_valAsistencia.setText(row.getQtdMatriculados() + "/" + row.getLotacaoMax());
            }

            // These per-row values go into adapter fields, not locals. The click handlers and
            // request callbacks read several of them later, so they hold the values of whichever
            // row was bound last.
            this.permite_participar = Boolean.parseBoolean(row.getPermite_participar());
            this.fila = Boolean.parseBoolean(row.getFila());
            this.tipo = Integer.parseInt(row.getTipo());
            this.fl_nao_irei = Boolean.parseBoolean(row.getFl_nao_irei());
            this.meuAgendamento = Integer.parseInt(row.getMeuAgendamento());
            this.participacao = Boolean.parseBoolean(row.getParticipacao());

            this.valFecha = row.getFechaSinConvertir();
            this.valIdTurma = row.getId();
            this.valFila = row.getFila();
            this.diaSelect = Integer.parseInt(row.getDiaSelect());
            this.valIdAgenda = row.getId();
            this.valorFecha = row.getFechaSinConvertir();

            /**Convertir Booleano de Fila a Int**/
            if (this.valFila.equals("true")) {
                this.valFilaConvertida = "1";
            } else {
                this.valFilaConvertida = "0";
            }


            // The check image depends only on participacao, whichever button ends up visible.
            if (this.participacao) {
                holder.img_SelectorEstado.setImageDrawable(ContextCompat.getDrawable(context, (R.drawable.btn_check_enabled)));
            } else {
                holder.img_SelectorEstado.setImageDrawable(ContextCompat.getDrawable(context, (R.drawable.btn_check_disabled)));
            }

            // Joinable rows (permite_participar, tipo 2, meuAgendamento 0) show join, leave or
            // leave-queue. Tipo 1 with meuAgendamento 0 shows btn_no_notificacion, and
            // meuAgendamento 1 or 2 shows btn_notificacion. Any other combination shows no button.
            if (this.permite_participar && this.tipo == 2 && this.meuAgendamento == 0) {
                if (!this.participacao) {
                    // With 12 enrolled of 15, valorFila becomes "0"; with 15 of 15 it becomes "1".
                    // The same join button appears either way, and only the queue value sent
                    // differs.
                    if (Integer.parseInt(row.getQtdMatriculados()) < Integer.parseInt(row.getLotacaoMax())) {
                        this.valorFila = "0";
                        holder.btn_participar.setVisibility(View.VISIBLE);
                    } else {
                        this.valorFila = "1";
                        holder.btn_participar.setVisibility(View.VISIBLE);
                    }
                } else {
                    // When already participating, fila false shows btn_no_participar and fila true
                    // shows btn_salir_fila. Both buttons send the same leave request.
                    if (!this.fila) {
                        holder.btn_no_participar.setVisibility(View.VISIBLE);
                    } else {
                        holder.btn_salir_fila.setVisibility(View.VISIBLE);
                    }
                }
            } else if (this.tipo == 1 && this.meuAgendamento == 0) {
                // fl_irei copies fl_nao_irei as text, so false gives "false", and the label
                // switches between the two notification strings to match. The click handler
                // recomputes the same value from its own row.
                if (!this.fl_nao_irei) {
                    this.fl_irei = "false";
                    holder.btn_no_notificacion.setVisibility(View.VISIBLE);
                    holder.btn_no_notificacion.setText(context.getResources().getString(R.string.txt_agenda_btn_no_notificacion));
                } else {
                    this.fl_irei = "true";
                    holder.btn_no_notificacion.setVisibility(View.VISIBLE);
                    holder.btn_no_notificacion.setText(context.getResources().getString(R.string.txt_agenda_btn_notificacion));
                }
            } else if (this.meuAgendamento == 1 || this.meuAgendamento == 2) {
                //Mias Solicitudes
                if (this.meuAgendamento == 1) {
                    this.fl_irei = "false";
                    holder.btn_notificacion.setVisibility(View.VISIBLE);
                    holder.btn_notificacion.setText(context.getResources().getString(R.string.txt_agenda_btn_no_notificacion));
                } else {
                    this.fl_irei = "true";
                    holder.btn_notificacion.setVisibility(View.VISIBLE);
                    holder.btn_notificacion.setText(context.getResources().getString(R.string.txt_agenda_btn_notificacion));
                }
            }

            // Each listener captures its own final row, so the id sent is the clicked row's. The
            // date and token still come from the shared fields.
            holder.btn_participar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Capacity is checked again at click time. If the class is still full and
                        // valorFila was already "1", msg_poner_en_fila_agenda is toasted before
                        // the request, e.g. 15 of 15. Because valorFila is shared, that toast
                        // depends on the last bound row too.
                        if (Integer.parseInt(row.getQtdMatriculados()) < Integer.parseInt(row.getLotacaoMax())) {
                            valorFila = "0";
                        } else {
                            if (valorFila.equals("1")) {
                                Toast.makeText(context, context.getResources().getString(R.string.msg_poner_en_fila_agenda), Toast.LENGTH_SHORT).show();
                            }
                            valorFila = "1";
                        }

                        // Removing the cached agenda entry before the request means the reload
                        // after a success fetches the list from the network rather than the cache.
                        borrarCacheAgenda();

                        valIdTurma = row.getId();
                        llamadaParticipar(urlParticipar, tokenEvo, valFecha, valIdTurma, valorFila);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            holder.btn_no_participar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        borrarCacheAgenda();

                        valIdTurma = row.getId();
                        llamadaNoParticipar(urlNoParticipar, tokenEvo, valIdTurma, valorFecha);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // Sends exactly the same request as btn_no_participar. There is no separate queue
            // parameter, and only the cache clearing happens in the opposite order to the id read.
            holder.btn_salir_fila.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        valIdTurma = row.getId();
                        borrarCacheAgenda();

                        llamadaNoParticipar(urlNoParticipar, tokenEvo, valIdTurma, valorFecha);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            holder.btn_no_notificacion.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Re-reads the flag from the clicked row, because the shared field may
                        // hold another row's value. The mapping matches the one used when binding.
                        fl_nao_irei = Boolean.parseBoolean(row.getFl_nao_irei());
                        if (!fl_nao_irei) {
                            fl_irei = "false";
                        } else {
                            fl_irei = "true";
                        }

                        borrarCacheAgenda();

                        valIdTurma = row.getId();

                        llamadaInformarPresenciaAgendamento(urlInformarPresenciaAgendamento, tokenEvo, valIdTurma, fl_irei);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            holder.btn_notificacion.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Re-reads meuAgendamento from the clicked row for the same reason. Any
                        // value other than 1 sends fl_irei "true".
                        meuAgendamento = Integer.parseInt(row.getMeuAgendamento());

                        if (meuAgendamento == 1) {
                            fl_irei = "false";
                        } else {
                            fl_irei = "true";
                        }

                        borrarCacheAgenda();

                        valIdTurma = row.getId();
                        llamadaInformarPresenciaTurma(urlInformarPresenciaTurma, tokenEvo, valIdTurma, fl_irei, valorFecha);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return vi;
    }

    /**
     * Procedimiento para borrar el cache de la agenda
     **/

    private void borrarCacheAgenda() {
        // Builds the same URL llamadaRecargarDatos would request for the current valFecha and
        // valTake, and removes that entry from the request queue's cache. The removal only hits if
        // valFecha still equals the date in the cached URL; failures are printed and ignored.
        try {
            String urlActividades = context.getResources().getString(R.string.url_agenda);
            StringBuilder urlBuilder = new StringBuilder();
            urlBuilder.append(urlActividades);
            String urlAgenda = urlBuilder.toString()
                    + "id=" + tokenEvo
                    + "&dtAgendamento=" + valFecha
                    + "&take=" + valTake;

            Cache cache = ClassApplication.getInstance().getRequestQueue().getCache();
            cache.remove(urlAgenda);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Procedimineto para participar de la clase
     **/
    private void llamadaParticipar(String valUrl, String valToken, String valFecha, String valIdTurma, String valFila) {
        try {
            StringBuilder urlBuilder = new StringBuilder();
            // Query order is id, idTurma, fila, dataMes. The base URL supplies the separator
            // before id.
            urlBuilder.append(valUrl)
                    .append("id=").append(valToken)
                    .append("&idTurma=").append(valIdTurma)
                    .append("&fila=").append(valFila)
                    .append("&dataMes=").append(valFecha);
            String urlLlamada = urlBuilder.toString();

            // Called before the request is queued. The static ModalCargandoGenerico.pd is
            // dismissed in both callbacks, which Volley delivers on the main thread.
            ModalCargandoGenerico.modalCargandoContextStop(context);
            StringRequest jsonObjReq = new StringRequest(Request.Method.GET, urlLlamada, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    ModalCargandoGenerico.pd.dismiss();
                    procesarDatosParticipar(response);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    ModalCargandoGenerico.pd.dismiss();
                    Toast.makeText(context, context.getResources().getString(R.string.msg_exception1_login), Toast.LENGTH_SHORT).show();
                }
            });

            // The first attempt gets 60 s, followed by one retry. DefaultRetryPolicy grows the
            // timeout by timeout times the multiplier, so the retry waits 120 s before the error
            // callback runs.
            int socketTimeout = 60000;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);
            jsonObjReq.setRetryPolicy(policy);

            ClassApplication.getInstance().addToRequestQueue(jsonObjReq, tareaParticipar);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Procedimiento para procesar la respuesta de participar
     ***/

    private void procesarDatosParticipar(String datos) {

        try {
            // The body must be a JSON object with a FL_RETORNO string. A missing key or a non-JSON
            // body throws and is printed, and then neither a reload nor a toast follows.
            JSONObject jsObjDatos = new JSONObject(datos);
            String flRetorno = jsObjDatos.getString("FL_RETORNO");
            if (flRetorno.equals("true")) {
                /** Obtenemos las fechas para poder recargar las clases del día seleccionado **/
                DiasSemanaActual = Funciones.getDiasSemana();
                // Rebuilds valFecha from the selected day: year Y, month M and day D give "Y/M/D".
                // A diaSelect outside the array throws, and the reload is skipped.
                this.valFecha = Funciones.obtenerFechaYear(DiasSemanaActual[diaSelect]) + "/" + Funciones.obtenerFechaMes(DiasSemanaActual[diaSelect]) + "/" + Funciones.obtenerDiaSemana(DiasSemanaActual[diaSelect]);

                /** Recargamos los datos**/
                urlAgenda = context.getResources().getString(R.string.url_agenda);
                // The reload uses the rebuilt date, and valFecha keeps that value for later joins
                // and cache removals.
                llamadaRecargarDatos(urlAgenda, tokenEvo, valFecha, valTake);

            } else {
                Toast.makeText(context, context.getResources().getString(R.string.msg_exception_agenda), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as llamadaParticipar, without the fila parameter. Here the dialog calls are
     * guarded and their failures swallowed, so the response is still processed if the dialog
     * handle is missing.
     */
    private void llamadaNoParticipar(String valUrl, String valToken, String valIdTurma, String valFecha) {
        try {
            StringBuilder urlBuilder = new StringBuilder();
            urlBuilder.append(valUrl)
                    .append("id=").append(valToken)
                    .append("&idTurma=").append(valIdTurma)
                    .append("&dataMes=").append(valFecha);
            String urlLlamada = urlBuilder.toString();

            try {
                ModalCargandoGenerico.modalCargandoContextStop(context);
            } catch (Exception e) {
            }

            StringRequest jsonObjReq = new StringRequest(Request.Method.GET, urlLlamada, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {

                    try {
                        if (ModalCargandoGenerico.pd != null) {
                            ModalCargandoGenerico.pd.dismiss();
                        }
                    } catch (Exception e) {
                    }

                    procesarDatosNoParticipar(response);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                    try {
                        if (ModalCargandoGenerico.pd != null) {
                            ModalCargandoGenerico.pd.dismiss();
                        }
                    } catch (Exception e) {
                    }

                    Toast.makeText(context, context.getResources().getString(R.string.msg_exception1_login), Toast.LENGTH_SHORT).show();
                }
            });

            int socketTimeout = 60000;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);
            jsonObjReq.setRetryPolicy(policy);

            ClassApplication.getInstance().addToRequestQueue(jsonObjReq, tareaNoParticipar);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * doInBackground passes its five strings in order (url, token, class id, fl_irei, date) to
     * llamadaInformarPresenciaTurma. It returns false only if that call throws, including when
     * fewer than five are given. Since the call only queues a Volley request, the result does not
     * reflect the server's answer.
     */
    private class TareaInformarPresenciaTurma extends AsyncTask<String, Integer, Boolean> {
        protected void onPreExecute() {

        }

        protected Boolean doInBackground(String... params) {
            boolean exito = true;

            try {
                llamadaInformarPresenciaTurma(params[0], params[1], params[2], params[3], params[4]);
            } catch (Exception e) {
                exito = false;
                e.printStackTrace();
            }
            return exito;
        }

        protected void onPostExecute(Boolean result) {
            if (result) {

            }
        }

    }

    /**
     * Reports attendance for a booking, sending idAgenda and fl_irei with no date. Success is
     * handled by procesarDatosInformarPresenciaAgendamento.
     */
    private void llamadaInformarPresenciaAgendamento(String valUrl, String valToken, String valIdAgenda, String valFl_irei) {
        try {
            StringBuilder urlBuilder = new StringBuilder();
            urlBuilder.append(valUrl)
                    .append("id=").append(valToken)
                    .append("&idAgenda=").append(valIdAgenda)
                    .append("&fl_irei=").append(valFl_irei);
            String urlLlamada = urlBuilder.toString();

            ModalCargandoGenerico.modalCargandoContextStop(context);
            StringRequest jsonObjReq = new StringRequest(Request.Method.GET, urlLlamada, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    ModalCargandoGenerico.pd.dismiss();
                    procesarDatosInformarPresenciaAgendamento(response);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    ModalCargandoGenerico.pd.dismiss();
                    Toast.makeText(context, context.getResources().getString(R.string.msg_exception1_login), Toast.LENGTH_SHORT).show();
                }
            });

            int socketTimeout = 60000;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);
            jsonObjReq.setRetryPolicy(policy);

            ClassApplication.getInstance().addToRequestQueue(jsonObjReq, tareaInformarPresenciaAgendamento);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Class variant of the presence report, which also sends the date as data after fl_irei.
     */
    private void llamadaInformarPresenciaTurma(String valUrl, String valToken, String valIdTurma, String valFl_irei, String valFecha) {
        try {
            StringBuilder urlBuilder = new StringBuilder();
            urlBuilder.append(valUrl)
                    .append("id=").append(valToken)
                    .append("&idTurma=").append(valIdTurma)
                    .append("&fl_irei=").append(valFl_irei)
                    .append("&data=").append(valFecha);
            String urlLlamada = urlBuilder.toString();

            ModalCargandoGenerico.modalCargandoContextStop(context);
            StringRequest jsonObjReq = new StringRequest(Request.Method.GET, urlLlamada, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    ModalCargandoGenerico.pd.dismiss();
                    procesarDatosInformarPresenciaTurma(response);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    ModalCargandoGenerico.pd.dismiss();
                    Toast.makeText(context, context.getResources().getString(R.string.msg_exception1_login), Toast.LENGTH_SHORT).show();
                }
            });

            int socketTimeout = 60000;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);
            jsonObjReq.setRetryPolicy(policy);

            ClassApplication.getInstance().addToRequestQueue(jsonObjReq, tareaInformarPresenciaTurma);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Reloads only when the raw body equals "True" exactly. "true" or a JSON-quoted string causes
     * neither a reload nor a message. Unlike join and leave, valFecha is not rebuilt, so the
     * reload uses its current value.
     */
    private void procesarDatosInformarPresenciaTurma(String valDatos) {
        try {
            if (valDatos.equals("True")) {
                urlAgenda = context.getResources().getString(R.string.url_agenda);
                llamadaRecargarDatos(urlAgenda, tokenEvo, valFecha, valTake);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same exact "True" check and reload as the class-presence handler, again with valFecha
     * unchanged.
     */
    private void procesarDatosInformarPresenciaAgendamento(String valDatos) {
        try {
            if (valDatos.equals("True")) {
                urlAgenda = context.getResources().getString(R.string.url_agenda);
                llamadaRecargarDatos(urlAgenda, tokenEvo, valFecha, valTake);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The body is not inspected: any successful response rebuilds the date from diaSelect and
     * reloads.
     */
    private void procesarDatosNoParticipar(String datos) {
        try {
            /** Obtenemos las fechas para poder recargar las clases del día seleccionado **/
            DiasSemanaActual = Funciones.getDiasSemana();
            this.valFecha = Funciones.obtenerFechaYear(DiasSemanaActual[diaSelect]) + "/" + Funciones.obtenerFechaMes(DiasSemanaActual[diaSelect]) + "/" + Funciones.obtenerDiaSemana(DiasSemanaActual[diaSelect]);

            /** Recargamos los datos**/
            urlAgenda = context.getResources().getString(R.string.url_agenda);
            llamadaRecargarDatos(urlAgenda, tokenEvo, valFecha, valTake);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * GET request, since JsonArrayRequest is given no method, for the agenda list. Its URL has the
     * same shape as the key borrarCacheAgenda removes, so a prior removal forces a network fetch.
     * A successful array goes to procesarDatosTareaListarActividades.
     */
    private void llamadaRecargarDatos(String valUrl, String valToken, String valFecha, String valTake) {
        try {
            StringBuilder urlBuilder = new StringBuilder();
            urlBuilder.append(valUrl)
                    .append("id=").append(valToken)
                    .append("&dtAgendamento=").append(valFecha)
                    .append("&take=").append(valTake);

            String urlLlamada = urlBuilder.toString();
            ModalCargandoGenerico.modalCargandoContextStop(context);

            JsonArrayRequest jsonObjReq = new JsonArrayRequest(urlLlamada, new Response.Listener<JSONArray>() {
                @Override
                public void onResponse(JSONArray response) {

                    try {
                        ModalCargandoGenerico.pd.dismiss();
                        procesarDatosTareaListarActividades(response);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    try {
                        ModalCargandoGenerico.pd.dismiss();
                        Toast.makeText(context, context.getResources().getString(R.string.msg_exception1_login), Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            int socketTimeout = 60000;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);
            jsonObjReq.setRetryPolicy(policy);

            ClassApplication.getInstance().addToRequestQueue(jsonObjReq, tareaRefrescarInfo);

        } catch (Exception ex) {
            ex.printStackTrace();
        }


    }

    private void error(VolleyError error) {

    }


    /**
     * Turns each array element into a model. Each new row gets the adapter's current valFecha and
     * diaSelect, so binding it again keeps the same day and date.
     */
    private void procesarDatosTareaListarActividades(JSONArray jsArrayDatos) {
        try {
            JSONObject jsonObject;
            _itemsCopia.clear();
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

            for (int i = 0; i < jsArrayDatos.length(); i++) {
                jsonObject = jsArrayDatos.getJSONObject(i);

                fecha = jsonObject.getString("DtInicio");//Fecha sin convertir

                // Splits DtInicio on '(' and ')': for "a(5)b" the tokens are "a", "5" and "b", and
                // the second, "5", is converted. A value with fewer than two tokens throws
                // NoSuchElementException, which aborts the whole refresh.
                this.st = new StringTokenizer(fecha, "()");
                this.valFechaConvert = st.nextToken();
                this.valFecha1Convert = st.nextToken();

                String valFechaConvertida = Funciones.convertMiliFecha(valFecha1Convert);//Fecha Convertida

                // The argument order must match the model constructor's parameter order. Every key
                // is read with getString, so a missing field also aborts the refresh.
                Model_ListadoActividades_Home item = new Model_ListadoActividades_Home(valFechaConvertida,
                        jsonObject.getString("descricao"),
                        jsonObject.getString("id"),
                        jsonObject.getString("fila"),
                        jsonObject.getString("Tipo"),
                        jsonObject.getString("qtdMatriculados"),
                        jsonObject.getString("inicio"),
                        jsonObject.getString("lotacaoMax"),
                        jsonObject.getString("DtInicio"),
                        jsonObject.getString("fl_nao_irei"),
                        jsonObject.getString("periodo"),
                        jsonObject.getString("meuAgendamento"),
                        jsonObject.getString("permite_participar"),
                        jsonObject.getString("participacao"),
                        valFecha,
                        diaSelect + ""
                );
                this._itemsCopia.add(item);
            }

            // Swapping only after the loop finishes keeps the old rows visible if any element
            // fails. notifyDataSetChanged then makes the list call getView again, which rebinds
            // the shared fields from the new rows.
            this._items.clear();
            this._items.addAll(_itemsCopia);
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
