/*
 * Carries the watermark text to apply, as an Action.
 */
package app.edit.action3

import app.edit.core2.Action

data class UpdateWatermarkAction(
    val watermarkText: String
) : Action
