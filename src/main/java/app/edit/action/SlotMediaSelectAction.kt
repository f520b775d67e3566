/*
 * Carries slot media data, a selected flag and an index; as a plain class, it compares by
 * identity.
 */
package app.edit.action

import app.edit.action2.PreviewAction
import app.edit.slot.SlotMediaData

class SlotMediaSelectAction(val slotMediaData: SlotMediaData, val selected: Boolean, val index: Int) :
    PreviewAction
