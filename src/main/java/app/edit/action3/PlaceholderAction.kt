/*
 * Empty preview action; not a data class, so instances compare by identity.
 */
package app.edit.action3

import app.edit.action2.PreviewAction

class PlaceholderAction : PreviewAction
