package edit.overlay

/**
 * pag模板上需要的动态替换数据
 */
interface PagLayerInfo {
    // 用户昵称
    fun getNickName(): String
    // 头像路径
    fun getAvatarPath(): String
    // 水印文本
    fun getWaterMarkShowText(): String
}
