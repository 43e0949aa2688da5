// Stand-in for UltimateBar (com.github.zackratos.ultimatebar): paints the status (and optionally navigation) bar with a drawable.
package com.github.zackratos.ultimatebar;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

public class UltimateBar {
    private final Builder b;

    private UltimateBar(Builder builder) {
        b = builder;
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    /**
     * Makes the bars transparent and lays a view with the drawable under each, on the window's decor;
     * the content is padded by each bar's height so that no part of it lies under a bar.
     * With dark status icons asked for on a system that cannot draw them (below API 23), the second
     * status drawable is used instead.
     */
    public void drawableBar() {
        if (Build.VERSION.SDK_INT < 21) return;
        Window window = b.activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        ViewGroup decor = (ViewGroup) window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        boolean darkIcons = b.statusDark && Build.VERSION.SDK_INT >= 23;
        flags = darkIcons ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        window.setStatusBarColor(Color.TRANSPARENT);
        addBarView(decor, b.statusDark && !darkIcons ? b.statusDrawable2 : b.statusDrawable, "status_bar_height", Gravity.TOP);
        if (b.applyNavigation) {
            if (Build.VERSION.SDK_INT >= 26) {
                flags = b.navigationDark ? flags | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            }
            window.setNavigationBarColor(Color.TRANSPARENT);
            addBarView(decor, b.statusDrawable, "navigation_bar_height", Gravity.BOTTOM);
        }
        decor.setSystemUiVisibility(flags);
    }

    private void addBarView(ViewGroup decor, Drawable drawable, String heightName, int gravity) {
        int id = b.activity.getResources().getIdentifier(heightName, "dimen", "android");
        int height = id > 0 ? b.activity.getResources().getDimensionPixelSize(id) : 0;
        View bar = new View(b.activity);
        bar.setBackground(drawable);
        decor.addView(bar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height, gravity));
        View content = decor.findViewById(android.R.id.content);
        content.setPadding(content.getPaddingLeft(), gravity == Gravity.TOP ? height : content.getPaddingTop(),
                content.getPaddingRight(), gravity == Gravity.BOTTOM ? height : content.getPaddingBottom());
    }

    public static class Builder {
        private final Activity activity;
        private boolean statusDark;
        private Drawable statusDrawable;
        private Drawable statusDrawable2;
        private boolean applyNavigation;
        private boolean navigationDark;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder statusDark(boolean dark) {
            statusDark = dark;
            return this;
        }

        public Builder statusDrawable(Drawable drawable) {
            statusDrawable = drawable;
            return this;
        }

        /** Used for the status bar when dark icons are asked for but the system cannot draw them. */
        public Builder statusDrawable2(Drawable drawable) {
            statusDrawable2 = drawable;
            return this;
        }

        public Builder applyNavigation(boolean apply) {
            applyNavigation = apply;
            return this;
        }

        public Builder navigationDark(boolean dark) {
            navigationDark = dark;
            return this;
        }

        public UltimateBar create() {
            return new UltimateBar(this);
        }
    }
}
