/*
 * Callback receiving the selected state when the store reports a change.
 */
package app.edit.core2

interface StoreSubscriber<StoreSubscriberStateType> {
    fun onStateChanged(state: StoreSubscriberStateType)
}
