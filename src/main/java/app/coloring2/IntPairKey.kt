/*
 * Pairs two ints as a value key, equal only when both fields match and hashed as first * 31 +
 * second.
 */
package app.coloring2

data class IntPairKey(
        val first: Int,
        val second: Int
) {
    override fun hashCode(): Int {
        var result = second
        return result + first * 31
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IntPairKey) return false
        if (first != other.first) return false
        if (second != other.second) return false
        return true
    }

    override fun toString(): String {
        // The first value is padded to four digits and the second to two, so (7, 3) prints
        // "0007-03".
        return String.format("%04d-%02d", first, second)
    }
}
