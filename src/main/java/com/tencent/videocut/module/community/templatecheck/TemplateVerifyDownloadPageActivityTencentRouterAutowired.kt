/*
 * Injects route data into the activity: it sets the material download service, then copies the
 * three route params from the intent extras, using each field's current value as the default.
 */
package com.tencent.videocut.module.community.templatecheck

import com.tencent.tav.router.core.autowired.LazyServiceProxy
import com.tencent.tav.router.facade.template.ISyringe
import app.media2.MaterialDownloadService

public class `TemplateVerifyDownloadPageActivity$$TencentRouter$$Autowired` : ISyringe {
    override fun inject(target: Any?, predicate: Any?) {
        val self = target as TemplateVerifyDownloadPageActivity

        self.materialDownloadService = LazyServiceProxy.getService(MaterialDownloadService::class.java)

        // Without extras, the params keep their field values, which are null by default.
        val extras = self.intent.extras ?: return

        self.templateId = extras.getString("template_id", self.templateId)

        self.randomSeed = extras.getString("random_seed", self.randomSeed)

        self.albumId = extras.getString("album_id", self.albumId)
    }
}
