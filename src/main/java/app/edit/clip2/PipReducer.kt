/*
 * Updates the picture-in-picture list in response to volume, replacement and cut actions, building
 * new lists rather than editing the one passed in. Volume changes match pips by UUID and copy them
 * with a new volume. A replacement rebuilds one pip's clip resource from the chosen media. A cut
 * takes the action's pip list as the whole result.
 */
package app.edit.clip2

import app.clip.convert.PipCopier
import app.clip.convert.getCurRes
import app.clip.convert.getUuid
import app.download.stretch.toOfficialSizeF
import app.edit.action.ChangeBackGroundVolumeAction
import app.edit.action.ChangingPipVolumeAction
import app.edit.action.CutPipAction
import app.edit.action.ReplacePipAction
import app.edit.core2.Action
import com.tencent.videocut.model.MediaType
import com.tencent.videocut.model.PipModel
import com.tencent.videocut.model.SizeF
import com.tencent.videocut.module.community.TemplateConvertHelper

object PipReducer {
    fun reduce(action: Action, pips: List<PipModel>): List<PipModel> {
        var p = pips

        when (action) {
            is ChangingPipVolumeAction -> p = updatePip(action, pips)
            is ChangeBackGroundVolumeAction -> p = applyPipVolume(action, pips)
            is ReplacePipAction -> p = updatePipResource(action, pips)
            is CutPipAction -> p = action.pips
            else -> {}
        }

        return p
    }

    /**
     * 应用画中画调节后的音量
     */
    fun applyPipVolume(
        action: ChangeBackGroundVolumeAction,
        pips: List<PipModel>,
    ): List<PipModel> {
        val c = pips.toMutableList()

        // Every pip whose UUID matches any pip listed in the action gets the action's single
        // volume; unmatched pips keep theirs.
        c.forEachIndexed { i, p ->
            action.pips.forEach {
                if (p.getUuid() == it.getUuid()) {
                    c[i] = PipCopier.copy(p, volume = action.volume)
                }
            }
        }

        return c.toList()
    }

    fun updatePip(
        action: ChangingPipVolumeAction,
        pips: List<PipModel>,
    ): List<PipModel> {
        val c = pips.toMutableList()
        // Only the first pip with the action's id is changed; with no match the result is an equal
        // copy of the input.
        val i = c.indexOfFirst { it.getUuid() == action.id }

        if (i >= 0) {
            c[i] = PipCopier.copy(c[i], volume = action.volume)
        }

        return c.toList()
    }

    fun updatePipResource(
        action: ReplacePipAction,
        pips: List<PipModel>
    ): List<PipModel> {
        val c = pips.toMutableList()
        // Unlike the volume updates, this matches on the clip resource's uuid, not on the pip's
        // getUuid().
        val i = c.indexOfFirst {
            it.mediaClip?.resource?.uuid == action.id
        }

        if (i >= 0) {
            val p = c[i]
            val m = p.mediaClip?.let {
                val resource = it.resource
                val range = resource?.getCurRes()?.copy(
                    path = action.mediaData.effectivePath,
                    orgPath = action.mediaData.mediaPath,
                    sourceDuration = action.mediaData.duration,
                    selectStart = action.mediaData.selectStart,
                )
                // The new resource takes its type from the media (1 gives IMAGE, anything else
                // VIDEO) and its size from the media's width and height. It clears the reverse
                // path, clip rectangle and rotation.
                val newResource = resource?.copy(
                    type = if (action.mediaData.type == 1) MediaType.IMAGE else MediaType.VIDEO,
                    size = SizeF(action.mediaData.width.toFloat(), action.mediaData.height.toFloat()),
                    reversePath = "",
                    orgRes = range,
                    picClipRect = null,
                    rotation = 0f,
                )
                val clip = it.copy(resource = newResource, cropInfo = null)
                // When the action carries an original size, the rebuilt clip is cropped to it;
                // otherwise it keeps no crop info.
                action.originSize?.let { size ->
                    TemplateConvertHelper.cropClip(clip, size.toOfficialSizeF(), true)
                } ?: clip
            }
            c[i] = p.copy(mediaClip = m)
            return c.toList()
        }

        return pips
    }
}
