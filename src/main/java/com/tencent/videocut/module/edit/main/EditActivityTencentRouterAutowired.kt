/*
 * Copies launch-intent extras into EditActivity's router-annotated fields, one assignment per key,
 * keeping each field's current default when the extra is absent; EditActivity.onCreate calls
 * Router.inject before reading any of them.
 */
package com.tencent.videocut.module.edit.main

import com.tencent.tav.router.core.autowired.LazyServiceProxy
import com.tencent.tav.router.facade.template.ISyringe
import app.draft.media.ResourceProvider
import app.res4.MediaData
import com.tencent.videocut.model.MediaModel

class `EditActivity$$TencentRouter$$Autowired` : ISyringe {
    override fun inject(target: Any?, extra: Any?) {
        var activity = target as EditActivity
        // The Serializable extra is cast unchecked to a list of MediaData; a missing extra leaves
        // mediaList null.
        activity.mediaList = activity.intent.getSerializableExtra("media_list")?.let {
            @Suppress("UNCHECKED_CAST")
            it as java.util.ArrayList<MediaData>
        }
        activity.extraMediaModel =
            activity.intent.getParcelableExtra("extra_media_model") as MediaModel?
        activity.draftType =
            activity.intent.getIntExtra("extra_draft_type", activity.draftType)
        activity.exportPath =
            if (null == activity.intent.extras) activity.exportPath else activity.intent.extras!!.getString(
                "extra_export_path",activity.exportPath)
        activity.placeHolderService =
            LazyServiceProxy.getService(ResourceProvider::class.java)
        activity.clipPageFrom =
            if (null == activity.intent.extras) activity.clipPageFrom else activity.intent.extras!!.getString(
                "extra_clip_page_from", activity.clipPageFrom)
        activity.templateId =
            if (null == activity.intent.extras) activity.templateId else activity.intent.extras!!.getString(
                "extra_template_id", activity.templateId)
        activity.templateCategoryId =
            if (null == activity.intent.extras) activity.templateCategoryId else activity.intent.extras!!.getString(
                "extra_template_category_id", activity.templateCategoryId)
        activity.pageFrom =
            if (null == activity.intent.extras) activity.pageFrom else activity.intent.extras!!.getString(
                "page_from", activity.pageFrom)
        activity.isUseReduxTest = activity.intent.getBooleanExtra("is_use_redux_test", activity.isUseReduxTest)
    }

}
