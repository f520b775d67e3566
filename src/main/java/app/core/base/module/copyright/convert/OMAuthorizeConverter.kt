/*
 * Copies the nine authorization fields of the response by name into OMAuthorizeInfo, with no
 * checks, renaming or defaults.
 */
package app.core.base.module.copyright.convert

import com.tencent.trpcprotocol.tvc.om_platform_logic.om_platform_logic.omPlatformLogic
import com.tencent.videocut.base.copyright.data.OMAuthorizeInfo

/** Turns the OM account authorization answer into the app's [OMAuthorizeInfo]. */
object OMAuthorizeConverter {
    /**
     * Values pass through unchanged, so range and default rules rest with the response and
     * OMAuthorizeInfo.
     */
    fun convert(rsp: omPlatformLogic.GetOMAccountAuthorizeInfoRsp): OMAuthorizeInfo = OMAuthorizeInfo(
        omId = rsp.omId,
        omStatus = rsp.omStatus,
        hasFaceAuthorized = rsp.hasFaceAuthorized,
        faceAuthorizeScheme = rsp.faceAuthorizeScheme,
        flowerStatus = rsp.flowerStatus,
        flowersExpire = rsp.flowersExpire,
        isBind = rsp.isBind,
        omAvatar = rsp.omAvatar,
        omName = rsp.omName
    )
}
