/*
 * Marker subtype of Action that adds no members of its own.
 */
package app.edit.action3

import app.edit.core2.Action

interface FragmentAction : Action
