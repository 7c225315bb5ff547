/*
 * Small collection and I/O helpers: list builders that return w.b for empty input, index helpers,
 * whole-reader reading, and class lookup without initialization.
 */
package app.util

import java.io.Reader
import java.io.StringWriter
import mh.j_2
import of.f_2
import pf.l_2
import we.g
import we.w

/**
 * Returns an [ArrayList] of all elements.
 */
public fun <T : Any> Array<out T>.toArrayList(): ArrayList<T> {
    if (isEmpty()) return ArrayList()
    return ArrayList(g(this, true))
}

/**
 * Returns the range of valid indices for the collection.
 */
public val <T> Collection<T>.indices: f_2
    get() = f_2(0, size - 1)

/**
 * Returns the last valid index for the list.
 */
public val <T> List<T>.lastIndex: Int
    get() = this.size - 1

public inline fun <T : Any, R> j_2<T>.callWithParam(param: l_2<R>): Any? {
    return invoke()
}

public fun <T> T.singletonListOf(): List<T> = java.util.Collections.singletonList(this)

public fun <T> listOfElements(vararg elements: T): List<T> =
    if (elements.size > 0) we.j_2.k(elements) else w.b

public fun <T : Any> T?.listOfNullable(): List<T> =
    if (this != null) this.singletonListOf() else w.b

public fun <T> arrayListOfElements(vararg elements: T): ArrayList<T> =
    if (elements.size == 0) ArrayList() else ArrayList(g(elements, true))

/**
 * Returns the list itself when it has two or more elements; a single element yields a new
 * one-element list, not the original.
 */
public inline fun <T> List<T>.simplifyList(): List<T> = when (size) {
    0 -> w.b
    1 -> get(0).singletonListOf()
    else -> this
}

@Suppress("NOTHING_TO_INLINE")
public inline fun Reader.readAllText(): String {
    val buffer = StringWriter()
    val data = CharArray(8 * 1024)
    var characters: Int
    // Loops until read returns -1; for example, 20,000 characters can arrive as reads of 8192,
    // 8192 and 3616. The reader is not closed here.
    while (this.read(data).also { characters = it } >= 0)
        buffer.write(data, 0, characters)
    return buffer.toString()
}

/**
 * Throws an [ArithmeticException] indicating index overflow for a collection.
 */
public fun throwIndexOverflow(): Nothing {
    throw ArithmeticException("Index overflow has happened.")
}

public fun ClassLoader.loadClassOrNull(fqName: String): Class<*>? =
    try {
        // Passing false loads the class without running static initializers; only
        // ClassNotFoundException becomes null, and other errors still propagate.
        Class.forName(fqName, /* initialize = */ false, this)
    } catch (e: ClassNotFoundException) {
        null
    }
