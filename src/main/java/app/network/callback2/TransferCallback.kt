/*
 * Declares no members, so implementing it means implementing CmdResponseListener.
 */
package app.network.callback2

import app.net.callback.CmdResponseListener

interface TransferCallback : CmdResponseListener {
}
