package app.picker.material.adapter

import com.tencent.trpcprotocol.tvc.ip_video_clip.ip_video_clip.ipVideoClip

/**
 * 角色信息wrapper
 * @param actor 角色数据
 * @param isSelected 当前是否被选中，默认为false
 * @param selectIndex 已选择索引，默认为0
 */
data class MaterialGroupActorWrapper (
    val actor: ipVideoClip.Actor,
    val isSelected: Boolean = false,
    val selectIndex: Int = 0
)
