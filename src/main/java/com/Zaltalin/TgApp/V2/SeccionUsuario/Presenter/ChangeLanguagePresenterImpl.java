/*
 * Loads the language list, tracks the user's choice and saves it. getLanguage asks the model for
 * the list, and onGetLanguageSuccess builds Language items, each given the stored language code,
 * and hands them to the view. languageSelected enables or disables the save button by comparing
 * the choice with that code. clickSaveLanguage sends the chosen id, and on success the code is
 * written to shared preferences and the screen closes. destroy cancels the pending request and
 * drops view and model, so later callbacks skip their view work.
 */
package com.Zaltalin.TgApp.V2.SeccionUsuario.Presenter;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Data.Language;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Model.ChangeLanguageInteractorImpl;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Model.IChangeLanguageInteractor;
import com.Zaltalin.TgApp.V2.SeccionUsuario.View.ChangeLanguageView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ChangeLanguagePresenterImpl implements ChangeLanguagePresenter {

    private ChangeLanguageView view;
    private IChangeLanguageInteractor model;
    /**
     * Set by languageSelected when no code is stored or the choice differs from it; while it is
     * null, clickSaveLanguage and onSaveLanguageSuccess do nothing.
     */
    private Language languageSelected;

    public ChangeLanguagePresenterImpl(ChangeLanguageView view) {
        this.view = view;
        this.model = new ChangeLanguageInteractorImpl();
    }

    @Override
    public void create() {
        if (view != null) {
            view.initComponents();
            view.setToolbar();
            view.setFont();
        }
    }

    @Override
    public void destroy() {
        if (model != null) {
            model.cancelRequest();
        }
        // Callbacks that arrive after this find view null and leave the screen alone.
        this.view = null;
        this.model = null;
    }

    @Override
    public void getLanguage() {
        if (model != null) {
            model.requestGetLanguage(this);
        }
    }

    @Override
    public void languageSelected(Language language) {

        if (view != null && model != null) {
            String lastLanguageSelected = model.getCodeLanguage();
            // With no stored code, any choice counts as a change; otherwise picking the code
            // already stored disables save.
            if (TextUtils.isEmpty(lastLanguageSelected)) {
                languageSelected = language;
                view.enableButtonSave();
            } else {
                if (language.getCode().equals(lastLanguageSelected)) {
                    view.disableButtonSave();
                } else {
                    languageSelected = language;
                    view.enableButtonSave();
                }
            }
        }
    }

    @Override
    public void clickSaveLanguage() {
        if (view != null && model != null && languageSelected != null) {
            view.showProgressDialog();
            // Only the id is sent; the code stays in languageSelected so it can be stored once the
            // save succeeds.
            model.requestSaveLanguage(languageSelected.getId(), this);
        }
    }

    @Override
    public void onGetLanguageSuccess(JSONObject response) {
        try {
            ArrayList<Language> listLanguage = new ArrayList<>();
            JSONArray jsonArray = response.getJSONArray("[]");
            Language language;
            JSONObject jsonObject;

            // Read once before the loop and passed to every Language constructor.
            String currenteCodeLanguage = model.getCodeLanguage();

            for (int i = 0; i < jsonArray.length(); i++) {
                jsonObject = jsonArray.getJSONObject(i);
                language = new Language(jsonObject, currenteCodeLanguage);
                listLanguage.add(language);
            }

            if (view != null) {
                view.initLanguageList(listLanguage);
            }
        } catch (Exception e) {
            // Reached on any failure while parsing, such as a missing array or a bad element; no
            // partial list is shown.
            if (view != null) {
                view.showError(ClassApplication.getContext().getString(R.string.msg_exception1_login));
            }
        }
    }

    @Override
    public void onGetLanguageError(String code, String message) {
        if (view != null) {
            view.showError(ClassApplication.getContext().getString(R.string.msg_exception1_login));
        }
    }

    @Override
    public void onSaveLanguageSuccess(JSONObject response) {
        if (view != null && languageSelected != null) {
            // Stores the chosen code under "idioma" in the "PreferenciaLogin" file; apply writes
            // in the background, so finishing the activity right after does not wait for it.
            SharedPreferences prefsLogin = ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
            prefsLogin.edit().putString("idioma", languageSelected.getCode()).apply();
            view.hideProgressDialog();
            view.finishActivity();
        }
    }

    @Override
    public void onSaveLanguageError(String codeError, String message) {
        // The progress dialog opened by clickSaveLanguage is closed before the error shows, and
        // languageSelected is kept, so save can be tapped again.
        if (view != null) {
            view.hideProgressDialog();
            view.showError(ClassApplication.getContext().getString(R.string.msg_exception1_login));
        }
    }
}
