/*
 * Implements c_2 as a context that forwards most operations to shared helpers, passing itself as
 * the first argument. The companion adds reflection helpers: r finds a type for a descriptor, z
 * and A turn that type into a Java Class, and p uses u to find the class's declared unbox-impl
 * method and calls it on a value. q decides whether h gets wrapped in sf.j_2, s and t walk upper
 * bounds to a d_2, and y checks UTF-8 bytes, with v handling a sequence cut off at limit.
 */
package lc

import java.lang.reflect.Method
import nh.a0_2
import nh.q0_2
import oh.c_2
import pf.d_2
import pf.o_2
import pf.p_2
import qh.f_2
import qh.k_2
import rf.l0_2
import rf.o0_2
import rf.w0_2
import we.u_2
import xf.b_2
import xf.e_2
import xf.h0_2
import xf.i_2
import xf.j_2
import xf.t_2
import zg.h_2

class a_2 : c_2 {

    /**
     * Except for b and n, each override passes itself plus its arguments to the matching helper on
     * c_2.a_2; n uses k_2.a_2 instead.
     */
    override fun a(type: qh.e_2) = c_2.a_2.e(this, type)

    fun B(type: f_2) = c_2.a_2.D(this, type, true)

    override fun b(a: qh.i_2, b: qh.i_2): Boolean {
        // Both arguments must be q0_2, or require throws IllegalArgumentException with the given
        // message; equality is then plain ==.
        require(a is q0_2) {
            "ClassicTypeSystemContext couldn't handle: $a, ${a::class}"
        }
        require(b is q0_2) {
            "ClassicTypeSystemContext couldn't handle: $b, ${b::class}"
        }
        return a == b
    }

    override fun c(type: qh.e_2) = c_2.a_2.a(this, type)

    override fun d(argument: qh.h_2) = c_2.a_2.m(this, argument)

    override fun e(type: qh.h_2) = c_2.a_2.o(this, type)

    override fun f(type: f_2) = c_2.a_2.B(this, type)

    override fun g(type: qh.e_2, index: Int) = c_2.a_2.g(this, type, index)

    override fun h(type: qh.c_2) = c_2.a_2.A(this, type)

    override fun i(type: f_2) = c_2.a_2.b(this, type)

    override fun j(type: qh.h_2) = c_2.a_2.y(this, type)

    override fun k(type: qh.c_2) = c_2.a_2.C(this, type)

    override fun l(type: qh.e_2) = c_2.a_2.d(this, type)

    override fun m(type: f_2) = c_2.a_2.u(this, type)

    override fun n(type: qh.e_2) = k_2.a_2.b(this, type)

    override fun o(a: f_2, b: f_2) = c_2.a_2.q(this, a, b)

    fun w(type: qh.e_2): Boolean = type is f_2 && m(type)

    /**
     * Returns the type unchanged when a yields null; otherwise it passes a's result through B.
     */
    fun x(type: qh.e_2): qh.e_2 = a(type).let { if (it != null) B(it) else type }


