/*
 * View contract for a tab that sets its fonts, displays one InfoDataViewPagerType2 value, or
 * signals an error.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.WriteYourReview.View;

import com.Zaltalin.TgApp.V2.Loyalty.Common.Data.InfoDataViewPagerType2;

public interface ITabInfoWriteYourReviewOption1 {
    void setFont();
    void setDataView(InfoDataViewPagerType2 infoCards);
    void onError();
}
