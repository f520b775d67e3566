/*
 * Records redux traffic into LiveData for a test screen. While recordingEnabled is true,
 * reduxListener appends each action to actionHistory and each state event to stateHistory. States
 * from onStateChanged are tagged "00" and states from onActionWithState are tagged "01".
 * saveStateSnapshot later passes an action and two tagged entries to
 * CollectReduxInformationHelper, which writes them as JSON files, and the tag picks a before or
 * after prefix for each state file.
 */
package com.tencent.videocut.module.edit.testreduce

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.config2.GlobalContext
import app.core.editor.module.redux.record.ReduxListener
import app.edit.state.EditState
import app.edit.core2.Action
import app.util.TimeUtil2
import java.io.File

class TestEditReduceViewModel : ViewModel() {

    companion object

    /**
     * Computed on first use, so GlobalContext must already hold a context by then; the result is
     * the app's files directory plus saveFromViewModel.
     */
    val contributeRootDir by lazy {
        GlobalContext.getContext().filesDir.absolutePath + File.separator + "saveFromViewModel"
    }

    val actionHistory: MutableLiveData<MutableList<Action>> = MutableLiveData(mutableListOf())

    val stateHistory: MutableLiveData<MutableList<Triple<Action?, String, EditState>>> = MutableLiveData(mutableListOf())

    val lastAction: MutableLiveData<Action> = MutableLiveData()
    val recordingEnabled: MutableLiveData<Boolean> = MutableLiveData(true)

    val toggleEnabled: MutableLiveData<Boolean> = MutableLiveData(true)

    /**
     * The callbacks may run off the main thread, so they add to the list already held in the
     * LiveData and then call postValue; observers get that same list object back, not a copy.
     */
    val reduxListener = object : ReduxListener {
        override fun onAction(action: Action?) {
            if (recordingEnabled.value == true && action != null) {
                lastAction.postValue(action)
                val actions = actionHistory.value
                actions?.add(action)
                actionHistory.postValue(actions)
            }
        }

        override fun onStateChanged(action: Action?, editState: EditState?) {
            // A null recordingEnabled counts as off, and an event whose state is null is dropped.
            if (recordingEnabled.value == true && editState != null) {
                val states = stateHistory.value
                states?.add(
                    Triple(
                        action,
                        "00",
                        editState
                    )
                )
                stateHistory.postValue(states)
            }
        }

        override fun onActionWithState(action: Action?, editState: EditState?) {
            if (recordingEnabled.value == true && editState != null) {
                val states = stateHistory.value
                states?.add(
                    Triple(
                        action,
                        "01",
                        editState
                    )
                )
                stateHistory.postValue(states)
            }
        }

    }

    fun reset() {
    }


    /**
     * Example: FooAction at timestamp 123, with first (BarAction, "00", s1) and second (BazAction,
     * "01", s2), writes root/123/FooAction.json, root/123/beforeBarAction.json and
     * root/123/afterBazAction.json.
     */
    fun saveStateSnapshot(action: Action, state: Pair<Triple<Action?, String, EditState?>?, Triple<Action?, String, EditState?>?>) {
        val timeStampMicros = TimeUtil2.nowMicros()

        val secondDirPath = contributeRootDir + File.separator + timeStampMicros + File.separator

        // action 与前后两个状态写入以时间戳命名的同一目录，状态文件名以 before/after 开头
        val fileName = secondDirPath + action::class.java.simpleName
        val stateBeforeAction = when (state.first?.second) {
            "00" -> secondDirPath + "before"
            "01" -> secondDirPath + "after"
            else -> secondDirPath
        }
        val stateAfterAction = when (state.second?.second) {
            "00" -> secondDirPath + "before"
            "01" -> secondDirPath + "after"
            else -> secondDirPath
        }
        CollectReduxInformationHelper.saveActionToJsonFile(fileName + ".json", action)
        // A null entry or an unknown tag gets no prefix, and a null action turns into the text
        // null, giving for example root/123/null.json.
        CollectReduxInformationHelper.saveStateToJsonFile(stateBeforeAction + state.first?.first?.javaClass?.simpleName + ".json", state.first?.third)
        CollectReduxInformationHelper.saveStateToJsonFile(stateAfterAction + state.second?.first?.javaClass?.simpleName + ".json", state.second?.third)
    }

    fun toggleEnabled() {
        // Uses setValue, so it must be called on the main thread; a null value stays null.
        toggleEnabled.value = toggleEnabled.value?.not()
    }
}
