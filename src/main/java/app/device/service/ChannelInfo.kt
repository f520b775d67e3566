/*
 * Router service that supplies a channel id and a channel key.
 */
package app.device.service

import com.tencent.tav.router.core.IService

interface ChannelInfo : IService {
    fun getChannelId(): String
    fun getChannelKey(): String
}
