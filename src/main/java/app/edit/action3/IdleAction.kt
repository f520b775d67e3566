/*
 * Plain Action with no data; not a data class, so instances compare by identity.
 */
package app.edit.action3

import app.edit.core2.Action

class IdleAction : Action
