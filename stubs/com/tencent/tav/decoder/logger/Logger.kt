// Stand-in for the AV SDK's logger (com.tencent.tav.decoder.logger): keeps the sink and the level that the app sets.
package com.tencent.tav.decoder.logger

object Logger {
    @Volatile
    private var proxy: ILog? = null

    @Volatile
    private var level: Int = 0

    @JvmStatic
    fun setLogProxy(proxy: ILog?) {
        this.proxy = proxy
    }

    @JvmStatic
    fun setLevel(level: Int) {
        this.level = level
    }
}
