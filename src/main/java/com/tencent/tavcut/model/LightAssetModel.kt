package com.tencent.tavcut.model

/**
 * The app's view of a light template: which media it takes and how many, its fonts, its music and
 * its tracked placeholders.
 */
data class LightAssetModel(
    val fontAssets: List<FontAsset> = emptyList(),
    val bgmMusicIDs: List<String> = emptyList(),
    val movieConfig: MaterialConfig = MaterialConfig(),
    val boundsTrackerPlaceHolders: List<String> = emptyList()
) {
    enum class MediaType { VIDEO_ONLY, PHOTO_ONLY, MULTI_MEDIA }

    data class MaterialConfig(
        val type: MediaType = MediaType.MULTI_MEDIA,
        val minClipAssetCount: Int = 0,
        val maxClipAssetCount: Int = 0,
        val minVideoDuration: Long = 0L,
        val minImageDuration: Long = 0L,
        val maxImageDuration: Long = 0L,
        val preferredCoverTime: Long = 0L
    )

    data class FontAsset(val fontFamily: String = "", val fontStyle: String = "")
}
