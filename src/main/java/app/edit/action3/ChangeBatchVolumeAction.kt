/*
 * Sets volumes for several items at once, keyed by string, where each value may be null.
 */
package app.edit.action3

import app.edit.core2.Action

data class ChangeBatchVolumeAction(val volumeMap: Map<String, @JvmSuppressWildcards Float?>) : Action
