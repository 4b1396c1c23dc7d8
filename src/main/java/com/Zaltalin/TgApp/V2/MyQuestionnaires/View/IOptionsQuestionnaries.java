/*
 * View contract for the options list screen. The presenter fills in user data, rows, the form
 * title and the no-data panel, and asks the view to navigate to a tapped questionnaire's details.
 */
package com.Zaltalin.TgApp.V2.MyQuestionnaires.View;

import com.Zaltalin.TgApp.V2.MyQuestionnaires.Data.Questionnarie;

import java.util.ArrayList;

public interface IOptionsQuestionnaries {

    void setToolbar();
    void setUserData(String name, String URLPhoto);
    void setDataQuestionnaries(ArrayList<Questionnarie> itemsQuestionnaries);
    void navigateToQuestionnarieDetails(Questionnarie questionnarie);
    void showPanelWithoutData(boolean show);
    void setTitleForm(int typeQuestionnarie);
    void setFont();
    void listener();
}
