// Stand-in for SmartRefreshLayout 1.1.x's ClassicsFooter (com.scwang.smartrefresh.layout.footer).
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.internal.ClassicsView;

public class ClassicsFooter extends ClassicsView implements RefreshFooter {
    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        // The label is fixed, while the library's footer changes it with each loading state.
        super(context, attrs, "正在加载...");
    }

    /** Size of the spinner, in dp. */
    public ClassicsFooter setDrawableSize(float size) {
        progress.getLayoutParams().width = dp(size);
        progress.getLayoutParams().height = dp(size);
        progress.requestLayout();
        return this;
    }
}
