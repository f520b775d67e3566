/*
 * Delegates error-code-to-message lookup to the network SDK's Error helper.
 */
package wns.transfer

import com.tencent.wnsnetsdk.data.Error

object ErrorHelper {

	fun getErrorMessage(errorCode: Int, errorMsg: String?): String {
		return Error.getErrorMessage(errorCode, errorMsg)
	}

}
