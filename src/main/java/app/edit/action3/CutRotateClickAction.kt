/*
 * Rotate click action carrying an incremental rotation in degrees.
 */
package app.edit.action3

data class CutRotateClickAction(val incrementDegree: Int) : BundleHolder
