/*
 * Sends HTTP requests through Volley and hands the parsed JSON to one listener. Each public method
 * picks the HTTP method, an optional body, the header set and whether the reply is an object or an
 * array. It then calls send, which builds an anonymous Request<String> and queues it on the
 * application's shared queue under the caller's TAG. A reply goes through parseNetworkResponse
 * into deliverSuccess, which parses it and calls the listener with the TAG. A failure goes to
 * deliverError, which reads a status code and, when present, a JSON code and message; error
 * callbacks carry no TAG, so concurrent requests can't be told apart there.
 */
package com.Zaltalin.TgApp.V2.Common.Volley.V1;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class WSRequest
{
    /**
     * Header name for the idTgCustom argument whenever it is not null; it is put after the
     * caller's headers, so it wins over a same-named key there.
     */
    private static final String ID_TGCUSTOM_KEY = "X-idtgcustom";
    /**
     * Chooses the parse in deliverSuccess: RESPONSE_OBJECT builds a JSONObject, RESPONSE_ARRAY a
     * JSONArray.
     */
    private static final int RESPONSE_OBJECT = 0;
    private static final int RESPONSE_ARRAY = 1;

    /**
     * Receives the outcome of every request this instance sends, however many are in flight at
     * once.
     */
    private final ListenerRequest listener;

    public WSRequest(ListenerRequest listener)
    {
        this.listener = listener;
    }

    /**
     * Sends no body; this and RequestGetJsonObjectHeader differ only in argument order.
     */
    public void RequestGetJsonObject(String url, JSONObject paramsHeader, String TAG, String idTgCustom)
    {
        send(Request.Method.GET, url, null, headers(paramsHeader, idTgCustom), RESPONSE_OBJECT, TAG);
    }

    public void RequestGetJsonObjectHeader(String url, String TAG, JSONObject paramsHeader, String idTgCustom)
    {
        send(Request.Method.GET, url, null, headers(paramsHeader, idTgCustom), RESPONSE_OBJECT, TAG);
    }

    /**
     * The method comes from the caller despite the name, but no body is ever sent with it.
     */
    public void RequestGet(String url, JSONObject paramsHeader, String TAG, int method, String idTgCustom)
    {
        send(method, url, null, headers(paramsHeader, idTgCustom), RESPONSE_OBJECT, TAG);
    }

    /**
     * Uses only the caller's headers, without the idTgCustom header.
     */
    public void RequestGetJsonObjectExternal(String url, JSONObject paramsHeader, String TAG)
    {
        send(Request.Method.GET, url, null, headers(paramsHeader, null), RESPONSE_OBJECT, TAG);
    }

    /**
     * params must not be null: its toString runs before anything is queued, so null throws here
     * and the listener hears nothing.
     */
    public void RequestPOSTJsonObject(String url, JSONObject params, String TAG)
    {
        send(Request.Method.POST, url, params.toString(), headers(null, null), RESPONSE_OBJECT, TAG);
    }

    public void RequestPOSTJsonObjectWithCustomHeader(String url, JSONObject params, String TAG, JSONObject paramsHeader)
    {
        send(Request.Method.POST, url, params.toString(), headers(paramsHeader, null), RESPONSE_OBJECT, TAG);
    }

    public void RequestPOSTJsonObjectWithHeader(String url, JSONObject params, String TAG, JSONObject paramsHeader, String idTgCustom)
    {
        send(Request.Method.POST, url, params.toString(), headers(paramsHeader, idTgCustom), RESPONSE_OBJECT, TAG);
    }

    public void RequestGenericJsonObjectHeader(String url, String TAG, JSONObject paramsHeader, int method, String idTgCustom)
    {
        send(method, url, null, headers(paramsHeader, idTgCustom), RESPONSE_OBJECT, TAG);
    }

    public void RequestGenericJsonObjectHeader(String url, String TAG, JSONObject paramsHeader, JSONObject params, int method, String idTgCustom)
    {
        send(method, url, params.toString(), headers(paramsHeader, idTgCustom), RESPONSE_OBJECT, TAG);
    }

    /**
     * The body is a JSON array, but the reply is still parsed as an object.
     */
    public void RequestGenericJsonObjectHeader(String url, String TAG, JSONObject paramsHeader, JSONArray params, int method, String idTgCustom)
    {
        send(method, url, params.toString(), headers(paramsHeader, idTgCustom), RESPONSE_OBJECT, TAG);
    }

    public void RequestGenericJsonArrayHeader(String url, String TAG, JSONObject paramsHeader, JSONArray params, int method, String idTgCustom)
    {
        send(method, url, params.toString(), headers(paramsHeader, idTgCustom), RESPONSE_ARRAY, TAG);
    }

    public void RequestGetJsonArrayEvoV2(String url, String TAG)
    {
        send(Request.Method.GET, url, null, headers(null, null), RESPONSE_ARRAY, TAG);
    }

    public void RequestGetJsonObjectEvoV2(String url, String TAG, JSONObject params, int method)
    {
        send(method, url, params.toString(), headers(null, null), RESPONSE_OBJECT, TAG);
    }

    public void RequestPostStringWithoutHeaderEvoV2(String url, String TAG, JSONObject params, int method)
    {
        send(method, url, params.toString(), headers(null, null), RESPONSE_OBJECT, TAG);
    }

    public void RequestPostStringExternal(String url, String TAG, int method)
    {
        send(method, url, null, headers(null, null), RESPONSE_OBJECT, TAG);
    }

    public void RequestPostStringWithHeader(String url, String TAG, JSONObject paramsHeader, int method, String idTgCustom)
    {
        send(method, url, null, headers(paramsHeader, idTgCustom), RESPONSE_OBJECT, TAG);
    }

    /**
     * Builds a fresh map per request. Each key of paramsHeader becomes a header whose value is the
     * toString of its JSON value, so a number 5 becomes "5" and a nested object becomes its JSON
     * text. With both arguments null the map is empty.
     */
    private Map<String, String> headers(JSONObject paramsHeader, String idTgCustom)
    {
        Map<String, String> headers = new HashMap<>();
        if (paramsHeader != null)
        {
            Iterator<String> keys = paramsHeader.keys();
            while (keys.hasNext())
            {
                String key = keys.next();
                headers.put(key, paramsHeader.opt(key).toString());
            }
        }
        if (idTgCustom != null)
        {
            headers.put(ID_TGCUSTOM_KEY, idTgCustom);
        }
        return headers;
    }

    private void send(int method, String url, final String body, final Map<String, String> headers, final int responseType, final String TAG)
    {
        Request<String> request = new Request<String>(method, url, new Response.ErrorListener()
        {
            @Override
            public void onErrorResponse(VolleyError error)
            {
                deliverError(error);
            }
        })
        {
            @Override
            public Map<String, String> getHeaders()
            {
                return headers;
            }

            @Override
            public String getBodyContentType()
            {
                // Declared for every request, including ones that send no body.
                return "application/json; charset=utf-8";
            }

            @Override
            public byte[] getBody()
            {
                try
                {
                    // A null body means Volley sends none; an encoding failure is handled the same
                    // way.
                    return body == null ? null : body.getBytes("utf-8");
                }
                catch (UnsupportedEncodingException e)
                {
                    return null;
                }
            }

            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response)
            {
                String text;
                try
                {
                    // Decodes with the charset named in the response's Content-Type; when none is
                    // named, Volley's parser falls back to its default, ISO-8859-1.
                    text = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
                }
                catch (UnsupportedEncodingException e)
                {
                    // Falls back to the platform default charset when the named one isn't
                    // supported.
                    text = new String(response.data);
                }
                // Cache headers come from the response so Volley's cache can reuse the reply.
                return Response.success(text, HttpHeaderParser.parseCacheHeaders(response));
            }

            @Override
            protected void deliverResponse(String response)
            {
                deliverSuccess(response, responseType, TAG);
            }
        };

        ClassApplication.getInstance().addToRequestQueue(request, TAG);
    }

    private void deliverSuccess(String response, int responseType, String TAG)
    {
        try
        {
            // For arrays the whole body must be a JSON array; an empty body fails to parse and is
            // reported through onError.
            if (responseType == RESPONSE_ARRAY)
            {
                listener.onResponseJSONArray(new JSONArray(response), TAG);
            }
            else
            {
                // A blank or whitespace-only body becomes an empty JSONObject instead of a parse
                // error, so a reply with no content still counts as success.
                listener.onResponseJSONObject(response.trim().isEmpty() ? new JSONObject() : new JSONObject(response), TAG);
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
            // The HTTP call succeeded but the body wasn't the expected JSON, so it is reported as
            // an error with code "200" and the raw body as the message.
            listener.onError(response, "200");
        }
    }

    private void deliverError(VolleyError error)
    {
        // These defaults reach the listener when there was no response at all, such as a timeout
        // or no connection: message "" and code "0".
        String response = "";
        String code = "0";
        NetworkResponse networkResponse = error.networkResponse;
        if (networkResponse != null)
        {
            code = String.valueOf(networkResponse.statusCode);
            // The status is kept as text, so 401 becomes "401"; the body is decoded with the
            // platform default charset.
            response = networkResponse.data == null ? "" : new String(networkResponse.data);
            try
            {
                // A JSON body may override both values. A 401 with {"code":"E1","message":"Sesión
                // caducada"} gives onError("Sesión caducada","E1"). A missing key keeps the
                // earlier value, and a non-JSON body keeps "401" with the raw body text.
                JSONObject body = new JSONObject(response);
                code = body.optString("code", code);
                response = body.optString("message", response);
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
        }
        listener.onError(response, code);
    }
}
