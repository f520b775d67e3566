package com.tencent.videocut.module.music

import com.tencent.tav.router.facade.template.ISyringe

/**
 * Fills MusicSheetActivity's @Autowired fields from its launch extras; a missing extra keeps the
 * field's current value.
 */
class `MusicSheetActivity$$TencentRouter$$Autowired` : ISyringe {

    override fun inject(target: Any?, activity: Any?) {
        target as MusicSheetActivity
        val extras = target.intent.extras ?: return
        target.sheetId = extras.getString("extra_id", target.sheetId)
        target.cover = extras.getString("extra_cover", target.cover)
        target.title = extras.getString("extra_title", target.title)
        target.desc = extras.getString("extra_desc", target.desc)
    }
}
