/*
 * Shows a discrete seek bar whose positions 0..n-1 stand for the entries of a SparseArray, taken
 * by index rather than by key. A label above it shows the text of the current entry. The bar,
 * label and background stay invisible until a non-empty array arrives. While dragging, the label
 * follows the thumb. When the drag ends, the listener receives the chosen index.
 */
package com.Zaltalin.TgApp.V2.Common.Component;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.R;

public class CustomSeekBar
        extends LinearLayout
        implements SeekBar.OnSeekBarChangeListener {

    @BindView(R.id.seek_bar) SeekBar    seek_bar;
    @BindView(R.id.tv_selected) TextView tv_selected;
    @BindView(R.id.view_seek_bar_bg) View view_seek_bar_bg;

    private SparseArray<String>   values;
    private CustomSeekBar.SelectionListener listener;

    public CustomSeekBar(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        initialize();
    }

    public CustomSeekBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public CustomSeekBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CustomSeekBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize();
    }


    private void initialize() {
        setOrientation(LinearLayout.VERTICAL);
        // Inflation must come before ButterKnife.bind, which needs the child views in place to
        // fill the @BindView fields.
        LayoutInflater.from(getContext())
                      .inflate(R.layout.view_custom_seekbar, this);

        ButterKnife.bind(this, this);

        // On API 21+, the track is drawn without a gap around the thumb, and the progress drawable
        // is tinted with CLEAR mode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            seek_bar.setSplitTrack(false);
            seek_bar.setProgressTintMode(PorterDuff.Mode.CLEAR);
        }

        seek_bar.setOnSeekBarChangeListener(this);
        // Stays hidden until setValues receives a non-empty array.
        hideContent();
    }


    private void hideContent() {
        seek_bar.setVisibility(INVISIBLE);
        tv_selected.setVisibility(INVISIBLE);
        view_seek_bar_bg.setVisibility(INVISIBLE);
    }

    private void showContent() {
        view_seek_bar_bg.setVisibility(VISIBLE);
        seek_bar.setVisibility(VISIBLE);
        tv_selected.setVisibility(VISIBLE);
    }


    /// PUBLIC METHODS

    public void setFontTypeFace(@NonNull Typeface typeFace) {
        tv_selected.setTypeface(typeFace);
    }

    /**
     * Values are read with valueAt, so keys {5:"a", 10:"b"} put "b" at position 1, and the
     * listener later gets 1, not 10. An out-of-range selectedValue keeps the old progress, which
     * updateContent resets to 0 if it no longer fits.
     */
    public void setValues(@Nullable SparseArray<String> values, int selectedValue) {
        this.values = values;

        if( this.values == null || this.values.size() == 0) {
            hideContent();
            return;
        }

        showContent();

        int valuesCount = this.values.size();
        // With n values the bar runs 0..n-1, and a single value gives a max of 0.
        seek_bar.setMax(valuesCount - 1);
        if(selectedValue >= 0 && selectedValue < valuesCount) {
            seek_bar.setProgress(selectedValue);
        }
        updateContent();
    }

    /**
     * Forces progress into 0..size-1, shows that entry's text and returns the index shown.
     */
    private int updateContent() {
        int valuesCount = values.size();
        int progress = seek_bar.getProgress();
        boolean isValidProgress = progress >= 0 && progress < valuesCount;
        if(!isValidProgress) {
            progress = 0;
            seek_bar.setProgress(progress);
        }
        tv_selected.setText(values.valueAt(progress));
        return progress;
    }


    public void setListener(@Nullable SelectionListener listener) {
        this.listener = listener;
    }


    /// LISTENERS

    @Override
    public void onProgressChanged(SeekBar seekBar, int rawProgress, boolean fromUser) {
        // Only user drags refresh the label here, so the setProgress calls made in code do not run
        // updateContent again through this callback.
        if(fromUser) {
            updateContent();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The listener is told once per drag, when it ends, with the final index.
        int selectedValue = updateContent();
        if(listener != null) {
            listener.onSelectionChanged(selectedValue);
        }
    }


    /// INNER INTERFACES

    public interface SelectionListener {
        void onSelectionChanged(int newValue);
    }


}
