/*
 * Finds the name of the current process and caches the first non-null answer. On API 28+ it uses
 * Application.getProcessName; otherwise it matches this pid among the running app processes.
 * filterRunningProcesses is the shared filter: it trims the ActivityManager list by uid and pid,
 * where 0 means no filter on that field.
 */
package app.util

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process

object ProcessUtil {

    private val lock = Any()
    /**
     * The volatile field and the lock give double-checked caching: readers skip locking once a
     * name is set, and only one thread at a time computes it. A null result is not cached, so
     * later calls retry.
     */
    @Volatile
    private var cachedProcessName : String? = null

    /**
     * 获取运行中app的信息
     */
    fun getRunningProcesses(context: Context): MutableList<ActivityManager.RunningAppProcessInfo>? {
        val uid = Process.myUid()
        return filterRunningProcesses(context, uid, 0)
    }

    /**
     * 无感知获取当前进程名
     */
    @SuppressLint("PrivateApi")
    fun getCurrentProcessName(context: Context): String? {
        if (cachedProcessName != null) return cachedProcessName
        synchronized(lock) {
            if (cachedProcessName != null) return cachedProcessName
            cachedProcessName = getProcessName(context)
        }
        return cachedProcessName
    }

    @SuppressLint("PrivateApi")
    fun getProcessName(context: Context): String? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName()
        } else {
            findProcessNameByPid(context)
        }
    }

    fun findProcessNameByPid(context: Context) : String? {
        val pid = Process.myPid()
        return getRunningProcesses(context)?.firstOrNull { it.pid == pid }?.processName
    }

    /**
     * 过滤正在运行中的进程
     */
    fun filterRunningProcesses(
        context: Context,
        uid: Int,
        pid: Int
    ): MutableList<ActivityManager.RunningAppProcessInfo>? {
        val processes =
            (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).runningAppProcesses
        // Since && binds tighter than ||, the list comes back untouched when it is null or when
        // both filters are 0. Otherwise, mismatching entries are removed in place from the list
        // ActivityManager returned.
        if (processes == null || uid == 0 && pid == 0) {
            return processes
        } else {
            val iterator = processes.iterator()
            while (iterator.hasNext()) {
                val process = iterator.next()
                if (uid != 0 && process.uid != uid) {
                    iterator.remove()
                } else if (pid != 0 && process.pid != pid) {
                    iterator.remove()
                }
            }
            return processes
        }
    }
}
