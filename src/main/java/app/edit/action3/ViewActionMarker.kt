/*
 * Declares a marker interface that extends Action with no members.
 */
package app.edit.action3

import app.edit.core2.Action

interface ViewActionMarker : Action
