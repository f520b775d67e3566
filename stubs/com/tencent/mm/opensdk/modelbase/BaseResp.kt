// Stand-in for the WeChat OpenSDK (outside service): WeChat's answer, with the code or error the run chose.
package com.tencent.mm.opensdk.modelbase

abstract class BaseResp {
    object ErrCode {
        const val ERR_OK = 0
        const val ERR_USER_CANCEL = -2
        const val ERR_AUTH_DENIED = -4
    }

    @JvmField var errCode: Int = ErrCode.ERR_OK
    @JvmField var errStr: String? = null
    @JvmField var transaction: String? = null
    @JvmField var openId: String? = null
    abstract val type: Int
}
