package app.video.editor.base.edit.cut

import app.draft.media.MediaProvider
import com.tencent.tav.router.annotation.Service
import com.tencent.tav.router.core.Router
import com.tencent.videocut.model.MediaModel

/**
 * The media provider answers both: its default (placeholder) model, and whether a model is only
 * that transparent placeholder.
 */
@Service(mode = Service.Mode.LAZY_SINGLETON)
class CutTaskServiceImpl : CutTaskService {
    private val mediaProvider by lazy { Router.getService(MediaProvider::class.java) }

    override fun getDefaultMediaModel(): MediaModel = mediaProvider.createDefaultMediaModel()

    override fun canPublishAsTemplate(mediaModel: MediaModel): Boolean =
        mediaProvider.isTransparentPlaceholder(mediaModel)

    override fun onCreate() {}
}
