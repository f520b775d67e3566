package app.normerel

/**
 * The session of the current start: the scheme of the link that opened the app, empty from the
 * launcher.
 */
object SessionIdHolder {
    private var sessionId = ""

    fun setSessionId(sessionId: String) {
        this.sessionId = sessionId
    }

    fun getSessionId(): String = sessionId
}
