/*
 * Stores the options screen's type, user data and questionnaire list and echoes each back at once:
 * every setter saves its argument, then synchronously calls the matching listener method with the
 * stored value.
 */
package com.Zaltalin.TgApp.V2.MyQuestionnaires.Model;

import com.Zaltalin.TgApp.V2.MyQuestionnaires.Data.Questionnarie;

import java.util.ArrayList;

public class OptionsQuestionnariesInteractorImpl implements IOptionsQuestionnariesInteractor {


    //region VARIABLES

    private IOptionsQuestionnariesInteractor.onFinishedListener listener;

    /**
     * Datos usuario
     */
    private String name = "";
    /**
     * name and URLPhoto stay empty and typeQuestionnarie stays 0 until their setters run.
     */
    private String URLPhoto = "";
    private int typeQuestionnarie = 0;
    /**
     * Null until setQuestionnaries runs; the caller's list is kept by reference, not copied.
     */
    private ArrayList<Questionnarie> itemsQuestionnaries;

    //endregion

    //region METODOS

    public OptionsQuestionnariesInteractorImpl(final IOptionsQuestionnariesInteractor.onFinishedListener listener) {
        // Every setter calls this listener, so it must not be null.
        this.listener = listener;
    }

    @Override
    public void setTypeQuestionnarie(int typeQuestionnarie) {
        this.typeQuestionnarie = typeQuestionnarie;
        listener.onSuccessGetTypeQuestionnarie(this.typeQuestionnarie);
    }

    @Override
    public void setUserData(String name, String URLPhoto) {
        this.name = name;
        this.URLPhoto = URLPhoto;
        listener.onSuccessGetUserData(this.name, this.URLPhoto);
    }

    @Override
    public void setQuestionnaries(ArrayList<Questionnarie> itemsQuestionnaries) {
        this.itemsQuestionnaries = itemsQuestionnaries;
        listener.onSuccessGetQuestionnaries(this.itemsQuestionnaries);
    }

    //endregion
}
