/*
 * Computes a SHA-1 fingerprint of the app's own first signing certificate as lowercase hex, and
 * returns null when no signature is present or the package or digest lookup fails.
 */
package app.util

import android.content.Context
import android.content.pm.PackageManager
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object AppSignatureUtil {

    fun getSignatureSha1(context: Context): String? {
        try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES)
            val signatures = packageInfo.signatures
            if (signatures == null || signatures.isEmpty()) {
                return null
            }

            val signature = packageInfo.signatures[0].toByteArray()
            val digest = MessageDigest.getInstance("sha-1")
            val result = digest.digest(signature)
            val sb = StringBuilder()
            for (b in result) {
                // Adding 0x0100 always gives a three-digit hex string, so dropping its first
                // character keeps any leading zero: byte 0x0A gives 0x10A, then "10a", then "0a".
                // Each byte yields exactly two characters.
                sb.append(Integer.toHexString(0x0100 + (b.toInt() and 0x00FF)).substring(1, 3))
            }
            val sha1 = sb.toString()
            return sha1
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
        return null
    }
}
