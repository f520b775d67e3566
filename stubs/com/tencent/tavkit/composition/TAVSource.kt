// Stand-in for the AV engine's built source: the asset to export; no mixer or video compositor here, so those stay null.
package com.tencent.tavkit.composition

import com.tencent.tav.asset.Asset

class TAVSource(val asset: Asset) {
    val audioMix: Any? = null
    val videoComposition: Any? = null
}
