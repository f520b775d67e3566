/*
 * Copies the server SDK info message field for field into MetaMaterialSdkInfo, taking the Android
 * gray list from the message's repeated field.
 */
package app.download.status

import com.tencent.trpcprotocol.dalvora.common.MetaFeed.stMetaMaterialSdkInfo
import com.tencent.videocut.entity.template.MetaMaterialSdkInfo

fun stMetaMaterialSdkInfo.toMetaMaterialSdkInfo():MetaMaterialSdkInfo {
return MetaMaterialSdkInfo (isSdk = isSdk,
sdkMinVersion = sdkMinVersion,
sdkMaxVersion = sdkMaxVersion,
sdkMinSptVersion = sdkMinSptVersion,
sdkAndroidGrays = sdkAndroidGraysList,
sdkMinVersionStr = sdkMinVersionStr,
sdkMaxVersionStr = sdkMaxVersionStr)
}
