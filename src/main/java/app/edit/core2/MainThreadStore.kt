/*
 * Store that runs every handled action on the main thread. Calls from other threads are posted to
 * a main-looper Handler, and calls already on the main thread run synchronously.
 */
package app.edit.core2

import android.os.Handler
import android.os.Looper
import com.tencent.videocut.reduxcore.Store

class MainThreadStore<State : AppState>(
    reducer: (Action, State) -> State,
    initState: State?,
    middlewares: List<((Action) -> Unit, () -> State) -> ((Action) -> Unit) -> (Action) -> Unit> = emptyList(),
    syncDispatch: Boolean = true
) : Store<State>(reducer, initState, middlewares, syncDispatch) {

    private val mainHandler = Handler(Looper.getMainLooper())

    fun isOnMainThread(): Boolean {
        return Thread.currentThread() == Looper.getMainLooper().thread
    }

    override fun handle(action: Action) {
        // 非主线程时切回主线程再分发
        if (!isOnMainThread()) {
            // A posted action runs later, after the caller has returned.
            mainHandler.post { super.handle(action) }
        } else {
            super.handle(action)
        }
    }
}
