// Stand-in for the XG (TPNS) push SDK (outside service): result of a push operation.
package com.tencent.android.tpush

interface XGIOperateCallback {
    fun onSuccess(data: Any, flag: Int)

    fun onFail(data: Any, errCode: Int, msg: String)
}
