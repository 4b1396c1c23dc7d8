/*
 * Builds the second tab's display data from the first entry of the shared static feedback list,
 * upper-casing the subtitle, page description and points; the icon is copied as is.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.WriteYourReview.Model;

import com.Zaltalin.TgApp.V2.Loyalty.Common.Data.DataInfoFrameworkType1;

public class TabInfoWriteYourReviewOption2InteractorImpl implements ITabInfoWriteYourReviewOption2Interactor{
    @Override
    public void getData(ITabInfoWriteYourReviewOption2Interactor.onFinishedListener listener) {
        DataInfoFrameworkType1 viewpagerPos1 = new DataInfoFrameworkType1();
        try {
            viewpagerPos1.setUrlImgActivity(ContainerWriteYourReviewInteractorImpl.itemsFeedback.get(0).getIcon());
            viewpagerPos1.setTitle(ContainerWriteYourReviewInteractorImpl.itemsFeedback.get(0).getSubtitle().toUpperCase());
            viewpagerPos1.setSubtitule(ContainerWriteYourReviewInteractorImpl.itemsFeedback.get(0).getPageDescription().toUpperCase());
            viewpagerPos1.setValue(ContainerWriteYourReviewInteractorImpl.itemsFeedback.get(0).getPoints().toUpperCase());
        }catch (Exception e){
            e.printStackTrace();
        }
        listener.onSuccessData(viewpagerPos1);
    }
}
