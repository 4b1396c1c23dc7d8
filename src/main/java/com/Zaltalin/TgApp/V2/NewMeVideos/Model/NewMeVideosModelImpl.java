package com.Zaltalin.TgApp.V2.NewMeVideos.Model;

import com.Zaltalin.TgApp.V2.Common.Model.InfoMenuPreferences;
import com.Zaltalin.TgApp.V2.NewMeVideos.Dbo.NewMeVideosDbo;
import com.Zaltalin.TgApp.V2.NewMeVideos.Dbo.NewMeVideosDetails;
import com.Zaltalin.TgApp.V2.NewMeVideos.Repository.Api.IGetNewMeVideosCallback;
import com.Zaltalin.TgApp.V2.NewMeVideos.Repository.Api.NewMeVideosApiCallManager;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the categories response and keeps only categories holding at least one video of type 1 or
 * 2.
 */
public class NewMeVideosModelImpl implements INewMeVideosModel, IGetNewMeVideosCallback
{
    // Atributos
    private onFinishedListener listener;
    private NewMeVideosApiCallManager newMeVideosApiCallManager;
    /**
     * The list is reused and cleared on each response, so the reference handed to the listener
     * changes contents when new data arrives.
     */
    private ArrayList<NewMeVideosDbo> itemsNewMeVideos;
    private ArrayList<NewMeVideosDetails> itemsNewMeVideosDetails;

    public NewMeVideosModelImpl(onFinishedListener listenerSend)
    {
        listener = listenerSend;
        newMeVideosApiCallManager = new NewMeVideosApiCallManager();
        itemsNewMeVideos = new ArrayList<>();
        itemsNewMeVideosDetails = new ArrayList<>();
    }

    @Override // Request listado de categorías New Me
    public void getNewMeVideos()
    {
        if(newMeVideosApiCallManager != null)
        {
            newMeVideosApiCallManager.getNewMeVideos(this);
        }
    }

    @Override // Cancela la llamada getNewMeVideos
    public void cancelGetNewmeVideos()
    {
        if(newMeVideosApiCallManager != null)
        {
            newMeVideosApiCallManager.cancelGetNewMeVideos();
        }
    }

    @Override // Obtengo el JSON con la respuesta
    public void processDataNewMeVideos(JSONObject response)
    {
        // On any JSON error the list may be partly filled when onErrorGetNewMeVideos is called.
        try
        {
            // Limpiazas variables globales
            itemsNewMeVideos.clear();

            // Obtengo objeto para el JSONArray de categories
            JSONArray jsArrayResp = response.getJSONArray("[]");
            // Only the first element of the "[]" array is read; further elements are ignored.
            JSONObject jsObjectResp = (JSONObject) jsArrayResp.get(0);

            // JSONArray con todas mis categorías
            JSONArray jsArrayCategories = jsObjectResp.getJSONArray("categories");

            // Repasa cada categoría para guardalas
            for (int i = 0; i < jsArrayCategories.length(); i++)
            {
                // Categoría actual
                JSONObject jsonObjectCategories = (JSONObject) jsArrayCategories.get(i);

                // objeto video de esta categoría para no pinta lo que no das acceso
                JSONArray jsArrayDetails = new JSONArray(jsonObjectCategories.getString("videos"));

                // Recorro cada video para saber si la categoría tiene alguno de tipo 1 o 2
                for (int j = 0; j < jsArrayDetails.length(); j++)
                {
                    // Video actual
                    JSONObject jsonObjectCategoriesItem = (JSONObject) jsArrayDetails.get(j);

                    // Validación del tipo de cada uno de los videos
                    if (jsonObjectCategoriesItem.getInt("type") == 1 || jsonObjectCategoriesItem.getInt("type") == 2)
                    {
                        // guardo la categoría con el listado de todos sus items
                        itemsNewMeVideos.add(new NewMeVideosDbo(jsonObjectCategories));
                        // One matching video is enough; the break stops a category from being
                        // added more than once.
                        break;
                    }
                }
            }

            // Si la respuesta es correcta envío mi array de Object resultado de esa llamada
            listener.onSuccessGetNewMeVideos(itemsNewMeVideos);

        }
        catch (JSONException error)
        {
            error.printStackTrace();
            listener.onErrorGetNewMeVideos();
        }
    }

    /**
     * position must be valid in the last parsed category list, or get throws
     * IndexOutOfBoundsException, which is not caught.
     */
    @Override // Coge los elementos de mis items en relación a la posición seleccionada
    public ArrayList<NewMeVideosDetails> getItemsNewMeVideosDetails(int position)
    {
        // The same list instance is returned every call, so a previous result is overwritten by
        // the next call.
        itemsNewMeVideosDetails.clear();

        // Valor para NewMeVideosDbo
        NewMeVideosDbo newMeVideosDbo = itemsNewMeVideos.get(position);
        String itemsDetails = newMeVideosDbo.getItems();

        // A parse error leaves the items gathered so far and returns them without signalling
        // failure.
        try
        {
            JSONArray jsArrayDetails = new JSONArray(itemsDetails);
            for (int i = 0; i < jsArrayDetails.length(); i++)
            {
                JSONObject jsonObject = (JSONObject) jsArrayDetails.get(i);
                // Solo se guardan los items de tipo 1 o 2
                if(jsonObject.getInt("type") == 1 || jsonObject.getInt("type") == 2)
                {
                    // Same type 1 or 2 filter as processDataNewMeVideos, so every kept category
                    // yields at least one item.
                    itemsNewMeVideosDetails.add(new NewMeVideosDetails(jsonObject));
                }
            }
        }
        catch (JSONException error) {
            error.printStackTrace();
        }

        return itemsNewMeVideosDetails;
    }

    // *  Métodos para otras clases a las que reporta resultados del servicio

    // Obtengo el listado de clases New Me
    @Override
    public void onGetNewMeVideosSuccess(JSONObject response)
    {
        processDataNewMeVideos(response);
    }

    @Override
    public void onGetNewMeVideosError(String errorCode, String error)
    {
        listener.onErrorGetNewMeVideos();
    }

    /**
     * Canal de streming del centro
     */
    private String getStreamingChannel() {
        return InfoMenuPreferences.getStreamingChannel();
    }
}
