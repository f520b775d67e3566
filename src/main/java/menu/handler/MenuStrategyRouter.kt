/*
 * Routes menu requests to a Converter chosen by the request's ItemMarker type. A fixed table maps
 * markers to handler instances. The base router gets a StrategyResolver that looks the type up in
 * that table. Types missing from the table fall back to DefaultStrategy, which returns an empty
 * list. getHandlers is the entry point, and it passes its arguments to the inherited route.
 */
package menu.handler

import app.edit.convert.Converter
import common.list.ItemMarker
import app.audio.switchmap.AudioSubConfigRouterHandler
import app.audio.switchmap.TtsToneFilterHandler
import app.edit.strategy.menu.VolumeMenuVisibilityHandler
import edit.menu.strategy.EffectMenuStrategyRouter
import edit.menu.strategy.MenuStrategyRouter as EffectGroupMenuRouter
import editor.menu.filter.config.FilterSubConfigProvider
import app.edit.sticker.router.PipMenuRouter
import app.edit.sticker.router.PipThirdMenuVisibilityRouter
import editor.menu.main.config.PrimaryMenuRouter
import app.edit.sticker.menu.StickerMenuRouter
import app.edit.sticker.menu.StickerThirdActionRouter
import app.edit.sticker.menu.StickerThirdFilterRouter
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
 * As an object, it keeps a single handler table, and that table serves every caller.
 */
internal object MenuStrategyRouter : AbstractStrategyRouterHandler<MenuArgs, List<MenuItemInfo>>() {

    /**
     * Keys come from several marker types, one for each menu level. Each handler instance is
     * created once, with the object, and is reused for every request. STICKER and TEXT each get
     * their own StickerMenuRouter instance. A type that needs its own menu must be added here;
     * otherwise it falls through to defaultStrategy.
     */
    private val handlers: MutableMap<ItemMarker, Converter<MenuArgs, List<MenuItemInfo>>> =
        mutableMapOf(
            //一级菜单
            RootMenuType.ROOT to PrimaryMenuRouter(),
            //剪辑二级菜单
            MainMenuItemType.CUT to VolumeMenuVisibilityHandler(),

            //贴纸二级菜单
            MainMenuItemType.STICKER to StickerMenuRouter(),
            MainMenuItemType.TEXT to StickerMenuRouter(),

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
            StickerSubMenuItemType.SELECT_STICKER to StickerThirdActionRouter(),
            StickerSubMenuItemType.SELECT_TEMPLATE to StickerThirdFilterRouter(),
            StickerSubMenuItemType.SELECT_TEXT to StickerTextHandler(),

            //影剧特效二级菜单
            MainMenuItemType.EFFECT_GROUP to EffectGroupMenuRouter(),
            //三级菜单
            EffectGroupSubMenuItemType.SELECT_EFFECT_GROUP to EffectMenuStrategyRouter(),
        )

    /**
     * Each call makes a new StrategyResolver. The resolver holds no state of its own and reads the
     * shared handlers table, so separate instances behave the same way.
     */
    override fun createStrategyMapper(): StrategySelector<MenuArgs, List<MenuItemInfo>> =
        StrategyResolver()

    /**
     * It is nested in the object, so it can read the private handlers and defaultStrategy
     * directly.
     */
    private class StrategyResolver : StrategySelector<MenuArgs, List<MenuItemInfo>> {
        // Lookup uses equality on arg.type, and a miss returns defaultStrategy, so select never
        // returns null. For example, a type of MainMenuItemType.PIP selects the PipMenuRouter
        // instance.
        override fun select(arg: MenuArgs): Converter<MenuArgs, List<MenuItemInfo>> =
            handlers[arg.type] ?: defaultStrategy
    }

    /**
     * It ignores its argument and yields an empty list, which is the result callers see for
     * unregistered types.
     */
    class DefaultStrategy : Converter<MenuArgs, List<MenuItemInfo>> {
        override fun convert(arg: MenuArgs) = emptyList<MenuItemInfo>()
    }

    /**
     * A single shared instance serves every unregistered type. StrategyResolver reads it only when
     * select is called.
     */
    private val defaultStrategy = DefaultStrategy()

    /**
     * 取 args.type 对应的菜单项列表；没有登记的类型得到空列表。
     */
    fun getHandlers(args: MenuArgs): List<MenuItemInfo> = route(args)
}
