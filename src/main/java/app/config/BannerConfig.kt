/*
 * Banner display settings; the card corner radius defaults to 12.
 */
package app.config

data class BannerConfig(
    val cardCornerRadius: Float = 12f // 卡片圆角
)
