// Stand-in for the QQ sign-in SDK (tauth, outside service): receives the sign-in outcome.
package com.tencent.tauth

interface IUiListener {
    fun onComplete(response: Any?)

    fun onCancel()

    fun onWarning(code: Int)

    fun onError(errorInfo: UiError?)
}
