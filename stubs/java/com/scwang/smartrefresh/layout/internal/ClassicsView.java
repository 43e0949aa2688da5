// Stand-in for SmartRefreshLayout 1.1.x's classic header/footer look: a spinner and a line of text.
package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public abstract class ClassicsView extends LinearLayout {
    protected final ProgressBar progress;
    protected final TextView text;

    protected ClassicsView(Context context, AttributeSet attrs, String label) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        int pad = dp(12);
        setPadding(pad, pad, pad, pad);
        progress = new ProgressBar(context);
        addView(progress, new LayoutParams(dp(20), dp(20)));
        text = new TextView(context);
        text.setText(label);
        text.setPadding(dp(8), 0, 0, 0);
        addView(text);
    }

    protected int dp(float value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    public View getView() {
        return this;
    }

    /** colors[0] paints the background, colors[1] the text. */
    public void setPrimaryColors(int... colors) {
        if (colors.length > 0) setBackgroundColor(colors[0]);
        if (colors.length > 1) text.setTextColor(colors[1]);
    }
}
