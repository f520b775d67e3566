/*
 * Preview action pairing a video id with a fade-in duration value.
 */
package app.edit.action3

import app.edit.action2.PreviewAction
import app.edit.core2.Action

data class ChangePipFadeInAction(val videoId: String, val fadeInDuration: Long) : Action, PreviewAction
