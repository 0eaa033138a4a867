/*
 * Formats a Date as day, short month, year and 24-hour time in the default locale.
 */
@file:JvmName("ExtentionalKt")

package com.valvanor.wendylive.player.ui.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

val simple = SimpleDateFormat("d MMM yyyy HH:mm", Locale.getDefault())

fun Date.toVideoTime(): CharSequence? {
    return simple.format(this)
}
