/*
 * Action carrying a publish progress value as a Float.
 */
package quaverio.action

import app.edit.core2.Action

data class TemplatePublishClickAction(
    val progress: Float
) : Action
