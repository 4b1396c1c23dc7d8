/*
 * Contract for one tutorial tab view: bind components from a View, wire listeners, apply fonts,
 * show TutorialsData, close.
 */
package com.Zaltalin.TgApp.V2.Staff.Tutorials.View;

import android.view.View;

import com.Zaltalin.TgApp.V2.Common.Data.TutorialsData;

public interface ITabTutorialCheckIn {
    void finish();

    void initilizeComponents(View vista);

    void listener();

    void setFont();

    void setData(TutorialsData tutorialsData);
}
