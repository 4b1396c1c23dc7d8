package com.Zaltalin.TgApp.V2.HealthScore.Common;

import android.support.annotation.NonNull;

import java.util.List;

/**
 * Representa el modelo de datos para el cuestionario principal de un usuario para el servicio
 * Health Score
 */
public class Questionnaire {
    /**
     * Sentinel for a questionnaire without a valid id.
     */
    public static final int NULL_ID                         = -1;

    public final int id;
    public final List<QuestionnaireBlock> blocks;
    public final String name;
    /**
     * Not final, unlike the other fields, so the member questionnaire id can be set after
     * construction.
     */
    public int idMemberQuestionnaire;


    public Questionnaire(int id, @NonNull String name, List<QuestionnaireBlock> blocks, int idMemberQuestionnaire) {
        this.id                                             = id;
        this.name                                           = name;
        this.idMemberQuestionnaire                          = idMemberQuestionnaire;
        this.blocks                                         = blocks;
    }

}
