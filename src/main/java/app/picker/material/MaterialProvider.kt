/*
 * Lets a caller get a LoadingDialog2 through getMaterialFactory without knowing the implementer.
 */
package app.picker.material

import app.ui.dialog.LoadingDialog2

interface MaterialProvider {
    fun getMaterialFactory(): LoadingDialog2
}
