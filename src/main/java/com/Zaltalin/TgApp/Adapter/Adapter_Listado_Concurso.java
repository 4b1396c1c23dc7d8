/*
 * Shows contests as an expandable list where each header row carries a title, an enrolment icon
 * and an expand arrow, and its single child row holds an enrolment switch and two buttons. The
 * buttons open the prizes or ranking screen for that contest. Flipping the switch starts a
 * background task that posts a sync request with the stored access token, centre id and contest
 * id. The task reads the "Result" code and the refreshed contest array from the reply. On success
 * it clears a cached prizes response and rebuilds both backing lists from that array. The host
 * should call destroy() when it goes away, to cancel running tasks and queued requests of both
 * tags.
 */
package com.Zaltalin.TgApp.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.Funciones.ModalCargandoGenerico;
import com.Zaltalin.TgApp.Premios.Concurso.Activity_Concurso_Ver_Premios;
import com.Zaltalin.TgApp.Premios.Concurso.Activity_Concurso_Ver_Ranking;
import com.Zaltalin.TgApp.Premios.Model_ArrayConcurso_WS;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.Headers.EmptyHeaders;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.VolleyRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Adapter_Listado_Concurso extends BaseExpandableListAdapter {

    /**
     * Volley request tags; the same tags are used when sending a request and when cancelling
     * queued ones, in both postData methods and in destroy().
     */
    private static final String INSCRIBIR_CONCURSO_TAG="inscribir_concurso";
    private static final String BORRAR_CONCURSO_TAG="borrar_concurso";
    private LayoutInflater vi;
    /**
     * Header and child lists are kept parallel: index i in each holds a separate copy of the same
     * contest, and cargarDatos rebuilds both together.
     */
    private ArrayList<Model_ArrayConcurso_WS> _listDataHeader;
    private ArrayList<Model_ArrayConcurso_WS> _listDataChildItem;
    private TareaInscribirConcurso tareaInscribirConcurso;
    private TareaBorrarInscripcion tareaBorrarInscripcion;
    private Context context;
    /**
     * idConcurso and result are shared by both task types; result is written on the worker thread
     * and read right after in doInBackground.
     */
    private String idConcurso,accesToken,result;
    /**
     * Reused for every navigation: it is cleared and refilled with exactly one item before each
     * Intent is built.
     */
    private ArrayList listItemSelect;
    /**
     * Filled by procesarArrayConcurso with the contest list returned by an enrol or unenrol call,
     * then handed to cargarDatos.
     */
    private ArrayList listDatosRanking;
    /**
     * While true, switch changes do not start any request; getChildView sets it to false only
     * after the initial checked state is applied.
     */
    private boolean isInitTrigger = true;
    private int idCentro,valInscrito,puedeSuscribir;
    /**
     * Static, so it is shared by every adapter instance and both task types; each task clears it
     * when it starts, a failing task sets it, and that task's onPostExecute clears it.
     */
    static boolean errored=false;

    /**
     * Both input lists are copied, so later changes to the caller's lists do not reach the
     * adapter. The token falls back to "valor_por_defecto" and idCentro to 0 when the
     * "PreferenciaLogin" preferences lack them.
     */
    public Adapter_Listado_Concurso(Context context, List<Model_ArrayConcurso_WS> listDataHeader, List<Model_ArrayConcurso_WS> listDataChildItem) {
        this.context = context;
        this._listDataHeader = new ArrayList<>();
        this._listDataHeader.addAll(listDataHeader);
        this._listDataChildItem = new ArrayList<>();
        this._listDataChildItem.addAll(listDataChildItem);
        SharedPreferences prefes = context.getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        accesToken = prefes.getString("accessToken", "valor_por_defecto");
        idCentro = prefes.getInt("idCentro", 0);

        listItemSelect = new ArrayList();
        listDatosRanking = new ArrayList();
        vi = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Each task is cancelled with interruption and its field nulled. The matching tag's pending
     * Volley requests are cancelled even when no task exists, and a failure in one cancel does not
     * skip the other.
     */
    public void destroy(){
        try {
            if (tareaInscribirConcurso !=null) {
                tareaInscribirConcurso.cancel(true);
                tareaInscribirConcurso = null;
            }
        } catch (Exception e){
            e.printStackTrace();
        }
        ClassApplication.getInstance().cancelPendingRequests(INSCRIBIR_CONCURSO_TAG);

        try {
            if (tareaBorrarInscripcion !=null) {
                tareaBorrarInscripcion.cancel(true);
                tareaBorrarInscripcion = null;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        ClassApplication.getInstance().cancelPendingRequests(BORRAR_CONCURSO_TAG);
    }

    @Override
    public int getGroupCount() {
        return this._listDataHeader.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each contest always has exactly one child row, which holds its details and actions.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this._listDataHeader.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Uses only groupPosition, because child lists are one-to-one with headers.
        return this._listDataChildItem.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView, ViewGroup parent) {
        final Model_ArrayConcurso_WS itemHeader = (Model_ArrayConcurso_WS) getGroup(groupPosition);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewHolder holder = new ViewHolder();
        View view = inflater.inflate(R.layout.item_list_group_concurso, null);
        holder.txt_titulo_concurso=(TextView) view.findViewById(R.id.txt_titulo_concurso);
        Funciones.setFont(context,holder.txt_titulo_concurso);
        holder.txt_titulo_concurso.setText(itemHeader.getTitulo().toUpperCase());

        holder.img_selector_logro_gris=(ImageView)view.findViewById(R.id.img_selector_logro_gris);
        holder.img_selector_logro_rojo=(ImageView)view.findViewById(R.id.img_selector_logro_rojo);

        // 1 shows the red icon. 0 and any other value, for example 2, show the grey one.
        valInscrito=Integer.parseInt(itemHeader.getInscrito());
        if(valInscrito==0) {
            holder.img_selector_logro_gris.setVisibility(View.VISIBLE);
            holder.img_selector_logro_rojo.setVisibility(View.INVISIBLE);
        }else if(valInscrito==1){
            holder.img_selector_logro_gris.setVisibility(View.INVISIBLE);
            holder.img_selector_logro_rojo.setVisibility(View.VISIBLE);
        }else{
            holder.img_selector_logro_gris.setVisibility(View.VISIBLE);
            holder.img_selector_logro_rojo.setVisibility(View.INVISIBLE);
        }

        holder.img_flecha_list=(ImageView)view.findViewById(R.id.img_flecha_list);
        holder.img_flecha_list_collapse=(ImageView)view.findViewById(R.id.img_flecha_list_collapse);

        // Only one of the two arrow images is visible at a time, chosen by the group's expanded
        // state.
        if(isExpanded){
            holder.img_flecha_list_collapse.setVisibility(View.VISIBLE);
            holder.img_flecha_list.setVisibility(View.GONE);
        }else{
            holder.img_flecha_list_collapse.setVisibility(View.GONE);
            holder.img_flecha_list.setVisibility(View.VISIBLE);
        }

        if(this.getChildrenCount(groupPosition)==0){
            holder.img_flecha_list_collapse.setVisibility(View.GONE);
            holder.img_flecha_list.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        isInitTrigger=true;
        // The row's data comes from the header list through getGroup, not from _listDataChildItem.
        final Model_ArrayConcurso_WS  itemChildItem = (Model_ArrayConcurso_WS) getGroup(groupPosition);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewHolder holder = new ViewHolder();
        View view = inflater.inflate(R.layout.item_childitem_list_concurso, null);

        holder.txt_descripcion_concurso = (TextView) view.findViewById(R.id.txt_descripcion_concurso);
        Funciones.setFont(context,holder.txt_descripcion_concurso);
        holder.txt_descripcion_concurso.setText(itemChildItem.getLogroConseguido());

        holder.txt_inscribete = (TextView) view.findViewById(R.id.txt_inscribete);
        Funciones.setFont(context, holder.txt_inscribete);

        holder.switch_inscripcion = (Switch) view.findViewById(R.id.switch_inscripcion);
        // Resets the switch before any listener is attached, so this call cannot start a request.
        holder.switch_inscripcion.setChecked(false);

        // Both fields must be integer strings or parseInt throws. Example: inscrito=0,
        // puedeSuscribir=1 gives an unchecked visible switch; inscrito=1 gives a checked one
        // whatever puedeSuscribir is; inscrito=0, puedeSuscribir=0 hides the switch and its label.
        int inscrito= Integer.parseInt(itemChildItem.getInscrito());
        puedeSuscribir= Integer.parseInt(itemChildItem.getPuedeSuscribir());

        if(inscrito==0 && puedeSuscribir==1){
            holder.switch_inscripcion.setChecked(false);
            holder.switch_inscripcion.setVisibility(View.VISIBLE);
            holder.txt_inscribete.setVisibility(View.VISIBLE);
        }else if(inscrito==1){
            holder.switch_inscripcion.setChecked(true);
            holder.switch_inscripcion.setVisibility(View.VISIBLE);
            holder.txt_inscribete.setVisibility(View.VISIBLE);
        }else{
            holder.switch_inscripcion.setVisibility(View.INVISIBLE);
            holder.txt_inscribete.setVisibility(View.INVISIBLE);
        }

        // Cleared before the listener is attached, so only later user toggles pass the guard
        // below.
        isInitTrigger=false;

        holder.switch_inscripcion.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //Activado: inscribe. Desactivado: borra la inscripcion
                if (isChecked == true) {
                    if (!isInitTrigger) {
                        try {
                            idConcurso = itemChildItem.getIdConcurso();
                            tareaInscribirConcurso = new TareaInscribirConcurso();
                            // The params order must match doInBackground: token, centre id as
                            // text, contest id. A new task is created per toggle, and the field
                            // keeps only the latest for destroy().
                            tareaInscribirConcurso.execute(accesToken, String.valueOf(idCentro), idConcurso);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    if (!isInitTrigger) {
                        try {
                            idConcurso = itemChildItem.getIdConcurso();
                            tareaBorrarInscripcion = new TareaBorrarInscripcion();
                            tareaBorrarInscripcion.execute(accesToken, String.valueOf(idCentro), idConcurso);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });

        holder.btn_ver_premios=(Button)view.findViewById(R.id.btn_ver_premios);
        Funciones.setFont(context,holder.btn_ver_premios);
        holder.btn_ver_premios.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navegateToPremios(itemChildItem);
            }
        });

        holder.btn_ver_ranking=(Button)view.findViewById(R.id.btn_ver_ranking);
        Funciones.setFont(context,holder.btn_ver_ranking);
        holder.btn_ver_ranking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navegateToRanking(itemChildItem);
            }
        });
        return view;
    }

    /**
     * startActivity runs before the cast to Activity, so a non-Activity context still starts the
     * screen. The cast failure is then caught and printed, and no transition animation runs.
     */
    private void navegateToPremios(Model_ArrayConcurso_WS itemChildItem){
        try {
            listItemSelect.clear();
            listItemSelect.add(itemChildItem);
            Intent intent = new Intent(context, Activity_Concurso_Ver_Premios.class);
            // The target screen reads the one selected contest from the "ListaItemSelect" extra.
            intent.putParcelableArrayListExtra("ListaItemSelect", listItemSelect);
            context.startActivity(intent);
            ((Activity)context).overridePendingTransition(R.anim.left_in, R.anim.left_out);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Same flow as navegateToPremios but targets the ranking screen; it shares the listItemSelect
     * buffer.
     */
    private void navegateToRanking(Model_ArrayConcurso_WS itemChildItem){
        try {
            listItemSelect.clear();
            listItemSelect.add(itemChildItem);
            Intent intent = new Intent(context, Activity_Concurso_Ver_Ranking.class);
            intent.putParcelableArrayListExtra("ListaItemSelect", listItemSelect);
            context.startActivity(intent);
            ((Activity)context).overridePendingTransition(R.anim.left_in, R.anim.left_out);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    /**
     * Runs on the AsyncTask worker thread because postSync blocks. It sets result from the
     * response field "Result" and refills listDatosRanking from the "concurso" array. That array
     * is JSON text inside the string field "d" of the outer "d" object. Any failure is swallowed
     * and leaves result null.
     */
    public void postDataInscribirse(String valAccessToken, String valIdCentro, String valIdConcurso) {
        try{
            // The final URL is base + endpoint + the literal "1".
            String inscribirseURL=ClassApplication.getContext().getString(R.string.url_base_servicios)+
                    ClassApplication.getContext().getString(R.string.url_inscribir_usuario_concurso)+"1";

            // Drops any still-queued enrol request before sending a new one.
            ClassApplication.getInstance().cancelPendingRequests(INSCRIBIR_CONCURSO_TAG);
            VolleyRequest vr = new VolleyRequest();
            JSONObject params = new JSONObject();
            params.put("accessToken", valAccessToken);
            params.put("idCentro",valIdCentro);
            params.put("idConcurso",valIdConcurso);

            // postSync returns only after the reply arrives. The reply is expected to look like
            // {"d": {"Result": ..., "d": "<json text with a concurso array>"}}.
            JSONObject obj = vr.postSync(inscribirseURL, params, new EmptyHeaders(), false, INSCRIBIR_CONCURSO_TAG);
            obj = obj.getJSONObject("d");

            String d = obj.getString("d");
            // result is set before the inner array is parsed, so a bad "concurso" payload still
            // leaves a result code, unless the catch below resets it to null.
            result = obj.getString("Result");

            JSONArray jsonArrayConcurso = new JSONObject(d).getJSONArray("concurso");
            procesarArrayConcurso(jsonArrayConcurso);

        } catch (Exception e){
            e.printStackTrace();
            result = null;
        }
    }

    /**
     * The list is cleared first. Items are then appended in array order, and an exception partway
     * leaves only the items parsed so far, since it is caught here and never reaches the caller.
     */
    private void procesarArrayConcurso(JSONArray jsArrayDatos) throws JSONException {
        try {
            listDatosRanking.clear();
            for (int i = 0; i < jsArrayDatos.length(); i++) {
                JSONObject json = (JSONObject) jsArrayDatos.get(i);
                Model_ArrayConcurso_WS item = new Model_ArrayConcurso_WS(json);
                listDatosRanking.add(item);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private class TareaInscribirConcurso extends AsyncTask<String, Integer, Boolean> {
        @Override
        protected Boolean doInBackground(String... params) {
            errored=false;
            try {
                postDataInscribirse(params[0],params[1],params[2]);
                // "0" means success. When postDataInscribirse failed, result is null, so equals
                // throws, the catch sets errored, and false is returned.
                if (result.equals("0")) {
                    return true;
                }else{
                    return false;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                errored=true;
                return false;
            }
        }

        /**
         * This loading call is paired with the ModalCargandoGenerico.pd.dismiss() in
         * onPostExecute.
         */
        protected void onPreExecute() {
            ModalCargandoGenerico.modalCargandoContextStop(context);
        }

        /**
         * This result parameter shadows the outer String field. Both the errored path and a
         * non-"0" code show the same toast.
         */
        protected void onPostExecute(Boolean result) {
            ModalCargandoGenerico.pd.dismiss();
            if(errored==false){
                if (result) {
                    try {
                        //Borra la cache
                        try {
                            // Removes the cached response stored under base URL + prizes endpoint,
                            // so the next prizes load is fetched again instead of served from
                            // cache.
                            ClassApplication.getInstance().getRequestQueue().getCache().remove(context.getResources().getString(R.string.url_base_servicios) + context.getResources().getString(R.string.endpoint_get_premios));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Set before cargarDatos; the guard stays on until getChildView redraws
                        // rows and clears it.
                        isInitTrigger=true;
                        cargarDatos(listDatosRanking);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(context, context.getResources().getText(R.string.msg_exception7_login), Toast.LENGTH_SHORT).show();
                }
            }else{
                errored=false;
                Toast.makeText(context, context.getResources().getText(R.string.msg_exception7_login), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Mirrors postDataInscribirse with the leave-contest endpoint and BORRAR_CONCURSO_TAG. It
     * fills result and listDatosRanking the same way, and sets result to null on any failure.
     */
    public void postDataBorrarInscripcion(String valAccessToken, String valIdCentro, String valIdConcurso) {
        try {
            String borrarInscripcionURL=ClassApplication.getContext().getString(R.string.url_base_servicios)+
                    ClassApplication.getContext().getString(R.string.url_salir_usuario_concurso)+"1";

            ClassApplication.getInstance().cancelPendingRequests(BORRAR_CONCURSO_TAG);
            VolleyRequest vr = new VolleyRequest();
            JSONObject params = new JSONObject();
            params.put("accessToken", valAccessToken);
            params.put("idCentro",valIdCentro);
            params.put("idConcurso",valIdConcurso);

            JSONObject obj = vr.postSync(borrarInscripcionURL, params, new EmptyHeaders(), false,BORRAR_CONCURSO_TAG);
            obj = obj.getJSONObject("d");

            String d = obj.getString("d");
            result = obj.getString("Result");

            JSONArray jsonArrayConcurso = new JSONObject(d).getJSONArray("concurso");
            procesarArrayConcurso(jsonArrayConcurso);

        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
    }

    /**
     * Same flow as TareaInscribirConcurso, but it calls postDataBorrarInscripcion.
     */
    private class TareaBorrarInscripcion extends AsyncTask<String, Integer, Boolean> {
        @Override
        protected Boolean doInBackground(String... params) {
            errored=false;
            try {
                postDataBorrarInscripcion(params[0],params[1],params[2]);
                // A null result after a failed post makes equals throw, so this path ends in the
                // errored branch.
                if (result.equals("0")) {
                    return true;
                }else{
                    return false;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                errored=true;
                return false;
            }
        }

        protected void onPreExecute() {
            ModalCargandoGenerico.modalCargandoContextStop(context);
        }

        protected void onPostExecute(Boolean result) {
            ModalCargandoGenerico.pd.dismiss();
            if(errored==false){
                if (result) {
                    try {
                        //Borra la cache
                        try {
                            ClassApplication.getInstance().getRequestQueue().getCache().remove(context.getResources().getString(R.string.url_base_servicios) + context.getResources().getString(R.string.endpoint_get_premios));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        isInitTrigger=true;
                        // Rebuilds the list from the contests returned by the leave call, which
                        // refreshes each switch and icon.
                        cargarDatos(listDatosRanking);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(context, context.getResources().getText(R.string.msg_exception7_login), Toast.LENGTH_SHORT).show();
                }
            }else{
                errored=false;
                Toast.makeText(context, context.getResources().getText(R.string.msg_exception7_login), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Expects Model_ArrayConcurso_WS items. Both backing lists are cleared, then each item is
     * copied field by field into two new objects, one per list. notifyDataSetChanged runs only if
     * the whole loop finishes.
     */
    private void cargarDatos(ArrayList listDatos) {
        try {
            _listDataHeader.clear();
            _listDataChildItem.clear();
            Model_ArrayConcurso_WS item;
            String yI, inscritos, idConcurso, id, mI, titulo, mF, mE, inscrito, dI, dF, yF, dE, yE, rutaFoto,logroConseguido,nSociosPremiados,puedeSuscribir,codigo,equipo;
            for (int i = 0; i < listDatos.size(); i++) {
                item = (Model_ArrayConcurso_WS) listDatos.get(i);
                yI = item.getyI();
                inscritos = item.getInscritos();
                idConcurso = item.getIdConcurso();
                id = item.getId();
                mI = item.getmI();
                titulo = item.getTitulo();
                mF = item.getmF();
                mE = item.getmE();
                inscrito = item.getInscrito();
                dI = item.getdI();
                dF = item.getdF();
                yF = item.getyF();
                dE = item.getdF();
                yE = item.getyE();
                rutaFoto = item.getRutaFoto();
                logroConseguido=item.getLogroConseguido();
                nSociosPremiados = item.getnSociosPremiados();
                puedeSuscribir=item.getPuedeSuscribir();
                codigo=item.getCodigo();
                equipo=item.getEquipo();

                // The argument order must match the Model_ArrayConcurso_WS constructor exactly.
                _listDataHeader.add(new Model_ArrayConcurso_WS(yI, inscritos, idConcurso, id, mI, titulo, mF, mE, inscrito, dI, dF, yF, dE, yE, rutaFoto, logroConseguido,nSociosPremiados,puedeSuscribir,codigo,equipo));
                _listDataChildItem.add(new Model_ArrayConcurso_WS(yI, inscritos, idConcurso, id, mI, titulo, mF, mE, inscrito, dI, dF, yF, dE, yE, rutaFoto, logroConseguido,nSociosPremiados,puedeSuscribir,codigo,equipo));
            }
            notifyDataSetChanged();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Holds the row's looked-up views. A new holder is built per call and is not stored on the
     * view.
     */
    static class ViewHolder {
        Button btn_ver_premios, btn_ver_ranking;
        Switch switch_inscripcion;
        TextView txt_titulo_concurso,txt_descripcion_concurso,txt_inscribete;
        ImageView img_flecha_list;
        ImageView img_flecha_list_collapse;
        ImageView img_selector_logro_gris;
        ImageView img_selector_logro_rojo;
    }
}
