/*
 * Converts a template contribute state into a ContributeInfo. It keeps only the video materials
 * that are locked or described, and only the text materials that are locked.
 */
package app.contribute

import com.tencent.videocut.model.ContributeInfo
import com.tencent.videocut.model.ContributeTextInfo
import com.tencent.videocut.model.ContributeVideoInfo
import template.contribute.state.TemplateContributeState

fun TemplateContributeState.toContributeInfo(): ContributeInfo {
    val title = templatePublishState.title
    val desc = templatePublishState.description.orEmpty()
    // A video is kept when it is locked or when it has a non-empty desc, and a null desc is sent
    // as an empty string.
    val videos = videoMaterial.filter {
        it.isLocked || !it.desc.isNullOrEmpty()
    }.map {
        ContributeVideoInfo(it.uuid, it.desc.orEmpty(), it.isLocked)
    }

    val texts = textState.textMaterial.filter {
        it.isLocked
    }.map {
        ContributeTextInfo(it.uuid, it.isLocked)
    }

    val coverPath = templatePublishState.finalCoverPath
    val unlockType = templateMaterialLockSettingState.recordTimeRange
    return ContributeInfo(title, desc, unlockType, coverPath, videos, texts)
}
