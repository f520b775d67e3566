// Stand-in for the AV engine's media asset: the source files of a built composition and its duration.
package com.tencent.tav.asset

import com.tencent.tav.coremedia.CMTime

class Asset(val sourcePaths: List<String>, val duration: CMTime)
