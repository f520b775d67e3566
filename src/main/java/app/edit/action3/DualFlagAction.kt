/*
 * An open Action with two Boolean flags, both false unless set.
 */
package app.edit.action3

import app.edit.core2.Action

open class DualFlagAction(
    val primaryFlag: Boolean = false,
    val secondaryFlag: Boolean = false
) : Action
