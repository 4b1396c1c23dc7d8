/*
 * Callback contract for the download-mentoring request: one call with the parsed content on
 * success, one call without arguments on failure.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.RecommendApp.Model;

import com.Zaltalin.TgApp.V2.Loyalty.Member.RecommendApp.Data.MemberDownloadMentoring;

public interface IGetMemberDownloadMentoringCallback {
    void onGetMemberDownloadMentoringSuccess(MemberDownloadMentoring memberDownloadMentoring);

    void onGetMemberDownloadMentoringError();
}