    companion object {
        @JvmField
        var a: String = ""

        @JvmField
        val b = a_2()

        @JvmStatic
        fun r(descriptor: b_2): a0_2? {
            // The type from c0 wins, and a0 is consulted only when c0 is null. For a non-i_2
            // descriptor the type then comes from b_5 cast to e_2, which gives null when that cast
            // fails.
            val primary = descriptor.c0()
            val secondary = descriptor.a0()
            return if (primary != null) primary.getType()
            else secondary?.let {
                if (descriptor is i_2) it.getType() else (descriptor.b_5() as? e_2)?.p()
            }
        }

        @JvmStatic
        fun z(kotlinType: a0_2) = A(kotlinType.D0().p())

        @JvmStatic
        fun A(descriptor: j_2?): Class<*>? = when {
            // Returns null for any descriptor that fails the check; a passing one for which w0_2.h
            // finds no class throws o0_2 instead.
            descriptor is e_2 && h_2.b(descriptor) ->
                w0_2.h(descriptor) ?: throw o0_2(
                    "Class object for the class ${descriptor.getName()} cannot be found " +
                            "(classId=${dh.a_2.g(descriptor)})"
                )
            else -> null
        }

        @JvmStatic
        fun p(value: Any?, descriptor: b_2): Any? {
            // The value comes back untouched when the check passes or no inline class is found;
            // otherwise unbox-impl is invoked with value as its receiver and no arguments.
            if (descriptor is h0_2 && h_2.d(descriptor)) return value
            val inlineType = r(descriptor)
            val inlineClass = inlineType?.let { z(it) } ?: return value
            return u(inlineClass, descriptor).invoke(value)
        }

        @JvmStatic
        fun u(inlineClass: Class<*>, descriptor: b_2): Method {
            return try {
                inlineClass.getDeclaredMethod("unbox-impl")
            } catch (e: NoSuchMethodException) {
                throw o0_2("No unbox method found in inline class: $inlineClass (calling $descriptor)")
            }
        }

        @JvmStatic
        fun q(h: sf.h_2, descriptor: t_2, isForReturnType: Boolean): sf.h_2 {
            val descriptorIsInlineClassField = h_2.a(descriptor)
            // The checks short-circuit in order: the field check, any parameter type, the return
            // type, then, unless h is sf.g, the type from r. The first one that is true makes q
            // wrap h in sf.j_2.
            val needBox = descriptorIsInlineClassField || run {
                if (descriptor.f().any { h_2.c(it.getType()) }) true
                else {
                    val returnType = descriptor.getReturnType()
                    if (returnType != null && h_2.c(returnType)) true
                    else if (h is sf.g) false
                    else {
                        val inlineType = r(descriptor)
                        inlineType != null && h_2.c(inlineType)
                    }
                }
            }
            return if (needBox) sf.j_2(h, descriptor, isForReturnType) else h
        }

        @JvmStatic
        fun s(classifier: pf.e_2): d_2 {
            if (classifier is d_2) return classifier
            if (classifier !is p_2) throw o0_2("Cannot calculate JVM erasure for type: $classifier")
            val upperBounds = classifier.upperBounds
            // Prefer a bound whose class is of neither kind 2 nor kind 5, else take the fallback bound
            val bound: o_2? = upperBounds.firstOrNull {
                // Each bound is cast to l0_2, so a bound of any other type throws
                // ClassCastException.
                val classDescriptor = (it as l0_2).f.D0().p() as? e_2
                classDescriptor != null && classDescriptor.R() != 2 && classDescriptor.R() != 5
            } ?: u_2.F(upperBounds)
            // s and t recurse through the bound classifiers until a d_2 is reached; with no bound
            // at all, the result is Any::class.
            return if (bound != null) t(bound) else Any::class
        }

        @JvmStatic
        fun t(type: o_2): d_2 =
            type.h()?.let { s(it) } ?: throw o0_2("Cannot calculate JVM erasure for type: $type")

        // Packs the bytes of an unfinished trailing UTF-8 sequence into one value, or -1 if they are malformed
        @JvmStatic
        fun v(bytes: ByteArray, index: Int, limit: Int): Int {
            // byte1 is the byte just before index, and limit - index, from 0 to 2, counts the
            // bytes left after it; anything above 2 fails the assertion.
            val byte1 = bytes[index - 1].toInt()
            return when (limit - index) {
                0 -> if (byte1 > -12) -1 else byte1
                1 -> {
                    val byte2 = bytes[index].toInt()
                    if (byte1 <= -12 && byte2 <= -65) byte1 xor (byte2 shl 8) else -1
                }
                2 -> {
                    val byte2 = bytes[index].toInt()
                    val byte3 = bytes[index + 1].toInt()
                    if (byte1 <= -12 && byte2 <= -65 && byte3 <= -65) (byte2 shl 8) xor byte1 xor (byte3 shl 16) else -1
                }
                else -> throw AssertionError()
            }
        }

        // Returns 0 for well-formed UTF-8, -1 for malformed input, or the state of an unfinished trailing sequence
        @JvmStatic
        fun y(bytes: ByteArray, start: Int, limit: Int): Int {
            var index = start
            // Non-negative bytes are skipped in a tight loop before any per-sequence work.
            while (index < limit && bytes[index] >= 0) index++
            while (index < limit) {
                var next = index + 1
                val byte1 = bytes[index].toInt()
                if (byte1 < 0) {
                    // Lead bytes below -32 take one following byte, those below -16 take two, and
                    // the rest take three. When a sequence would run past limit, the pending state
                    // is returned instead of -1.
                    if (byte1 < -32) {
                        if (next >= limit) return byte1
                        if (byte1 >= -62) {
                            index = next + 1
                            if (bytes[next] <= -65) continue
                        }
                        // Reached when the lead byte is under -62 or the following byte is above
                        // -65.
                        return -1
                    }
                    if (byte1 < -16) {
                        if (next >= limit - 1) return v(bytes, next, limit)
                        val thirdIndex = next + 1
                        val byte2 = bytes[next].toInt()
                        if (byte2 <= -65 && (byte1 != -32 || byte2 >= -96) && (byte1 != -19 || byte2 < -96)) {
                            index = thirdIndex + 1
                            if (bytes[thirdIndex] <= -65) continue
                        }
                        return -1
                    }
                    if (next >= limit - 2) return v(bytes, next, limit)
                    val thirdIndex = next + 1
                    val byte2 = bytes[next].toInt()
                    if (byte2 > -65) return -1
                    if ((byte2 + 112 + (byte1 shl 28)) shr 30 != 0) return -1
                    val fourthIndex = thirdIndex + 1
                    if (bytes[thirdIndex] > -65) return -1
                    next = fourthIndex + 1
                    if (bytes[fourthIndex] > -65) return -1
                }
                // A non-negative byte that reaches here after an earlier multi-byte sequence
                // advances index by one; a four-byte sequence has already set next past its last
                // byte.
                index = next
            }
            // Example: the bytes 65 and 66, with start 0 and limit 2, are all skipped by the first
            // loop, so the result is 0.
            return 0
        }
    }


}
