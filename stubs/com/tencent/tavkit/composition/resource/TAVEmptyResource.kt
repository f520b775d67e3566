// Stand-in for the AV engine's empty resource: silence / a blank picture lasting the given time.
package com.tencent.tavkit.composition.resource

import com.tencent.tav.coremedia.CMTime

class TAVEmptyResource(duration: CMTime) : TAVResource(duration)
