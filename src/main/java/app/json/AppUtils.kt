/*
 * Helpers that turn nullable numbers and strings into z_2, with null giving v_2.b, and that read
 * c() as a Boolean.
 */
package app.json

import mi.h_2
import mi.s_2
import mi.v_2
import mi.z_2

inline fun Number?.numberToPrimitive(): z_2 =
    if (this == null) v_2.b else s_2(this, false)

inline fun String?.stringToPrimitive(): z_2 =
    if (this == null) v_2.b else s_2(this, true)

fun throwIllegalElement(name: String, element: h_2): Nothing {
    throw IllegalArgumentException("Element ${element::class} is not a $name")
}

fun z_2.parseBooleanOrNull(): Boolean? {
    val s = c()
    return when {
        // Matching ignores case, so "TRUE" gives true, while "yes" or "1" give null.
        s.equals("true", ignoreCase = true) -> true
        s.equals("false", ignoreCase = true) -> false
        else -> null
    }
}
