package app.device.service

import android.content.Context
import com.tencent.tav.router.core.IService

/**
 * 隐私聚合初始化接口
 */
interface PrivacyInitializer : IService {

    /**
     * 隐私同意后的同步初始化入口
     */
    fun init(context: Context)

    /**
     * 挂起式初始化入口
     */
    suspend fun initSuspend(context: Context)

    /**
     * 判断是否已同意指定版本的隐私协议
     */
    fun isAgreed(version: String): Boolean
}
