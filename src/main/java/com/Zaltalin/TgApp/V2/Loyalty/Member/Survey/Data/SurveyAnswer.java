/*
 * Holds a member's filled-in survey: the chosen experience id, plus answers split into positive
 * and negative question lists. SurveyJsonUtils.getSurveyAnswerJson writes these to JSON under keys
 * with the same names.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data;

import java.util.ArrayList;

public class SurveyAnswer {

    public final int idExperienceChoice;
    public final ArrayList<SurveyQuestionAnswer> positiveQuestions;
    public final ArrayList<SurveyQuestionAnswer> negativeQuestions;

    public SurveyAnswer(int idExperienceChoice,
                        ArrayList<SurveyQuestionAnswer> positiveQuestions,
                        ArrayList<SurveyQuestionAnswer> negativeQuestions) {
        this.idExperienceChoice = idExperienceChoice;
        this.positiveQuestions = positiveQuestions;
        this.negativeQuestions = negativeQuestions;
    }
}
