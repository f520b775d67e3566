package wns.transfer

class AuthTicket(
	val type: Int,
	val token: ByteArray,
	val openId: ByteArray,
	) {

	override fun toString(): String {
		// the token is a credential and this string ends up in logs, so it is masked
		val openId = String(openId, Charsets.UTF_8)
		return "[ticketType: $type, token: ***, openId: $openId]"
	}
}
