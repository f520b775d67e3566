/*
 * Lists the places a material group can be opened from, each with the label it reports under.
 * Several entries share a label, and none uses the default.
 */
package com.tencent.videocut.picker.interfaces

enum class MaterialGroupPageFrom(val reportTitle: String = "other") {
    HomePageThemeRecommendItem("theme_collect"),
    HomePageAspectRecommendItem("mark_collect"),
    ThemeRecommendGroupPageItem("theme_collect"),
    IPGuidePageXEpisodeAspectAll("ip_mark"),
    IPGuidePageActorClipItem("ip_mark"),
    IPGuidePageWonderfulMomentAll("splendid_moment"),
    IPGuidePageAspectRecommendAll("ip_mark"),
    MaterialSearchResultPageItem("ip_mark"),
}
