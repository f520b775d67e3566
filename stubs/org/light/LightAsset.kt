// Stand-in for the light SDK's loaded template asset: holds the template's material rules, fonts and music ids; loads nothing itself.
package org.light

class LightAsset(
    @JvmField val movieConfig: MovieConfig = MovieConfig(),
    @JvmField val fontAssets: Array<FontAsset>? = null,
    @JvmField val bgmMusicIDs: Array<String> = emptyArray(),
    @JvmField val boundsTrackerPlaceHolders: Array<String> = emptyArray()
)
