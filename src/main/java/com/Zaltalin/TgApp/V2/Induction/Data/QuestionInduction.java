/*
 * Gson-mapped question of an induction questionnaire, with its id, the id of its block, its
 * translated texts and its answer options.
 */
package com.Zaltalin.TgApp.V2.Induction.Data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QuestionInduction {
    @SerializedName("id")
    private int id;
    /**
     * idBlock links the question back to its block by id, while the question list also sits inside
     * BlocksInductionQuestionnaire; nothing here checks that the two agree.
     */
    @SerializedName("idBlock")
    private int idBlock;
    @SerializedName("translations")
    private List<TranslationsQuestion> translations;

    @SerializedName("options")
    private List<OptionsInductionQuestionnaire> options;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIdBlock() {
        return idBlock;
    }

    public void setIdBlock(int idBlock) {
        this.idBlock = idBlock;
    }

    public List<TranslationsQuestion> getTranslations() {
        return translations;
    }

    public void setTranslations(List<TranslationsQuestion> translations) {
        this.translations = translations;
    }

    public List<OptionsInductionQuestionnaire> getOptions() {
        return options;
    }

    public void setOptions(List<OptionsInductionQuestionnaire> options) {
        this.options = options;
    }
}
