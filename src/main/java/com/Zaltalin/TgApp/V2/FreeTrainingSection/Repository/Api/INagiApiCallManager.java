/*
 * Starts a Nagi fetch for an endpoint, or cancels the pending one.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection.Repository.Api;

public interface INagiApiCallManager {
    void getNagi(IGetNagiCallback callback, String URL);
    void cancelTaskGetNagi();
}
