/*
 * Serializable model of a material group. Implementers must supply the two titles and pageFrom.
 * The ids, type and default selections fall back to empty strings, GroupType.None or null.
 */
package com.tencent.videocut.picker.interfaces

import com.tencent.trpcprotocol.tvc.ip_video_clip.ip_video_clip.ipVideoClip
import java.io.Serializable

interface IMaterialGroupModel : Serializable {

    val cid: String
        get() = ""

    val lid: String
        get() = ""

    val type: GroupType
        get() = GroupType.None

    val mainTitle: String

    val subTitle: String

    val defaultSelectedActor: ipVideoClip.Actor?
        get() = null

    /**
     * Defaults to an empty string rather than null, although the type allows null.
     */
    val defaultSelectedTag: String?
        get() = ""

    val defaultEpisode: String?
        get() = ""

    val pageFrom: MaterialGroupPageFrom
}
