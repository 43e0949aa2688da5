/*
 * Lets a dialog report three outcomes: confirm, confirm with a float amount, or cancel.
 */
package com.telrezo.ble.laundryLiquid.listener;

public interface OnConfirmDialogItemClickListener {

    /**
     * 执行了点击事件
     */
    void onConfirm();

    void onConfirmValue(float amount);

    /**
     * 取消
     */
    void onCancel();

}
