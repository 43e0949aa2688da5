// Stand-in for anko's Toasts.kt (org.jetbrains.anko): a short toast; Java callers reach it as ToastsKt.toast.
package org.jetbrains.anko

import android.content.Context
import android.widget.Toast

fun Context.toast(message: CharSequence): Toast =
    Toast.makeText(this, message, Toast.LENGTH_SHORT).apply { show() }
