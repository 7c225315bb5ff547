/*
 * Models paging load states as three subtypes that share one endOfPaginationReached flag.
 */
package app.paging.state

sealed class LoadState {
    /**
     * A final val in the base class, so it is false for every subtype and instance.
     */
    val endOfPaginationReached: Boolean = false

    class NotLoading : LoadState() {
        /**
         * Since the flag never differs, equality reduces to the type: any two NotLoading instances
         * are equal.
         */
        override fun equals(other: Any?): Boolean {
            return other is NotLoading && endOfPaginationReached == other.endOfPaginationReached
        }

        /**
         * Every subtype hashes false, so all three share one hash code.
         */
        override fun hashCode(): Int {
            return endOfPaginationReached.hashCode()
        }

        override fun toString(): String {
            // Prints, for example, "NotLoading(endOfPaginationReached=false)".
            return "NotLoading(endOfPaginationReached=$endOfPaginationReached)"
        }
    }

    object Loading : LoadState() {
        override fun equals(other: Any?): Boolean {
            return other is Loading && endOfPaginationReached == other.endOfPaginationReached
        }

        override fun hashCode(): Int {
            return endOfPaginationReached.hashCode()
        }

        override fun toString(): String {
            return "Loading(endOfPaginationReached=$endOfPaginationReached)"
        }
    }

    object None : LoadState() {
        override fun equals(other: Any?): Boolean {
            return other is None && endOfPaginationReached == other.endOfPaginationReached
        }

        override fun hashCode(): Int {
            return endOfPaginationReached.hashCode()
        }

        override fun toString(): String {
            return "None(endOfPaginationReached=$endOfPaginationReached)"
        }
    }
}
