package com.Zaltalin.TgApp.V2.Induction.Data;

import com.google.gson.annotations.SerializedName;

/**
 * Gson-mapped text of a question or option in one language; OptionsInductionQuestionnaire holds a
 * list of these, one entry per language id.
 */
public class TranslationsQuestion {
    @SerializedName("idLanguage")
    private int idLanguage;
    @SerializedName("translation")
    private String translation;

    public int getIdLanguage() {
        return idLanguage;
    }

    public void setIdLanguage(int idLanguage) {
        this.idLanguage = idLanguage;
    }

    public String getTranslation() {
        return translation;
    }

    public void setTranslation(String translation) {
        this.translation = translation;
    }
}
