/*
 * Reads this app's signing certificates and turns each into a Base64 SHA-1 fingerprint. The object
 * also implements TypeCheckerHooks with empty visit methods. It also exposes a shared empty array
 * and a helper that always throws when an intersection type is found.
 */
package signature

import android.content.Context
import android.content.pm.PackageManager
import android.util.Base64
import ii.ClassifierInfo
import nh.KotlinType
import pg.TypeCheckerHooks
import xf.ClassDescriptor
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.LinkedHashSet

object SignatureHelper : TypeCheckerHooks {

    @JvmField
    val emptyArray: Array<ClassifierInfo> = arrayOf()

    // Base64 SHA-1 digest of each signing certificate, joined by ':'; empty on failure
    @JvmStatic
    fun getSignatureHash(context: Context): String {
        try {
            // NameNotFoundException or NoSuchAlgorithmException leads to the empty-string return
            // below; other exceptions propagate.
            val info = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES)
            val signs = info.signatures
            val buffer = StringBuilder()
            val digest = MessageDigest.getInstance("SHA1")
            for (sign in signs) {
                digest.update(sign.toByteArray())
                // digest() resets the MessageDigest, so each certificate is hashed on its own
                // rather than combined with the earlier ones.
                buffer.append(Base64.encodeToString(digest.digest(), Base64.DEFAULT)).append(":")
            }
            // Drops the trailing ':'; when there are no signatures the buffer stays empty and ""
            // is returned.
            if (buffer.isNotEmpty()) {
                buffer.setLength(buffer.length - 1)
            }
            return buffer.toString()
        } catch (ignored: PackageManager.NameNotFoundException) {
        } catch (ignored: NoSuchAlgorithmException) {
        }
        return ""
    }

    override fun visitClass(classDescriptor: ClassDescriptor) {
    }

    override fun visitDescriptor(descriptor: ClassDescriptor) {
    }

    /**
     * Never returns normally; the KotlinType return type lets the call stand where a type is
     * expected, and the message lists every offending type.
     */
    fun throwIntersectionError(types: LinkedHashSet<KotlinType>): KotlinType =
            throw AssertionError("There should be no intersection type in existing descriptors, but found: " + types.joinToString())

}
