/*
 * Extends the font-setting picker so that its EditText child also takes a text color. The color
 * comes from the npColor styleable attribute and defaults to black.
 */
package com.Zaltalin.TgApp.Funciones;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.Zaltalin.TgApp.R;

/**
 * NumberPicker con la fuente de la aplicación y el color de texto del atributo npColor.
 */
public class CustomNumberPickerV2 extends CustomNumberPicker {

    /**
     * Field initializers run only after the superclass constructor returns. Any child added during
     * super(...) is therefore colored while this is still 0.
     */
    private int textColor = Color.BLACK;

    public CustomNumberPickerV2(Context context) {
        super(context);
    }

    public CustomNumberPickerV2(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.CustomNumberPickerV2);
        textColor = styledAttributes.getColor(R.styleable.CustomNumberPickerV2_npColor, Color.BLACK);
        styledAttributes.recycle();
        // Re-applies the resolved color to the children that the superclass constructor already
        // added, replacing the 0 used during that phase.
        for (int i = 0; i < getChildCount(); i++) {
            updateTextColor(getChildAt(i));
        }
    }

    /**
     * Only this three-argument overload is hooked for color. Children added after construction get
     * the current textColor.
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        updateTextColor(child);
    }

    private void updateTextColor(View view) {
        if (view instanceof EditText) {
            ((EditText) view).setTextColor(textColor);
        }
    }
}
