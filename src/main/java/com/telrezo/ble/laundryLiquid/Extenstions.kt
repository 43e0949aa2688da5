/*
 * Extension helpers for UI code: toasts, version lookup, text and click listeners, a random
 * integer and a MAC format check. The click throttle keeps its interval and the last accepted
 * click time as view tags. clickWithTrigger stores the interval, and isClickAllowed reads both
 * tags on each click.
 */
package com.telrezo.ble.laundryLiquid

import android.content.Context
import android.support.v4.app.Fragment
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.Toast
import java.util.regex.Pattern

/**
 * 显示短的Toast
 */
fun Fragment.showToast(content: String) = Toast.makeText(App.instance.applicationContext, content, Toast.LENGTH_SHORT).apply { show() }

/**
 * 显示长的Toast
 */
fun Fragment.showLongToast(content: String) = Toast.makeText(activity?.applicationContext, content, Toast.LENGTH_LONG).apply { show() }

/**
 * 读取清单中的版本名
 */
fun Context.getVersionName(): String = packageManager.getPackageInfo(packageName, 0).versionName

/**
 *设置TextWatch和lambada
 */
inline fun EditText.afterTextChanged(crossinline afterTextChanged: (String) -> Unit) {
    this.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            // The listener receives the text with leading and trailing whitespace trimmed.
            afterTextChanged.invoke(editable.toString().trim())
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
        override fun onTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
    })
}

/**
 *点击事件
 */
inline fun View.onViewClick(crossinline method: () -> Unit): View {
    this.setOnClickListener(object : View.OnClickListener {
        override fun onClick(view: View?) {
            method.invoke()
        }
    })
    // Returning the view lets calls be chained.
    return this
}

private fun <T : View> T.setClickTime(timeInterval: Long) {
    // A fixed tag key holds the interval; getClickTime returns -1 when it is unset, so
    // unconfigured views always pass.
    setTag(1123461123, timeInterval)
}

private fun <T : View> T.getClickTime(): Long {
    return if (getTag(1123461123) != null) getTag(1123461123) as Long else -1L
}

private fun <T : View> T.setLastClickTime(time: Long) {
    setTag(1123460103, time)
}

/**
 *获取上一次点击时间
 */
private fun <T : View> T.getLastClickTime(): Long {
    return if (getTag(1123460103) != null) getTag(1123460103) as Long else 0
}

/**
 *点击检查，允许时记录本次点击时间
 */
private fun <T : View> T.checkClickTime(): Boolean {
    val currentTime = System.currentTimeMillis()
    // The first click passes because the last time defaults to 0. With interval 1000, a click at t
    // is accepted and one at t+400 is refused. One at t+1000 is accepted. Refused clicks leave the
    // stored time unchanged.
    return if (currentTime - getLastClickTime() >= getClickTime()) {
        setLastClickTime(currentTime)
        true
    } else {
        false
    }
}

/**
 *间隔检查
 */
fun <T : View> T.clickWithTrigger(timeInterval: Long = 1000, block: (T) -> Unit) {
    setClickTime(timeInterval)
    setOnClickListener(object : View.OnClickListener {
        override fun onClick(view: View?) {
            // The block runs only when the throttle accepts the click.
            if (isClickAllowed(this@clickWithTrigger)) block(view as T)
        }
    })
}

/**
 *是否允许点击
 */
fun isClickAllowed(view: View): Boolean {
    return view.checkClickTime()
}

/**
 *产生随机整数
 */
fun randomInt(min: Int, max: Int): Int {
    // The result truncates toward zero, so randomInt(1, 5) gives 1 to 4 and max is excluded.
    return (Math.random() * (max - min) + min).toInt()
}

/**
 *检验蓝牙MAC地址是否合法
 */
fun isValidMac(mac: String): Boolean {
    // Only uppercase hex pairs separated by colons match; lowercase digits or dashes fail.
    return Pattern.compile("^[A-F0-9]{2}(:[A-F0-9]{2}){5}$").matcher(mac).matches()
}
