/*
 * Router-built CutStickerService in LAZY_SINGLETON mode; onCreate sets up nothing.
 */
package app.video.editor.base.edit.sticker

import com.tencent.tav.router.annotation.Service

@Service(mode = Service.Mode.LAZY_SINGLETON)
class CutStickerServiceImpl : CutStickerService {
    override fun onCreate() {}
}
