/*
 * Checks the order of work in Store.dispatch with one middleware and one subscriber: subscribing
 * delivers the selected count at once, then dispatch runs the middleware, which sees the old state
 * before calling next, then the reducer, then the subscriber with the new value.
 */
package com.tencent.videocut.reduxcore

import app.edit.core2.Action
import app.edit.core2.AppState
import app.edit.core2.StoreSubscriber
import org.junit.Assert.assertEquals
import org.junit.Test

class StoreTest {

    private data class CountState(val count: Int) : AppState
    private data class Add(val n: Int) : Action

    @Test
    fun dispatchPassesMiddlewareThenReducerThenNotifiesSubscriber() {
        val seen = mutableListOf<String>()
        // Middleware is curried: dispatch and getState, then next, then the action; it logs before
        // passing the action on.
        val middleware = { _: (Action) -> Unit, getState: () -> CountState ->
            { next: (Action) -> Unit ->
                { action: Action ->
                    seen.add("middleware $action before=${getState().count}")
                    next(action)
                }
            }
        }
        val store = Store<CountState>(
            { action, state -> if (action is Add) state.copy(count = state.count + action.n) else state },
            CountState(1),
            listOf(middleware)
        )
        store.subscribe(object : StoreSubscriber<Int> {
            override fun onStateChanged(state: Int) {
                seen.add("subscriber $state")
            }
        }) { it.select { state -> state.count } }

        // Worked: count 1 plus Add(2) gives 3, while the middleware logs before=1.
        store.dispatch(Add(2))

        assertEquals(
            listOf("subscriber 1", "middleware Add(n=2) before=1", "subscriber 3"),
            seen
        )
        assertEquals(3, store.state.count)
    }
}
