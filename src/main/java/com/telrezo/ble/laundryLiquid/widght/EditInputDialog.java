/*
 * Dialog that asks for a rejection reason for the list item whose position it was built with. On
 * first show, onCreate lays out a full-width window and wires the two buttons. Cancel dismisses
 * the dialog and reports the position. Agree rejects an empty trimmed reason with a toast;
 * otherwise it dismisses and passes the position and text to the listener. A dismissing flag pairs
 * each explicit dismiss with the second call made when the window detaches.
 */
package com.telrezo.ble.laundryLiquid.widght;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.orhanobut.logger.Logger;
import com.telrezo.ble.laundryLiquid.App;
import com.telrezo.ble.laundryLiquid.R;
import com.telrezo.ble.laundryLiquid.listener.OnEditInputClickListener;

import org.jetbrains.anko.ToastsKt;

public class EditInputDialog extends Dialog {

    /**
     * Set to true in initView and read by onKeyDown to decide whether Back may close the dialog.
     */
    private boolean cancelable;
    private boolean dismissing = false;
    /**
     * Boxed copy of the constructor's position, passed back unchanged in both listener callbacks.
     */
    private Integer itemPosition;

    private void initView() {
        setContentView(R.layout.dialog_edit_input);
        EditText etReason = findViewById(R.id.etReason);
        // 获取屏幕尺寸
        WindowManager m = getWindow().getWindowManager();
        int screenWidth = m.getDefaultDisplay().getWidth();
        // Half the display height less 50 px; for example, a 1920 px display gives 910.
        int displayHeight = (m.getDefaultDisplay().getHeight() / 2) - 50;
        // 设置窗口高、宽
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // Logs the window's size before it is overridden below.
        Log.d("EditInputDialog", "attributes.width=" + p.width);
        Log.d("EditInputDialog", "attributes.height=" + p.height);
        p.width = screenWidth;
        p.height = displayHeight;
        getWindow().setAttributes(p);
        cancelable = true;
        setCancelable(cancelable);

        Button btnCancel = findViewById(R.id.btnCancel);
        Button btnAgree = findViewById(R.id.btnAgree);

        btnCancel.setOnClickListener(this::onCancelClick);
        // The lambda captures etReason so that the Agree handler can read the text without a
        // field.
        btnAgree.setOnClickListener((View v) -> onAgreeClick(etReason, v));

    }

    private void onCancelClick(View view) {
        dismiss();
        // The listener is optional; without one, the buttons only close the dialog.
        if (null != listener){
            listener.onEditInputCancel(itemPosition);
        }
    }

    private void onAgreeClick(EditText etReason, View view) {
        String reason = etReason.getText().toString().trim();
        // Text is trimmed first, so input made only of spaces counts as empty and the dialog stays
        // open.
        if (reason == null || TextUtils.isEmpty(reason)) {
            ToastsKt.toast(App.Companion.getInstance().getApplicationContext(), "请输入拒绝原因");
            return;
        }

        // The dialog is dismissed before the callback, so the listener runs with the dialog
        // already closing.
        dismiss();
        if (null != listener){
            listener.onEditInputConfirm(itemPosition, reason);
        }
    }

    /**
     * The flag alternates. An explicit dismiss finds it false, closes the window and sets it to
     * true. The detach callback's dismiss then finds it true, resets it to false and returns,
     * which readies the next show.
     */
    @Override
    public void dismiss() {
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
        dismissing = true;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views exist only from here on, so initView must run after super.onCreate.
        initView();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Routes window detachment through dismiss, which the flag turns into a reset when an
        // explicit dismiss already ran.
        dismiss();
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // Back presses reach super.onKeyDown, which lets the dialog close, only while cancelable.
        if (keyCode == KeyEvent.KEYCODE_BACK && !cancelable) {
            return cancelable;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 确认按钮以及取消按钮的点击事件接口
     */

    private OnEditInputClickListener listener;

    /**
     * 设置点击监听
     */
    public void setOnEditInputClickListener(OnEditInputClickListener listener) {
        this.listener = listener;
    }

    /**
     * The position is stored for the callbacks; the layout and listeners wait until onCreate.
     */
    public EditInputDialog(Context context, int position) {
        super(context);
        itemPosition = position;
    }

}
