/*
 * Action carrying a new video material list, a material id, the media items, and the kind of
 * change made.
 */
package quaverio.action

import app.contribute.model.TemplateMaterialModel
import app.edit.core2.Action
import com.tencent.videocut.module.contribute.quaverio.reaction.MaterialChangeType
import com.tencent.videocut.template.MediaItem

data class VideoDataChangeAction(
    val videoData: List<TemplateMaterialModel>,
    val materialId: String,
    val mediaItems: List<MediaItem>,
    val changeType: MaterialChangeType,
) : Action
