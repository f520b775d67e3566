/*
 * Carries a login failure's error code, optional message and detail, and login type, with equality
 * over all four fields.
 */
package app.login.callback.data

import com.tencent.videocut.base.login.LoginType

class AuthFailData(val errorCode: Int, val message: String? = null, val detail: String? = null, val type: LoginType) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AuthFailData) return false

        return errorCode == other.errorCode && message == other.message && detail == other.detail && type == other.type
    }

    override fun hashCode(): Int = 31 * (31 * (31 * (errorCode) + message.hashCode()) + detail.hashCode()) + type.hashCode()

    override fun toString(): String = "AuthFailData(errorCode=$errorCode, message=$message, detail=$detail, type=$type)"

    companion object {
         /**
          * Builds a failure with no message; its fixed code differs from the one
          * createFailWithMessage uses, so callers can tell the two cases apart by errorCode.
          */
         fun createFail(type: LoginType) =
            AuthFailData(10302005, null, null, type)

         fun createFailWithMessage(message: String? = null, type: LoginType) =
            AuthFailData(10302004, message, null, type)
    }
}
