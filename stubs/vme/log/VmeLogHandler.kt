// Stand-in for the upload SDK's log hook (the SDK can't be had): where VmeUploadSdk writes its log lines.
package vme.log

interface VmeLogHandler {
    fun logThrowable(tag: String, msg: Throwable): Int
    fun d(tag: String, msg: String): Int
    fun e(tag: String, msg: String): Int
    fun e(tag: String, msg: String, e: Throwable): Int
    fun i(tag: String, msg: String): Int
    fun v(tag: String, msg: String): Int
    fun w(tag: String, msg: String): Int
}
