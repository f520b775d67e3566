/*
 * No fields and not a data class, so instances compare by identity.
 */
package app.edit.action3

import app.edit.action2.PreviewAction

class EmptyAction : EditAction2, PreviewAction
