package app.edit.filter.tab

import app.filter.model.FilterThemeData
import com.tencent.videocut.module.edit.main.filter.model.LutResData

/**
 * Called with the chosen lut together with the theme it belongs to; a tap on the theme itself passes no lut.
 */
interface LutSelectListener {
    fun onLutSelected(theme: FilterThemeData, lut: LutResData?)
}
