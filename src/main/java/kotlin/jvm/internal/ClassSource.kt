/*
 * Marks a ClassMarker type that can return the Java Class behind it.
 */
package kotlin.jvm.internal

import reflection.ClassMarker

interface ClassSource : ClassMarker {
    public fun getJavaClass(): Class<*>
}
