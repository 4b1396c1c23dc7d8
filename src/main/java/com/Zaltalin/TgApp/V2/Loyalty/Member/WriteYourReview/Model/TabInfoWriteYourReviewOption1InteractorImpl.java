/*
 * Builds the first tab's display data from the first entry of the shared static feedback list,
 * upper-casing its title and points.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.WriteYourReview.Model;

import com.Zaltalin.TgApp.V2.Loyalty.Common.Data.InfoDataViewPagerType2;

public class TabInfoWriteYourReviewOption1InteractorImpl implements ITabInfoWriteYourReviewOption1Interactor{
    @Override
    public void getWSWriteYourReview(onFinishedListener listener) {
        InfoDataViewPagerType2 infoDataViewPagerType2 = new InfoDataViewPagerType2();
        try {
            infoDataViewPagerType2.setUrlImgItem1(ContainerWriteYourReviewInteractorImpl.itemsFeedback.get(0).getIcon());
            infoDataViewPagerType2.setTitleItem1(ContainerWriteYourReviewInteractorImpl.itemsFeedback.get(0).getTitle().toUpperCase());
            infoDataViewPagerType2.setValueItem1(ContainerWriteYourReviewInteractorImpl.itemsFeedback.get(0).getPoints().toUpperCase());
        }catch (Exception e){
            e.printStackTrace();
        }
        listener.onSuccessGetDataWriteYourReview(infoDataViewPagerType2);
    }
}
