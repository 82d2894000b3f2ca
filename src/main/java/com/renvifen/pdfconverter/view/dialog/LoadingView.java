/*
 * Draws a square ring centred in the padded area with a 100-degree arc on it. An endless
 * one-second animator writes the arc's start into startAngle and invalidates, and onDraw reads
 * that value. The animator lives from attach to detach.
 */
package com.renvifen.pdfconverter.view.dialog;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * The spinning ring of the loading dialog: a faint full circle with a blue arc turning on it.
 * The animation runs while the view is attached to a window.
 */
public class LoadingView extends View {
    // 灰色底环与蓝色弧线, 深色和浅色底上都看得清
    private static final int RING_COLOR = Color.argb(70, 128, 128, 128);
    private static final int ARC_COLOR = Color.rgb(0x3A, 0x8E, 0xF6);
    private static final float SWEEP_ANGLE = 100f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private ValueAnimator animator;
    private float startAngle = 0f;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // 4 dp converted to pixels, for example 8 px at density 2.
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = paint.getStrokeWidth();
        // Side of the largest square that fits inside the padding; a 200x100 view with no padding
        // gives 100.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        // Nothing fits when the square is no wider than the stroke.
        if (size <= stroke) {
            return;
        }
        // Centres the square and moves it in by half the stroke so the stroke stays inside. For
        // 200x100 with stroke 8 this gives left 54 and top 4, so the oval spans 54..146 by 4..96.
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2f + stroke / 2f;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f + stroke / 2f;
        oval.set(left, top, left + size - stroke, top + size - stroke);
        paint.setColor(RING_COLOR);
        // The full ring is drawn first, so the arc drawn next lies on top of it.
        canvas.drawArc(oval, 0f, 360f, false, paint);
        paint.setColor(ARC_COLOR);
        canvas.drawArc(oval, startAngle, SWEEP_ANGLE, false, paint);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelled here so the endless animator does not keep running and holding this view after
        // it leaves the window.
        stopAnimation();
        super.onDetachedFromWindow();
    }

    private void startAnimation() {
        // Cancels any earlier animator so that only one drives startAngle.
        stopAnimation();
        animator = ValueAnimator.ofFloat(0f, 360f);
        // A linear 0..360 over 1000 ms, repeated without end, gives one even turn per second.
        animator.setDuration(1000);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                startAngle = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    private void stopAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }
}
