/*
 * Contract for posting the notification preference, true or false, and cancelling a pending post.
 */
package com.Zaltalin.TgApp.V2.SeccionUsuario.Repository.Api.CheckNotification;

public interface IPostCheckNotificationApiManager {
    void postCheckNotification(IPostCheckNotificationCallback postCheckNotificationCallback,
                               boolean stateCheck);

    void cancelPostCheckNotification();
}
