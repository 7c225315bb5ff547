/*
 * Walks an array front to back with a single index cursor. Calling next past the end puts the
 * index back and throws NoSuchElementException instead of ArrayIndexOutOfBoundsException.
 */
package kotlin.jvm.internal

@PublishedApi
internal class ArrayIterator<T : Any>(private val array: Array<out T>): Iterator<T> {
    private var index = 0

    override fun hasNext(): Boolean {
        return index < array.size
    }

    override fun next(): T {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
