/*
 * An open base Action holding one boolean; each subclass passes its flag in through this
 * constructor.
 */
package app.edit.action

import app.edit.core2.Action

open class FlagAction(val flag: Boolean) : Action
