package com.tencent.videocut.picker

import com.tencent.tav.router.annotation.Autowired
import com.tencent.tav.router.core.Router
import com.tencent.videocut.utils.ResourceUtil as ResourceUtils
import base.modules.app.picker.PickerConfig
import base.modules.app.picker.R

class PickerActivityIntentHandler {
    @Autowired(key = "panel_id")
    var panelId: String = ""

    /**
     * Only the "tvc_video_subtitle" panel changes the intent. It adds the video-to-text scene and
     * a config with tab 2 preselected and video import turned off.
     */
    fun applyIntent(activity: PickerActivity) {
        // Must run first so panelId reflects the intent; otherwise it stays empty.
        Router.inject(this, activity)
        if (panelId == "tvc_video_subtitle") {
            activity.intent?.putExtra(
                "pickers_from_scene",
                PickersFromScence.VIDEO_TO_TEXT
            )
            activity.intent?.putExtra(
                "pickers_config", PickerConfig(
                    tabId = 2,
                    allowImportVideoActivity = false,
                    tipText = ResourceUtils.getString(activity, R.string.video_text_select_tips),
                )
            )
        }
    }
}
