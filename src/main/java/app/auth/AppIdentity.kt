/*
 * Exposes getQimei, getQimei36 and an account ID that may be null.
 */
package app.auth

interface AppIdentity {
    fun getQimei(): String

    fun getQimei36(): String

    fun getAccountId(): String?
}
