package app.animation.switchmap

import app.edit.action3.FreezePipVideoAction
import app.edit.action3.FreezeVideoAction
import app.edit.core2.Action
import app.edit.state.AppliedFunctionState

object EditFlagReducer {

    /**
     * ลดสถานะฟังก์ชันที่ใช้งาน
     */
    fun reduceEditFlag(action: Action, state: AppliedFunctionState?): AppliedFunctionState {
        // A null state starts from defaults. Either freeze action sets isVideoFreeze, and this
        // reducer never clears it.
        var flag = state ?: AppliedFunctionState()
        if (action is FreezePipVideoAction || action is FreezeVideoAction) {
            flag = flag.copy(isVideoFreeze = true)
        }
        return flag
    }
}
