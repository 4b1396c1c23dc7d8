/*
 * Declares one view callback that sets up a tutorials view pager.
 */
package com.Zaltalin.TgApp.V2.Tutorials.View;

public interface IContainerTutorials
{
    public void initViewPager();
}
