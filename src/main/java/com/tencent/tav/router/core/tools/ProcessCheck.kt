/*
 * Decides whether module initialisation should run in the current process, given the process names
 * the module lists.
 */
package com.tencent.tav.router.core.tools

import android.content.Context
import app.util.ProcessUtil
import com.tencent.tav.router.core.Router

internal object ProcessCheck {
    const val COLON = ":"

    /**
     * 检查当前进程是否在 process 列表中
     */
    @JvmStatic
    fun currentProcessSatisfyModuleInit(process: Array<String>): Boolean {
        // An empty list means no restriction, so every process qualifies.
        if (process.isEmpty()) {
            return true
        }
        // Throws if Router has no app context yet.
        val applicationContext: Context = Router.getAppContext()!!
        val packageName = applicationContext.packageName
        // 当前进程
        val currentProcessName = ProcessUtil.getCurrentProcessName(applicationContext)
        // 修正后的进程名列表
        val fixPackageNameList = process.map {
            // A leading colon is expanded to a full process name, e.g. ":remote" becomes
            // "<packageName>:remote", which is how Android names private processes.
            if (it.startsWith(COLON)) {
                "$packageName$it"
            } else {
                it
            }
        }
        return fixPackageNameList.indexOfFirst {
            it == currentProcessName
        } > -1
    }

}
