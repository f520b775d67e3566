/*
 * Holds one immutable flag, isVideoFreeze, false unless set; change it through copy().
 */
package app.edit.state

data class AppliedFunctionState(
    val isVideoFreeze: Boolean = false
)
