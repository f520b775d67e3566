/*
 * Gives actions a shared pips property, so handlers can read any PIP list.
 */
package app.edit.action3

import app.edit.core2.Action
import com.tencent.videocut.model.PipModel

interface PipListAction : Action {
    val pips: List<PipModel>
}
