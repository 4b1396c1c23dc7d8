/*
 * Same three-call view contract as the Option1 tab, except that setDataView takes a single
 * DataInfoFrameworkType1 value.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.WriteYourReview.View;

import com.Zaltalin.TgApp.V2.Loyalty.Common.Data.DataInfoFrameworkType1;

public interface ITabInfoWriteYourReviewOption2 {
    void setFont();
    void setDataView(DataInfoFrameworkType1 dataInfoFrameworkType1);
    void onError();
}
