/*
 * Turns a string into its MD5 digest, written as lowercase hex.
 */
package app.util

import android.text.TextUtils
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object MD5Utils {

    /**
     * 将字符串转成MD5值
     */
    fun md5Hex(string: String): String {
        // An empty string returns "" instead of the digest of zero bytes.
        if (TextUtils.isEmpty(string)) {
            return ""
        }
        return try {
            val digest = MessageDigest.getInstance("MD5")
            val bytes = digest.digest(string.toByteArray(Charset.defaultCharset()))
            val hex = StringBuilder()
            for (b in bytes) {
                // Each byte is masked to 0–255 and padded to two digits. For example, 0x0A gives
                // "a" and then "0a", so the 16 digest bytes make 32 characters.
                var temp = Integer.toHexString(b.toInt() and 0xff)
                if (temp.length == 1) {
                    temp = "0$temp"
                }
                hex.append(temp)
            }
            hex.toString()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            ""
        }
    }
}
