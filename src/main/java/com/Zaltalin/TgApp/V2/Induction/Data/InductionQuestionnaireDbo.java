/*
 * Gson-mapped induction questionnaire: its id, the staff id, active and onboarding flags,
 * translated texts and a list of blocks, each of which holds questions with their options. It has
 * only getters and setters, and no value is validated or defaulted beyond Java's zero, false and
 * null.
 */
package com.Zaltalin.TgApp.V2.Induction.Data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InductionQuestionnaireDbo {
    @SerializedName("id")
    private int id;
    @SerializedName("idStaff")
    private int idStaff;
    /**
     * Gson fills fields by reflection through the annotated keys, so accessor names such as
     * isActive and setActive play no part in parsing; renaming a field keeps the mapping only
     * while its SerializedName annotation stays the same.
     */
    @SerializedName("isActive")
    private boolean isActive;
    @SerializedName("isOnboarding")
    private boolean isOnboarding;
    @SerializedName("translations")
    private List<TranslationsQuestionnaire> translations;
    @SerializedName("blocks")
    private List<BlocksInductionQuestionnaire> blocks;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIdStaff() {
        return idStaff;
    }

    public void setIdStaff(int idStaff) {
        this.idStaff = idStaff;
    }

    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public boolean isOnboarding() {
        return isOnboarding;
    }

    public void setOnboarding(boolean onboarding) {
        isOnboarding = onboarding;
    }

    public List<TranslationsQuestionnaire> getTranslations() {
        return translations;
    }

    public void setTranslations(List<TranslationsQuestionnaire> translations) {
        this.translations = translations;
    }

    public List<BlocksInductionQuestionnaire> getBlocks() {
        return blocks;
    }

    public void setBlocks(List<BlocksInductionQuestionnaire> blocks) {
        this.blocks = blocks;
    }

}
