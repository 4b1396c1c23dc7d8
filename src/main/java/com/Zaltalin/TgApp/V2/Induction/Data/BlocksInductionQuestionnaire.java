/*
 * Gson-mapped block of an induction questionnaire, holding its translated texts and its questions
 * under the JSON keys named in the annotations.
 */
package com.Zaltalin.TgApp.V2.Induction.Data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BlocksInductionQuestionnaire {
    /**
     * Gson fills these lists from the "translations" and "questions" keys; a key missing from the
     * JSON leaves its list null, not empty, so readers must check before iterating.
     */
    @SerializedName("translations")
    private List<TranslationsBlocksInductionQuestionnaire> translations;
    @SerializedName("questions")
    private List<QuestionInduction> questions;

    public List<TranslationsBlocksInductionQuestionnaire> getTranslations() {
        return translations;
    }

    public void setTranslations(List<TranslationsBlocksInductionQuestionnaire> translations) {
        this.translations = translations;
    }

    public List<QuestionInduction> getQuestions() {
        return questions;
    }

    public void setQuestions(List<QuestionInduction> questions) {
        this.questions = questions;
    }
}
