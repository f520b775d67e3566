/*
 * Single abstract callback that hands back an AnonymousResult, with no default body.
 */
package app.login.listener

import app.login.callback.data.AnonymousResult

interface ResultCallback {

    fun onResult(result: AnonymousResult)
}
