package app.device.service

import com.tencent.tav.router.core.IService

interface AppVersionInfo : IService {

    /**
     * 版本名称
     */
    fun getVersionName(): String

    /**
     * This is an integer, separate from the string build number below.
     */
    fun getVersionCode(): Int

    /**
     * 内部版本号
     */
    fun getBuildNumber(): String

    // git sha
    fun getCommitId(): String

    // git branch
    fun getBranch(): String

    // builder 时间
    fun getBuildTime(): String

    // The appName used to building.
    fun getAppName(): String

    // flavor info
    fun getFlavor(): String

    fun getFileProvider(): String

    /**
     * 组合应用版本号
     */
    fun getVersionString(): String
}
