/*
 * Declares a marker interface that adds nothing beyond Action itself.
 */
package app.edit.action3

import app.edit.core2.Action

interface ActionMarker : Action
