/*
 * Declares a field-less Action that, as a plain class, compares instances by identity.
 */
package app.edit.action

import app.edit.core2.Action

class BlankEditAction : Action
