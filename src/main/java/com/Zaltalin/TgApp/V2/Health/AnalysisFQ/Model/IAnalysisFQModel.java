/*
 * Model contract for the analysis screen: stored photo and name, starting or cancelling the
 * request, and a listener that receives Section rows or a message.
 */
package com.Zaltalin.TgApp.V2.Health.AnalysisFQ.Model;

import com.Zaltalin.TgApp.V2.Health.AnalysisFQ.Utils.Section;

import java.util.ArrayList;

public interface IAnalysisFQModel {
    String getUrlPhoto();
    String getName();
    void getFitquest();
    void cancelTaskGetFitquest();
    int getSizeListFQScore();

    interface onFinishedListener {
        void onRequestFitquestSuccess(ArrayList<Section> data);
        void onError(String message);
    }
}
