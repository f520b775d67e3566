/*
 * Wraps a theme list with lookups by theme id and lut id; each lookup returns -1 for an empty id
 * or no match.
 */
package app.filter.model

/**
 * 主题滤镜管理数据
 */
data class ThemeDataManager(
    val listData: List<FilterThemeData>
) {
    fun indexOfTheme(themeId: String): Int {
        if (themeId.isEmpty()) return -1
        return listData.indexOfFirst { it.id == themeId }
    }

    fun indexOfLutInTheme(theme: FilterThemeData?, id: String): Int {
        if (theme == null || id.isEmpty()) return -1
        return theme.groupRes.indexOfFirst { it.id == id }
    }

    fun indexOfLut(id: String): Int {
        if (id.isEmpty()) return -1
        listData.forEach {
            // Returns the lut's index inside the first theme that contains it, not a position in
            // listData. For example, the third lut of the second theme gives 2.
            indexOfLutInTheme(it, id)
                .takeIf { index ->
                    index > -1
                }?.let { index ->
                    return index
                }
        }
        return -1
    }

    fun indexOfThemeByLut(id: String): Int {
        if (id.isEmpty()) return -1
        return listData.indexOfFirst { item ->
            item.groupRes.any { it.id == id }
        }
    }
}
