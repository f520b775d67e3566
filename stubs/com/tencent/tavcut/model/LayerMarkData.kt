// Stand-in for the render SDK's PAG layer marker (in a decoded PagEffectData): the marker's text.
package com.tencent.tavcut.model

data class LayerMarkData(val desc: String = "")
