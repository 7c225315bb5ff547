/*
 * A FunctionType that also exposes an integer arity property.
 */
package kotlin.jvm.internal

import base.FunctionType

interface FunctionWithArity<R> : FunctionType<R> {
    public val arity: Int
}
