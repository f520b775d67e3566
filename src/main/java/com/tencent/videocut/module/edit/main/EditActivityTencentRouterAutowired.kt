package com.tencent.videocut.module.edit.main

import com.tencent.tav.router.core.autowired.LazyServiceProxy
import com.tencent.tav.router.facade.template.ISyringe
import app.draft.media.ResourceProvider
import app.res4.MediaData
import com.tencent.videocut.model.MediaModel

class `EditActivity$$TencentRouter$$Autowired` : ISyringe {
    override fun inject(target: Any?, extra: Any?) {
        // Each field keeps its declared default when the extra is absent. The string fields are
        // only read when the intent has extras.
        var t = target as EditActivity
        // Unchecked cast: a serializable extra of another type fails when the list is used, not
        // here.
        t.mediaList = t.intent.getSerializableExtra("media_list")?.let {
            @Suppress("UNCHECKED_CAST")
            it as java.util.ArrayList<MediaData>
        }
        t.extraMediaModel =
            t.intent.getParcelableExtra("extra_media_model") as MediaModel?
        t.draftType =
            t.intent.getIntExtra("extra_draft_type", t.draftType)
        t.exportPath =
            if (null == t.intent.extras) t.exportPath else t.intent.extras!!.getString(
                "extra_export_path",t.exportPath)
        // Not read from the intent. The lateinit service must be set here before
        // updateThumbProvider first runs.
        t.placeHolderService =
            LazyServiceProxy.getService(ResourceProvider::class.java)
        t.clipPageFrom =
            if (null == t.intent.extras) t.clipPageFrom else t.intent.extras!!.getString(
                "extra_clip_page_from", t.clipPageFrom)
        t.templateId =
            if (null == t.intent.extras) t.templateId else t.intent.extras!!.getString(
                "extra_template_id", t.templateId)
        t.templateCategoryId =
            if (null == t.intent.extras) t.templateCategoryId else t.intent.extras!!.getString(
                "extra_template_category_id", t.templateCategoryId)
        t.pageFrom =
            if (null == t.intent.extras) t.pageFrom else t.intent.extras!!.getString(
                "page_from", t.pageFrom)
        t.isUseReduxTest = t.intent.getBooleanExtra("is_use_redux_test", t.isUseReduxTest)
    }

}
