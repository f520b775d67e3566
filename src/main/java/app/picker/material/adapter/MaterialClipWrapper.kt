package app.picker.material.adapter

import com.tencent.videocut.picker.txvideo.adapter.CommonMaterialViewHolder

import app.material.model.MaterialClipModel

/**
 * 素材片段数据wrapper
 * @param materialClipModel 素材片段数据
 * @param status 素材状态，默认为Default
 * @param isSelected 当前是否被选中，默认为false
 * @param selectIndex 已选择索引，默认为空字符串
 * @param isSelectable 是否可选择，默认为true
 */
data class MaterialClipWrapper (
    val materialClipModel: MaterialClipModel,
    val status: CommonMaterialViewHolder.Status = CommonMaterialViewHolder.Status.DEFAULT,
    val isSelected: Boolean = false,
    val selectIndex: String = "",
    val isSelectable: Boolean = true
)
