/*
 * Contract for starting and cancelling the language request.
 */
package com.Zaltalin.TgApp.V2.SeccionUsuario.Repository.Api.GetLanguage;

public interface IGetLanguageApiCallManager {
    void getLanguage(IGetLanguageCallback callback);
    void cancelGetLanguage();
}
