package shared.core.ui.model

import android.graphics.Typeface

/**
 * A material shown in a text panel's grid: its id, local path, font file and family, the loaded
 * typeface, a built-in icon and the parsed content (for example a StickerModel).
 */
class MaterialInfo {
    var id: String = ""
    var path: String = ""
    var data: Any? = null
    var fontPath: String = ""
    var fontFamily: String = ""
    var typeface: Typeface? = null
    var iconRes: Int = 0
}
