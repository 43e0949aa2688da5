/*
 * A line chart view that keeps sideways drags for itself once it is zoomed. It records where each
 * touch starts, and when a move goes more than 5 px sideways it asks its parent to stop
 * intercepting the rest of that gesture. Every event is then passed on to the chart's own touch
 * handling.
 */
package com.telrezo.ble.cabinetbox.widght;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.sensor.chart_3_0_1v.charts.LineChart;

public class LineChartInViewPager extends LineChart {
    public LineChartInViewPager(Context context) {
        super(context);
    }

    public LineChartInViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChartInViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Start point of the current gesture, overwritten only on ACTION_DOWN.
     */
    PointF downPoint = new PointF();

    @SuppressLint({"ClickableViewAccessibility"})
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // getAction() keeps the pointer-index bits, so events from secondary pointers fall to
        // default and leave downPoint unchanged.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downPoint.x = event.getX();
                downPoint.y = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Distance is measured from downPoint, which is not updated on
                // move. Only zoomed charts (scale > 1) with more than 5 px of horizontal travel
                // claim the gesture.
                if (getScaleX() > 1 && Math.abs(event.getX() - downPoint.x) > 5) {
                    //告诉父类不要拦截事件
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                break;
        }
        // Every event still reaches the chart's own handler, whichever branch ran above.
        return super.onTouchEvent(event);
    }
}
