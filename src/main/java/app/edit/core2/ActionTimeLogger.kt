/*
 * Times dispatched actions using one shared stack. dispatchStart pushes a timestamped entry, and
 * logPending logs the elapsed time of every pending entry. dispatchFinish logs the top entry's
 * total time and then clears the whole stack.
 */
package app.edit.core2

import com.tencent.logger.Logger
import java.util.Stack
import java.util.concurrent.TimeUnit

object ActionTimeLogger {
    private val actionStack = Stack<ActionInfo>()

    fun dispatchStart(action: Action) {
        val actionName = action::class.java.simpleName
        val info = ActionInfo(actionName)
        if (actionStack.isEmpty()) {
            Logger.d("Redux_TimeLogger", "first dispatchStart:${info.name} =====>")
        } else {
            // A non-empty stack means an action started while another was still dispatching; this
            // is logged as an error, but the action is still pushed.
            Logger.e("Redux_TimeLogger", "dispatch other action:${info.name}, please don't do this!")
        }
        actionStack.push(info)
    }

    fun logPending() {
        val now = System.nanoTime()
        val stack = actionStack.toList()
        for (el in stack) {
            val time = TimeUnit.NANOSECONDS.toMillis(now - el.startTime)
            Logger.d("Redux_TimeLogger", "action:${el.name},dispatch cost:${time}ms")
        }
    }

    fun dispatchFinish() {
        val now = System.nanoTime()
        val stack = actionStack
        stack.toList().lastOrNull()?.let {
            val time = TimeUnit.NANOSECONDS.toMillis(now - it.startTime)
            // Five ms or more is logged at error level, e.g. 7 ms; 4 ms goes to debug.
            val p = time >= 5
            if (p) {
                Logger.e("Redux_TimeLogger", "action:${it.name} finish,total cost:${time}ms =====<")
            } else {
                Logger.d("Redux_TimeLogger", "action:${it.name} finish,total cost:${time}ms =====<")
            }
        }
        stack.clear()
    }

    data class ActionInfo(val name: String, val startTime: Long = System.nanoTime())
}
