package com.tencent.videocut.reduxcore

/**
 * One link of a store subscription: receives each new state and hands on what it selects.
 */
class Subscription<State> {
    private var observer: ((State) -> Unit)? = null

    fun newValue(state: State) {
        observer?.invoke(state)
    }

    fun observe(observer: (State) -> Unit) {
        this.observer = observer
    }

    fun <Selected> select(selector: (State) -> Selected): Subscription<Selected> {
        val next = Subscription<Selected>()
        observe { next.newValue(selector(it)) }
        return next
    }

    /**
     * Passes a value on only when it differs (equals) from the last one passed on.
     */
    fun skipRepeats(): Subscription<State> {
        val next = Subscription<State>()
        var hasLast = false
        var last: State? = null
        observe {
            if (!hasLast || it != last) {
                hasLast = true
                last = it
                next.newValue(it)
            }
        }
        return next
    }
}
