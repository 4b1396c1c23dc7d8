/*
 * Exercises both request layers' error paths against the local backend on port 8180. WSRequest
 * reports through ListenerRequest, and VolleyRequest reports through IRequestCallback. Every
 * callback of the two shared listeners appends one string to heard, and the test checks what
 * arrived after waitIdle. It covers three cases: an unknown path answered 404, an API error body
 * with its own code and message, and a port where nothing answers.
 */
package com.Zaltalin.TgApp.V2.Common.Volley;

import static org.junit.Assert.assertEquals;

import backend.Backend;
import com.Zaltalin.TgApp.Device;
import com.Zaltalin.TgApp.V2.Common.Volley.V1.ListenerRequest;
import com.Zaltalin.TgApp.V2.Common.Volley.V1.WSRequest;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.Headers.DefaultHeaders;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.VolleyRequest;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RequestLayerTest {
    private Backend backend;
    /**
     * Shared by both listeners. Each callback adds exactly one entry, so its size counts
     * callbacks, and it is cleared before the last case so only that case's entry remains.
     */
    private final List<String> heard = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Success entries are "TAG response". Error entries are "error " plus the code only, without a
     * tag, so two V1 errors would be indistinguishable.
     */
    private final ListenerRequest listener = new ListenerRequest() {
        @Override
        public void onResponseJSONObject(JSONObject response, String TAG) {
            heard.add(TAG + " " + response);
        }

        @Override
        public void onResponseJSONArray(JSONArray response, String TAG) {
            heard.add(TAG + " " + response);
        }

        @Override
        public void onError(String response, String code) {
            heard.add("error " + code);
        }
    };

    /**
     * Unlike the V1 listener, error entries carry the tag, so "v2 error 404" identifies this
     * request.
     */
    private final VolleyRequest.IRequestCallback callback = new VolleyRequest.IRequestCallback() {
        @Override
        public void onRequestSuccess(JSONObject response, String tag) {
            heard.add(tag + " " + response);
        }

        @Override
        public void onRequestError(VolleyError error, String errorCode, String message, String tag) {
            heard.add(tag + " error " + errorCode);
        }
    };

    @Test
    public void errorsReachTheErrorMethods() throws Exception {
        // Both requests are asynchronous, and neither callback fires until waitIdle lets the queue
        // and backend run.
        new WSRequest(listener).RequestGetJsonObject("http://localhost:8180/no-such-endpoint",
                new JSONObject(), "get", "12");
        new VolleyRequest(callback).getAsync("http://localhost:8180/no-such-endpoint",
                new DefaultHeaders(), false, "v2");
        Device.waitIdle(backend, 5000);
        // Exactly two entries means each request produced one callback and neither reported
        // success.
        assertEquals(2, heard.size());
        assert heard.contains("error 404") : heard;
        assert heard.contains("v2 error 404") : heard;

        // an answer with the API's own error code and message hands both on
        backend.on("/test-fail", call -> Backend.Reply.status(409, "{\"code\":1001,\"message\":\"No existe\"}"));
        // An anonymous class cannot assign a local variable, so the two-slot array carries the
        // message in slot 0 and the code in slot 1 out of onError.
        final String[] error = new String[2];
        new WSRequest(new ListenerRequest() {
            @Override
            public void onResponseJSONObject(JSONObject response, String TAG) {
            }

            @Override
            public void onResponseJSONArray(JSONArray response, String TAG) {
            }

            @Override
            public void onError(String response, String code) {
                error[0] = response;
                error[1] = code;
            }
        }).RequestPOSTJsonObject("http://localhost:8180/test-fail", new JSONObject(), "fail");
        Device.waitIdle(backend, 5000);
        // For the 409 body {"code":1001,"message":"No existe"}, WSRequest hands on the message
        // text and the numeric code as the string "1001".
        assertEquals("No existe", error[0]);
        assertEquals("1001", error[1]);

        // no server on the other end
        heard.clear();
        // Nothing listens on port 1, so the request fails without any HTTP status, and the code
        // arrives as "0". Since heard was just cleared, the list is exactly "[error 0]".
        new WSRequest(listener).RequestGetJsonObject("http://localhost:1/servicios",
                new JSONObject(), "get", "12");
        Device.waitIdle(backend, 3000);
        assertEquals("[error 0]", heard.toString());
    }
}
