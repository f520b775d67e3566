package download.material

/**
 * 文件路径对象
 */
data class SavePath(
    val fileDir: String,
    val fileName: String
)
