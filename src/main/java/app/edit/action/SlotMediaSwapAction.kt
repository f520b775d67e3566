/*
 * Has the same three fields as SlotMediaSelectAction but is declared as a separate class.
 */
package app.edit.action

import app.edit.action2.PreviewAction
import app.edit.slot.SlotMediaData

class SlotMediaSwapAction(val slotMediaData: SlotMediaData, val selected: Boolean, val index: Int) :
    PreviewAction
