/*
 * Holds mutable id, scale and rotate fields with null or zero defaults.
 */
package app.edit.action3

import app.edit.core2.Action

data class ScaleRotateVideoAction(
    var id: String? = null,
    var scale: Float = 0f,
    var rotate: Float = 0f
    ) : Action
