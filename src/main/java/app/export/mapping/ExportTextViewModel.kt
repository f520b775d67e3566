package app.export.mapping

import f.n.e0

/**
 *
 * 导出界面文案变化
 *
 */
class ExportTextViewModel : e0() {

    /**
     * Starts empty until a value is assigned.
     */
    var text: String = ""

}
