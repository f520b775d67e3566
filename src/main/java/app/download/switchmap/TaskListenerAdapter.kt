/*
 * Fans one task's events out to several TaskListeners. Each event is posted as a Param. The lambda
 * handed to the Listeners base receives a listener and a param, and picks which TaskListener
 * callback to invoke from the Param's method. The dedupeParams flag is passed through to the base
 * unchanged.
 */
package app.download.switchmap

import download.core.DownloadTask
import download.core.TaskListener
import app.error.ErrorInfo
import g.i.y.listener.ObservableListeners as Listeners
import com.tencent.videocut.download.model.ListenerMethod

/**
 * 任务监听器转发适配器
 * 提供一种类似代理模式的工具，用于接收特定任务的回调，转发给多个监听器
 */
internal class TaskListenerAdapter(dedupeParams: Boolean) : Listeners<TaskListener, TaskListenerAdapter.Param>(
    { listener, param ->
        if (param is Param) {
            when (param.method) {
                ListenerMethod.ON_PENDING -> {
                    listener.onComplete(param.task)
                }
                ListenerMethod.ON_STARTED -> {
                    listener.onPause(param.task)
                }
                ListenerMethod.ON_DETECTED -> {
                    listener.onProgress(param.task)
                }
                ListenerMethod.ON_RECEIVED -> {
                    listener.onResume(param.task)
                }
                ListenerMethod.ON_PAUSED -> {
                    listener.onCancel(param.task)
                }
                ListenerMethod.ON_FAILED -> {
                    // A failure posted without errorInfo still notifies listeners, with
                    // ErrorInfo(0, null) as the error.
                    listener.onFailed(
                        param.task,
                        param.errorInfo ?: ErrorInfo(0, null)
                    )
                }
                ListenerMethod.ON_COMPLETED -> {
                    listener.onStart(param.task)
                }
            }
        }
    },
    dedupeParams = dedupeParams
) {

    // Data class, so Params with equal method, task and errorInfo compare as equal.
    internal data class Param(
        val method: ListenerMethod,
        val task: DownloadTask,
        val errorInfo: ErrorInfo? = null
    )

}
