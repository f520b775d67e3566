/*
 * Fills CoverEditActivity's autowired fields from its intent: the media model through ParcelUtil,
 * and the long extra, which keeps the field's current value when absent.
 */
package com.tencent.videocut.module.cover

import com.tencent.tav.router.core.tools.ParcelUtil
import com.tencent.tav.router.facade.template.ISyringe
import com.tencent.videocut.model.MediaModel

class `CoverEditActivity$$TencentRouter$$Autowired`: ISyringe {
    override fun inject(`object`: Any?, providers: Any?) {
        val target = `object` as CoverEditActivity
        target.mediaModel = (ParcelUtil.readParcel(target, "extra_media_model") as MediaModel?)
        target.miniResolution = (target.intent.getLongExtra("cover_mini_resolution", target.miniResolution))
    }
}
