/*
 * Presenter contract for a screen that receives an already loaded questionnaire list, user details
 * and a form type, and reacts to item taps.
 */
package com.Zaltalin.TgApp.V2.MyQuestionnaires.Presenter;

import com.Zaltalin.TgApp.V2.MyQuestionnaires.Data.Questionnarie;

import java.util.ArrayList;

public interface IOptionsQuestionnariesPresenter {

    void onResume(ArrayList<Questionnarie> itemsQuestionnaries, String name, String URLPhoto, int typeQuestionnarie);

    void onDestroy();

    void onItemClickListener(Questionnarie questionnarie);


}
