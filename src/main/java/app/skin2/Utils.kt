package app.skin2

import android.content.Context
import app.util.checkRadix
import com.facebook.p_2
import ei.x_2
import io.reactivex.rxjava3.exceptions.ProtocolViolationException
import kotlin.coroutines.Continuation
import zh.m_2
import zh.w

object Utils {
    /**
     * Looks up the byte mapped to [c] in the lookup table; chars from '~' on map to 0.
     *
     * @param c the char to look up
     * @return the mapped byte
     */
    fun hexCharToByte(c: Char): Byte {
        // Only codes below 126 index the table, so it needs at least 126 entries.
        return if (c.code < 126) ni.f_2.b[c.code] else 0.toByte()
    }

    /**
     * Converts dp value to a pixels
     *
     * @param context Context to get resources and device specific display metrics
     * @param dp      A value in dp (density independent pixels) unit. Which we need to convert into pixels
     * @return The px equivalent to dp depending on device density, rounded to an int
     */
    // context != null
    fun dpToPx(context: Context, dp: Float): Int {
        val metrics = context.resources.displayMetrics
        // Adding 0.5 rounds to nearest for non-negative results, e.g. 10 dp at density 2.625 is
        // 26.25 + 0.5 = 26.75, giving 26.
        return (dp * metrics.density + 0.5f).toInt()
    }

    /**
     * Takes over a reusable [m_2] held by this continuation and resets it;
     * creates a new one when none can be reused.
     */
    fun <T> Continuation<T>.tryClaimResumable(): m_2<T> {
        // Any other continuation always gets a fresh m_2 built with 1.
        if (this !is ei.f_2<*>) {
            return m_2(1, this)
        }
        var claimed: m_2<*>?
        while (true) {
            val updater = ei.f_2.j
            val state = updater.get(this)
            val claimedMarker: x_2 = p_2.d
            // An empty slot is marked and nothing is claimed, so the method ends with a fresh m_2
            // built with 2.
            if (state == null) {
                updater.set(this, claimedMarker)
                claimed = null
                break
            }
            if (state is m_2<*>) {
                var swapped: Boolean
                while (true) {
                    // Retries the swap while the slot still holds the same state; once it changes,
                    // the outer loop reads it again.
                    if (updater.compareAndSet(this, state, claimedMarker)) {
                        swapped = true
                        break
                    }
                    if (updater.get(this) !== state) {
                        swapped = false
                        break
                    }
                }
                if (swapped) {
                    claimed = state
                    break
                }
                continue
            }
            // The marker itself or a Throwable sends the loop round again; any other value throws.
            if (state !== claimedMarker && state !is Throwable) {
                throw IllegalStateException("Inconsistent state $state")
            }
        }
        if (claimed != null) {
            val stateUpdater = m_2.i
            val state = stateUpdater.get(claimed)
            var reset = true
            // When the claimed state is a w with non-null d, m() is called and the claimed object
            // is not returned.
            if (state is w && state.d != null) {
                claimed.m()
                reset = false
            } else {
                m_2.h.set(claimed, 536870911)
                stateUpdater.set(claimed, zh.b_2.b)
            }
            if (reset) {
                @Suppress("UNCHECKED_CAST")
                return claimed as m_2<T>
            }
        }
        return m_2(2, this)
    }

    public fun reportDuplicateSubscribe(clazz: Class<*>) {
        // The class name appears twice so the report identifies which type was subscribed more
        // than once.
        oe.a_2.a(ProtocolViolationException("It is not allowed to subscribe with a(n) " + clazz.name + " multiple times. Please create a fresh instance of " + clazz.name + " and subscribe that to the target source instead."))
    }


    /**
     * Parses this string as a decimal [UInt] number.
     * @return the number, or null if the string is not a valid number or does not fit into a [UInt].
     */
    public fun String.parseIntLiteral(): UInt? {
        checkRadix(10)
        val length = this.length
        // Empty input is null; a leading char below '0' must be '+' with digits after it, so "-1"
        // and "+" are null.
        if (length == 0) return null

        var index = 0
        var start = index
        val firstChar = this[index]

        when {
            firstChar < ('0').code.toChar() -> {
                if (length <= 1) return null
                if (firstChar != '+') return null
                start = 1
            }
        }

        // first limit is the one for the largest radix (36); narrowed to radix 10 when exceeded
        val limit = UInt.MAX_VALUE / 36u
        // Starts at UInt.MAX_VALUE / 36 = 119304647; past that it is raised once to UInt.MAX_VALUE
        // / 10 = 429496729, and exceeding that too returns null.
        var limitForMaxRadix = limit

        var result = 0u
        for (i in start until length) {
            // Character.digit also accepts other Unicode decimal digits, not only ASCII '0' to
            // '9'.
            val digit = Character.digit(this[i].code, 10)
            if (digit < 0) return null

            if (result > limitForMaxRadix) {
                if (limitForMaxRadix == limit) {
                    limitForMaxRadix = UInt.MAX_VALUE / 10u
                    if ((result > limitForMaxRadix)) return null
                } else return null
            }

            val beforeAdding = result * 10u
            result = beforeAdding + digit.toUInt()
            // Catches wraparound in the last step: 429496729 * 10 + 6 wraps below 4294967290, so
            // "4294967296" is null while "4294967295" parses.
            if (result < beforeAdding) {
                return null
            }
        }

        return result
    }


    /**
     * Parses this string as a decimal [ULong] number.
     * @return the number, or null if the string is not a valid number or does not fit into a [ULong].
     */
    public fun String.parseLongLiteral(): ULong? {
        checkRadix(10)
        val length = this.length
        if (length == 0) return null

        var index = 0
        var start = index
        val firstChar = this[index]

        when {
            firstChar < ('0').code.toChar() -> {
                if (length <= 1) return null
                if (firstChar != '+') return null
                start = 1
            }
        }

        // first limit is the one for the largest radix (36); narrowed to radix 10 when exceeded
        val limit = ULong.MAX_VALUE / 36uL
        // ULong.MAX_VALUE / 36 is 512409557603043100, raised once to ULong.MAX_VALUE / 10 =
        // 1844674407370955161 when exceeded.
        var limitForMaxRadix = limit

        var result = 0uL
        for (i in start until length) {
            val digit = Character.digit(this[i].code, 10)
            if (digit < 0) return null

            if (result > limitForMaxRadix) {
                if (limitForMaxRadix == limit) {
                    limitForMaxRadix = ULong.MAX_VALUE / 10uL
                    if ((result > limitForMaxRadix)) return null
                } else return null
            }

            val beforeAdding = result * 10uL
            result = beforeAdding + digit.toUInt()
            // A sum below the product means it wrapped, so "18446744073709551616" is null and
            // "18446744073709551615" parses.
            if (result < beforeAdding) {
                return null
            }
        }

        return result
    }
}
