/*
 * Marker interface that only extends Action and adds no members.
 */
package app.edit.action3

import app.edit.core2.Action

interface EditAction3 : Action
