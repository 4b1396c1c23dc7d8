/*
 * Draws a horizontal progress strip with one equal-width segment per exercise phase and
 * fixed-width divider bars between segments. Completed phases are filled with the main color and
 * the rest are grey. The segment at the current position is drawn as a shape pointing down to the
 * bottom edge, while the others are rectangles. setPosition supplies the list and index,
 * recomputes the segment width and requests a redraw. onSizeChanged records the padded bounds and
 * also recomputes the width, so either call order gives the right layout once both have run.
 */
package com.Zaltalin.TgApp.V2.Common.Component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Training.Data.ExercisePhase;

import java.util.ArrayList;

public class CustomProgressTab extends View {

    /**
     * Field initializers run right after the super constructor call, so getContext and
     * getResources already work here; these defaults apply only when the matching XML attributes
     * are absent.
     */
    private final int DEFAULT_COLOR = ContextCompat.getColor(getContext(), R.color.f_Cabecera_tg);  // Set default value
    private final int DEFAULT_DIVIDER_COLOR = ContextCompat.getColor(getContext(), R.color.white);  // Set default value
    private final int DEFAULT_DIVIDER_WIDTH = getResources().getDimensionPixelSize(R.dimen.divider_tab_dimen);  // Set default value


    /**
     * The color for completed phases
     */
    private int colorNormal;
    /**
     * The divider color
     */
    private int dividerColor;


    /**
     * The divider width
     */
    private int dividerDiment;


    /**
     * Taken from the exercise list size in setPosition; it stays 0 until then, so onDraw draws
     * nothing before data arrives.
     */
    private int counterCount;
    /**
     * Padded drawing bounds set in onSizeChanged, plus the per-segment width and the height
     * derived from them in calculateDimens.
     */
    private float top, letf, right, bootom, width, height;

    /**
     * An index outside 0..counterCount-1 matches no segment, so no segment gets the pointed shape.
     */
    private int currtenPosition;

    /**
     * Static, so every instance shares these paints; each constructor call rebuilds them with its
     * own colors, and all instances then draw with the latest ones.
     */
    private static Paint paintColor;
    private static Paint paintDivider;
    private static Paint paintGrey;

    private ArrayList<ExercisePhase> exercises;



    public CustomProgressTab(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.CustomNumberPickerV2);


        colorNormal = styledAttributes.getColor(R.styleable.CustomNumberPickerV2_npColor, DEFAULT_COLOR);
        dividerColor = styledAttributes.getColor(R.styleable.CustomNumberPickerV2_npDividerColor, DEFAULT_DIVIDER_COLOR);
        dividerDiment = styledAttributes.getDimensionPixelSize(R.styleable.CustomNumberPickerV2_npDividerWidth, DEFAULT_DIVIDER_WIDTH);

        styledAttributes.recycle();

        initPaint();
    }


    private void initPaint() {
        paintGrey = new Paint();
        paintDivider = new Paint();
        paintColor = new Paint();

        paintColor.setStyle(Paint.Style.FILL);
        paintColor.setAntiAlias(true);
        paintColor.setColor(colorNormal);

        paintDivider.setStyle(Paint.Style.FILL);
        paintDivider.setAntiAlias(true);
        paintDivider.setColor(dividerColor);

        paintGrey.setStyle(Paint.Style.FILL);
        paintGrey.setAntiAlias(true);
        paintGrey.setColor(ContextCompat.getColor(getContext(),R.color.bg_title_gray));

    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        top = getPaddingTop();
        letf = getPaddingLeft();
        right = w - getPaddingRight();
        bootom = h - getPaddingBottom();
        calculateDimens();
    }


    private void calculateDimens() {

        // Reserves one divider between each pair of segments and splits the rest equally: 300 px
        // of padded width, 3 segments and 6 px dividers give (300 - 2*6) / 3 = 96 px each.
        width = (right - letf - ((counterCount - 1) * dividerDiment)) / counterCount;

        height = bootom - top;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // initPoint advances by segment and divider widths; segment 0 has no divider before it and
        // each later segment has one, so n segments get n-1 dividers.
        float initPoint = letf;
        for (int i = 0; i < counterCount; i++) {
            if (i == 0) {
                if (i == currtenPosition) {
                    // The current segment uses the pointed path, and its fill still depends only
                    // on completion.
                    if (exercises.get(i).isCompleted())
                        canvas.drawPath(getPath(initPoint),paintColor);
                    else
                        canvas.drawPath(getPath(initPoint),paintGrey);

                } else {
                    // Plain segments end at 60% of the bottom coordinate, not of the height: with
                    // top padding 10 and bottom 100, they span 10..60.
                    if (exercises.get(i).isCompleted())
                        canvas.drawRect(initPoint, top, (initPoint + width), bootom * 0.6f, paintColor);
                    else
                        canvas.drawRect(initPoint, top, (initPoint + width), bootom * 0.6f, paintGrey);

                }
                initPoint = initPoint + (width);
            } else {
                canvas.drawRect(initPoint, top, (initPoint + dividerDiment), bootom * 0.6f, paintDivider);
                initPoint = initPoint + dividerDiment;

                if (i == currtenPosition) {
                    if (exercises.get(i).isCompleted())
                        canvas.drawPath(getPath(initPoint),paintColor);
                    else
                        canvas.drawPath(getPath(initPoint),paintGrey);
                } else {
                    if (exercises.get(i).isCompleted())
                        canvas.drawRect(initPoint, top, (initPoint + width), bootom * 0.6f, paintColor);
                    else
                        canvas.drawRect(initPoint, top, (initPoint + width), bootom * 0.6f, paintGrey);

                }

                initPoint = initPoint + (width);
            }


        }

    }


    /**
     * Builds a pentagon: a rectangle from top to 60% of bootom whose lower edge is replaced by two
     * lines meeting at the segment's center on bootom. For x 0..96 and bootom 100, the tip is at
     * (48, 100).
     */
    private Path getPath(float initPoint){

        Path path = new Path();

        path.moveTo(initPoint,top);
        path.lineTo(width + initPoint,top);
        path.lineTo(width + initPoint,bootom* 0.6f);
        path.lineTo((width / 2) + initPoint,bootom);
        path.lineTo(initPoint,bootom* 0.6f);
        path.lineTo(initPoint,top);
        path.close();

        return path;
    }

    /**
     * Keeps the given list, which onDraw reads isCompleted from on every redraw. Width is computed
     * from the bounds of the last onSizeChanged, and is recomputed there once the real size is
     * known.
     */
    public void setPosition(ArrayList<ExercisePhase> exercises, int position) {
        this.exercises = exercises;
        counterCount = exercises.size();
        currtenPosition = position;
        calculateDimens();


        invalidate();
    }

}
