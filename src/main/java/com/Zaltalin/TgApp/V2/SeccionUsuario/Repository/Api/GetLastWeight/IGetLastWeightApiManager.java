/*
 * Contract for starting and cancelling the last-weight request.
 */
package com.Zaltalin.TgApp.V2.SeccionUsuario.Repository.Api.GetLastWeight;

public interface IGetLastWeightApiManager {
    void getLastWeight(IGetLastWeightCallback callback);
    void cancelGetLastWeight();
}
