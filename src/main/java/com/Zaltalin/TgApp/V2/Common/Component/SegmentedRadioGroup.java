/*
 * RadioGroup that is always horizontal: the orientation is set after the parent constructor, so it
 * overrides any orientation given in XML.
 */
package com.Zaltalin.TgApp.V2.Common.Component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

public class SegmentedRadioGroup extends RadioGroup
{
    public SegmentedRadioGroup(Context context)
    {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public SegmentedRadioGroup(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }
}
