/*
 * Fetches the download-mentoring content from the loyalty service and relays the outcome to its
 * listener. The access token, center id and member id are read once from the login preferences
 * when the object is built. Each fetch builds the URL from the center id, cancels any request
 * still queued under the same tag, and sends an asynchronous GET. The
 * GetMemberDownloadMentoringCallback for that GET calls back into this object, which forwards the
 * result to the listener.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.RecommendApp.Model;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.Headers.DefaultHeaders;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.Headers.IHeaders;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.VolleyRequest;
import com.Zaltalin.TgApp.V2.Loyalty.Member.RecommendApp.Data.MemberDownloadMentoring;

public class RecommendAppInteractorImpl implements IRecommendAppInteractor,
        IGetMemberDownloadMentoringCallback {

    /**
     * These values are final and read only in the constructor, so a later change to the stored
     * login is not seen by this instance.
     */
    private final String token;
    private final int idCenter;
    private final String idMember;
    private String urlGetMemberDownloadMentoring = "";
    /**
     * The GET and cancelAll both use this tag, so a cancel reaches every queued request sent under
     * it.
     */
    private String TASK_GET_MEMBER_DOWNLOAD_MENTORING = "taskGetSurveyPointsDownloadingApp";
    private onFinishedListener listener;

    public RecommendAppInteractorImpl(onFinishedListener listener) {
        this.listener = listener;
        SharedPreferences settings = ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        token = settings.getString("accessToken", "");
        // When no login data is stored, the defaults of -1 and empty strings stand, and
        // getMemberDownloadMentoring still sends the request with them.
        idCenter = settings.getInt("idCentro", -1);
        idMember = settings.getString("idSocio", "");
    }

    @Override
    public void getMemberDownloadMentoring() {
        // The center id fills the format argument of the endpoint string resource, which is then
        // appended to the loyalty base URL.
        urlGetMemberDownloadMentoring = ClassApplication.getContext().getString(R.string.url_base_loyalty) +
                ClassApplication.getContext().getString(R.string.endpoint_get_member_download_mentoring, idCenter);
        // Cancela peticinoes anteriores
        cancelTaskMemberDownloadMentoring();
        try {
            IHeaders iHeaders = new DefaultHeaders(token, idCenter);
            VolleyRequest vr = new VolleyRequest(new GetMemberDownloadMentoringCallback(this));
            vr.getAsync(urlGetMemberDownloadMentoring, iHeaders, false, TASK_GET_MEMBER_DOWNLOAD_MENTORING);
        } catch (Exception e) {
            e.printStackTrace();
            // A failure while building or sending the request takes the same error path as a
            // failed response.
            onGetMemberDownloadMentoringError();
        }
    }

    @Override
    public void cancelTaskMemberDownloadMentoring() {
        try {
            // The exception is caught here so cancelling cannot throw into callers such as the
            // presenter's onDestroy.
            ClassApplication.getInstance().getRequestQueue().cancelAll(TASK_GET_MEMBER_DOWNLOAD_MENTORING);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Listener callbacks

    @Override
    public void onGetMemberDownloadMentoringSuccess(MemberDownloadMentoring memberDownloadMentoring) {
        // Forwards to the listener given at construction; does nothing if that listener was null.
        if (listener != null)
            listener.onGetMemberDownloadMentoringSuccess(memberDownloadMentoring);
    }

    @Override
    public void onGetMemberDownloadMentoringError() {
        if (listener != null)
            listener.onGetMemberDownloadMentoringError();
    }
}
