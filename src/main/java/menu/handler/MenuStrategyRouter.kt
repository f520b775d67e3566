package menu.handler

import app.edit.convert.Converter
import common.list.ItemMarker
import app.audio.switchmap.AudioSubConfigRouterHandler
import app.audio.switchmap.TtsToneFilterHandler
import app.edit.strategy.menu.VolumeMenuVisibilityHandler
import app.video.cut.module.edit.main.menubar.handler.effectgroup.EffectGroupSubHandler
import edit.menu.strategy.EffectMenuStrategyRouter
import editor.menu.filter.config.FilterSubConfigProvider
import app.edit.sticker.router.PipMenuRouter
import app.edit.sticker.router.PipThirdMenuVisibilityRouter
import editor.menu.main.config.PrimaryMenuRouter
import app.video.cut.module.edit.main.menubar.handler.sticker.StickerSelectHandler
import app.video.cut.module.edit.main.menubar.handler.sticker.StickerSubHandler
import app.video.cut.module.edit.main.menubar.handler.sticker.StickerTemplateHandler
import app.edit.sticker.menu.StickerTextHandler
import app.edit.menu.scene.MenuItemInfo
import com.tencent.videocut.base.edit.strategytree.AbstractStrategyRouterHandler
import com.tencent.videocut.module.edit.main.menubar.handler.effect.BusinessEffectSubHandler
import com.tencent.videocut.module.edit.main.menubar.handler.effect.BusinessEffectThirdHandler
import com.tencent.videocut.module.edit.main.menubar.handler.filter.BusinessFilterThirdHandler
import com.tencent.videocut.module.edit.main.menubar.menu.AudioMenuItemType
import com.tencent.videocut.module.edit.main.menubar.menu.EffectGroupSubMenuItemType
import com.tencent.videocut.module.edit.main.menubar.menu.EffectSubMenuItemType
import com.tencent.videocut.module.edit.main.menubar.menu.FilterSubMenuItemType
import com.tencent.videocut.module.edit.main.menubar.menu.MainMenuItemType
import com.tencent.videocut.module.edit.main.menubar.menu.PipSubMenuItemType
import com.tencent.videocut.module.edit.main.menubar.menu.RootMenuType
import com.tencent.videocut.module.edit.main.menubar.menu.StickerSubMenuItemType

/**
 * Routes MenuArgs to a Converter chosen by their type marker; types with no registered handler get
 * an empty list.
 */
internal object MenuStrategyRouter : AbstractStrategyRouterHandler<MenuArgs, List<MenuItemInfo>>() {

    /**
     * Keys are menu item markers across the first, second and third menu levels. STICKER and TEXT
     * share a handler class but each gets its own instance. A repeated key would keep only the
     * last entry.
     */
    private val handlers: MutableMap<ItemMarker, Converter<MenuArgs, List<MenuItemInfo>>> =
        mutableMapOf(
            //一级菜单
            RootMenuType.ROOT to PrimaryMenuRouter(),
            //剪辑二级菜单
            MainMenuItemType.CUT to VolumeMenuVisibilityHandler(),

            //贴纸二级菜单
            MainMenuItemType.STICKER to StickerSubHandler(),
            MainMenuItemType.TEXT to StickerSubHandler(),

            //画中画二级菜单
            MainMenuItemType.PIP to PipMenuRouter(),
            //三级菜单
            PipSubMenuItemType.ADD to PipThirdMenuVisibilityRouter(),

            //音频二级菜单
            MainMenuItemType.AUDIO to AudioSubConfigRouterHandler(),
            //三级菜单
            AudioMenuItemType.SELECT_AUDIO to TtsToneFilterHandler(),

            //滤镜二级菜单
            MainMenuItemType.FILTER to FilterSubConfigProvider(),
            //三级菜单
            FilterSubMenuItemType.SELECT_FILTER to BusinessFilterThirdHandler(),

            //特效二级菜单
            MainMenuItemType.EFFECT to BusinessEffectSubHandler(),
            //三级菜单
            EffectSubMenuItemType.EFFECT_SELECT to BusinessEffectThirdHandler(),

            //贴纸三级菜单
            StickerSubMenuItemType.SELECT_STICKER to StickerSelectHandler(),
            StickerSubMenuItemType.SELECT_TEMPLATE to StickerTemplateHandler(),
            StickerSubMenuItemType.SELECT_TEXT to StickerTextHandler(),

            //影剧特效二级菜单
            MainMenuItemType.EFFECT_GROUP to EffectGroupSubHandler(),
            //三级菜单
            EffectGroupSubMenuItemType.SELECT_EFFECT_GROUP to EffectMenuStrategyRouter(),
        )

    /**
     * Supplies the selector that the base handler uses to pick a converter for each argument.
     */
    override fun createStrategyMapper(): StrategySelector<MenuArgs, List<MenuItemInfo>> =
        StrategyResolver()

    private class StrategyResolver : StrategySelector<MenuArgs, List<MenuItemInfo>> {
        // The lookup compares arg.type against the map keys; a type with no entry falls back to
        // the shared default strategy.
        override fun select(arg: MenuArgs): Converter<MenuArgs, List<MenuItemInfo>> =
            handlers[arg.type] ?: defaultStrategy
    }

    /**
     * Returns an empty list for any argument, so an unregistered menu type yields no items.
     */
    class DefaultStrategy : Converter<MenuArgs, List<MenuItemInfo>> {
        override fun convert(arg: MenuArgs) = emptyList<MenuItemInfo>()
    }

    /**
     * A single instance is shared by every lookup miss; the selector reads it only when select is
     * called.
     */
    private val defaultStrategy = DefaultStrategy()
}
