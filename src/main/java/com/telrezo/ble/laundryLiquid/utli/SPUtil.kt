/*
 * Keeps settings in one private SharedPreferences file, named by fileName at the time of each
 * call. put chooses a setter by the value's runtime type and get chooses a getter by the default's
 * type, so a key must be read with a default of the type it was written with.
 */
package com.telrezo.ble.laundryLiquid.utli

import android.content.Context

/**
 * Reads and writes the app's settings in one SharedPreferences file; the stored type follows the
 * value (String, Int, Boolean, Float or Long), and get returns the default's type.
 */
object SPUtil {
    @JvmField
    var fileName = "box_config"

    private fun preferences(context: Context) = context.getSharedPreferences(fileName, Context.MODE_PRIVATE)

    fun put(context: Context, key: String, value: Any) {
        val editor = preferences(context).edit()
        // Any other type, such as Double, is saved as its toString text, so it can only be read
        // back with a String default.
        when (value) {
            is String -> editor.putString(key, value)
            is Int -> editor.putInt(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Float -> editor.putFloat(key, value)
            is Long -> editor.putLong(key, value)
            else -> editor.putString(key, value.toString())
        }
        // apply makes the value readable at once and writes it to disk in the background.
        editor.apply()
    }

    operator fun get(context: Context, key: String, defaultValue: Any): Any {
        val preferences = preferences(context)
        return when (defaultValue) {
            is String -> preferences.getString(key, defaultValue) ?: defaultValue
            is Int -> preferences.getInt(key, defaultValue)
            is Boolean -> preferences.getBoolean(key, defaultValue)
            is Float -> preferences.getFloat(key, defaultValue)
            is Long -> preferences.getLong(key, defaultValue)
            else -> preferences.getString(key, defaultValue.toString()) ?: defaultValue
        }
    }

    fun clear(context: Context?) {
        context?.let { preferences(it).edit().clear().apply() }
    }
}
