// Stand-in for Parse's FCM module (com.parse.fcm.ParseFCM): puts the instance-id token on the current installation.
package com.parse.fcm;

import android.content.Context;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.parse.ParseInstallation;

public class ParseFCM {

    static final String PUSH_TYPE = "gcm";

    public static void register(Context context) {
        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(new OnSuccessListener<InstanceIdResult>() {
            @Override
            public void onSuccess(InstanceIdResult result) {
                ParseInstallation installation = ParseInstallation.getCurrentInstallation();
                if (!result.getToken().equals(installation.getDeviceToken()) || !PUSH_TYPE.equals(installation.getPushType())) {
                    installation.setDeviceToken(result.getToken());
                    installation.setPushType(PUSH_TYPE);
                    installation.saveInBackground();
                }
            }
        });
    }
}
