/*
 * Exposes language operations for the user section. Reading and saving the language go through two
 * API call managers created in the constructor, and the stored language code is read from the
 * login preferences. Callbacks passed in are handed straight to the managers, which report results
 * on them.
 */
package com.Zaltalin.TgApp.V2.SeccionUsuario.Model;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Repository.Api.GetLanguage.GetLanguageApiCallManager;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Repository.Api.GetLanguage.IGetLanguageCallback;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Repository.Api.SaveLanguage.ISaveLanguageCallback;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Repository.Api.SaveLanguage.SaveLanguageApiCallManager;

public class ChangeLanguageInteractorImpl implements IChangeLanguageInteractor {

    private GetLanguageApiCallManager getLanguageManager;
    private SaveLanguageApiCallManager saveLanguageManager;

    public ChangeLanguageInteractorImpl() {
        this.getLanguageManager = new GetLanguageApiCallManager();
        this.saveLanguageManager = new SaveLanguageApiCallManager();
    }

    public void requestGetLanguage(IGetLanguageCallback callback) {
        getLanguageManager.getLanguage(callback);
    }

    @Override
    public void requestSaveLanguage(int idLanguage, ISaveLanguageCallback callback) {
        saveLanguageManager.saveLanguage(idLanguage, callback);
    }

    @Override
    public String getCodeLanguage() {
        // Reads the "idioma" key from the "PreferenciaLogin" file and returns an empty string when
        // no code was stored.
        SharedPreferences prefsDataLogin = ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        return prefsDataLogin.getString("idioma", "");
    }

    /**
     * Cancels the get call first and then the save call, regardless of which one was started.
     */
    public void cancelRequest() {
        getLanguageManager.cancelGetLanguage();
        saveLanguageManager.cancelSaveLanguage();
    }
}
