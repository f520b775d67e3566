/*
 * Click on the key frame with the given uuid, usable as both menu-state and preview action.
 */
package app.edit.action3

import app.edit.action2.PreviewAction

data class ClickKeyFrameAction(val uuid: String) : MenuStateAction, PreviewAction
