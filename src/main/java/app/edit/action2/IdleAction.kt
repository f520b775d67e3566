/*
 * Stateless action that is both an Action and a PreviewAction.
 */
package app.edit.action2

import app.edit.core2.Action

class IdleAction : Action, PreviewAction
