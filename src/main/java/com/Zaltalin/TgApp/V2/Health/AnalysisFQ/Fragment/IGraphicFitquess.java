/*
 * View contract for the score chart screen: one label setter and one value setter per shown test,
 * chart setup and data, plus progress, message and snackbar feedback.
 */
package com.Zaltalin.TgApp.V2.Health.AnalysisFQ.Fragment;

import android.view.View;

import com.Zaltalin.TgApp.V2.Health.AnalysisFQ.Dbo.FQScore;

import java.util.ArrayList;

public interface  IGraphicFitquess{
    void initView(View view);
    void setToolbar();
    void setFont();
    void initGraph();
    void setTestFQLowerBodyStrength(String text);
    void setValueTestFQLowerBodyStrength(String text);
    void setTestFQUpperBodyStrength(String text);
    void setValueTestFQUpperBodyStrength(String text);
    void setTestFQExplosiveLegPower(String text);
    void setValueTestFQExplosiveLegPower(String text);
    void setTestFQMotorSensoryControl(String text);
    void setValueTestFQMotorSensoryControl(String text);
    /**
     * Takes raw FQScore records, unlike the analysis screen, which receives prebuilt Section rows.
     */
    void setGraphicData(ArrayList<FQScore> data);

    void hideGraphMessage();

    void showGraphMessage();
    void hideProgressBar();

    void showProgressBar();
    void showSnackbar(String message);
}
