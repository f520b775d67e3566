package com.tencent.videocut.picker

import com.tencent.tav.router.annotation.Autowired
import com.tencent.tav.router.core.Router
import com.tencent.videocut.utils.ResourceUtil as ResourceUtils
import app.res4.PickersConfig as PickerConfig
import base.modules.app.picker.R

class PickerActivityIntentHandler {
    @Autowired(key = "panel_id")
    var panelId: String = ""

    /**
     * Only the "tvc_video_subtitle" panel changes the intent. It adds the video-to-text scene and
     * a config that selects videos (select type 2) with the subtitle tips.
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
                    selectType = 2,
                    shootingTips = ResourceUtils.getString(activity, R.string.video_text_select_tips),
                )
            )
        }
    }
}
