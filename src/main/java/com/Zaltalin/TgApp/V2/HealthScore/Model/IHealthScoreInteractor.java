/*
 * Declares the data layer used by the score presenters: setup, loading score data and
 * questionnaires, sending questionnaire changes, user info and teardown. Results come back
 * asynchronously through the nested callback interfaces. In the presenters here, initialize runs
 * before the first getDataAsync, the change listener is set right after, and destroy runs on
 * teardown.
 */
package com.Zaltalin.TgApp.V2.HealthScore.Model;

import android.util.SparseArray;

import com.Zaltalin.TgApp.V2.HealthScore.Common.HealthScoreData;
import com.Zaltalin.TgApp.V2.HealthScore.Common.IPAQQuestionnaireBlock;
import com.Zaltalin.TgApp.V2.HealthScore.Common.QuestionChanges;
import com.Zaltalin.TgApp.V2.HealthScore.Common.Questionnaire;

public interface IHealthScoreInteractor {

	/**
	 * Presenters here register themselves, and each answers onNotifyDataChanges by calling
	 * getDataAsync again.
	 */
	void setChangesListener(IDataChangesListener listener);

	// SYNC

	void initialize();

	/**
	 * The IPAQ presenter checks this after a successful send to decide whether to call
	 * syncDataAsync.
	 */
	boolean isActiveHealthScore();

	void getDataAsync(IGetDataCallback callback);

	void syncDataIfNeededAsync();

	void syncDataAsync();

	void getQuestionnaireAsync(int questionnaireId, IGetQuestionnaireCallback callback);

	void getIPAQQuestionnaireAsync(int questionnaireId, IGetIPAQQuestionnaireCallback callback);

	void requestGetParQQuestionnaire(int questionnaireId, IGetQuestionnaireCallback callback);

	void requestParQQuestionnaireAnswers(Questionnaire questionnaire, IGetQuestionnaireCallback callback);

	void requestGetRiskStratificationQuestionnaire(int questionnaireId, IGetQuestionnaireCallback callback);

	void requestRiskStatificationQuestionnaireAnswers(Questionnaire questionnaire, IGetQuestionnaireCallback callback);

	void requestGetIPAQQuestionnaire(int questionnaireId, IGetIPAQQuestionnaireCallback callback);

	void requestIPAQQuestionnaireAnswers(IPAQQuestionnaireBlock ipaqQuestionnaireBlock, IGetIPAQQuestionnaireCallback callback);

	/**
	 * Changes are passed as a SparseArray of QuestionChanges keyed by int.
	 */
	void requestSendQuestionaireChanges(int questionnaireId, int idMemberQuestionnaire, SparseArray<QuestionChanges> changes, ISendQuestionnaireChangesCallback callback);

	void requestSendParQQuestionaireChanges(int questionnaireId, int idMemberQuestionnaire, SparseArray<QuestionChanges> changes, ISendQuestionnaireChangesCallback callback);

	void requestSendRiskStratificationQuestionaireChanges(int questionnaireId, int idMemberQuestionnaire, SparseArray<QuestionChanges> changes, ISendQuestionnaireChangesCallback callback);

	void sendQuestionnaireChanges(int questionnaireId, int idMemberQuestionnaire, SparseArray<QuestionChanges> changes, ISendQuestionnaireChangesCallback callback);

	void requestSendIPAQQuestionnaireChanges(int questionnaireId, IPAQQuestionnaireBlock ipaqQuestionnaireBlock, ISendQuestionnaireChangesCallback callback);

	void sendIPAQQuestionnaireChanges(int questionnaireId, IPAQQuestionnaireBlock ipaqQuestionnaireBlock, ISendQuestionnaireChangesCallback callback);

	/**
	 * The IPAQ presenter calls this after a successful send, before it decides on a resync.
	 */
	void deleteCacheGetInfo();

	void getUserInfo(IGetUserInfoCallback callback);

	String getNameUser();

	String getUrlUserPhoto();

	/**
	 * Presenters call this from onDestroy and then drop their reference to the interactor.
	 */
	void destroy();

	// CALLBACKS

	interface IGetDataCallback {

		/**
		 * The main presenter hands the data to its view. The questionnaires presenter merges every
		 * category's answered and pending forms into two lists.
		 */
		void onSuccess(HealthScoreData data);

		/**
		 * Both presenters here show an error and finish their view; the main presenter first
		 * starts syncDataAsync.
		 */
		void onError();

	}

	interface IDataChangesListener {

		void onNotifyDataChanges();

	}

	interface IGetQuestionnaireCallback {

		void onGetQuestionnaireSuccess(Questionnaire questionnaire);

		void onGetQuestionnaireError();

	}

	interface IGetIPAQQuestionnaireCallback {

		void onGetIPAQQuestionnaireSuccess(IPAQQuestionnaireBlock questionnaire);

		void onGetIPAQQuestionnaireError();

	}

	interface ISendQuestionnaireChangesCallback {

		void onSendSuccess();

		void onSendError();

	}

	interface IGetUserInfoCallback {

		/**
		 * The questionnaires presenter forwards both values to its view's setUserInfo.
		 */
		void onFinish(String userName, String urlUserPhoto);

	}

}
