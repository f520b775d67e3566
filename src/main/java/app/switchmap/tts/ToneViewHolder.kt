/*
 * Binds one TtsToneData to its VoiceKindView row, setting the icon, name and selection, then
 * showing at most one indicator chosen by the item's status.
 */
package app.switchmap.tts

import androidx.recyclerview.widget.RecyclerView
import com.tencent.libui.widget.VoiceKindView
import com.tencent.videocut.module.edit.main.audio.tts.adapter.TtsToneItemStatue

class ToneViewHolder(val voiceKindView: VoiceKindView) : RecyclerView.ViewHolder(voiceKindView){

    fun bind(item: TtsToneData) {
        voiceKindView.setVoiceIconUrl(item.coverUrl)
        voiceKindView.setVoiceKind(item.name)
        voiceKindView.setSelected(item.isSelected)
        // Clear both state indicators before applying the current status
        voiceKindView.hideLoading()
        voiceKindView.hidePlaying()
        // Any status other than LOADING or PLAYING, such as NORMAL, leaves both indicators hidden.
        when(item.status) {
            TtsToneItemStatue.LOADING -> voiceKindView.showLoading()
            TtsToneItemStatue.PLAYING -> voiceKindView.showPlaying()
            else -> {}
        }
    }
}
