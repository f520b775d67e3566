package app.edit.menu.scene

import com.tencent.videocut.base.edit.uimanager.EditUIScene
import com.tencent.videocut.module.edit.main.menubar.menu.AudioMenuItemType
import com.tencent.videocut.module.edit.main.menubar.menu.EffectGroupSubMenuItemType
import com.tencent.videocut.module.edit.main.menubar.menu.EffectSubMenuItemType
import com.tencent.videocut.module.edit.main.menubar.menu.FilterSubMenuItemType
import com.tencent.videocut.module.edit.main.menubar.menu.MainMenuItemType
import com.tencent.videocut.module.edit.main.menubar.menu.PipSubMenuItemType
import com.tencent.videocut.module.edit.main.menubar.menu.RootMenuType
import com.tencent.videocut.module.edit.main.menubar.menu.StickerSubMenuItemType

/**
 * 菜单场景映射注册表
 *
 * 静态配置：定义哪些菜单/子菜单对应特定的 EditUIScene。
 */
object MenuSceneRegistry {

    /**
     * 菜单项类型 → 目标场景的映射
     */
    val sceneMap: Map<Any?, EditUIScene> = mapOf(
        // ROOT 页
        RootMenuType.ROOT to EditUIScene.DEFAULT,

        // 一级菜单
        MainMenuItemType.CUT to EditUIScene.MULTIMEDIA,
        MainMenuItemType.STICKER to EditUIScene.STICKER,
        MainMenuItemType.FILTER to EditUIScene.FILTER,
        MainMenuItemType.EFFECT to EditUIScene.EFFECT,
        MainMenuItemType.AUDIO to EditUIScene.AUDIO,
        MainMenuItemType.ADJUST to EditUIScene.FILTER,       // 调节 复用滤镜场景
        MainMenuItemType.TEXT to EditUIScene.STICKER,       // 字幕 复用贴纸场景
        MainMenuItemType.TEXT_TEMPLATE to EditUIScene.STICKER, // 文字模板 复用贴纸场景
        MainMenuItemType.BACKGROUND to EditUIScene.BACKGROUND,
        MainMenuItemType.PIP to EditUIScene.PIP,

        // 画中画添加
        PipSubMenuItemType.ADD to EditUIScene.PIP,

        // 素材库
        MainMenuItemType.MATERIAL_LIBRARY to EditUIScene.MATERIAL_LIBRARY,

        // 子菜单
        FilterSubMenuItemType.SELECT_FILTER to EditUIScene.FILTER,
        EffectSubMenuItemType.EFFECT_SELECT to EditUIScene.EFFECT,
        StickerSubMenuItemType.SELECT_STICKER to EditUIScene.STICKER,
        StickerSubMenuItemType.SELECT_TEMPLATE to EditUIScene.STICKER,
        AudioMenuItemType.SELECT_AUDIO to EditUIScene.AUDIO,
        StickerSubMenuItemType.SELECT_TEXT to EditUIScene.STICKER,
        // 转场与特效组
        MainMenuItemType.TRANSITION to EditUIScene.TRANSITION,
        MainMenuItemType.EFFECT_GROUP to EditUIScene.EFFECT_GROUP,
        EffectGroupSubMenuItemType.SELECT_EFFECT_GROUP to EditUIScene.EFFECT_GROUP,
    )

    /**
     * 排他菜单项：菜单 Stack 栈顶为其中之一时，[MenuStackChecker] 视为排他模式。
     */
    val exclusiveMenuItems: Map<MainMenuItemType, Boolean> = mapOf(
        MainMenuItemType.BACKGROUND to true,
        MainMenuItemType.TRANSITION to true,
    )
}
