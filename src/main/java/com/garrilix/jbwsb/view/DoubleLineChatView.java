/*
 * Draws a grouped bar chart whose width grows with the data. For each label, one bar from each of
 * two series stands side by side above it, against a six-line value grid with numbers in the left
 * margin. setData stores the arrays and maxValue and asks for both a new layout and a redraw,
 * because the width measured in setDimension depends on the number of values. onDraw paints the
 * labels, then the grid, then the bars, so the bars cover the grid lines.
 */
package com.garrilix.jbwsb.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.garrilix.jsjbb.R;

import java.util.Date;

import unnamed.DateFormatter;

public class DoubleLineChatView extends View {
    private Paint linePaintOne;
    private float itemWidth;

    private Paint linePaintTwo;
    private Paint labelPaint;
    private Paint axisTextPaint;
    private Paint axisPaint;
    private int textColor;
    private float groupSpacing;
    private float itemSpacing;
    private String[] labels;
    private int maxValue;
    private float paddingBottom;
    private float leftMargin;
    private int viewWidth;
    private int viewHeight;
    private int[] lineOneValues;
    private int[] lineTwoValues;
    /**
     * Size defaults are in dp, converted to pixels with the screen density. linePaintTwo and
     * axisTextPaint are copies, so they share stroke width or text size with the paint they copy.
     */
    public DoubleLineChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DoubleLineChatView);
        textColor = a.getColor(R.styleable.DoubleLineChatView_chartTextColor, Color.parseColor("#999999"));
        float textSize = a.getDimension(R.styleable.DoubleLineChatView_chartTextSize, 11 * density);
        itemWidth = a.getDimension(R.styleable.DoubleLineChatView_chartItemWidth, 8 * density);
        itemSpacing = a.getDimension(R.styleable.DoubleLineChatView_chartItemSpacing, 2 * density);
        groupSpacing = a.getDimension(R.styleable.DoubleLineChatView_chartGroupSpacing, 8 * density);
        leftMargin = a.getDimension(R.styleable.DoubleLineChatView_chartLeftMargin, 36 * density);
        paddingBottom = a.getDimension(R.styleable.DoubleLineChatView_chartPaddingBottom, 24 * density);
        linePaintOne = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaintOne.setColor(a.getColor(R.styleable.DoubleLineChatView_chartLineOneColor, Color.parseColor("#0CB135")));
        // Bars are drawn as vertical lines, so the stroke width is the bar width.
        linePaintOne.setStrokeWidth(itemWidth);
        linePaintTwo = new Paint(linePaintOne);
        linePaintTwo.setColor(a.getColor(R.styleable.DoubleLineChatView_chartLineTwoColor, Color.parseColor("#FFB300")));
        a.recycle();
        labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setTextSize(textSize);
        axisTextPaint = new Paint(labelPaint);
        axisTextPaint.setColor(textColor);
        axisPaint = new Paint();
        axisPaint.setColor(Color.parseColor("#EEEEEE"));
        // The arrays stay empty until setData, so early draws show only the grid and the measured
        // width equals leftMargin.
        labels = new String[0];
        lineOneValues = new int[0];
        lineTwoValues = new int[0];
    }

    /**
     * One label and one value of each series per day; values are drawn against maxValue.
     */
    public void setData(String[] labels, int[] lineOneValues, int[] lineTwoValues, int maxValue) {
        this.labels = labels;
        this.lineOneValues = lineOneValues;
        this.lineTwoValues = lineTwoValues;
        this.maxValue = maxValue;
        requestLayout();
        invalidate();
    }

    private void setDimension(int pHeightMeasureSpec) {
        // Each group takes itemSpacing + itemWidth + 2 * groupSpacing; with the defaults that is 2
        // + 8 + 16 = 26 dp, so seven values give 36 + 7 * 26 = 218 dp. The width spec is ignored,
        // and only the length of series one counts.
        viewWidth = (int) (leftMargin + (lineOneValues.length * (groupSpacing * 2 + itemWidth + itemSpacing)));
        // Height takes the size from the parent's spec whatever its mode.
        viewHeight = MeasureSpec.getSize(pHeightMeasureSpec);
        Log.i("DoubleLineChatView", "mViewWidth=" + viewWidth + "px");
        Log.i("DoubleLineChatView", "mViewHeight=" + viewHeight + "px");
        setMeasuredDimension(viewWidth, viewHeight);
    }
    private void drawLines(Canvas pCanvas) {
        for (int i = 0; i < lineOneValues.length; i++) {
            // With the defaults, i = 0 gives 36 + 8 + 4 = 48, and the bar is drawn at 48 - 8 = 40,
            // covering 36 to 44. The second series is drawn at 50, covering 46 to 54, which leaves
            // itemSpacing between the two bars.
            float xCoordinate = leftMargin + itemWidth + groupSpacing / 2 + i * (itemSpacing + itemWidth + groupSpacing * 2);
            // On the value axis, 0 sits at viewHeight - paddingBottom and maxValue at
            // paddingBottom. Height 200 with padding 24 leaves 152 px, so value 250 of 500 gives
            // 176 - 76 = 100. The product is a float, so the division keeps fractions; maxValue
            // must be positive.
            float yCoordinate = viewHeight - paddingBottom - (((viewHeight - paddingBottom * 2) * lineOneValues[i]) / maxValue);
            // Math.max keeps a bar from starting left of the value-label margin.
            pCanvas.drawLine(Math.max(xCoordinate -itemWidth, leftMargin), viewHeight - paddingBottom,
                    Math.max(xCoordinate - itemWidth, leftMargin), yCoordinate, linePaintOne);

        }
        for (int i = 0; i < lineTwoValues.length; i++)
        {
            float xCoordinate = leftMargin + itemWidth+itemSpacing+groupSpacing+groupSpacing / 2 + i * (itemSpacing + itemWidth + groupSpacing * 2);
            float yCoordinate = viewHeight - paddingBottom - (((viewHeight - paddingBottom * 2) * lineTwoValues[i]) / maxValue);
            pCanvas.drawLine(Math.max(xCoordinate - itemWidth, leftMargin), viewHeight - paddingBottom, Math.max(xCoordinate -itemWidth, leftMargin), yCoordinate, linePaintTwo);
        }
    }
    private void drawLabels(Canvas canvas) {
        for (int i = 0; i < labels.length; i++) {
            String showText = labels[i];
            float textWidth = labelPaint.measureText(showText, 0, showText.length());
            // With the defaults the label centre lands at 53 - 8 = 45, midway between the two bars
            // of its group; subtracting half the text width centres the text there.
            float xCoordinate = leftMargin + itemWidth+itemSpacing/2+groupSpacing + i * (itemWidth + itemSpacing + groupSpacing * 2) - 0.5f * textWidth;
            Paint.FontMetricsInt fontMetricsInt = labelPaint.getFontMetricsInt();
            // Adding half the text box height minus its bottom shifts the baseline so the text is
            // vertically centred at paddingBottom / 2 above the bottom edge.
            float baseline = viewHeight - paddingBottom / 2 + ((fontMetricsInt.bottom - fontMetricsInt.top) / 2 - fontMetricsInt.bottom);
            // A label equal to today's date in DateFormatter's format is drawn green. The colour
            // is reset for each other label because labelPaint is shared across iterations.
            if (showText.equals(DateFormatter.format(new Date()))){
                labelPaint.setColor(Color.parseColor("#0CB135"));
            }else{
                labelPaint.setColor(textColor);
            }
            // Clamped to 0 so a label never starts left of the view.
            canvas.drawText(showText, Math.max(xCoordinate - itemWidth, 0), baseline, labelPaint);
        }
    }


    private void drawAxis(Canvas canvas) {
        // Six grid lines mark five equal steps, with i = 0 at the baseline and i = 5 at the top.
        int column = 6;
        int row = 5;
        for (int i = 0; i < column; i++) {
            // Integer division sets the grid step. maxValue 500 gives 500/5 = 100, so the labels
            // read 0, 100, 200 up to 500 at the top line.
            String axisLabel = "" + (maxValue / row * i);
            float axisLabelWidth = axisTextPaint.measureText(axisLabel, 0, axisLabel.length());
            // Value labels are centred horizontally in the left margin.
            float xCoordinate = leftMargin /2 - axisLabelWidth * 0.5f;
            Paint.FontMetricsInt fontMetricsInt = axisTextPaint.getFontMetricsInt();
            float baseline = viewHeight - paddingBottom - ((viewHeight - paddingBottom * 2) * i) / row + ((fontMetricsInt.bottom - fontMetricsInt.top) / 2 - fontMetricsInt.bottom);
            canvas.drawText(axisLabel, xCoordinate, baseline, axisTextPaint);
            // Grid lines run from the margin to 15 px short of the measured width.
            canvas.drawLine(leftMargin, viewHeight - paddingBottom - ((viewHeight - paddingBottom * 2) * i) / row, viewWidth-15, viewHeight - paddingBottom - ((viewHeight - paddingBottom * 2) * i) / row, axisPaint);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawLabels(canvas);
        drawAxis(canvas);
        drawLines(canvas);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super fills in the measurement first; setDimension then replaces it with the data-driven
        // width.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setDimension(heightMeasureSpec);
    }

}
