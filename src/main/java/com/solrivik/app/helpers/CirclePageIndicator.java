/*
 * A view that draws one dot per page for a ViewPager. setViewPager registers this view as a page
 * listener and reads the current page. The page count is read from the pager's adapter on every
 * measure and every draw, and onPageSelected stores the new page and redraws. Sizes scale with
 * screen density, giving dots with a 4dp radius and 8dp between them.
 */
package com.solrivik.app.helpers;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.solrivik.app.R;

/**
 * One circle per page of the attached ViewPager; the current page's circle is filled.
 */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * radius and gap are in pixels and are computed once from density.
     */
    private final float radius;
    private final float gap;
    private ViewPager viewPager;
    private int currentPage;

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // density converts dp to pixels; for example, at density 2 the radius is 8px, the gap 16px
        // and the stroke 2px.
        float density = getResources().getDisplayMetrics().density;
        radius = 4 * density;
        gap = 8 * density;
        int red = ContextCompat.getColor(context, R.color.app_red);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(red);
        strokePaint.setStyle(Paint.Style.STROKE);
        // The stroke is one dp wide, and half of it lies outside the radius on each side, which is
        // why measuring adds one full stroke width.
        strokePaint.setStrokeWidth(density);
        strokePaint.setColor(red);
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
        currentPage = viewPager.getCurrentItem();
        // The number of dots may change the measured width, so layout is requested as well as a
        // redraw.
        requestLayout();
        invalidate();
    }

    private int pageCount() {
        // Without a pager or an adapter there are zero dots.
        return viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = pageCount();
        // Example at density 2 with 3 pages: 3·16 + 2·16 + 2 = 82px, plus the left and right
        // padding.
        float circles = count == 0 ? 0 : count * 2 * radius + (count - 1) * gap + strokePaint.getStrokeWidth();
        int width = (int) Math.ceil(getPaddingLeft() + getPaddingRight() + circles);
        int height = (int) Math.ceil(getPaddingTop() + getPaddingBottom() + 2 * radius + strokePaint.getStrokeWidth());
        // resolveSize lets an exact or at-most size from the parent override the size wanted here.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = pageCount();
        if (count == 0) {
            return;
        }
        float total = count * 2 * radius + (count - 1) * gap;
        // Centres the row inside the padding. x starts at the first dot's centre, one radius in
        // from the start of the row.
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - total) / 2 + radius;
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < count; i++) {
            // Only the current page's dot is filled; the others are outlines in the same colour.
            canvas.drawCircle(x, y, radius, i == currentPage ? fillPaint : strokePaint);
            x += 2 * radius + gap;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
