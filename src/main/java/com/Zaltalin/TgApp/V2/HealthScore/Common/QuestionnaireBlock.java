package com.Zaltalin.TgApp.V2.HealthScore.Common;

import android.support.annotation.NonNull;

import java.util.ArrayList;

/**
 * Representa el modelo de datos para un bloque dentro de un cuestionario principal
 */
public class QuestionnaireBlock {

    public final int id;
    public final ArrayList<QuestionnaireQuestion> questions;
    public final String title;


    /**
     * The questions list is stored by reference; changes the caller makes to it show through this
     * block.
     */
    public QuestionnaireBlock(int id, @NonNull String title, ArrayList<QuestionnaireQuestion> questions) {
        this.id                                             = id;
        this.title                                          = title;
        this.questions                                      = questions;
    }

}
