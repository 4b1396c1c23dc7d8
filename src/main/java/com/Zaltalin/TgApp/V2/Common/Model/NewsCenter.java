package com.Zaltalin.TgApp.V2.Common.Model;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.Custom.InicioSesion.Textos;
import com.Zaltalin.TgApp.Custom.PeticionObtenerItemsNoticias.Contacta_WebService;
import com.Zaltalin.TgApp.Custom.PeticionObtenerItemsNoticias.ItemsNoticias_WebService;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.LanguajeFunctions;
import com.Zaltalin.TgApp.V2.Common.Volley.V1.ListenerRequest;
import com.Zaltalin.TgApp.V2.Common.Volley.V1.WSRequest;
import com.Zaltalin.TgApp.V2.Login.Model.PreferencesNewsCustom;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Modelo que monitorea las noticias del centro
 */

public class NewsCenter implements INews, ListenerRequest {

    /**
     * Objeto que almacena el listener a la actividad
     */
    private INews.onFinishedListener listener;

    /**
     * Obtiene la ruta al web service de noticias
     */
    private String urlGetNews = "";

    /**
     * Evento Tag para el Listener
     */
    private String taskGetNews = "taskGetNews";

    /**
     * Lista de items noticias
     */
    private ArrayList<ItemsNoticias_WebService> listItemsNews;

    /**
     * Lista de información de contacto
     */
    private ArrayList<Contacta_WebService> listItemsContact;

    /**
     * Lista de textos
     */
    private ArrayList<Object> listDataTexts;

