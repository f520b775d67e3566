// Stand-in for the AV engine's clip resource: the media a clip plays and the part of it that is used.
package com.tencent.tavkit.composition.resource

import com.tencent.tav.coremedia.CMTime
import com.tencent.tav.coremedia.CMTimeRange

abstract class TAVResource(val duration: CMTime) {

    /** The part of the media that is used; the whole of it unless set. */
    var sourceTimeRange: CMTimeRange = CMTimeRange(CMTime.CMTimeZero, duration)
}
