/*
 * Draws a circular progress ring made of a filled disk, a full background ring and a coloured arc
 * whose sweep follows the percentage given to setPercentage. Colours and the ring thickness ratio
 * come from XML attributes. onMeasure forces a square size, and onSizeChanged drops the cached arc
 * bounds so the next draw rebuilds them.
 */
package com.garrilix.jbwsb.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Keep;

import com.garrilix.jsjbb.R;

public class CircleStepProgressView extends View {
    public CircleStepProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleStepProgressView);
        mProgressColor = a.getColor(R.styleable.CircleStepProgressView_circleProgressColor, Color.parseColor("#0CB135"));
        mFillColor = a.getColor(R.styleable.CircleStepProgressView_circleFillColor, Color.WHITE);
        mBgColor = a.getColor(R.styleable.CircleStepProgressView_circleBgColor, Color.parseColor("#E5E5E5"));
        // Ring thickness is the radius divided by this ratio, so the ratio must be non-zero.
        mRingRatio = a.getInt(R.styleable.CircleStepProgressView_circleRingRatio, 10);
        a.recycle();
    }

    private Paint mPaint;
    private RectF mArcRect;
    /**
     * Expected range is 0 to 100; onDraw turns it into degrees at 3.6 per point.
     */
    private float mPercentage = 0;
    private int mProgressColor;
    private int mFillColor;
    private int mBgColor;
    private int mRingRatio;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final int center = getWidth() / 2;
        // Worked numbers: width 200 gives center 100 and, with ratio 10, a ring 10 wide; the
        // circles get radius 95 and the arc box runs from 5 to 195, so the stroke's outer edge
        // meets the view edge.
        final int circleRingWidth = center / mRingRatio;
        mPaint.setShader(null);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mFillColor);
        // The fill and the grey ring share the same centre-line radius, and the ring is stroked
        // over the edge of the fill.
        canvas.drawCircle(center, center, center - circleRingWidth / 2, mPaint);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(circleRingWidth);
        mPaint.setColor(mBgColor);
        canvas.drawCircle(center, center, center - circleRingWidth / 2, mPaint);
        if (mArcRect == null) {
            // Built on the first draw after a size change and reused until the next one.
            mArcRect = new RectF(circleRingWidth / 2, circleRingWidth / 2, center * 2 - circleRingWidth / 2, center * 2 - circleRingWidth / 2);
        }
        mPaint.setColor(mProgressColor);
        // In Android's clockwise angles, start angle 90 is the bottom of the circle; percentage 50
        // sweeps 180 degrees, reaching the top.
        canvas.drawArc(mArcRect, 90, 3.6f * mPercentage, false, mPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is set to the measured width, making the view square; onDraw uses only the width
        // for the centre and relies on this.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int w = getMeasuredWidth();
        final int h = getMeasuredWidth();
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mArcRect = null;
    }

    @Keep
    public void setPercentage(float percentage) {
        this.mPercentage = percentage;
        invalidate();
    }

}
