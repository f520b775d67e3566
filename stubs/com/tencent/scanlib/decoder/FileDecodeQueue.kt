// Stand-in for the scan library's image-file decode queue: decodes nothing itself; returns the codes a run registered for a file path.
package com.tencent.scanlib.decoder

import android.content.Context
import com.tencent.qbar.QBar

class FileDecodeQueue private constructor() {

    interface FileDecodeCallBack {
        fun afterDecode(requestId: Long, result: MutableList<QBar.QBarResult>?)
    }

    /** Code texts found in each image file, by absolute path, as given by the run. */
    val codesByPath: MutableMap<String, List<String>> = mutableMapOf()

    /** Answers at once on the calling thread; a file with no registered codes gives an empty list. */
    fun addDecodeTask(context: Context, requestId: Long, path: String, callBack: FileDecodeCallBack) {
        val results = codesByPath[path].orEmpty().map { QBar.QBarResult(it) }.toMutableList()
        callBack.afterDecode(requestId, results)
    }

    companion object {
        private val queue by lazy { FileDecodeQueue() }

        @JvmStatic
        fun getInstance(): FileDecodeQueue = queue
    }
}
