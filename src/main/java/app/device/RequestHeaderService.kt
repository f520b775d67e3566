/*
 * Builds the upstream request header. It copies a caller-supplied UpstreamHead and then overwrites
 * its ticket, device IDs, QUA, network, terminal, scene, login and location fields with fresh
 * values from builder classes and Router services. fillSdkInfo then adds three SDKInfo entries
 * keyed 1 to 3 from AppInfoService. toText separately maps a protobuf message to a name of the
 * form tvc.<name> by trimming its class's simple name.
 */
package app.device

import app.device.service.AppInfoService
import app.device.service.AuthService
import app.device.service.DeviceInfoService
import app.device.service.RouteParams
import app.device.service.UpstreamService
import app.transfer.header.ClientSceneBuilder
import app.transfer.header.NetInfoBuilder
import app.transfer.header.QuaInfoBuilder
import app.transfer.header.TerminalExtraBuilder
import app.transfer.header.TerminalInfoBuilder
import app.transfer.header.TicketBuilder
import com.google.protobuf.Message
import com.tencent.tav.router.annotation.Service
import com.tencent.tav.router.core.Router
import com.tencent.trpcprotocol.dalvora.common.appHeader.SDKInfo
import com.tencent.trpcprotocol.dalvora.common.appHeader.UpstreamHead
import com.tencent.videocut.module.contribute.flattenAbilities
import com.tencent.videocut.module.contribute.getLatestVersion

@Service(mode = Service.Mode.LAZY_SINGLETON)
class RequestHeaderService : UpstreamService {
    override fun processUpstreamHead(head: UpstreamHead?): UpstreamHead {
        // Merging first keeps any fields the caller set that are not reassigned below, and a null
        // head starts from an empty builder.
        val builder = UpstreamHead.newBuilder()
        if (head != null) {
            builder.mergeFrom(head)
        }
        builder.ticket = TicketBuilder().buildTicket()
        builder.qimei = Router.getService(DeviceInfoService::class.java).getQimei()
        builder.qimei36 = Router.getService(DeviceInfoService::class.java).getQimei36()
        builder.qua = QuaInfoBuilder().buildQua()
        builder.net = NetInfoBuilder().buildNet()
        builder.terminal = TerminalInfoBuilder().buildTerminal()
        builder.terminalExtra = TerminalExtraBuilder().buildTerminalExtra()
        builder.scence = ClientSceneBuilder().buildClientScence()
        builder.isAnonymous = !Router.getService(AuthService::class.java).isRefreshing()
        builder.location = Router.getService(RouteParams::class.java).location
        // Generated protobuf setters reject null, so a missing user name is sent as an empty
        // string.
        builder.personID = Router.getService(AuthService::class.java).getUserName() ?: ""
        fillSdkInfo(builder)

        return builder.build()
    }

    /**
     * Each slot pairs a version string with a capacity level: 1 holds the package name and width,
     * 2 the channel name and density, and 3 the version name and height plus the ability list.
     * putSdks replaces any entry already under the same key, including one merged from the
     * caller's head.
     */
    fun fillSdkInfo(builder: UpstreamHead.Builder) {
        val appInfoService = Router.getService(AppInfoService::class.java)
        builder.putSdks(
            1, SDKInfo.newBuilder()
                .setVersion(appInfoService.getPackageName())
                .setCapacityLevel(appInfoService.getWidth())
                .build()
        )
        builder.putSdks(
            2, SDKInfo.newBuilder()
                .setVersion(appInfoService.getChannelName())
                .setCapacityLevel(appInfoService.getDensityDpi())
                .build()
        )

        // Capacity list for slot 3: the latest version's flattened abilities without the trailing
        // comma.
        val modules = flattenAbilities(getLatestVersion()).dropLast(1)
        builder.putSdks(
            3, SDKInfo.newBuilder()
                .setVersion(appInfoService.getVersionName())
                .setCapacityLevel(appInfoService.getHeight())
                .setCapacityList(modules)
                .build()
        )
    }

    override fun toText(message: Message?): String {
        var result = message?.javaClass?.simpleName
        if (result != null) {
            // Example: a class named stLoginReq becomes LoginReq here and Login below, giving
            // tvc.Login.
            if (result.substring(0, 2) == "st") {
                result = result.substring(2, result.length)
            }
            // Runs on the name already stripped of its prefix, so a single name can lose both the
            // prefix and the suffix.
            if (result.substring(result.length - 3, result.length) == "Req") {
                result = result.substring(0, result.length - 3)
            }
        } else {
            // A null message yields just tvc. with nothing after the dot.
            result = ""
        }
        return "tvc.$result"
    }

    override fun onCreate() {}
}
