/*
 * Adapts an ipVideoClip.IP record plus preselected tag, episode, actor and aggregate type into an
 * IMaterialGroupModel. Every overridden property is a getter that reads the constructor values
 * again on each access, so nothing is cached or copied into new state.
 */
package com.tencent.videocut.picker.txvideo.model

import app.core.picker.base.data.ext.getGroupType
import com.tencent.trpcprotocol.tvc.ip_video_clip.ip_video_clip.ipVideoClip
import com.tencent.videocut.picker.interfaces.GroupType
import com.tencent.videocut.picker.interfaces.IMaterialGroupModel
import com.tencent.videocut.picker.interfaces.MaterialGroupPageFrom

class CommonMaterialGroupModel(
    val currentMaterial: ipVideoClip.IP,
    val defaultSelectedTagId: String = "",
    val defaultSelectedEpisodeId: String = "",
    override val defaultSelectedActor: ipVideoClip.Actor? = null,
    val tagTypeId: ipVideoClip.IPGuidePageAggreateType = ipVideoClip.IPGuidePageAggreateType.DEFAULT,
    val materialGroupPageFrom: MaterialGroupPageFrom,
    override val subTitle: String = ""
) : IMaterialGroupModel {

    /**
     * A null lid from the record becomes an empty string, so callers never see null.
     */
    override val lid: String
        get() = currentMaterial.lid ?: ""

    /**
     * A null cid becomes an empty string in the same way.
     */
    override val cid: String
        get() = currentMaterial.cid ?: ""

    override val mainTitle: String
        get() = currentMaterial.title

    override val defaultEpisode: String
        get() = defaultSelectedEpisodeId

    override val defaultSelectedTag: String
        get() = defaultSelectedTagId

    /**
     * Derived on every read by the getGroupType extension on the wrapped record.
     */
    override val type: GroupType
        get() = currentMaterial.getGroupType()

    override val pageFrom: MaterialGroupPageFrom
        get() = materialGroupPageFrom

    val tagType
        get() = tagTypeId
}
