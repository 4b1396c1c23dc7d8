/*
 * View contract for the sectioned analysis screen: a caller sets header details and Section rows,
 * and switches progress, message and snackbar feedback.
 */
package com.Zaltalin.TgApp.V2.Health.AnalysisFQ.Fragment;

import android.view.View;

import com.Zaltalin.TgApp.V2.Health.AnalysisFQ.Utils.Section;

import java.util.ArrayList;

public interface IAnalysisFQ {
    void initView(View view);
    void setToolbar();
    void setFont();
    void setPhoto(String url);
    void setName(String name);
    void setData(ArrayList<Section> array);
    void showSnackbar(String message);
    void hideMessageContainer();
    void showMessageContainer();
    void showProgressBar();
    void hideProgressBar();
}
