/*
 * Pairs an optional anonymous user id with a Status, and compares and hashes them on both fields.
 */
package app.login.callback.data

class AnonymousResult(val anonymousUID:String?, val status: Status) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AnonymousResult) return false

        return anonymousUID == other.anonymousUID && status == other.status
    }

    /**
     * A null id hashes to 0 through Kotlin's nullable hashCode.
     */
    override fun hashCode(): Int = 31 * (anonymousUID.hashCode()) + status.hashCode()

    override fun toString(): String = "AnonymousResult(anonymousUID=$anonymousUID, status=$status)"
}
