/*
 * Draws a determinate progress value as a light gray full ring with a green arc over it, both
 * stroked at 8 dp. The arc starts at the top and sweeps clockwise in proportion to progress over
 * max, which is fixed at 100. animateProgressTo drives setProgress through a ValueAnimator and
 * forwards start, each step and end to an optional listener.
 */
package com.Zaltalin.TgApp.Funciones;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Barra de progreso circular: un anillo de fondo y un arco con el progreso (0 a 100).
 */
public class CircularProgressBar extends ProgressBar {

    /**
     * Length of every progress animation, in milliseconds.
     */
    private static final int ANIMATION_DURATION = 1500;

    private final RectF circleBounds = new RectF();
    protected final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float strokeWidth;

    public CircularProgressBar(Context context) {
        this(context, null);
    }

    public CircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        // Converts 8 dp to pixels. At density 2 the stroke is 16 px.
        strokeWidth = 8 * getResources().getDisplayMetrics().density;
        setIndeterminate(false);
        setMax(100);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(strokeWidth);
        backgroundPaint.setColor(Color.LTGRAY);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setColor(Color.rgb(0x43, 0xA0, 0x47));
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        // The bounds are inset by half the stroke so the ring is not clipped at the view's edge.
        // For a 200 px view with a 16 px stroke, the bounds run from 8 to 192.
        float half = strokeWidth / 2;
        circleBounds.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawArc(circleBounds, 0, 360, false, backgroundPaint);
        // Starting at -90 degrees puts the arc's start at the top. Progress 25 of 100 sweeps 90
        // degrees. super.onDraw is not called, so only these two arcs are drawn.
        canvas.drawArc(circleBounds, -90, 360f * getProgress() / getMax(), false, progressPaint);
    }

    public void animateProgressTo(final int start, final int end, final ProgressAnimationListener listener) {
        // The end value is capped at max, so 150 animates only up to 100. The start value is used
        // as given.
        ValueAnimator animator = ValueAnimator.ofInt(start, Math.min(end, getMax()));
        animator.setDuration(ANIMATION_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int progress = (Integer) animation.getAnimatedValue();
                setProgress(progress);
                invalidate();
                // The listener is optional, and each callback checks it for null.
                if (listener != null) {
                    listener.onAnimationProgress(progress);
                }
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (listener != null) {
                    listener.onAnimationStart();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) {
                    listener.onAnimationFinish();
                }
            }
        });
        // Each call starts its own animator and keeps no reference to it.
        animator.start();
    }

    public interface ProgressAnimationListener {
        void onAnimationStart();

        void onAnimationFinish();

        void onAnimationProgress(int progress);
    }
}
