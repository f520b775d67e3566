/*
 * Copies intent extras into the four router fields of ContributeActivity. Each field keeps its
 * current value when its extra is absent or the extras bundle is null.
 */
package com.tencent.videocut.module.contribute.main

import com.tencent.tav.router.facade.template.ISyringe
import com.tencent.tavcut.composition.model.component.Timeline

class `ContributeActivity$$TencentRouter$$Autowired` : ISyringe {
    override fun inject(target: Any?, provider: Any?) {
        // A target of any other type makes this cast throw ClassCastException.
        val activity = target as ContributeActivity
        activity.exportedVideoId =
            activity.intent.extras?.getString("exported_video_id", activity.exportedVideoId)
                ?: activity.exportedVideoId
        activity.draftId =
            activity.intent.extras?.getString("draft_id", activity.draftId) ?: activity.draftId
        activity.exportedVideoPath =
            activity.intent.extras?.getString("exported_video_path", activity.exportedVideoPath)
                ?: activity.exportedVideoPath
        // A missing timelines extra casts to null, so the field keeps its existing list.
        activity.videoMaterialTimeLines =
            activity.intent.getSerializableExtra("video_material_time_lines") as ArrayList<Timeline>?
                ?: activity.videoMaterialTimeLines
    }
}
