/*
 * Builds a URLAsset only when probing the file yields at least one media format, and otherwise
 * returns null.
 */
package app.delay

import com.tencent.tav.asset.URLAsset
import com.tencent.tav.extractor.AssetExtractor
import com.tencent.tav.extractor.ExtractorUtils

/**
 * 校验媒体文件格式是否正常，并根据文件路径创建asset
 */
fun createUrlAssetIfPlayable(filePath: String): URLAsset? {
    val assetExtractor = AssetExtractor()
    assetExtractor.setDataSource(filePath)
    val mediaFormats = ExtractorUtils.getMediaFormats(assetExtractor)
    // The extractor is released before the check, so both outcomes free it.
    assetExtractor.release()
    if (mediaFormats.isEmpty()) {
        return null
    }
    return URLAsset(filePath)
}
