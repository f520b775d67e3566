package app.video.editor.base.edit.cut

import com.tencent.tav.router.core.IService
import com.tencent.videocut.model.MediaModel

/**
 * The cut page's tasks on a media model: its default model and whether a model may be published
 * as a template.
 */
interface CutTaskService : IService {
    fun getDefaultMediaModel(): MediaModel

    fun canPublishAsTemplate(mediaModel: MediaModel): Boolean
}
