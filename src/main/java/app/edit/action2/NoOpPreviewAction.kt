/*
 * A marker with no fields, typed as both Action and PreviewAction; as a plain class, its instances
 * compare by identity.
 */
package app.edit.action2

import app.edit.core2.Action

class NoOpPreviewAction : Action, PreviewAction
