/*
 * Marks the end of a mask operation on the item with this id.
 */
package app.edit.action3

import app.edit.core2.Action

data class MaskOperateEndAction(val id: String) : Action
