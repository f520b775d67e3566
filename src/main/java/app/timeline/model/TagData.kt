package app.timeline.model

/**
 * @param text 自定义文字
 * @param res icon资源
 * */
data class TagData(val text: String, val res: Int = 0)
