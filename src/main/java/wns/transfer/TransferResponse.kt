/*
 * Result of one transfer as the wrapper builds it: SDK codes and message, plus the raw reply
 * bytes.
 */
package wns.transfer

class TransferResponse(
	var wnsCode: Int = 0,
	var bizCode: Int = 0,
	var bizMsg: String? = "",
	val bizTag: String? = "",
	val seq: Long = 0L,
	) {
	var bizBuffer: ByteArray? = null

	/**
	 * Prints the identity string and payload length, omitting the codes and message.
	 */
	override fun toString(): String {
		return "${super.toString()}, " +
				"bizBuffer: ${bizBuffer?.size}"
	}

	/**
	 * bizBuffer is left out, so responses that differ only in reply bytes compare equal and hash
	 * alike.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is TransferResponse) return false

		if (wnsCode != other.wnsCode) return false
		if (bizCode != other.bizCode) return false
		if (bizMsg != other.bizMsg) return false
		if (bizTag != other.bizTag) return false
		if (seq != other.seq) return false

		return true
	}

	override fun hashCode(): Int {
		var result = wnsCode
		result = 31 * result + bizCode
		result = 31 * result + (bizMsg?.hashCode() ?: 0)
		result = 31 * result + (bizTag?.hashCode() ?: 0)
		result = 31 * result + seq.hashCode()
		return result
	}
}
