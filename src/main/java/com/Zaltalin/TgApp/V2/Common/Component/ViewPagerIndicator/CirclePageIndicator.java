/*
 * Draws one dot per page of a ViewPager, centred in a row, with the selected page's dot dark and
 * the others light gray. It registers itself as page-change listener in setViewPager and redraws
 * when a page is selected; until a pager with an adapter is attached it draws nothing.
 */
package com.Zaltalin.TgApp.V2.Common.Component.ViewPagerIndicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener
{
    private final Paint paintPageFill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintFill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private ViewPager viewPager;
    private int currentPage;

    public CirclePageIndicator(Context context)
    {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // Radius of 4dp in pixels; at density 2 this is 8px.
        radius = 4 * getResources().getDisplayMetrics().density;
        paintPageFill.setColor(Color.LTGRAY);
        paintFill.setColor(Color.DKGRAY);
    }

    public void setViewPager(ViewPager view)
    {
        // Detaches from a previously attached pager so only one pager drives the dots; the new
        // pager must not be null.
        if (viewPager != null)
        {
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = view;
        viewPager.addOnPageChangeListener(this);
        currentPage = viewPager.getCurrentItem();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // Height is four radii plus vertical padding, e.g. 32px plus padding at density 2;
        // resolveSize still respects the parent's limit.
        int height = (int) (radius * 4) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        if (viewPager == null || viewPager.getAdapter() == null)
        {
            return;
        }
        int count = viewPager.getAdapter().getCount();
        float gap = radius * 3;
        // Centres the row of dot centres: width 300, 3 pages and gap 12 give left 138 and dots at
        // 138, 150 and 162.
        float left = (getWidth() - (count - 1) * gap) / 2f;
        float cy = getHeight() / 2f;
        for (int i = 0; i < count; i++)
        {
            canvas.drawCircle(left + i * gap, cy, radius, i == currentPage ? paintFill : paintPageFill);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
    }

    @Override
    public void onPageSelected(int position)
    {
        // The dot changes only when a page is selected; scrolling between pages does not move it.
        currentPage = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state)
    {
    }
}
