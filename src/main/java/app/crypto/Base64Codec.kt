package app.crypto

import android.util.Base64

/** Base64 text of bytes and back; flags are android.util.Base64's. */
object Base64Codec {

    fun encode(data: ByteArray, flags: Int): String = Base64.encodeToString(data, flags)

    fun decode(data: String, flags: Int): ByteArray = Base64.decode(data, flags)
}
