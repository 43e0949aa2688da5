package com.telrezo.ble.cabinetbox.listener;

/**
 * <p>描述：确定框点击监听</p>
 */

public interface OnConfirmDialogItemClickListener {
}
