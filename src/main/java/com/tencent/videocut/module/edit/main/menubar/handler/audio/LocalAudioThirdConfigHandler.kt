package com.tencent.videocut.module.edit.main.menubar.handler.audio

import com.tencent.tav.router.core.Router
import app.device.service.PermissionService
import app.edit.action3.SelectTimelineAction
import app.edit.convert.Converter
import app.edit.core.DrawableIds
import app.edit.core.StringResources
import app.edit.menu.scene.MenuItemInfo
import com.tencent.videocut.model.AudioModel
import com.tencent.videocut.module.edit.main.audio.comment.CommentFastCutFragment
import com.tencent.videocut.module.edit.main.menubar.menu.VisibilityState
import com.tencent.videocut.module.edit.main.menubar.menu.createOpenDetailFragmentActionCreator
import menu.handler.MenuArgs
import menu.handler.MenuData
import menu.handler.MenuDataFilter

/**
 * 本地三级音频配置
 */
class LocalAudioThirdConfigHandler : Converter<MenuArgs, List<MenuItemInfo>> {

    /**
     * Separate filter from itemHelper. RECORD clips go through itemHelper; every other case goes
     * through this one.
     */
    private val actionHelper: MenuDataFilter = MenuDataFilter()

    private val itemHelper: MenuDataFilter = MenuDataFilter()

    /**
     * Created once per handler, so the flag check fixes visibility at construction. The same
     * instance is prepended to every RECORD and TTS menu.
     */
    private val commentFastCutItem = MenuItemInfo(
            identifier = "comment_fast_cut",
            menuId = AudioThirdMenuItemType.COMMENT_FAST_CUT,
            text = StringResources.menu_default_text_comment_fast_cut,
            drawableId = DrawableIds.icon_edit_toolbar_explain,
            actionCreator = createOpenDetailFragmentActionCreator(CommentFastCutFragment::class.java),
            visibilityState = if (isCommentFastCutEnabled()) VisibilityState.ENABLE else VisibilityState.GONE,
            onClick = { onAudioClick(null, it, "") }
        )

    /**
     * 是否开启了评论快剪
     */
    fun isCommentFastCutEnabled(): Boolean {
        return Router.getService(PermissionService::class.java).hasFlag("enable_comment_fast_cut")
    }

    override fun convert(arg: MenuArgs): List<MenuItemInfo> {
        // Computed eagerly, even when a type-specific menu is returned instead.
        val defaultMenu = actionHelper.process(MenuData(getDefaultAudioThirdMenuList()))
        return if (arg.action is SelectTimelineAction) {
            // No data, or no audio whose uuid matches the selection, falls back to the default
            // menu.
            val data = arg.data ?: return defaultMenu
            // Matches on uuid. If several audios share it, the first one wins.
            val audioModel = data.mediaModel.audios.firstOrNull {
                it.uuid == (arg.action as SelectTimelineAction).item.uuid
            } ?: return defaultMenu

            when (audioModel.type) {
                // Record clips start from audioThirdMenuList rather than the default list.
                AudioModel.Type.RECORD -> itemHelper.process(
                    MenuData(
                        audioThirdMenuList.toMutableList().apply {
                            // Index 0 puts comment fast cut first. It is added even when the flag
                            // is off, then with GONE visibility.
                            add(0, commentFastCutItem)
                        }
                    )
                )
                AudioModel.Type.TTS -> actionHelper.process(
                    MenuData(
                        getDefaultAudioThirdMenuList().toMutableList().apply {
                            add(0, commentFastCutItem)
                        }
                    )
                )
                else -> actionHelper.process(MenuData(getDefaultAudioThirdMenuList()))
            }
        } else {
            defaultMenu
        }
    }
}
