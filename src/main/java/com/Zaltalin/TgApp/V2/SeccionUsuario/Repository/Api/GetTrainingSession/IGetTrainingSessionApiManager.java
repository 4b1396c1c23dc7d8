/*
 * Contract for starting and cancelling the training-session request.
 */
package com.Zaltalin.TgApp.V2.SeccionUsuario.Repository.Api.GetTrainingSession;

public interface IGetTrainingSessionApiManager {
    void getTrainingSession(IGetTrainingSessionCallback callback);
    void cancelGetTrainingSession();
}
