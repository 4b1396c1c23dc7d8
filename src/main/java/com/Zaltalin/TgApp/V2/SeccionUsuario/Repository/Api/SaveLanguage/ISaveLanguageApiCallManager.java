/*
 * Contract for sending a language id to the server and cancelling that request.
 */
package com.Zaltalin.TgApp.V2.SeccionUsuario.Repository.Api.SaveLanguage;

public interface ISaveLanguageApiCallManager {
    void saveLanguage(int idLanguage, ISaveLanguageCallback callback);

    void cancelSaveLanguage();
}
