/*
 * Contract for reading, saving and cancelling language requests and for reading the locally stored
 * language code; results of the two requests arrive on the callbacks passed in.
 */
package com.Zaltalin.TgApp.V2.SeccionUsuario.Model;

import com.Zaltalin.TgApp.V2.SeccionUsuario.Repository.Api.GetLanguage.IGetLanguageCallback;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Repository.Api.SaveLanguage.ISaveLanguageCallback;

public interface IChangeLanguageInteractor {
    void requestSaveLanguage(int idLanguage, ISaveLanguageCallback callback);

    void requestGetLanguage(IGetLanguageCallback callback);

    void cancelRequest();

    String getCodeLanguage();
}
