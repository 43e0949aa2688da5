// Stand-in for NavigationTabBar (devlight.io.library.ntb): a row of icon+title tabs that switches a ViewPager and follows it.
package devlight.io.library.ntb;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class NavigationTabBar extends LinearLayout {
    private List<Model> models = new ArrayList<>();
    private ViewPager viewPager;
    private int selected = -1;

    public NavigationTabBar(Context context) {
        this(context, null);
    }

    public NavigationTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public List<Model> getModels() {
        return models;
    }

    public void setModels(List<Model> list) {
        models = list;
        removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            Model model = list.get(i);
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            // Titles always show here, while the library shows them only after setIsTitled(true).
            tab.setText(model.title);
            final int index = i;
            tab.setOnClickListener(v -> {
                if (viewPager != null) viewPager.setCurrentItem(index);
                else select(index);
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        if (selected >= 0 && selected < list.size()) select(selected);
    }

    /** Each icon is scaled down (never up) so that it and its label's text fit in the bar's height. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        boolean changed = false;
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            Drawable icon = models.get(i).icon;
            if (icon == null || tab.getLayout() == null) continue;
            int room = getMeasuredHeight() - getPaddingTop() - getPaddingBottom() - tab.getLayout().getHeight()
                    - tab.getPaddingTop() - tab.getPaddingBottom() - tab.getCompoundDrawablePadding();
            int w = icon.getIntrinsicWidth() > 0 ? icon.getIntrinsicWidth() : room;
            int h = icon.getIntrinsicHeight() > 0 ? icon.getIntrinsicHeight() : room;
            float scale = Math.min(1f, Math.max(0, room) / (float) Math.max(1, h));
            int right = Math.round(w * scale), bottom = Math.round(h * scale);
            if (icon.getBounds().right != right || icon.getBounds().bottom != bottom) {
                icon.setBounds(0, 0, right, bottom);
                tab.setCompoundDrawables(null, icon, null, null);
                changed = true;
            }
        }
        if (changed) super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setViewPager(ViewPager pager, int index) {
        viewPager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        pager.setCurrentItem(index);
        select(index);
    }

    /** The selected tab is drawn in its model's colour, the others in grey. */
    private void select(int index) {
        selected = index;
        for (int i = 0; i < getChildCount(); i++) {
            // Other tabs are always grey, unlike the library, where setInactiveColor sets their
            // colour.
            int color = i == index ? models.get(i).color : Color.GRAY;
            TextView tab = (TextView) getChildAt(i);
            tab.setTextColor(color);
            tab.setSelected(i == index);
        }
    }

    public static class Model {
        private final Drawable icon;
        private final int color;
        private final String title;

        Model(Builder builder) {
            icon = builder.icon;
            color = builder.color;
            title = builder.title;
        }

        public static class Builder {
            private final Drawable icon;
            private final int color;
            private String title = "";

            public Builder(Drawable icon, int color) {
                this.icon = icon;
                this.color = color;
            }

            public Builder title(String title) {
                this.title = title;
                return this;
            }

            public Model build() {
                return new Model(this);
            }
        }
    }
}
