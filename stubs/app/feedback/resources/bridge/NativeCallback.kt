// Stand-in for the native crash-dump SDK: what the app answers when a dump is written.
package app.feedback.resources.bridge

interface NativeCallback {
    fun getExtraData(flag: Boolean, key: String?, name: String?, type: String?, code: Int, time: Long): ByteArray?

    fun onHandleStart(flag: Boolean): Boolean

    fun onSaving(
        flag: Boolean, key: String?, name: String?, type: String?, code: Int, time: Long,
        extra1: String?, extra2: String?, extra3: String?, extra4: String?
    ): Boolean

    fun onHandleEnd(flag: Boolean)

    fun getExtraMessage(flag: Boolean, key: String?, name: String?, type: String?, code: Int, time: Long): String?
}
