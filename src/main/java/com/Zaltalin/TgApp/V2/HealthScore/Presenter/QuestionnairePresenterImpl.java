package com.Zaltalin.TgApp.V2.HealthScore.Presenter;

import android.content.Context;
import android.util.SparseArray;

import com.Zaltalin.TgApp.V2.Common.CommonFuctions.QuestionnaireType;
import com.Zaltalin.TgApp.V2.HealthScore.Common.QuestionChanges;
import com.Zaltalin.TgApp.V2.HealthScore.Common.Questionnaire;
import com.Zaltalin.TgApp.V2.HealthScore.Model.HealthScoreInteractorImpl;
import com.Zaltalin.TgApp.V2.HealthScore.Model.IHealthScoreInteractor;
import com.Zaltalin.TgApp.V2.HealthScore.View.IQuestionnaireView;

/**
 * Drives a block-by-block questionnaire. Edits for each block are collected into blockChanges
 * keyed by block index and are sent in one request only when the user leaves with at least one
 * change.
 */
public class QuestionnairePresenterImpl implements
        IQuestionnairePresenter,
        IHealthScoreInteractor.IGetUserInfoCallback,
        IHealthScoreInteractor.IGetQuestionnaireCallback,
        IHealthScoreInteractor.ISendQuestionnaireChangesCallback

