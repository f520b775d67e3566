/*
 * Auth ticket whose toString prints only the token and openId lengths.
 */
package app.net.callback

data class Ticket2(
    val type: Int,
    val token: String,
    val openId: String
) {
    override fun toString(): String {
        return "[type: $type, token: ${token.length}, openid: ${openId.length}]"
    }
}
