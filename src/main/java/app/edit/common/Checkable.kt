/*
 * Declares a single query for whether the implementer is currently checked.
 */
package app.edit.common

interface Checkable {

    fun isChecked(): Boolean
}
