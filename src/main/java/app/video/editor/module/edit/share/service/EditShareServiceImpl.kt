/*
 * Router-built EditShareService in LAZY_SINGLETON mode; onCreate sets up nothing.
 */
package app.video.editor.module.edit.share.service

import com.tencent.tav.router.annotation.Service

@Service(mode = Service.Mode.LAZY_SINGLETON)
class EditShareServiceImpl : EditShareService {
    override fun onCreate() {}
}
