/*
 * Model contract for the chart screen; its listener receives parsed FQScore records directly, or
 * an error message.
 */
package com.Zaltalin.TgApp.V2.Health.AnalysisFQ.Model;

import com.Zaltalin.TgApp.V2.Health.AnalysisFQ.Dbo.FQScore;

import java.util.ArrayList;

public interface IGraphicFitquessModel {
    void getFitquest();
    void cancelTaskGetFitquest();

    interface onFinishedListener {
        void onRequestFitquestSuccess(ArrayList<FQScore> data);
        void onError(String message);
    }
}
