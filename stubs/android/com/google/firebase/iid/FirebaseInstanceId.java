// Stand-in for firebase-iid's FirebaseInstanceId: the id and token come from a local generator, no Firebase server.
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;
import java.util.UUID;

public class FirebaseInstanceId {

    private static FirebaseInstanceId instance;

    private final String id;
    private final String token;

    private FirebaseInstanceId() {
        // Made locally, once per process; Firebase issues the token from its servers and keeps the
        // id across launches.
        id = UUID.randomUUID().toString().replace("-", "").substring(0, 22);
        byte[] bytes = new byte[48];
        new SecureRandom().nextBytes(bytes);
        StringBuilder sb = new StringBuilder(id).append(':');
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        token = sb.toString();
    }

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    public Task<InstanceIdResult> getInstanceId() {
        return Tasks.forResult(new InstanceIdResult() {
            @Override
            public String getToken() {
                return token;
            }
        });
    }
}
