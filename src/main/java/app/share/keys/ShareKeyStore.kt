package app.share.keys

/**
 * 分享配置：ShareManager.configure 写入，各分享渠道读取
 */
object ShareKeyStore {
    /** 微信 AppId */
    var firstKey: String? = null

    /** QQ AppId */
    var secondKey: String? = null

    /** FileProvider authorities */
    var thirdKey: String? = null

    /** 应用名 */
    var fourthKey: String? = null

    val wxAppId: String?
        get() = firstKey

    val fileProviderAuthority: String?
        get() = thirdKey
}
