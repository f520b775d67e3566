/*
 * Applies the teleprompter switch and text actions to the global config, starting from a default
 * GlobalConfig when none exists.
 */
package app.animation.switchmap

import app.edit.action3.UpdateTeleprompterSwitchAction
import app.edit.action3.UpdateTeleprompterTextAction
import app.edit.core2.Action
import com.tencent.videocut.model.GlobalConfig

object GlobalConfigReducer {

    /**
     * การกำหนดค่าทั่วโลก
     */
    fun reduceGlobalConfig(action: Action, config: GlobalConfig?): GlobalConfig {
        // Other actions return the config unchanged, or the default one when the input was null.
        var config1 = config ?: GlobalConfig()
        if (action is UpdateTeleprompterSwitchAction) {
            config1 = config1.copy(disableTeleprompter = action.disableTeleprompter)
        } else if (action is UpdateTeleprompterTextAction) {
            config1 = config1.copy(teleprompterText = action.teleprompterText)
        }
        return config1
    }
}
