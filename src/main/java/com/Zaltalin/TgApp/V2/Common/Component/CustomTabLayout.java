/*
 * TabLayout subclass whose three constructors only pass their arguments to the parent, so it
 * behaves like TabLayout wherever it is declared.
 */
package com.Zaltalin.TgApp.V2.Common.Component;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;

public class CustomTabLayout extends TabLayout
{
    public CustomTabLayout(Context context)
    {
        super(context);
    }

    public CustomTabLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public CustomTabLayout(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }
}
