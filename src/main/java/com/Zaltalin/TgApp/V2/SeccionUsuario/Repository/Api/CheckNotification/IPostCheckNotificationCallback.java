/*
 * Result of the notification-preference post: the JSON response on success, or an error code and
 * message.
 */
package com.Zaltalin.TgApp.V2.SeccionUsuario.Repository.Api.CheckNotification;

import org.json.JSONObject;

public interface IPostCheckNotificationCallback {
    void onPostCheckNotificationSuccess(JSONObject response);
    void onPostCheckNotificationError(String errCode, String errMessage);
}
