/*
 * Action carrying a template description string; data class equality compares it by value.
 */
package quaverio.action

import app.edit.core2.Action

data class SetTemplateDescriptionAction(
    val desc: String
) : Action
