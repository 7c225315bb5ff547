/*
 * Builds dotted name strings from Name lists, backtick-quoting parts that need it, and posts
 * runnables to the main thread's looper.
 */
package com.unity3d.scar.adapter.common

import android.os.Handler
import android.os.Looper
import keywords.KeywordStrings
import names.Name

/**
 * 非特殊名称若为关键字或含特殊字符，则加反引号
 */
fun escapeName(name: Name): String {
    val needEscape = with(name) {
        // Special names are never quoted; others are quoted when they are keywords or hold any
        // character other than a letter, digit or underscore.
        !special && (asString() in KeywordStrings.KEYWORDS || asString().any { !(it.isLetterOrDigit() || it == '_') })
    }

    val str = name.asString()
    return if (needEscape) {
        ("`${str}`")
    } else {
        str
    }
}

fun joinNames(list: List<Name>): String {
    return buildString {
        for (name in list) {
            // The builder's own emptiness decides the separator, so no dot precedes the first
            // part; e.g. [a, b-c] gives a.`b-c`.
            if (isNotEmpty()) {
                append(".")
            }
            append(escapeName(name))
        }
    }
}

fun runOnMainThread(runnable: Runnable) {
    // Even with zero delay the runnable is queued, so it runs later, not inline, even when called
    // from the main thread.
    Handler(Looper.getMainLooper()).postDelayed(runnable, 0)
}
