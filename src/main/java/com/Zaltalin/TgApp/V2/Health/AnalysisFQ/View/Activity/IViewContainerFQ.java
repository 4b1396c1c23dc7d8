/*
 * Callbacks the FitQuest container offers: bind its views, then set up paging.
 */
package com.Zaltalin.TgApp.V2.Health.AnalysisFQ.View.Activity;

public interface IViewContainerFQ {

    void initializeView();

    void initViewPager();
}
