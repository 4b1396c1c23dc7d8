/*
 * Gson-mapped answer option of a questionnaire question, with its own id, the id of its question
 * and its texts per language.
 */
package com.Zaltalin.TgApp.V2.Induction.Data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OptionsInductionQuestionnaire {
    @SerializedName("id")
    private int id;
    @SerializedName("idQuestion")
    private int idQuestion;
    @SerializedName("translations")
    private List<TranslationsQuestion> translations;

    private boolean isCheched;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIdQuestion() {
        return idQuestion;
    }

    public void setIdQuestion(int idQuestion) {
        this.idQuestion = idQuestion;
    }

    public List<TranslationsQuestion> getTranslations() {
        return translations;
    }

    public void setTranslations(List<TranslationsQuestion> translations) {
        this.translations = translations;
    }

    public boolean isCheched() {
        return isCheched;
    }

    public void setCheched(boolean cheched) {
        isCheched = cheched;
    }
}
