/*
 * Router service contract for app build facts, screen width, height and density, and a nullable
 * device description read from a Context.
 */
package app.device.service

import android.content.Context
import com.tencent.tav.router.core.IService

interface AppInfoService: IService {
    fun getVersionName(): String

    fun getWidth(): Int

    fun getHeight(): Int

    fun getChannelName(): String

    fun getPackageName(): String

    fun getBuildType(): String

    fun getDensityDpi(): Int

    fun getDeviceInfo(context: Context): String?
}
