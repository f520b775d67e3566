/*
 * Enciphers byte arrays in 64-bit blocks under a key built from the first 16 key bytes. encrypt
 * packs the input big-endian into ints behind a header int holding the plain length, runs 32
 * rounds over each two-int block after that header, and flattens all ints back to bytes. decrypt
 * unpacks the bytes, deciphers the same blocks and uses the header to cut the output back to the
 * original length, dropping the zero padding. The companion methods build a fresh instance for
 * each call.
 */
package app.crypto

class XteaCipher(key: ByteArray) {

    private var keyWords: IntArray = IntArray(4)

    init {
        if (key.size < 16) {
            throw RuntimeException("Invalid key: Length was less than 16 bytes")
        }

        // Key bytes are read little-endian, so key bytes 0..3 become keyWords[0] with byte 0
        // lowest; any bytes after the sixteenth are ignored.
        var offset = 0
        for (i in 0 until 4) {
            keyWords[i] = (key[offset++].toInt() and 0xFF) or
                    ((key[offset++].toInt() and 0xFF) shl 8) or
                    ((key[offset++].toInt() and 0xFF) shl 16) or
                    ((key[offset++].toInt() and 0xFF) shl 24)
        }
    }

    fun decrypt(crypt: ByteArray): ByteArray {
        // These checks run only when JVM assertions are enabled; the input must hold a whole
        // number of ints, and an odd count of them: one header plus pairs.
        assert(crypt.size % 4 == 0)
        assert(crypt.size / 4 % 2 == 1)

        val buf = IntArray(crypt.size / 4)
        bytesToInts(crypt, buf, 0)
        decipherBlocks(buf)
        // buf[0] was never enciphered, so it gives the original length directly.
        return intsToBytes(buf, 1, buf[0])
    }

    fun encrypt(clear: ByteArray): ByteArray {
        // Rounds the input up to whole 8-byte blocks plus one header int: 5 bytes give (0 + 1) * 2
        // + 1 = 3 ints, which is 12 output bytes.
        val buf = IntArray((clear.size / 8 + (if (clear.size % 8 == 0) 0 else 1)) * 2 + 1)
        buf[0] = clear.size
        bytesToInts(clear, buf, 1)
        encipherBlocks(buf)
        return intsToBytes(buf, 0, buf.size * 4)
    }

    // buf[0] holds the plain-text length; 64-bit blocks start at index 1, 32 rounds each.
    private fun encipherBlocks(buf: IntArray) {
        assert(buf.size % 2 == 1)

        var sum: Int
        var y: Int
        var z: Int
        val magic = -0x61c88647
        var n: Int
        var i = 1

        while (i < buf.size) {
            sum = 0
            n = 32
            y = buf[i]
            z = buf[i + 1]

            while (n-- > 0) {
                sum += magic
                y += (((z shl 4) + keyWords[0]) xor z) + (z.ushr(5) xor sum) + keyWords[1]
                z += (((y shl 4) + keyWords[2]) xor y) + (y.ushr(5) xor sum) + keyWords[3]
            }
            buf[i] = y
            buf[i + 1] = z
            i += 2
        }
    }

    // Starts from sum = 32 * magic and undoes the rounds in reverse order.
    private fun decipherBlocks(buf: IntArray) {
        assert(buf.size % 2 == 1)

        var sum: Int
        var y: Int
        var z: Int
        val magic = -0x61c88647
        var n: Int
        var i = 1

        while (i < buf.size) {
            sum = -0x3910c8e0
            n = 32
            y = buf[i]
            z = buf[i + 1]

            while (n-- > 0) {
                z -= (((y shl 4) + keyWords[2]) xor y) + (y.ushr(5) xor sum) + keyWords[3]
                y -= (((z shl 4) + keyWords[0]) xor z) + (z.ushr(5) xor sum) + keyWords[1]
                sum -= magic
            }
            buf[i] = y
            buf[i + 1] = z
            i += 2
        }
    }

    private fun bytesToInts(src: ByteArray, dest: IntArray, offset: Int) {
        var destIndex = offset
        assert(offset + src.size / 4 <= dest.size)

        dest[destIndex] = 0
        var shift = 24

        for (i in src.indices) {
            dest[destIndex] = dest[destIndex] or ((src[i].toInt() and 0xFF) shl shift)
            // After the fourth byte of an int, move to the next int; the bounds check stops a
            // write past the end when the input exactly fills dest, and any unfilled tail stays
            // zero as padding.
            if (shift == 0) {
                shift = 24
                destIndex++
                if (destIndex < dest.size) {
                    dest[destIndex] = 0
                }
            } else {
                shift -= 8
            }
        }
    }

    private fun intsToBytes(src: IntArray, offset: Int, length: Int): ByteArray {
        var srcIndex = offset
        assert(length <= (src.size - offset) * 4)

        val buf = ByteArray(length)
        var shift = 0

        for (i in buf.indices) {
            // shift counts bytes within the current int, so each int's first byte comes from its
            // top 8 bits, matching the packing in bytesToInts.
            buf[i] = (src[srcIndex] shr (24 - (shift * 8)) and 0xFF).toByte()
            if (++shift == 4) {
                ++srcIndex
                shift = 0
            }
        }
        return buf
    }

    companion object {

        fun encrypt(key: ByteArray, data: ByteArray): ByteArray {
            return XteaCipher(key).encrypt(data)
        }

        fun decrypt(key: ByteArray, data: ByteArray): ByteArray {
            return XteaCipher(key).decrypt(data)
        }

    }

}
