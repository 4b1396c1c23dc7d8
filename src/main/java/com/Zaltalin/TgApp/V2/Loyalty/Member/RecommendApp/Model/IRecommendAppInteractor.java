/*
 * Model-layer contract for the recommend-app screen: start the download-mentoring request, or
 * cancel it.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.RecommendApp.Model;

import com.Zaltalin.TgApp.V2.Loyalty.Member.RecommendApp.Data.MemberDownloadMentoring;

public interface IRecommendAppInteractor {

    void getMemberDownloadMentoring();

    void cancelTaskMemberDownloadMentoring();

    /**
     * Receives the outcome of the request through the same two calls as the download-mentoring
     * callback.
     */
    interface onFinishedListener {
        void onGetMemberDownloadMentoringSuccess(MemberDownloadMentoring memberDownloadMentoring);

        void onGetMemberDownloadMentoringError();
    }
}
