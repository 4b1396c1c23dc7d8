/*
 * Callbacks the language screen's presenter drives: screen setup, filling the language list,
 * enabling or disabling save, a progress dialog, errors and closing.
 */
package com.Zaltalin.TgApp.V2.SeccionUsuario.View;

import com.Zaltalin.TgApp.V2.SeccionUsuario.Data.Language;

import java.util.ArrayList;

public interface ChangeLanguageView {
    void initComponents();

    void setToolbar();

    void setFont();

    void initLanguageList(ArrayList<Language> listLanguage);

    void enableButtonSave();

    void disableButtonSave();

    void showProgressDialog();

    void hideProgressDialog();

    void showError(String message);

    void finishActivity();
}
