/*
 * Builds the client scene header from the route parameter and channel info services. String fields
 * fall back to empty, and the call type and both timestamps are parsed from route strings with
 * defaults.
 */
package app.transfer.header

import android.text.TextUtils
import com.tencent.tav.router.core.Router
import com.tencent.trpcprotocol.dalvora.common.appHeader.AccessType
import com.tencent.trpcprotocol.dalvora.common.appHeader.ClientScence
import com.tencent.trpcprotocol.dalvora.common.appHeader.ScenceType
import app.device.service.ChannelInfo
import app.device.service.RouteParams

class ClientSceneBuilder {
    /**
     * isInternal true sets foreground to 1, otherwise 2; scene mode is fixed at 1.
     */
    fun buildClientScence(): ClientScence {
        val routeParams = Router.getService(RouteParams::class.java)
        return ClientScence.newBuilder()
            .setIsForeground(if (routeParams.isInternal) 1 else 2)
            .setCallType(getCallType(routeParams))
            .setCallFrom(routeParams.callFrom ?: "")
            .setSchema(routeParams.scheme ?: "")
            .setLastPageID(Router.getService(ChannelInfo::class.java).getChannelKey() ?: "")
            .setPageID(Router.getService(ChannelInfo::class.java).getChannelId() ?: "")
            .setSceneMode(1)
            .setPreChannelID(routeParams.path ?: "")
            .setStartupTimeStamp(getStartupTimeStamp(routeParams))
            .setActiveTimeStamp(getActiveTimeStamp(routeParams))
            .setChannelID(routeParams.fragment ?: "")
            .setScenceType(ScenceType.ScenceTypeJalvofen)
            .setAccessType(AccessType.AccessTypedefault)
            .build()
    }


    /**
     * A non-empty host is parsed as a Long, so "12345" gives 12345; null or empty gives the
     * current time, and non-numeric text throws NumberFormatException.
     */
    fun getStartupTimeStamp(routeParams: RouteParams): Long {
        return routeParams.host.takeIf { !TextUtils.isEmpty(it) }?.toLong() ?: System.currentTimeMillis()
    }

    /**
     * Same rule as the startup timestamp, applied to the query string.
     */
    fun getActiveTimeStamp(routeParams: RouteParams): Long {
        return routeParams.query.takeIf { !TextUtils.isEmpty(it) }?.toLong() ?: System.currentTimeMillis()
    }

    /**
     * Null or empty callType gives 1; "3" gives 3, and non-numeric text throws
     * NumberFormatException.
     */
    fun getCallType(routeParams: RouteParams): Int {
        return routeParams.callType.takeIf { !TextUtils.isEmpty(it) }?.toInt() ?: 1
    }

    companion object {
    }
}
