package app.base.module.arch.viewmodel

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.edit.core2.Action
import app.edit.core2.AppState
import app.edit.core2.StoreSubscriber
import com.tencent.videocut.reduxcore.Store

/**
 * ViewModel over a redux store: dispatches actions to it, reads the current state and turns a
 * selected part of the state into LiveData (told only when that part changes).
 */
open class BaseViewModel<State : AppState, S : Store<State>>(store: S) : ViewModel() {

    @get:JvmName("store")
    val store: S = store

    private val subscribers = mutableListOf<StoreSubscriber<*>>()

    fun getStore(): S = store

    fun dispatch(action: Action) = store.dispatch(action)

    /**
     * Builds the action from the current state; nothing is dispatched when it gives null.
     */
    fun dispatch(actionCreator: (State, S) -> Action?) {
        actionCreator(store.state, store)?.let { store.dispatch(it) }
    }

    fun dispatchWith(actionCreator: (State, S) -> Action?) = dispatch(actionCreator)

    /**
     * Dispatches the action that [dispatchableAction] builds (nothing when it gives null), then hands
     * [doOnNext] the state after it and the action.
     */
    fun dispatch(dispatchableAction: (State, S) -> Action?, doOnNext: (State, Action) -> Unit) {
        val action = dispatchableAction(store.state, store) ?: return
        store.dispatch(action)
        doOnNext(store.state, action)
    }

    fun <R> select(selector: (State) -> R): R = selector(store.state)

    fun <R> getState(selector: (State) -> R): R = select(selector)
    fun <R> selectValue(selector: (State) -> R): R = select(selector)
    fun <R> selectState(selector: (State) -> R): R = select(selector)
    fun <R> queryState(selector: (State) -> R): R = select(selector)
    fun <R> query(selector: (State) -> R): R = select(selector)
    fun <R> currentValue(selector: (State) -> R): R = select(selector)
    fun <R> current(selector: (State) -> R): R = select(selector)

    fun <R> selectLiveData(selector: (State) -> R): LiveData<R> {
        val liveData = MutableLiveData<R>()
        val subscriber = object : StoreSubscriber<R> {
            override fun onStateChanged(state: R) {
                if (Looper.myLooper() == Looper.getMainLooper()) liveData.value = state else liveData.postValue(state)
            }
        }
        synchronized(subscribers) { subscribers.add(subscriber) }
        store.subscribe(subscriber) { it.select(selector).skipRepeats() }
        return liveData
    }

    fun <R> selectLive(selector: (State) -> R): LiveData<R> = selectLiveData(selector)
    fun <R> observeState(selector: (State) -> R): LiveData<R> = selectLiveData(selector)
    fun <R> selectAsLiveData(selector: (State) -> R): LiveData<R> = selectLiveData(selector)
    fun <R> observeByStateFlow(selector: (State) -> R): LiveData<R> = selectLiveData(selector)
    fun <R> toLiveData(selector: (State) -> R): LiveData<R> = selectLiveData(selector)

    override fun onCleared() {
        super.onCleared()
        synchronized(subscribers) {
            subscribers.forEach { store.unsubscribe(it) }
            subscribers.clear()
        }
    }
}
