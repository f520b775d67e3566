/*
 * Builds the audio third-level menu. convert gets the list through route, whose selector Provider
 * yields ThirdConfigAudioHandler. filterTtsToneItems then removes the replace_tts_tone entry when
 * the selected type 6 timeline item matches an audio that is not TTS.
 */
package app.audio.switchmap

import app.edit.action3.SelectTimelineAction
import app.edit.convert.Converter
import app.edit.menu.scene.MenuItemInfo
import com.tencent.videocut.base.edit.strategytree.AbstractStrategyRouterHandler
import com.tencent.videocut.model.AudioModel
import menu.handler.MenuArgs

class TtsToneFilterHandler : AbstractStrategyRouterHandler<MenuArgs, List<MenuItemInfo>>(), Converter<MenuArgs, List<MenuItemInfo>> {
    override fun convert(arg: MenuArgs): List<MenuItemInfo> {
        val configMenuList = route(arg)
        return filterTtsToneItems(configMenuList, arg)
    }

    fun filterTtsToneItems(list: List<MenuItemInfo>, menuArgs: MenuArgs): List<MenuItemInfo> {
        // Each early return gives back the input list as it is, so other actions, other item types
        // or a missing state change nothing.
        val action = menuArgs.action as? SelectTimelineAction ?: return list
        if (action.item.type != 6) {
            return list
        }
        val state = menuArgs.data ?: return list
        // If no audio has a matching uuid, audioData stays null and the list is kept whole.
        val audioData = state.mediaModel.audios.firstOrNull { audioItem ->
            audioItem.uuid == action.item.id
        }
        if (audioData != null && audioData.type != AudioModel.Type.TTS) { //如果不是tts没有修改音色菜单项
            return list.filter { menu ->
                menu.key != "replace_tts_tone"
            }
        }
        return list
    }

    override fun createStrategyMapper(): StrategySelector<MenuArgs, List<MenuItemInfo>> = Provider()

    class Provider() : StrategySelector<MenuArgs, List<MenuItemInfo>> {
        override fun select(arg: MenuArgs): Converter<MenuArgs, List<MenuItemInfo>> {
            return ThirdConfigAudioHandler()
        }
    }
}
