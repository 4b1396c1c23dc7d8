/*
 * Three negative int ids, one for each questionnaire kind, kept as static constants with no
 * behavior.
 */
package com.Zaltalin.TgApp.V2.Common.CommonFuctions;

/**
 * Define questionnaire types
 */

public class QuestionnaireType {

    public static final int QUESTIONNARIE_TYPE_PARQ_ID=-1;
    public static final int QUESTIONNARIE_TYPE_RISK_STRATIFICATION_ID=-2;
    public static final int QUESTIONNARIE_TYPE_IPAQ=-3;

}
