/*
 * Pairs the questions of one IPAQ questionnaire block with their answers in a plain holder that is
 * not a Realm object.
 */
package com.Zaltalin.TgApp.V2.HealthScore.Common;

import java.util.ArrayList;

public class IPAQQuestionnaireBlock  {
    /**
     * Questions are typed as Object, so the list can mix item kinds, and readers must check each
     * element's type.
     */
    private ArrayList<Object> questionQuestionnaireIPAQ;
    private ArrayList<AnswerQuestionnaireIPAQ> answerQuestionnaireIPAQ;

    /**
     * Stores the given lists as they are, without copying, so later changes the caller makes show
     * through the getters.
     */
    public IPAQQuestionnaireBlock(ArrayList<Object> questionQuestionnaireIPAQ, ArrayList<AnswerQuestionnaireIPAQ>
        answerQuestionnaireIPAQ) {
        this.questionQuestionnaireIPAQ = questionQuestionnaireIPAQ;
        this.answerQuestionnaireIPAQ = answerQuestionnaireIPAQ;
    }

    public ArrayList<Object> getQuestionQuestionnaireIPAQ() {
        return questionQuestionnaireIPAQ;
    }

    public void setQuestionQuestionnaireIPAQ(ArrayList<Object> questionQuestionnaireIPAQ) {
        this.questionQuestionnaireIPAQ = questionQuestionnaireIPAQ;
    }

    public ArrayList<AnswerQuestionnaireIPAQ> getAnswerQuestionnaireIPAQ() {
        return answerQuestionnaireIPAQ;
    }

    public void setAnswerQuestionnaireIPAQ(ArrayList<AnswerQuestionnaireIPAQ> answerQuestionnaireIPAQ) {
        this.answerQuestionnaireIPAQ = answerQuestionnaireIPAQ;
    }
}
