/*
 * An action that carries a single categoryId string and nothing else.
 */
package app.edit.action3

import app.edit.core2.Action

data class EffectTabSelectAction(val categoryId: String) : Action
