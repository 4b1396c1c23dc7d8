/*
 * Stacks several circular ProgressBars in one FrameLayout so their arcs follow each other around a
 * single ring, and each arc can carry a clickable icon at its middle. setContent drives
 * everything: it stores the count and the id and color maps, grows the bar and icon pools in
 * pairs, tints them through setColors, and then rotates and fills them through
 * setProgressAndIcons. The pools only grow, so progressBarCount, not the list sizes, says how many
 * bars are in use. setHighlightedProgressBar recolors so only one bar keeps its color, and clicks
 * on icon backgrounds reach OnIconClickListener as an index and an id.
 */
package com.Zaltalin.TgApp.V2.Common.Component;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.Zaltalin.TgApp.R;

import java.util.ArrayList;
import java.util.List;

public class CircleMultiProgressBar extends FrameLayout implements View.OnClickListener {
    /**
     * The rotation at which each layout pass starts the first arc; hidden icon containers are also
     * parked at this angle.
     */
    private static final int BASE_ROTATION_DEGREES = 270;
    @DrawableRes private static final int DEFAULT_PROGRESS_DRAWABLE = R.drawable.shape_circle_multi_progress_big;
    /**
     * An icon is shown only when half its arc spans at least this many degrees, that is, when the
     * arc is 20 degrees or more.
     */
    private static final int MIN_DEGREES_TO_PLACE_ICON = 10;
    /**
     * These sentinels serve as defaults for SparseIntArray lookups when a key is absent.
     */
    public static final int NULL_COLOR = -1;
    public static final int NULL_HIGHLIGHTED_INDEX = -1;
    public static final int NULL_ICON_DRAWABLE = -1;
    public static final int NULL_ID = -1;

    private @DrawableRes int progressDrawableRes, iconBackgroundRes;
    private int highlightedIndex, progressBarCount, iconSize, iconMarginTop, iconPadding;
    private @ColorInt int whiteColor, fallbackColor;
    private List<ProgressBar> progressBars;
    /**
     * Entry i of icons, iconsBgs and iconsContainers belongs to bar i only as long as
     * addProgressBar and addIcon are called in pairs, as setContent does.
     */
    private List<ImageView> icons, iconsBgs;
    private List<FrameLayout> iconsContainers;
    /**
     * Replaced on every setContent call by the caller's arrays themselves, or by empty ones when
     * null is passed.
     */
    private SparseIntArray pbIndexToId, pbIndexToColor;
    private OnIconClickListener listener;

    public CircleMultiProgressBar(Context context) {
        super(context);
        initialize();
    }

