/*
 * Helpers shared by the EVO screen tests. startBackend keeps trying to start the backend until it
 * can bind. evoMember picks the accounts member that has an "evo" record, or builds a default one
 * when there is none. signIn opens a session for that member and writes its token under "Token" in
 * the DatosLoginEvo preferences. signIn needs a started backend, and it must run before the screen
 * under test is built.
 */
package com.Zaltalin.TgApp.Evo.AppNativa;

import android.content.Context;
import backend.Backend;
import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

/** An EVO member signed in as the EVO login leaves it: a session on the backend stand-in, its token in DatosLoginEvo. */
public final class EvoTestSupport {
    private EvoTestSupport() {
    }

    /**
     * A BindException is retried every 500 ms. When i reaches 120, after 120 sleeps (about a
     * minute), the exception is thrown on.
     */
    public static Backend startBackend() throws Exception {
        for (int i = 0; ; i++) {
            try {
                return Backend.start();
            } catch (java.net.BindException e) {
                if (i == 120) throw e;
                Thread.sleep(500);
            }
        }
    }

    /**
     * The member returned is the first one holding an "evo" key. With no accounts object, or with
     * no member that has one, a new default member is built instead. A present accounts object
     * that lacks "members" makes getJSONArray throw.
     */
    public static JSONObject evoMember(Backend backend) throws Exception {
        JSONObject accounts = backend.object("accounts");
        if (accounts != null) {
            JSONArray members = accounts.getJSONArray("members");
            for (int i = 0; i < members.length(); i++) {
                if (members.getJSONObject(i).has("evo")) return members.getJSONObject(i);
            }
        }
        return new JSONObject().put("user", "evo@oxygen.test").put("password", "evo12345").put("idSocio", "1004").put("nombre", "João")
                .put("apellidos", "Silva Costa").put("evo", new JSONObject().put("idCliente", "2004").put("idW12", "77").put("filialName", "Oxygen Life Sport Centro"));
    }

    public static JSONObject signIn(Backend backend) throws Exception {
        JSONObject m = evoMember(backend);
        String token = backend.newSession(m);
        // commit writes the token synchronously, so it is stored before the caller builds an
        // activity that reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("DatosLoginEvo", Context.MODE_PRIVATE).edit().putString("Token", token).commit();
        return m;
    }
}
