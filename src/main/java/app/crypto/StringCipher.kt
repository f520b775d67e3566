/*
 * Encrypts a string by UTF-8 encoding it, enciphering the bytes with XteaCipher and Base64
 * encoding them with flags 0; decrypt runs those steps in reverse, and an empty string comes back
 * unchanged either way.
 */
package app.crypto

object StringCipher {

    fun encrypt(key: ByteArray, data: String): String {
        if (data.isEmpty()) {
            return data
        }
        val plainText = data.toByteArray(Charsets.UTF_8)
        val encrypted = XteaCipher.encrypt(key, plainText)
        return Base64Codec.encode(encrypted, 0)
    }

    fun decrypt(key: ByteArray, data: String): String {
        if (data.isEmpty()) {
            return data
        }
        val encrypted = Base64Codec.decode(data, 0)
        val plainText = XteaCipher.decrypt(key, encrypted)
        return plainText.toString(Charsets.UTF_8)
    }

}
