/*
 * Filter action with a mutable model; that model alone defines its equality and hash code.
 */
package app.edit.action3

import app.edit.core2.Action

class SelectedFilterAction : FilterAction, Action {

    var model: UnsupportedAction? = null

    /**
     * Changing model after an instance is put in a hash set breaks later lookups.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is SelectedFilterAction && model == other.model
    }

    override fun hashCode(): Int {
        return model?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "SelectedFilterAction(model=$model)"
    }
}
