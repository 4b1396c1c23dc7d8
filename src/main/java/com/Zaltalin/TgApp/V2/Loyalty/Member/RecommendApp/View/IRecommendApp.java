/*
 * View contract for the recommend-app screen. Through these calls the presenter drives toolbar and
 * font setup, content binding, QR creation and renewal, logo visibility, the progress dialog and
 * closing.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.RecommendApp.View;

import com.Zaltalin.TgApp.V2.Loyalty.Member.RecommendApp.Data.MemberDownloadMentoring;

public interface IRecommendApp {

    void setToolbar();

    void setFont();

    void setDataView(final MemberDownloadMentoring memberDownloadMentoring);

    void showLogo();

    void hideLogo();

    void createQRCode(final MemberDownloadMentoring memberDownloadMentoring);

    void loadTimeRenovationQR(final MemberDownloadMentoring memberDownloadMentoring);

    void showProgressDialog();

    void hideProgressDialog();

    void finishView();
}
