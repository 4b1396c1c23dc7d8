package com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.View;

import android.support.annotation.Nullable;

import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data.SurveyQuestionAnswer;

/**
 * Question view contract
 */
public interface ISurveyQuestionView
{
    /**
     * Return the view answer, or null
     */
    @Nullable
    SurveyQuestionAnswer getAnswer();
}
