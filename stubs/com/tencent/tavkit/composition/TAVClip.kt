// Stand-in for the AV engine's clip: one resource placed on a channel of a composition.
package com.tencent.tavkit.composition

import com.tencent.tavkit.composition.resource.TAVResource

class TAVClip(val resource: TAVResource)
