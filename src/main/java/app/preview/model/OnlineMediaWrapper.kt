package app.preview.model

import app.res4.MediaData
import app.preview.convert.MediaDataConverter
import app.ui.enummap.IconItemData
import com.tencent.libui.model.LoadingItemStatus
import com.tencent.videocut.entity.MaterialEntity

/**
 * 云端素材MediaData包装类
 */
data class OnlineMediaWrapper(
    val data: MaterialEntity,
    val mediaData: MediaData = MediaDataConverter.toMediaData(data),
    val loadingInfo: LoadingItemStatus,
    val isSelected: Boolean = false,
    val selectText: String = "",
    val isSelectable: Boolean = true,
    val selectIndex: Int = -1,
) : IconItemData()
