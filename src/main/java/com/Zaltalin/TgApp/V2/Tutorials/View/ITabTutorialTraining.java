/*
 * Declares the training tutorial tab contract: font setup, component lookup from a root view,
 * listeners, TutorialsData display and finishing.
 */
package com.Zaltalin.TgApp.V2.Tutorials.View;

import android.view.View;

import com.Zaltalin.TgApp.V2.Common.Data.TutorialsData;

public interface ITabTutorialTraining
{
    public void setFont();
    public void initilizeComponents(View rootView);
    public void listener();
    public void setData(TutorialsData tutorialsData);
    public void finish();
}
