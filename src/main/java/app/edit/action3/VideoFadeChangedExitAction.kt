/*
 * Message action that hands its msg straight to the MessageAction constructor.
 */
package app.edit.action3

data class VideoFadeChangedExitAction(
    val msg: String
) : MessageAction(msg)
