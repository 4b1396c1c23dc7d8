/*
 * Sends HTTP requests through the application's Volley queue with an optional JSON body and turns
 * every reply into a JSONObject. Async methods hand the result to the IRequestCallback given at
 * construction; sync methods block on a RequestFuture for up to 30 seconds and return or throw.
 * Both paths build a JsonBodyRequest, which reads the reply as text, then pass it through
 * toJSONObject, which wraps array replies and maps empty ones to an empty object.
 */
package com.Zaltalin.TgApp.V2.Common.Volley.V2;

import android.support.annotation.Nullable;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.Headers.IHeaders;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.RequestFuture;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class VolleyRequest
{
    private static final int SYNC_TIMEOUT_SECONDS = 30;

    /**
     * Null when built with the no-arg constructor; the async paths call it without a check, so
     * only the sync methods work then.
     */
    private final IRequestCallback callback;

    public interface IRequestCallback
    {
        void onRequestSuccess(JSONObject response, String tag);

        void onRequestError(@Nullable VolleyError error, String errorCode, String message, String tag);
    }

    public VolleyRequest()
    {
        this(null);
    }

    public VolleyRequest(IRequestCallback callback)
    {
        this.callback = callback;
    }

    public void getAsync(String url, IHeaders headers, boolean shouldCache, String tag)
    {
        sendAsync(Request.Method.GET, url, null, headers, shouldCache, tag);
    }

    /**
     * params can be any object; its toString is sent as the body, so a JSONObject or JSONArray
     * both work.
     */
    public void postAsync(String url, Object params, IHeaders headers, boolean shouldCache, String tag)
    {
        sendAsync(Request.Method.POST, url, params, headers, shouldCache, tag);
    }

    public void putAsync(String url, JSONObject params, IHeaders headers, boolean shouldCache, String tag)
    {
        sendAsync(Request.Method.PUT, url, params, headers, shouldCache, tag);
    }

    /**
     * Blocks the calling thread until the reply, an error or the 30-second timeout.
     */
    public JSONObject getSync(String url, IHeaders headers, boolean shouldCache, String tag)
            throws InterruptedException, ExecutionException, TimeoutException, JSONException
    {
        return sendSync(Request.Method.GET, url, null, headers, shouldCache, tag);
    }

    public JSONObject postSync(String url, JSONObject params, IHeaders headers, boolean shouldCache, String tag)
            throws InterruptedException, ExecutionException, TimeoutException, JSONException
    {
        return sendSync(Request.Method.POST, url, params, headers, shouldCache, tag);
    }

    private void sendAsync(int method, String url, Object params, IHeaders headers, boolean shouldCache, final String tag)
    {
        Request<String> request = new JsonBodyRequest(method, url, params, headers, new Response.Listener<String>()
        {
            @Override
            public void onResponse(String response)
            {
                try
                {
                    callback.onRequestSuccess(toJSONObject(response), tag);
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                    // A successful reply that does not parse is reported as code "200" with the
                    // raw text as message.
                    callback.onRequestError(new VolleyError(e), "200", response, tag);
                }
            }
        }, new Response.ErrorListener()
        {
            @Override
            public void onErrorResponse(VolleyError error)
            {
                // Without a network response, as on a timeout or no connection, the code stays "0"
                // and the message empty.
                String errorCode = "0";
                String message = "";
                NetworkResponse networkResponse = error.networkResponse;
                if (networkResponse != null)
                {
                    errorCode = String.valueOf(networkResponse.statusCode);
                    // Decoded with the platform default charset.
                    message = networkResponse.data == null ? "" : new String(networkResponse.data);
                    try
                    {
                        // A JSON error body overrides the status: 400 with
                        // {"code":"E1","message":"Bad"} gives code E1 and message Bad; a non-JSON
                        // body keeps the status and raw text.
                        JSONObject body = new JSONObject(message);
                        errorCode = body.optString("code", errorCode);
                        message = body.optString("message", message);
                    }
                    catch (JSONException e)
                    {
                        e.printStackTrace();
                    }
                }
                callback.onRequestError(error, errorCode, message, tag);
            }
        });
        request.setShouldCache(shouldCache);
        // The tag goes to the queue with the request and is also echoed back to the callback.
        ClassApplication.getInstance().addToRequestQueue(request, tag);
    }

    private JSONObject sendSync(int method, String url, JSONObject params, IHeaders headers, boolean shouldCache, String tag)
            throws InterruptedException, ExecutionException, TimeoutException, JSONException
    {
        RequestFuture<String> future = RequestFuture.newFuture();
        Request<String> request = new JsonBodyRequest(method, url, params, headers, future, future);
        request.setShouldCache(shouldCache);
        // The future must know its request before it is queued so cancelling the future cancels
        // the request.
        future.setRequest(request);
        ClassApplication.getInstance().addToRequestQueue(request, tag);
        // An HTTP or network failure surfaces as ExecutionException wrapping the VolleyError; a
        // non-JSON reply as JSONException.
        return toJSONObject(future.get(SYNC_TIMEOUT_SECONDS, TimeUnit.SECONDS));
    }

    /**
     * An answer that is a JSON array is handed on under the key "[]".
     */
    private static JSONObject toJSONObject(String response) throws JSONException
    {
        String text = response.trim();
        // An empty or all-whitespace body, such as a 204 reply, yields an empty object.
        if (text.isEmpty())
        {
            return new JSONObject();
        }
        // Example: "[1,2]" becomes {"[]":[1,2]}; text that is neither a JSON array nor a JSON
        // object throws JSONException.
        return text.startsWith("[") ? new JSONObject().put("[]", new JSONArray(text)) : new JSONObject(text);
    }

    /**
     * Volley request that sends params as a UTF-8 JSON body and delivers the reply body as a
     * String to the given listener.
     */
    private static class JsonBodyRequest extends Request<String>
    {
        private final Object params;
        private final IHeaders headers;
        private final Response.Listener<String> listener;

        JsonBodyRequest(int method, String url, Object params, IHeaders headers,
                        Response.Listener<String> listener, Response.ErrorListener errorListener)
        {
            super(method, url, errorListener);
            this.params = params;
            this.headers = headers;
            this.listener = listener;
        }

        @Override
        public Map<String, String> getHeaders()
        {
            // headers must not be null; every request reads its map here.
            return headers.getMap();
        }

        @Override
        public String getBodyContentType()
        {
            return "application/json; charset=utf-8";
        }

        @Override
        public byte[] getBody()
        {
            try
            {
                // Null params send no body, as for GET.
                return params == null ? null : params.toString().getBytes("utf-8");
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
                // Uses the charset from Content-Type, or UTF-8 when none is given.
                text = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
            }
            catch (UnsupportedEncodingException e)
            {
                text = new String(response.data);
            }
            // Cache metadata comes from the reply headers; it is kept only if shouldCache was set.
            return Response.success(text, HttpHeaderParser.parseCacheHeaders(response));
        }

        @Override
        protected void deliverResponse(String response)
        {
            // For sync calls this listener is the RequestFuture, which completes the blocked get.
            listener.onResponse(response);
        }
    }
}
