package com.renvifen.pdfconverter.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that cannot be swiped: pages change only through setCurrentItem (the bottom bar),
 * and touches go on to the page's own views.
 */
public class NonSlipViewPager extends ViewPager {

    public NonSlipViewPager(Context context) {
        super(context);
    }

    public NonSlipViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }
}
