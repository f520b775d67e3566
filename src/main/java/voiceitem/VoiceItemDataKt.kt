/*
 * Wraps timbre records as voice list items with covers loaded by path, and builds the full list
 * with a "none" item first.
 */
package voiceitem

import android.content.Context
import app.edit.common.Drawables
import app.edit.common.StringRes2
import app.ui.enummap.IconResource
import com.tencent.libui.iconlist.ResourceTypeEnum
import video.timbre.model.TimbreData

/**
 * 转化
 */
fun TimbreData.toVoiceItemData(): VoiceItemData {
    // Uses the timbre id as material id and keeps the record itself as data.
    return VoiceItemData(this.id, this.name, IconResource(ResourceTypeEnum.PATH, this.coverUrl), this)
}

/**
 * 创建列表
 */
fun createVoiceItemList(ctx : Context,arr: List<TimbreData>): List<VoiceItemData> {
    // Index 0 always holds the "none" item with an empty id, so timbre i ends up at index i + 1.
    val list: MutableList<VoiceItemData> = ArrayList()
    //添加 无
    list.add(
        VoiceItemData(
            "",
            ctx.resources.getString(StringRes2.no_one), IconResource(
                ResourceTypeEnum.RES_ID,
                Drawables.btn_audio_voice_changer_no
            ), null
        )
    )
    //添加所有
    for (bean in arr) {
        list.add(bean.toVoiceItemData())
    }
    return list
}
