/*
 * Lets a caller show a question by position, report a missing answer or send error, and finish.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.View;

public interface ISurveyQuestionsView
{
    void showQuestion(int questionPosition);

    void showNoAnswerMsg();

    void showSendError();

    void navigateToFinish();
}
