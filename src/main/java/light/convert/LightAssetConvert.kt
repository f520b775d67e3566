/*
 * Maps a LightAsset to a LightAssetModel. The movie config's media type code becomes an enum, and
 * its clip and duration limits are copied unchanged. Fonts keep only family and style, and the
 * music IDs and tracker placeholders become lists.
 */
package light.convert

import com.tencent.tavcut.model.LightAssetModel
import org.light.LightAsset

internal fun LightAsset.covertToLightAssetModel(): LightAssetModel {
    val config = LightAssetModel.MaterialConfig(
        type = when (movieConfig.type) {
            // Any code other than 0 or 1, not only 2, gives MULTI_MEDIA.
            0 -> LightAssetModel.MediaType.VIDEO_ONLY
            1 -> LightAssetModel.MediaType.PHOTO_ONLY
            2 -> LightAssetModel.MediaType.MULTI_MEDIA
            else -> LightAssetModel.MediaType.MULTI_MEDIA
        },
        minClipAssetCount = movieConfig.minClipAssetCount,
        maxClipAssetCount = movieConfig.maxClipAssetCount,
        minVideoDuration = movieConfig.minVideoDuration,
        minImageDuration = movieConfig.minImageDuration,
        maxImageDuration = movieConfig.maxImageDuration,
        preferredCoverTime = movieConfig.preferredCoverTime
    )
    // A null font list gives an empty list.
    val fontAssets = fontAssets?.map {
        LightAssetModel.FontAsset(
            fontFamily = it.fontFamily,
            fontStyle = it.fontStyle
        )
    } ?: emptyList()

    return LightAssetModel(
        fontAssets = fontAssets,
        bgmMusicIDs = bgmMusicIDs.toList(),
        movieConfig = config,
        boundsTrackerPlaceHolders = boundsTrackerPlaceHolders.toList()
    )
}
