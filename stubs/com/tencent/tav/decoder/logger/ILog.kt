// Stand-in for the AV SDK's log sink (com.tencent.tav.decoder.logger): where the SDK's logger hands each message.
package com.tencent.tav.decoder.logger

interface ILog {
    fun d(tag: String?, msg: String?)

    fun e(tag: String?, msg: String?)

    fun i(tag: String?, msg: String?)

    fun v(tag: String?, msg: String?)

    fun w(tag: String?, msg: String?)

    fun e(tag: String?, msg: String?, throwable: Throwable?)
}
