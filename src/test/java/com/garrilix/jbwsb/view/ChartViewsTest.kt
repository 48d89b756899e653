/*
 * Checks two chart views by drawing each onto a Recorder canvas that keeps only arc angles,
 * vertical lines and text colours, then comparing those records with values worked out from the
 * inputs. Each test measures and lays the view out first so that it has a size to draw in.
 */
package com.garrilix.jbwsb.view

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.view.View.MeasureSpec
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.DateFormatter
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class ChartViewsTest {

    private val context = RuntimeEnvironment.getApplication()
    private val green = Color.parseColor("#0CB135")

    /** Records what a view draws. */
    private class Recorder : Canvas() {
        // Each arc is kept as (startAngle, sweepAngle); the oval and paint are dropped, so only
        // the angles are compared.
        val arcs = mutableListOf<Pair<Float, Float>>()
        val bars = mutableListOf<Pair<Int, Float>>()
        // Holds the last colour each text was drawn in, so a label drawn twice keeps its later
        // colour.
        val labels = mutableMapOf<String, Int>()

        override fun drawArc(oval: RectF, startAngle: Float, sweepAngle: Float, useCenter: Boolean, paint: Paint) {
            arcs += startAngle to sweepAngle
        }

        override fun drawLine(startX: Float, startY: Float, stopX: Float, stopY: Float, paint: Paint) {
            // Only vertical lines count as bars. Horizontal lines such as axes are skipped. The
            // height startY - stopY is positive for a bar drawn upward.
            if (startX == stopX) bars += paint.color to startY - stopY
        }

        override fun drawText(text: String, x: Float, y: Float, paint: Paint) {
            labels[text] = paint.color
        }
    }

    @Test
    fun stepRingSweepsFromTheBottom3point6DegreesPerUnit() {
        val view = CircleStepProgressView(context, null)
        view.measure(MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY))
        view.layout(0, 0, 200, 200)
        view.setPercentage(25f)
        val canvas = Recorder()
        view.draw(canvas)
        // 25 at 3.6 degrees per unit sweeps 90 degrees. Android angles run clockwise from 3
        // o'clock, so a start of 90 is the bottom, and exactly one arc (90, 90) is expected.
        assertEquals(listOf(90f to 90f), canvas.arcs)
    }

    @Test
    fun barsScaleToMaxValueAndTodaysLabelIsGreen() {
        val view = DoubleLineChatView(context, null)
        val today = DateFormatter.format(Date())
        view.setData(arrayOf("01-01", today), intArrayOf(50, 100), intArrayOf(25, 0), 100)
        // The width is UNSPECIFIED so the view picks its own width from its data; only the height
        // is fixed.
        view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(424, MeasureSpec.EXACTLY))
        view.layout(0, 0, view.measuredWidth, 424)
        val canvas = Recorder()
        view.draw(canvas)

        val density = context.resources.displayMetrics.density
        // The plot height is 424 px less 24 dp at each end. Against the max of 100, 50 gives half
        // of it, 100 all of it, 25 a quarter and 0 nothing.
        val plot = 424 - 2 * 24 * density
        val second = Color.parseColor("#FFB300")
        // Both first-series bars come before both second-series bars, so each series must be drawn
        // in full before the next.
        assertEquals(
            listOf(green to plot / 2, green to plot, second to plot / 4, second to 0f),
            canvas.bars
        )
        // Only the label equal to today's date, as DateFormatter formats it, is expected in green;
        // any other date is grey.
        assertEquals(green, canvas.labels[today])
        assertEquals(Color.parseColor("#999999"), canvas.labels["01-01"])
    }
}
