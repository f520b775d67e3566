package app.clip.convert

/**
 * @param resId 资源id
 */
data class ResModelHelper(
    val resId: String,
    val starDuration: Long,
    var endDuration: Long
)
