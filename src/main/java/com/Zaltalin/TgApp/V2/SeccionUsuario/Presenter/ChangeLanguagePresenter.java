/*
 * Contract for the language-selection presenter; it also extends the get and save language
 * callbacks, so one object can receive both model responses.
 */
package com.Zaltalin.TgApp.V2.SeccionUsuario.Presenter;

import com.Zaltalin.TgApp.V2.SeccionUsuario.Data.Language;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Repository.Api.GetLanguage.IGetLanguageCallback;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Repository.Api.SaveLanguage.ISaveLanguageCallback;

public interface ChangeLanguagePresenter extends IGetLanguageCallback, ISaveLanguageCallback {
    void create();

    void destroy();

    void getLanguage();

    void languageSelected(Language language);

    void clickSaveLanguage();

}
