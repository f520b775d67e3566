// Stand-in for the render SDK's PAG layer marker (what tav.PagDecoder hands back): the marker's text.
package com.tencent.tavcut.model

data class LayerMarkData(val desc: String = "")
