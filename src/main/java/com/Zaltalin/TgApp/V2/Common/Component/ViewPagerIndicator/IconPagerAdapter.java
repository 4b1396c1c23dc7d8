/*
 * Pager adapter contract: an icon resource id per page index, plus the page count.
 */
package com.Zaltalin.TgApp.V2.Common.Component.ViewPagerIndicator;

public interface IconPagerAdapter
{
    int getIconResId(int index);

    int getCount();
}
