/*
 * Mutable request description that a TransferClient turns into an SDK call; the constructor fields
 * identify the request, while the body fields carry the payload, the ticket and opaque extra data.
 */
package wns.transfer

class TransferRequest(
	var uid: Long = 0L,
	var command: String? = "",
	var needCompress: Boolean = false,
	var timeout: Int = 0,
	var priority: Byte = 0,
) {
	var bizBuffer: ByteArray? = null
	var ticket: AuthTicket? = null
	var extra: Any? = null

	/**
	 * Shows only the payload length, and the ticket's own form, which masks the token.
	 */
	override fun toString(): String {
		return "${super.toString()}, " +
				"bizBuffer: ${bizBuffer?.size}, " +
				"ti: $ticket, " +
				"extra: $extra"
	}

	/**
	 * Only the five constructor fields are compared, so requests differing in bizBuffer, ticket or
	 * extra are equal.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is TransferRequest) return false

		if (uid != other.uid) return false
		if (command != other.command) return false
		if (needCompress != other.needCompress) return false
		if (timeout != other.timeout) return false
		if (priority != other.priority) return false

		return true
	}

	override fun hashCode(): Int {
		var result = uid.hashCode()
		result = 31 * result + (command?.hashCode() ?: 0)
		result = 31 * result + (if (needCompress) 1 else 0)
		result = 31 * result + timeout
		// A Byte priority widens to Int, so a priority of -1 subtracts one from the hash.
		result = 31 * result + priority
		return result
	}
}
