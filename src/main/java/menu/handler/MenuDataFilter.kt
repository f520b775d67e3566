package menu.handler

import app.config2.AppConfigStore
import app.edit.convert.Converter
import app.edit.menu.scene.MenuItemInfo

/**
 * 菜单项数据过滤器
 * 实现菜单列表的条件过滤功能，实现 Converter<MenuData, List<MenuItemInfo>>。
 *
 * @property cachedList 图标覆盖缓存，用于存储覆盖图标后的菜单项列表
 */
internal class MenuDataFilter : Converter<MenuData, List<MenuItemInfo>> {

    /**
     * Once it holds a non-empty result, later convert calls given the same list return it.
     */
    private var cachedList: List<MenuItemInfo> = emptyList()

    private var cachedSource: List<MenuItemInfo>? = null

    /**
     * 菜单项过滤核心逻辑，依次执行图标覆盖和黑名单过滤
     *
     * @param data 包含原始菜单列表和黑名单列表的 MenuData
     * @return 过滤后的 MenuItemInfo 列表
     */
    override fun convert(data: MenuData): List<MenuItemInfo> =
        data.list.applyOverrides().excludeBanned(data.bannedList)

    /**
     * 应用图标覆盖到菜单项列表。
     *
     * 使用 settingsMap 中的键值对来替换对应菜单项的默认图标。
     * 匹配逻辑：map 中的 key 与 item.key 完全相同。
     * 执行过程带缓存。
     *
     * @return 应用图标覆盖后的新 MenuItemInfo 列表
     */
    private fun List<MenuItemInfo>.applyOverrides(): List<MenuItemInfo> {
        // 防止重复计算
        if (cachedList != emptyList<MenuItemInfo>() && cachedSource == this) return cachedList

        val map = AppConfigStore.settingsMap

        // An empty settings map returns the input unchanged and caches nothing, so the map is read
        // again on the next call.
        if (map.isEmpty()) return this

        return this.map { item ->
            // 若找到了对应 key，则使用其值作为新图标
            if (map.containsKey(item.key)) {
                // A key that maps to null keeps the item's original icon.
                item.copy(iconDefault = map[item.key] ?: item.iconDefault)
            } else {
                item
            }
        }.apply {
            // An empty result leaves the cache empty, so it is recomputed on the next call.
            cachedList = this
            cachedSource = this@applyOverrides
        }
    }

    /**
     * 根据黑名单过滤菜单项列表，如果黑名单为null或为空，则不过滤
     *
     * @param bannedList 需要过滤掉的菜单项键名列表
     * @return 移除了黑名单菜单项后的列表
     */
    private fun List<MenuItemInfo>.excludeBanned(bannedList: List<String>?) =
        filter { bannedList?.contains(it.key) != true }
}
