/*
 * Converts a category material page response into a MaterialPageResult, keeping its attachInfo and
 * treating isFinish as finished only when it equals 1.
 */
package app.download.status

import com.tencent.trpcprotocol.dalvora.common.MaterialServer.MaterialServer
import com.tencent.videocut.entity.MaterialEntity
import com.tencent.videocut.entity.MaterialPageResult

fun MaterialServer.stWSGetMaterialPageByCategroyRsp.toMaterialPageResult(materialList: List<MaterialEntity>): MaterialPageResult {
    return MaterialPageResult(
        materials = materialList,
        attachInfo = attachInfo,
        isFinish = isFinish == 1
    )
}
