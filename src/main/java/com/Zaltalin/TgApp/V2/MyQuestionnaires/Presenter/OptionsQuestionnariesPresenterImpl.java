/*
 * Presents an already loaded questionnaire list. onResume pushes the list, the user data and the
 * form type into the interactor. The interactor holds this presenter as its listener and reports
 * back through the onSuccess callbacks, which update the view. Item taps go straight to the view
 * for navigation. onDestroy drops both references; after that, resumes, clicks and callbacks do
 * nothing because every entry point checks for null.
 */
package com.Zaltalin.TgApp.V2.MyQuestionnaires.Presenter;

import com.Zaltalin.TgApp.V2.MyQuestionnaires.Data.Questionnarie;
import com.Zaltalin.TgApp.V2.MyQuestionnaires.Model.IOptionsQuestionnariesInteractor;
import com.Zaltalin.TgApp.V2.MyQuestionnaires.Model.OptionsQuestionnariesInteractorImpl;
import com.Zaltalin.TgApp.V2.MyQuestionnaires.View.IOptionsQuestionnaries;

import java.util.ArrayList;

public class OptionsQuestionnariesPresenterImpl implements IOptionsQuestionnariesPresenter, IOptionsQuestionnariesInteractor.onFinishedListener {

    private IOptionsQuestionnaries iOptionsQuestionnaries;

    private IOptionsQuestionnariesInteractor iOptionsQuestionnariesInteractor;


    /**
     * Creates its own interactor and passes itself as the callback target, so the view only has to
     * construct this presenter.
     */
    public OptionsQuestionnariesPresenterImpl(IOptionsQuestionnaries iOptionsQuestionnaries) {
        this.iOptionsQuestionnaries = iOptionsQuestionnaries;
        //Model
        iOptionsQuestionnariesInteractor = new OptionsQuestionnariesInteractorImpl(this);
    }

    /**
     * The form type is set first, then the user data, then the list. All three are skipped once
     * onDestroy has cleared the interactor.
     */
    @Override
    public void onResume(ArrayList<Questionnarie> itemsQuestionnaries, String name, String URLPhoto, int typeQuestionnarie) {
        if (iOptionsQuestionnariesInteractor != null) {
            iOptionsQuestionnariesInteractor.setTypeQuestionnarie(typeQuestionnarie);
            iOptionsQuestionnariesInteractor.setUserData(name, URLPhoto);
            iOptionsQuestionnariesInteractor.setQuestionnaries(itemsQuestionnaries);
        }
    }

    @Override
    public void onDestroy() {
        if (iOptionsQuestionnaries != null) {
            iOptionsQuestionnaries = null;
        }
        if (iOptionsQuestionnariesInteractor != null) {
            iOptionsQuestionnariesInteractor = null;
        }
    }

    @Override
    public void onItemClickListener(Questionnarie questionnarie) {
        //Si el activity con la vista está disponible.
        if (iOptionsQuestionnaries != null) {
            iOptionsQuestionnaries.navigateToQuestionnarieDetails(questionnarie);
        }
    }

    /**
     * Expects a non-null list. An empty list only shows the no-data panel and leaves any rows set
     * earlier in place. A non-empty list hides the panel before passing the rows to the view.
     */
    @Override
    public void onSuccessGetQuestionnaries(ArrayList<Questionnarie> itemsQuestionnaries) {
        if (iOptionsQuestionnaries != null) {
            if (itemsQuestionnaries.size() != 0) {
                iOptionsQuestionnaries.showPanelWithoutData(false);
                iOptionsQuestionnaries.setDataQuestionnaries(itemsQuestionnaries);
            } else {
                iOptionsQuestionnaries.showPanelWithoutData(true);
            }
        }
    }

    @Override
    public void onSuccessGetUserData(String name, String URLPhoto) {
        if (iOptionsQuestionnaries != null) {
            iOptionsQuestionnaries.setUserData(name, URLPhoto);
        }
    }

    @Override
    public void onSuccessGetTypeQuestionnarie(int typeQuestionnarie) {
        if (iOptionsQuestionnaries != null) {
            iOptionsQuestionnaries.setTitleForm(typeQuestionnarie);
        }
    }
}
