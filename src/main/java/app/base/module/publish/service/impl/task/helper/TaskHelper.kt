/*
 * Reads the task's state once and counts it as finished only for those three end states; every
 * other TaskState gives false.
 */
package app.base.module.publish.service.impl.task.helper

import com.tencent.videocut.module.contribute.main.contributetask.ContributeTaskAbstract
import com.tencent.videocut.module.contribute.main.contributetask.ContributeTaskAbstract.TaskState

object TaskHelper {
    /** A task that ended: succeeded, failed or cancelled. */
    fun isFinished(task: ContributeTaskAbstract<*>): Boolean =
        task.getState().let { it == TaskState.SUCCESS || it == TaskState.FAILED || it == TaskState.CANCEL }
}
