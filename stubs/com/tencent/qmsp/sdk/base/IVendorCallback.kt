// Stand-in for the vendor advertising-id (OAID) SDK: the answer callback.
package com.tencent.qmsp.sdk.base

interface IVendorCallback {
    fun onResult(isEnable: Boolean, aaid: String?, oaid: String?)
}
