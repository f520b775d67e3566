// Stand-in for the vendor advertising-id (OAID) SDK: this machine has no vendor id service, so no id is given.
package com.tencent.qmsp.sdk.u

import android.content.Context
import com.tencent.qmsp.sdk.base.IVendorCallback

object U {
    @JvmStatic
    fun init_o(context: Context, enable: Boolean, debug: Boolean) {}

    @JvmStatic
    fun getOAID(callback: IVendorCallback) = callback.onResult(false, null, null)

    @JvmStatic
    fun getOAIDSync(context: Context): String? = null
}