    public CircleMultiProgressBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public CircleMultiProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CircleMultiProgressBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize();
    }

    /**
     * Every constructor runs this, so dimensions, colors and empty pools exist before any bar is
     * added.
     */
    private void initialize() {
        iconBackgroundRes = R.drawable.shape_circle_gray;
        iconSize = (int) getResources().getDimension(R.dimen
                .circle_multi_progress_bar_icon_size);
        iconPadding = (int) getResources().getDimension(R.dimen
                .circle_multi_progress_bar_icon_padding);
        iconMarginTop = (int) getResources().getDimension(R.dimen
                .circle_multi_progress_bar_icon_margin_top);
        progressDrawableRes = DEFAULT_PROGRESS_DRAWABLE;
        highlightedIndex = NULL_HIGHLIGHTED_INDEX;
        progressBars = new ArrayList<>();
        icons = new ArrayList<>();
        iconsBgs = new ArrayList<>();
        iconsContainers = new ArrayList<>();
        whiteColor = ContextCompat.getColor(getContext(), R.color.white);
        fallbackColor = ContextCompat.getColor(getContext(), R.color.bg_gray_type_8);
        progressBarCount = 0;
        pbIndexToId = new SparseIntArray();
        pbIndexToColor = new SparseIntArray();
    }

    public void addProgressBar() {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);

        // Inflated with no parent, so the layout params passed to addView decide its size.
        ProgressBar pb =
                (ProgressBar) LayoutInflater.from(getContext()).inflate(R.layout
                        .item_circle_multi_progress, null);

        Drawable progressDrawable = ContextCompat.getDrawable(getContext(), progressDrawableRes);
        Drawable wrapDrawable = DrawableCompat.wrap(progressDrawable);
        pb.setProgressDrawable(wrapDrawable);
        // A max of 100 makes each progress value a percentage of the full circle.
        pb.setMax(100);
        addView(pb, lp);
        progressBars.add(pb);
    }

    public void addIcon() {
        FrameLayout.LayoutParams containerLp = new FrameLayout
                .LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // The container fills the whole view, so rotating it about its center swings the
        // top-centered icon around the ring. It stays invisible until setProgressAndIcons shows
        // it.
        FrameLayout container = new FrameLayout(getContext());
        addView(container, containerLp);
        iconsContainers.add(container);
        container.setVisibility(INVISIBLE);

        FrameLayout.LayoutParams bgLp = new FrameLayout.LayoutParams(iconSize, iconSize,
                Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        bgLp.setMargins(0, iconMarginTop, 0, 0);
        ImageView iconBgView = new ImageView(getContext());
        iconBgView.setImageResource(iconBackgroundRes);
        iconBgView.setColorFilter(fallbackColor, PorterDuff.Mode.SRC_ATOP);
        container.addView(iconBgView, bgLp);
        iconsBgs.add(iconBgView);

        FrameLayout.LayoutParams iconLp = new FrameLayout.LayoutParams(iconSize, iconSize,
                Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        iconLp.setMargins(0, iconMarginTop, 0, 0);
        ImageView iconView = new ImageView(getContext());
        iconView.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        iconView.setColorFilter(whiteColor, PorterDuff.Mode.SRC_ATOP);
        container.addView(iconView, iconLp);
        icons.add(iconView);

        // The tag is this icon's index, which onClick reads back. The listener sits on the
        // background view, not on the icon.
        iconBgView.setTag(icons.size() - 1);
        iconBgView.setOnClickListener(this);
    }

    public int getProgressBarCount() {
        return progressBarCount;
    }

    /**
     * Replaces the drawable on every pooled bar, whether in use or not. The new drawables carry no
     * tint until setColors runs again through setContent or a highlight change.
     */
    public void setProgressBarDrawable(@DrawableRes int drawableRes) {
        if (progressDrawableRes != drawableRes) {
            progressDrawableRes = drawableRes;

            for (ProgressBar pb : progressBars) {
                Drawable progressDrawable = ContextCompat.getDrawable(getContext(), progressDrawableRes);
                Drawable wrapDrawable = DrawableCompat.wrap(progressDrawable);
                pb.setProgressDrawable(wrapDrawable);
            }
        }
    }

    /**
     * Does not remove existent progress bars
     *
     * @param pbCount           cannot be less than previous
     * @param pbIndexToProgress 0 is the most external progress bar, and so on. The total of all the
     *                          indexes can be less than pbCount, i.e. to indicate a progress bar
     *                          with no progress, the index can be missing.
     * @param pbIndexToId       Can be null. Necessary to implement iconClickListener
     * @param pbIndexToColor    Can be null.
     * @param iconIndexToDrawableRes Can be null.
     */
    public void setContent(
            int pbCount,
            SparseIntArray pbIndexToProgress,
            @Nullable SparseIntArray pbIndexToId,
            @Nullable SparseIntArray pbIndexToColor,
            @Nullable SparseIntArray iconIndexToDrawableRes) {

        // Rotation and progress of every pooled bar are reset only when the count changes, so
        // surplus bars left over from a larger count show zero progress.
        if (progressBarCount != pbCount) resetProgressBars();

        progressBarCount = pbCount;
        this.pbIndexToId = pbIndexToId == null ? new SparseIntArray() : pbIndexToId;
        this.pbIndexToColor = pbIndexToColor == null ? new SparseIntArray() : pbIndexToColor;

        // Grows both pools together: with 2 bars pooled and pbCount 4, two bars and two icons are
        // added.
        if (progressBars.size() < progressBarCount) {
            int progressBarsNeeded = progressBarCount - progressBars.size();

            for (int i = 0; i < progressBarsNeeded; i++) {
                addProgressBar();
                addIcon();
            }
        }

        // setColors must follow the growth above, because it reads progressBars and iconsBgs for
        // every index below progressBarCount.
        setColors();
        setProgressAndIcons(pbIndexToProgress, iconIndexToDrawableRes == null
                ? new SparseIntArray() : iconIndexToDrawableRes);
    }

    public void setHighlightedProgressBar(int index) {
        // Recolors only on a change. Passing NULL_HIGHLIGHTED_INDEX restores each bar's own color,
        // and an index outside the count leaves every bar in fallbackColor.
        if (highlightedIndex != index) {
            highlightedIndex = index;
            setColors();
        }
    }

    private void resetProgressBars() {
        for (ProgressBar pb : progressBars) {
            pb.setProgress(0);
            pb.setRotation(BASE_ROTATION_DEGREES);
        }
    }

    private void setColors() {
        // With a highlight, only that bar uses its mapped color and the rest use fallbackColor.
        // Without one, each bar uses its mapped color, and a missing entry falls back too. Icon
        // backgrounds get the same tint as their bar.
        if (highlightedIndex != NULL_HIGHLIGHTED_INDEX) {
            for (int i = 0; i < progressBarCount; i++) {
                int color;
                if (i == highlightedIndex) {
                    color = pbIndexToColor.get(i, NULL_COLOR);

                    if (color == NULL_COLOR) color = fallbackColor;
                }
                else {
                    color = fallbackColor;
                }

                ProgressBar pb = progressBars.get(i);
                DrawableCompat.setTint(pb.getProgressDrawable(), color);
                pb.invalidate();

                ImageView iconBgView = iconsBgs.get(i);
                iconBgView.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            }
        }
        else {
            for (int i = 0; i < progressBarCount; i++) {
                int color = pbIndexToColor.get(i, NULL_COLOR);

                if (color == NULL_COLOR) color = fallbackColor;

                ProgressBar pb = progressBars.get(i);
                DrawableCompat.setTint(pb.getProgressDrawable(), color);
                pb.invalidate();

                ImageView iconBgView = iconsBgs.get(i);
                iconBgView.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            }
        }
    }

    /**
     * @param pbIndexToProgress amount of progress for each progress bar
     * @param iconIndexToDrawableRes an empty array will not display icons
     */
    private void setProgressAndIcons(SparseIntArray pbIndexToProgress, SparseIntArray
            iconIndexToDrawableRes) {
        int sumRotation = BASE_ROTATION_DEGREES; // progress bars start from the middle top

        for (int i = 0; i < progressBarCount; i++) {
            ProgressBar pb = progressBars.get(i);
            // A missing entry counts as 0 progress.
            int progress = pbIndexToProgress.get(i, 0);

            pb.setRotation(sumRotation);
            // One unit is added to the stored progress, so even a bar at 0 draws 1 of 100.
            pb.setProgress(progress + 1);
            // Each bar moves to the end of the child list in index order, which leaves the bars
            // drawn above the icon containers and later bars drawn over earlier ones.
            pb.bringToFront();
            pb.invalidate();
            // The arc width is truncated to whole degrees: 25 gives 90 and 33 gives 118 rather
            // than 118.8, and the remainders accumulate along the ring.
            int nextRotation = sumRotation + (int) (360 * (((float) progress / 100)));
            boolean disabledIcon = true;
            int drawableRes = iconIndexToDrawableRes.get(i, NULL_ICON_DRAWABLE);
            FrameLayout iconContainer = iconsContainers.get(i);
            ImageView iconView = icons.get(i);

            if (drawableRes != NULL_ICON_DRAWABLE) {
                int fromRotation = sumRotation;
                int toRotation = nextRotation;
                int deltaRotation = (toRotation - fromRotation) / 2;

                // place the icon in the middle of its arc, only if the arc is wide enough
                if (deltaRotation >= MIN_DEGREES_TO_PLACE_ICON) {
                    // Turns the container so the icon sits mid-arc, measured from the top. An arc
                    // from 360 to 540 gives 360 + 90 - 270 = 180, the bottom, and the icon gets
                    // -180 so it stays upright.
                    int iconRotation = fromRotation + deltaRotation - BASE_ROTATION_DEGREES;
                    iconContainer.setRotation(iconRotation);
                    iconView.setImageResource(drawableRes);
                    iconView.setRotation(-iconRotation);
                    iconContainer.setVisibility(VISIBLE);
                    iconView.setVisibility(VISIBLE);
                    disabledIcon = false;
                }
            }

            if (disabledIcon){
                iconContainer.setRotation(BASE_ROTATION_DEGREES);
                iconContainer.setVisibility(INVISIBLE);
                iconView.setVisibility(INVISIBLE);
            }

            // The next bar starts where this arc ends: with progress 25 and 50, bar 0 runs from
            // 270 to 360 and bar 1 from 360 to 540.
            sumRotation = nextRotation;
        }
    }

    @Override
    public void onClick(View v) {
        try {
            // The tag set in addIcon gives the index. A bar with no id in pbIndexToId, or no
            // listener, produces no callback, and any exception here is swallowed.
            int index = (int) v.getTag();
            System.out.println("########### index click: " + index);
            int id = pbIndexToId.get(index, NULL_ID);

            if (id != NULL_ID && listener != null){
                listener.onIconClick(index, id);
            }
        }
        catch (Exception e) {

        }
    }

    public interface OnIconClickListener {
        /**
         * Receives the bar index and the id stored for it in pbIndexToId.
         */
        void onIconClick(int index, int id);
    }

    /**
     * Passing null stops callbacks.
     */
    public void setOnIconClickListener(@Nullable OnIconClickListener listener) {
        this.listener = listener;
    }
}
