package com.Zaltalin.TgApp.V2.Training.Model;

import org.json.JSONObject;

/**
 * Sends a scanned QR code. formatQRCode prepares the raw text before it is sent.
 */
public interface IQRInteractor {

    void sendQRCode(onFinishedListener listener, String codeQR);

    void processQR(JSONObject response);

    String formatQRCode(String codeQR);

    void cancelTaskSendQRCode();

    void deleteCacheSendQRCode();

    interface onFinishedListener {

        void onSuccessQRCode();

        /**
         * Unlike most listeners here, this passes one message without a code.
         */
        void onError(String message);
    }
}
