/*
 * Reduces the contribution info for one edit action by returning a new copy and never changing the
 * input. Helpers rebuild the video or text list first, and copyInfo then runs on their result.
 * Each helper copies the list into a mutable list and puts an unlocked copy in place of every
 * match. It then returns a copy of the info that holds the new list, so a null input passes
 * through every step as null.
 */
package app.animation.switchmap

import app.edit.action3.ChangingVideoRateAction
import app.edit.action3.ClipReorderAction
import app.edit.action3.CopyVideoAction
import app.edit.action3.AddClipAction
import app.edit.action3.DeleteVideoAction
import app.edit.action3.DivideVideoAction
import app.edit.action3.ReplaceVideoAction
import app.edit.action3.SplitStickerAction
import app.edit.action3.SwitchMainToPipAction
import app.edit.core2.Action
import com.tencent.videocut.model.ContributeInfo
import com.tencent.videocut.model.MediaClip

/**
 * Actions that change clips clear the lock on the affected videos and drop the cover. The other
 * listed actions only drop the cover. Unlisted actions return the input unchanged. A null input
 * always gives null.
 */
fun reduce(action: Action, ori: ContributeInfo?): ContributeInfo? {
    return when (action) {
        is DivideVideoAction -> {
            updateVideosByClips(ori, action.list).copyInfo()
        }
        is ClipReorderAction -> {
            updateVideosByClips(ori, action.list).copyInfo()
        }
        is ReplaceVideoAction -> {
            updateVideoByUuid(ori, action.id).copyInfo()
        }
        is SplitStickerAction -> {
            // Unlike the clip actions, this branch unlocks entries in textList, matched by the cut
            // sticker's uuid; videoList is left as it is.
            updateTexts(ori, action).copyInfo()
        }
        is DeleteVideoAction -> {
            ori.copyInfo()
        }
        is AddClipAction -> {
            ori.copyInfo()
        }
        is SwitchMainToPipAction -> {
            ori.copyInfo()
        }
        is CopyVideoAction -> {
            ori.copyInfo()
        }
        is ChangingVideoRateAction -> {
            ori.copyInfo()
        }
        else -> {
            ori
        }
    }
}

private fun updateTexts(ori: ContributeInfo?, action: SplitStickerAction): ContributeInfo? {
    return ori?.let {
        val newTextList = ori.textList.toMutableList()
        // The filter builds a separate list of matches first, so newTextList is written through
        // indexOf while a different list is being iterated.
        newTextList.filter {
            action.cutSticker.uuid == it.uuid
        }.forEach {
            newTextList[newTextList.indexOf(it)] = it.copy(locked = false)
        }
        ori.copy(textList = newTextList.toList())
    }
}

private fun updateVideosByClips(ori: ContributeInfo?, clips: List<MediaClip>): ContributeInfo? {
    return ori?.let {
        val newVideoList = ori.videoList.toMutableList()
        newVideoList.filter { video ->
            val uuidList = clips.map { it.resource?.uuid }
            video.uuid in uuidList
        }.forEach {
            newVideoList[newVideoList.indexOf(it)] = it.copy(isLocked = false)
        }
        ori.copy(videoList = newVideoList.toList())
    }
}

private fun updateVideoByUuid(ori: ContributeInfo?, uuid: String): ContributeInfo? {
    return ori?.let {
        val newVideoList = ori.videoList.toMutableList()
        newVideoList.filter { video ->
            video.uuid == uuid
        }.forEach {
            newVideoList[newVideoList.indexOf(it)] = it.copy(isLocked = false)
        }
        ori.copy(videoList = newVideoList.toList())
    }
}

/**
 * The receiver is nullable, so this can be chained straight after a helper that returned null.
 */
private fun ContributeInfo?.copyInfo(): ContributeInfo? {
    return this?.copy(coverPath = "")
}