    /**
     * Obtiene las noticias del centro

     @param listener Listener a la actividad
     @param idCenter ID del centro actual
     */
    @Override
    public void getNews(INews.onFinishedListener listener, int idCenter){
        try
        {
            // The listener is stored before any step that can fail, so a later network error from
            // this request still reaches the activity through onError.
            this.listener = listener;

            // The URL is rebuilt on every call because the language can change between calls, and
            // deleteCacheGetNews uses this same string as its cache key.
            urlGetNews = ClassApplication.getContext().getResources().getString(R.string.url_base_tgcustom)
                    + ClassApplication.getContext().getResources().getString(R.string.endpoint_get_items_noticias) + "?idIdioma=" + LanguajeFunctions.getLanguaje();

            // Borrar cache del web service
            deleteCacheGetNews();

            // Preparar la petición.
            JSONObject params = new JSONObject();
            // The body sends the center ID and an empty news item array, so the response is
            // expected to return every item for that center.
            params.put("idCentro", idCenter);
            params.put("itemsNoticias", new JSONArray());

            // Llamo a la web service para obtener las novedades.
            WSRequest wsGetNews = new WSRequest(this);
            // The response arrives asynchronously in onResponseJSONObject with this tag, and only
            // a matching tag is processed there.
            wsGetNews.RequestPOSTJsonObject(
                    urlGetNews, params, taskGetNews);
        }
        catch (JSONException e)
        {
            // A failure here is only logged, so the listener gets no callback for this call.
            e.printStackTrace();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Procesa el array de noticias
     * @param response JSONObject con las noticias
     */
    @Override
    public void processNews(JSONObject response){
        // A failure at any step stops the steps after it, so on malformed JSON neither the
        // sections are saved nor the success event sent; the listener gets onError instead.
        try {
            // Obtiene el contenido de la respuesta de la petición
            String d = response.getString("d");
            // The payload is nested twice: "d" holds a JSON text whose own "d" field holds the
            // JSON text with the real data.
            String valD = (new JSONObject(d)).getString("d");

            // Procesa todas las noticias
            JSONObject jsonObject = new JSONObject(valD);

            // Array JSON
            processNewsArray(jsonObject.getJSONArray("itemsNoticias"));

            // Objeto de contactos
            processContactArray(jsonObject.getJSONArray("contacta"));

            // Objeto de textos
            processArrayTexts(jsonObject.getJSONArray("textos"));

            // Procesa información para las secciones de noticias
            processDataFromTheNewsSections(getItemsNewsArray());
        }
        catch (JSONException e)
        {
            // A parse error reaches the listener as an error, as WSRequest reports a reply it
            // cannot read, so the activity does not wait for a success that never comes.
            e.printStackTrace();
            listener.onError(response.toString(), "200");
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Procesa el array de las noticias
     * @param response Respuesta del WS de noticias
     */
    @Override
    public void processNewsArray(JSONArray response){

        // The list is replaced before the loop, so a failure partway keeps only the items read
        // before that point.
        try
        {
            listItemsNews = new ArrayList<>();

            // Procesa toda la información
            for(int i = 0; i < response.length(); i++) {
                // Objeto json
                JSONObject jsonObj = response.getJSONObject(i);
                // Each element must be a JSON object; any other element throws and ends the loop.
                ItemsNoticias_WebService itemNoticia = new ItemsNoticias_WebService(jsonObj);

                // Agrega el item
                listItemsNews.add(itemNoticia);
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Devuelve el modelo de items noticias

     @return Array con modelo de items noticias
     */
    @Override
    public ArrayList<ItemsNoticias_WebService> getItemsNewsArray(){
        // Never returns null; before the first processing this gives a new empty list that is not
        // stored.
        return listItemsNews != null ? listItemsNews : new ArrayList<ItemsNoticias_WebService>();
    }

    /**
     * Procesa los datos del contacto
     * @param response JSONArray con los datos del contacto

     */
    @Override
    public void processContactArray(JSONArray response){

        // Only JSONException is caught here, so any other exception goes up to processNews and
        // skips the steps after it.
        try
        {
            listItemsContact = new ArrayList<>();

            // Procesa toda la información
            for(int j = 0; j < response.length(); j++) {
                // Objeto contacto
                JSONObject jsonObj = response.getJSONObject(j);
                // The contacts are saved only after the whole array has been read, so a parse
                // error stores nothing.
                Contacta_WebService datosContacta = new Contacta_WebService(jsonObj);

                // Lleno lista de datos del contacto
                listItemsContact.add(datosContacta);
            }

            // Guardo información
            saveDataContact(listItemsContact);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Procesa la información de los items de noticias
     * @param itemsNews Lista con las noticias
     */
    @Override
    public void processDataFromTheNewsSections(ArrayList<ItemsNoticias_WebService> itemsNews){
        // The success event is sent in both branches, on an empty list too, but not if an
        // exception is thrown.
        try{
            // An empty list clears every saved news preference, so an empty server response
            // removes the previous sections.
            if(itemsNews.size() != 0) {
                // Each type gets a fresh list on every call, so each category's saved list
                // contains only this response's items.
                ArrayList<Object> listaItemsNoticias_Servicios = new ArrayList<>();
                ArrayList<Object> listaItemsNoticias_Ventajas = new ArrayList<>();
                ArrayList<Object> listaItemsNoticias_Club = new ArrayList<>();
                ArrayList<Object> listaItemsNoticias_Instalaciones = new ArrayList<>();
                ArrayList<Object> listaItemsNoticias_Equipo = new ArrayList<>();
                ArrayList<Object> listaItemsNoticias_Promociones = new ArrayList<>();
                ArrayList<Object> listaItemsNoticias_Novedades = new ArrayList<>();

                // Order inside each category follows the server order.
                for (int i = 0; i < itemsNews.size(); i++) {
                    ItemsNoticias_WebService itemNoticia = itemsNews.get(i);
                    // Each save receives the whole list so far, so the last save for a type holds
                    // all its items; e.g. with three type 1 items, the list of 1, 2 and then 3
                    // items is saved.
                    switch (itemNoticia.getTipo()) {
                        case 1:
                            listaItemsNoticias_Servicios.add(itemNoticia);
                            saveListItemsNews_Services(listaItemsNoticias_Servicios);
                            break;
                        case 2:
                            listaItemsNoticias_Ventajas.add(itemNoticia);
                            saveListItemsNews_Advantage(listaItemsNoticias_Ventajas);
                            break;
                        case 3:
                            listaItemsNoticias_Club.add(itemNoticia);
                            saveListItemsNews_Club(listaItemsNoticias_Club);
                            break;
                        case 4:
                            listaItemsNoticias_Instalaciones.add(itemNoticia);
                            saveListItemsNews_Installations(listaItemsNoticias_Instalaciones);
                            break;
                        case 5:
                            listaItemsNoticias_Equipo.add(itemNoticia);
                            saveListItemsNews_Team(listaItemsNoticias_Equipo);
                            break;
                        case 6:
                            listaItemsNoticias_Promociones.add(itemNoticia);
                            saveListItemsNews_Promotions(listaItemsNoticias_Promociones);
                            break;

                        // A type with no item here is saved as an empty list after the loop, so
                        // its earlier stored list is overwritten in this branch.
                        case 7:
                            listaItemsNoticias_Novedades.add(itemNoticia);
                            saveListItemsNews_LastNews(listaItemsNoticias_Novedades);
                            break;

                        // Unknown types are left out of every section.
                        default:
                    }
                }
                saveListItemsNews_Services(listaItemsNoticias_Servicios);
                saveListItemsNews_Advantage(listaItemsNoticias_Ventajas);
                saveListItemsNews_Club(listaItemsNoticias_Club);
                saveListItemsNews_Installations(listaItemsNoticias_Instalaciones);
                saveListItemsNews_Team(listaItemsNoticias_Equipo);
                saveListItemsNews_Promotions(listaItemsNoticias_Promociones);
                saveListItemsNews_LastNews(listaItemsNoticias_Novedades);
            }
            else {// No hay elementos en la lista
                // Only this path clears the stored sections.
                PreferencesNewsCustom.removeAllPreferencesNews();
            }

            // Publica evento de noticias procesadas
            listener.onSuccessProcessDataFromTheNewsSections();
        }
        catch (Exception ex)
        {
            // An exception here, for example a null listener, is only logged.
            ex.printStackTrace();
        }
    }

    /**
     * Procesa los datos de los textos de la sección noticias
     * @param response JSONArray con los textos

     */
    @Override
    public void processArrayTexts(JSONArray response){
        // Each text object is saved as it is read, so with several objects the values of the last
        // one are the ones left in the preferences.
        try
        {
            listDataTexts = new ArrayList<>();

            // Procesa toda la información
            for(int j = 0; j < response.length(); j++) {
                // Objeto de texto
                JSONObject jsonObj = response.getJSONObject(j);
                // Each element must be a JSON object.
                Textos objTexto = new Textos(jsonObj);

                // Lleno la lista de textos
                listDataTexts.add(objTexto);

                // Guardo información
                saveListDataTexts(objTexto);
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Guarda la lista de servicios
     * @param itemsServices Lista de items de servicios de noticias
     */
    @Override
    public void saveListItemsNews_Services(ArrayList<Object> itemsServices){
        PreferencesNewsCustom.saveListItemsNews_Services(itemsServices);
    }
    /**
     * Guarda la lista de ventajas
     * @param itemsAvantage Lista de items de avantages de noticias
     */
    @Override
    public void saveListItemsNews_Advantage(ArrayList<Object> itemsAvantage){
        PreferencesNewsCustom.saveListItemsNews_Advantage(itemsAvantage);
    }
    /**
     * Guarda la lista de beneficios sobre el club
     * @param itemsClub Lista de items del club de noticias
     */
    @Override
    public void saveListItemsNews_Club(ArrayList<Object> itemsClub){
        PreferencesNewsCustom.saveListItemsNews_Club(itemsClub);
    }
    /**
     * Guarda la lista de novedades de las instalaciones
     * @param itemsInstallations Lista de items de las instalaciones de noticias
     */
    @Override
    public void saveListItemsNews_Installations(ArrayList<Object> itemsInstallations){
        PreferencesNewsCustom.saveListItemsNews_Installations(itemsInstallations);
    }
    /**
     * Guarda la lista de beneficios sobre el equipo de entrenadores
     * @param itemsTeam Lista de items del equipo de noticias
     */
    @Override
    public void saveListItemsNews_Team(ArrayList<Object> itemsTeam){
        PreferencesNewsCustom.saveListItemsNews_Team(itemsTeam);
    }
    /**
     * Guarda la lista de promociones del centro
     * @param itemsPromotions Lista de items de las promociones de noticias
     */
    @Override
    public void saveListItemsNews_Promotions(ArrayList<Object> itemsPromotions){
        PreferencesNewsCustom.saveListItemsNews_Promotions(itemsPromotions);
    }
    /**
     * Guarda la lista de las últimas novedades
     * @param itemsLastNews Lista de items de las últimas novedades de noticias
     */
    @Override
    public void saveListItemsNews_LastNews(ArrayList<Object> itemsLastNews){
        PreferencesNewsCustom.saveListItemsNews_LastNews(itemsLastNews);
    }

    /**
     * Guarda la información del contacto
     * @param itemsContact Lista con los datos del contacto
     */
    @Override
    public void saveDataContact(ArrayList<Contacta_WebService> itemsContact){
        PreferencesNewsCustom.saveDataContact(itemsContact);
    }

    /**
     * Guarda la información de los textos

     @param objectTexts Objeto de textos a guardar
     */
    @Override
    public void saveListDataTexts(Textos objectTexts){
        // All texts share the "TextosCentro" file, and each key is overwritten on every call.
        SharedPreferences prefsTextos = ClassApplication.getContext().getSharedPreferences("TextosCentro",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefsTextos.edit();

        // Todos los titulos que se usan de acuerdo al centro en la aplicación
        editor.putString("Titulo_Sec",objectTexts.getTitulo_Sec());
        editor.putString("Promo_Desc",objectTexts.getPromo_Desc());
        editor.putString("Bienv_Titulo1", objectTexts.getBienv_Titulo1());
        editor.putString("Ultimo_Desc", objectTexts.getUltimo_Desc());
        editor.putString("Bienv_Titulo3", objectTexts.getBienv_Titulo3());
        editor.putString("Bienv_Titulo2", objectTexts.getBienv_Titulo2());
        editor.putString("Entreno_Desc", objectTexts.getEntreno_Desc());
        editor.putString("Horario_Desc", objectTexts.getHorario_Desc());

        // Titulos de las noticias
        editor.putString("TituloClub", objectTexts.getTituloClub());
        editor.putString("TituloConocenos", objectTexts.getTituloConocenos());
        editor.putString("TituloEntrenamiento", objectTexts.getTituloEntrenamiento());
        editor.putString("TituloEquipo", objectTexts.getTituloEquipo());
        editor.putString("TituloServicios", objectTexts.getTituloServicios());
        editor.putString("TituloVentajas", objectTexts.getTituloVentajas());
        editor.putString("TituloInstalaciones", objectTexts.getTituloInstalaciones());
        editor.putString("TituloPromociones2", objectTexts.getTituloPromociones2());
        editor.putString("TituloEntreno2", objectTexts.getTituloEntreno2());
        editor.putString("TituloHorario2", objectTexts.getTituloHorario2());
        editor.putString("TituloNovedades2", objectTexts.getTituloNovedades2());
        editor.putString("TituloCentros", objectTexts.getTituloCentros());
        editor.putString("TituloPreinscripcion", objectTexts.getTituloPreinscripcion());
        editor.putString("TituloContacto", objectTexts.getTituloContacto());
        editor.putString("TituloInicio", objectTexts.getTituloInicio());
        editor.putString("TituloNotificaciones", objectTexts.getTituloNotificaciones());
        // commit writes synchronously; this method runs in the request response handler.
        editor.commit();
    }

    /**
     * Limpia el cache del web service de las noticias
     */
    @Override
    public void deleteCacheGetNews(){
        try {
            // Uses the URL as the cache key, so this must run after urlGetNews is set in getNews;
            // before that the key is an empty string.
            ClassApplication.getInstance().getRequestQueue().getCache().remove(urlGetNews);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancela petición de web service de las noticias
     */
    @Override
    public void cancelGetNews(){
        try {
            // Cancels every queued request with this tag, not only the last one.
            ClassApplication.getInstance().getRequestQueue().cancelAll(taskGetNews);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Validación para el evento de JSON objeto

     @param response Respuesta de la petición
     @param TAG Evento que se responde
     */
    @Override
    public void onResponseJSONObject(JSONObject response, String TAG){
        // Responses for any other tag are ignored.
        if (TAG.equals(taskGetNews)){
            processNews(response);
        }
    }

    /**
     * Validación para el evento de JSON array

     @param response Respuesta de la petición
     @param TAG Evento que se responde
     */
    @Override
    public void onResponseJSONArray(JSONArray response, String TAG){

    }

    /**
     * Validación para el evento de error

     @param response Respuesta de la petición
     @param code Código del error
     */
    @Override
    public void onError(String response, String code){
        // Throws if getNews was never called, since the listener is only set there.
        listener.onError(response, code);
    }
}
