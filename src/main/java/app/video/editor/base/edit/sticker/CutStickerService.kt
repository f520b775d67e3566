package app.video.editor.base.edit.sticker

import com.tencent.tav.router.core.IService

/**
 * The cut page's sticker service; the router registers it and no caller asks more of it than its creation.
 */
interface CutStickerService : IService
