/*
 * Converts the protocol brief material message into the template entity, copying id, name, package
 * URL map, version and material type.
 */
package app.download.status

import com.tencent.trpcprotocol.dalvora.common.MetaFeed.stBriefMetaMaterial
import com.tencent.videocut.entity.template.BriefMetaMaterial

fun stBriefMetaMaterial.toBriefMetaMaterial(): BriefMetaMaterial = BriefMetaMaterial(
    id = id,
    name = name,
    packageUrls = packageUrlsMap,
    version = version,
    materialType = materialType
)
