/*
 * Draws a thin bar under a ViewPager: a rounded light track across the full width, and a darker
 * rounded segment one page wide. The segment's left edge sits at offset times the page width.
 * setViewPager stores the pager and registers a scroll listener that updates offset and redraws.
 * onDraw reads the adapter's page count on every frame, so the segment width follows changes in
 * the number of pages.
 */
package com.zennolor.panasonic.ui.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A line under a pager: a grey track with a darker segment as wide as one page, at the current
 * page's place, following the scroll.
 */
public class ViewPagerIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    /**
     * Page position plus scroll fraction, for example 1.5 when halfway from page 1 to page 2; it
     * starts at 0 until the first scroll callback.
     */
    private float offset;

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // position is the page at the left edge and positionOffset runs from 0 to 1 while
                // scrolling, so their sum moves the segment smoothly between pages.
                offset = position + positionOffset;
                invalidate();
            }
        });
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until a pager with a non-empty adapter is attached; the zero check also
        // keeps the page width from dividing by zero.
        if (viewPager == null || viewPager.getAdapter() == null || viewPager.getAdapter().getCount() == 0) return;
        // With a view 300 wide and 3 pages, pageWidth is 100, and an offset of 1.5 draws the
        // segment from 150 to 250.
        float pageWidth = (float) getWidth() / viewPager.getAdapter().getCount();
        // Using half the height as the corner radius gives both bars fully round ends.
        float radius = getHeight() / 2f;
        paint.setColor(Color.LTGRAY);
        canvas.drawRoundRect(0, 0, getWidth(), getHeight(), radius, radius, paint);
        paint.setColor(Color.DKGRAY);
        canvas.drawRoundRect(offset * pageWidth, 0, (offset + 1) * pageWidth, getHeight(), radius, radius, paint);
    }
}
