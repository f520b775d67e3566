/*
 * Holds the export screen's text in a ViewModel; it starts empty.
 */
package app.export.mapping

import androidx.lifecycle.ViewModel

/**
 *
 * 导出界面文案变化
 *
 */
class ExportTextViewModel : ViewModel() {

    var text: String = ""

}
