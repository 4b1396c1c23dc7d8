/*
 * Shows rankings in an expandable list and lets the user join or leave each one from its child
 * row. Each group header shows a ranking title and a joined indicator, and each group has exactly
 * one child with the description, a join switch and two buttons that open the prizes and ranking
 * screens. Toggling the switch starts an AsyncTask whose background step posts to the web service,
 * stores the Result code in a shared field and parses the returned ranking array into
 * listDatosRanking. On success, onPostExecute rebuilds both backing lists from that array and
 * refreshes the list. The access token and centre id come from shared preferences at construction,
 * and destroy cancels any running task and tagged Volley request.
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
import com.Zaltalin.TgApp.Premios.Model_ArrayRanking_WS;
import com.Zaltalin.TgApp.Premios.Ranking.Activity_Ranking_Ver_Premios;
import com.Zaltalin.TgApp.Premios.Ranking.Activity_Ver_Ranking;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.Headers.EmptyHeaders;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.VolleyRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Adapter_Listado_Ranking extends BaseExpandableListAdapter {

    private Context context;
    /**
     * Header items, indexed by group position; rebuilt by cargarDatos in step with the child list
     * so both always hold one item per group.
     */
    private ArrayList<Model_ArrayRanking_WS> _listDataHeader;
    /**
     * Child items, one per group at the same index as its header, since each group has exactly one
     * child.
     */
    private ArrayList<Model_ArrayRanking_WS> _listDataChildItem;
    /**
     * Written by getGroupView from the header item currently being bound; it only drives the
     * indicator choice in that call.
     */
    private int valInscrito;

    /**
     * Read once in the constructor; if the preference is missing it holds the default string from
     * getString, which is then posted as is.
     */
    private String accesToken;
    /**
     * Centre id from preferences, 0 when absent; sent to the service as a decimal string.
     */
    private int idCentro;
    /**
     * Overwritten each time a child view is bound, so it holds the value of the last child drawn,
     * not of any particular group.
     */
    private int puedeSuscribir;

    /**
     * Filled on the background thread by procesarArrayRanking and read on the main thread by
     * onPostExecute through cargarDatos.
     */
    private ArrayList listDatosRanking;
    /**
     * Reused single-item lists that carry the tapped ranking as a parcelable extra; cleared before
     * each navigation so they never hold more than one item.
     */
    private ArrayList listItemSelect;
    private ArrayList listRankingSelect;

    /**
     * Result code of the last subscribe or unsubscribe call, shared by both tasks; null when the
     * call or its parsing threw.
     */
    private String result;
    private String idRanking;

    /**
     * Only the most recently started task of each kind is kept, so destroy can cancel at most one
     * of each.
     */
    private TareaInscribirRanking tareaInscribirRanking;
    private TareaBorrarInscripcion tareaBorrarInscripcion;

    /**
     * Volley request tags used both when posting and when cancelling, so a new post or destroy can
     * drop requests still queued under the same tag.
     */
    private static final String BORRAR_RANKING_TAG = "borrar_ranking";
    private static final String INSCRIBIR_RANKING_TAG = "inscribir_ranking";

    private LayoutInflater vi;

    /**
     * The given lists are copied, so later changes by the caller do not reach the adapter and
     * cargarDatos can clear its own copies.
     */
    public Adapter_Listado_Ranking(Context context, List<Model_ArrayRanking_WS> listDataHeader, List<Model_ArrayRanking_WS> listDataChildItem) {
        this.context = context;

        this._listDataHeader = new ArrayList<>();
        this._listDataHeader.addAll(listDataHeader);

        this._listDataChildItem = new ArrayList<>();
        this._listDataChildItem.addAll(listDataChildItem);

        // The preference file and key names must match whatever writes the login data; missing
        // keys fall back to the defaults here.
        SharedPreferences prefes = context.getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        accesToken = prefes.getString("accessToken", "valor_por_defecto");
        idCentro = prefes.getInt("idCentro", 0);

        listItemSelect = new ArrayList();
        listRankingSelect = new ArrayList();
        listDatosRanking = new ArrayList();
        
        vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    /**
     * Each cancel sits in its own try so a failure on one task still lets the other task and both
     * Volley tags be cancelled. A task cancelled with cancel(true) gets onCancelled instead of
     * onPostExecute, so its toast and list refresh do not run.
     */
    public void destroy(){
        try{
            if(tareaInscribirRanking != null){
                tareaInscribirRanking.cancel(true);
                tareaInscribirRanking = null;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        
        ClassApplication.getInstance().cancelPendingRequests(INSCRIBIR_RANKING_TAG); //id para el gestor de peticiones volley

        try{
            if(tareaBorrarInscripcion != null){
                tareaBorrarInscripcion.cancel(true);
                tareaBorrarInscripcion = null;
            }
        }catch(Exception e){
            e.printStackTrace();
        }

        ClassApplication.getInstance().cancelPendingRequests(BORRAR_RANKING_TAG); //id para el gestor de peticiones volley
    }

    @Override
    public int getGroupCount() {
        return this._listDataHeader.size();
    }

    /**
     * Every group has exactly one child, the detail row for that ranking.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this._listDataHeader.get(groupPosition);
    }


    /**
     * childPosition is ignored because the only child of a group sits at the group's own index in
     * the child list.
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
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

    /**
     * Ids are plain positions, and cargarDatos replaces every item, so they are reported as
     * unstable.
     */
    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * A new view is inflated on every call and convertView is ignored, so the ViewHolder is only a
     * local bag of views and no recycled state carries over between rows.
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        final Model_ArrayRanking_WS itemHeader = (Model_ArrayRanking_WS) getGroup(groupPosition);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        final ViewHolder holder = new ViewHolder();
        View view = inflater.inflate(R.layout.item_list_group_ranking, null);

        holder.txt_titulo_ranking = view.findViewById(R.id.txt_titulo_ranking); //Titulo header
        Funciones.setFont(context, holder.txt_titulo_ranking);
        holder.txt_titulo_ranking.setText(itemHeader.getTitulo().toUpperCase());


        holder.img_selector_logro_gris = view.findViewById(R.id.img_selector_logro_gris);
        holder.img_selector_logro_rojo = view.findViewById(R.id.img_selector_logro_rojo);

        // getInscrito is parsed with Integer.parseInt; a non-numeric value throws
        // NumberFormatException, which is not caught here.
        this.valInscrito = Integer.parseInt(itemHeader.getInscrito());

        // 1 shows the red indicator; 0 and any other number, for example 2, fall through to the
        // grey one.
        if(this.valInscrito==0){ //El usuario no esta inscrito al ranking
            holder.img_selector_logro_gris.setVisibility(View.VISIBLE);
            holder.img_selector_logro_rojo.setVisibility(View.INVISIBLE);
        }else if(this.valInscrito == 1){ //El usuario si esta inscrito al ranking
            holder.img_selector_logro_rojo.setVisibility(View.VISIBLE);
            holder.img_selector_logro_gris.setVisibility(View.INVISIBLE);
        }else{ //El usuario no esta inscrito al ranking por defecto a 0
            holder.img_selector_logro_gris.setVisibility(View.VISIBLE);
            holder.img_selector_logro_rojo.setVisibility(View.INVISIBLE);
        }


        //Cuando se despliega el ranking
        holder.img_flecha_list = (ImageView) view.findViewById(R.id.img_flecha_list);
        holder.img_flecha_list_collapse = (ImageView) view.findViewById(R.id.img_flecha_list_collapse);

        // While a group is expanded the collapse arrow shows; when collapsed the expand arrow
        // shows.
        if (isExpanded){
            holder.img_flecha_list_collapse.setVisibility(View.VISIBLE);
            holder.img_flecha_list.setVisibility(View.GONE);
        } else{
            holder.img_flecha_list_collapse.setVisibility(View.GONE);
            holder.img_flecha_list.setVisibility(View.VISIBLE);
        }

        // Both arrows are hidden only for a group with no children, which cannot happen while
        // getChildrenCount returns 1.
        if (getChildrenCount(groupPosition) == 0) {
            holder.img_flecha_list_collapse.setVisibility(View.GONE);
            holder.img_flecha_list.setVisibility(View.GONE);
        }


        return view;
    }

    private boolean valSwitchInscripcion = false;
    private boolean isInitTrigger = true; //Para controlar cuando se produce el evento onCheckedChangeListener


    /**
     * Binds the detail row: description, join switch, and buttons that open the prizes and ranking
     * screens for the same item.
     */
    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        // isInitTrigger is one adapter-wide flag, not one per row; it is true only while a row is
        // being bound, so the listener ignores switch changes made during binding.
        isInitTrigger = true;

        // The data comes from the header list at the same group index, which cargarDatos fills
        // with an equal copy of each child item.
        final Model_ArrayRanking_WS itemChildItem = (Model_ArrayRanking_WS) getGroup(groupPosition);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        final ViewHolder holder = new ViewHolder();
        View view = inflater.inflate(R.layout.item_childitem__list_ranking, null);

        holder.txt_descripcion_ranking = view.findViewById(R.id.txt_descripcion_ranking); //Descripcion ranking
        Funciones.setFont(context, holder.txt_descripcion_ranking);
        holder.txt_descripcion_ranking.setText(itemChildItem.getDescripcion());

        holder.txt_inscribete = view.findViewById(R.id.txt_inscribete);
        Funciones.setFont(context, holder.txt_inscribete);


        holder.switch_inscripcion = (Switch) view.findViewById(R.id.switch_inscripcion);
        holder.switch_inscripcion.setChecked(false);


        // Worked cases: inscrito 0 with puedeSuscribir 1 shows an unchecked switch; inscrito 1
        // shows a checked switch whatever puedeSuscribir is; inscrito 0 with puedeSuscribir 0
        // hides the switch and its label. INVISIBLE keeps the space in the layout.
        int inscrito = Integer.parseInt(itemChildItem.getInscrito());
        puedeSuscribir = Integer.parseInt(itemChildItem.getPuedeSuscribir());


        if (inscrito==0 && puedeSuscribir==1){ //Muestra el switch en gris desactivado
            holder.switch_inscripcion.setChecked(false);
            holder.switch_inscripcion.setVisibility(View.VISIBLE);
            holder.txt_inscribete.setVisibility(View.VISIBLE);

        }else if(inscrito==1){ //Usuario inscrito el switch en azul activado
            holder.switch_inscripcion.setChecked(true);
            holder.switch_inscripcion.setVisibility(View.VISIBLE);
            holder.txt_inscribete.setVisibility(View.VISIBLE);

        }else{ //El switch desaparece por completo
            holder.switch_inscripcion.setVisibility(View.INVISIBLE);
            holder.txt_inscribete.setVisibility(View.INVISIBLE);
        }

        // The listener is attached only after this point, so the setChecked calls above do not
        // reach it.
        isInitTrigger = false;

        // Checking starts a join task and unchecking starts a leave task, each with the token,
        // centre id as a string and the row's ranking id. Each toggle creates a new task and
        // replaces the field, so only the latest one can be cancelled by destroy.
        holder.switch_inscripcion.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    if(isInitTrigger == false){
                        try{
                            idRanking = itemChildItem.getIdRanking();

                            tareaInscribirRanking = new TareaInscribirRanking();
                            tareaInscribirRanking.execute(accesToken, String.valueOf(idCentro), idRanking);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }else{
                    if(isInitTrigger == false){

                        try{
                            idRanking = itemChildItem.getIdRanking();
                            tareaBorrarInscripcion = new TareaBorrarInscripcion();
                            tareaBorrarInscripcion.execute(accesToken, String.valueOf(idCentro), idRanking);
                        } catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }
            }
        });

        //Abrir listado premios
        holder.btn_ver_premios = (Button) view.findViewById(R.id.btn_ver_premios);
        Funciones.setFont(context, holder.btn_ver_premios);
        // Each button captures its row's item, so a tap opens the screen for that ranking even
        // after other rows have been bound.
        holder.btn_ver_premios.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navegateToPremios(itemChildItem);
            }
        });

        //Abrir ranking
        holder.btn_ver_ranking = (Button) view.findViewById(R.id.btn_ver_ranking);
        Funciones.setFont(context, holder.btn_ver_ranking);
        holder.btn_ver_ranking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navegateToRanking(itemChildItem);
            }
        });

        return view;
    }

    /**
     * The item is sent as a one-element parcelable list, so Model_ArrayRanking_WS must be
     * Parcelable. The cast to Activity for the slide animation needs an Activity context; any
     * failure is caught and only logged.
     */
    private void navegateToPremios(Model_ArrayRanking_WS itemChildItem){
        try{

            listItemSelect.clear();
            listItemSelect.add(itemChildItem);

            Intent siguiente = new Intent(context, Activity_Ranking_Ver_Premios.class);
            siguiente.putParcelableArrayListExtra("ListaItemSelect", listItemSelect);
            context.startActivity(siguiente);
            ((Activity) context).overridePendingTransition(R.anim.left_in, R.anim.left_out);

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void navegateToRanking(Model_ArrayRanking_WS itemChildItem){
        try{

            listRankingSelect.clear();
            listRankingSelect.add(itemChildItem);

            Intent siguiente = new Intent(context, Activity_Ver_Ranking.class);
            siguiente.putParcelableArrayListExtra("RankingSelect", listRankingSelect);
            context.startActivity(siguiente);
            ((Activity) context).overridePendingTransition(R.anim.left_in, R.anim.left_out);

        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Child rows are not selectable as a whole; interaction goes through the switch and buttons
     * inside them.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    /**
     * Blocks on postSync, so it must run off the main thread, as it does from doInBackground. The
     * URL is the base service URL plus the join endpoint plus a trailing "1".
     */
    private void postDataInscribirse(String valAccessToken, String valIdCentro, String valIdRanking){
        try{

            String inscripcionURL = ClassApplication.getContext().getString(R.string.url_base_servicios)+ClassApplication.getContext().getString(R.string.url_inscribir_usuario_ranking)+"1";

            // Drops any join request still pending under the same tag before posting a new one.
            ClassApplication.getInstance().cancelPendingRequests(INSCRIBIR_RANKING_TAG); //id para el gestor de peticiones volley

            VolleyRequest vr = new VolleyRequest();
            JSONObject params = new JSONObject();

            //♣ En vez de crear un mapa de parametros se usa JsonObject como parametro del POST para pasar los datos de inscripcion
            params.put("accessToken", valAccessToken);
            params.put("idCentro", valIdCentro);
            params.put("idRanking" ,valIdRanking);

            // Expected shape: an outer object whose "d" is an object holding "Result" and another
            // "d" that is a JSON string. For example, Result "0" and d holding a ranking array of
            // two objects sets result to "0" and leaves two items in listDatosRanking.
            JSONObject obj = vr.postSync(inscripcionURL, params, new EmptyHeaders() ,false, INSCRIBIR_RANKING_TAG);
            obj = obj.getJSONObject("d");
            String d = obj.getString("d");
            result = obj.getString("Result");

            // The inner "d" is text, so it is parsed a second time to reach the "ranking" array.
            JSONObject jsonObjRanking = new JSONObject(d);
            JSONArray jsonArrayRanking = jsonObjRanking.getJSONArray("ranking");

            procesarArrayRanking(jsonArrayRanking);

        }catch (Exception e){
            e.printStackTrace();
            // Any failure, including a missing key, leaves result null; if it happens before
            // procesarArrayRanking, listDatosRanking keeps the previous contents.
            result = null;

        }
    }


    /**
     * Clears listDatosRanking and adds one model per array element, built from that element's
     * JSON. An empty array leaves the list empty, so a later cargarDatos empties the adapter. An
     * error partway leaves only the items built so far, because the exception is caught here.
     */
    private void procesarArrayRanking(JSONArray jsArrayDatos) throws JSONException{
        try {
            listDatosRanking.clear();

            Model_ArrayRanking_WS item;

            for(int i=0;i<jsArrayDatos.length();i++){

                JSONObject json = (JSONObject) jsArrayDatos.get(i);
                item = new Model_ArrayRanking_WS(json);
                listDatosRanking.add(item);
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Static, so the flag is shared by every adapter instance and by both tasks. Each task clears
     * it when it starts; it is set in doInBackground and cleared in onPostExecute once the error
     * has been shown.
     */
    static boolean errored = false;

    /**
     * Same flow as postDataInscribirse but against the leave endpoint and under its own tag; it
     * writes the same shared result field and listDatosRanking.
     */
    public void postDataBorrarInscripcion(String valAccessToken, String valIdCentro, String valIdRanking){
        try{

            String borrarURL = ClassApplication.getContext().getString(R.string.url_base_servicios)+ClassApplication.getContext().getString(R.string.url_salir_usuario_ranking)+"1";

            ClassApplication.getInstance().cancelPendingRequests(BORRAR_RANKING_TAG); //id para el gestor de peticiones volley

            VolleyRequest vr = new VolleyRequest();
            JSONObject params = new JSONObject();

            //♣ En vez de crear un mapa de parametros se usa JsonObject como parametro del POST para pasar los datos de borrado de inscripcion
            params.put("accessToken", valAccessToken);
            params.put("idCentro", valIdCentro);
            params.put("idRanking" ,valIdRanking);

            JSONObject obj = vr.postSync(borrarURL, params, new EmptyHeaders() ,false, BORRAR_RANKING_TAG);
            obj = obj.getJSONObject("d");
            String d = obj.getString("d");
            result = obj.getString("Result");

            JSONObject jsonObjRanking = new JSONObject(d);
            JSONArray jsonArrayRanking = jsonObjRanking.getJSONArray("ranking");

            procesarArrayRanking(jsonArrayRanking);

        }catch (Exception e){
            e.printStackTrace();
            result = null;

        }
    }
    
    /**
     * Joins a ranking: onPreExecute runs on the main thread before the post, doInBackground posts
     * and maps the Result code to a boolean, and onPostExecute refreshes the list or shows an
     * error toast.
     */
    private class TareaInscribirRanking extends AsyncTask<String, Integer, Boolean> {


        //------------------------------------------------------------------------------------------
        //Selección del metodo que se ejecuta automaticamente mientras se está ejecutando la tarea

        @Override
        protected Boolean doInBackground(String... params) {
            errored = false;
            boolean loginStatus;
            try{

                //Inscripción en el ranking en el servicio web
                postDataInscribirse(params[0], params[1], params[2]);

                // "0" in the Result field is treated as success, and any other value as a refusal.
                // If the post threw inside postDataInscribirse, result is null. Calling equals on
                // null sends control to the catch block and sets errored.
                if(result.equals("0")){
                    loginStatus = true;
                }else{
                    loginStatus = false;
                }

            }catch (Exception e){
                e.printStackTrace();
                loginStatus = false;
                errored = true;
            }

            // false means either a refusal (Result other than "0") or an exception; only the
            // second also sets errored.
            return loginStatus;
        }

        //------------------------------------------------------------------------------------------
        //Selección del metodo que se ejecuta automaticamente al realizar inscripción en el ranking

        @Override
        protected void onPostExecute(Boolean result) {


            // Dismisses the dialog held in ModalCargandoGenerico.pd before either outcome is
            // handled.
            ModalCargandoGenerico.pd.dismiss();

            //Si NO ha habido error al realizar la inscripcion
            if(!errored) {
                if (result) {


                    try {
                        // Removes the cached response for the prizes endpoint from the Volley
                        // cache, keyed by its full URL, so the next fetch of that URL cannot be
                        // served from the cache.
                        ClassApplication.getInstance().getRequestQueue().getCache().remove(context.getResources().getString(R.string.url_base_servicios) + context.getResources().getString(R.string.endpoint_get_premios));
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    try{
                        // Set before the rebuild so switch changes during the refresh do not start
                        // another request.
                        isInitTrigger = true; //Para que no inscriba/desinscriba al refrescar el ranking

                        // Rebuilds the list from the ranking array the service returned, so each
                        // switch and indicator shows the joined state that came back in that
                        // response.
                        cargarDatos(listDatosRanking);


                    }catch (Exception e){
                        e.printStackTrace();

                    }


                } else {
                    // A refusal and an exception show the same message.
                    Toast.makeText(context, context.getResources().getText(R.string.msg_exception7_login), Toast.LENGTH_SHORT).show();
                }


            }else{
                // Cleared here so the next task starts without a stale error.
                errored = false;

                Toast.makeText(context, context.getResources().getText(R.string.msg_exception7_login), Toast.LENGTH_SHORT).show();
            }


        }

        //------------------------------------------------------------------------------------------
        //Selección del metodo que se ejecuta antes de procesar la acción

        @Override
        protected void onPreExecute() {
            // Runs on the main thread with the adapter's context before the background post
            // starts.
            ModalCargandoGenerico.modalCargandoContextStop(context);
        }


    }

    /**
     * Leaves a ranking with the same steps as the join task, calling the leave endpoint instead.
     */
    private class TareaBorrarInscripcion extends AsyncTask<String, Integer, Boolean> {


        //------------------------------------------------------------------------------------------
        //Selección del metodo que se ejecuta automaticamente mientras se está ejecutando la tarea

        @Override
        protected Boolean doInBackground(String... params) {
            errored = false;
            boolean loginStatus;
            try{

                //Borrado de la inscripción en el servicio web
                postDataBorrarInscripcion(params[0], params[1], params[2]);

                // As in the join task, only Result "0" counts as success, and a null result ends
                // in the catch block with errored set.
                if(result.equals("0")){
                    loginStatus = true;
                }else{
                    loginStatus = false;
                }

            }catch (Exception e){
                e.printStackTrace();
                loginStatus = false;
                errored = true;
            }

            return loginStatus;
        }

        //------------------------------------------------------------------------------------------
        //Selección del metodo que se ejecuta automaticamente al borrar la inscripción en el ranking

        @Override
        protected void onPostExecute(Boolean result) {


            ModalCargandoGenerico.pd.dismiss();

            //Si NO ha habido error al borrar la inscripcion
            if(!errored) {
                if (result) {


                    try {
                        // The same cache entry is removed after leaving as after joining.
                        ClassApplication.getInstance().getRequestQueue().getCache().remove(context.getResources().getString(R.string.url_base_servicios) + context.getResources().getString(R.string.endpoint_get_premios));
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    try{
                        isInitTrigger2 = true;

                        // Rebuilds the list from the ranking array the service returned after the
                        // leave call.
                        cargarDatos(listDatosRanking);

                    }catch (Exception e){
                        e.printStackTrace();

                    }


                } else {
                    Toast.makeText(context, context.getResources().getText(R.string.msg_exception7_login), Toast.LENGTH_SHORT).show();
                }


            }else{
                errored = false;

                Toast.makeText(context, context.getResources().getText(R.string.msg_exception7_login), Toast.LENGTH_SHORT).show();
            }


        }

        //------------------------------------------------------------------------------------------
        //Selección del metodo que se ejecuta antes de procesar la acción

        @Override
        protected void onPreExecute() {
            ModalCargandoGenerico.modalCargandoContextStop(context);
        }


    }

    private boolean isInitTrigger2 = true;

    /**
     * Clears both lists and, for each ranking, copies its fields into two new model objects, one
     * for the header list and one for the child list, so the two lists never share an instance.
     * The raw list is cast per element; a wrong type throws, is caught, and leaves the lists
     * partly rebuilt. notifyDataSetChanged then rebinds every visible group and child view.
     */
    private void cargarDatos(ArrayList listDatos){
        try{

            _listDataHeader.clear();
            _listDataChildItem.clear();

            for(int i=0; i<listDatos.size();i++){

                Model_ArrayRanking_WS item = (Model_ArrayRanking_WS) listDatos.get(i);

                String id = item.getId();
                String inscritos = item.getInscritos();
                String titulo = item.getTitulo();
                String idRanking = item.getIdRanking();
                String inscrito = item.getInscrito();
                String descripcion = item.getDescripcion();
                String mI = item.getmI();
                String yI = item.getyI();
                String mF = item.getmF();
                String yF = item.getyF();
                String dI = item.getdI();
                String dF = item.getdF();
                String rutaFoto = item.getRutaFoto();
                String nSociosPremiados = item.getnSociosPremiados();
                String logroConseguido = item.getLogroConseguido();
                String codigo =item.getCodigo();
                String equipo = item.getEquipo();
                String color = item.getColor();
                String puedeSuscribir = item.getPuedeSuscribir();


                _listDataHeader.add(new Model_ArrayRanking_WS(id, inscritos, titulo, idRanking, inscrito, descripcion, mI, yI, mF, yF, dI, dF, rutaFoto, nSociosPremiados, logroConseguido, codigo, equipo, color, puedeSuscribir));

                _listDataChildItem.add(new Model_ArrayRanking_WS(id, inscritos, titulo, idRanking, inscrito, descripcion, mI, yI, mF, yF, dI, dF, rutaFoto, nSociosPremiados, logroConseguido, codigo, equipo, color, puedeSuscribir));

            }

            notifyDataSetChanged();

        }catch(Exception e){
            e.printStackTrace();
        }


    }

    /**
     * Plain holder for the views of one freshly inflated row; it is never stored as a view tag, so
     * each bind makes a new one.
     */
    static class ViewHolder{
        TextView txt_inscribete, txt_titulo_ranking, txt_descripcion_ranking;
        Button btn_ver_premios, btn_ver_ranking;

        ImageView img_flecha_list, img_flecha_list_collapse, img_selector_logro_rojo, img_selector_logro_gris;

        Switch switch_inscripcion;
    }
}
