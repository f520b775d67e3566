/*
 * A stateless Action whose instances compare by identity, not by value.
 */
package app.edit.action

import app.edit.core2.Action

class PlaceholderAction : Action
