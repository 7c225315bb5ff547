package app.util

import b0.y
import bi.j_2
import bi.l_2
import bi.s_2
import java.io.Closeable
import kotlinx.serialization.SerializationException
import pf.d_2
import zh.h_2

/** Checks that the given [radix] is in the range of valid radix values, from [Character.MIN_RADIX] to [Character.MAX_RADIX]. If not, throws an [IllegalArgumentException]. */
public inline fun checkRadix(radix: Int) {
    require(radix in 2..36) { "radix $radix was not in valid range ${2..36}" }
}

/**
 * With a pending cause, a failure in close is attached to it through y.a instead of replacing it.
 */
fun Closeable?.closeFinally(cause: Throwable?) = when {
    this == null -> {}
    cause == null -> close()
    else -> try {
        close()
    } catch (closeException: Throwable) {
        y.a(cause, closeException)
    }
}

fun equal(a: Char, b: Char, ignoreCase: Boolean): Boolean {
    if (a == b) return true
    if (!ignoreCase) return false
    val upperA = a.uppercaseChar()
    val upperB = b.uppercaseChar()
    // The second lowercase check catches letters whose uppercase forms differ but lowercase forms
    // agree.
    return upperA == upperB || upperA.lowercaseChar() == upperB.lowercaseChar()
}

/**
 * Counts both Java whitespace and Unicode space characters, so a non-breaking space is blank.
 */
inline fun Char.isBlank(): Boolean = Character.isWhitespace(this) || Character.isSpaceChar(this)

public fun throwPolymorphicError(discriminator: String?, baseClass: d_2): Nothing {
    val scope = "in the scope of '${baseClass.k()}'"
    throw SerializationException(
        when (discriminator) {
            // A null discriminator means none was present in the input, so a different message is
            // used.
            null -> "Class discriminator was missing and no default polymorphic serializers were registered $scope"
            else -> "Class '$discriminator' is not registered for polymorphic serialization $scope.\n" +
                    "Mark the base class as 'sealed' or register the serializer explicitly."
        }
    )
}

// Falls back to a blocking send when the non-blocking attempt fails.
fun <T> s_2<T>.unwrapResult(f: T) {
    val result = g(f)
    // Only the j_2.b_2 result triggers the blocking fallback; any other result means the offer
    // succeeded.
    if (result is j_2.b_2) {
        h_2.d(l_2(this, f, null))
    }
}
