package app.download.status

import com.tencent.trpcprotocol.dalvora.common.MetaFeed.stMaterialPackage
import com.tencent.videocut.entity.template.MaterialPackage
import com.tencent.videocut.entity.template.MetaMaterialSdkInfo

/**
 * proto [stMaterialPackage] → domain [MaterialPackage]；同时转换 [MetaMaterialSdkInfo]。
 */
fun stMaterialPackage.toMaterialPackage(): MaterialPackage = MaterialPackage(
    packageUrl = packageUrl,
    sdkInfo = sdkInfo.toMetaMaterialSdkInfo()
)
