/*
 * Lazily created single ChannelInfo service that answers both the channel ID and the channel key
 * with an empty string.
 */
package app.device

import app.device.service.ChannelInfo
import com.tencent.tav.router.annotation.Service

@Service(mode = Service.Mode.LAZY_SINGLETON)
class EmptyExtraService : ChannelInfo {
    override fun getChannelId(): String {
        return ""
    }

    override fun onCreate() {

    }

    override fun getChannelKey(): String {
        return ""
    }
}
