/*
 * Effect callbacks; apply and remove also receive the edit state, but select does not.
 */
package app.edit.listener

import app.edit.core2.Action
import app.edit.state.EditState

interface EffectActionListener {
    fun onEffectSelected(item: Action)

    fun onEffectApplied(item: Action, state: EditState)

    fun onEffectRemoved(item: Action, state: EditState)
}
