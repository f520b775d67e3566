package app.device.service

import com.tencent.tav.router.core.IService

interface AppVersionInfo : IService {

    /**
     * 版本名称
     */
    val signature: String

    /**
     * This is an integer, separate from the string build number below.
     */
    val versionCode: Int

    /**
     * 内部版本号
     */
    val buildNumber: String

    // git sha
    val commitId: String

    // git branch (the channel)
    val branch: String

    // builder 时间
    val buildTime: String

    // The appName used to building.
    val appName: String

    // flavor info
    val flavor: String

    val fileProvider: String

    /**
     * 组合应用版本号
     */
    val versionString: String

    // QIMEI app id (a number as text); null when the build gives none
    val qimeiAppId: String?
        get() = null
}
