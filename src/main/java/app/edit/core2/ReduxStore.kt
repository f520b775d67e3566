/*
 * Store contract: handles actions, exposes the current state and registers subscribers, either
 * directly or through a transform that selects part of the state.
 */
package app.edit.core2

import com.tencent.videocut.reduxcore.Subscription

interface ReduxStore<State : AppState> : ActionHandler {
    fun <SelectedState> subscribe(subscriber: StoreSubscriber<SelectedState>)
    fun <SelectedState, S : StoreSubscriber<SelectedState>> subscribe(
        subscriber: S,
        transform: (Subscription<State>) -> Subscription<SelectedState>,
    )
    fun getState(): State
}
