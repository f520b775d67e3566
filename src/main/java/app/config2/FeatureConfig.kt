/*
 * Holds lists of banned menus and banned background-tab entries. The SerializedName keys match the
 * field names, so Gson reads JSON objects with those keys.
 */
package app.config2

import com.google.gson.annotations.SerializedName

data class FeatureConfig(

    /**
     *
     * 屏蔽的菜单列表
     *
     * */
    @SerializedName("menuBannedList")
    val menuBannedList: List<String> = emptyList(),

    /**
     *
     * 背景 Tab 屏蔽的列表
     * */
    @SerializedName("backgroundBannedList")
    val backgroundBannedList: List<String> = emptyList(),
)
