/*
 * NumberPicker that applies the app typeface to any EditText child as it is attached, by hooking
 * three of the addView overloads. Children that are not EditText are left untouched.
 */
package com.Zaltalin.TgApp.Funciones;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.Zaltalin.TgApp.V2.Common.CommonFuctions.FontFunctions;

/**
 * NumberPicker con la fuente de la aplicación.
 */
public class CustomNumberPicker extends NumberPicker {

    public CustomNumberPicker(Context context) {
        super(context);
    }

    public CustomNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each overload first adds the child through the framework, then restyles it, so the child is
     * already attached when its typeface changes.
     */
    @Override
    public void addView(View child) {
        super.addView(child);
        updateView(child);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        updateView(child);
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        super.addView(child, params);
        updateView(child);
    }

    /**
     * The typeface comes from FontFunctions.getFont for this view's context.
     */
    private void updateView(View view) {
        if (view instanceof EditText) {
            ((EditText) view).setTypeface(FontFunctions.getFont(getContext()));
        }
    }
}