{

    /**
     * Index of the block the view currently shows. It starts at 0, and that value is passed to
     * setQuestionnaire when data arrives.
     */
    private int selectedBlock = 0;
    /**
     * Stays 0 until the questionnaire loads. onBackClick treats 0 as "nothing loaded" and exits
     * without sending.
     */
    private int blockCount = 0;
    private int idMemberQuestionnaire;
    private String userName;
    private String userPhotoURL;
    private int questionnaireId;

    private SparseArray<QuestionChanges> blockChanges;
    private IHealthScoreInteractor interactor;
    private IQuestionnaireView view;

    public QuestionnairePresenterImpl(Context context, IQuestionnaireView view) {
        this.view = view;
        this.interactor = new HealthScoreInteractorImpl(context);
        blockChanges = new SparseArray<>();
    }


    // presenter
    @Override
    public void onCreate(int questionnaireId) {
        this.questionnaireId = questionnaireId;
        interactor.initialize();
        view.showLoading();
        // User info and the questionnaire are requested together. If onFinish arrives after
        // onGetQuestionnaireSuccess, the view receives a null name and photo.
        interactor.getUserInfo(this);
        // the IPAQ questionnaire (id -3) has its own screen
        if (questionnaireId == QuestionnaireType.QUESTIONNARIE_TYPE_IPAQ) {
            // For id -3 no questionnaire is fetched here, so blockCount stays 0.
            view.navigateToIPAQQuestionnaire(questionnaireId);
        }
        else {
            interactor.getQuestionnaireAsync(questionnaireId, this);
        }
    }

    @Override
    public void onDestroy() {
        // onDestroy nulls the interactor and view. Every callback must check view for null before
        // using it.
        if (interactor != null) interactor.destroy();
        interactor = null;
        view = null;
    }


    @Override
    public void onBackClick() {

        // Back before loading has finished leaves immediately and skips extracting or sending
        // changes.
        if (blockCount == 0) {
            view.navigateToFinish();
        } else {
            view.closeKeyboard();
            // obtenemos los cambios que haya el actual
            updateChangesWithView();
            // si hay cambios enviamos las respuestas, y salimos
            if (hasChanges()) {
                view.showSendingQuestionnaireDialog();
                // Navigation continues from onSendSuccess or onSendError, not here.
                interactor.sendQuestionnaireChanges(questionnaireId, idMemberQuestionnaire, blockChanges, this);
            }
            // salimos
            else {
                view.navigateToFinish();
            }
        }

    }


    // check if blockChanges has changes
    private boolean hasChanges() {
        for (int i = 0; i < blockChanges.size(); i++) {
            QuestionChanges changes = blockChanges.valueAt(i);
            if (changes.hasChanges()) {
                return true;
            }
        }
        return false;
    }


    // view selected block
    private void setBlock(int index) {
        view.closeKeyboard();
        // obtenemos los cambios que haya el actual
        updateChangesWithView();
        // cambiamos el actual
        selectedBlock = index;
        // actualizamos los botones
        updateButtons();
        // The current block's edits are saved before selectedBlock moves. Reversing that order
        // would file them under the new index.
        view.showBlock(selectedBlock);
    }

    // accept the changes and updates blocksChanges
    private void updateChangesWithView() {
        // getting changes
        QuestionChanges changes = view.extractChanges(selectedBlock);
        // we have changes
        if (changes != null) {
            // getting previous changes from blocksChanges
            QuestionChanges previous = blockChanges.get(selectedBlock, null);
            // we have previous changes in blockChanges
            // we update their values
            if (previous != null) {
                // Merges into the existing object, so a reference returned earlier by
                // getChangesIfAny reflects the new edits.
                previous.copyChangesFrom(changes);
            }
            // we don't have previous changes in blockChanges
            else {
                // add as new changes
                blockChanges.put(selectedBlock, changes);
            }
        }
    }

    @Override
    public void onNextBlockClick() {
        // No bounds check is done here. The buttons hidden by updateButtons are what keep the
        // index inside 0..blockCount-1.
        setBlock(selectedBlock + 1);
    }

    @Override
    public void onBackBlockClick() {
        setBlock(selectedBlock - 1);
    }

    @Override
    public void onFinishClick() {
        onBackClick();
    }

    @Override
    public void onBlockIndicatorClick(int index) {
        setBlock(index);
    }

    @Override
    public void onBlockChanged(int index) {
        // Same as setBlock, but the view has already moved, so showBlock is not called again.
        view.closeKeyboard();
        // obtenemos los cambios que haya el actual
        updateChangesWithView();
        // cambiamos el actual
        selectedBlock = index;
        // actualizamos los botones
        updateButtons();
    }

    @Override
    public QuestionChanges getChangesIfAny(int index) {
        return blockChanges.get(index, null);
    }


    // updates the buttons visibility
    private void updateButtons() {
        view.showBackButton(hasBackBlock());
        view.showNextButton(hasNextBlock());
        // Finish replaces Next on the last block. With blockCount 3, block 2 shows Finish.
        view.showFinishButton(!hasNextBlock());
    }

    // check if there is a next block
    private boolean hasNextBlock() {
        return selectedBlock < blockCount - 1;
    }

    // check if there is a previous block
    private boolean hasBackBlock() {
        return selectedBlock > 0;
    }


    // custom interactor callbacks
    // --------------------------------------------------


    @Override
    public void onFinish(String name, String url) {
        if (view != null) {
            userName = name;
            userPhotoURL = url;
        }
    }

    @Override
    public void onGetQuestionnaireSuccess(Questionnaire questionnaire) {

        if (view != null) {

            view.hideLoading();

            idMemberQuestionnaire = questionnaire.idMemberQuestionnaire;
            blockCount = questionnaire.blocks.size();
            view.setQuestionnaire(userName, userPhotoURL, questionnaire, selectedBlock);
            updateButtons();
        }
    }

    @Override
    public void onGetQuestionnaireError() {
        if (view != null) {
            view.hideLoading();
            view.showGetHealthScoreDataError();
            view.navigateToFinish();
        }
    }


    @Override
    public void onSendSuccess() {

        // The interactor is also checked because it is used below and onDestroy sets it to null.
        if (view != null && interactor != null) {

            // Runs before the sync so the next user-info request does not return stale cached
            // data.
            interactor.deleteCacheGetInfo();

            // si el health score se tiene activado, sincronizamos los cambios
            if (interactor.isActiveHealthScore()) {
                interactor.syncDataAsync();
            }

            view.hideSendingQuestionnaireDialog();
            view.navigateToFinish();
        }

    }

    @Override
    public void onSendError() {
        if (view != null) {
            view.hideSendingQuestionnaireDialog();
            view.showSendQuestionnaireError();
            view.navigateToFinish();
        }
    }
}
