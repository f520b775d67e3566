/*
 * Action holding the selected item, which may be null.
 */
package app.edit.action3

import app.edit.core2.Action
import com.tencent.videocut.module.edit.main.effect.select.viewmodel.SelectedItem

data class SelectAction(
    val item: SelectedItem?
) : Action
