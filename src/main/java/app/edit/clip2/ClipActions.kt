/*
 * Turns an edit action into a new clip list without changing the list passed in. applyEditAction
 * picks a handler by the action's runtime type. Volume changes rewrite the matching clips'
 * resources, a replace swaps one clip's media and may re-crop it, and a cut takes the action's own
 * clip list. The volume handlers build a fresh list of the same size and order.
 */
package app.edit.clip2

import app.clip.convert.copies
import app.clip.convert.getCurRes
import app.clip.convert.getResId
import app.download.stretch.toOfficialSizeF
import app.edit.action.ChangeBackGroundVolumeAction
import app.edit.action.ChangingVideoVolumeAction
import app.edit.action.CutMediaAction
import app.edit.action.ReplaceVideoAction
import app.edit.core2.Action
import com.tencent.videocut.model.MediaClip
import com.tencent.videocut.model.MediaType
import com.tencent.videocut.model.SizeF
import com.tencent.videocut.module.community.TemplateConvertHelper
import com.tencent.videocut.template.edit.main.preview.PreviewProgressRepository

/**
 * Applies edit [Action]s to a list of media clips and returns the resulting list.
 * */
object ClipActions {
    fun applyEditAction(action: Action, videos: List<MediaClip>): List<MediaClip> {
        // Any action type not matched below returns the input list itself.
        var result = videos
        if (action is ChangingVideoVolumeAction) {
            result = updateClipsResource(videos, action)
        } else if (action is ChangeBackGroundVolumeAction) {
            result = replaceClipsWithSource(videos, action)
        } else if (action is ReplaceVideoAction) {
            result = updateSelectedClip(action, videos)
        } else if (action is CutMediaAction) {
            // A cut does not merge with the old list; the action's clips replace it whole, so an
            // empty list there gives an empty result.
            result = action.mediaClips
        }
        return result
    }

    fun replaceClipsWithSource(
        videos: List<MediaClip>,
        action: ChangeBackGroundVolumeAction
    ): List<MediaClip> {
        val newList = mutableListOf<MediaClip>()
        videos.forEach { videoClip ->
            val sourceClip = action.mediaClips.firstOrNull { videoClip.getResId() == it.getResId() }
            sourceClip?.apply {
                newList.add(videoClip.copy(resource = videoClip.resource?.copy(volume = action.volume)))
            } ?: newList.add(videoClip)
        }
        return newList
    }

    fun getPreviewProgressTime(): Long {
        // Returns 0 when the repository's progress value is null.
        return PreviewProgressRepository.getInstance().progressUs.value ?: 0L
    }

    /**
     * Every clip whose resource uuid equals action.id gets the new volume through copies.
     * All other clips are returned as they are.
     */
    fun updateClipsResource(
        videos: List<MediaClip>,
        action: ChangingVideoVolumeAction
    ): List<MediaClip> {
        return videos.map { clip ->
            if (clip.resource?.uuid == action.id) {
                clip.copy(resource = clip.resource?.copies(volume = action.volume))
            } else {
                clip
            }
        }
    }

    fun updateSelectedClip(
        action: ReplaceVideoAction,
        videos: List<MediaClip>
    ): List<MediaClip> {
        // Works on a copy, so videos is left as it is. When no clip's resource uuid equals
        // action.id the copy comes back unchanged, and with duplicate uuids only the first is
        // replaced.
        val newList = videos.toMutableList()
        val sliceId = action.id
        val newMediaData = action.mediaData
        val index = videos.indexOfFirst { it.resource?.uuid == sliceId }
        if (index >= 0) {
            val clip = newList[index]
            val clip1 = clip.copy(
                resource = clip.resource?.let {
                    // Replacing the media resets the reverse data, crop and rotation. Type 1 maps
                    // to IMAGE and any other value to VIDEO. If getCurRes returns null, orgRes
                    // stays null.
                    it.copy(
                        type = if (newMediaData.type == 1) MediaType.IMAGE else MediaType.VIDEO,
                        size = SizeF(newMediaData.width.toFloat(), newMediaData.height.toFloat()),
                        reversePath = "",
                        orgRes = it.getCurRes()?.copy(
                            path = newMediaData.effectivePath,
                            orgPath = newMediaData.mediaPath,
                            sourceDuration = newMediaData.duration,
                            selectStart = newMediaData.selectStart,
                        ),
                        reverseRes = null,
                        rotation = 0f,
                    )
                },
                cropInfo = null,
            )
            val originSize = action.originSize
            // Without originSize the reset clip is used as it is, and a null result from cropClip
            // also falls back to it.
            newList[index] = if (originSize != null) {
                // 这里调整和资源宽高相同，
                TemplateConvertHelper.cropClip(
                    clip1,
                    originSize.toOfficialSizeF(),
                    true
                ) ?: clip1
            } else {
                clip1
            }

        }
        return newList
    }
}
