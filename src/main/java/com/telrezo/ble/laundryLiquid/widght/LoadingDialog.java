/*
 * Spinner dialog showing a message beside an icon that rotates once per second without end.
 * onCreate builds a square window a third of the screen wide at 30% opacity, then starts the
 * animation. dismiss cancels the animation and uses a dismissing flag so that only the first of an
 * explicit dismiss and the detach-triggered dismiss reaches Dialog.dismiss.
 */
package com.telrezo.ble.laundryLiquid.widght;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.orhanobut.logger.Logger;
import com.telrezo.ble.laundryLiquid.R;

public class LoadingDialog extends Dialog {
    private String message;
    /**
     * Nothing in this class assigns it, so it keeps its default of false.
     */
    private boolean cancelable;
    private int iconRes;
    private boolean dismissing = false;
    private RotateAnimation rotateAnimation;

    private void initView() {
        setContentView(R.layout.dialog_loading);
        //获取屏幕宽度
        int screenWidth = getWindow().getWindowManager().getDefaultDisplay().getWidth();
        //设置窗口高、宽、透明度
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // Alpha applies to the whole window, content included.
        p.alpha = 0.3f;
        p.width = screenWidth / 3;
        // Square window; for example, a 1080 px wide screen gives 360 by 360.
        p.height = p.width;
        getWindow().setAttributes(p);
        setCancelable(cancelable);

        TextView tv_loading = findViewById(R.id.tv_loading);
        ImageView iv_loading = findViewById(R.id.iv_loading);
        tv_loading.setText(message);
        iv_loading.setImageResource(iconRes);
        // Unspecified measure specs give the icon's own size before layout, which the pivot needs.
        iv_loading.measure(0, 0);
        // The pivot values are pixels within the view, so a 48 by 48 icon turns about (24, 24).
        rotateAnimation = new RotateAnimation(0f, 360f, iv_loading.getMeasuredWidth() / 2, iv_loading.getMeasuredHeight() / 2);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setDuration(1000L);
        // A linear interpolator with infinite repeats gives a steady spin with no easing between
        // turns.
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        iv_loading.startAnimation(rotateAnimation);
    }

    @Override
    public void dismiss() {
        // The animation is cancelled on every call, including the second call that skips the
        // close.
        if (null != rotateAnimation) {
            rotateAnimation.cancel();
        }
        //当手机后台突然崩溃或其他情况是，因为Dialog的show在生命周期之后，所以报该异常，
        //我们这里处理掉该异常
        if (dismissing) {
            dismissing = false;
            return;
        }
        try {
            super.dismiss();
        } catch (IllegalArgumentException e) {
            Logger.d("LoadingDialog =" + e.toString());
            dismissing = false;
        }
        // Reached after both a normal close and a caught exception, so the next call only resets
        // the flag.
        dismissing = true;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detachment calls dismiss again, and the flag makes that second call a flag reset rather
        // than a second close.
        dismiss();
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back never reaches super.onKeyDown, so the dialog's own Back handling is skipped
            // whatever cancelable holds.
            return cancelable;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Only the message and the icon resource are stored; they are applied once onCreate builds the
     * views.
     */
    public LoadingDialog(Context context, String message, int iconRes) {
        super(context);
        this.message = message;
        this.iconRes = iconRes;
    }
}
